/*
 * Actions of the input block shown for a closed chat; ChatActivity implements both.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.view;

import com.dordavel.channel.plugin.android.enumerate.Transition;

public interface ChatInputBlockActionListener {
    void startNewChat(int resultCode, Transition transition);

    void startMarketingSupportBot();
}
