/*
 * Receives the input's text each time the chat input's state changes.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.view;

public interface ChatInputStateChangedListener {
    void onChatInputStateChanged(String text);
}
