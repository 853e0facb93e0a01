/*
 * A view that inflates the chat command name layout into itself and shows the slash-prefixed
 * command name.
 */
package io.channel.plugin.android.feature.chat.command.input

import android.content.Context
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.databinding.ChViewChatCommandNameBinding
import io.channel.plugin.android.base.view.BaseView

internal class CommandNameView(context: Context) : BaseView<ChViewChatCommandNameBinding>(context) {
    override fun initBinding(): ChViewChatCommandNameBinding {
        // Inflation attaches the layout to this view directly.
        return ChViewChatCommandNameBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setText(commandNameWithPrefix: String) {
        binding.chTextChatCommandName.text = commandNameWithPrefix
    }
}
