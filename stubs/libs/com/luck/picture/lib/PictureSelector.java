// Stand-in for PictureSelector (com.luck.picture.lib): the preview of picked or posted media goes to
// the system's viewer; the picture picked in the system's content picker is copied into the app's
// cache.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    /**
     * Also remembers the app, whose cache holds what obtainMultipleResult copies.
     */
    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /**
     * The picked content (data.getData()) as one LocalMedia, copied into the cache; empty when it
     * cannot be read.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Needs create to have been called first, and reads the picker's content Uri.
        // PictureSelector returns the list its own picker stored in the Intent, or an empty list
        // for a null Intent.
        List<LocalMedia> result = new ArrayList<>();
        ContentResolver resolver = appContext.getContentResolver();
        File copy = new File(appContext.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = resolver.openInputStream(data.getData())) {
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return result;
        }
        String type = resolver.getType(data.getData());
        LocalMedia media = new LocalMedia();
        media.setPath(copy.getPath());
        media.setCompressPath(copy.getPath());
        media.setCompressed(true);
        media.setMimeType(type != null && type.startsWith("video") ? PictureMimeType.ofVideo() : PictureMimeType.ofImage());
        result.add(media);
        return result;
    }

    public PictureSelector themeStyle(int styleId) {
        return this;
    }

    /**
     * Opens the media at position in the system's viewer.
     */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        // Shows one item as an image, even a video. PictureSelector's own preview pages through
        // the whole list.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(medias.get(position).getPath()), "image/*");
        activity.startActivity(intent);
    }
}
