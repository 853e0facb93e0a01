package io.channel.plugin.android.base.contract

/**
 * What every presenter offers its view: releasing everything it has bound.
 */
interface BasePresenterContract {
    /**
     * BasePresenter implements this as unbinding everything keyed by itself.
     */
    fun release()
}
