package com.sl.yehua.module.blogs;

import com.sl.yehua.module.circle.CircleLiatFragment;

/**
 * The post feed of the circle home, for the type it is given ("update"), across all circles.
 */
public class BlogFragment extends CircleLiatFragment {
}
