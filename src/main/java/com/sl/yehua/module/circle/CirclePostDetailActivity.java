/*
 * Shows one circle post passed in as JSON under the "data" extra: the poster's header, the text,
 * pictures or a video, the praise count and the comments, with actions to praise, comment, chat,
 * open the profile and delete. init parses the post and fills every view, choosing a three-column
 * grid or a one-column media list. CirclePostPresenter is given this activity as its view, and the
 * CirclePostView callbacks (showPraise, showComment, showDelete, onTipMsg) update postItem and the
 * views. postItem is the shared state: taps read it, callbacks change it, and leaving through
 * onBackPressed or showDelete sets a result that carries the from_tag it came with.
 */
package com.sl.yehua.module.circle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.dialog.EasyAlertDialogHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.yunxin.nertc.nertcvideocall.R;
import com.pingan.baselibs.base.BaseActivity;
import com.dalretec.modellib.biz.UserBiz;
import com.dalretec.modellib.data.model.CircleCommentInfo;
import com.dalretec.modellib.data.model.CircleItem;
import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;
import com.sl.yehua.module.blogs.BlogCommentAdapter;
import com.sl.yehua.widget.GridNotOutDecoration;

import shared.base.lib.utils.JsonUtils;
import shared.base.lib.utils.DisplayUtils;
import shared.base.lib.utils.ToastUtils;
import shared.base.lib.utils.image.ImageLoader;
import shared.app.main.CircleNavigator;
import shared.app.main.widget.comment.CommentPanel;
import app.nearby.view.CirclePostView;
import app.nearby.presenter.CirclePostPresenter;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情
 */
