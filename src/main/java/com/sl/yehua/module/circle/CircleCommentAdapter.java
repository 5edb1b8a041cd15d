package com.sl.yehua.module.circle;

import com.dalretec.modellib.data.model.CircleCommentInfo;
import com.sl.yehua.module.blogs.BlogCommentAdapter;

/**
 * The comments of a circle post.
 */
public class CircleCommentAdapter extends BlogCommentAdapter<CircleCommentInfo> {
}
