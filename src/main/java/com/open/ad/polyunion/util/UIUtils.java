/*
 * Detaches a view so that it can be added to another parent; a view with no parent is left as it
 * is.
 */
package com.open.ad.polyunion.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class UIUtils {

    /**
     * Removes the view from its parent, if it has one.
     */
    public static void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
