/*
 * Stacks cards vertically and blends their geometry between a collapsed pile, where later cards
 * peek out narrower below the first, and an expanded column, using one progress value from 0 to 1.
 * expand and collapse set that progress directly or through a ValueAnimator, and updateProgress
 * stores it, adjusts shadows and requests layout. onMeasure then writes every card's rectangle
 * into layoutInfoItems, and onLayout only places children from that array.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.stack

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dordavel.channel.plugin.android.R

import io.channel.plugin.android.extension.children
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.base.ChCardView
import io.channel.plugin.android.view.base.ChFrameLayout

class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Fallback rectangle for a child without a slot in layoutInfoItems, such as a view not added
     * through setViews; that child is laid out with zero size.
     */
    private val defaultLayoutInfo = CardStackViewLayoutInfo(0, 0, 0, 0)

    var expanded: Boolean = false
        private set
    /**
     * Holds intermediate animation frames too, while expanded flips to the target state at once.
     */
    private var expandProgress: Float = 0f
    private var animator: ValueAnimator? = null

    /**
     * One mutable rectangle per card, written by onMeasure, read by onLayout and replaced by
     * setViews.
     */
    private var layoutInfoItems = emptyArray<CardStackViewLayoutInfo>()

    private val cardElevation: Int
    private val cardRadius: Int
    private val collapsedHorizontalMargin: Int
    private val collapsedTopMargin: Int
    private val expandedMargin: Int
    private val animationDuration: Long

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CardStackView, 0, 0
        )
        try {
            cardElevation = attributes.getDimensionPixelSize(R.styleable.CardStackView_ch_csv_cardElevation, 0)
            cardRadius = attributes.getDimensionPixelSize(R.styleable.CardStackView_ch_csv_cardRadius, 0)
            collapsedHorizontalMargin = attributes.getDimensionPixelSize(R.styleable.CardStackView_ch_csv_collapsedHorizontalMargin, 0)
            collapsedTopMargin = attributes.getDimensionPixelSize(R.styleable.CardStackView_ch_csv_collapsedTopMargin, 0)
            expandedMargin = attributes.getDimensionPixelSize(R.styleable.CardStackView_ch_csv_expandedMargin, 0)
            animationDuration = attributes.getInt(R.styleable.CardStackView_ch_csv_animationDuration, 250).toLong()
        } finally {
            attributes.recycle()
        }

        // Without this flag ViewGroup never consults getChildDrawingOrder.
        isChildrenDrawingOrderEnabled = true
    }

    // Draw children in reverse order so the first card stays on top
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        return childCount - drawingPosition - 1
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        children.forEachIndexed { index, child ->
            val layoutInfo = layoutInfoItems.getOrElse(index) { defaultLayoutInfo }
            child.layout(
                layoutInfo.left, layoutInfo.top,
                layoutInfo.left + layoutInfo.width, layoutInfo.top + layoutInfo.height
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        if (childCount == 0) {
            setMeasuredDimension(widthSize, 0)
            return
        }

        val mainView = getChildAt(0)
        val mainHeight = mainView.measureInMatchParent(widthSize)
        // The first card fills the width at its natural height whatever the progress, and that
        // height is the baseline for sizing and placing the others.
        layoutInfoItems.getOrNull(0)?.update(0, 0, widthSize, mainHeight)

        children
            .mapIndexed { index, view -> index to view }
            .drop(1)
            .forEach { (index, child) ->
                val collapsedWidth = (widthSize - collapsedHorizontalMargin * 2 * index * (1 - expandProgress)).toInt()
                val expandedHeight = child.measureInMatchParent(widthSize)
                // A card taller than the first is squeezed to the first card's height when
                // collapsed and grows back as progress rises: main 100, natural 160 and progress
                // 0.5 give 130.
                val collapsedHeight = if (mainHeight < expandedHeight) {
                    (mainHeight + (expandedHeight - mainHeight) * expandProgress).toInt()
                } else {
                    expandedHeight
                }
                val collapsedLeft = (collapsedHorizontalMargin * index * (1 - expandProgress)).toInt()
                // Collapsed, the card's bottom sits collapsedTopMargin per index below the first
                // card's bottom. Expanded, it starts after all earlier heights plus expandedMargin
                // per gap, which are final because slots update in index order. Main 100, equal
                // heights, top margin 10, expanded margin 12 and index 1 give top 10 at progress 0
                // and 112 at progress 1.
                val collapsedTop = (
                    (collapsedTopMargin * index + mainHeight - collapsedHeight) * (1 - expandProgress)
                    + (layoutInfoItems.take(index).sumBy { it.height } + expandedMargin * index) * expandProgress
                    ).toInt()

                child.measureInMatchParent(collapsedWidth, collapsedHeight)
                layoutInfoItems.getOrNull(index)?.update(
                    collapsedTop, collapsedLeft, collapsedWidth, collapsedHeight
                )
            }

        // The view's height is the lowest card bottom.
        val totalHeight = layoutInfoItems.map { it.top + it.height }.maxOrNull()

        setMeasuredDimension(widthSize, totalHeight ?: 0)
    }

    fun setViews(views: List<View>) {
        removeAllViews()
        // A fresh slot per view keeps indices in step with children.
        layoutInfoItems = Array(views.size) { CardStackViewLayoutInfo(0, 0, 0, 0) }
        views
            .map { createCardView(it) }
            .forEach { addView(it) }
        // Reapplies the current progress so new cards get matching elevation and a layout pass.
        updateProgress(expandProgress)
    }

    fun expand(animate: Boolean) {
        // An animated request for the state already reached is ignored, but a non-animated call
        // always snaps the progress.
        if (expanded && animate) {
            return
        }
        expanded = true
        // Cancelling first stops two animators from writing progress at once.
        animator?.cancel()

        if (animate) {
            animate(0f, 1f)
        } else {
            updateProgress(1f)
        }
    }

    fun collapse(animate: Boolean) {
        if (!expanded && animate) {
            return
        }
        expanded = false
        animator?.cancel()

        if (animate) {
            animate(1f, 0f)
        } else {
            updateProgress(0f)
        }
    }

    private fun animate(from: Float, to: Float) {
        animator = ValueAnimator
            .ofFloat(from, to)
            .setDuration(animationDuration)
            .apply {
                addUpdateListener { animation ->
                    val progress = animation.animatedValue as Float
                    updateProgress(progress)
                }
                start()
            }
    }

    private fun createCardView(child: View): View {
        return ChFrameLayout(context).apply {
            clipChildren = false
            clipToPadding = false
            addView(
                ChCardView(context).apply {
                    clipChildren = false
                    clipToPadding = false
                    radius = cardRadius.toFloat()
                    setCardBackgroundColor(ColorSpec.TRANSPARENT)
                    addView(
                        child,
                        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                            .apply {
                                // Bottom gravity keeps the content's bottom edge visible when a
                                // collapsed card is squeezed below the content's height.
                                gravity = Gravity.BOTTOM
                            }
                    )
                }
            )
        }
    }

    private fun updateProgress(progress: Float) {
        expandProgress = progress
        // Shadows appear only with two or more cards, fading from cardElevation when collapsed to
        // none when expanded.
        val hasElevation = (childCount > 1).ifTrue(1f, 0f)
        children.forEach { child ->
            (child as? ViewGroup)
                ?.getChildAt(0)
                ?.let { it as? ChCardView }
                ?.cardElevation = cardElevation * (1 - progress) * hasElevation
        }
        // This makes onMeasure recompute every rectangle from the new progress.
        requestLayout()
    }
}
