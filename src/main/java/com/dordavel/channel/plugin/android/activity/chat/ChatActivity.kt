package com.dordavel.channel.plugin.android.activity.chat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatInputBlockActionListener
import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatTextInputActionListener
import com.dordavel.channel.plugin.android.activity.chat.utils.ChatUtils
import com.dordavel.channel.plugin.android.databinding.ChPluginActivityChatBinding
import com.dordavel.channel.plugin.android.enumerate.Transition
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.repo.MessageRepo
import com.dordavel.channel.plugin.android.model.repo.MessagesRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.network.RetrofitException
import com.dordavel.channel.plugin.android.store.BotStore
import com.dordavel.channel.plugin.android.store.ManagerStore
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.view.handler.InfiniteScrollListener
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
 * The newest page of messages shows first; reaching the top of the list loads the page before it.
 * The attach button sends a file picked in the system's file picker as a file message.
 */
class ChatActivity : BaseActivity<ChPluginActivityChatBinding>(), ChatTextInputActionListener,
    ChatInputBlockActionListener {

    private val adapter = ChatMessageAdapter()

    private var userChat: UserChat? = null
    private var titleBinder: ChatTitleBinder? = null
    /**
     * Set by the first send of a new chat; later sends wait in unsent until the chat exists.
     */
    private var creatingChat = false
    /**
     * Sends waiting for the new chat's id; they run in order and are cleared once it is created.
     */
    private val unsent = mutableListOf<(chatId: String) -> Unit>()

    /** The `next` of the last page of messages: the cursor of the page before the oldest shown. */
    private var olderPage: String? = null
    /**
     * Keeps a second older-page request from starting while one is running.
     */
    private var loadingOlder = false

    override fun onActivityCreate(savedInstanceState: Bundle?): Boolean {
        // The transition applies when the activity finishes.
        intent.getSerializableExtraCompat<Transition>(ChatUtils.EXTRA_TRANSITION)?.let(::setOutTransition)

        binding.chButtonChatBack.setOnClickListener { finish() }
        binding.chRecyclerChat.layoutManager = LinearLayoutManager(this)
        binding.chRecyclerChat.adapter = adapter
        binding.chRecyclerChat.addOnScrollListener(object : InfiniteScrollListener() {
            override fun scrollAttachedToTop() = loadOlderMessages()

            override fun scrollAttachedToBottom() = Unit
        })

        with(binding.chViewChatTextInput) {
            chatInteractionActionListener = this@ChatActivity
            setHintTextKey("ch.message_input.placeholder")
            // The command button is off on this screen.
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
                // Messages load only after the chat, so userChat is set before loadOlderMessages
                // can run; it needs userChat.id.
                Api.getMessages(chatId, null, PAGE_SIZE)
                    .onError(::finishWithError)
                    .call { messages ->
                        addPeople(messages)
                        // A null next means there is no older page, which stops loadOlderMessages.
                        olderPage = messages.next
                        adapter.addMessages(messages.messages.orEmpty())
                        // Runs only after the first page is in the adapter; an unknown id scrolls
                        // to the last row.
                        scrollTo(intent.getStringExtra("EXTRA_MESSAGE_ID"))
                        // The chat is marked read once its first page is shown. The result is
                        // ignored.
                        Api.read(chatId).call()
                    }
                    .bind(this)
            }
            .bind(this)
    }

    /** The page before the oldest shown, one at a time, until the server has no older page. */
    private fun loadOlderMessages() {
        // Returns while no chat is loaded, when there is no older page, or while one is loading.
        val chatId = userChat?.id ?: return
        val next = olderPage ?: return
        if (loadingOlder) return
        // Set before the call and cleared in onComplete. An error here does not finish the
        // activity, unlike the first load.
        loadingOlder = true
        Api.getMessages(chatId, next, PAGE_SIZE)
            .onComplete { loadingOlder = false }
            .call { messages ->
                addPeople(messages)
                olderPage = messages.next
                adapter.addOlderMessages(messages.messages.orEmpty())
            }
            .bind(this)
    }

    private fun addPeople(messages: MessagesRepo) {
        ManagerStore.get().managers.add(messages.managers)
        BotStore.get().bots.add(messages.bots)
    }

    private fun showUserChat(repo: UserChatRepo) {
        // A response without a user chat leaves the screen as it was.
        val userChat = repo.userChat ?: return
        this.userChat = userChat
        ManagerStore.get().managers.add(repo.managers)
        repo.bot?.let { BotStore.get().bots.upsert(it) }
        binding.chViewChatTextInput.initUserChat(userChat.id)
        bindTitle(userChat)
        // A closed chat swaps the input for a block that can only restart.
        if (userChat.state == "closed") {
            binding.chViewChatTextInput.visibility = View.GONE
            binding.chViewChatInputBlock.visibility = View.VISIBLE
            binding.chViewChatInputBlock.setState(ChatInputBlockView.State.Restartable)
        }
    }

    private fun bindTitle(userChat: UserChat) {
        // The binder is created and bound once; later calls only give it the new chat.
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
                    // True when the channel is null, inOperation is null, or it is true. Only an
                    // explicit false falls through to the away cases.
                    channel?.inOperation != false -> ChatTitleView.OperationTime.ExpectedResponse(
                        ExpectedResponseDelay.fromValue(channel?.expectedResponseDelay)
                    )
                    // The channel is non-null here, since the first branch caught null.
                    channel.nextOperatingAt != null -> ChatTitleView.OperationTime.NextOperation(channel.nextOperatingAt)
                    AwayOption.fromValue(channel.awayOption) == AwayOption.ACTIVE -> ChatTitleView.OperationTime.AwayActive
                    else -> ChatTitleView.OperationTime.OutOfOffice
                }
            )
        }.bind(this)
    }

    /** The row of the message, or the last row when there is no such message. */
    private fun scrollTo(messageId: String?) {
        // A negative index means no such message, so the last row is used. With 0 items that is
        // -1, and nothing scrolls.
        val index = adapter.indexOf(messageId).takeIf { it >= 0 } ?: (adapter.itemCount - 1)
        if (index >= 0) binding.chRecyclerChat.scrollToPosition(index)
    }

    /** Opens the system's file picker for one openable file of any type. */
    override fun onAttachmentButtonClick() {
        startActivityForResult(
            Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"),
            REQUEST_PICK_FILE,
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled picker or a result without a uri sends nothing.
        if (requestCode == REQUEST_PICK_FILE && resultCode == RESULT_OK && uri != null) sendFile(uri)
    }

    /** The picked file's name, type and bytes, sent as a file message. */
    private fun sendFile(uri: Uri) {
        // The provider's display name, else the uri's last segment, else "file". The cursor is
        // closed by use, and an empty cursor gives null.
        val name = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 && cursor.moveToFirst() }?.let(cursor::getString)
        } ?: uri.lastPathSegment ?: "file"
        // An unknown type falls back to generic binary.
        val type = contentResolver.getType(uri) ?: "application/octet-stream"
        // The whole file is read before sending. No stream means nothing is sent.
        val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        withChat { chatId -> Api.sendFile(chatId, name, type, bytes).call(::showSent).bind(this) }
    }

    override fun onSendClick(text: String) = withChat { chatId -> Api.sendMessage(chatId, text).call(::showSent).bind(this) }

    /** Sends to the chat; a new chat is created on the first send, the sends waiting for it. */
    private fun withChat(send: (chatId: String) -> Unit) {
        val chatId = userChat?.id
        when {
            chatId != null -> send(chatId)
            // Creation is already under way; this send waits for it.
            creatingChat -> unsent.add(send)
            else -> {
                creatingChat = true
                unsent.add(send)
                Api.createUserChat()
                    .onError(::finishWithError)
                    .call { repo ->
                        showUserChat(repo)
                        // The queued sends get the new id, in the order they were made.
                        userChat?.id?.let { id -> unsent.forEach { it(id) } }
                        unsent.clear()
                    }
                    .bind(this)
            }
        }
    }

    private fun showSent(repo: MessageRepo) {
        repo.message?.let { adapter.addMessages(listOf(it)) }
        // A null id scrolls to the last row, where the sent message was added.
        scrollTo(null)
    }

    /** The caller opens the new chat (ChatUtils.RESULT_START_NEW_CHAT). */
    override fun startNewChat(resultCode: Int, transition: Transition) {
        // The caller gets resultCode and decides how to open the new chat.
        setResult(resultCode)
        setOutTransition(transition)
        finish()
    }

    /**
     * Does nothing on this screen.
     */
    override fun startMarketingSupportBot() = Unit

    private fun finishWithError(error: RetrofitException) {
        // The error goes back to the caller in EXTRA_ERROR_STATE together with RESULT_LOAD_ERROR.
        setResult(ChatUtils.RESULT_LOAD_ERROR, Intent().putExtra(ChatUtils.EXTRA_ERROR_STATE, ErrorState(error)))
        finish()
    }

    private companion object {
        const val PAGE_SIZE = 30
        /**
         * Matches the picker's result in onActivityResult.
         */
        const val REQUEST_PICK_FILE = 1
    }
}
