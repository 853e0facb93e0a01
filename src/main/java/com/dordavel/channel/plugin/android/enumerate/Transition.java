package com.dordavel.channel.plugin.android.enumerate;

import com.dordavel.channel.plugin.android.R;

/**
 * How a screen comes in when opened and goes out when it finishes; NONE shows it at once.
 */
public enum Transition {
    /**
     * Zero is no resource id, which Android's transition calls read as no animation.
     */
    NONE(0, 0),
    /**
     * Each pair is the enter and exit animation for one direction.
     */
    SLIDE_FROM_RIGHT(R.anim.ch_plugin_slide_in_right, R.anim.ch_plugin_slide_out_right),
    SLIDE_FROM_BOTTOM(R.anim.ch_plugin_slide_in_bottom, R.anim.ch_plugin_slide_out_bottom);

    private final int enterAnimation;
    private final int exitAnimation;

    Transition(int enterAnimation, int exitAnimation) {
        this.enterAnimation = enterAnimation;
        this.exitAnimation = exitAnimation;
    }

    public int getEnterAnimation() {
        return enterAnimation;
    }

    public int getExitAnimation() {
        return exitAnimation;
    }
}
