package com.dalretec.modellib.data.model;

import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;

/**
 * A comment on a circle post.
 */
public class CircleCommentInfo extends BlogCommentInfo {
}
