/*
 * Animates a text view between its configured line limit and its full text by tweening
 * layoutParams.height. expand records the limited height, lifts maxLines, re-measures and animates
 * up to the full height. collapse animates back to the recorded height and restores the line limit
 * only once the animation ends. isAnimating and isExpanded gate both calls, so a call made
 * mid-animation or in the wrong state is dropped, and collapse can only run after an expand has
 * set collapsedHeight.
 */
package io.channel.plugin.android.feature.chat.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import com.dordavel.channel.plugin.android.view.textview.ChTextView

@SuppressLint("AppCompatCustomView")
internal class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ChTextView(context, attrs, defStyleAttr) {

    private var isAnimating: Boolean = false
    private var collapsedHeight: Int = 0
    var isExpanded: Boolean = false
        private set
    /**
     * Read once at construction, so it holds the maxLines that came from XML attributes or style;
     * collapse writes this value back over any later change.
     */
    private val collapsedMaxLines: Int = maxLines
    private val expandInterpolator: Interpolator = AccelerateDecelerateInterpolator()
    private val collapseInterpolator: Interpolator = AccelerateDecelerateInterpolator()

    companion object {
        private const val AnimatingDuration: Long = 250
    }

    /**
     * Re-measures at the current width with no height bound, which gives the natural height under
     * the current maxLines; it depends on measuredWidth from an earlier layout pass.
     */
    private val currentMeasuredHeight: Int
        get() {
            val widthSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
            val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            measure(widthSpec, heightSpec)

            return measuredHeight
        }

    fun collapse(onAnimationEnd: () -> Unit = {}) {
        if (isAnimating || !isExpanded) {
            return
        }

        isAnimating = true
        ValueAnimator.ofInt(measuredHeight, collapsedHeight).apply {
            addUpdateListener { valueAnimator ->
                layoutParams = layoutParams.apply {
                    height = valueAnimator.animatedValue as Int
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    // Restored only after the shrink, so the full text stays laid out while the
                    // view is clipped down; restoring it first would drop lines before the height
                    // reaches them.
                    maxLines = collapsedMaxLines
                    isExpanded = false
                    isAnimating = false
                    onAnimationEnd()
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
            interpolator = collapseInterpolator
            duration = AnimatingDuration
        }.start()
    }

    fun expand(onAnimationEnd: () -> Unit = {}) {
        if (isAnimating || isExpanded) {
            return
        }

        isAnimating = true
        // Taken before maxLines is lifted, so this is the limited height; for example, 3 lines at
        // 60 px with 10 lines of text at 200 px animates from 60 to 200 over 250 ms.
        val initialHeight = currentMeasuredHeight
        collapsedHeight = initialHeight
        maxLines = Int.MAX_VALUE
        // The second measurement runs after maxLines is raised, so it yields the full height as
        // the end value.
        ValueAnimator.ofInt(initialHeight, currentMeasuredHeight).apply {
            addUpdateListener { valueAnimator ->
                layoutParams = layoutParams.apply {
                    height = valueAnimator.animatedValue as Int
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    isExpanded = true
                    isAnimating = false
                    onAnimationEnd()
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
            interpolator = expandInterpolator
            duration = AnimatingDuration
        }.start()
    }
}
