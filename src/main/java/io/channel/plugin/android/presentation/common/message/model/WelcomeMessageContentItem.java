/*
 * Builds a welcome greeting item that carries its own avatar and display name. The welcome text
 * and any nested message parts go to the base item, while the avatar and name are kept here and
 * returned by the overridden getters.
 */
package io.channel.plugin.android.presentation.common.message.model;

import io.channel.plugin.android.model.api.NestedMessage;

public final class WelcomeMessageContentItem extends BaseMessageContentItem {

  private final String avatarUrl;

  private final String name;

  public WelcomeMessageContentItem(
      String avatarUrl,
      String name,
      String welcomeMessage,
      NestedMessage nestedMessage
  ) {
    // Passes an empty id, a zero timestamp and false flags, and every nested part becomes null
    // when nestedMessage is null.
    super(
        "",
        null,
        welcomeMessage,
        nestedMessage != null ? nestedMessage.getBlocks() : null,
        nestedMessage != null ? nestedMessage.getFiles() : null,
        nestedMessage != null ? nestedMessage.getWebPage() : null,
        nestedMessage != null ? nestedMessage.getButtons() : null,
        nestedMessage != null ? nestedMessage.getForm() : null,
        0L,
        null,
        false,
        false
    );

    this.avatarUrl = avatarUrl;
    this.name = name;
  }

  @Override
  public String getAvatarUrl() {
    return this.avatarUrl;
  }

  @Override
  public String getName() {
    return this.name;
  }
}
