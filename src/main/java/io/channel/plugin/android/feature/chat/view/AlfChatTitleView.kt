/*
 * A fixed chat title header for the ALF assistant. It reuses the shared chat title layout and sets
 * everything once, at construction: a single avatar showing the ALF icon, the AI marker, the title
 * text and a translated "now operating" caption, with the double-avatar layout hidden. No method
 * changes these views afterwards.
 */
package io.channel.plugin.android.feature.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewChatTitleBinding
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.text.TextSpec

class AlfChatTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewChatTitleBinding>(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout and attaches it to this view, so its views become this view's children.
     */
    override fun initBinding(): ChViewChatTitleBinding = ChViewChatTitleBinding
        .inflate(LayoutInflater.from(context), this, true)

    init {
        clipChildren = false
        binding.chLayoutChatTitleAvatar.visibility = View.VISIBLE
        binding.chLayoutChatTitleDoubleAvatar.visibility = View.GONE
        binding.chTextChatTitleTitle.text = "ALF"
        binding.chAvatarChatTitleSingleAvatar.visibility = View.VISIBLE
        binding.chImageChatTitleAi.visibility = View.VISIBLE
        binding.chAvatarChatTitleSingleAvatar.set(R.drawable.ch_icon_alf)
        binding.chTextChatTitleOperationTime.visibility = View.VISIBLE
        binding.chTextChatTitleOperationTime.setTextSpec(TextSpec.Translate("ch.alf.now_operating"))
    }
}
