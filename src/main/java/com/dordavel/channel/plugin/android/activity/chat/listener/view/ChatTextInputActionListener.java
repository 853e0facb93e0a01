/*
 * Clicks of the chat text input: attach, and send with the typed text.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.view;

public interface ChatTextInputActionListener {
    void onAttachmentButtonClick();

    void onSendClick(String text);
}
