/*
 * CircleCommentInfo extends it without adding fields, so comments on circle posts carry exactly
 * these six.
 */
package com.dalretec.modellib.data.model.dynamic;

/**
 * A comment on a post; replyto_id names the comment it answers.
 */
public class BlogCommentInfo {
    public String id;
    public String blog_id;
    public String userid;
    public String nickname;
    public String content;
    public String replyto_id;
}
