/*
 * Asks for the permission to read pictures, using READ_MEDIA_IMAGES from API 33 and
 * READ_EXTERNAL_STORAGE before that, and runs a callback once the permission is held.
 */
package shared.base.lib.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions.
 */
public class PermissionUtils {

    public interface RequestCallback {
        void onRequestSuccess();
    }

    /**
     * Reading the user's pictures: the callback runs at once when it is granted, else once the user
     * grants it; a refusal shows the reason.
     */
    public static void requestPermission(ComponentActivity activity, String reason, RequestCallback callback) {
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            // When the permission is already granted, the callback runs right away, before this
            // method returns.
            callback.onRequestSuccess();
            return;
        }
        // Registering through the activity's registry with a fixed key is not bound to the
        // lifecycle, so this can be called at any time. A later request under the same key
        // replaces the earlier callback.
        activity.getActivityResultRegistry().register("media_permission", new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                callback.onRequestSuccess();
            } else {
                ToastUtils.show(reason);
            }
        }).launch(permission);
    }
}
