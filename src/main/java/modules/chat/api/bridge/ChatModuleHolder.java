/*
 * Static slot for the ChatModule: getInstance returns null until register runs, and a later
 * register replaces the earlier module.
 */
package modules.chat.api.bridge;

/**
 * Holds the chat the application registered; null before that.
 */
public class ChatModuleHolder {
    private static ChatModule chatModule;

    public static void register(ChatModule module) {
        chatModule = module;
    }

    public static ChatModule getInstance() {
        return chatModule;
    }
}
