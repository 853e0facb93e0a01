package io.channel.plugin.android.base.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding

import com.dordavel.channel.plugin.android.bind.Binder

import io.channel.plugin.android.enumerate.BindingLifecycle

/**
 * Frame layout that inflates its binding into itself on construction and owns the binders bound
 * to it. Children added after the binding (from XML content inside the view's tag) go through
 * onChildViewAdd.
 */
abstract class BaseView<T : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * VIEW unbinds this view's binders on every detach; ACTIVITY keeps them until the host
     * activity is finishing.
     */
    open val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.ACTIVITY

    /**
     * Must stay declared above binding. Initializers run in order, so a declaration below would
     * reset the flag to false.
     */
    private var bindingReady = false

    /**
     * Runs in BaseView's constructor, before subclass fields exist. Children added while inflating
     * go straight in, as the flag is still false.
     */
    val binding: T = initBinding().also { bindingReady = true }

    abstract fun initBinding(): T

    /**
     * Receives a child added once the binding is in place; by default it goes into this view.
     */
    open fun onChildViewAdd(child: View, params: ViewGroup.LayoutParams) {
        // Index -1 appends at the end.
        super.addView(child, -1, params)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (bindingReady) {
            onChildViewAdd(child, params)
        } else {
            super.addView(child, index, params)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Under ACTIVITY, a detach while the activity lives keeps the binders. A context that is
        // not an Activity never unbinds here.
        if (bindingLifecycle == BindingLifecycle.VIEW || (context as? Activity)?.isFinishing == true) {
            Binder.unbindAll(this)
        }
    }
}
