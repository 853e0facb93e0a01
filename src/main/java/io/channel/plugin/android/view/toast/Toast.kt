/*
 * Shows short messages as platform toasts whose custom view is this layout, holding the message
 * and an optional icon. The companion keeps at most one toast on screen and one waiting. On
 * Android R and later, a callback records the shown toast and, once it hides, shows the waiting
 * one. On older versions those slots are never filled, so each call shows its toast at once. The
 * icon setter fills or hides the icon view, and text writes straight into the title view.
 */
package io.channel.plugin.android.view.toast

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChViewBezierToastBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.util.AssetUtils
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.color.ColorSpec

class Toast @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewBezierToastBinding>(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Set only by onToastShown, so it stays null below Android R.
         */
        private var currentToast: android.widget.Toast? = null
        /**
         * Holds at most one toast. A later call made while one is waiting overwrites it, and the
         * earlier one is never shown.
         */
        private var nextToast: android.widget.Toast? = null

        fun showMessage(context: Context, message: String) {
            show(context, message, null)
        }

        fun show(context: Context, message: String, icon: Icon? = null) {
            // Checked before cancelling, since cancel clears the slot used for this test; a toast
            // still queued behind a cancelled one also makes this one wait, and replaces it.
            val showNext = (currentToast != null || nextToast != null)
            currentToast?.cancel()
            currentToast = null
            val toast = android.widget.Toast(context)
            // A fresh layout is built for each toast, so no text or icon carries over from an
            // earlier message.
            val toastLayout = Toast(context).also {
                it.text = message
                it.icon = icon
            }
            toast.view = toastLayout
            // Centred at the top of the screen, pushed 10dp down from the top edge.
            toast.setGravity(
                Gravity.CENTER_HORIZONTAL or Gravity.TOP,
                0,
                Utils.dpToPx(context, 10F).toInt()
            )
            toast.duration = android.widget.Toast.LENGTH_LONG

            val currentApiVersion = Build.VERSION.SDK_INT
            if (currentApiVersion >= android.os.Build.VERSION_CODES.R) {
                toast.addCallback(object : android.widget.Toast.Callback() {
                    override fun onToastHidden() {
                        // Clearing the slot first lets a show call made after this point display
                        // immediately instead of queueing.
                        currentToast = null
                        // Posting to the main looper delays this to a later turn, so a toast
                        // queued in the same show call that cancelled the current one is already
                        // stored when this runs.
                        Handler(Looper.getMainLooper()).post {
                            nextToast?.show()
                            nextToast = null
                        }
                    }

                    override fun onToastShown() {
                        currentToast = toast
                    }
                })
            }

            // While another toast is on screen, queue this one until the callback reports it hidden
            if (currentApiVersion >= android.os.Build.VERSION_CODES.R && showNext) {
                // Trace: A is showing and show(B) is called. showNext is true, A is cancelled and
                // B is stored here. When A's hidden callback runs, B is shown.
                nextToast = toast
            } else {
                toast.show()
            }
        }
    }

    /**
     * Image uses a drawable resource with an optional tint. Emoji is loaded remotely by its name.
     */
    sealed class Icon
    class Image(
        val iconId: Int,
        val tint: ColorSpec?
    ) : Icon()

    class Emoji(
        val emojiName: String
    ) : Icon()

    /**
     * A null value hides the icon view. A non-null value shows it and loads the drawable or emoji
     * before the backing field is stored.
     */
    private var icon: Icon? = null
        set(value) {
            binding.chIconBezierToast.apply {
                if (value == null) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE

                    when (value) {
                        is Image -> {
                            setImageResource(value.iconId)
                            value.tint?.let { tintColor ->
                                setTint(tintColor)
                            }
                        }
                        is Emoji -> {
                            // The emoji name is URL-encoded into the asset address, and the image
                            // is center-cropped without animation.
                            GlideManager.with(context)
                                .load(
                                    (String.format(
                                        "https://assets.example/asset/emoji/images/44/%s.png",
                                        AssetUtils.urlEncode(value.emojiName))
                                    )
                                )
                                .centerCrop()
                                .dontAnimate()
                                .cacheOrigin()
                                .into(this)
                        }
                    }
                }
            }
            field = value
        }

    /**
     * Reading or writing this property goes directly to the title TextView's text.
     */
    private var text by binding.chTextBezierToastTitle::text

    override fun initBinding(): ChViewBezierToastBinding {
        return ChViewBezierToastBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
