/*
 * Tells the autocomplete ListAdapter when two choices are the same entry and when a shown entry
 * must be redrawn.
 */
package io.channel.plugin.android.feature.chat.command.auto_complete

import androidx.recyclerview.widget.DiffUtil
import io.channel.plugin.android.model.api.Choice

internal class AutoCompleteOverlayDiffUtil : DiffUtil.ItemCallback<Choice>() {
    override fun areItemsTheSame(
        oldItem: Choice,
        newItem: Choice,
    ): Boolean {
        // Identity uses defaultName only, so a choice whose other fields change is updated in
        // place rather than removed and reinserted.
        return oldItem.defaultName == newItem.defaultName
    }

    override fun areContentsTheSame(
        oldItem: Choice,
        newItem: Choice,
    ): Boolean {
        // Relies on Choice equality, so any differing compared field triggers a rebind.
        return oldItem == newItem
    }
}
