/*
 * Drives the circle presenters against a stub backend and checks both the calls they make on a
 * recording view and the state the stub keeps. Each test builds a Recorder for a view interface,
 * passes its view to a presenter and waits on a named view method. The value returned is the
 * call's first argument. The last test replaces the stub with a local server that answers every
 * path with a null data field.
 */
package app.nearby.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalretec.modellib.data.model.CircleItem;
import com.dalretec.modellib.data.model.CircleModel;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nearby.view.CircleItemView;
import app.nearby.view.CircleListView;
import app.nearby.view.CirclePostView;
import stubserver.StubServer;
import testsupport.Backend;
import testsupport.Recorder;

@RunWith(RobolectricTestRunner.class)
public class CirclePresentersTest {
    /**
     * Kept so tests can read the stub's stored collections after a request, such as the circles
     * left after a delete.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @Test
    public void feedSearchesAndPages() {
        Recorder<CircleListView> view = new Recorder<>(CircleListView.class);
        CircleFeedPresenter presenter = new CircleFeedPresenter(view.view);
        presenter.loadCircleList("猫咪", "", 0);
        List<CircleModel> found = view.await("showCircleList");
        assertEquals("猫咪日常", found.get(0).description);
        // Earlier calls are dropped so that the next await waits for the second list, not the
        // first.
        view.calls.clear();
        presenter.loadCircleList("", "", 40);
        // An empty keyword with offset 40 asks for a later page, and the stub data has five
        // circles there.
        assertEquals(5, view.<List<CircleModel>>await("showCircleList").size());
    }

    @Test
    public void listByTypeAndDeleteOwnCircleOnly() {
        Recorder<CircleListView> view = new Recorder<>(CircleListView.class);
        CircleListPresenter presenter = new CircleListPresenter(view.view);
        presenter.loadCircleList("create", 0);
        List<CircleModel> mine = view.await("showCircleList");
        assertEquals(2, mine.size());
        assertEquals("1", mine.get(0).is_join);
        // A circle that is not in the created list is refused with a tip message instead of being
        // deleted.
        presenter.deleteCircle("20002");
        assertEquals("只能删除自己创建的圈子", view.await("onTipMsg"));
        presenter.deleteCircle(mine.get(0).id);
        view.await("showDelete");
        for (JsonElement circle : server.state("circles")) {
            assertFalse(circle.getAsJsonObject().get("id").getAsString().equals(mine.get(0).id));
        }
    }

    @Test
    public void postsPraiseOnceAndDelete() {
        Recorder<CircleItemView> view = new Recorder<>(CircleItemView.class);
        CircleItemPresenter presenter = new CircleItemPresenter(view.view);
        presenter.loadCircleList("20001", "new", 0);
        List<CircleItem> posts = view.await("showCircleList");
        CircleItem post = posts.get(0);
        assertEquals("0", post.praised);
        // The second argument is a list position, and showPraise reports it back.
        presenter.praiseCircle(post.post_id, 3);
        assertEquals(3, (int) view.<Integer>await("showPraise"));
        view.calls.clear();
        // A repeat praise must not call showPraise again, and the reload must show the count
        // raised by exactly one, which proves the second praise was not counted.
        presenter.praiseCircle(post.post_id, 3);
        presenter.loadCircleList("20001", "new", 0);
        CircleItem again = view.<List<CircleItem>>await("showCircleList").get(0);
        assertFalse(view.calls.contains("showPraise"));
        assertEquals(post.sum_praised + 1, again.sum_praised);

        // Posts by user 10001 can be deleted through this presenter; any other user's post yields
        // the tip message.
        CircleItem own = posts.stream().filter(p -> p.userid.equals("10001")).findFirst().get();
        presenter.deleteCircle(own.post_id);
        view.await("showDelete");
        presenter.deleteCircle(posts.stream().filter(p -> !p.userid.equals("10001")).findFirst().get().post_id);
        assertEquals("只能删除自己的帖子", view.await("onTipMsg"));
    }

    @Test
    public void commentReachesThePost() {
        Recorder<CirclePostView> view = new Recorder<>(CirclePostView.class);
        CirclePostPresenter presenter = new CirclePostPresenter(view.view);
        presenter.addCircleComment("30001", "好看", "10001");
        view.await("showComment");
        // The comment is checked in the stub's first stored post, which must hold both the text
        // and the user id that were sent.
        String comments = server.state("posts").get(0).getAsJsonObject().get("comments").toString();
        assertTrue(comments, comments.contains("好看") && comments.contains("10001"));
        // An empty text is refused with a tip message.
        presenter.addCircleComment("30001", "", "10001");
        assertEquals("评论内容不能为空", view.await("onTipMsg"));
    }

    @Test
    public void nullListIsNotShown() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            byte[] body = "{\"code\":0,\"data\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        // The api.url property points the presenter at this server instead of the stub.
        System.setProperty("api.url", "http://127.0.0.1:" + empty.getAddress().getPort());
        Recorder<CircleListView> view = new Recorder<>(CircleListView.class);
        new CircleListPresenter(view.view).loadCircleList("all", 0);
        view.await("showCircleListError");
        // A successful response whose data is null must end in the error callback and never in
        // showCircleList.
        assertFalse(view.calls.contains("showCircleList"));
        empty.stop(0);
    }
}
