/*
 * Shows an error, progress or content container according to a LoadState. Its layout is inflated
 * into the box itself, and children passed to onChildViewAdd go to the error or progress slot when
 * their layout attribute says so, otherwise to content. setState toggles visibility, maps HTTP
 * failures to an error-view state and hands an idle value to a callback.
 */
package io.channel.plugin.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.LayoutRes

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginLayoutLoadingBoxBinding
import com.dordavel.channel.plugin.android.network.HttpStatus
import com.dordavel.channel.plugin.android.network.RetrofitException

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.view.base.ChannelThemedView
import io.channel.plugin.android.view.error.ChannelErrorView
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadState
import io.channel.plugin.android.view.loadingbox.model.LoadingState

@Suppress("UNCHECKED_CAST")
internal class ChLoadingBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChPluginLayoutLoadingBoxBinding>(context, attrs, defStyleAttr), ChannelThemedView {

    var onErrorRefreshClickListener: (() -> Unit)? = null

    private val inflater = LayoutInflater.from(context)

    /**
     * Only setState changes it; the initial LoadingState value does not touch any container's
     * visibility.
     */
    var state: LoadState<*> = LoadingState
        private set

    init {
        binding.run {
            // The listener is read at click time, so it can be assigned after construction.
            chErrorLoadingBoxDefault.setOnRefreshClickListener {
                onErrorRefreshClickListener?.invoke()
            }
        }

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ChLoadingBox,
            0,
            0
        ).also {
            try {
                // A missing attribute yields 0, which the layout-id overloads treat as no custom
                // view.
                setErrorView(it.getResourceId(R.styleable.ChLoadingBox_ch_errorView, 0))
                setProgressView(it.getResourceId(R.styleable.ChLoadingBox_ch_progressView, 0))
            } finally {
                it.recycle()
            }
        }

        // The XML background is replaced by its themed equivalent.
        overrideBackground(this, attrs)
    }

    private fun resolveChannelErrorView(loadingState: ErrorState) {
        val throwable = loadingState.throwable
        // Only a RetrofitException carries an HTTP status; any other throwable shows the default
        // error state.
        val state = if (throwable is RetrofitException) {
            when {
                // Example: 401 or 403 gives UnAvailableChannel, 422 gives InvalidAccess, any 5xx
                // gives CannotUseServiceTemporary, and other codes give Default.
                throwable.httpStatus == HttpStatus.UNAUTHORIZED || throwable.httpStatus == HttpStatus.FORBIDDEN -> {
                    ChannelErrorView.State.UnAvailableChannel
                }
                throwable.httpStatus == HttpStatus.UNPROCESSABLE_ENTITY -> ChannelErrorView.State.InvalidAccess
                throwable.is5xxServerError() -> ChannelErrorView.State.CannotUseServiceTemporary
                else -> ChannelErrorView.State.Default
            }
        } else {
            ChannelErrorView.State.Default
        }

        binding.chErrorLoadingBoxDefault.setState(state)
    }

    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams {
        // Default params carry no contentType, so views added without params go into the content
        // container, filling it as FrameLayout's defaults do.
        return FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams {
        // Params inflated from XML carry the ch_layout_lb_contentType value that onChildViewAdd
        // reads.
        return ChLoadingBoxLayoutParams(context, attrs)
    }

    override fun initBinding(): ChPluginLayoutLoadingBoxBinding {
        // Inflated with attachToRoot true, so the layout's views become children of this box.
        return ChPluginLayoutLoadingBoxBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun onChildViewAdd(child: View, params: ViewGroup.LayoutParams) {
        // Params not created by generateLayoutParams have no content type and fall through to the
        // content container.
        val layoutParams = (params as? ChLoadingBoxLayoutParams)

        when (layoutParams?.contentType) {
            ContentType.Error -> {
                setErrorView(child, params as FrameLayout.LayoutParams)
            }
            ContentType.Progress -> {
                setProgressView(child, params as FrameLayout.LayoutParams)
            }
            else -> {
                // An Idle content type also lands here; index -1 appends after the existing
                // children.
                binding.chLayoutLoadingBoxContent.addView(child, -1, params)
            }
        }
    }

    override fun setClipChildren(clipChildren: Boolean) {
        super.setClipChildren(clipChildren)

        // Clipping is mirrored onto the inner root and all three containers, because the children
        // live there rather than directly in this view.
        binding.chRootLoadingBox.clipChildren = clipChildren
        binding.chLayoutLoadingBoxProgress.clipChildren = clipChildren
        binding.chLayoutLoadingBoxError.clipChildren = clipChildren
        binding.chLayoutLoadingBoxContent.clipChildren = clipChildren
    }

    // region custom view builder
    fun setErrorView(@LayoutRes layout: Int) {
        // Inflating with a null parent ignores the XML root's own layout params, so the view gets
        // the MATCH_PARENT default from the overload.
        if (layout != 0) {
            inflater.inflate(layout, null)?.also { setErrorView(it) }
        }
    }

    fun setErrorView(
        view: View,
        params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    ) {
        binding.chLayoutLoadingBoxError.apply {
            // Whatever the error container held is removed first, so the new view replaces it.
            removeAllViews()
            addView(view, -1, params)
        }
    }

    fun setProgressView(@LayoutRes layout: Int) {
        if (layout != 0) {
            inflater.inflate(layout, null)?.also { setProgressView(it) }
        }
    }

    fun setProgressView(
        view: View,
        params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    ) {
        binding.chLayoutLoadingBoxProgress.apply {
            removeAllViews()
            addView(view, -1, params)
        }
    }

    @JvmOverloads
    fun <T> setState(state: LoadState<T>, onIdle: (T) -> Unit = {}) {
        // Each container is toggled independently; a state of none of the three handled types
        // hides all of them.
        this.state = state

        binding.chLayoutLoadingBoxError.apply {
            if (state is ErrorState) {
                show()
                resolveChannelErrorView(state)
            } else {
                hide()
            }
        }
        binding.chLayoutLoadingBoxProgress.apply {
            if (state is LoadingState) show() else hide()
        }
        binding.chLayoutLoadingBoxContent.apply {
            if (state is IdleState<*>) {
                show()
                // The class-level suppression covers this unchecked cast; onIdle runs after the
                // content is made visible.
                onIdle((state as IdleState<T>).value)
            } else {
                hide()
            }
        }
    }
    // endregion

    private enum class ContentType(val id: Int) {
        /**
         * These ids must equal the integers read from ch_layout_lb_contentType.
         */
        Error(0),
        Progress(1),
        Idle(2);

        companion object {
            /**
             * Returns null for -1 or any unknown id, which sends the child to content.
             */
            fun fromId(id: Int?) = values().firstOrNull { it.id == id }
        }
    }

    private inner class ChLoadingBoxLayoutParams(
        context: Context,
        attrs: AttributeSet?
    ) : FrameLayout.LayoutParams(context, attrs) {

        var contentType: ContentType? = null
            private set

        init {
            // An absent contentType attribute reads as -1 and maps to a null type.
            context.theme.obtainStyledAttributes(attrs, R.styleable.ChLoadingBox_Layout, 0, 0).also {
                try {
                    contentType = ContentType.fromId(
                        it.getInt(R.styleable.ChLoadingBox_Layout_ch_layout_lb_contentType, -1)
                    )
                } finally {
                    it.recycle()
                }
            }
        }
    }
}
