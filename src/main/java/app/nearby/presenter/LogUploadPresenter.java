/*
 * Finds log files in a directory and uploads a batch of them for a LogUploadView. scanLogFiles
 * lists the plain files in a directory and hands them to the view. uploadLogFiles takes such an
 * array, turns at most five entries into multipart parts with createLogPart and posts them through
 * UserApi.nimLogUpload.
 */
package app.nearby.presenter;

import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.UserApi;
import com.dalretec.modellib.net.resp.BaseResp;
import com.dalretec.modellib.net.resp.BaseRespObserver;
import com.dalretec.modellib.net.resp.VoidObject;

import app.nearby.view.LogUploadView;
import base.mvp.MvpPresenter;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LogUploadPresenter extends MvpPresenter<LogUploadView> {

    public void scanLogFiles(String path) {
        File[] files = new File[0];
        File dir = new File(path);
        if (dir.exists()) {
            files = dir.listFiles();
        }

        // listFiles returns null when the path is not a directory or cannot be read, and that case
        // is handled like an empty directory. Because the array starts empty, a missing directory
        // also ends here.
        if (files == null || files.length == 0) {
            mView.showNoFiles();
            return;
        }

        List<File> tempFileList = new ArrayList<>();
        for (File file : files) {
            if (!file.isDirectory()) {
                tempFileList.add(file);
            }
        }
        // If the directory holds only subdirectories, showFiles gets an empty array.
        files = tempFileList.toArray(new File[0]);
        mView.showFiles(files);
    }

    public void uploadLogFiles(File[] files) {
        List<MultipartBody.Part> vPart = new ArrayList<>();
        // At most five files are sent, as err_log1 .. err_log5.
        for (int i = 0, cnt = 0, num = files.length; i < num && cnt < 5; i++) {
            vPart.add(createLogPart(String.format("err_log%s", cnt + 1), files[i].getAbsolutePath()));
            cnt++;
        }
        // The array is sized to the list, so toArray fills it in place. With an empty input the
        // request is still made, with no parts.
        MultipartBody.Part[] parts = new MultipartBody.Part[vPart.size()];
        // Its Disposable is passed to addSubscribe.
        ApiGenerator.createApi(UserApi.class).nimLogUpload(vPart.toArray(parts))
                .subscribe(new BaseRespObserver<BaseResp<VoidObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResp<VoidObject> respBody) {
                        mView.showUploadSuccess();
                    }

                    @Override
                    public void onError(String message) {
                        mView.onTipMsg(message);
                    }
                });
    }

    /**
     * Wraps the file as an application/octet-stream body under the form field key and keeps the
     * file's own name. For key err_log2 and path /logs/a.txt, the part is named err_log2 with file
     * name a.txt.
     */
    public final MultipartBody.Part createLogPart(String key, String path) {
        File file = new File(path);
        RequestBody logBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return MultipartBody.Part.createFormData(key, file.getName(), logBody);
    }
}
