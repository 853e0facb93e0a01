package com.dordavel.channel.plugin.android.activity.base.navigation;

/**
 * Receives the clicks on the buttons of a GlobalNavigation bar.
 */
public interface OnGlobalNavigationButtonClickListener {
    /**
     * Called when EXIT is clicked, only if a listener is set.
     */
    void onCloseButtonClick();
}
