/*
 * Pairs each lounge tab with its icon and title translation key, ordered so that a tab position
 * picks the screen type.
 */
package io.channel.plugin.android.feature.lounge.screens

import androidx.annotation.DrawableRes

import com.dordavel.channel.plugin.android.R

internal enum class LoungeScreenType(
    @DrawableRes val iconDrawableRes: Int,
    val descriptionTranslationKey: String,
) {
    Home(R.drawable.ch_icon_home_selector, "ch.tab_title.lounge"),
    Chats(R.drawable.ch_icon_chat_progress_selector, "ch.tab_title.user_chats"),
    Settings(R.drawable.ch_icon_settings, "ch.tab_title.setting"),
    ;

    companion object {
        fun fromPosition(position: Int): LoungeScreenType {
            // Positions outside 0..2, such as -1 or 3, fall back to Home.
            val screen = LoungeScreenType.values().getOrNull(position)
            return screen ?: Home
        }
    }
}
