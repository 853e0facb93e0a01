/*
 * Wraps one inflated full-screen media layout in a RecyclerView holder and hands binding and
 * recycling to the layout's root view, which has its own bind and reset methods.
 */
package io.channel.plugin.android.presentation.common.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dordavel.channel.plugin.android.databinding.ChHolderFullScreenMediaBinding
import com.dordavel.channel.plugin.android.model.entity.Previewable

import io.channel.plugin.android.base.view.BaseViewHolder

internal class FullScreenMediaViewHolder(
    binding: ChHolderFullScreenMediaBinding,
    private val listener: () -> Unit,
) : BaseViewHolder<ChHolderFullScreenMediaBinding>(binding) {

    /**
     * Called again whenever the adapter rebinds, so activation or volume changes reach an item
     * already on screen; the click callback given at creation is passed along on every bind.
     */
    fun bind(
        messageId: String?,
        previewableMedia: Previewable,
        isActivated: Boolean,
        volumeOn: Boolean
    ) {
        binding.root.bind(
            messageId = messageId,
            previewableMedia = previewableMedia,
            isActivated = isActivated,
            isSoundControllerActivated = volumeOn,
            listener = listener,
        )
    }

    /**
     * Resets the root view so a recycled holder carries no media state into its next bind.
     */
    override fun onRecycled() {
        binding.root.reset()
    }

    companion object {
        fun newInstance(parent: ViewGroup, clickListener: () -> Unit): FullScreenMediaViewHolder {
            val binding = ChHolderFullScreenMediaBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return FullScreenMediaViewHolder(binding, clickListener)
        }
    }
}
