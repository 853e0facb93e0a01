/*
 * Hosts the lounge as a pager with one screen per LoungeScreenType, kept in step with a bottom
 * navigation tab. Every chat screen is launched with request code 21, and onActivityResult either
 * opens a new chat or shows an error state returned under that code. Launch and onNewIntent
 * intents both pass through handleOpenChat, which opens a chat only when the handleOpenChat extra
 * is set. On finish, the presenters of the attached tab screens are released, and onPause reports
 * MESSENGER_CLOSED.
 */
package io.channel.plugin.android.feature.lounge

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dordavel.channel.plugin.android.activity.chat.utils.ChatUtils
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType
import com.dordavel.channel.plugin.android.databinding.ChPluginActivityLoungeBinding
import com.dordavel.channel.plugin.android.enumerate.ActionType
import com.dordavel.channel.plugin.android.enumerate.Transition
import com.dordavel.channel.plugin.android.network.HttpStatus
import com.dordavel.channel.plugin.android.network.RetrofitException
import com.dordavel.channel.plugin.android.selector.UserSelector
import io.channel.plugin.android.base.view.BaseActivity
import io.channel.plugin.android.feature.lounge.pager.LoungeScreenPagerAdapter
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.feature.lounge.screens.TabScreenView
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.selector.ColorSelector
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.LoadState

internal class LoungeActivity : BaseActivity<ChPluginActivityLoungeBinding>(), LoungeActivityDelegate {
    override fun getPage(): String = getString("page")

    /**
     * Pages follow the enum's declaration order, so a page position equals the type's ordinal;
     * switchTab and onPageSelected depend on this.
     */
    private val loungeScreenPagerAdapter: LoungeScreenPagerAdapter by lazy {
        LoungeScreenPagerAdapter(screenTypes = LoungeScreenType.values().toList(), loungeActivityDelegate = this)
    }

