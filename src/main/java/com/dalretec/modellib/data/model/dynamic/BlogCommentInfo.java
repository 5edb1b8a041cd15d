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

    public String realmGet$replyto_id() {
        return replyto_id;
    }

    public String realmGet$nickname() {
        return nickname;
    }

    public void realmSet$blog_id(String blog_id) {
        this.blog_id = blog_id;
    }
}
