/*
 * Callbacks for the mine page: the user's counts and the menu entries.
 */
package app.nearby.view;

import com.dalretec.modellib.data.model.MineMenuEntity;
import com.dalretec.modellib.data.model.UserExtInfo;

/**
 * The "mine" page.
 */
public interface MineView {

    void showUserExt(UserExtInfo info);

    void showMenu(MineMenuEntity menu);
}
