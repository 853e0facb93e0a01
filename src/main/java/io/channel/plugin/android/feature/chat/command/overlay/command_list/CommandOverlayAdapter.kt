/*
 * Lists Command rows in a RecyclerView and reports a tapped Command through the constructor
 * callback. The diff callback below lets the list adapter work out which rows were added, removed
 * or changed when a new list is submitted.
 */
package io.channel.plugin.android.feature.chat.command.overlay.command_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.databinding.ChViewCommandOverlayItemBinding
import io.channel.plugin.android.base.adapter.BaseListAdapter
import io.channel.plugin.android.model.api.Command

/**
 * Commands with the same id count as the same row, so a changed name or description is drawn as an
 * update rather than a removal plus insert. Content equality uses the Command's equals.
 */
internal val CommandDiffUtil = object : DiffUtil.ItemCallback<Command>() {
    override fun areItemsTheSame(oldItem: Command, newItem: Command): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Command, newItem: Command): Boolean {
        return oldItem == newItem
    }
}

internal class CommandOverlayAdapter(
    private val onCommandClick: (Command) -> Unit
) : BaseListAdapter<Command, CommandOverlayItemViewHolder>(CommandDiffUtil) {
    override fun onBindViewHolder(holder: CommandOverlayItemViewHolder, position: Int) {
        val command = getItem(position)
        holder.bind(command)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandOverlayItemViewHolder {
        val binding = ChViewCommandOverlayItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The click listener is set once per holder at creation rather than on each bind. It reads
        // the holder's adapter position at click time, so a recycled row reports the Command it
        // currently shows.
        return CommandOverlayItemViewHolder(binding).also { holder ->
            holder.itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while a row is being removed or animated; such a
                // click is ignored.
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                getItem(holder.adapterPosition).also { onCommandClick(it) }
            }
        }
    }
}
