package com.dordavel.channel.plugin.android.activity.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatInputBlockActionListener
import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatTextInputActionListener
import com.dordavel.channel.plugin.android.activity.chat.utils.ChatUtils
import com.dordavel.channel.plugin.android.databinding.ChPluginActivityChatBinding
import com.dordavel.channel.plugin.android.enumerate.Transition
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.network.RetrofitException
import com.dordavel.channel.plugin.android.store.BotStore
import com.dordavel.channel.plugin.android.store.ManagerStore
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import io.channel.plugin.android.base.view.BaseActivity
import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.feature.chat.ChatInputBlockView
import io.channel.plugin.android.feature.chat.binder.ChatTitleBinder
import io.channel.plugin.android.feature.chat.view.ChatTitleView
import io.channel.plugin.android.util.getSerializableExtraCompat
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState

/**
 * The chat screen in its plainest form. With extra `chatId` it shows that chat's messages from the
 * server; without, it is a new chat whose first send creates the user chat on the server (the input
 * starts with extra `chatPresetMessage`). A closed chat can only start a new chat (result 22); a
 * chat that cannot be loaded finishes with result 23 and its ErrorState in extra `errorState`.
 * Extra `EXTRA_MESSAGE_ID` scrolls to that message; a `supportBotId` without `chatId` opens a new chat.
 */
class ChatActivity : BaseActivity<ChPluginActivityChatBinding>(), ChatTextInputActionListener,
    ChatInputBlockActionListener {

    private val adapter = ChatMessageAdapter()

    private var userChat: UserChat? = null
    private var titleBinder: ChatTitleBinder? = null
    private var creatingChat = false
    private val unsentTexts = mutableListOf<String>()

    override fun onActivityCreate(savedInstanceState: Bundle?): Boolean {
        intent.getSerializableExtraCompat<Transition>(ChatUtils.EXTRA_TRANSITION)?.let(::setOutTransition)

        binding.chButtonChatBack.setOnClickListener { finish() }
        binding.chRecyclerChat.layoutManager = LinearLayoutManager(this)
        binding.chRecyclerChat.adapter = adapter

        with(binding.chViewChatTextInput) {
            chatInteractionActionListener = this@ChatActivity
            setHintTextKey("ch.message_input.placeholder")
            setCommandButtonAvailable(false)
        }

        binding.chViewChatInputBlock.chatInputBlockActionListener = this
        bindOperationTime()

        val chatId = intent.getStringExtra("chatId")
        if (chatId != null) {
            loadChat(chatId)
        } else {
            // Until its first message the new chat has no assignee: the title is the channel's.
            bindTitle(UserChat())
            intent.getStringExtra("chatPresetMessage")?.let { binding.chViewChatTextInput.setText(it) }
        }
        return true
    }

    private fun loadChat(chatId: String) {
        Api.getUserChat(chatId)
            .onError(::finishWithError)
            .call { repo ->
                showUserChat(repo)
                Api.getMessages(chatId, null, 30)
                    .onError(::finishWithError)
                    .call { messages ->
                        ManagerStore.get().managers.add(messages.managers)
                        BotStore.get().bots.add(messages.bots)
                        adapter.addMessages(messages.messages.orEmpty())
                        scrollTo(intent.getStringExtra("EXTRA_MESSAGE_ID"))
                        Api.read2(chatId).call()
                    }
                    .bind(this)
            }
            .bind(this)
    }

    private fun showUserChat(repo: UserChatRepo) {
        val userChat = repo.userChat ?: return
        this.userChat = userChat
        ManagerStore.get().managers.add(repo.managers)
        repo.bot?.let { BotStore.get().bots.upsert(it) }
        binding.chViewChatTextInput.initUserChat(userChat.id)
        bindTitle(userChat)
        if (userChat.state == "closed") {
            binding.chViewChatTextInput.visibility = View.GONE
            binding.chViewChatInputBlock.visibility = View.VISIBLE
            binding.chViewChatInputBlock.setState(ChatInputBlockView.State.Restartable)
        }
    }

    private fun bindTitle(userChat: UserChat) {
        titleBinder?.setUserChat(userChat) ?: run {
            titleBinder = ChatTitleBinder(userChat) { profiles, title ->
                binding.chViewChatTitle.setState(IdleState(ChatTitleView.State(profiles.orEmpty(), title)))
            }.also { it.bind(this) }
        }
    }

    /** Under the title: the expected response time while the channel operates, else its away notice. */
    private fun bindOperationTime() {
        Binder1(ChannelStore.get().channelState).bind { channel ->
            binding.chViewChatTitle.setOperationTimeVisibility(
                when {
                    channel?.inOperation != false -> ChatTitleView.OperationTime.ExpectedResponse(
                        ExpectedResponseDelay.fromValue(channel?.expectedResponseDelay)
                    )
                    channel.nextOperatingAt != null -> ChatTitleView.OperationTime.NextOperation(channel.nextOperatingAt)
                    AwayOption.fromValue(channel.awayOption) == AwayOption.ACTIVE -> ChatTitleView.OperationTime.AwayActive
                    else -> ChatTitleView.OperationTime.OutOfOffice
                }
            )
        }.bind(this)
    }

    /** The row of the message, or the last row when there is no such message. */
    private fun scrollTo(messageId: String?) {
        val index = adapter.indexOf(messageId).takeIf { it >= 0 } ?: (adapter.itemCount - 1)
        if (index >= 0) binding.chRecyclerChat.scrollToPosition(index)
    }

    override fun onAttachmentButtonClick() = Unit

    override fun onSendClick(text: String) {
        val chatId = userChat?.id
        when {
            chatId != null -> sendMessage(chatId, text)
            creatingChat -> unsentTexts.add(text)
            else -> {
                creatingChat = true
                unsentTexts.add(text)
                Api.createUserChat()
                    .onError(::finishWithError)
                    .call { repo ->
                        showUserChat(repo)
                        userChat?.id?.let { id -> unsentTexts.forEach { sendMessage(id, it) } }
                        unsentTexts.clear()
                    }
                    .bind(this)
            }
        }
    }

    private fun sendMessage(chatId: String, text: String) {
        Api.sendMessage(chatId, text)
            .call { repo ->
                repo.message?.let { adapter.addMessages(listOf(it)) }
                scrollTo(null)
            }
            .bind(this)
    }

    /** The caller opens the new chat (ChatUtils.RESULT_START_NEW_CHAT). */
    override fun startNewChat(resultCode: Int, transition: Transition) {
        setResult(resultCode)
        setOutTransition(transition)
        finish()
    }

    override fun startMarketingSupportBot() = Unit

    private fun finishWithError(error: RetrofitException) {
        setResult(ChatUtils.RESULT_LOAD_ERROR, Intent().putExtra(ChatUtils.EXTRA_ERROR_STATE, ErrorState(error)))
        finish()
    }
}
