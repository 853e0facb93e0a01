/*
 * Chat text bar over a blurred background, with attach, send and command buttons. A single
 * text-change watcher drives almost everything: it swaps the attach and send buttons, shows the
 * command button, reports typing to listeners, and sends "start" and "stop" typing events over the
 * socket with a 15-second automatic stop. The same watcher saves the draft per chat into
 * TypingTextSaveStore. Socket events and draft saving only happen after initUserChat has set the
 * chat id. Detaching cancels any pending timer and sends a final stop.
 */
package io.channel.plugin.android.feature.chat

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import com.dordavel.channel.plugin.android.activity.chat.listener.TypingListener
import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatInputStateChangedListener
import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatTextInputActionListener
import com.dordavel.channel.plugin.android.databinding.ChPluginChatTextInputBinding
import com.dordavel.channel.plugin.android.model.etc.Typing
import com.dordavel.channel.plugin.android.store.TypingTextSaveStore
import com.dordavel.channel.plugin.android.util.io.Keyboard
import com.dordavel.channel.plugin.android.util.lang.StringUtils
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import io.channel.libs.blurview.RenderScriptBlur
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.feature.chat.enumerate.InputMode
import io.channel.plugin.android.selector.ColorSelector
import io.channel.plugin.android.socket.SocketManager
import java.util.concurrent.TimeUnit

internal class ChatTextInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : BaseView<ChPluginChatTextInputBinding>(context, attrs) {

    override fun initBinding(): ChPluginChatTextInputBinding =
        ChPluginChatTextInputBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set once by initUserChat. While it is null, text changes send no socket events and save no
     * drafts.
     */
    private var userChatId: String? = null
    /**
     * The pending 15-second stop timer. Each text change and each detach replaces or cancels it.
     */
    private var typingSubscription: Subscription? = null

    var chatInteractionActionListener: ChatTextInputActionListener? = null
    var chatInputStateChangedListener: ChatInputStateChangedListener? = null
    var typingListener: TypingListener? = null

    /**
     * Read together with the field being empty: the command button only shows when both are true.
     */
    private var commandButtonAvailable = false

    init {
        // This assumes the context is an Activity and throws a ClassCastException otherwise. The
        // blur samples the activity's content root and keeps updating as that content changes.
        binding.chLayoutChatInputBackground.setupWith(
            (context as Activity)
                .findViewById<View>(android.R.id.content) as ViewGroup
        )
            .setBlurAlgorithm(RenderScriptBlur(context))
            .setBlurRadius(15f)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(false)

        binding.chButtonChatInputAttach.setOnClickListener {
            chatInteractionActionListener?.onAttachmentButtonClick()
        }

        binding.chButtonChatInputSend.setOnClickListener {
            // Trailing whitespace is stripped before sending. The field is cleared even when
            // nothing was sent, and that clear runs the watcher again, which sends a typing stop.
            val text = StringUtils.stripEnd(binding.chEditChatInput.string, null)
            if (!text.isNullOrEmpty()) {
                chatInteractionActionListener?.onSendClick(text)
            }
            binding.chEditChatInput.setText("")
        }

        // The binding is tied to this view through bind(this), so color changes update the send
        // button.
        ColorSelector.bindFormSubmitButtonColorSet(context) { (textColorSet, backgroundColorSet) ->
            binding.chButtonChatInputSend.setBackColor(backgroundColorSet)
            binding.chButtonChatInputSend.setContentColor(textColorSet)
        }.bind(this)

        binding.chEditChatInput.setWatchedTextChangedListener { text ->
            val isTyping = !TextUtils.isEmpty(StringUtils.stripEnd(text, null))

            with(binding.chButtonChatInputAttach) {
                visibility = if (!isTyping) VISIBLE else GONE
            }

            with(binding.chButtonChatInputSend) {
                visibility = if (isTyping) VISIBLE else GONE
            }

            with(binding.chButtonChatInputCommand) {
                visibility = if (binding.chEditChatInput.isEmpty() && commandButtonAvailable) VISIBLE else GONE
            }

            typingListener?.onTypingStateChange(!TextUtils.isEmpty(text))
            // Each change cancels the previous timer. Non-empty text then sends "start" and
            // restarts the 15-second countdown, so "stop" only goes out after 15 seconds with no
            // edits. Empty text sends "stop" at once.
            if (userChatId != null) {
                removeTypingSubscription()
                if (!TextUtils.isEmpty(text)) {
                    SocketManager.get().typing(Typing.create("start", userChatId!!))

                    // Send a stop signal if no further input arrives within 15 seconds
                    typingSubscription =
                        Observable.timer(15, TimeUnit.SECONDS)
                            .onBackpressureBuffer()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                SocketManager.get().typing(Typing.create("stop", userChatId))
                            }
                } else {
                    SocketManager.get().typing(Typing.create("stop", userChatId))
                }

                // Drafts are only saved while the view and its ancestors are visible and attached.
                if (isShown) {
                    TypingTextSaveStore.get().savedInputModes.upsert(
                        Pair(userChatId, InputMode.Text)
                    )
                    TypingTextSaveStore.get().savedTexts.upsert(
                        Pair(userChatId, text)
                    )
                }
            }

            chatInputStateChangedListener?.onChatInputStateChanged(text)
        }

        binding.chButtonChatInputCommand.setOnClickListener {
            // Inserts "/" at the start of the current text, whatever it already holds.
            binding.chEditChatInput.text?.replace(0, 0, "/")
        }
    }

    fun closeKeyboard() {
        Keyboard.close(context, binding.chEditChatInput)
    }

    private fun removeTypingSubscription() {
        // A subscription that already fired is not unsubscribed, so it stays in the field until
        // the next replacement.
        with(typingSubscription) {
            if (this != null && !this.isUnsubscribed) {
                this.unsubscribe()
                typingSubscription = null
            }
        }
    }

    fun requestTextInputFocus() {
        binding.chEditChatInput.requestFocus()
        // Opening the keyboard is posted so it runs after the focus request has taken effect.
        binding.chEditChatInput.post {
            Keyboard.open(context, binding.chEditChatInput)
        }
    }

    fun setHintTextKey(hintTextKey: String?) {
        binding.chEditChatInput.setHintTextKey(hintTextKey)
    }

    fun setText(text: String) {
        binding.chEditChatInput.setText(text)
        // Puts the cursor at the end of the new text.
        binding.chEditChatInput.setSelection(text.length)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Ends any "typing" state other clients could still see for this chat.
        removeTypingSubscription()
        if (userChatId != null) {
            SocketManager.get().typing(Typing.create("stop", userChatId))
        }
    }

    /**
     * Only the first call that brings a non-null id takes effect; later calls are ignored.
     * Restoring a saved draft runs the watcher, so a non-empty draft right away sends "start" and
     * saves itself again.
     */
    fun initUserChat(userChatId: String?) {
        if (this.userChatId == null) {
            this.userChatId = userChatId
            if (binding.chEditChatInput.isEmpty()) {
                val savedText = TypingTextSaveStore.get().savedTexts.get(userChatId)?.second
                if (savedText != null) {
                    binding.chEditChatInput.setText(savedText)
                }
            }
        }
    }

    fun setCommandButtonAvailable(available: Boolean) {
        commandButtonAvailable = available
        with(binding.chButtonChatInputCommand) {
            // Applies the new availability now, without waiting for the next text change.
            visibility = if (binding.chEditChatInput.isEmpty() && available) VISIBLE else GONE
        }
    }
}
