/*
 * Lays out a header row above a CardStackView: the title takes the spare width by weight 1,
 * followed by the read-all and see-all buttons. setItems rebuilds the title from the item count
 * and makes one ChatView per item, and each card passes its chatId to the chat click listener. The
 * two button listeners are attached directly, while the chat listener is stored and read at click
 * time.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.stack

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dordavel.channel.plugin.android.R
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.presentation.common.message.view.ChatView

/**
 * The chats with unread messages on the lounge home: a header with their count, "read all" and
 * "see all", over a stack of their cards; a tap on a card opens its chat.
 */
internal class UnreadChatsStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val title = TextView(context).apply {
        setTextColor(ContextCompat.getColor(context, R.color.ch_txt_black_darkest))
    }
    private val readAll = headerButton("ch.unread_chats.read_all")
    private val seeAll = headerButton("ch.chat_list_card.button.more")
    private val stack = CardStackView(context)

    /**
     * Read when a card is clicked, not when it is built, so a listener set after setItems still
     * takes effect; until one is set, a click does nothing.
     */
    private var onChatClick: (String) -> Unit = {}

    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(readAll)
            addView(seeAll)
        })
        addView(stack, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Left padding spaces each button apart from the title and from the other button.
     */
    private fun headerButton(key: String) = TextView(context).apply {
        text = key.translate(context)
        setPadding(24, 12, 0, 12)
        setTextColor(ContextCompat.getColor(context, R.color.ch_bgtxt_navy_normal))
    }

    fun setOnReadAllClickListener(listener: () -> Unit) {
        readAll.setOnClickListener { listener() }
    }

    fun setOnSeeAllClickListener(listener: () -> Unit) {
        seeAll.setOnClickListener { listener() }
    }

    fun setOnChatClickListener(listener: (String) -> Unit) {
        onChatClick = listener
    }

    /** While the chats are being read, "read all" is off. */
    fun setIsReading(isReading: Boolean) {
        // Dimmed to 40% opacity while disabled, so the off state can be seen.
        readAll.isEnabled = !isReading
        readAll.alpha = if (isReading) 0.4f else 1f
    }

    fun setItems(items: List<ChatMessageContentItem>) {
        // The translated text is a format string that takes the count; with 3 items it is filled
        // in with 3.
        title.text = String.format("ch.unread.count".translate(context), items.size)
        stack.setViews(items.map { item ->
            ChatView(context).apply {
                setItem(item)
                setOnClickListener { onChatClick(item.chatId) }
            }
        })
    }
}
