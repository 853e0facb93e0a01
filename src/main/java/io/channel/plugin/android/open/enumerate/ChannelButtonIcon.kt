/*
 * Lists the icons that can be chosen for the channel button, each mapping to a drawable resource
 * through a function of a filled flag.
 */
package io.channel.plugin.android.open.enumerate

import com.dordavel.channel.plugin.android.R

/**
 * drawableResId is a function rather than a plain id, so an icon can vary with the filled state;
 * callers pass the flag and get a resource id back.
 */
enum class ChannelButtonIcon(val drawableResId: (filled: Boolean) -> Int) {
    Channel(
        {
            // Channel is the only entry that reads the flag: true gives ch_icon_channel_filled and
            // false gives ch_icon_channel.
            if (it) R.drawable.ch_icon_channel_filled
            else R.drawable.ch_icon_channel
        }
    ),
    /**
     * From here on each lambda ignores the flag, so the Filled variants are separate entries
     * rather than states of one icon.
     */
    ChatBubbleFilled( { R.drawable.ch_icon_chat_bubble_filled_gradient } ),
    ChatProgressFilled( { R.drawable.ch_icon_chat_progress_filled_gradient } ),
    ChatQuestionFilled( { R.drawable.ch_icon_chat_question_filled_gradient } ),
    ChatLightningFilled( { R.drawable.ch_icon_chat_lightning_filled_gradient } ),
    ChatBubbleAltFilled( { R.drawable.ch_icon_chat_bubble_alt_filled_gradient } ),
    SmsFilled( { R.drawable.ch_icon_sms_filled_gradient } ),
    CommentFilled( { R.drawable.ch_icon_comment_filled_gradient } ),
    SendForwardFilled( { R.drawable.ch_icon_send_forward_filled_gradient } ),
    HelpFilled( { R.drawable.ch_icon_help_filled_gradient } ),

    /**
     * Outline gradient counterparts of the Filled entries above; ChatBubble, ChatLightning and
     * Help have no such counterpart.
     */
    ChatProgress( { R.drawable.ch_icon_chat_progress_gradient } ),
    ChatQuestion( { R.drawable.ch_icon_chat_question_gradient } ),
    ChatBubbleAlt( { R.drawable.ch_icon_chat_bubble_alt_gradient } ),
    Sms( { R.drawable.ch_icon_sms_gradient } ),
    Comment( { R.drawable.ch_icon_comment_gradient } ),
    SendForward( { R.drawable.ch_icon_send_forward_gradient } ),

    /**
     * Communication and Headset come only in this single gradient form.
     */
    Communication( { R.drawable.ch_icon_communication_gradient } ),
    Headset( { R.drawable.ch_icon_headset_gradient } ),
}
