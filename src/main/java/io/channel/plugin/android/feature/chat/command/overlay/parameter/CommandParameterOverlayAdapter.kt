/*
 * Shows command parameter definitions as RecyclerView rows and reports which one the user taps.
 * Lists submitted to the ListAdapter are diffed with CommandParameterDiffUtil. Each row gets a
 * CommandParameterOverlayItemViewHolder that draws its ParamDefinition, and one click listener is
 * set per holder when the holder is created.
 */
package io.channel.plugin.android.feature.chat.command.overlay.parameter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.databinding.ChViewCommandParameterOverlayItemBinding
import io.channel.plugin.android.model.api.ParamDefinition

/**
 * Rows are matched by id, so a parameter whose other fields change is updated in place rather than
 * removed and added again.
 */
internal val CommandParameterDiffUtil: DiffUtil.ItemCallback<ParamDefinition> = object : DiffUtil.ItemCallback<ParamDefinition>() {
    override fun areItemsTheSame(
        oldItem: ParamDefinition,
        newItem: ParamDefinition
    ): Boolean = oldItem.id == newItem.id

    // Uses ParamDefinition equality; when it returns false, the matched row is bound again with
    // the new item.
    override fun areContentsTheSame(
        oldItem: ParamDefinition,
        newItem: ParamDefinition
    ): Boolean = oldItem == newItem
}

internal class CommandParameterOverlayAdapter(
    private val onParameterClick: (parameterDefinition: ParamDefinition) -> Unit
) : ListAdapter<ParamDefinition, CommandParameterOverlayItemViewHolder>(CommandParameterDiffUtil) {
    override fun onBindViewHolder(holder: CommandParameterOverlayItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandParameterOverlayItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ChViewCommandParameterOverlayItemBinding.inflate(inflater, parent, false)
        return CommandParameterOverlayItemViewHolder(binding).apply {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is being removed or the list is
                // updating; such a click is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Looking the item up at click time keeps the callback correct after the holder is
                // rebound to another row.
                val item = getItem(adapterPosition)
                onParameterClick(item)
            }
        }
    }
}
