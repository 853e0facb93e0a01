/*
 * Receives each change of a typing state as a single boolean.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener;

public interface TypingListener {
    void onTypingStateChange(boolean typing);
}
