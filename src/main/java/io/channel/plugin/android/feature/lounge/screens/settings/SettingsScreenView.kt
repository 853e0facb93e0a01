/*
 * Settings tab of the lounge. When attached, it wires up the navigation bar, the loading box and
 * each option control, then asks a lazily built presenter to load data for the current channel.
 * The presenter reports back through onStateChanged, which fills in the language label and the
 * subscription toggles. The translation and sound toggles write straight to SettingsStore and
 * PrefSupervisor. The subscription toggles update user fields through UserAction, and turning one
 * on must first be confirmed in a dialog.
 */
package io.channel.plugin.android.feature.lounge.screens.settings

import android.content.Context
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorActivity
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.databinding.ChViewSettingsScreenBinding
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.IntentUtils
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog
import com.dordavel.channel.plugin.android.view.toggle.ChToggleView
import io.channel.plugin.android.feature.lounge.LoungeActivityDelegate
import io.channel.plugin.android.feature.lounge.screens.TabScreenView
import io.channel.plugin.android.feature.lounge.screens.settings.view.loader.SettingsScreenLoadingView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.selector.SettingsScreenSelector
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.LoadState

internal class SettingsScreenView(
    context: Context,
    private val loungeActivityDelegate: LoungeActivityDelegate
) : TabScreenView<ChViewSettingsScreenBinding>(context), SettingsScreenContract.View {
    override fun initBinding(): ChViewSettingsScreenBinding {
        return ChViewSettingsScreenBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Built on first access. That happens in onAttachedToWindow, so the presenter always receives
     * this fully constructed view.
     */
    override val presenter: SettingsScreenContract.Presenter by lazy {
        SettingsScreenPresenter(view = this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding.chGnbSettings.setTitleKey("ch.tab_title.setting")
        binding.chGnbSettings.addButton(GlobalNavigation.Button.EXIT)
        binding.chGnbSettings.setButtonClickListener(loungeActivityDelegate)
        binding.chButtonSettingsErrorClose.setOnClickListener { loungeActivityDelegate.onCloseButtonClick() }

        // With no channel in the store the method stops here. Only the navigation bar and the
        // error close button get wired; there is no loading box setup, presenter load, header
        // binding, option listeners or version text.
        val channel = ChannelStore.get().channelState.get() ?: return

        // Retry after an error reloads with the channel id captured when the view was attached.
        binding.chLoadingBoxSettings.onErrorRefreshClickListener = {
            presenter.init(channel.id)
        }
        binding.chLoadingBoxSettings.setProgressView(
            SettingsScreenLoadingView(context).apply {
                setOnGlobalNavigationButtonClickListener(loungeActivityDelegate)
            }
        )
        presenter.init(channel.id)

        // Keeps the header in sync with profile changes while this view is bound under
        // BIND_SETTINGS_PROFILE.
        SettingsScreenSelector.bindSettingsHeaderState {
            binding.chViewSettingsHeader.setState(it)
        }.bind(this, BindAction.BIND_SETTINGS_PROFILE)

        binding.chOptionSettingsLanguage.setOnClickListener {
            IntentUtils.setNextActivity(context, LanguageSelectorActivity::class.java).startActivity()
        }

        // The initial value is set before the listener is attached, so restoring the stored value
        // does not write it back.
        binding.chSwitchSettingsTranslation.setChecked(SettingsStore.get().showTranslation.get())
        // Each change updates both the in-memory store and the persisted preference.
        binding.chSwitchSettingsTranslation.setOnCheckedChangeListener { _, isChecked ->
            SettingsStore.get().showTranslation.set(isChecked)
            PrefSupervisor.setTranslateOption(context, isChecked)
        }

        binding.chSwitchSettingsSoundVibrate.setChecked(SettingsStore.get().raiseSoundVibrate.get())
        binding.chSwitchSettingsSoundVibrate.setOnCheckedChangeListener { _, isChecked ->
            SettingsStore.get().raiseSoundVibrate.set(isChecked)
            PrefSupervisor.setPopupAlarm(context, isChecked)
        }

        // Acts only when isChanged is true. Checking the toggle opens a confirmation dialog before
        // the field becomes true. Unchecking sets unsubscribeTexting to false at once, with no
        // prompt.
        binding.chSwitchSettingsTextingSubscribe.setOnCheckedValueChangedListener { view, isChecked, isChanged ->
            if (isChanged) {
                if (isChecked) {
                    val description = ResUtils.getString("ch.settings.subscribe.mobile.description")
                    showUnsubscribeAlertDialog(view, "unsubscribeTexting", description)
                } else {
                    UserAction.updateField("unsubscribeTexting", false)
                }
            }
        }

        // Same flow as the texting toggle, applied to the unsubscribeEmail field.
        binding.chSwitchSettingsEmailSubscribe.setOnCheckedValueChangedListener { view, isChecked, isChanged ->
            if (isChanged) {
                if (isChecked) {
                    val description = ResUtils.getString("ch.settings.subscribe.email.description")
                    showUnsubscribeAlertDialog(view, "unsubscribeEmail", description)
                } else {
                    UserAction.updateField("unsubscribeEmail", false)
                }
            }
        }

        // Shows the fixed version string, rendered as "v11.6.0".
        binding.chTextSettingsVersion.text = String.format("v%s", "11.6.0")
    }

    /**
     * Back press and outside touches are disabled, so the dialog closes only through one of its
     * two buttons. No turns the toggle back off, and Yes stores true for the given field.
     */
    private fun showUnsubscribeAlertDialog(view: ChToggleView, field: String, description: String) {
        ChannelDialog(context)
            .setTitle(ResUtils.getString("ch.settings.subscribe.modal"))
            .setDescription(description)
            .addButton(
                ResUtils.getString("ch.common.no"),
                ColorSpec.Semantic(R.color.ch_bg_black_lighter),
                ColorSpec.Semantic(R.color.ch_txt_black_darkest)
            ) {
                // Turns the toggle back off, using the same two-argument setChecked call that
                // onStateChanged uses.
                view.setChecked(false, false)
            }
            .addButton(
                ResUtils.getString("ch.common.yes"),
                ColorSpec.Semantic(R.color.ch_bgtxt_navy_normal),
                ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_normal)
            ) {
                UserAction.updateField(field, true)
            }
            .allowBackpress(false)
            .setCanceledOnTouchOut(false)
            .show()
    }

    /**
     * Loaded data fills the language label and both subscription toggles. The close button appears
     * only in ErrorState, and the delegate adjusts tab visibility for every state.
     */
    override fun onStateChanged(loadState: LoadState<State>) {
        binding.chLoadingBoxSettings.setState(loadState) { data ->
            binding.chTextSettingsLanguage.text = data.languageName
            binding.chSwitchSettingsTextingSubscribe.setChecked(data.unsubscribeTexting, false)
            binding.chSwitchSettingsEmailSubscribe.setChecked(data.unsubscribeEmail, false)
        }
        binding.chButtonSettingsErrorClose.visibility = if (loadState is ErrorState) VISIBLE else GONE
        loungeActivityDelegate.setNavigationTabVisibility(loadState)
    }

    /**
     * Data the presenter supplies. languageName may be null, and each boolean is the checked state
     * of the matching subscription toggle.
     */
    data class State(
        val languageName: String?,
        val unsubscribeTexting: Boolean,
        val unsubscribeEmail: Boolean,
    )
}
