/*
 * Keeps two fixed registries of response model classes and reports which registry a given class
 * belongs to. A static initializer fills both lists once, when the class is first initialized, so
 * any call to either lookup method already sees every entry. The lookups test exact Class equality
 * with List.contains, so a subclass of a listed type, an unlisted type or null gets false. No
 * class is added to both lists, so at most one lookup answers true for a given class, and a class
 * in neither list gets false from both.
 */
package com.dalretec.modellib.net.resp;

import com.dalretec.modellib.data.model.AvCallEndResult;
import com.dalretec.modellib.data.model.ChargePopInfo;
import com.dalretec.modellib.data.model.ChargeShop;
import com.dalretec.modellib.data.model.CircleInfo;
import com.dalretec.modellib.data.model.DsModel;
import com.dalretec.modellib.data.model.ErrorDialogInfo;
import com.dalretec.modellib.data.model.FastCheckResult;
import com.dalretec.modellib.data.model.FastTextBean;
import com.dalretec.modellib.data.model.FastVideoStartInfo;
import com.dalretec.modellib.data.model.GreetHelloResult;
import com.dalretec.modellib.data.model.GreetResult;
import com.dalretec.modellib.data.model.HomeTopRes;
import com.dalretec.modellib.data.model.InitConfig_Upgrade;
import com.dalretec.modellib.data.model.MPhotoList;
import com.dalretec.modellib.data.model.MyAccount;
import com.dalretec.modellib.data.model.NoticeTask;
import com.dalretec.modellib.data.model.Order;
import com.dalretec.modellib.data.model.QuickListResult;
import com.dalretec.modellib.data.model.RandomBoxPrizeResult;
import com.dalretec.modellib.data.model.RecentTopResult;
import com.dalretec.modellib.data.model.RedPacketDetailResult;
import com.dalretec.modellib.data.model.SearchResult;
import com.dalretec.modellib.data.model.SystemSettings;
import com.dalretec.modellib.data.model.TopicMoreInfo;
import com.dalretec.modellib.data.model.UserExtInfo;
import com.dalretec.modellib.data.model.UserManagerMenuInfo;
import com.dalretec.modellib.data.model.VipBuyNoInfo;
import com.dalretec.modellib.data.model.WeStatusEntity;
import com.dalretec.modellib.data.model.avclub.ClubInviteOptionInfo;
import com.dalretec.modellib.data.model.avclub.ClubNoticeInfo;
import com.dalretec.modellib.data.model.avclub.ClubSessionData;
import com.dalretec.modellib.data.model.club.ClubApplyResult;
import com.dalretec.modellib.data.model.club.ClubCreateInfo;
import com.dalretec.modellib.data.model.club.ClubInfo;
import com.dalretec.modellib.data.model.club.ClubInitInfo;
import com.dalretec.modellib.data.model.club.ClubInviteDetailInfo;
import com.dalretec.modellib.data.model.club.ClubLinkResult;
import com.dalretec.modellib.data.model.club.ClubLiveMenuInfo;
import com.dalretec.modellib.data.model.club.ClubSendMsgResult;
import com.dalretec.modellib.data.model.dynamic.BlogNewFocusInfo;
import com.dalretec.modellib.data.model.live.LiveAnchorEndResult;
import com.dalretec.modellib.data.model.live.LiveAudienceEndResult;
import com.dalretec.modellib.data.model.live.LiveInitResult;
import com.dalretec.modellib.data.model.live.LiveListResult;
import com.dalretec.modellib.data.model.live.LiveOnlineResult;
import com.dalretec.modellib.data.model.live.LiveRankResult;
import com.dalretec.modellib.data.model.live.LiveRoomResult;
import com.dalretec.modellib.data.model.live.StartLiveResult;
import com.dalretec.modellib.data.model.msg.RandomBoxCheckInfo;
import com.dalretec.modellib.data.model.msg.SendMsgResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 响应类的解析方式登记：classList 中的类不按 data 字段单独解析，
 * onlyDataKeyClassList 中的类只按 data 字段解析
 */
public class RespClassHelper {

    /**
     * The list is public and mutable: final fixes only the reference, so code elsewhere can add or
     * remove entries and change what the lookups return.
     */
    public final static List<Class> classList = new ArrayList<>();
    /**
     * isOnlyDataKeyClass checks this list. It holds 28 classes once the initializer ends, and none
     * of them is shared with classList.
     */
    public final static List<Class> onlyDataKeyClassList = new ArrayList<>();

