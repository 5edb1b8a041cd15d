// Stand-in for PictureSelector's MediaSelectorUtil (com.luck.picture.lib): picking one picture,
// through the system's content picker.
package com.luck.picture.lib.tools;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;

public class MediaSelectorUtil {

    /**
     * Opens the picker for a result with request code 1; PictureSelector.obtainMultipleResult
     * reads it. The picker offers no crop, so crop is not used.
     */
    public static void selectAvatar(Activity activity, boolean crop) {
        PictureSelector.create(activity); // remembers the app whose cache takes the picked copy
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }
}
