/*
 * A chat-start button with two faces, a start card and an out-of-operation row, where setState
 * picks which face is visible. Construction reads text size, padding and corner radius from XML
 * attributes and applies each value to both faces so they match, then starts in Active. Colors are
 * applied once the view is attached to a window. In normal use a ColorSelector callback repaints
 * the text, the icon tint and a left-to-right gradient. In edit mode fixed colors are used
 * instead. Click listeners are forwarded to both faces, so one listener works in either state.
 */
package io.channel.plugin.android.view.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.format.DateFormat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewNewChatButtonBinding
import com.dordavel.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.selector.ColorSelector
import io.channel.plugin.android.util.DimenUtils
import io.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.view.base.ChannelThemedView

internal class NewChatButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    BaseView<ChViewNewChatButtonBinding>(context, attrs, defStyle), ChannelThemedView {

    sealed interface State {
        object Active : State

        /**
         * Each out-of-operation subtype carries its own icon: the break-time icon when a next time
         * is known, and the error icon when the button is disabled.
         */
        sealed class OutOfOperation(@DrawableRes val iconResId: Int) : State {

            class NextOperationTime(val nextOperatingAt: Long) : OutOfOperation(R.drawable.ch_icon_breaktime)

            object Disabled : OutOfOperation(R.drawable.ch_icon_chat_error)
        }

        companion object {
            /**
             * Operating wins over any time. For example, create(true, 500) gives Active,
             * create(false, 500) gives NextOperationTime(500), and create(false, null) gives
             * Disabled.
             */
            fun create(isOperating: Boolean, nextOperatingAt: Long?): State {
                return when {
                    isOperating -> Active

                    nextOperatingAt != null -> OutOfOperation.NextOperationTime(nextOperatingAt)

                    else -> OutOfOperation.Disabled
                }
            }
        }
    }

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.NewChatButton,
            0,
            0
        )

        try {
            // The default is 15sp converted to pixels. The size is set with COMPLEX_UNIT_PX
            // because the value is already in pixels and must not be scaled again.
            val textSize = typedArray.getDimensionPixelSize(
                R.styleable.NewChatButton_ch_ncb_textSize,
                DimenUtils.spToPx(context, 15)
            )

            with(binding) {
                chTextNewChatButton.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    textSize.toFloat()
                )
                chTextOutOfOperation.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    textSize.toFloat()
                )
            }

            // Both paddings default to 0 and are applied symmetrically: the horizontal value on
            // left and right, the vertical value on top and bottom.
            val horizontalPadding = typedArray.getDimensionPixelSize(
                R.styleable.NewChatButton_ch_ncb_horizontalPadding,
                0
            )
            val verticalPadding = typedArray.getDimensionPixelSize(
                R.styleable.NewChatButton_ch_ncb_verticalPadding,
                0
            )

            with(binding) {
                chLayoutChatStartButton.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )

                chButtonOutOfOperationButton.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
            }

            // A radius of 0, the default, gives square corners. Both faces share the same radius.
            val borderRadius = typedArray.getDimensionPixelSize(
                R.styleable.NewChatButton_ch_ncb_borderRadius,
                0
            )
            with(binding) {
                chCardChatStartButton.radius = borderRadius.toFloat()
                chLayoutOutOfOperationButton.radius = borderRadius.toFloat()
            }

            // getString returns null when ch_ncb_textKey is not set in XML.
            binding.chTextNewChatButton.setTextKey(typedArray.getString(R.styleable.NewChatButton_ch_ncb_textKey))
        } finally {
            // The recycle sits in finally, so the TypedArray is released even if reading or
            // applying a value throws.
            typedArray.recycle()
        }

        // Starting in Active shows the start card and hides the out-of-operation row until a
        // caller passes another state.
        setState(State.Active)
    }

    override fun initBinding() =
        ChViewNewChatButtonBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // In edit mode the colors are fixed literals, and ColorSelector is not used.
        if (isInEditMode) {
            binding.run {
                chTextNewChatButton.setTextColor(ColorSpec.Argb(Color.parseColor("#FFABBFFA")))
                chImageNewChatButtonIcon.setTint(ColorSpec.Argb(Color.parseColor("#FFABBFFA")))

                chLayoutChatStartButton.background = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        getThemedColor(
                            this@NewChatButton,
                            ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_dark)
                        ),
                        getThemedColor(
                            this@NewChatButton,
                            ColorSpec.Argb(Color.parseColor("#FFABBFFA"))
                        )
                    )
                )
            }
        } else {
            // Each color set from the callback repaints the text and icon with textColor and
            // builds a new gradient running from backColor on the left to gradientColor on the
            // right. GradientDrawable needs plain color ints, so each ColorSpec is converted
            // through getThemedColor first. bind(this) attaches the callback to this view.
            ColorSelector.bindNewChatButtonColor { colorSet ->
                with(binding) {
                    chTextNewChatButton.setTextColor(colorSet.textColor)
                    chImageNewChatButtonIcon.setTint(colorSet.textColor)

                    chLayoutChatStartButton.background = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            getThemedColor(this@NewChatButton, colorSet.backColor),
                            getThemedColor(this@NewChatButton, colorSet.gradientColor)
                        )
                    )
                }
            }.bind(this)
        }
    }

    /**
     * The listener is set on both inner faces rather than on the outer view, so a click registers
     * on whichever face is visible. Passing null clears both faces.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.run {
            chCardChatStartButton.setOnClickListener(l)
            chButtonOutOfOperationButton.setOnClickListener(l)
        }
    }

    fun setState(state: State) {
        binding.run {
            // The when covers every case of the sealed State. Active shows only the start card,
            // and either OutOfOperation subtype shows only the out-of-operation row.
            when (state) {
                is State.Active -> {
                    chCardChatStartButton.visibility = VISIBLE
                    chLayoutOutOfOperationButton.visibility = GONE
                }

                is State.OutOfOperation -> {
                    chCardChatStartButton.visibility = GONE
                    chLayoutOutOfOperationButton.visibility = VISIBLE

                    chImageOutOfOperationIcon.setImageResource(state.iconResId)

                    // NextOperationTime is formatted with the language from SettingsStore and the
                    // device's 12- or 24-hour setting. Disabled shows the translation of
                    // "ch.response_status.out_of_office".
                    chTextOutOfOperation.text = when (state) {
                        is State.OutOfOperation.NextOperationTime -> {
                            val language = SettingsStore.get().language.get()
                            TimeUtils.formatOperationTime(
                                context,
                                language,
                                DateFormat.is24HourFormat(context),
                                state.nextOperatingAt
                            )
                        }
                        is State.OutOfOperation.Disabled -> "ch.response_status.out_of_office".translate(context)
                    }
                }
            }
        }
    }
}
