/*
 * Shows the chats screen's loading state. The layout is inflated straight into this view, and when
 * attached its navigation bar gets the user chats title key and an exit button, while button
 * clicks go to whatever listener is passed in.
 */
package io.channel.plugin.android.feature.lounge.screens.chats.loader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.activity.base.navigation.OnGlobalNavigationButtonClickListener
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.databinding.ChViewChatsScreenLoadingBinding
import io.channel.plugin.android.base.view.BaseView

internal class ChatsScreenLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewChatsScreenLoadingBinding>(
    context,
    attrs,
    defStyleAttr
) {
    override fun initBinding(): ChViewChatsScreenLoadingBinding {
        // attachToRoot is true, so the inflated layout becomes a child of this view instead of
        // being returned detached.
        return ChViewChatsScreenLoadingBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding.chGnbChatsScreenLoading.run {
            setTitleKey("ch.tab_title.user_chats")
            addButton(GlobalNavigation.Button.EXIT)
        }
    }

    fun setOnGlobalNavigationButtonClickListener(
        listener: OnGlobalNavigationButtonClickListener
    ) {
        binding.chGnbChatsScreenLoading.setButtonClickListener(listener)
    }
}
