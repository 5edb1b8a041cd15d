// Stand-in for PictureSelector (com.luck.picture.lib): the preview of picked or posted media goes to
// the system's viewer.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector themeStyle(int styleId) {
        return this;
    }

    /**
     * Opens the media at position in the system's viewer.
     */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(medias.get(position).getPath()), "image/*");
        activity.startActivity(intent);
    }
}
