/*
 * Callbacks that the chat's command input UI calls to report user actions, such as chip removal
 * and state changes, moving between parameters, running or cancelling a command, and focus
 * changes.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.view;

import io.channel.plugin.android.feature.chat.command.input.CommandInputState;
import io.channel.plugin.android.feature.chat.command.input.CommandParamState;

/**
 * Command 관련 Interface
 */
public interface ChatCommandInputActionListener {
  void onPlaceholderBackPressed();

  void onChipRemoved(String chip);

  void onChipStateChanged(CommandParamState state);

  void onCommandExecuteButtonClick();

  void onCommandNextClick();

  void onCommandModeCancel();

  void onFocusedElementChange(CommandInputState.FocusedElement focusedElement);
}
