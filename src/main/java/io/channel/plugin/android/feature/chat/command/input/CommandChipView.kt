/*
 * Shows one command argument as a chip: a fixed name plus an editable value field. The owner
 * pushes a State through setState and hears back through the four callback properties. Tapping the
 * chip or calling requestChipFocus enters edit mode. Losing focus leaves edit mode. Pressing
 * delete on an empty field asks the owner to remove the chip.
 */
package io.channel.plugin.android.feature.chat.command.input

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import bh.TextRange
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewChatCommandChipBinding
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.util.io.Keyboard
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.color.ColorSpec

internal class CommandChipView(
    context: Context
) : BaseView<ChViewChatCommandChipBinding>(context) {

    /**
     * Full snapshot applied by setState. isError takes priority over isFocused for the background.
     * A selection equal to TextRange.Zero leaves the cursor alone. isLastElement picks Done
     * instead of Next on the keyboard.
     */
    data class State(
        val name: String,
        val inputValue: String,
        val selection: TextRange,
        val isFocused: Boolean,
        val isError: Boolean,
        val isLastElement: Boolean
    )

    /**
     * Callbacks set by the owner; each is skipped while null.
     */
    var onChipFocused: (() -> Unit)? = null
    var onChipRemove: (() -> Unit)? = null
    var onNextClick: (() -> Unit)? = null
    var onChipInputChanged: ((String) -> Unit)? = null

    init {
        binding.root.setOnClickListener {
            setEditMode(active = true)
        }

        // Sets only the raw input type, so the field accepts multi-line text while its other
        // editor settings stay as they are.
        binding.chEditChatCommandChipValue.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        binding.chEditChatCommandChipValue.addTextChangedListener(object : TextWatcher {

            // Remembers that the margin is already set, so typing more characters does not rewrite
            // it each time.
            var existMargin = false

            override fun beforeTextChanged(
                sequence: CharSequence?,
                i1: Int,
                i2: Int,
                i3: Int
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                i1: Int,
                i2: Int,
                i3: Int
            ) {
                // Runs for every edit, including the setText done by setState, which is why
                // setState only calls setText when the text differs.
                onChipInputChanged?.invoke(sequence.toString())
                binding.chEditChatCommandChipValue.let { editText ->
                    val params = editText.layoutParams as LinearLayout.LayoutParams

                    // The start margin is only kept while the input has text
                    if (binding.chEditChatCommandChipValue.text.isNullOrEmpty()) {
                        existMargin = false
                        // Clearing the field resets the flag, so the next typed character adds the
                        // margin again.
                        params.marginStart = 0
                    } else {
                        if (!existMargin) {
                            existMargin = true
                            // For example, typing into an empty field sets a 4dp margin; further
                            // characters leave it, and deleting back to empty sets it to 0.
                            params.marginStart = Utils.dpToPx(context, 4f).toInt()
                        }
                    }
                    // Assigning layoutParams back makes the view apply the changed margin.
                    editText.layoutParams = params
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })

        binding.chEditChatCommandChipValue.setOnKeyListener { _, i1, keyEvent ->

            if (binding.chEditChatCommandChipValue.text.isNullOrEmpty()
                && keyEvent.action == KeyEvent.ACTION_DOWN
                && i1 == KeyEvent.KEYCODE_DEL
            ) {
                onChipRemove?.invoke()
                return@setOnKeyListener true
            }

            // Any other key is left to the field's normal handling.
            false
        }
    }

    override fun initBinding(): ChViewChatCommandChipBinding {
        return ChViewChatCommandChipBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun requestChipFocus() {
        setEditMode(active = true)
    }

    fun setChipNameMaxWidth(maxWidth: Int) {
        binding.chTextChatCommandChipName.maxWidth = maxWidth
    }

    /**
     * Inactive mode only drops the minimum width; it does not clear focus or close the keyboard.
     */
    private fun setEditMode(active: Boolean) {
        if (!active) {
            binding.chEditChatCommandChipValue.minimumWidth = 0
            return
        }

        // The keyboard is opened in a posted runnable, so it runs after the focus request has been
        // handled.
        binding.chEditChatCommandChipValue.minimumWidth = Utils.dpToPx(context, 2f).toInt()
        binding.chEditChatCommandChipValue.requestFocus()
        binding.chEditChatCommandChipValue.post {
            Keyboard.open(context, binding.chEditChatCommandChipValue)
        }
    }

    fun setState(state: State) {
        val bgColor = when {
            state.isError -> R.color.ch_bgtxt_orange_lighter
            state.isFocused -> R.color.ch_bgtxt_blue_lighter
            else -> R.color.ch_bg_black_lighter
        }

        binding.chLayoutChatCommandChip.setCardBackgroundColor(
            ColorSpec.Semantic(bgColor)
        )
        binding.chTextChatCommandChipName.text = state.name

        // Skipping an identical setText avoids resetting the cursor and re-firing
        // onChipInputChanged back to the owner.
        if (state.inputValue != binding.chEditChatCommandChipValue.text?.toString()) {
            binding.chEditChatCommandChipValue.setText(state.inputValue)
        }

        if (state.selection != TextRange.Zero) {
            binding.chEditChatCommandChipValue.setSelection(state.selection.start, state.selection.end)
        }

        // Replaced on every setState, so the listener sees the newest state. onChipFocused fires
        // only when the field gains focus while the state still says unfocused.
        binding.chEditChatCommandChipValue.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (!state.isFocused) {
                    onChipFocused?.invoke()
                }
            } else {
                setEditMode(active = false)
            }
        }

        // The last chip offers Done and the others offer Next; both actions end up in the same
        // onNextClick below.
        binding.chEditChatCommandChipValue.imeOptions =
            if (state.isLastElement) EditorInfo.IME_ACTION_DONE
            else EditorInfo.IME_ACTION_NEXT

        // Consuming Next or Done stops the default focus move, which leaves the owner to decide
        // where focus goes.
        binding.chEditChatCommandChipValue.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_DONE -> {
                    onNextClick?.invoke()
                    true
                }

                else -> false
            }
        }
    }
}
