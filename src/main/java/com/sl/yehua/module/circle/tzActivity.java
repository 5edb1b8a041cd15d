/*
 * Shows a two-tab screen. initView builds one tab for the user's own circles and one for joined
 * ones, and binds them to a ViewPager of CircleTzListFragment pages, each getting its tab's name
 * as the type argument. Tab styling is redrawn on each selection change: the selected tab gets a
 * 20dp bold title with the line image shown, and an unselected tab a 17dp regular title with the
 * image hidden. refreshTabViews applies the first styling, with tab 0 as selected, and needs the
 * adapter already set so the tabs exist.
 */
package com.sl.yehua.module.circle;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.netease.nim.demo.R;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.pagerfragment.BaseFragmentPagerAdapter;
import com.pingan.baselibs.pagerfragment.BasePagerFragment;
import com.dalretec.modellib.data.model.InitConfig_Tab;

import shared.base.lib.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to its own TabLayout so it can restyle tabs as the selection changes.
 */
public class tzActivity extends BaseActivity implements TabLayout.BaseOnTabSelectedListener  {
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    public CircleTzPagerAdapter pagerAdapter;

    /**
     * Source of both the pages and the fallback titles; indexes match tab positions.
     */
    public List<InitConfig_Tab> tabs = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_tz;
    }

    @Override
    public void initView() {
        setTitle("发帖");
        InitConfig_Tab tab = new InitConfig_Tab();
        tab.name = "create";
        tab.title = "我创建的";
        InitConfig_Tab tab1 = new InitConfig_Tab();
        tab1.name = "join";
        tab1.title = "我加入的";
        tabs.add(tab);
        tabs.add(tab1);
        // setupWithViewPager runs before the adapter exists; the tabs are filled from the adapter
        // once setAdapter runs below, which is why refreshTabViews comes last.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.addOnTabSelectedListener(this);
        // Adds pager-to-tab and tab-to-pager sync listeners on top of those setupWithViewPager
        // registers.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        pagerAdapter = new CircleTzPagerAdapter();
        // Data is set before setAdapter so the pager sees both pages from the start.
        pagerAdapter.setData(tabs);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);
        refreshTabViews();
    }

    @Override
    public void init() {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        try {
            if (tab.getCustomView() != null) {
                tab.setCustomView(null);
            }
            tab.setCustomView(R.layout.tab_title);
            TextView title = tab.getCustomView().findViewById(R.id.text1);
            ImageView textLine = tab.getCustomView().findViewById(R.id.text_line);
            String tabTitle = TextUtils.isEmpty(tab.getText()) ? tabs.get(tab.getPosition()).title : tab.getText().toString().trim();
            SpannableString spannableString = new SpannableString(tabTitle);
            // The size span takes pixels here, so 20dp is converted with dpToPx first.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 20));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(com.open.ad.R.color.black));
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(sizeSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(colorSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(styleSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            title.setText(spannableString);
            textLine.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        try {
            if (tab.getCustomView() != null) {
                tab.setCustomView(null);
            }
            tab.setCustomView(R.layout.tab_title);
            TextView title = tab.getCustomView().findViewById(R.id.text1);
            ImageView textLine = tab.getCustomView().findViewById(R.id.text_line);
            String tabTitle = TextUtils.isEmpty(tab.getText()) ? tabs.get(tab.getPosition()).title : tab.getText().toString().trim();
            SpannableString spannableString = new SpannableString(tabTitle);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 17));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(com.open.ad.R.color.black));
            spannableString.setSpan(sizeSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(colorSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            title.setText(spannableString);
            textLine.setVisibility(View.GONE);
        } catch (Exception e) {
        }

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * 刷新tab标题样式
     */
    public final void refreshTabViews() {
        try {
            if (tabs == null) return;

            for (int i = 0; i < tabs.size(); i++) {
                // If the layout has fewer tabs than the list, tab is null here and the resulting
                // exception is caught below.
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab.getCustomView() != null) {
                    tab.setCustomView(null);
                }
                tab.setCustomView(R.layout.item_tab_title);
                TextView title = tab.getCustomView().findViewById(R.id.text1);
                ImageView textLine = tab.getCustomView().findViewById(R.id.text_line);
                if (i == 0) {
                    String tabTitle = tabs.get(i).title;
                    SpannableString spannableString = new SpannableString(tabTitle);
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 20));
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(com.open.ad.R.color.black));
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(sizeSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(colorSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(styleSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    title.setText(spannableString);
                    if (tabs.size() == 1) {
                        textLine.setVisibility(View.GONE);
                    } else {
                        textLine.setVisibility(View.VISIBLE);
                    }

                } else {
                    String tabTitle = tabs.get(i).title;
                    SpannableString spannableString = new SpannableString(tabTitle);
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 17));
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(com.open.ad.R.color.black));
                    spannableString.setSpan(sizeSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(colorSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    title.setText(spannableString);
                    textLine.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates one CircleTzListFragment per tabs entry, passing the entry's name ("create" or
     * "join") under the type key.
     */
    public class CircleTzPagerAdapter extends BaseFragmentPagerAdapter<InitConfig_Tab> {

        public CircleTzPagerAdapter() {
            super(tzActivity.this, tzActivity.this.getSupportFragmentManager());
        }

        @Override
        public Fragment generateFragment(int position, InitConfig_Tab bean) {
            // The lazy-load flag passed to newInstance is true only for position 0.
            boolean lazyLoad = position == 0;
            Bundle bundle = new Bundle();
            bundle.putString("type", bean.name);
            return BasePagerFragment.newInstance(mContext, CircleTzListFragment.class, bundle, lazyLoad);
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // These titles come from the tabs list, and setupWithViewPager uses them as the tab
            // text.
            return getData(position).title;
        }
    }

}
