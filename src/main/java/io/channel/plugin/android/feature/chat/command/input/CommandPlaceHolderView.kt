/*
 * A command input field that never keeps typed text. Each non-empty edit is cleared at once and
 * pushed into a subject. The subject is throttled, so at most one typing_attempt toast shows per
 * three seconds. Delete key-downs, the done action and gaining focus are passed to the nullable
 * callbacks, which do nothing while unset. setState only swaps the hint string for the given
 * CommandPlaceholderType, so the hint can change without touching the text.
 */
package io.channel.plugin.android.feature.chat.command.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewChatCommandPlaceholderBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import rx.subjects.PublishSubject
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.bind
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.toast.Toast
import java.util.concurrent.TimeUnit

internal class CommandPlaceHolderView(context: Context) :
    BaseView<ChViewChatCommandPlaceholderBinding>(context) {
    /**
     * Carries one Unit for each blocked typing attempt from afterTextChanged to the throttled
     * toast subscription set up at the end of init.
     */
    private val subject = PublishSubject.create<Unit>()

    var onBackspacePressListener: (() -> Unit)? = null
    var onDoneClick: (() -> Unit)? = null
    var onPlaceholderFocusedListener: (() -> Unit)? = null

    init {
        binding.chEditCommandPlaceholder.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Clearing the text below fires afterTextChanged again with an empty editable;
                // this early return stops that second call from emitting again or recursing.
                if (editable.isNullOrEmpty()) {
                    return
                }

                binding.chEditCommandPlaceholder.setText("")
                subject.onNext(Unit)
            }
        })
        binding.chEditCommandPlaceholder.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                onPlaceholderFocusedListener?.invoke()
            }
        }
        // Only the key-down of delete is consumed and forwarded; the key-up and every other key
        // return false, so the view's default handling still runs.
        binding.chEditCommandPlaceholder.setOnKeyListener { view, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_DEL
            ) {
                onBackspacePressListener?.invoke()
                true
            } else {
                false
            }
        }
        // Returning true consumes the done action; any other IME action returns false and keeps
        // its default handling.
        binding.chEditCommandPlaceholder.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE){
                onDoneClick?.invoke()
                true
            } else {
                false
            }
        }

        // throttleFirst lets the first attempt through and drops the rest for 3000 ms. Typing five
        // characters within one second shows one toast, and a sixth at 3.5 s shows another.
        subject.throttleFirst(3000L, TimeUnit.MILLISECONDS)
            .subscribe {
                Toast.show(
                    context,
                    ResUtils.getString(context, "ch.command_input.toast.typing_attempt"),
                    image = Toast.Image(
                        resId = R.drawable.ch_icon_arrow_hook_left_up,
                        color = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_light)
                    )
                )
            }
            .bind(this)
    }

    override fun initBinding(): ChViewChatCommandPlaceholderBinding {
        return ChViewChatCommandPlaceholderBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun requestPlaceholderFocus() {
        binding.chEditCommandPlaceholder.requestFocus()
    }

    /**
     * The when has no else branch, so each CommandPlaceholderType must map to its own string key
     * here.
     */
    fun setState(state: CommandPlaceholderType) {
        val key = when(state) {
            CommandPlaceholderType.ExistParameter -> "ch.command_input.placeholder.add_optional_parameters"
            CommandPlaceholderType.ExistRequired -> "ch.command_input.placeholder.add_required_parameters"
            CommandPlaceholderType.ExecuteDirectly -> "ch.command_input.placeholder.execute_with_button"
        }

        binding.chEditCommandPlaceholder.hint = ResUtils.getString(context, key)
    }
}
