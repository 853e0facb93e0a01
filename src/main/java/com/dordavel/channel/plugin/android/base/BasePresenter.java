package com.dordavel.channel.plugin.android.base;

import io.channel.plugin.android.base.contract.BasePresenterContract;

/** A presenter of the older screens: the screen calls init() once it is set up, and release() when it goes. */
public interface BasePresenter extends BasePresenterContract {
    /**
     * Paired with release(); the screen calls it once, after set-up.
     */
    void init();
}
