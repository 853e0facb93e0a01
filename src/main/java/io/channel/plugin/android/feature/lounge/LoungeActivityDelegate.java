/*
 * Callback interface through which lounge screens ask the implementer to switch tabs, show or hide
 * the tab bar from a load state, open an existing or new chat with a transition, or close, and
 * which also receives global navigation button clicks.
 */
package io.channel.plugin.android.feature.lounge;

import com.dordavel.channel.plugin.android.activity.base.navigation.OnGlobalNavigationButtonClickListener;
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType;
import com.dordavel.channel.plugin.android.enumerate.Transition;

import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType;
import io.channel.plugin.android.view.loadingbox.model.LoadState;

public interface LoungeActivityDelegate extends OnGlobalNavigationButtonClickListener {
    String getPage();
    void switchTab(LoungeScreenType tab);
    /**
     * The wildcard lets a load state of any result type drive visibility.
     */
    void setNavigationTabVisibility(LoadState<?> loadState);
    void startChat(ChatContentType type, String chatId, Transition transition);
    void startNewChat(Transition transition);
    void onCloseButtonClick();
}
