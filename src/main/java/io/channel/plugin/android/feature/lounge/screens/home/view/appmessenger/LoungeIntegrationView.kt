/*
 * Lays out integration buttons in a horizontally centered grid of fixed-width cells. Assigning
 * appMessengers rebuilds every child button. onMeasure works out the column count, balanced row
 * sizes and each child's rectangle, and stores them in positions. onLayout only applies those
 * stored rectangles, so it relies on a measure pass having run for the current children.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.extension.ifTrue
import kotlin.math.max

internal class LoungeIntegrationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Every child gets this exact width; the two spaces below are the gaps between columns and
     * between rows.
     */
    private val buttonWidthSize = ResUtils.getDimen(context, R.dimen.ch_app_messenger_button_width_size)
    private val horizontalSpace = ResUtils.getDimen(context, R.dimen.ch_lounge_integration_button_horizontal_space)
    private val verticalSpace = ResUtils.getDimen(context, R.dimen.ch_lounge_integration_button_vertical_space)

    var appMessengers: List<Contact>? = null
        set(value) {
            field = value
            // Each assignment discards all existing buttons and builds new ones; null leaves the
            // view empty.
            removeAllViews()
            value?.map { item ->
                IntegrationAppButton(context).apply {
                    this.item = item
                    // The current listener is copied into each button here, so a later change to
                    // itemClickListener does not reach buttons that already exist.
                    listener = itemClickListener
                }
            }?.forEach {
                addView(it)
            }
        }

    var itemClickListener: OnIntegrationClickListener? = null

    /**
     * Filled by onMeasure with one rectangle per child in child order, and read by onLayout.
     */
    private var positions: List<Rect> = emptyList()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount <= 0) return

        for (i in 0 until childCount) {
            // Indexing assumes positions still matches childCount from the last measure.
            val position = positions[i]
            getChildAt(i).layout(position.left, position.top, position.right, position.bottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val contentWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // Counts how many cells fit when each cell after the first also needs a gap; for example,
        // width 340, button 100 and space 20 give 360 / 120 = 3 columns. At least one column is
        // used even when the width is too small.
        val columns = max(1, (contentWidth + horizontalSpace) / (buttonWidthSize + horizontalSpace))
        // Rounds up: 7 children in 3 columns give 2 + 1 = 3 rows.
        val rows = childCount / columns + ifTrue(childCount % columns > 0, 1, 0)
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(buttonWidthSize, MeasureSpec.EXACTLY)
        // UNSPECIFIED height lets each child report its natural height.
        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val childHeightSizes: MutableList<Int> = ArrayList(childCount)

        for (index in 0 until childCount) {
            getChildAt(index).measure(childWidthMeasureSpec, childHeightMeasureSpec)
            childHeightSizes.add(getChildAt(index).measuredHeight)
        }

        // Children are spread evenly over the rows; the first rows take the remainder
        val childCountPerRow: MutableList<Int> = ArrayList(rows)
        for (index in 1..rows) {
            // For example, 7 children over 3 rows give 7 / 3 = 2 with remainder 1, so the rows
            // hold 3, 2 and 2 children rather than 3, 3 and 1.
            childCountPerRow.add(childCount / rows + (if (childCount % rows >= index) 1 else 0))
        }

        // Pairs each child, in child order, with its row and column; for rows of 3, 2 and 2 this
        // gives (0,0), (0,1), (0,2), (1,0), (1,1), (2,0), (2,1).
        val childRowCols: List<Pair<Int, Int>> = childCountPerRow
            .mapIndexed { rowIndex, childCount ->
                (0 until childCount).map { colIndex ->
                    rowIndex to colIndex
                }
            }
            .flatten()

        // Height of each row is the tallest child in it
        val rowHeights: List<Int> = childRowCols
            .mapIndexed { index, (rowIndex, _) ->
                rowIndex to childHeightSizes[index]
            }
            .groupBy { it.first }
            .mapValues { (_, value) -> value.maxOf { it.second } }
            .toList()
            .sortedBy { it.first }
            .map { it.second }

        val childRects: List<Rect> = childRowCols
            .mapIndexed { index, (rowIndex, colIndex) ->
                val rowChildCount = childCountPerRow[rowIndex]
                // Each row is centered horizontally within the content width
                val startLeft = (contentWidth - buttonWidthSize * rowChildCount - horizontalSpace * (rowChildCount - 1)) / 2
                // For example, content width 340 with 2 cells in the row gives startLeft = (340 -
                // 200 - 20) / 2 = 60, so the columns start at 60 and 180, plus paddingLeft.
                val l = startLeft + (buttonWidthSize + horizontalSpace) * colIndex + paddingLeft
                // The top edge stacks the heights of all earlier rows plus one vertical gap for
                // each earlier row.
                val t = (verticalSpace * rowIndex) + rowHeights.take(rowIndex).sum() + paddingTop
                val r = buttonWidthSize + l
                val b = childHeightSizes[index] + t
                Rect(l, t, r, b)
            }
        positions = childRects
        // Width is the spec size whatever the measure mode; height is the summed row heights plus
        // the row gaps and the vertical padding.
        setMeasuredDimension(
            contentWidth + paddingLeft + paddingRight,
            rowHeights.sum() + (verticalSpace * (rows - 1)) + paddingTop + paddingBottom
        )
    }
}
