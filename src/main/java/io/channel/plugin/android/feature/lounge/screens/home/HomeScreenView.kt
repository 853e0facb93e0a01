/*
 * Renders the lounge home tab: a loading box, the brand cover, either the latest chat or a welcome
 * card, a stack of unread chats, contact shortcuts and an Instagram block. The presenter pushes
 * state back through the HomeScreenContract.View callbacks, and each callback shows or hides one
 * section and fills it. User actions go either to the presenter (refetching, leaving a chat,
 * reading all, connecting a messenger) or to the LoungeActivityDelegate (opening chats, switching
 * tabs, closing). Listener wiring and presenter.init run on every attach to a window, and the
 * Instagram view is cleared on each detach.
 */
package io.channel.plugin.android.feature.lounge.screens.home

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType
import com.dordavel.channel.plugin.android.databinding.ChViewHomeScreenBinding
import com.dordavel.channel.plugin.android.enumerate.ButtonType
import com.dordavel.channel.plugin.android.enumerate.Transition
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.entity.LoungeMedia
import com.dordavel.channel.plugin.android.model.rest.media.instagram.Instagram
import com.dordavel.channel.plugin.android.store.PopupStore
import com.dordavel.channel.plugin.android.util.ClipboardUtils
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog

import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.feature.lounge.LoungeActivityDelegate
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.feature.lounge.screens.TabScreenView
import io.channel.plugin.android.feature.lounge.screens.home.view.loader.HomeScreenLoadingView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.selector.bindChannel
import io.channel.plugin.android.util.showPermissionDeniedToast
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.LoadState

