/*
 * Renders the chat title header for a conversation. setState shows the title and then shows one,
 * two or no avatars, depending on how many profiles the loaded State holds.
 * setOperationTimeVisibility writes the caption under the title from one of four operation-time
 * cases. setState makes the caption visible but never sets its text, and
 * setOperationTimeVisibility only sets text, so each call fills a different part of the same
 * layout.
 */
package io.channel.plugin.android.feature.chat.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChViewChatTitleBinding
import com.dordavel.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.model.text.TextSpec
import io.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.view.loadingbox.model.LoadState

class ChatTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewChatTitleBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChViewChatTitleBinding = ChViewChatTitleBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Loaded header content: the profiles whose avatars are shown, and a title that may be null.
     */
    data class State(
        val profiles: List<ProfileEntity>,
        val title: String?
    )

    /**
     * The caption cases. ExpectedResponse and the two objects map to translation keys, while
     * NextOperation carries nextOperatingAt, which is formatted into plain text.
     */
    sealed interface OperationTime {
        data class ExpectedResponse(val expectedResponseDelay: ExpectedResponseDelay) : OperationTime
        data class NextOperation(val nextOperatingAt: Long) : OperationTime
        object AwayActive : OperationTime
        object OutOfOffice : OperationTime

    }

    /**
     * Lets child views draw outside this view's bounds.
     */
    init {
        clipChildren = false
    }

    fun setOperationTimeVisibility(operationTime: OperationTime) {
        // The when covers every case of the sealed interface, so each call replaces the caption
        // text.
        when (operationTime) {
            is OperationTime.ExpectedResponse -> {
                val key = operationTime.expectedResponseDelay.shortKey
                binding.chTextChatTitleOperationTime.setTextSpec(TextSpec.Translate(key))
            }
            is OperationTime.NextOperation -> {
                // The language is read from settings on each call, and the format follows the
                // device's 24-hour setting.
                val language = SettingsStore.get().language.get()
                val message = TimeUtils.formatOperationTime(
                    context,
                    language,
                    DateFormat.is24HourFormat(context),
                    operationTime.nextOperatingAt
                )
                binding.chTextChatTitleOperationTime.setTextSpec(TextSpec.Plain(message))
            }
            OperationTime.AwayActive -> {
                binding.chTextChatTitleOperationTime.setTextSpec(TextSpec.Translate("ch.response_status.away_active"))
            }
            OperationTime.OutOfOffice -> {
                binding.chTextChatTitleOperationTime.setTextSpec(TextSpec.Translate("ch.response_status.out_of_office"))
            }
        }
    }

    fun setState(loadState: LoadState<State>) {
        // The block passed to the root's setState receives the loaded State and fills the header
        // from it.
        binding.root.setState(loadState) { state ->
            binding.chLayoutChatTitleAvatar.visibility = View.VISIBLE
            binding.chTextChatTitleTitle.setTextSpec(TextSpec.Plain(state.title))
            binding.chTextChatTitleOperationTime.visibility = View.VISIBLE

            // With two or more profiles, only the first two are shown. For example, with three
            // profiles, profiles[0] goes on top, profiles[1] goes at the bottom, and the third is
            // not shown.
            if (state.profiles.size > 1) {
                binding.chLayoutChatTitleSingleAvatar.visibility = View.GONE
                binding.chLayoutChatTitleDoubleAvatar.visibility = View.VISIBLE
                binding.chAvatarChatTitleTopAvatar.set(state.profiles[0])
                binding.chAvatarChatTitleBottomAvatar.set(state.profiles[1])
            } else if (state.profiles.size == 1) {
                binding.chLayoutChatTitleDoubleAvatar.visibility = View.GONE
                binding.chLayoutChatTitleSingleAvatar.visibility = View.VISIBLE
                binding.chAvatarChatTitleSingleAvatar.set(state.profiles.first())
            } else {
                binding.chLayoutChatTitleAvatar.visibility = View.GONE
                binding.chLayoutChatTitleSingleAvatar.visibility = View.GONE
                binding.chLayoutChatTitleDoubleAvatar.visibility = View.GONE
            }
        }
    }

}
