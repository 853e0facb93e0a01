/*
 * Fetches the available languages from the API, then subscribes to user settings built from them,
 * and reports loading, error and idle states to the view.
 */
package io.channel.plugin.android.feature.lounge.screens.settings

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.rest.Language

import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.extension.onError
import io.channel.plugin.android.selector.SettingsScreenSelector
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadingState

internal class SettingsScreenPresenter(val view: SettingsScreenContract.View)
  : BasePresenter(), SettingsScreenContract.Presenter {

  override fun init(channelId: String) {
    // Drops earlier bindings so a repeated init leaves no old request or subscription updating the
    // view.
    unbindAll()
    view.onStateChanged(LoadingState)

    Api.getApi().availableLanguages
      .onError {
        view.onStateChanged(ErrorState(it))
      }
      .call { bindUserSettings(it) }
      .bind(this)
  }

  private fun bindUserSettings(languages: List<Language>) {
    // Each settings value the selector emits reaches the view as an IdleState.
    SettingsScreenSelector.bindUserSettings(languages) {
      view.onStateChanged(IdleState(it))
    }.bind(this, BindAction.BIND_USER_SETTINGS)
  }
}
