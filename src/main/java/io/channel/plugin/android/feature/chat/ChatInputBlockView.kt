/*
 * Replaces the chat input with a panel that explains why the user can't type, and in some states
 * offers a button. setState picks which children are shown, and the init block forwards the two
 * button clicks to chatInputBlockActionListener. Each click handler reads the listener when the
 * click happens, so the listener can be set or replaced at any time after construction.
 */
package io.channel.plugin.android.feature.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatInputBlockActionListener
import com.dordavel.channel.plugin.android.activity.chat.utils.ChatUtils
import com.dordavel.channel.plugin.android.databinding.ChPluginChatInputBlockBinding
import com.dordavel.channel.plugin.android.enumerate.Transition
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.oneOf

internal class ChatInputBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseView<ChPluginChatInputBlockBinding>(context, attrs) {

    enum class State {
        Blocked,
        Closed,
        SupportBotShown,
        Restartable,
    }

    override fun initBinding(): ChPluginChatInputBlockBinding =
        ChPluginChatInputBlockBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * While this is null, both buttons still react to taps but nothing happens.
     */
    var chatInputBlockActionListener: ChatInputBlockActionListener? = null

    init {
        binding.chButtonChatInputBlockStartNewChat.setOnClickListener {
            chatInputBlockActionListener?.startNewChat(ChatUtils.RESULT_START_NEW_CHAT, Transition.NONE)
        }

        binding.chButtonChatInputBlockMarketingSupportBot.setOnClickListener {
            chatInputBlockActionListener?.startMarketingSupportBot()
        }
    }

    /**
     * Each child's visibility is set on its own, so some states show more than one child.
     * Restartable shows the closed text and the start-new-chat button, Closed shows only the
     * closed text, and Blocked or SupportBotShown show one child each.
     */
    fun setState(state: State) {
        binding.chTextChatInputBlockBlocked.visibility = if (state == State.Blocked) View.VISIBLE else View.GONE
        binding.chLayoutChatInputBlockMarketingSupportBot.visibility = if (state == State.SupportBotShown) View.VISIBLE else View.GONE
        binding.chTextChatInputBlockClosed.visibility = if (state.oneOf(State.Closed, State.Restartable)) View.VISIBLE else View.GONE
        binding.chButtonChatInputBlockStartNewChat.visibility = if (state == State.Restartable) View.VISIBLE else View.GONE
    }
}
