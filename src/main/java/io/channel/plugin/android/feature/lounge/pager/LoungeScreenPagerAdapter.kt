/*
 * Supplies one screen view per entry in screenTypes, each sharing the same delegate. The view
 * itself serves as the page key.
 */
package io.channel.plugin.android.feature.lounge.pager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import io.channel.plugin.android.feature.lounge.LoungeActivityDelegate
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenView
import io.channel.plugin.android.feature.lounge.screens.home.HomeScreenView
import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenView

internal class LoungeScreenPagerAdapter(
    private val screenTypes: List<LoungeScreenType>,
    private val loungeActivityDelegate: LoungeActivityDelegate
) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Keys are always views from instantiateItem, so any other object is skipped.
        if (`object` !is View) return
        container.removeView(`object`)
    }

    override fun getCount(): Int = screenTypes.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val type = screenTypes[position]
        return when (type) {
            // A new view is built each time a page is created again after being destroyed.
            LoungeScreenType.Home -> HomeScreenView(container.context, loungeActivityDelegate)
            LoungeScreenType.Chats -> ChatsScreenView(container.context, loungeActivityDelegate)
            LoungeScreenType.Settings -> SettingsScreenView(container.context, loungeActivityDelegate)
        }.also { screenView -> container.addView(screenView) }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // A page matches only the view that was returned for it.
        return view == `object`
    }
}
