/*
 * Renders one integration contact as an icon with a title, and runs the contact's action when
 * tapped. Setting item chooses the messenger image or the other image by contact type, makes it
 * visible and lets the contact load its icon into it. The click handler reads item and listener at
 * tap time, so both can be changed after init.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChPluginViewIntegrationAppButtonBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppMessenger
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.view.base.ChImageView

internal class IntegrationAppButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChPluginViewIntegrationAppButtonBinding>(context, attrs, defStyleAttr) {

    var item: Contact? = null
        set(value) {
            field = value
            if (value != null) {
                // AppMessenger contacts draw into the messenger image, and every other Contact
                // draws into the other image.
                val target: ChImageView = ifTrue(
                    value is AppMessenger,
                    binding.chImageIntegrationMessengerApp,
                    binding.chImageIntegrationAnotherApp
                )
                target.isVisible = true
                value.setIcon(target)
            }
            // The title is set even when value is null, which clears the text.
            binding.chTextIntegrationAppName.text = value?.title
        }

    var listener: OnIntegrationClickListener? = null

    init {
        binding.root.setOnClickListener {
            // A tap before item is set does nothing; a null listener is still passed to doAction
            // as is.
            item?.doAction(listener)
        }
    }

    override fun initBinding(): ChPluginViewIntegrationAppButtonBinding =
        ChPluginViewIntegrationAppButtonBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onDetachedFromWindow() {
        // Clears the Glide request on the messenger image, so a pending load does not complete
        // into a detached view.
        GlideManager.with(context)
            .clear(binding.chImageIntegrationMessengerApp)
        super.onDetachedFromWindow()
    }
}
