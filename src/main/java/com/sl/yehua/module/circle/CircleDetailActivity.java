/*
 * Shows one circle's detail screen: a collapsing header with the circle's avatar, background,
 * name, id and introduction, above tabs taken from the cached init config, each page a
 * CircleLiatFragment built for that tab and this circle. initView wires the views, builds the
 * pager and asks CircleDetailPresenter for the circle, whose answer arrives through showCircleInfo
 * and is kept in circleInfo for the header buttons. Tab styling is redone by refreshTabViews at
 * start and by onTabSelected and onTabUnselected afterwards: selected titles are bold at 20dp,
 * others plain at 17dp. onResume reloads the circle when the stored "is_detail_ref" flag is true.
 */
package com.sl.yehua.module.circle;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.netease.nim.demo.R;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.pagerfragment.BaseFragmentPagerAdapter;
import com.pingan.baselibs.pagerfragment.BasePagerFragment;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.widget.TitleLayout;
import com.dalretec.modellib.data.db.DbCacheManager;
import com.dalretec.modellib.data.model.CircleInfo;
import com.dalretec.modellib.data.model.InitConfig_Tab;
import com.dalretec.modellib.data.model.UserInfo;
import com.sl.yehua.ui.activity.ReportActivity;
import com.sl.yehua.utils.AppBarStateChangeListener;

