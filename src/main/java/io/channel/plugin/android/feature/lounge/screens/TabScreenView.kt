/*
 * Base for lounge tab screens that keep their binding for the view's lifetime and release their
 * presenter when detached.
 */
package io.channel.plugin.android.feature.lounge.screens

import android.content.Context

import androidx.viewbinding.ViewBinding

import io.channel.plugin.android.base.contract.BasePresenterContract
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle

internal abstract class TabScreenView<T : ViewBinding>(context: Context) : BaseView<T>(context) {
    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    abstract val presenter: BasePresenterContract

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs after the superclass handles the detach, and each detach of the view releases its
        // presenter.
        presenter.release()
    }
}
