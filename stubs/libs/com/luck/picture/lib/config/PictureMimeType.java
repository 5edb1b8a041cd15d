// Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib): media kinds and the first
// frame of a video.
package com.luck.picture.lib.config;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.FileOutputStream;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /**
     * Saves the first frame of the video at path beside it as JPEG and answers its path; "" when
     * there is none.
     */
    public static String getLocalVideoFirstPicPath(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return "";
            }
            String picPath = path + "_first.jpg";
            try (FileOutputStream out = new FileOutputStream(picPath)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return picPath;
        } catch (Exception e) {
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