internal class HomeScreenView(
    context: Context,
    private val loungeActivityDelegate: LoungeActivityDelegate
) : TabScreenView<ChViewHomeScreenBinding>(context), HomeScreenContract.View {
    override fun getPage(): String = loungeActivityDelegate.getPage()

    /**
     * Built lazily on first access, with Executor.canCall read once at that moment; the contact
     * call handler below checks canCall again at click time instead of relying on this value.
     */
    override val presenter: HomeScreenPresenter by lazy {
        HomeScreenPresenter(this, Executor.canCall(context))
    }

    init {
        // Swaps in the home-specific loading skeleton, and makes the error state's refresh button
        // rerun presenter.fetchLoungeData.
        binding.chLoadingBoxHomeScreen.setProgressView(HomeScreenLoadingView(context))
        binding.chLoadingBoxHomeScreen.onErrorRefreshClickListener = {
            presenter.fetchLoungeData()
        }
    }

    override fun initBinding(): ChViewHomeScreenBinding {
        // attachToRoot is true, so the inflated layout is added as a child of this view itself.
        return ChViewHomeScreenBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Runs on every attach, so detaching and reattaching this view calls presenter.init again.
        presenter.init()

        // Lets children of the media loading box draw outside its bounds.
        binding.chLoadingBoxHomeScreenMediaInstagram.clipChildren = false

        binding.chButtonHomeScreenClose.setOnClickListener {
            loungeActivityDelegate.onCloseButtonClick()
        }

        binding.chCardHomeScreenMainChatCard.onChatClick = { chatId ->
            loungeActivityDelegate.startChat(
                ChatContentType.USER_CHAT,
                chatId,
                Transition.SLIDE_FROM_RIGHT
            )
        }

        // Long press asks for confirmation first; only the red leave button calls
        // presenter.leaveChat with the pressed chatId, while cancel or back press just dismisses
        // the dialog.
        binding.chCardHomeScreenMainChatCard.onChatLongClick = { chatId ->
            ChannelDialog(context)
                .setTitle("ch.chat.menu.leave_chat".translate(context))
                .setDescription("ch.chat.menu.leave_chat.content".translate(context))
                .addButton(ButtonType.CANCEL)
                .addButton(
                    "ch.chat.menu.leave".translate(context),
                    ColorSpec.Semantic(R.color.ch_bgtxt_red_normal),
                    ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark)
                ) {
                    presenter.leaveChat(chatId)
                }
                .allowBackpress(true)
                .show()
        }

        binding.chCardHomeScreenWelcomeChatCard.onNewChatClick = {
            loungeActivityDelegate.startNewChat(
                Transition.SLIDE_FROM_RIGHT
            )
        }

        // The unread stack's three actions split: read-all goes to the presenter, a chat tap opens
        // that chat, and see-all switches to the Chats tab.
        binding.chStackHomeScreenUnreadChats.apply {
            setOnReadAllClickListener {
                presenter.readAll()
            }

            setOnChatClickListener { chatId ->
                loungeActivityDelegate.startChat(
                    ChatContentType.USER_CHAT,
                    chatId,
                    Transition.SLIDE_FROM_RIGHT
                )
            }

            setOnSeeAllClickListener {
                loungeActivityDelegate.switchTab(LoungeScreenType.Chats)
            }
        }

        // Fades the brand cover out as the content scrolls over it
        binding.chScrollHomeScreen.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val initialHeight = ResUtils.getDimen(context, R.dimen.ch_brand_cover_image_height).toFloat()
            val bottomHeight = scrollY.toFloat()
            // Alpha drops linearly with scroll distance and is clamped to 0.2..1; with a 200px
            // cover height, scrollY 0 gives 1, 100 gives 0.5, and 180 would give 0.1 but is
            // clamped to 0.2, which then holds for any further scroll.
            val alpha = ((initialHeight - bottomHeight) / initialHeight).coerceIn(0.2f, 1f)
            binding.chViewHomeScreenBrandCoverImage.alpha = alpha
        }

        // bind(this) ties the channel subscription to this view; a null channel or a null
        // coverImageUrl yields no brand cover, which hides the image.
        bindChannel { channel ->
            val brandCover = if (channel?.coverImageUrl != null) {
                channel.coverImageUrl to channel.coverImageColor
            } else {
                null
            }

            binding.chViewHomeScreenBrandCoverImage.also { v ->
                if (brandCover == null) {
                    v.visibility = View.GONE
                } else {
                    v.visibility = View.VISIBLE
                    // A missing or malformed color string, which Color.parseColor rejects, shows
                    // the cover without its color fade.
                    val coverColor = runCatching { Color.parseColor(brandCover.second) }.getOrDefault(Color.TRANSPARENT)
                    v.setBrandCover(brandCover.first, ColorSpec.Argb(coverColor))
                }
            }
        }.bind(this)

        // Clears any pending popup message in PopupStore each time the home screen attaches.
        PopupStore.get().popupMessage.set(null)
    }

    override fun onHomeStateChange(state: LoadState<Unit>) {
        binding.chLoadingBoxHomeScreen.setState(state)
        // The dedicated close button is visible only while the load state is an ErrorState.
        binding.chButtonHomeScreenErrorClose.visibility = if (state is ErrorState) View.VISIBLE else View.GONE
        // The delegate derives tab bar visibility from the same load state.
        loungeActivityDelegate.setNavigationTabVisibility(state)
    }

    override fun onLoungeMediaStateChange(state: LoadState<List<LoungeMedia>>) {
        // The content lambda keeps only the first Instagram item; other media types are ignored,
        // and a list with no Instagram item hides the Instagram view.
        binding.chLoadingBoxHomeScreenMediaInstagram.setState(state) { media ->
            val instagram = media
                .filterIsInstance<Instagram>()
                .firstOrNull()

            binding.chViewHomeScreenInstagram.also { v ->
                if (instagram == null) {
                    v.visibility = View.GONE
                } else {
                    v.visibility = View.VISIBLE
                    v.setInstagram(instagram)
                }
            }
        }
    }

    /**
     * An empty contact list hides the whole card.
     */
    override fun onContactsChange(contacts: List<Contact>) {
        binding.chCardHomeScreenIntegratedMessengers.also { v ->
            if (contacts.isNotEmpty()) {
                v.visibility = View.VISIBLE
                v.setContacts(
                    contacts = contacts,
                    onLinkClickListener = { email ->
                        val isSuccess = ClipboardUtils.copyToClipBoard(email)
                        if (isSuccess) {
                            Toast
                                .makeText(
                                    context,
                                    ResUtils.getString("ch.integrations.copy_link.success"),
                                    Toast.LENGTH_SHORT
                                )
                                .show()
                        }
                    },
                    onCallClickListener = { number ->
                        if (Executor.canCall(context)) {
                            Executor.openCall(context, number)
                        } else {
                            context.showPermissionDeniedToast()
                        }
                    },
                    onMessengerClickListener = { name ->
                        presenter.fetchConnect(name)
                    }
                )
            } else {
                v.visibility = View.GONE
            }
        }
    }

    override fun onConnectFetch(url: String) {
        // Opens the url from fetchConnect in an external browser.
        Executor.openExternalBrowser(context, url)
    }

    override fun onReadingChange(isReading: Boolean) {
        binding.chStackHomeScreenUnreadChats.setIsReading(isReading)
    }

    override fun onChatsChange(item: ChatMessageContentItem?, unreadChatItems: List<ChatMessageContentItem>) {
        // The main chat card and the welcome card are mutually exclusive: a null item shows only
        // the welcome card, a non-null item shows only the main card.
        binding.chCardHomeScreenMainChatCard.also { v ->
            if (item == null) {
                v.visibility = View.GONE
            } else {
                v.visibility = View.VISIBLE
                v.setItem(item)
            }
        }

        binding.chCardHomeScreenWelcomeChatCard.also { v ->
            if (item == null) {
                v.visibility = View.VISIBLE
            } else {
                v.visibility = View.GONE
            }
        }

        binding.chStackHomeScreenUnreadChats.also { v ->
            if (unreadChatItems.isNotEmpty()) {
                v.visibility = View.VISIBLE
                v.setItems(unreadChatItems)
            } else {
                v.visibility = View.GONE
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the Instagram view whenever this view leaves the window.
        binding.chViewHomeScreenInstagram.clear()
    }

    override fun scrollToTop() {
        // Jumps to the top without animation; the change in scroll position also drives the cover
        // fade listener back toward full opacity.
        binding.chScrollHomeScreen.scrollTo(0, 0)
    }
}
