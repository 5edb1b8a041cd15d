/*
 * Shows a two-page swipeable screen with custom tab headers, where the selected title is drawn
 * larger and bold and has its own indicator image. initView creates the pager adapter and links
 * the TabLayout to the ViewPager. While tabs is still null or empty, initView calls getInitData,
 * which builds the two fixed tabs on a non-null reply or on an error, passes them to the adapter
 * and restyles the headers through setTabView. After that, onTabSelected and onTabUnselected
 * inflate a new header each time the selection moves, reading titles from the tab or from the
 * shared tabs list. The adapter builds the page for the tab named all from CircleFragment and
 * every other page from BlogFragment.
 */
package com.sl.yehua.module.circle;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.netease.nim.demo.R;
import com.pingan.baselibs.pagerfragment.BaseFragmentPagerAdapter;
import com.pingan.baselibs.pagerfragment.BasePagerFragment;
import com.pingan.baselibs.pagerfragment.RealVisibleOnPageChangeListener;
import com.dalretec.modellib.biz.GlobalBiz;
import com.dalretec.modellib.data.model.InitConfig;
import com.dalretec.modellib.data.model.InitConfig_Tab;
import com.dalretec.modellib.net.resp.BaseRespObserver;
import com.sl.yehua.base.BaseMainFragment;
import com.sl.yehua.module.blogs.BlogFragment;

import shared.base.lib.utils.DisplayUtils;
import shared.widget.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnTabSelectedListener itself only to restyle the headers; page switching on a tap
 * comes from the separate ViewPagerOnTabSelectedListener added in initView.
 */