import shared.base.lib.utils.DisplayUtils;
import shared.base.lib.utils.StatusBarUtils;
import shared.base.lib.utils.ToastUtils;
import shared.base.lib.utils.image.ImageLoader;
import shared.app.main.CircleNavigator;
import app.nearby.presenter.CircleDetailPresenter;
import app.nearby.view.CircleDetailView;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailActivity extends BaseActivity implements TabLayout.BaseOnTabSelectedListener, CircleDetailView {

    /**
     * Replaced in initView by the cached config's circletab list and never reassigned after that,
     * so the tabs do not change while the screen is open; each tab's title, and its page's "type"
     * argument, come from the entry at its position.
     */
    public List<InitConfig_Tab> tabConfigs = new ArrayList<>();

    public CirclePagerAdapter pagerAdapter;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.title_bar)
    public TitleLayout mTitleBar;
    @BindView(R.id.iv_bg)
    public ImageView iv_bg;
    @BindView(com.netease.yunxin.nertc.nertcvideocall.R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.nick_name)
    public TextView nick_name;
    @BindView(R.id.circle_id)
    public TextView circle_id;
    @BindView(R.id.cir_num)
    public TextView cir_num;
    @BindView(R.id.appbar_layout)
    public AppBarLayout appbar_layout;
    @BindView(com.dalretec.modellib.R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.ll_wx)
    public LinearLayout ll_wx;

    @BindView(R.id.wx_tip)
    public TextView wx_tip;
    @BindView(R.id.ll_report)
    public LinearLayout ll_report;
    @BindView(R.id.ll_vip)
    public LinearLayout ll_vip;
    @BindView(R.id.ll_ds)
    public LinearLayout ll_ds;
    @BindView(R.id.tv_jj)
    public TextView tv_jj;

    @BindView(R.id.ll_jj)
    public LinearLayout ll_jj;

    public CircleDetailPresenter presenter;

    /**
     * Null until the presenter delivers a non-null result; each of the four header button handlers
     * returns or does nothing while it is null.
     */
    public CircleInfo circleInfo;

    /**
     * Overwritten in initView by the "circle_id" extra, which is null if the starting intent lacks
     * it; the same value goes to the presenter and into every page's arguments.
     */
    public String circleId = "";


    @Override
    public int getContentViewId() {
        // Light status-bar text and a transparent status bar let the header image show under the
        // status bar; the color call is limited to API 21 and up, where a status-bar color can be
        // set.
        isStatusBarTextBlack = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        }

        return R.layout.activity_circle_detail;
    }

    @Override
    public boolean showTitleBar() {
        // The base title bar is turned off because this screen styles and uses its own bound
        // mTitleBar.
        return false;
    }


    @Override
    public void initView() {
        mTitleBar.setLeftButton(0, com.dalretec.modellib.R.mipmap.ic_back_white, this);
        mTitleBar.setLineVisibility(View.GONE);
        mTitleBar.setTitleTextColor(com.open.ad.R.color.white);
        mTitleBar.setRightTextColor(com.open.ad.R.color.white);

        // Pushes the toolbar below the transparent status bar by its height; the cast only
        // succeeds when the toolbar's parent is a CollapsingToolbarLayout, and on any failure the
        // error is logged and the toolbar keeps its old margin.
        try {
            CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
            lp.topMargin = getStatusBarHeight();
            toolbar.setLayoutParams(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setSupportActionBar(toolbar);

        // Only the fully collapsed state makes the title bar opaque and hides ll_jj; expanded and
        // in-between states both keep it transparent with ll_jj shown.
        appbar_layout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                if (state == State.EXPANDED) {
                    setTitleBarOpaque(false);
                    ll_jj.setVisibility(View.VISIBLE);
                } else if (state == State.COLLAPSED) {
                    setTitleBarOpaque(true);
                    ll_jj.setVisibility(View.GONE);
                } else {
                    setTitleBarOpaque(false);
                    ll_jj.setVisibility(View.VISIBLE);
                }
            }
        });


        presenter = new CircleDetailPresenter(this);
        circleId = getIntent().getStringExtra("circle_id");
        tabConfigs = DbCacheManager.getInstance().getInitConfig().circletab;


        // The adapter is not set yet; TabLayout creates one tab per page later, when setAdapter is
        // called on the pager it now follows, with each tab's text taken from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);        //给Tabs 设置 ViewPager

        // A zero-height indicator hides the underline, so the selected tab is marked only by the
        // custom views built in the tab callbacks.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.addOnTabSelectedListener(this);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout)); //设置 viewPager Tablayout 关联
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        pagerAdapter = new CirclePagerAdapter();
        pagerAdapter.setData(tabConfigs);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);
        // Has to come after setAdapter, since only then does tabLayout hold a tab for each config
        // entry for getTabAt to return.
        refreshTabViews();

        // The result arrives asynchronously through showCircleInfo, which fills circleInfo for the
        // click handlers below; until then they do nothing.
        presenter.loadCircleDetail(circleId);

        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing before the circle has loaded, or when it has no WeChat number;
                // the label then reads "no WeChat yet".
                if (circleInfo != null && !TextUtils.isEmpty(circleInfo.wx_number)){
                    CircleNavigator.openWeChat(CircleDetailActivity.this,circleInfo.avatar,circleInfo.nickname,circleInfo.wx_number,circleInfo.wx_target,circleInfo.is_see_wx,circleInfo.wx_price);
                }
            }
        });

        ll_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (circleInfo == null) {
                    return;
                }
                Intent intent = new Intent(CircleDetailActivity.this, ReportActivity.class);
                intent.putExtra("userid",circleInfo.userid);
                // The report screen receives the circle owner's userid under "userid", not the
                // circle id.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CircleDetailActivity.this.startActivity(intent);
            }
        });


        ll_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (circleInfo == null) {
                    return;
                }
                // Only an is_vip of exactly "0" opens the VIP flow with the circle's vip_target
                // and vip_price; any other value, such as "1", shows the already-VIP toast
                // instead.
                if (circleInfo.is_vip.equals("0")){
                    CircleNavigator.openVip(CircleDetailActivity.this,circleInfo.vip_target,circleInfo.vip_price);
                }else {
                    ToastUtils.show("您已是VIP");
                }

            }
        });

        ll_ds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (circleInfo == null) {
                    return;
                }
                CircleNavigator.openDynamic(CircleDetailActivity.this,circleInfo.id,circleInfo.userid);
            }
        });
    }


    @Override
    public void onResume() {
        // The flag is cleared right after the reload request, so later resumes do not reload
        // again; if loadCircleDetail throws, the clearing line is skipped and the flag stays set,
        // so the next resume tries again.
        if (PropertiesUtil.getInstance().getBoolean("is_detail_ref",false)){
            try{
                presenter.loadCircleDetail(circleId);
                PropertiesUtil.getInstance().putBoolean("is_detail_ref",false);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        super.onResume();
    }

    @Override
    public void init() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Inflates a fresh default_tab_item_text view into the tab and rebuilds its title as
        // black, bold, 20dp, with tab_point shown; any exception is swallowed silently.
        try{
            if (tab.getCustomView() != null) {
                tab.setCustomView(null);//set CustomView is null
            }
            tab.setCustomView(R.layout.default_tab_item_text);
            TextView tabTextView = tab.getCustomView().findViewById(R.id.tab_btn);
            ImageView tab_point = tab.getCustomView().findViewById(R.id.tab_point);
            String text;
            // The tab's text normally comes from getPageTitle; only when it is empty does the
            // title fall back to the config entry at the tab's position. A text of "  Hot "
            // becomes "Hot" after trim.
            if (TextUtils.isEmpty(tab.getText())) {
                text = tabConfigs.get(tab.getPosition()).title;
            } else {
                text = tab.getText().toString().trim();
            }
            SpannableString ss = new SpannableString(text);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this,20));
            ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(com.open.ad.R.color.black));
            StyleSpan style = new StyleSpan(Typeface.BOLD);
            // Each span runs from 0 to text.length(), so size, color and bold cover the whole
            // title; an empty title just gets zero-length spans.
            ss.setSpan(ass, 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(fcs, 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(style, 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            tabTextView.setText(ss);
            tab_point.setVisibility(View.VISIBLE);
        }catch (Exception e){

        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Same steps as onTabSelected with the same layout and fallback, but the title is 17dp
        // with no bold span and tab_point is hidden.
        try{
            if (tab.getCustomView() != null) {
                tab.setCustomView(null);//set CustomView is null
            }
            tab.setCustomView(R.layout.default_tab_item_text);
            TextView tabTextView = tab.getCustomView().findViewById(R.id.tab_btn);
            ImageView tab_point = tab.getCustomView().findViewById(R.id.tab_point);
            String text;
            if (TextUtils.isEmpty(tab.getText())) {
                text = tabConfigs.get(tab.getPosition()).title;
            } else {
                text = tab.getText().toString().trim();
            }
            SpannableString ss = new SpannableString(text);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this,17));
            ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(com.open.ad.R.color.black));
            ss.setSpan(ass, 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(fcs, 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            tabTextView.setText(ss);
            tab_point.setVisibility(View.GONE);
        }catch (Exception e){

        }

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * Looks up the platform's status_bar_height dimension by name; if no id is found the result
     * stays 0, and the toolbar then gets no extra top margin.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Sets the initial tab look once the pager adapter has made the tabs. Tab 0 is styled as
     * selected and the rest as unselected. This uses the no-picture item layout, while the
     * selection callbacks inflate default_tab_item_text.
     */
    public final void refreshTabViews() {
        try{
            if (tabConfigs == null) {
                return;
            }
            // Each loop index expects a matching tab: getTabAt returns null when the layout has
            // fewer tabs, and the exception that follows ends the loop in the catch below, so
            // later tabs keep their default look.
            for (int i = 0; i < tabConfigs.size(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);

                if (tab.getCustomView() != null) {
                    tab.setCustomView(null);//set CustomView is null
                }

                tab.setCustomView(R.layout.def_tab_item_text_no_pic);
                TextView tabTextView = tab.getCustomView().findViewById(R.id.tab_btn);
                ImageView tab_point = tab.getCustomView().findViewById(R.id.tab_point);

                if (i == 0) {
                    String title = tabConfigs.get(i).title;
                    SpannableString ss = new SpannableString(title);
                    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this,20));
                    ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(com.open.ad.R.color.black));
                    StyleSpan style = new StyleSpan(Typeface.BOLD);
                    ss.setSpan(ass, 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    ss.setSpan(fcs, 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    ss.setSpan(style, 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tabTextView.setText(ss);

                    // With a single tab the point stays hidden even on the selected first tab.
                    if (tabConfigs.size() == 1){
                        tab_point.setVisibility(View.GONE);
                    }else {
                        tab_point.setVisibility(View.VISIBLE);
                    }

                } else {
                    String title = tabConfigs.get(i).title;
                    SpannableString ss = new SpannableString(title);
                    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(DisplayUtils.dpToPx(this,17));
                    ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(com.open.ad.R.color.black));
                    ss.setSpan(ass, 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    ss.setSpan(fcs, 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tabTextView.setText(ss);
                    tab_point.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showCircleInfo(CircleInfo circleInfo) {
        // A null result leaves circleInfo and the header as they were, so earlier data stays on
        // screen.
        if (circleInfo==null){
            return;
        }
        this.bindCircleInfo(circleInfo);
    }

    /**
     * Stores the circle for the click handlers, then fills the header; the edit button is added
     * only when the cached logged-in user exists and their userid equals the circle's userid by
     * string comparison.
     */
    public final void bindCircleInfo(CircleInfo circleInfo) {
        this.circleInfo = circleInfo;

        mTitleBar.setTitle(circleInfo.description);
        ImageLoader.load(circleInfo.avatar,iv_head);
        ImageLoader.load(circleInfo.pictures,iv_bg);
        nick_name.setText(circleInfo.nickname);
        circle_id.setText(circleInfo.id);
        if (TextUtils.isEmpty(circleInfo.wx_number)){
            wx_tip.setText("暂无微信");
        }else {
            wx_tip.setText("加微信");
        }

        tv_jj.setText(circleInfo.introduction);
        UserInfo userInfo = DbCacheManager.getInstance().getUserInfo();
        boolean isMe = false;
        if (userInfo!=null && userInfo.userid.equals(circleInfo.userid)){
            isMe = true;
        }
        if (isMe){
            // The listener uses the circleInfo parameter captured at this call, not the field, so
            // each bind passes a listener holding that call's data.
            mTitleBar.setRightButton(com.netease.nim.uikit.R.string.edit, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String is_money_title = "";
                    // Maps is_circle_pay to the payment label handed to the editor: "1" is
                    // one-time payment, "2" is yearly payment, and any other value is a free
                    // circle.
                    if (circleInfo.is_circle_pay.equals("1")){
                        is_money_title = "一次性付费";
                    }else if (circleInfo.is_circle_pay.equals("2")){
                        is_money_title = "按年付费";
                    }else {
                        is_money_title = "免费圈子";
                    }

                    CircleNavigator.openEdit(CircleDetailActivity.this,circleInfo.introduction,circleInfo.description,circleInfo.id,circleInfo.avatar,circleInfo.money,is_money_title,circleInfo.pictures);
                }
            });
        }
    }

    /**
     * 根据折叠状态设置标题栏背景
     *
     */
    public final void setTitleBarOpaque(boolean isOpaque) {
        // Background and bar color are switched together with mirrored conditions, so true gives
        // colorPrimary for both and false gives transparent for both.
        mTitleBar.setBackgroundResource(isOpaque ? com.dalretec.modellib.R.color.colorPrimary : R.color.transparent);
        mTitleBar.setBarColor(!isOpaque ? R.color.transparent : com.dalretec.modellib.R.color.colorPrimary);
    }

    /**
     * An inner class so each page's arguments can read the activity's circleId; one page per
     * InitConfig_Tab, titled by that tab's title.
     */
    public class CirclePagerAdapter extends BaseFragmentPagerAdapter<InitConfig_Tab> {

        public CirclePagerAdapter() {
            super(CircleDetailActivity.this, getSupportFragmentManager());
        }

        @Override
        public Fragment generateFragment(int position, InitConfig_Tab data) {
            boolean isFirst = position == 0;
            Bundle bundle = new Bundle();
            // Pages are keyed by the tab's name, not its title; the adapter is created after
            // circleId is read in initView, so every page gets the intent's circle id.
            bundle.putString("type",data.name);
            bundle.putString("circle_id",circleId);

            // Only the page at position 0 is flagged as first when it is created through
            // BasePagerFragment.newInstance.
            return BasePagerFragment.newInstance(
                    mContext, CircleLiatFragment.class, bundle,isFirst);
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // setupWithViewPager copies this title into each tab, and the tab styling methods
            // later read it back as the tab's text.
            return getData(position).title;
        }
    }

}