    override fun onActivityCreate(savedInstanceState: Bundle?): Boolean {
        setOutTransition(Transition.SLIDE_FROM_BOTTOM)
        // Runs before the pager is set up, so a launch that asks for a chat starts the chat
        // activity straight away.
        handleOpenChat(intent = intent)

        binding.chPagerScreen.adapter = loungeScreenPagerAdapter
        binding.chPagerScreen.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // Home passes false to setThemedStatusBarColor and the other two tabs pass true.
                override fun onPageSelected(position: Int) {
                    when (LoungeScreenType.fromPosition(position)) {
                        LoungeScreenType.Home -> setThemedStatusBarColor(false)
                        LoungeScreenType.Chats -> setThemedStatusBarColor(true)
                        LoungeScreenType.Settings -> setThemedStatusBarColor(true)
                    }
                }
            }
        )

        binding.chNavigationTab.setTabItems(LoungeScreenType.values().toList())
        binding.chNavigationTab.setOnTabPositionSelectedListener { position ->
            binding.chPagerScreen.currentItem = position
        }

        // A null user shows zero counts on the Chats badge.
        UserSelector.bindUser { user ->
            binding.chNavigationTab.showBadge(
                alertCount = user?.alert ?: 0,
                unreadUserCheckCount = user?.unread ?: 0,
                screenType = LoungeScreenType.Chats
            )
        }.bind(this)

        ColorSelector.bindChannelTabColor(context = context) { colorSpec ->
            binding.chNavigationTab.setSelectedTabIconColor(
                selectedIconColor = colorSpec
            )
        }.bind(this)

        // This button is made visible only on the error path in onActivityResult.
        binding.chButtonLoungeErrorClose.setOnClickListener {
            finish()
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Code 21 is shared by every chat launch in this activity, so the result codes alone
        // decide the branch.
        if (requestCode == 21 && resultCode == ChatUtils.RESULT_START_NEW_CHAT) {
            startNewChat(transition = Transition.NONE)
        }

        if (requestCode == 21 && resultCode == ChatUtils.RESULT_LOAD_ERROR) {
            // Below API 33 the untyped getter is cast with as?, so a missing or mistyped extra
            // gives null and the screen is left as it was.
            val errorState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                data?.getSerializableExtra(ChatUtils.EXTRA_ERROR_STATE, ErrorState::class.java)
            else
                data?.getSerializableExtra(ChatUtils.EXTRA_ERROR_STATE) as? ErrorState

            errorState?.let {
                // Replaces the content with the error, shows the close button and hides the tabs
                // so the user can only leave.
                binding.chLoaderLounge.setState(it)
                binding.chButtonLoungeErrorClose.visibility = View.VISIBLE
                binding.chNavigationTab.visibility = View.GONE
            }
        }
    }

    override fun onCloseButtonClick() {
        finish()
    }

    override fun startChat(contentType: ChatContentType, chatId: String, transition: Transition) {
        // Only user chats are opened; any other content type is ignored.
        if (contentType == ChatContentType.USER_CHAT) {
            ChatUtils
                .createChatActivityIntent(this, page)
                .putExtra("chatId", chatId)
                .setTransition(transition)
                .startActivityForResult(21)
        }
    }

    override fun startNewChat(transition: Transition) {
        startNewChat(transition = transition, null)
    }

    private fun startNewChat(
        transition: Transition,
        chatPresetMessage: String?
    ) {
        ChatUtils
            .createChatActivityIntent(this, page)
            .putExtra("chatPresetMessage", chatPresetMessage)
            .setTransition(transition)
            .startActivityForResult(21)
    }

    /**
     * Tab index comes from the enum ordinal, matching the pager order the adapter was built with.
     */
    override fun switchTab(type: LoungeScreenType) {
        binding.chNavigationTab.setPage(
            page = type.ordinal
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { handleOpenChat(it) }
    }

    override fun finish() {
        super.finish()
        // Only pages the ViewPager currently holds as child views are visited, and only those that
        // are TabScreenView have their presenter released.
        if (isFinishing) {
            for (i in 0 until binding.chPagerScreen.childCount) {
                (binding.chPagerScreen.getChildAt(i) as? TabScreenView<*>)?.presenter?.release()
            }
        }
    }

    private fun handleOpenChat(intent: Intent) {
        val chatId = intent.getStringExtra("chatId")
        val supportBotId = intent.getStringExtra("supportBotId")
        val openSupportBot = intent.getBooleanExtra("EXTRA_ENTERED_FROM_OPEN_SUPPORT_BOT", false)
        val chatPresetMessage = intent.getStringExtra("chatPresetMessage")
        val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("EXTRA_ACTION", Action::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Action>("EXTRA_ACTION")
        }
        val messageId = intent.getStringExtra("EXTRA_MESSAGE_ID")

        // Precedence: a chatId wins, then the support bot flag, then a new chat with the optional
        // preset message. For example, an intent with chatId and an action opens that chat and
        // forwards the message id and action, while one with neither chatId nor the support bot
        // flag opens an empty new chat.
        if (intent.getBooleanExtra("handleOpenChat", false)) {
            if (chatId != null) {
                if (action == null) {
                    startChat(
                        contentType = ChatContentType.USER_CHAT,
                        chatId = chatId,
                        transition = Transition.NONE
                    )
                } else {
                    ChatUtils
                        .createChatActivityIntent(this, page)
                        .putExtra("chatId", chatId)
                        .putExtra("EXTRA_MESSAGE_ID", messageId)
                        .putExtra("EXTRA_ACTION", action)
                        .setTransition(Transition.NONE)
                        .startActivityForResult(21)
                }
            } else if (openSupportBot) {
                ChatUtils
                    .createChatActivityIntent(this, page)
                    .putExtra("supportBotId", supportBotId)
                    .putExtra("EXTRA_ENTERED_FROM_OPEN_SUPPORT_BOT", true)
                    .putExtra("chatPresetMessage", chatPresetMessage)
                    .setTransition(Transition.NONE)
                    .startActivityForResult(21)
            } else {
                startNewChat(transition = Transition.NONE, chatPresetMessage = chatPresetMessage)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // MESSENGER_CLOSED fires here only while finishing, once for every exit: the close
        // button, back navigation and the error close.
        if (isFinishing) {
            com.dordavel.channel.plugin.android.global.Action.invoke(ActionType.MESSENGER_CLOSED)
        }
    }

    override fun setNavigationTabVisibility(loadState: LoadState<*>) {
        // Only 401 and 422 responses hide the tabs, and other errors leave the visibility as it
        // is. Any state that is not an error shows the tabs again.
        if (loadState is ErrorState) {
            when ((loadState.throwable as? RetrofitException)?.httpStatus) {
                HttpStatus.UNAUTHORIZED,
                HttpStatus.UNPROCESSABLE_ENTITY -> {
                    binding.chNavigationTab.visibility = View.GONE
                }
                else -> { /* No-op */ }
            }
        } else {
           binding.chNavigationTab.visibility = View.VISIBLE
        }
    }
}
