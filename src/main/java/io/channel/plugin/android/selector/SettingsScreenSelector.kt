/*
 * Turns store state into view states for the lounge settings screen. Each function builds a Binder
 * over one or more store states and, inside its bind callback, maps the current channel and user
 * into a header State or screen State, then hands that to the caller's Action1. Nothing is passed
 * to the action while a needed value is null, so callers only receive states built from a present
 * channel and user.
 */
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.store.binder.Binder3
import rx.functions.Action1

import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenView
import io.channel.plugin.android.feature.lounge.screens.settings.view.SettingsHeaderView

internal object SettingsScreenSelector {

    fun bindSettingsHeaderState(
        action: Action1<SettingsHeaderView.State>
    ): Binder {
        // Language is one of the three sources, but the callback ignores its value.
        return Binder3(
            ChannelStore.get().channelState,
            UserStore.get().user,
            SettingsStore.get().language
        ).bind { channel, user, _ ->
            if (channel != null && user != null) {
                // With follow-up active, the header shows the user's own details. The phone number
                // or email is kept only when the channel enables that follow-up route; otherwise
                // takeIf yields null.
                val state = if (channel.isFollowUpActive()) {
                    SettingsHeaderView.State.User(
                        name = user.getProfileValue("name")?.toString(),
                        profile = user,
                        mobileNumber = user.getProfileValue("mobileNumber")
                            .takeIf { channel.followUpTexting }?.toString(),
                        email = user.getProfileValue("email")
                            .takeIf { channel.followUpEmail }?.toString(),
                        allQualified = user.isMobileNumberQualified() && user.isEmailQualified(),
                        showName = channel.getFollowUpAskName()
                    )
                } else {
                    // Without follow-up, the header shows the channel's own name and homepage
                    // instead of user data.
                    SettingsHeaderView.State.Channel(
                        name = channel.name,
                        profile = channel,
                        homepageUrl = channel.getHomepageUrl()
                    )
                }
                action.call(state)
            }
        }
    }

    fun bindUserSettings(
        languages: List<Language>,
        action: Action1<SettingsScreenView.State>
    ): Binder {
        return Binder1(UserStore.get().user).bind { user ->
            if (user != null) {
                // Matches the user's language code against the list the caller passed in. No match
                // leaves languageName null, and the screen state is still emitted.
                val currentLanguage = languages.find {
                    it.code == user.language
                }?.getLocalizedName()
                val state = SettingsScreenView.State(
                    languageName = currentLanguage,
                    unsubscribeTexting = user.getUnsubscribeTexting(),
                    unsubscribeEmail = user.getUnsubscribeEmail()
                )
                action.call(state)
            }
        }
    }


}
