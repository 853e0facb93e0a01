package com.dordavel.channel.plugin.android.view.layout.message

import android.content.Context
import android.util.AttributeSet
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.view.textview.ChTextView

/**
 * A message's text given as blocks: each block's value on its own line (nested blocks, such as
 * bullets, after it), with the number of new lines capped where a limit is set.
 */
internal class TextMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ChTextView(context, attrs) {

    /**
     * Negative means no cap.
     */
    private var maxNewLines = -1

    fun setMaxNewLines(maxNewLines: Int) {
        this.maxNewLines = maxNewLines
    }

    fun setBlocks(blocks: List<Block>?) {
        val lines = flatten(blocks.orEmpty())
        // Keeps maxNewLines + 1 lines. A cap of 2 keeps 3 lines joined by 2 new lines; 0 keeps one
        // line.
        text = (if (maxNewLines >= 0) lines.take(maxNewLines + 1) else lines).joinToString("\n")
    }

    /**
     * Depth-first: each value, then its nested blocks. A block without a value still contributes
     * its nested ones.
     */
    private fun flatten(blocks: List<Block>): List<String> =
        blocks.flatMap { listOfNotNull(it.value) + flatten(it.blocks.orEmpty()) }
}
