// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib): one picked or shown media file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
