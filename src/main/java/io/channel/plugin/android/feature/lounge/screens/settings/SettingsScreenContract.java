package io.channel.plugin.android.feature.lounge.screens.settings;

import io.channel.plugin.android.base.contract.BasePresenterContract;
import io.channel.plugin.android.view.loadingbox.model.LoadState;

/**
 * Links the settings screen view with its presenter through a single state callback.
 */
public interface SettingsScreenContract {

  interface View {

    /**
     * settings view model 상태 변화 리스너
     *
     * @param state load state
     */
    void onStateChanged(LoadState<SettingsScreenView.State> state);
  }

  /**
   * init takes the channel whose settings should be loaded.
   */
  interface Presenter extends BasePresenterContract {

    /**
     * 초기화
     *
     * @param channelId channel id
     */
    void init(String channelId);

  }
}
