package io.channel.plugin.android.feature.chat.command.overlay.parameter

import androidx.recyclerview.widget.DiffUtil
import io.channel.plugin.android.model.api.ParamDefinition

internal val CommandParameterDiffUtil: DiffUtil.ItemCallback<ParamDefinition> = object : DiffUtil.ItemCallback<ParamDefinition>() {
    // Identity is the id alone, so an item whose other fields change is treated as the same row
    // and rebound rather than removed and re-added.
    override fun areItemsTheSame(
        oldItem: ParamDefinition,
        newItem: ParamDefinition
    ): Boolean = oldItem.id == newItem.id

    // Relies on ParamDefinition equality; a change in any compared field triggers a rebind.
    override fun areContentsTheSame(
        oldItem: ParamDefinition,
        newItem: ParamDefinition
    ): Boolean = oldItem == newItem
}
