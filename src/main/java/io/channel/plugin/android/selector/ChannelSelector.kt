package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.store.BotStore
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.ManagerStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.store.binder.Binder2
import com.dordavel.channel.plugin.android.store.binder.Binder3
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.feature.lounge.screens.home.view.ChannelNameView
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.presentation.common.message.model.WelcomeMessageContentItem
import io.channel.plugin.android.view.button.OperationTimeView

/** The channel, and null while there is none. */
internal fun bindChannel(action: (Channel?) -> Unit): Binder =
    Binder1(ChannelStore.get().channelState).bind { channel -> action(channel) }

/**
 * The channel's operating state: whether operator avatars are shown, whether it is in operation,
 * how fast it answers, its away option, whether a chat can be started now (in operation, or away
 * with the away option active), when it opens next, and the operators on duty.
 */
internal fun bindOperationState(
    action: (
        showManagers: Boolean,
        isInOperation: Boolean,
        expectedResponseDelay: ExpectedResponseDelay,
        awayOption: AwayOption,
        canStartChat: Boolean,
        nextOperatingAt: Long?,
        operators: List<Manager>,
    ) -> Unit
): Binder = Binder2(ChannelStore.get().channelState, ManagerStore.get().operators).bind { channel, operators ->
    val inOperation = channel?.inOperation == true
    val awayOption = AwayOption.fromValue(channel?.awayOption)
    action(
        channel?.showOperatorProfile == true,
        inOperation,
        ExpectedResponseDelay.fromValue(channel?.expectedResponseDelay),
        awayOption,
        channel != null && (inOperation || awayOption == AwayOption.ACTIVE),
        channel?.nextOperatingAt,
        operators.orEmpty().filterIsInstance<Manager>(),
    )
}

/** The operating-hours button shows while the channel has operating hours to show. */
internal fun bindOperationTimeViewState(action: (OperationTimeView.State) -> Unit): Binder =
    bindOperationTimes { _, operationTimes, holidayRanges ->
        action(
            if (operationTimes.isEmpty() && holidayRanges.isEmpty()) OperationTimeView.State.Hidden
            else OperationTimeView.State.ShowingOperationTime
        )
    }

/** The channel's time zone, operating hours and holidays (empty when it gives none). */
internal fun bindOperationTimes(action: (timeZone: String?, operationTimes: List<String>, holidayRanges: List<String>) -> Unit): Binder =
    Binder1(ChannelStore.get().channelState).bind { channel ->
        action(channel?.timeZone, channel?.operationTimes.orEmpty(), channel?.holidays.orEmpty())
    }

/**
 * How the channel name is shown: over a cover image only the name, black on a bright cover and
 * white on a dark one; without a cover the channel's avatar and name.
 */
internal fun bindChannelNameViewType(action: (ChannelNameView.Type) -> Unit): Binder =
    Binder1(ChannelStore.get().channelState).bind { channel ->
        action(
            if (channel?.coverImageUrl != null) {
                ChannelNameView.Type.EmptyCoverArea(
                    channel.name ?: ResUtils.getUnknown(),
                    if (channel.brightness > 0.5) ChannelNameView.Color.AbsoluteBlack else ChannelNameView.Color.AbsoluteWhite,
                )
            } else {
                ChannelNameView.Type.Default(channel)
            }
        )
    }

/**
 * The welcome message of the home, from the default bot (or else the channel): the channel's
 * welcome text, or the SDK's when it has none; null while there is no channel.
 */
internal fun bindWelcomeMessage(action: (WelcomeMessageContentItem?) -> Unit): Binder =
    Binder3(ChannelStore.get().channelState, BotStore.get().defaultBotId, BotStore.get().bots).bind { channel, botId, bots ->
        val bot = botId?.let { bots?.get(it) }
        action(
            channel?.let {
                WelcomeMessageContentItem(
                    bot?.avatarUrl ?: it.avatarUrl,
                    bot?.name ?: it.name,
                    it.welcomeMessage ?: ResUtils.getString("ch.welcome_message"),
                    null,
                )
            }
        )
    }
