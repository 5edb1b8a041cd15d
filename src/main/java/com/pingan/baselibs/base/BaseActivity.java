/*
 * Subclasses supply a layout id and two setup hooks, and this class builds the view tree around
 * them in onCreate. getTitleBar and setBack only work when showTitleBar is true, because the bar
 * is created only in that case. The ButterKnife binding made in onCreate is released in onDestroy.
 */
package com.pingan.baselibs.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pingan.baselibs.widget.TitleLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * An activity with a title bar above its layout (unless showTitleBar says no). After the layout is
 * set its views are bound, then init and initView run.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Dark status bar text on a light bar; a screen may set it in getContentViewId.
     */
    public boolean isStatusBarTextBlack = true;
    private TitleLayout titleBar;
    private Unbinder unbinder;

    public abstract int getContentViewId();

    public abstract void init();

    public abstract void initView();

    public boolean showTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContentViewId runs before anything is inflated or any flag is read, so a subclass can
        // change isStatusBarTextBlack there and the change takes effect below.
        int layout = getContentViewId();
        if (showTitleBar()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            titleBar = new TitleLayout(this);
            root.addView(titleBar);
            // attachToRoot is true, so the layout's root params are resolved against the vertical
            // LinearLayout and the layout sits below the bar.
            LayoutInflater.from(this).inflate(layout, root, true);
            setContentView(root);
        } else {
            setContentView(layout);
        }
        if (isStatusBarTextBlack) {
            // Sets the decor view's system UI flags to only the light-status-bar flag, which draws
            // dark status bar icons; that flag exists from API 23.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Binding has to come after setContentView so that ButterKnife can find the views, and
        // before init and initView, which use them.
        unbinder = ButterKnife.bind(this);
        init();
        initView();
    }

    public TitleLayout getTitleBar() {
        return titleBar;
    }

    /**
     * Shows the title bar's back button.
     */
    public void setBack() {
        // Requires showTitleBar to be true; otherwise titleBar is null. The icon is shown on its
        // own because text resource 0 means no text.
        titleBar.setLeftButton(0, com.dalretec.modellib.R.mipmap.ic_back, this);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The bar is absent when showTitleBar is false, so in that case only the window title
        // changes.
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
