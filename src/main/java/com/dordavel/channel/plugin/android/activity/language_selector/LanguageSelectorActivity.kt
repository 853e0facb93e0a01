/*
 * Shows a loading box while the available languages are fetched, then builds one tappable row per
 * language and ticks the current one. Picking a row sends that language code to the server as the
 * user's language. Only on success is it also set in SettingsStore and the screen closed. A failed
 * fetch or update puts the loading box in its error state, and its refresh button fetches the list
 * again. Both requests are bound to the activity.
 */
package com.dordavel.channel.plugin.android.activity.language_selector

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.databinding.ChPluginActivityLanguageSelectorBinding
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.base.view.BaseActivity
import io.channel.plugin.android.extension.onError
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadingState
import com.dordavel.channel.plugin.android.open.option.Language as LanguageOption

/**
 * Lists the languages the server offers; picking one stores it as the user's language on the
 * server and as the SDK's language (SettingsStore, sent with every request), then closes.
 */
class LanguageSelectorActivity : BaseActivity<ChPluginActivityLanguageSelectorBinding>() {

    override fun onActivityCreate(savedInstanceState: Bundle?): Boolean {
        binding.chGnbLanguageSelector.apply {
            setTitleKey("ch.settings.language")
            addButton(GlobalNavigation.Button.EXIT)
            // Only the exit button is added here, so the click listener simply finishes the
            // screen.
            setButtonClickListener { finish() }
        }
        binding.chLoadingBoxLanguageSelector.onErrorRefreshClickListener = { fetchLanguages() }
        fetchLanguages()
        return true
    }

    private fun fetchLanguages() {
        // The state is set to loading first, so a refresh after an error shows progress again
        // before the new result.
        binding.chLoadingBoxLanguageSelector.setState(LoadingState)
        Api.getApi().availableLanguages
            .onError { binding.chLoadingBoxLanguageSelector.setState(ErrorState(it)) }
            .call { languages -> binding.chLoadingBoxLanguageSelector.setState(IdleState(languages), ::showLanguages) }
            .bind(this)
    }

    private fun showLanguages(languages: List<Language>) {
        // The logged-in user's language wins. When there is no user, or the user has no language,
        // the code of the SettingsStore language marks the current row.
        val current = UserStore.get().user.get()?.language ?: SettingsStore.get().language.get().code
        val padding = Utils.dpToPx(this, 16f).toInt()
        // The list is cleared first, so a second successful fetch replaces the rows instead of
        // appending duplicates.
        binding.chLayoutLanguageSelectorList.removeAllViews()
        languages.forEach { language ->
            val row = TextView(this).apply {
                // The tick is matched by language code only.
                text = if (language.code == current) "✓ ${language.localizedName}" else language.localizedName
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, padding)
                setTextColor(getColor(R.color.ch_txt_black_darkest))
                setOnClickListener { select(language) }
            }
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: each row is full width and as tall as
            // its text plus padding.
            binding.chLayoutLanguageSelectorList.addView(row, LinearLayout.LayoutParams(-1, -2))
        }
    }

    private fun select(language: Language) {
        Api.updateUser("language", language.code)
            .onError { binding.chLoadingBoxLanguageSelector.setState(ErrorState(it)) }
            .call {
                // The SDK language changes only after the server accepted the update, so the two
                // stay in step. On failure the screen stays open in its error state.
                SettingsStore.get().language.set(LanguageOption.fromCode(language.code))
                finish()
            }
            .bind(this)
    }
}
