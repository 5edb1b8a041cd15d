/*
 * Decodes on a pool of two threads and posts each bitmap back to the main thread. The view's tag
 * records the last path asked for, and a result for any other path is dropped, so a recycled list
 * row does not show an older picture.
 */
package shared.base.lib.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a picture (a URL or a file path) into an ImageView off the main thread. The view shows
 * what it was last asked for; a picture that can't be loaded leaves it as it is.
 */
public class ImageLoader {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void load(String path, ImageView view) {
        // The tag is set even for an empty path, so a load still running for the previous path is
        // discarded while the old image stays in the view.
        view.setTag(path);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        LOADER.execute(() -> {
            Bitmap bitmap = decode(path);
            if (bitmap != null) {
                MAIN.post(() -> {
                    if (path.equals(view.getTag())) {
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    public static void load(String path, ImageView view, ImageView.ScaleType scaleType) {
        view.setScaleType(scaleType);
        load(path, view);
    }

    /**
     * An avatar: cropped to fill its view.
     */
    public static void loadAvatar(String path, ImageView view) {
        load(path, view, ImageView.ScaleType.CENTER_CROP);
    }

    private static Bitmap decode(String path) {
        // Text without a scheme separator is read as a file path; anything else is opened as a URL
        // stream. A failure gives null, so nothing is posted to the view.
        if (!path.contains("://")) {
            return BitmapFactory.decodeFile(path);
        }
        try (InputStream in = new URL(path).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
