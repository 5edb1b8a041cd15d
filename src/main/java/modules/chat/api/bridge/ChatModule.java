/*
 * Contract for opening a chat with a target from an activity; an implementation is registered with
 * ChatModuleHolder.
 */
package modules.chat.api.bridge;

import android.app.Activity;

/**
 * Opens a chat; the application registers the one it has with ChatModuleHolder.
 */
public interface ChatModule {

    void startChat(Activity activity, String target);
}
