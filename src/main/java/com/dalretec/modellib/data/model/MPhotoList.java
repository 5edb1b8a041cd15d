/*
 * Returned by UserBiz.album_photo: the album as a list of strings.
 */
package com.dalretec.modellib.data.model;

import java.util.List;

/**
 * The pictures of the signed-in user's album.
 */
public class MPhotoList {
    public List<String> data;
}
