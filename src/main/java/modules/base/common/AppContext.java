/*
 * Keeps the application context in a static field, so code without an activity, such as
 * ToastUtils, can reach it.
 */
package modules.base.common;

import android.content.Context;

/**
 * The application context, set when the application starts.
 */
public class AppContext {
    private static Context context;

    public static void init(Context appContext) {
        // Stores the application context rather than the one passed in, so an activity handed in
        // is not held.
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