    static {

        // classList ends up with 22 entries, beginning with the search and live-stream results.
        classList.add(SearchResult.class);
        classList.add(RecentTopResult.class);   // 获取关注和最近访问头像
        classList.add(LiveListResult.class);
        classList.add(LiveInitResult.class);    // 开启直播结果
        classList.add(StartLiveResult.class);   // 主播开启直播结果
        classList.add(LiveRoomResult.class);    //直播房间信息
        classList.add(LiveAnchorEndResult.class);//主播结束直播返回信息
        classList.add(LiveAudienceEndResult.class);//观众离开直播间的返回信息
        classList.add(LiveRankResult.class);
        classList.add(LiveOnlineResult.class);  // 直播房间在线人员

        // ChargeShop and QuickListResult are the payloads of PayApi.shop and PayApi.quickList.
        classList.add(ChargeShop.class);
        classList.add(QuickListResult.class);   // 筛选

        classList.add(SendMsgResult.class);     //发消息
        classList.add(ErrorDialogInfo.class);

        classList.add(MPhotoList.class);

        classList.add(UserManagerMenuInfo.class);   // 左滑菜单

        // AvCallEndResult is the payload of VideoApi.sessionEnd, so that response type answers
        // true to isNotOnlyDataKeyClass.
        classList.add(AvCallEndResult.class);   // av 结束信息

        classList.add(UserExtInfo.class);       //二级个人信息
        classList.add(FastVideoStartInfo.class);    //视频或者语音匹配信息

        // ChargePopInfo is the payload that PayApi.getChargePop returns.
        classList.add(ChargePopInfo.class);         // 充值界面弹窗配置信息

        classList.add(GreetHelloResult.class);      //群发信息

        classList.add(NoticeTask.class);         // 充值跑马灯

        // From here on, every class goes to onlyDataKeyClassList.
        onlyDataKeyClassList.add(TopicMoreInfo.class);
        onlyDataKeyClassList.add(FastCheckResult.class);
        onlyDataKeyClassList.add(FastTextBean.class);

        //  avClub
        onlyDataKeyClassList.add(ClubInviteOptionInfo.class);
        onlyDataKeyClassList.add(ClubSessionData.class);
        onlyDataKeyClassList.add(ClubApplyResult.class);
        onlyDataKeyClassList.add(ClubSendMsgResult.class);
        onlyDataKeyClassList.add(ClubInviteDetailInfo.class);
        onlyDataKeyClassList.add(ClubInitInfo.class);
        onlyDataKeyClassList.add(ClubLiveMenuInfo.class);
        onlyDataKeyClassList.add(ClubCreateInfo.class);
        onlyDataKeyClassList.add(ClubInfo.class);
        onlyDataKeyClassList.add(ClubLinkResult.class);

        onlyDataKeyClassList.add(RandomBoxCheckInfo.class);
        // 群发
        onlyDataKeyClassList.add(GreetResult.class);
        // pay
        onlyDataKeyClassList.add(MyAccount.class);
        // service
        onlyDataKeyClassList.add(RedPacketDetailResult.class);  // 红包详情
        onlyDataKeyClassList.add(InitConfig_Upgrade.class);     // 获取配置
        // Order, together with MyAccount just above, covers the PayApi.order and PayApi.myaccount
        // payloads.
        onlyDataKeyClassList.add(Order.class);
        onlyDataKeyClassList.add(SystemSettings.class);

        onlyDataKeyClassList.add(BlogNewFocusInfo.class);
        onlyDataKeyClassList.add(ClubNoticeInfo.class);

        onlyDataKeyClassList.add(RandomBoxPrizeResult.class);
        // VipBuyNoInfo is the PayApi.getVipBuyNoInfo payload.
        onlyDataKeyClassList.add(VipBuyNoInfo.class);   // 权贵弹窗

        onlyDataKeyClassList.add(WeStatusEntity.class);//微信状态

        onlyDataKeyClassList.add(HomeTopRes.class);//首页推荐明星列表

        onlyDataKeyClassList.add(CircleInfo.class);
        // The order of entries does not matter, because the lookups only test membership. For the
        // same reason, adding a class twice would change no answer.
        onlyDataKeyClassList.add(DsModel.class);
    }

    /**
     * Returns true only for classes in classList, so it is not the negation of isOnlyDataKeyClass.
     * ChargeShop gives true and Order gives false, while ChargeAdEntity, which is in neither list,
     * also gives false. The check is a linear scan over 22 entries.
     */
    public static boolean isNotOnlyDataKeyClass(Class clazz) {
        return classList.contains(clazz);
    }

    /**
     * Returns true only for members of onlyDataKeyClassList, so MyAccount gives true and
     * ChargeShop gives false. An unregistered type such as ChargeAdEntity also gets false here, so
     * a caller that needs to tell all three cases apart must ask both methods.
     */
    public static boolean isOnlyDataKeyClass(Class clazz) {
        return onlyDataKeyClassList.contains(clazz);
    }

}