public class CircleFragment2 extends BaseMainFragment implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Index of the page last selected, written by the page listener in initView.
     */
    private int currentPosition;
    TabPagerAdapter pagerAdapter;
    /**
     * Null until getInitData fills it. The adapter, setTabView and both tab callbacks read it by
     * tab position, and setTabView returns at once while it is null.
     */
    private List<InitConfig_Tab> tabs = null;

    @Override
    public boolean isTitleBarShown() {
        return false;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_circle2;
    }

    @Override
    public void init() {
    }

    /**
     * Shown only when tabs is still null or empty after the config request finishes.
     */
    @BindView(R.id.tv_fail_tips)
    View tv_fail_tips;

    /**
     * A new dialog is created on each getInitData call and dismissed at the end of both callbacks.
     */
    LoadingDialog loadingDialog;

    private void getInitData() {
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
        GlobalBiz.getInitConfig().subscribe(new BaseRespObserver<InitConfig>() {
            @Override
            public void onSuccess(InitConfig data) {
                // Only the null check on the reply matters, since its fields are never read, so
                // the tab pair is the same as on error. On a null reply tabs keeps its earlier
                // value, which on the first request is null, so the failure tip is shown.
                if (data != null) {
                    tabs = new ArrayList<>();
                    InitConfig_Tab tab = new InitConfig_Tab();
                    // The name picks the page class in generateFragment: all gives CircleFragment,
                    // any other name gives BlogFragment.
                    tab.name = "all";
                    tab.title = "圈子";
                    InitConfig_Tab tab2 = new InitConfig_Tab();
                    tab2.name = "update";
                    tab2.title = "动态";
                    tabs.add(tab);
                    tabs.add(tab2);
                }
                if (tabs != null && !tabs.isEmpty()) {
                    // The adapter is refreshed and then the tabs are restyled. The TabLayout linked
                    // through setupWithViewPager rebuilds its tabs from getPageTitle when
                    // notified.
                    pagerAdapter.setData(tabs);
                    // setTabView has to follow the notify, because it looks tabs up with
                    // getTabAt(i), and those tabs exist only after the TabLayout has rebuilt
                    // itself from the adapter.
                    pagerAdapter.notifyDataSetChanged();
                    setTabView();
                    tv_fail_tips.setVisibility(View.GONE);
                } else {
                    tv_fail_tips.setVisibility(View.VISIBLE);
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onError(String err) {
                // On error the same two tabs are built, so the screen still shows them instead of
                // the failure tip.
                tabs = new ArrayList<>();
                InitConfig_Tab tab = new InitConfig_Tab();
                tab.name = "all";
                tab.title = "圈子";
                InitConfig_Tab tab2 = new InitConfig_Tab();
                tab2.name = "update";
                tab2.title = "动态";
                tabs.add(tab);
                tabs.add(tab2);
                if (tabs != null && !tabs.isEmpty()) {
                    pagerAdapter.setData(tabs);
                    pagerAdapter.notifyDataSetChanged();
                    setTabView();
                    tv_fail_tips.setVisibility(View.GONE);
                } else {
                    tv_fail_tips.setVisibility(View.VISIBLE);
                }
                loadingDialog.dismiss();
            }
        });
    }

    @BindView(R.id.btn_mine)
    ImageView btn_mine;
    @BindView(R.id.search_rl)
    RelativeLayout search_rl;

    @Override
    public void initView() {
        // The adapter is attached before setupWithViewPager so the TabLayout has a source for its
        // tabs. On the first pass tabs is null, so the adapter starts with no data.
        pagerAdapter = new TabPagerAdapter();
        pagerAdapter.setData(tabs);
        viewPager.setAdapter(pagerAdapter);
        // When tabs already holds entries from an earlier request, no new request is made.
        if (tabs != null && !tabs.isEmpty()) {
            tv_fail_tips.setVisibility(View.GONE);
        } else {
            getInitData();
        }
        //监听ViewPager的滑动事件
        viewPager.addOnPageChangeListener(
                new RealVisibleOnPageChangeListener(pagerAdapter) {
                    @Override
                    public void onPageSelected(int position) {
                        // super runs first so the base listener still gets the event before the
                        // index is recorded.
                        super.onPageSelected(position);
                        currentPosition = position;
                    }
                });
        //将TabLayout与ViewPager进行关联
        tabLayout.setupWithViewPager(viewPager);
        // On the first pass tabs is usually still null here, so this returns early, and the real
        // styling happens when the request callback calls it again.
        setTabView();
        // A zero height hides the TabLayout's own underline, leaving the indicator image inside
        // each custom header as the only marker.
        tabLayout.setSelectedTabIndicatorHeight(0);

        /** 设置addOnTabSelectedListener,实现切换效果 */
        tabLayout.addOnTabSelectedListener(this);
        // Keeps the tab selection in step with swipes, and the listener below moves the pager when
        // a tab is tapped.
        viewPager.addOnPageChangeListener(new
                TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new
                TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        btn_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shared.app.main.CircleNavigator.openMine(getActivity());
            }
        });
        search_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shared.app.main.CircleNavigator.openSearch(getActivity());
            }
        });
    }

    /**
     * Marks a tab as selected by inflating layout_tab_item2 with a 20dp bold black title and a
     * visible indicator. setTabView uses layout_tab_item instead, so a header changes layout after
     * its first selection change.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        /** 将对应的View置空 */
        try {
            // Any existing custom view is cleared before a fresh one is inflated, so the header
            // never keeps old text or spans.
            if (tab.getCustomView() != null) {
                tab.setCustomView(null);
            }
            tab.setCustomView(R.layout.layout_tab_item2);
            TextView tabLayoutTextView = tab.getCustomView().findViewById(R.id.tab_title);
            ImageView indicator = tab.getCustomView().findViewById(R.id.indicator);
            String tabTitle;
            // When the tab has no text, the title is taken from tabs at the tab's position. If
            // tabs is null or too short, the catch swallows the error and the newly inflated
            // header stays untitled.
            if (TextUtils.isEmpty(tab.getText())) {
                tabTitle = tabs.get(tab.getPosition()).title;
            } else {
                tabTitle = tab.getText().toString().trim();
            }
            //创建SpannableString
            SpannableString spannableString = new SpannableString(tabTitle);
            //设置文字大小
            AbsoluteSizeSpan titleSpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(getContext(), 20.0F));
            //设置文字字体颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getActivity().getResources().getColor(com.open.ad.R.color.black)); //选中的颜色
            //设置为粗体
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            // Each span runs from 0 to the title length with inclusive flags, so it covers the
            // whole title, and an empty title gets zero-length spans.
            spannableString.setSpan(titleSpan, 0, tabTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //开始设置该段文字颜色
            spannableString.setSpan(colorSpan, 0, tabTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(styleSpan, 0, tabTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tabLayoutTextView.setText(spannableString);

            // Only the selected header shows its indicator, and onTabUnselected hides it again.
            indicator.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
    }

    /**
     * Mirrors onTabSelected for the tab losing selection: 17dp, not bold, with the indicator
     * hidden.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        /** 将对应的View置空 */
        try {
            if (tab.getCustomView() != null) {
                tab.setCustomView(null);
            }
            tab.setCustomView(R.layout.layout_tab_item2);
            TextView tabLayoutTextView = tab.getCustomView().findViewById(R.id.tab_title);
            ImageView indicator = tab.getCustomView().findViewById(R.id.indicator);
            String tabTitle;
            if (TextUtils.isEmpty(tab.getText())) {
                tabTitle = tabs.get(tab.getPosition()).title;
            } else {
                tabTitle = tab.getText().toString().trim();
            }
            //创建SpannableString
            SpannableString spannableString = new SpannableString(tabTitle);
            //设置文字大小
            AbsoluteSizeSpan titleSpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(getContext(), 17.0F));
            //设置文字字体颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getActivity().getResources().getColor(com.open.ad.R.color.black));
            spannableString.setSpan(titleSpan, 0, tabTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //开始设置该段文字颜色
            spannableString.setSpan(colorSpan, 0, tabTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tabLayoutTextView.setText(spannableString);
            indicator.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    /**
     * Tapping the current tab again changes nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Styles every header from tabs in one pass, treating index 0 as selected whatever page the
     * ViewPager is on. This sets the first look before any selection callback has run.
     */
    private void setTabView() {
        try {
            if (tabs == null) {
                return;
            }
            for (int i = 0; i < tabs.size(); i++) {
                // Expects the TabLayout to hold at least tabs.size() tabs. Otherwise getTabAt
                // returns null, and the exception is logged below, leaving the remaining headers
                // unstyled.
                TabLayout.Tab item = tabLayout.getTabAt(i);
                if (item.getCustomView() != null) {
                    item.setCustomView(null);
                }
                item.setCustomView(R.layout.layout_tab_item);
                TextView tabLayoutTextView = item.getCustomView().findViewById(R.id.tab_title);
                ImageView indicator = item.getCustomView().findViewById(R.id.indicator);
                if (i == 0) {//选中状态
                    String tabTitle = tabs.get(i).title;
                    //创建SpannableString
                    SpannableString spannableString = new SpannableString(tabTitle);
                    //设置文字大小
                    AbsoluteSizeSpan titleSpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(getContext(), 20.0F));
                    //设置文字字体颜色
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getActivity().getResources().getColor(com.open.ad.R.color.black)); //选中的颜色
                    //设置为粗体
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(titleSpan, 0, tabTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    //开始设置该段文字颜色
                    spannableString.setSpan(colorSpan, 0, tabTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(styleSpan, 0, tabTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tabLayoutTextView.setText(spannableString);
                    // With a single tab the indicator stays hidden even on the selected header.
                    if (tabs.size() == 1){
                        indicator.setVisibility(View.GONE);
                    }else {
                        indicator.setVisibility(View.VISIBLE);
                    }
                } else {//未选中状态
                    String tabTitle = tabs.get(i).title;
                    //创建SpannableString
                    SpannableString spannableString = new SpannableString(tabTitle);
                    //设置文字大小
                    AbsoluteSizeSpan titleSpan = new AbsoluteSizeSpan(DisplayUtils.dpToPx(getContext(), 17.0F));
                    //设置文字字体颜色
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getActivity().getResources().getColor(com.open.ad.R.color.black));
                    spannableString.setSpan(titleSpan, 0, tabTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    //开始设置该段文字颜色
                    spannableString.setSpan(colorSpan, 0, tabTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tabLayoutTextView.setText(spannableString);
                    indicator.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one page per entry in tabs, and setData followed by notifyDataSetChanged changes the
     * set of pages.
     */
    private class TabPagerAdapter extends BaseFragmentPagerAdapter<InitConfig_Tab> {
        public TabPagerAdapter() {
            super(getActivity(), getChildFragmentManager());
        }
        @Override
        public Fragment generateFragment(int position, InitConfig_Tab data) {
            // Only position 0 is created with the visible flag set to true, so only the first page
            // starts as visible.
            boolean isVisibleToUser = false;//只有第一页初始可见
            if (position == 0) {
                isVisibleToUser = true;
            }
            Bundle bundle = new Bundle();
            // The tab name is passed to the page under the key type, and name must be non-null for
            // the equals check below.
            bundle.putString("type", data.name);
            if (data.name.equals("all")) {
                return BasePagerFragment.newInstance(mContext, CircleFragment.class, bundle, isVisibleToUser);
            } else {
                return BasePagerFragment.newInstance(mContext, BlogFragment.class, bundle, isVisibleToUser);
            }

        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the tab labels that setupWithViewPager reads, and also the text that the
            // tab callbacks trim and restyle.
            return getData(position).title;
        }
    }

}
