/*
 * The post_data of CircleInfo: a video_url and a picture list.
 */
package com.dalretec.modellib.data.model;

import java.util.List;

/**
 * The sample post of a circle: a video or its pictures.
 */
public class PostData {
    public String video_url;
    public List<String> pictures;
}
