package io.channel.plugin.android.feature.chat.command.auto_complete

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.databinding.ChViewAutoCompleteOverlayItemBinding
import io.channel.plugin.android.model.api.Choice

internal class AutoCompleteOverlayAdapter(
    private val onAutoCompleteClick: (Choice) -> Unit,
) : ListAdapter<Choice, AutoCompleteOverlayItemViewHolder>(AutoCompleteOverlayDiffUtil()) {

    /**
     * Items come from the list submitted to the ListAdapter, diffed by
     * AutoCompleteOverlayDiffUtil.
     */
    override fun onBindViewHolder(holder: AutoCompleteOverlayItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AutoCompleteOverlayItemViewHolder {
        return AutoCompleteOverlayItemViewHolder(
            ChViewAutoCompleteOverlayItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ).apply {
            // adapterPosition is read at click time, so a rebound or moved holder reports the
            // choice it currently shows; a holder being removed has no position and ignores it.
            itemView.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                getItem(adapterPosition)?.let {
                    onAutoCompleteClick(it)
                }
            }
        }
    }
}
