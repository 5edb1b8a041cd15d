/*
 * Binds circle posts into list rows. Each row holds its own nested RecyclerView of pictures or a
 * video cover, a praise control and up to three comment previews. getDefItemViewType picks a
 * single-media or a multi-picture row type. onCreateDefViewHolder then gives the nested list a
 * matching layout manager and a CirclePicAdapter once per holder, and convert feeds that adapter
 * the post's media on every bind. A tap on a nested cell either plays the post's video or opens a
 * full-screen preview of its pictures, while taps on the head, delete, chat and praise views are
 * only registered here for a child-click listener to handle.
 */
package com.sl.yehua.module.circle;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.demo.R;
import com.dalretec.modellib.biz.UserBiz;
import com.dalretec.modellib.data.model.CircleCommentInfo;
import com.dalretec.modellib.data.model.CircleItem;
import com.sl.yehua.widget.GridNotOutDecoration;

import shared.app.main.CircleNavigator;
import shared.base.lib.utils.DisplayUtils;
import shared.base.lib.utils.image.ImageLoader;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类列表内容adapter
 */
public class CircleItemAdapter extends BaseQuickAdapter<CircleItem, BaseViewHolder> {
    public CircleItemAdapter() {
        super(R.layout.item_admin_circle);
    }


    /**
     * Chooses the row type from the post's media. It returns 222 (grid) when there is no video and
     * the picture list is missing or holds anything other than exactly one entry, and 111
     * otherwise. For example, no video and 4 pictures gives 222, no video and 1 picture gives 111,
     * and any post with a video gives 111 whatever its picture count. Positions outside the data
     * fall back to the base adapter's type.
     */
    @Override
    public int getDefItemViewType(int position) {
        List<CircleItem> data = getData();
        if (!data.isEmpty() && data.size() > position) {
            CircleItem item = data.get(position);
            if (item != null) {
                if (TextUtils.isEmpty(item.video_url) && (item.picturelist == null || item.picturelist.size() != 1)) {
                    return 222;                    //多图
                } else {
                    return 111;                    //单图
                }
            }
        }
        return super.getDefItemViewType(position);
    }

