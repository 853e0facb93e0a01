package io.channel.plugin.android.base.presenter

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.Binder

import io.channel.plugin.android.base.contract.BasePresenterContract

/**
 * Presenter that owns the binders bound to it, one per BindAction slot plus any number of unkeyed
 * ones.
 */
abstract class BasePresenter : BasePresenterContract {

    fun isRunning(action: BindAction): Boolean = Binder.isRunning(this, action)

    fun unbind(action: BindAction) {
        Binder.unbind(this, action)
    }

    fun unbindAll() {
        Binder.unbindAll(this)
    }

    /**
     * An override that skips super leaves this presenter's binders bound.
     */
    override fun release() {
        unbindAll()
    }
}
