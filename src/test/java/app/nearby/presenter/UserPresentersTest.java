/*
 * Checks the user-side presenters by giving each one a Recorder's proxy view and waiting on the
 * view calls it makes after it talks to the backend. setUp starts a fresh backend before every
 * test, and the test that stops the backend relies on this so the next test still gets a running
 * server. Uploads read small files made in a JUnit TemporaryFolder, and the server's fileNames and
 * state show what actually arrived.
 */
package app.nearby.presenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalretec.modellib.data.model.MPhotoList;
import com.dalretec.modellib.data.model.MineMenuEntity;
import com.dalretec.modellib.data.model.UserExtInfo;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nearby.view.AvatarPhotoView;
import app.nearby.view.ClubNoticeView;
import app.nearby.view.LogUploadView;
import app.nearby.view.MineView;
import stubserver.StubServer;
import testsupport.Backend;
import testsupport.Recorder;

@RunWith(RobolectricTestRunner.class)
public class UserPresentersTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @Test
    public void mineShowsExtAndMenu() {
        Recorder<MineView> view = new Recorder<>(MineView.class);
        MinePresenter presenter = new MinePresenter(view.view);
        presenter.loadMineMenu();
        // The value that await hands back for showMenu is the menu, and its first entry must carry
        // the circle title.
        assertEquals("我的圈子", view.<MineMenuEntity>await("showMenu").list.get(0).title);
        presenter.loadMyUserInfo("10001");
        UserExtInfo ext = view.await("showUserExt");
        assertEquals(2, ext.circle_count);
        assertTrue(ext.post_count > 0);
    }

    @Test
    public void avatarAndAlbumUploads() throws Exception {
        File picture = folder.newFile("head.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        Recorder<AvatarPhotoView> view = new Recorder<>(AvatarPhotoView.class);
        AvatarPhotoPresenter presenter = new AvatarPhotoPresenter();
        presenter.attachView(view.view);
        presenter.setHeard(picture.getPath());
        String url = view.await("heardSuccess");
        // Reading the reported URL back and comparing its bytes with the three written ones proves
        // the upload stored the file content, not just a name.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
        presenter.setPhoto(picture.getPath());
        assertEquals(1, view.<MPhotoList>await("showPhoto").data.size());
        // With the backend stopped, the same avatar upload can only fail, so the presenter must
        // report heardError; this step has to come after the successful calls above.
        Backend.stop();
        presenter.setHeard(picture.getPath());
        view.await("heardError");
    }

    @Test
    public void clubNoticeOwnAndRefused() {
        Recorder<ClubNoticeView> view = new Recorder<>(ClubNoticeView.class);
        ClubNoticePresenter presenter = new ClubNoticePresenter(view.view);
        // The first update succeeds and the first club in the server state records the new
        // content; the second, for club 40002, is refused and the refusal text reaches onTipMsg.
        presenter.updateClubNotice("40001", "新公告", "周六聚会", "1");
        view.await("showNoticeSuccess");
        assertEquals("周六聚会", server.state("clubs").get(0).getAsJsonObject().getAsJsonObject("notice").get("content").getAsString());
        presenter.updateClubNotice("40002", "新公告", "周六聚会", "2");
        assertEquals("只有会长可以修改公告", view.await("onTipMsg"));
    }

    @Test
    public void logScanAndUpload() throws Exception {
        Recorder<LogUploadView> view = new Recorder<>(LogUploadView.class);
        LogUploadPresenter presenter = new LogUploadPresenter();
        presenter.attachView(view.view);
        // A missing folder and an empty folder both end in showNoFiles, and the count of two calls
        // shows that nothing else was called.
        presenter.scanLogFiles(new File(folder.getRoot(), "none").getPath());
        presenter.scanLogFiles(folder.newFolder("empty").getPath());
        assertEquals(2, view.calls.size());
        assertTrue(view.calls.stream().allMatch("showNoFiles"::equals));

        File logs = folder.newFolder("logs");
        // A folder that holds only a subdirectory still reaches showFiles, but with an empty
        // array, so subdirectories are not offered as logs.
        new File(logs, "old").mkdir();
        presenter.scanLogFiles(logs.getPath());
        assertEquals(0, ((File[]) view.args("showFiles")[0]).length);
        for (int i = 0; i < 7; i++) {
            Files.write(new File(logs, "log" + i + ".txt").toPath(), ("line " + i).getBytes());
        }
        presenter.scanLogFiles(logs.getPath());
        File[] files = (File[]) view.args("showFiles")[0];
        assertEquals(7, files.length);
        // Of the seven files offered, the server ends up with five, and the name at index 4
        // contains err_log5-, so the upload sends at most five files under names of its own.
        presenter.uploadLogFiles(files);
        view.await("showUploadSuccess");
        assertEquals(5, server.fileNames().size());
        assertTrue(server.fileNames().get(4).contains("err_log5-"));
    }
}
