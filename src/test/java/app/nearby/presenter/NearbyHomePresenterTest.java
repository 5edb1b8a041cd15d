/*
 * Checks each loader of the home presenter against the stub backend: the value it passes to the
 * view and, for config and user info, the copy it leaves in DbCacheManager. The last test stops
 * the backend to see how each load reports a failure.
 */
package app.nearby.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalretec.modellib.data.db.DbCacheManager;
import com.dalretec.modellib.data.model.ErrorDialogInfo;
import com.dalretec.modellib.data.model.GreetResult;
import com.dalretec.modellib.data.model.InitConfig;
import com.dalretec.modellib.data.model.LeaveRecommendInfo;
import com.dalretec.modellib.data.model.PipeiResult;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.WebAdInfo;
import com.dalretec.modellib.data.model.WebMessageAdInfo;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nearby.view.NearbyHomeView;
import testsupport.Backend;
import testsupport.Recorder;

@RunWith(RobolectricTestRunner.class)
public class NearbyHomePresenterTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh recorder and presenter.
     */
    private final Recorder<NearbyHomeView> view = new Recorder<>(NearbyHomeView.class);
    private final NearbyHomePresenter presenter = new NearbyHomePresenter(view.view);

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void popupsShowTheConfiguredAds() {
        presenter.loadAdPopup();
        assertEquals("https://ad.service.example/1", view.<WebAdInfo>await("showAdPopup").target);
        view.calls.clear();
        presenter.loadAdPopupFree();
        assertEquals("https://ad.service.example/free", view.<WebAdInfo>await("showAdPopup").target);
        presenter.loadMessagePopup();
        assertEquals("新消息活动", view.<WebMessageAdInfo>await("showMessagePopup").title);
    }

    @Test
    public void greetDataComesTogether() {
        presenter.loadGreetData();
        GreetResult greet = view.await("showGreet");
        assertEquals(2, greet.list.size());
        // A single showGreet call carries the greet list, an error dialog and an ad; the last two
        // are read from its second and third arguments.
        assertEquals("上传头像", ((ErrorDialogInfo) view.args("showGreet")[1]).title);
        assertEquals("ad1", ((WebAdInfo) view.args("showGreet")[2]).id);
    }

    @Test
    public void configRecommendPipeiAndUser() {
        presenter.loadInitConfig();
        InitConfig config = view.await("showInitConfig");
        assertEquals("hot", config.circletab.get(1).name);
        // The config is also cached, so the first tab of the cached copy is checked along with the
        // delivered one.
        assertEquals("最新", DbCacheManager.getInstance().getInitConfig().circletab.get(0).title);

        presenter.loadLeaveRecommend();
        assertEquals(2, view.<List<LeaveRecommendInfo>>await("showLeaveRecommend").size());
        presenter.loadPipei();
        assertEquals("10002", view.<PipeiResult>await("showPipei").userid);

        presenter.loadMyUserInfo("10001");
        assertEquals("小夏", view.<UserInfo>await("showUserInfo").nickname);
        // Loading the user also caches it in DbCacheManager.
        assertEquals("小夏", DbCacheManager.getInstance().getUserInfo().nickname);
    }

    @Test
    public void unreachableServer() {
        Backend.stop();
        // With no server, each load fails in its own way: leave recommend calls its error method,
        // the ad popup shows a tip, and greet data still calls showGreet, with a null first
        // argument.
        presenter.loadLeaveRecommend();
        view.await("showLeaveRecommendError");
        presenter.loadAdPopup();
        view.await("onTipMsg");
        presenter.loadGreetData();
        assertNull(view.await("showGreet"));
    }
}
