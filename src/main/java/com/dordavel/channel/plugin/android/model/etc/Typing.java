package com.dordavel.channel.plugin.android.model.etc;

/**
 * A typing signal of the user in a chat: action "start" or "stop".
 */
public class Typing {
    private final String action;
    private final String chatId;

    private Typing(String action, String chatId) {
        this.action = action;
        this.chatId = chatId;
    }

    /**
     * The action is not checked here; pass "start" or "stop" as the class comment says.
     */
    public static Typing create(String action, String chatId) {
        return new Typing(action, chatId);
    }

    public String getAction() {
        return action;
    }

    public String getChatId() {
        return chatId;
    }
}
