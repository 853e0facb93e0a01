package io.channel.plugin.android.selector

import android.content.Context

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.util.ResUtils

import io.channel.plugin.android.model.api.getTextColorSpec
import io.channel.plugin.android.model.color.ChatStartButtonColorSet
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.color.FormSubmitButtonColorSet

/**
 * Colours that follow the channel's colour.
 */
internal object ColorSelector {

    /** The channel's colour, or navy while there is no channel. */
    @JvmStatic
    fun getSafeColor(): Int = ChannelStore.get().channelState.get()?.color
        ?: ResUtils.getColor(R.color.ch_bgtxt_navy_normal)

    /** The end colour of the start button's gradient. */
    @JvmStatic
    fun getGradientColor(): Int = getSafeColor()

    /** A text colour readable on the channel's colour. */
    @JvmStatic
    fun getTextColor(): Int = ResUtils.getColor(
        (ChannelStore.get().channelState.get()?.getTextColorSpec() as? ColorSpec.Semantic)?.colorResId
            ?: R.color.ch_bgtxt_absolute_white_dark,
    )

    /**
     * The selected tab colour: the channel's colour, or navy while there is no channel.
     */
    fun bindChannelTabColor(context: Context, action: (ColorSpec) -> Unit): Binder =
        Binder1(ChannelStore.get().channelState).bind { channel ->
            action(channel?.let { ColorSpec.Argb(it.color) } ?: ColorSpec.Semantic(R.color.ch_bgtxt_navy_normal))
        }

    /**
     * The new chat button in the channel's colour, with a text colour readable on it.
     */
    fun bindNewChatButtonColor(action: (ChatStartButtonColorSet) -> Unit): Binder =
        Binder1(ChannelStore.get().channelState).bind { channel ->
            val back = channel?.let { ColorSpec.Argb(it.color) } ?: ColorSpec.Semantic(R.color.ch_bgtxt_navy_normal)
            action(ChatStartButtonColorSet(back, back, channel?.getTextColorSpec() ?: ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark)))
        }

    /**
     * The send / submit button in the channel's colour, with a text colour readable on it.
     */
    fun bindFormSubmitButtonColorSet(context: Context, action: (FormSubmitButtonColorSet) -> Unit): Binder =
        Binder1(ChannelStore.get().channelState).bind { channel ->
            action(
                FormSubmitButtonColorSet(
                    channel?.getTextColorSpec() ?: ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark),
                    channel?.let { ColorSpec.Argb(it.color) } ?: ColorSpec.Semantic(R.color.ch_bgtxt_navy_normal),
                )
            )
        }
}
