/*
 * Shows a list of Previewable media in full-screen holders and keeps three values shared by every
 * bind: the active position, the sound flag and the owning message id. Callers load content with
 * setPreviewables or setWebPage, then change playback state with changePosition and changeVolume.
 * Each change triggers rebinds that push the new values into the holders.
 */
package io.channel.plugin.android.presentation.common.message.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.WebPage

import io.channel.plugin.android.base.adapter.BaseListAdapter

internal class FullScreenPopupContentMediaListAdapter(
    private val clickListener: () -> Unit
) : BaseListAdapter<Previewable, FullScreenMediaViewHolder>(FullScreenMediaDiffCallback()) {
    private var activatedPosition = 0
    private var volumeOn = false
    private var messageId: String? = null

    /**
     * Rebinds both the old and the new position. For example, moving from 0 to 2 deactivates item
     * 0 and activates item 2; if both are equal, the same item is notified twice.
     */
    fun changePosition(activatedPosition: Int) {
        val prePosition = this.activatedPosition
        this.activatedPosition = activatedPosition
        notifyItemChanged(prePosition)
        notifyItemChanged(this.activatedPosition)
    }

    fun changeVolume(volumeOn: Boolean) {
        this.volumeOn = volumeOn
        // Every holder receives the volume flag, so the whole range is rebound.
        notifyItemRangeChanged(0, itemCount)
    }

    fun clear() {
        this.messageId = null
        this.activatedPosition = 0
        this.volumeOn = false
        // Passing null empties the list, after the fields are reset to position 0 with sound off.
        this.submitList(null)
    }

    override fun onBindViewHolder(holder: FullScreenMediaViewHolder, position: Int) {
        holder.bind(
            messageId = messageId,
            previewableMedia = getItem(position),
            isActivated = activatedPosition == position,
            volumeOn = volumeOn,
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FullScreenMediaViewHolder {
        return FullScreenMediaViewHolder.newInstance(parent, clickListener)
    }

    fun setPreviewables(messageId: String?, previewables: List<Previewable>) {
        // Stored before submitting, so binds from the new list see this id.
        this.messageId = messageId
        this.submitList(previewables)
    }

    /**
     * Shows a single web page as a one-item list.
     */
    fun setWebPage(messageId: String, webPage: WebPage) {
        setPreviewables(messageId = messageId, previewables = listOf(webPage))
    }

    /**
     * Items match when their urls are equal. Contents also need equal width and height, so a size
     * change rebinds the item in place.
     */
    private class FullScreenMediaDiffCallback : DiffUtil.ItemCallback<Previewable>() {
        override fun areItemsTheSame(oldItem: Previewable, newItem: Previewable): Boolean {
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(oldItem: Previewable, newItem: Previewable): Boolean {
            return oldItem.url == newItem.url &&
                oldItem.width == newItem.width &&
                oldItem.height == newItem.height
        }
    }
}
