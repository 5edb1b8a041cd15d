/*
 * Callbacks for the nearby home page, one for each result it shows: popups, greetings, config,
 * leave recommendations, a match and the user.
 */
package app.nearby.view;

import com.dalretec.modellib.data.model.ErrorDialogInfo;
import com.dalretec.modellib.data.model.GreetResult;
import com.dalretec.modellib.data.model.InitConfig;
import com.dalretec.modellib.data.model.LeaveRecommendInfo;
import com.dalretec.modellib.data.model.PipeiResult;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.WebAdInfo;
import com.dalretec.modellib.data.model.WebMessageAdInfo;

import java.util.List;

/**
 * The nearby home page.
 */
public interface NearbyHomeView {

    void showAdPopup(WebAdInfo ad);

    void showMessagePopup(WebMessageAdInfo ad);

    /**
     * Takes three results at once, of the types that NearbyBiz.getGreetList, getAvatarState and
     * getAdPopup return, so the caller must combine them before calling.
     */
    void showGreet(GreetResult greet, ErrorDialogInfo avatarState, WebAdInfo ad);

    void showInitConfig(InitConfig config);

    void showLeaveRecommend(List<LeaveRecommendInfo> list);

    void showLeaveRecommendError();

    void showPipei(PipeiResult result);

    void showUserInfo(UserInfo user);

    void onTipMsg(String msg);
}
