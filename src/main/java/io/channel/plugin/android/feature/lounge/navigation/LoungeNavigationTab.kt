/*
 * Builds a tab bar over a blurred copy of the activity's content. setTabItems turns each screen
 * type into an item view, records it in tabItemViews and appends it as a TabLayout tab in list
 * order, so positions follow the list's indices. setPage and the selection listener both speak in
 * those positions, which lets a caller map them back to the same list. Color and badge updates
 * reach items only through the map, so they need setTabItems to have run first.
 */
package io.channel.plugin.android.feature.lounge.navigation

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.dordavel.channel.plugin.android.databinding.ChViewLoungeNavigationTabBinding
import io.channel.libs.blurview.RenderScriptBlur
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.model.color.ColorSpec

internal class LoungeNavigationTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewLoungeNavigationTabBinding>(context, attrs, defStyleAttr) {
    /**
     * One item view per screen type; a type listed twice keeps only its last view here, though
     * both tabs are added.
     */
    private val tabItemViews = mutableMapOf<LoungeScreenType, LoungeNavigationTabItemView>()

    init {
        // The context must be an Activity or this cast throws; the blur samples the content root
        // and re-renders as it changes.
        binding.chViewNavigationBackground.setupWith((context as Activity).findViewById<ViewGroup>(android.R.id.content))
            .setBlurAlgorithm(RenderScriptBlur(context))
            .setBlurRadius(8f)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(true)
    }

    private fun createTabItem(view: View) = binding.chNavigationTab.newTab()
        .setCustomView(view)

    override fun initBinding() = ChViewLoungeNavigationTabBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each call adds another listener without removing earlier ones; reselect and unselect events
     * are ignored.
     */
    fun setOnTabPositionSelectedListener(onPositionSelect: (Int) -> Unit) {
        binding.chNavigationTab.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) = Unit
                override fun onTabUnselected(tab: TabLayout.Tab) = Unit
                override fun onTabSelected(tab: TabLayout.Tab) {
                    onPositionSelect(tab.position)
                }
            }
        )
    }

    /**
     * An out-of-range page gives null from getTabAt and does nothing; a real change fires the
     * selection listener.
     */
    fun setPage(page: Int) {
        binding.chNavigationTab.getTabAt(page)?.select()
    }

    fun setSelectedTabIconColor(selectedIconColor: ColorSpec) {
        tabItemViews.onEach { it.value.setSelectedIconColor(selectedIconColor) }
    }

    /**
     * TabLayout auto-selects the first tab added to an empty layout, so an already-set listener
     * may receive position 0 here.
     */
    fun setTabItems(screenTypes: List<LoungeScreenType>) {
        tabItemViews.clear()
        screenTypes.map { type ->
            LoungeNavigationTabItemView(context = context)
                .apply { setTabContent(type.iconDrawableRes, type.descriptionTranslationKey) }
                .apply { tabItemViews[type] = this }
        }.map { view -> createTabItem(view) }
            .forEach { tab ->
                binding.chNavigationTab.addTab(tab)
            }
    }

    /**
     * Does nothing for a type that has no item view.
     */
    fun showBadge(alertCount: Int, unreadUserCheckCount: Int, screenType: LoungeScreenType) {
        tabItemViews[screenType]?.showBadge(alertCount, unreadUserCheckCount)
    }
}
