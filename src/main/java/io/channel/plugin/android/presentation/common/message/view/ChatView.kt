/*
 * Renders one conversation row: avatar, sender name, relative time, an AI icon, a one-line preview
 * of the latest message and an unread or alert badge. The XML attributes are read once in init and
 * fix how the preview is drawn. setItem is the only public entry point. It hides every preview
 * view, fills the header fields and then calls setText and setBadge. setText picks one preview
 * form by a fixed precedence and makes only that view visible, so a reused row never keeps an
 * earlier item's preview.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewChatMessageBinding
import com.dordavel.channel.plugin.android.enumerate.LinkType
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.util.FileTextFormatUtils
import io.channel.plugin.android.util.TimeUtils

/**
 * Shows a chat message item: avatar, name, time, message preview and badge.
 */
@SuppressLint("ViewConstructor")
internal class ChatView @JvmOverloads constructor(context: Context,
                                         attrs: AttributeSet? = null,
                                         defStyleAttr: Int = 0)
    : BaseView<ChViewChatMessageBinding>(context, attrs, defStyleAttr) {

    //region Static
    companion object {
        /**
         * The message only text contents line can show
         */
        private const val DefaultMaxLineMessageOnlyText = 2
        /**
         * Sentinel meaning no new-line limit was given; only a different value is passed to the
         * block view.
         */
        private const val IgnoreMaxNewLines = -1
    }
    //endregion

    private var maxLineMessageOnlyText = DefaultMaxLineMessageOnlyText
    /**
     * When true, block content and web-page previews are shown as plain text, and the link view
     * with its click handler is never used.
     */
    private var offRenderBlocks = false
    private var maxNewLines = IgnoreMaxNewLines

    /**
     * Attributes apply only when the view is inflated from XML; a view built in code keeps the
     * defaults above.
     */
    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ChatView)
            offRenderBlocks = a.getBoolean(R.styleable.ChatView_ch_cv_offRenderBlocks, false)
            maxLineMessageOnlyText = a.getInt(R.styleable.ChatView_ch_cv_maxLineMessageOnlyText,
                DefaultMaxLineMessageOnlyText)
            maxNewLines = a.getInt(R.styleable.ChatView_ch_cv_maxNewLines, IgnoreMaxNewLines)
            // A layout value of 3 is forwarded as setMaxNewLines(3); the default -1 leaves the
            // block view's own setting untouched.
            if (maxNewLines != IgnoreMaxNewLines) {
                binding.chTextChatItemMessageBlock.setMaxNewLines(maxNewLines)
            }
            // The typed array is recycled only after every attribute has been read from it.
            a.recycle()
        }
    }

    fun setChatItemContentAlpha(alpha: Float) {
        binding.chLayoutChatItemContent.alpha = alpha
    }

    /**
     * Callers must pass the whole item on every bind, because all three preview views are reset
     * here before one is shown again.
     */
    fun setItem(item: BaseMessageContentItem) {
        // hide all views first
        binding.chTextChatItemMessageBlock.isVisible = false
        binding.chTextChatItemMessagePlainText.isVisible = false
        binding.chTextChatItemMessageOgWebPageLink.isVisible = false
        // set data
        binding.chAvatarChatItem.set(item)
        // A missing name falls back to the shared unknown label instead of leaving the previous
        // row's text.
        binding.chTextChatItemName.text = item.name ?: ResUtils.getUnknown(context)
        // The time is formatted relative to now in the language currently held by SettingsStore.
        binding.chTextChatItemTime.text = TimeUtils.formatRelativeDatetime(
            context, item.timestamp, SettingsStore.get().language.get())

        with (binding.chImageChatItemAi) {
            // Only chat-message items can carry the AI flag; every other item type hides the icon.
            if (item is ChatMessageContentItem && item.isAi) {
                isVisible = true
            } else {
                isVisible = false
            }
        }

        setText(item)
        setBadge(item.badgeItem)
    }

    private fun setBadge(item: BadgeItem?) {
        // Each branch sets both badge views, so a row that goes from alert to unread or to no
        // badge shows no stale indicator.
        when (item) {
            is BadgeItem.Alert -> {
                binding.chViewChatItemUnread.isVisible = false
                binding.chTextChatItemAlert.isVisible = true
                binding.chTextChatItemAlert.text = Utils.getCount(item.alert, true)
            }
            is BadgeItem.Unread -> {
                binding.chViewChatItemUnread.isVisible = true
                binding.chTextChatItemAlert.isVisible = false
            }
            null -> {
                binding.chViewChatItemUnread.isVisible = false
                binding.chTextChatItemAlert.isVisible = false
            }
        }
    }

    /**
     * Precedence, first match wins: deleted, blocks, buttons, files, web page with a preview URL,
     * form, then plain text. A deleted message with blocks still shows only the deleted notice.
     */
    private fun setText(item: BaseMessageContentItem) {
        // message contents
        if (item.isMessageDeleted) {
            // only for message is deleted
            with (binding.chTextChatItemMessagePlainText) {
                isVisible = true
                text = ResUtils.getString(context, "ch.message_stream.message.deleted_message")
            }
        } else if (item.blocks.isNullOrEmpty().not()) {
            // Blocks are rendered with the line limit from the layout, which defaults to 2.
            if (offRenderBlocks.not()) {
                // offRenderBlocks is false
                binding.chTextChatItemMessageBlock.isVisible = true
                setTextBlocks(item.blocks, maxLineMessageOnlyText)
            } else {
                // offRenderBlocks is true
                binding.chTextChatItemMessagePlainText.isVisible = true
                binding.chTextChatItemMessagePlainText.text = item.plainText
            }
        } else if (item.buttons.isNullOrEmpty().not()) {
            // only for buttons
            with (binding.chTextChatItemMessagePlainText) {
                isVisible = true
                // Button titles are bracketed and joined, so titles "Yes" and "No" become "[Yes],
                // [No]".
                text = item.buttons!!.map { it.title }.joinToString(", ") { "[$it]" }
            }
        } else if (item.files.isNullOrEmpty().not()) {
            // only for file
            with (binding.chTextChatItemMessagePlainText) {
                isVisible = true
                text = FileTextFormatUtils.formatPlainTextMessage(context, item.files!!)
            }
        } else if (item.webPage?.previewUrl != null) {
            // only for ogWebPage link
            if (offRenderBlocks) {
                // offRenderBlocks is true
                with (binding.chTextChatItemMessagePlainText) {
                    isVisible = true
                    text = item.webPage!!.title
                }
            } else {
                // offRenderBlocks is false
                with (binding.chTextChatItemMessageOgWebPageLink) {
                    isVisible = true
                    text = item.webPage!!.title
                    // The URL is read at click time; if the web page or its URL is null, the click
                    // does nothing. Each bind replaces the previous listener.
                    setOnClickListener {
                        item.webPage?.url?.let {
                            Executor.executeLinkAction(context, it, LinkType.URL)
                        }
                    }
                }
            }
        } else if (item.form != null) {
            // form case
            binding.chTextChatItemMessagePlainText.isVisible = true
            // A submitted form shows a bracketed fixed label. Otherwise the first input's label is
            // put into the question template, or an empty string if there are no inputs.
            binding.chTextChatItemMessagePlainText.text = if (item.form?.submitted == true) {
                "[" + translate("ch.chat.message.form.submitted", context) + "]"
            } else {
                val key = translate("ch.chat.message.form.question", context)
                val question = item.form?.inputs?.firstOrNull()?.label ?: ""
                "[" + String.format(key, question) + "]"
            }
        } else {
            // show plain text
            with (binding.chTextChatItemMessagePlainText) {
                isVisible = true
                text = item.plainText
            }
        }

        // dim: true -> dark, false -> darkest
        val darkStyle = if (item.shouldDim) {
            ColorSpec.Semantic(R.color.ch_txt_black_dark)
        } else {
            ColorSpec.Semantic(R.color.ch_txt_black_darkest)
        }

        binding.chTextChatItemMessageBlock.setTextColor(darkStyle)
    }

    /**
     * The line limit is applied after the blocks are set, every time the row is bound.
     */
    private fun setTextBlocks(blocks: List<Block>?, maxLineMessageOnlyText: Int) {
        binding.chTextChatItemMessageBlock.setBlocks(blocks)
        binding.chTextChatItemMessageBlock.setMaxLines(maxLineMessageOnlyText)
    }

    /**
     * Inflates the layout and attaches it directly to this view.
     */
    override fun initBinding(): ChViewChatMessageBinding {
        return ChViewChatMessageBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
