/*
 * Lays out one button per contact in a grid of fixed-width cells, centering each row. Setting
 * appMessengers rebuilds the child buttons. onMeasure works out how many buttons fit per row,
 * spreads the children over the rows and stores each child's rectangle in positions, which
 * onLayout then applies. onLayout therefore depends on a measure pass having run for the current
 * children.
 */
package io.channel.plugin.android.feature.lounge.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger.IntegrationAppButton
import kotlin.math.max

class LoungeIntegrationView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
): ViewGroup(context, attrs, defStyleAttr) {

  private val buttonWidthSize: Int = ResUtils.getDimen(context, R.dimen.ch_app_messenger_button_width_size)
  private val horizontalSpace: Int =
    ResUtils.getDimen(context, R.dimen.ch_lounge_integration_button_horizontal_space)
  private val verticalSpace: Int =
    ResUtils.getDimen(context, R.dimen.ch_lounge_integration_button_vertical_space)

  /**
   * Each assignment removes every child and adds a new IntegrationAppButton per contact, in list
   * order; null leaves the view empty.
   */
  var appMessengers: List<Contact>? = null
    set(appMessengers) {
      field = appMessengers
      removeAllViews()

      appMessengers?.map { app ->
        IntegrationAppButton(context).apply {
          item = app
          // The listener is copied when the button is created, so set itemClickListener before
          // appMessengers for the buttons to receive it.
          listener = itemClickListener
        }
      }?.let { items ->
        items.forEach { addView(it) }
      }
    }
  var itemClickListener: OnIntegrationClickListener? = null

  /**
   * Holds one rectangle per child index, relative to this view and already including padding; only
   * onMeasure writes it.
   */
  private var positions = listOf<Rect>()

  /**
   * The l, t, r, b bounds go unused; each child gets the rectangle computed for its index in
   * onMeasure.
   */
  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    if (childCount > 0) {
      repeat(childCount) { i ->
        positions[i].let { pos ->
          getChildAt(i).layout(pos.left, pos.top, pos.right, pos.bottom)
        }
      }
    }
  }

  /**
   * Worked example: 1000 px of inner width, 200 px buttons and 20 px gaps give (1000+20)/220 = 4
   * columns. Seven children then need 2 rows, split as [4, 3], so earlier rows take the extra
   * items. max(1, …) keeps one column even when a button is wider than the view.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    if (childCount == 0) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
      return
    }
    //부모 크기 적용
    val containerWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
    //부모 크기에서 버튼을 몇 개나 그릴 수 있는가
    val columnSize = max(1, (containerWidth + horizontalSpace) / (buttonWidthSize + horizontalSpace))
    //총 몇 줄 필요한가
    val rowSize = childCount / columnSize + ifTrue(childCount % columnSize > 0, 1, 0)

    //지정한 고정 너비로 setup, 높이는 각 항목에 따라서 다를 수 있으므로 버튼이 구해야 함.
    val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(buttonWidthSize, MeasureSpec.EXACTLY)
    // An unspecified height lets each button report its own natural height, collected by child
    // index.
    val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
    //버튼들의 높이 구함.
    val childMeasures = (0 until childCount).map { i ->
      getChildAt(i).measure(childWidthMeasureSpec, childHeightMeasureSpec)
      getChildAt(i).measuredHeight
    }
    //줄당 항목 수는?
    val columns = (1..rowSize).map { x ->
      childCount / rowSize + if (childCount % rowSize >= x) 1 else 0
    }
    //(줄 인덱스, 칸 인덱스) pair를 항목 인덱스 순서대로
    val grid =
      columns.mapIndexed { rowIndex, itemCount -> (0 until itemCount).map { colIndex -> rowIndex to colIndex } }.flatten()
    //pair (줄 인덱스, 버튼높이)로 묶어 줄별 최대 높이 구함
    val rowProps = grid.mapIndexed { index, item ->
      item.first to childMeasures[index]
    }
      .groupBy { it.first }
      .mapValues { m -> m.value.maxOf { it.second } }
      .toList()
      .sortedBy { it.first }
      .map { it.second }

    //각 버튼들 가운데 정렬된 x, y 계산하고 Rect로 정의.
    positions = grid.mapIndexed { index, (rowIndex, colIndex) ->
      val rowItemCount = columns[rowIndex]
      // Each row is centered on its own: half the width left over, then the column offset. With
      // the example's 3-item row, (1000−600−40)/2 = 180, so buttons start at 180, 400 and 620 plus
      // paddingLeft.
      val x = (containerWidth - rowItemCount * buttonWidthSize - horizontalSpace * (rowItemCount - 1)) / 2 +
        (buttonWidthSize + horizontalSpace) * colIndex + paddingLeft
      // The top edge adds the heights of all earlier rows and one vertical gap for each of them.
      val y = rowIndex * verticalSpace + rowProps.take(rowIndex).sum() + paddingTop

      // Each child keeps its own height, so shorter buttons sit at the top of a taller row.
      Rect(x, y, x + buttonWidthSize, y + childMeasures[index])
    }

    //ViewGroup 크기 결정.
    setMeasuredDimension(
      containerWidth + paddingLeft + paddingRight,
      rowProps.sum() + (rowSize - 1) * verticalSpace + paddingTop + paddingBottom
    )
  }
}