public class CirclePostDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, CirclePostView, CommentPanel.OnCommentListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.v_line)
    public View v_line;
    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.tv_nick)
    public TextView tv_nick;
    @BindView(R.id.tv_age)
    public TextView tv_age;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(com.netease.nim.demo.R.id.iv_label)
    public ImageView iv_label;
    @BindView(com.netease.nim.demo.R.id.iv_vip)
    public ImageView iv_vip;
    @BindView(com.netease.nim.demo.R.id.ll_tags)
    public LinearLayout ll_tags;
    @BindView(R.id.tv_location)
    public TextView tv_location;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(com.netease.nim.demo.R.id.rv_list)
    public RecyclerView rv_list;
    @BindView(R.id.ll_comment)
    public LinearLayout ll_comment;
    @BindView(R.id.tv_comment_more)
    public TextView tv_comment_more;
    @BindView(R.id.tv_praise)
    public TextView tv_praise;
    @BindView(R.id.tv_comment)
    public TextView tv_comment;
    @BindView(R.id.tv_delete)
    public TextView tv_delete;
    @BindView(R.id.rv_comment)
    public RecyclerView rv_comment;
    @BindView(com.netease.nim.demo.R.id.ll_root)
    public LinearLayout ll_root;
    @BindView(R.id.ll_comment_wrap)
    public LinearLayout ll_comment_wrap;
    /**
     * The post being shown, parsed from the "data" extra; showPraise changes it and onBackPressed
     * sends it back as JSON, so changes made here reach the result.
     */
    public CircleItem postItem;
    public CirclePostPresenter postPresenter;
    public CommentPanel commentPanel;
    public CircleCommentAdapter commentAdapter;
    /**
     * Value of the "from_tag" extra, returned unchanged in every result this screen sets.
     */
    public int fromTag;

    @Override
    public int getContentViewId() {
        return R.layout.activity_circle_post_detail;
    }

    @Override
    public void initView() {
        setTitle("帖子详情");
        getTitleBar().backText.setText("返回");
        getTitleBar().backText.setVisibility(View.VISIBLE);
        v_line.setVisibility(View.GONE);

    }

    @Override
    public void init() {

        postItem = JsonUtils.fromJson(getIntent().getStringExtra("data"), CircleItem.class);
        // The field's current value, 0 on a fresh instance, is the default when the extra is
        // absent.
        fromTag = getIntent().getIntExtra("from_tag", fromTag);
        // Without a post nothing can be shown, so the screen closes before the presenter, comment
        // panel and adapters are created; onDestroy handles this by checking commentPanel for
        // null.
        if (postItem == null) {
            ToastUtils.show("获取详情失败");
            finish();
            return;
        }
        // The delete action is offered only when the signed-in user's id equals the post's userid.
        boolean isMypost = UserBiz.getUserInfo().userid.equals(postItem.userid);
        tv_delete.setVisibility(isMypost ? View.VISIBLE : View.GONE);

        postPresenter = new CirclePostPresenter(this);
        ImageLoader.load(postItem.avatar, iv_head);
        tv_nick.setText(postItem.nickname);
        tv_time.setText(postItem.lasttime);
        tv_praise.setText(String.valueOf(postItem.sum_praised));
        tv_age.setText(postItem.age);
        tv_desc.setVisibility(TextUtils.isEmpty(postItem.description) ? View.GONE : View.VISIBLE);
        tv_desc.setText(postItem.description);
        tv_comment.setText(postItem.comments);
        // A gender of "1" gets the male badge background and icon; any other value gets the female
        // ones.
        tv_age.setBackgroundResource(postItem.gender.equals("1") ? R.drawable.bg_male_age : R.drawable.bg_female_age);
        tv_age.setCompoundDrawablesWithIntrinsicBounds(postItem.gender.equals("1") ? R.drawable.ic_sex_male : R.drawable.ic_sex_female, 0, 0, 0);
        // A praised value of "1" shows the filled icon in pink, and anything else shows the empty
        // icon in the black_999999 colour; showPraise later switches to the pink style.
        tv_praise.setCompoundDrawablesWithIntrinsicBounds(postItem.praised.equals("1") ? R.drawable.ic_praised3x : R.drawable.ic_un_praised3x, 0, 0, 0);
        tv_praise.setTextColor(ContextCompat.getColor(this, postItem.praised.equals("1") ? com.dalretec.modellib.R.color.pink : com.netease.nim.demo.R.color.black_999999));
        GridNotOutDecoration gridNotOutDecoration = new GridNotOutDecoration(3, DisplayUtils.dpToPx(this, 5.0f));
        BaseQuickAdapter<String, BaseViewHolder> childAdapter;
        // A post with no video and any picture count other than one (none when the list is
        // missing) uses a three-column grid. A video or a single picture uses a one-column list.
        if (TextUtils.isEmpty(postItem.video_url) && (postItem.picturelist == null || postItem.picturelist.size() != 1)) {
            rv_list.addItemDecoration(gridNotOutDecoration);
            rv_list.setLayoutManager(new GridLayoutManager(this, 3));
            childAdapter = new CirclePicAdapter(postItem.video_url, 3, postItem.picturelist);
        } else {
            // A video post without a picture list gets an empty list, so that the video URL can be
            // added to it next.
            if (!TextUtils.isEmpty(postItem.video_url) && postItem.picturelist == null) {
                postItem.picturelist = new RealmList<>();
            }
            // The video URL becomes the only item, so the one-column adapter has one row; for
            // example, a post with a video and no pictures ends with picturelist = [video_url]. A
            // video post that already has pictures keeps them unchanged.
            if (!TextUtils.isEmpty(postItem.video_url) && postItem.picturelist.isEmpty()) {
                postItem.picturelist.add(postItem.video_url);
            }
            rv_list.setLayoutManager(new LinearLayoutManager(this));
            childAdapter = new CirclePicAdapter(postItem.video_url, 1, postItem.picturelist);
            rv_list.removeItemDecoration(gridNotOutDecoration);
        }
        // With nested scrolling off, the media list scrolls with the page instead of on its own.
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(this);
        //评论
        commentPanel = new CommentPanel(this, ll_root, this);

        commentAdapter = new CircleCommentAdapter();
        // The comment list holds only the comments carried in the post JSON.
        commentAdapter.setNewData(postItem.blog_comment);
        // The stored count is reset to the number of comments present; for example, 4 entries give
        // "4", replacing whatever count came in the JSON.
        postItem.comments = String.valueOf(postItem.blog_comment.size());
        commentAdapter.loadMoreComplete();
        // postItem.blog_comment is swapped for a new RealmList with the same entries; the adapter
        // received its list before this swap.
        RealmList<CircleCommentInfo> circleCommentInfos = new RealmList<>();
        circleCommentInfos.addAll(postItem.blog_comment);
        postItem.blog_comment = circleCommentInfos;
        // Overrides the text set from postItem.comments earlier with the count of comments
        // actually loaded.
        tv_comment.setText(String.valueOf(postItem.blog_comment.size()));
//      默认LinearLayoutManager纵向布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_comment.setLayoutManager(linearLayoutManager);
        rv_comment.setAdapter(commentAdapter);
        rv_comment.setFocusable(false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rv_comment.setHasFixedSize(true);
        // Nested scrolling is off for the same reason as on rv_list.
        rv_comment.setNestedScrollingEnabled(false);
        commentAdapter.setOnItemClickListener(this);
        commentAdapter.setEnableLoadMore(true);
        commentAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Every id listed here is also wired in CirclePostDetailActivity_ViewBinding, which forwards
     * debounced clicks to this method; the view id picks the action.
     */
    @OnClick({R.id.tv_comment, R.id.tv_praise, R.id.iv_head, com.netease.nim.demo.R.id.btn_chat, R.id.tv_delete, com.dalretec.modellib.R.id.tv_title_back})
    public void click(View view) {
        switch (view.getId()) {
            case com.netease.nim.demo.R.id.btn_chat:
                SessionHelper.startP2PSession(this, postItem.userid);
                break;
            case R.id.iv_head:
                if (postItem != null) {
                    CircleNavigator.openUserProfile(this, postItem.userid);
                }
                break;
            case com.dalretec.modellib.R.id.tv_title_back:
                onBackPressed();
                break;
            case R.id.tv_comment:
                // No reply target is passed here, whereas a comment tapped in onItemClick passes
                // that comment's replyto_id and nickname.
                commentPanel.setReplyTarget(null, null);
                commentPanel.show();
                break;
            case R.id.tv_praise:
                if (postItem != null) {
                    postPresenter.praiseCircle(postItem.post_id, 0);
                }
                break;
            case R.id.tv_delete:
                if (postItem != null) {
                    // Deleting needs confirmation: only the OK action calls deleteCircle, and
                    // cancel does nothing.
                    EasyAlertDialogHelper.createOkCancelDiolag(this, null, "该条内容删除后不可恢复，确定删除吗？", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                        @Override
                        public void doCancelAction() {

                        }

                        @Override
                        public void doOkAction() {
                            postPresenter.deleteCircle(postItem.post_id);
                        }
                    }).show();
                }
                break;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        // Back always returns RESULT_OK with the current post as JSON, including local praise
        // changes, and then finishes without calling the superclass.
        Intent intent = new Intent();
        intent.putExtra("data", JsonUtils.toJson(postItem));
        intent.putExtra("from_tag", fromTag);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // commentPanel is null when init closed early for a missing post.
        if (commentPanel != null) {
            commentPanel.dispose();
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (postItem == null) {
            return;
        }
        // A tap from a BlogCommentAdapter opens the comment panel aimed at that comment. Other
        // taps play the video when the post has one, and otherwise open the picture preview.
        if (adapter instanceof BlogCommentAdapter) {
            BlogCommentInfo commentInfo = ((BlogCommentAdapter) adapter).getItem(position);
            if (commentInfo == null) {
                return;
            }
            commentPanel.setReplyTarget(commentInfo.replyto_id, commentInfo.nickname);
            commentPanel.show();
        } else if (!TextUtils.isEmpty(postItem.video_url)) {
            CircleNavigator.playVideo(this, postItem.video_url);
        } else {
            // Every picture path becomes a LocalMedia, so the preview can page through them all,
            // starting at the tapped position; for example, a tap on the third of five pictures
            // opens at index 2.
            List<LocalMedia> media = new ArrayList<>();
            if (postItem.picturelist == null) {
                return;
            }
            for (int j = 0; j < postItem.picturelist.size(); j++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(postItem.picturelist.get(j));
                media.add(localMedia);
            }
            PictureSelector.create(this)
                    .themeStyle(com.netease.nim.demo.R.style.picture_default_style)
                    .openExternalPreview(position, media);
        }
    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showPraise(int position) {
        // The praise is applied locally: the count goes up by one (7 becomes 8), and the flag and
        // styling switch to init's "1" branch. onBackPressed returns these changes.
        postItem.sum_praised += 1;
        postItem.praised = "1";
        tv_praise.setText(String.valueOf(postItem.sum_praised));
        tv_praise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praised3x, 0, 0, 0);
        tv_praise.setTextColor(ContextCompat.getColor(this, com.dalretec.modellib.R.color.pink));
    }

    @Override
    public void onCommentSubmitted(String commentsContent, String replyTag) {
        // The comment is sent with the post id and the current user's id.
        postPresenter.addCircleComment(postItem.post_id, commentsContent, UserBiz.getUserInfo().userid);
    }

    @Override
    public void showComment() {
        // The panel is cleared and a toast says the comment is awaiting review; the new comment is
        // not added to the list here.
        if (commentPanel != null) {
            commentPanel.clear();
        }
        ToastUtils.show("评论成功等待后台审核");

    }

    @Override
    public void showDelete() {
        // The result carries from_tag and the type "blog_delete" but no post data, unlike the
        // result set in onBackPressed.
        Intent intent = new Intent();
        intent.putExtra("from_tag", fromTag);
        intent.putExtra("type", "blog_delete");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Nothing happens when the item is missing, or when DoubleUtils.isFastDoubleClick judges
        // the tap to come too soon after the previous one.
        BlogCommentInfo item = (BlogCommentInfo) adapter.getItem(position);
        if (item == null) {
            return;
        }
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_comment_more:
                break;
        }
    }
}