    /**
     * Sets up the nested list once per created holder, so later binds only swap its data. Type 111
     * gets a vertical linear list with a one-column CirclePicAdapter, and every other type gets a
     * 3-column grid with 5dp gaps. A layout without rv_list is returned as created.
     */
    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        RecyclerView rvList = holder.getView(R.id.rv_list);
        if (rvList != null) {
            rvList.setFocusable(false);
            // Turning off change animations keeps nested cells from cross-fading when the row is
            // updated in place; the cast requires the list's animator to be a SimpleItemAnimator.
            SimpleItemAnimator animator = (SimpleItemAnimator) rvList.getItemAnimator();
            animator.setSupportsChangeAnimations(false);

            BaseQuickAdapter<String, BaseViewHolder> adapter;
            if (viewType == 111) {
                rvList.setLayoutManager(new LinearLayoutManager(mContext));
                adapter = new CirclePicAdapter(1);
            } else {
                // The decoration is added only when the holder is created, so recycled grids never
                // stack extra spacing.
                rvList.addItemDecoration(new GridNotOutDecoration(3, DisplayUtils.dpToPx(mContext, 5.0f)));
                rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
                adapter = new CirclePicAdapter(3);
            }
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter's state is read at click time, so the listener sees the media
                    // most recently set by convert, not the post the holder was first created for.
                    CirclePicAdapter picAdapter = (CirclePicAdapter) adapter;
                    String videoUrl = picAdapter.getVideoUrl();
                    // A video takes priority, so when the adapter holds a video URL no picture
                    // preview opens, even though convert may have placed that URL in the picture
                    // list.
                    if (!TextUtils.isEmpty(videoUrl)) {
                        CircleNavigator.playVideo(mContext, videoUrl);
                    } else {
                        // Each picture path becomes a LocalMedia so the preview can page through
                        // all of the post's pictures, opening at the tapped index.
                        List<LocalMedia> mSelectData = new ArrayList<>();
                        if (picAdapter.getData().isEmpty()) {
                            return;
                        }
                        for (int i = 0; i < picAdapter.getData().size(); i++) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(picAdapter.getData().get(i));
                            mSelectData.add(localMedia);
                        }
                        // mContext must be an Activity here, otherwise this cast throws
                        // ClassCastException.
                        PictureSelector.create((Activity) mContext)
                                .themeStyle(R.style.picture_default_style)// 主题样式设置
                                .openExternalPreview(position, mSelectData);
                    }
                }
            });
            rvList.setAdapter(adapter);
        }
        return holder;
    }

    @Override
    public void convert(BaseViewHolder helper, CircleItem item) {
        ImageView imgAvatar = helper.getView(R.id.iv_head);
        TextView tvPraise = helper.getView(R.id.tv_good);
        TextView tvAge = helper.getView(R.id.tv_age);
        TextView tvDelete = helper.getView(R.id.tv_del);
        // Own posts show the delete button and hide the chat button; the comparison calls equals
        // on the logged-in user's id, so that id must be non-null.
        boolean isSelf = UserBiz.getUserInfo().userid.equals(item.userid);
        tvDelete.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        ImageLoader.loadAvatar(item.avatar, imgAvatar);
        // In BaseViewHolder, setGone(id, true) shows the view and false hides it. So description
        // and city appear only when non-empty, and chat only on other users' posts.
        helper.setText(R.id.tv_nick, item.nickname)
                .setText(R.id.tv_time, item.lasttime + "发布")
                .setText(R.id.tv_age, item.age)
                .setGone(R.id.tv_desc, !TextUtils.isEmpty(item.description))
                .setText(R.id.tv_desc, item.description)
                .setGone(R.id.btn_chat, !isSelf)
                .setText(R.id.tv_city, item.city)
                .setGone(R.id.tv_city, !TextUtils.isEmpty(item.city))
                .setText(com.dalretec.modellib.R.id.tv_comment, item.comments)
                .addOnClickListener(R.id.iv_head)
                .addOnClickListener(R.id.tv_del)
                .addOnClickListener(R.id.btn_chat);

        // Status "2" shows an under-review label with no icon. The explicit null listener clears
        // any click listener a recycled holder kept from an earlier bind through the other branch.
        if (item.status != null && item.status.equals("2")) {
            tvPraise.setText("审核中");
            tvPraise.setOnClickListener(null);
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            // A praised value of "0" shows the generic praise label; any other value is shown as
            // its own text.
            tvPraise.setText("0".equals(item.praised) ? "点赞" : String.valueOf(item.praised));
            helper.addOnClickListener(R.id.tv_good);
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_dz, 0, 0, 0);
        }

        ImageView imgVip = helper.getView(R.id.iv_vip);
        LinearLayout llTags = helper.getView(R.id.ll_tags);
        // The tag row is cleared and hidden on every bind, so recycled rows never carry old tags.
        llTags.removeAllViews();
        llTags.setVisibility(View.GONE);


        RecyclerView pictureList = helper.getView(R.id.rv_list);
        // For a video post with no pictures, the video URL itself is stored as the only list
        // entry, giving the nested list one cell to tap. This changes the item's own list, so
        // later binds find it non-empty and add nothing more.
        if (!TextUtils.isEmpty(item.video_url)) {
            if (item.picturelist == null) {
                item.picturelist = new RealmList<>();
            }
            if (item.picturelist.isEmpty()) {
                item.picturelist.add(item.video_url);
            }
        }
        // Requires that onCreateDefViewHolder attached a CirclePicAdapter to this holder's
        // rv_list.
        CirclePicAdapter adapter = (CirclePicAdapter) pictureList.getAdapter();
        adapter.setVideoAndPictures(item.video_url, item.picturelist);

        // The comment wrapper shows when there is at least one comment, and the "more" link only
        // when there are more than three, matching the cap in renderComments.
        boolean hasComment = item.blog_comment != null && !item.blog_comment.isEmpty();
        helper.setGone(R.id.ll_comment_wrap, hasComment).
                setGone(R.id.tv_more, item.blog_comment != null && item.blog_comment.size() > 3);
        renderComments((LinearLayout) helper.getView(R.id.ll_comment), item.blog_comment);
    }

    /**
     * Rebuilds the container with one single-line TextView per comment, capped at three. With 5
     * comments, max becomes 3 and only indexes 0 to 2 are drawn. Every line but the last gets 10dp
     * bottom padding, so with 3 lines indexes 0 and 1 are padded. A null comment ends rendering
     * and keeps the lines already added, while a null list or container leaves the existing views
     * untouched.
     */
    public final void renderComments(LinearLayout linearLayout, List<CircleCommentInfo> comments) {
        if (comments == null || linearLayout == null) {
            return;
        }
        linearLayout.removeAllViews();
        int max = 3;
        max = comments.size() > max ? max : comments.size();
        for (int i = 0; i < max; i++) {
            CircleCommentInfo comment = comments.get(i);
            if (comment == null) return;
            TextView tvComment = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (max > i + 1) {
                tvComment.setPadding(0, 0, 0, DisplayUtils.dpToPx(mContext, 10.0f));
            }
            tvComment.setMaxLines(1);
            tvComment.setTextSize(12f);
            tvComment.setEllipsize(TextUtils.TruncateAt.END);
            tvComment.setTextColor(ContextCompat.getColor(mContext, com.dalretec.modellib.R.color.black_333333));


            SpannableStringBuilder mSpan = new SpannableStringBuilder();
            // The nickname plus a full-width colon forms a grey prefix ahead of the comment text.
            appendClickableName(comment.nickname + "：", comment.userid, mSpan);
            mSpan.append(comment.content); //追加其他内容
            tvComment.setText(mSpan);
            linearLayout.addView(tvComment);
        }
    }


    /**
     * Appends name as a grey span without underline, and appends nothing for an empty name.
     * updateDrawState calls super first, which applies the default link color and underline, and
     * then overrides both.
     */
    public final void appendClickableName(String name, String userId, SpannableStringBuilder mSpan) {
        if (TextUtils.isEmpty(name)){
            return;
        }
        if (!TextUtils.isEmpty(name)) {
            SpannableString mNickNameSpan = new SpannableString(name);
            int color = ContextCompat.getColor(mContext, R.color.black_999999);
            mNickNameSpan.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                }
            }, 0, mNickNameSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mSpan.append(mNickNameSpan);
        }
    }
}
