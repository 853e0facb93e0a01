/*
 * Shows an error screen whose image, title, description and refresh button all follow one value of
 * the State enum. setState is the single path that fills the view. It picks between a generic
 * image and the channel avatar, sets the translated title, and shows or hides the description and
 * refresh button from the state's fields. init applies Default, so the screen has content before
 * any caller picks a state. Refresh taps are forwarded to whatever callback
 * setOnRefreshClickListener last received.
 */
package io.channel.plugin.android.view.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.databinding.ChViewChannelErrorBinding
import com.dordavel.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.model.text.TextSpec

internal class ChannelErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewChannelErrorBinding>(context, attrs, defStyleAttr) {
    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    /**
     * Each constant carries its own title key, an optional description key and whether refreshing
     * is offered. Some keys are shared: InvalidAccess reuses Default's title, and
     * CannotUseServiceTemporary reuses Default's description.
     */
    enum class State(
        val titleTextSpec: TextSpec,
        val descriptionTextSpec: TextSpec?,
        val showRefreshButton: Boolean
    ) {
        /**
         * The only state with no description; its description view ends up GONE.
         */
        UnAvailableChannel(
            titleTextSpec = TextSpec.Translate(
                "ch.error.channel_unavailable.title"
            ),
            descriptionTextSpec = null,
            showRefreshButton = false
        ),
        InvalidAccess(
            titleTextSpec = TextSpec.Translate(
                "ch.error.default.title"
            ),
            descriptionTextSpec = TextSpec.Translate(
                "ch.error.unavailable.description"
            ),
            showRefreshButton = false
        ),
        CannotUseServiceTemporary(
            titleTextSpec = TextSpec.Translate(
                "ch.error.server.title"
            ),
            descriptionTextSpec = TextSpec.Translate(
                "ch.error.description"
            ),
            showRefreshButton = true
        ),
        Default(
            titleTextSpec = TextSpec.Translate(
                "ch.error.default.title"
            ),
            descriptionTextSpec = TextSpec.Translate(
                "ch.error.description"
            ),
            showRefreshButton = true
        )
    }

    /**
     * Each call replaces the previous click listener. Passing null still leaves a listener
     * installed, but tapping then does nothing.
     */
    fun setOnRefreshClickListener(onRefreshClick: (() -> Unit)?) {
        binding.chButtonChannelErrorRefresh.setOnClickListener {
            onRefreshClick?.invoke()
        }
    }

    /**
     * Every field is set on each call, whether visible or GONE, so switching states never leaves
     * text or visibility from an earlier state behind.
     */
    fun setState(state: State) {
        resolveErrorImage(state)
        binding.chTextChannelErrorTitle.text =
            state.titleTextSpec.getText(context)
        binding.chTextChannelErrorDescription.apply {
            val descriptionTextSpec = state.descriptionTextSpec
            if (descriptionTextSpec == null) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                text = descriptionTextSpec.getText(context)
            }
        }
        binding.chButtonChannelErrorRefresh.apply {
            if (state.showRefreshButton) {
                visibility = VISIBLE
            } else {
                visibility = GONE
            }
        }
    }

    /**
     * The channel is read from the store only when this runs. If the stored channel changes later,
     * the image or avatar does not change until setState is called again.
     */
    private fun resolveErrorImage(state: State) {
        when (state) {
            State.UnAvailableChannel,
            State.CannotUseServiceTemporary,
            State.Default -> {
                binding.chImageChannelError.visibility = VISIBLE
                binding.chAvatarChannelError.visibility = GONE
            }
            State.InvalidAccess -> {
                val channel = ChannelStore.get().channelState.get()
                // With no channel stored, InvalidAccess falls back to the same generic image the
                // other states use, and the avatar stays hidden.
                binding.chImageChannelError.isVisible = (channel == null)
                binding.chAvatarChannelError.apply {
                    if (channel != null) {
                        visibility = VISIBLE
                        set(channel)
                    } else {
                        visibility = GONE
                    }
                }
            }
        }
    }

    init {
        setState(State.Default)
    }


    override fun initBinding(): ChViewChannelErrorBinding {
        return ChViewChannelErrorBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
