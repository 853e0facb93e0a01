package io.channel.plugin.android.feature.lounge.screens.chats.listener;

/**
 * Receives the id of the chat item the user tapped or long-pressed.
 */
public interface OnChatItemClickListener {

  /**
   * @param chatId chat id
   */
  void onClick(String chatId);

  /**
   * @param chatId chat id
   */
  void onLongClick(String chatId);
}
