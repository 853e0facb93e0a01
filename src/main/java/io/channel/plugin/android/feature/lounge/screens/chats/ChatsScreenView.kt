package io.channel.plugin.android.feature.lounge.screens.chats

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType
import com.dordavel.channel.plugin.android.databinding.ChPluginActivityChatsBinding
import com.dordavel.channel.plugin.android.enumerate.ButtonType
import com.dordavel.channel.plugin.android.enumerate.Transition
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog
import com.dordavel.channel.plugin.android.view.handler.InfiniteScrollListener
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.feature.lounge.LoungeActivityDelegate
import io.channel.plugin.android.feature.lounge.screens.TabScreenView
import io.channel.plugin.android.feature.lounge.screens.chats.adapter.ChatsScreenAdapter
import io.channel.plugin.android.feature.lounge.screens.chats.listener.OnChatItemClickListener
import io.channel.plugin.android.feature.lounge.screens.chats.loader.ChatsScreenLoadingView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadState
import io.channel.plugin.android.view.loadingbox.model.LoadingState

internal class ChatsScreenView(
    context: Context,
    private val loungeActivityDelegate: LoungeActivityDelegate
) : TabScreenView<ChPluginActivityChatsBinding>(context), ChatsScreenContract.View, OnChatItemClickListener {

    private val adapter = ChatsScreenAdapter(this)
    /**
     * The adapter must be initialized above this line, because the presenter receives it at
     * construction.
     */
    override val presenter: ChatsScreenContract.Presenter = ChatsScreenPresenter(this, adapter)

    override fun initBinding() = ChPluginActivityChatsBinding.inflate(LayoutInflater.from(context), this, true)

    override fun isScrollOnTop(): Boolean {
        // Counts as at top whenever the loader is not idle, since the list is not what is being
        // shown then; otherwise only when the list cannot scroll further up.
        return binding.chLoaderChats.state !is IdleState || !binding.chRecyclerChats.canScrollVertically(-1)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding.chGnbChats.apply {
            setTitleKey("ch.tab_title.user_chats")
            addButton(GlobalNavigation.Button.EXIT)
            setButtonClickListener(loungeActivityDelegate)
        }

        binding.chButtonChatsErrorClose.setOnClickListener {
            loungeActivityDelegate.onCloseButtonClick()
        }

        binding.chButtonReadChats.setOnClickListener {
            presenter.readAll()
        }

        // Shows progress and sets tab visibility before the presenter's first result arrives.
        setLoadState(LoadingState)
        binding.chLoaderChats.apply {
            setProgressView(ChatsScreenLoadingView(context).apply {
                setOnGlobalNavigationButtonClickListener(loungeActivityDelegate)
            })

            onErrorRefreshClickListener = {
                presenter.fetchChats()
            }
        }

        binding.chRecyclerChats.apply {
            adapter = this@ChatsScreenView.adapter
            // Item changes are applied without animation.
            itemAnimator = null

            addOnScrollListener(object : InfiniteScrollListener() {
                override fun scrollAttachedToTop() {
                }

                // Reaching the bottom requests the next page; reaching the top does nothing.
                override fun scrollAttachedToBottom() {
                    presenter.fetchNextChats()
                }
            })
        }

        // If the drawable cannot be resolved, no divider is added.
        ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.ch_divider_2dp,
            null
        )?.let { drawable ->
            binding.chRecyclerChats.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(drawable)
            })
        }

        binding.chButtonChatsStartNewChat.setOnClickListener {
            // A missing user also gives a null id here, so a new chat is started directly; an
            // existing main chat instead gets a dialog offering it first.
            UserStore.get().user.get()?.mainChatId.let {
                if (it == null) {
                    loungeActivityDelegate.startNewChat(Transition.SLIDE_FROM_RIGHT)
                } else {
                    showAlreadyHaveMainChatDialog(it)
                }
            }
        }

        // Runs last so that anything the presenter pushes back lands on a view whose listeners,
        // adapter and loader are already wired.
        presenter.init()
    }

    override fun onClick(chatId: String) {
        loungeActivityDelegate.startChat(ChatContentType.USER_CHAT, chatId, Transition.SLIDE_FROM_RIGHT)
    }

    /**
     * Leaving happens only through the confirm button; cancel and back dismiss without a call.
     */
    override fun onLongClick(chatId: String) {
        ChannelDialog(context)
            .setTitle("ch.chat.menu.leave_chat".translate(context))
            .setDescription("ch.chat.menu.leave_chat.content".translate(context))
            .addButton(ButtonType.CANCEL)
            .addButton("ch.chat.menu.leave".translate(context),
                ColorSpec.Semantic(R.color.ch_bgtxt_red_normal),
                ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark),
                onClick = { presenter.leaveChat(chatId) })
            .allowBackpress(true)
            .show()
    }

    override fun onReadingChange(isRead: Boolean) {
        binding.chProgressReadChats.isVisible = isRead
    }

    override fun onUnreadChange(count: Int) {
        binding.chLayoutReadChats.isVisible = count > 0
        // Text is only updated while visible, so a hidden layout may keep an old count.
        if (count > 0) {
            binding.chTextReadChats.text = String.format("ch.unread.count".translate(context), count.toString())
        }
    }

    override fun scrollToTop() {
        binding.chRecyclerChats.scrollToPosition(0)
    }

    override fun setLoadState(loadState: LoadState<Boolean>) {
        // The callback gets whether the list is empty; the empty layout and the list are always
        // shown one at a time.
        binding.chLoaderChats.setState(loadState) { isEmpty ->
            binding.chButtonChatsStartNewChat.isVisible = true
            binding.chLayoutChatsEmpty.isVisible = isEmpty
            binding.chRecyclerChats.isVisible = !isEmpty
        }
        // The close button appears only in the error state, and the delegate adjusts tab
        // visibility for every state.
        binding.chButtonChatsErrorClose.isVisible = loadState is ErrorState
        loungeActivityDelegate.setNavigationTabVisibility(loadState)
    }

    override fun setNewChatButtonVisibility(visible: Boolean) {
        binding.chLayoutChatsStartNewChat.isVisible = visible
    }

    private fun showAlreadyHaveMainChatDialog(mainChatId: String) {
        ChannelDialog(context)
            .setTitle(ResUtils.getString(context, "ch.new_chat_confirm.title"))
            .setDescription(ResUtils.getString(context, "ch.new_chat_confirm.description"))
            .addButton(ResUtils.getString(context, "ch.new_chat_confirm.go_main_chat"),
                ColorSpec.Semantic(R.color.ch_bg_black_lighter),
                ColorSpec.Semantic(R.color.ch_txt_black_darkest),
                onClick = {
                    loungeActivityDelegate.startChat(ChatContentType.USER_CHAT, mainChatId, Transition.SLIDE_FROM_RIGHT)
                })
            .addButton(ResUtils.getString(context, "ch.chat.start_new_chat"),
                ColorSpec.Semantic(R.color.ch_bg_black_lighter),
                ColorSpec.Semantic(R.color.ch_txt_black_darkest),
                onClick = { loungeActivityDelegate.startNewChat(Transition.SLIDE_FROM_RIGHT) })
            .addButton(ButtonType.CANCEL)
            .show()
    }
}
