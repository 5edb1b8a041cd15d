/*
 * Callbacks for the avatar and album screen: heardSuccess receives an uploaded picture's URL, and
 * showPhoto receives the album as an MPhotoList.
 */
package app.nearby.view;

import com.dalretec.modellib.data.model.MPhotoList;

/**
 * The avatar and album screen.
 */
public interface AvatarPhotoView {

    void heardSuccess(String url);

    void heardError(String msg);

    void showPhoto(MPhotoList photoList);

    void managePhotoError(String msg);
}
