/*
 * Fills one autocomplete row with a choice's name and, when it adds something, its value.
 */
package io.channel.plugin.android.feature.chat.command.auto_complete

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.databinding.ChViewAutoCompleteOverlayItemBinding
import io.channel.plugin.android.model.api.Choice

internal class AutoCompleteOverlayItemViewHolder(
    private val binding: ChViewAutoCompleteOverlayItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(choice: Choice) {
        // A null name shows as an empty title.
        binding.chTextAutoCompleteOverlayItemTitle.text = choice.name ?: ""

        // The value is shown as a description only when it differs from the name
        binding.chTextAutoCompleteOverlayItemDescription.apply {
            // If the name is null and valueAsString is also null, the two are equal and the
            // description stays hidden.
            if (choice.name != choice.valueAsString) {
                visibility = View.VISIBLE
                text = choice.valueAsString
            } else {
                visibility = View.GONE
            }
        }
    }
}
