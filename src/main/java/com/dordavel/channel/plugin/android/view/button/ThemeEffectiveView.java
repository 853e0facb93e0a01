package com.dordavel.channel.plugin.android.view.button;

/** A view that takes the channel's theme colours when they change. */
public interface ThemeEffectiveView {
    /**
     * Both colours arrive together on every change, never one alone.
     */
    void onThemeChange(int primaryColor, int textColor);
}
