/*
 * Inflates the bar's layout into itself and keeps its four child views in public fields, so
 * callers can also change them directly. It exposes setters for text, colour, visibility and
 * clicks. Colours are passed as resource ids and resolved through ContextCompat each time a setter
 * is called.
 */
package com.pingan.baselibs.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalretec.modellib.R;

/**
 * A title bar: back button on the left, the title, an optional right button, and a bottom line.
 */
public class TitleLayout extends LinearLayout {
    public TextView backText;
    public TextView titleText;
    public TextView rightText;
    public View line;

    public TitleLayout(Context context) {
        // This one-argument form is the one used when the bar is built in code, as BaseActivity
        // and BaseMainFragment do.
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the layout's views become children of this vertical
        // LinearLayout and the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_title_layout, this, true);
        backText = findViewById(R.id.tv_title_back);
        titleText = findViewById(R.id.tv_title);
        rightText = findViewById(R.id.tv_title_right);
        line = findViewById(R.id.v_title_line);
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    /**
     * Shows the back button with the text and icon given (0 for none); a tap closes the activity.
     */
    public void setLeftButton(int textRes, int iconRes, final Activity activity) {
        // 0 means no text; any other value is looked up as a string resource. For example,
        // setLeftButton(0, icon, activity) shows only the icon.
        backText.setText(textRes == 0 ? "" : getContext().getString(textRes));
        // iconRes is drawn on the left of the text; 0 leaves that side empty.
        backText.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        backText.setVisibility(VISIBLE);
        // A tap goes through onBackPressed, so an activity that overrides back handling decides
        // what happens.
        backText.setOnClickListener(v -> activity.onBackPressed());
    }

    public void setRightButton(int textRes, OnClickListener listener) {
        // Unlike setLeftButton, textRes is passed straight to setText, so it has to be a valid
        // string resource id.
        rightText.setText(textRes);
        rightText.setVisibility(VISIBLE);
        rightText.setOnClickListener(listener);
    }

    public void setTitleTextColor(int colorRes) {
        titleText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setLeftTextColor(int colorRes) {
        backText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setRightTextColor(int colorRes) {
        rightText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setLineVisibility(int visibility) {
        line.setVisibility(visibility);
    }

    /**
     * Gives the activity's status bar the colour, so that it goes with the title bar.
     */
    public void setBarColor(int colorRes) {
        ((Activity) getContext()).getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
