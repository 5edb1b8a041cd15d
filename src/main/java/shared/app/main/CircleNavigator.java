/*
 * Starts the circle screens and related pages. Each method builds an explicit or ACTION_VIEW
 * intent, puts the ids and fields the target screen reads as extras under fixed keys, and starts
 * it from the given activity, fragment or context. The WeChat method first shows a dialog whose
 * pay button goes through openWebPage. The post screen is the only one started for a result, using
 * REQUEST_POST_DETAIL.
 */
package shared.app.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.sl.yehua.module.circle.CircleDetailActivity;
import com.sl.yehua.module.circle.CircleNopayActivity;
import com.sl.yehua.module.circle.CirclePostDetailActivity;
import com.sl.yehua.module.circle.CircleSearchActivity;
import com.sl.yehua.module.circle.CreateCircleActivity;
import com.sl.yehua.module.circle.DSCircleActivity;
import com.sl.yehua.module.circle.UpdateCircleActivity;
import com.sl.yehua.module.circle.tzActivity;
import com.sl.yehua.ui.activity.UserProfileActivity;

/**
 * Where the circle screens lead.
 */
public class CircleNavigator {
    /**
     * Request code for startCircleDetail; the fragment's onActivityResult must compare against
     * this value to pick up the post screen's result.
     */
    public static final int REQUEST_POST_DETAIL = 1001;

    public static void openMine(Activity activity) {
        activity.startActivity(new Intent(activity, tzActivity.class));
    }

    public static void openSearch(Activity activity) {
        activity.startActivity(new Intent(activity, CircleSearchActivity.class));
    }

    public static void openCircleCreate(Activity activity) {
        activity.startActivity(new Intent(activity, CreateCircleActivity.class));
    }

    /**
     * The owner's edit screen of a circle; isMoneyTitle is the label of its type.
     */
    public static void openEdit(Activity activity, String introduction, String description, String id, String avatar,
                                String money, String isMoneyTitle, String pictures) {
        // The extra keys differ from the parameter names: description goes in as "name", avatar as
        // "head", pictures as "bg_img" and isMoneyTitle as "fftype". UpdateCircleActivity must
        // read these keys.
        activity.startActivity(new Intent(activity, UpdateCircleActivity.class).putExtra("circle_id", id)
                .putExtra("head", avatar).putExtra("money", money).putExtra("fftype", isMoneyTitle)
                .putExtra("name", description).putExtra("bg_img", pictures).putExtra("introduction", introduction));
    }

    /**
     * The tip ranking of a circle; userid is its owner.
     */
    public static void openDynamic(Activity activity, String circleId, String userid) {
        activity.startActivity(new Intent(activity, DSCircleActivity.class).putExtra("circle_id", circleId).putExtra("userid", userid));
    }

    /**
     * A web page, in the system's browser (which shows the page's own title).
     */
    public static void openWebPage(Context context, String url, String title, boolean showTitle) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * A circle the user is in.
     */
    public static void openCircleDetail(Activity activity, String circleId) {
        activity.startActivity(new Intent(activity, CircleDetailActivity.class).putExtra("circle_id", circleId));
    }

    /**
     * A circle of the user's own list; from says which list.
     */
    public static void openCircle(Activity activity, int from, String circleId) {
        // Opens the same screen as openCircleDetail, plus an int "from" extra that tells which of
        // the user's lists led here.
        activity.startActivity(new Intent(activity, CircleDetailActivity.class)
                .putExtra("circle_id", circleId).putExtra("from", from));
    }

    /**
     * A circle the user is not in.
     */
    public static void openCircleNopay(Activity activity, String circleId) {
        activity.startActivity(new Intent(activity, CircleNopayActivity.class).putExtra("circle_id", circleId));
    }

    public static void openUserProfile(Activity activity, String userId) {
        activity.startActivity(new Intent(activity, UserProfileActivity.class).putExtra("userid", userId));
    }

    /**
     * A post, for a result: the post as JSON in "data", and from_tag handed back.
     */
    public static void startCircleDetail(Fragment fragment, String postJson, int fromTag) {
        // Started from the fragment, not from its activity, so the result comes back to this
        // fragment's onActivityResult.
        fragment.startActivityForResult(new Intent(fragment.getContext(), CirclePostDetailActivity.class)
                .putExtra("data", postJson).putExtra("from_tag", fromTag), REQUEST_POST_DETAIL);
    }

    /**
     * The owner's WeChat: the number when the user may see it, else the offer to buy it at price.
     */
    public static void openWeChat(Activity activity, String avatar, String nickname, String wxNumber, String target,
                                  String isSeeWx, String price) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setTitle(nickname);
        // Only the exact string "1" counts as allowed; null or any other value takes the payment
        // path.
        if ("1".equals(isSeeWx)) {
            dialog.setMessage("微信号：" + wxNumber).setPositiveButton(android.R.string.ok, null);
        } else {
            // The pay button opens target as a web page. The dialog closes on either button, as
            // AlertDialog buttons dismiss it by default.
            dialog.setMessage("查看微信号需 ¥" + price)
                    .setPositiveButton("去支付", (d, which) -> openWebPage(activity, target, null, true))
                    .setNegativeButton(android.R.string.cancel, null);
        }
        dialog.show();
    }

    /**
     * The VIP offer, a web page.
     */
    public static void openVip(Activity activity, String target, String price) {
        openWebPage(activity, target, null, true);
    }

    /**
     * A video, in the system's player.
     */
    public static void playVideo(Context context, String url) {
        // setDataAndType sets both together. Calling setData and then setType would clear the
        // data, since each of them resets the other.
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*"));
    }
}
