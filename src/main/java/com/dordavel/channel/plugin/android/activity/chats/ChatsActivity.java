/*
 * Screen that lists the user's chats. It builds its views and wires a ChatsPresenter that uses the
 * adapter as both adapter view and model. It then reacts to presenter callbacks by toggling the
 * list, empty, error, progress and read-all views. Reaching the bottom of the list asks the
 * presenter for the next page. Tapping a chat or the start button opens a chat screen with request
 * code 21, and a long press asks for confirmation before leaving that chat. When a chat screen
 * returns RESULT_START_NEW_CHAT, a fresh chat screen opens with no transition.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.activity.chat.utils.ChatUtils;
import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsContract;
import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.activity.common.userchat.listener.OnChatClickListener;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.enumerate.ButtonType;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.enumerate.StartButtonState;
import com.dordavel.channel.plugin.android.enumerate.Transition;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.selector.ChannelSelector;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.view.button.ChatStartButton;
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog;
import com.dordavel.channel.plugin.android.view.external.cpv.CircularProgressView;
import com.dordavel.channel.plugin.android.view.handler.InfiniteScrollListener;

public class ChatsActivity extends BaseActivity implements ChatsContract.View, OnChatClickListener {

    private ChatsContract.Presenter presenter;
    private ChatsAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerViewChats;
    private ChatStartButton startButton;
    private View layoutChats, progressChats,
            viewChatsError, viewChatsEmpty;
    private LinearLayout buttonChatsRead;
    private CircularProgressView progressChatsHeaderItemRead;
    private AppCompatImageView imageChatsHeaderItemRead;
    /**
     * This is the value read under "page" in onCreate, and it is passed along with every chat
     * intent this screen creates.
     */
    private String page;

    @Override
    @Initializer
    protected boolean onCreate() {
        init(R.layout.ch_plugin_activity_chats);

        page = getString("page");
        initNavigation()
                .activateBackpress()
                .bindChannel()
                .bindUserAlertCount()
                .activateBackground()
                .addButton(GlobalNavigation.Button.EXIT);

        layoutChats = findViewById(R.id.ch_layoutChats);
        viewChatsError = findViewById(R.id.ch_layoutErrorRefreshChats);

        buttonChatsRead = findViewById(R.id.ch_buttonChatsHeaderItemRead);
        // The lambda reads presenter at click time. presenter is assigned later in onCreate,
        // before any click can arrive.
        buttonChatsRead.setOnClickListener(v -> presenter.readAllChats());

        progressChatsHeaderItemRead = findViewById(R.id.ch_progressChatsHeaderItemRead);
        imageChatsHeaderItemRead = findViewById(R.id.ch_imageChatsHeaderItemRead);

        adapter = new ChatsAdapter();
        adapter.setChatClickListener(this);

        layoutManager = new LinearLayoutManager(this);

        recyclerViewChats = findViewById(R.id.ch_recyclerViewChats);
        recyclerViewChats.setLayoutManager(layoutManager);
        recyclerViewChats.setAdapter(adapter);
        // With no item animator, the wholesale replacements made by the adapter update rows
        // without animation.
        recyclerViewChats.setItemAnimator(null);
        // The recycled pool for view type 0 is raised to 40 holders, so fast scrolling over many
        // chat rows reuses more holders before inflating new ones.
        recyclerViewChats.getRecycledViewPool().setMaxRecycledViews(0, 40);
        recyclerViewChats.addOnScrollListener(new InfiniteScrollListener() {
            @Override
            public void scrollAttachedToTop() {

            }

            @Override
            public void scrollAttachedToBottom() {
                // Only the bottom edge triggers paging. The presenter itself skips the call when
                // there is no next cursor or a chat fetch is already running.
                presenter.fetchUserChatNext();
            }
        });

        startButton = findViewById(R.id.ch_buttonChatsStartNewChat);
        startButton.setOnClickListener(v -> startNewChat());
        ChannelSelector.bindStartButtonState(state -> {
            // The start button is hidden only for DISABLED; every other state shows it. The
            // binding is tied to this activity through bind(this).
            Views.setVisibility(startButton, state != StartButtonState.DISABLED);
        }).bind(this);

        progressChats = findViewById(R.id.ch_progressChats);

        viewChatsEmpty = findViewById(R.id.ch_layoutChatsEmpty);

        // The adapter is passed twice because it implements both the adapter view and model
        // contracts the presenter expects.
        presenter = new ChatsPresenter(this,
                                       adapter,
                                       adapter);
        bindPresenter(presenter);

        return true;
    }

    @Override
    public void onChatsCountChange(int count) {
        // A count of zero swaps the list for the empty view. Any positive count shows the list
        // again.
        if (count > 0) {
            layoutChats.setVisibility(View.VISIBLE);
            viewChatsEmpty.setVisibility(View.GONE);
        } else {
            layoutChats.setVisibility(View.GONE);
            viewChatsEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUserChatsFetchStateChange(FetchState fetchState) {
        // The error view is hidden first so each state starts without it. LOADING changes nothing
        // else, and only COMPLETE hides progressChats, so after FAILED the progress view keeps
        // whatever visibility it had.
        viewChatsError.setVisibility(View.GONE);

        switch (fetchState) {
            case FAILED:
                layoutChats.setVisibility(View.GONE);
                viewChatsError.setVisibility(View.VISIBLE);
                break;
            case COMPLETE:
                progressChats.setVisibility(View.GONE);
                layoutChats.setVisibility(View.VISIBLE);
                break;
            case LOADING:
                break;
        }
    }

    @Override
    public boolean isOnTop() {
        // canScrollVertically(-1) is false when nothing is above the first visible row, which
        // counts as being at the top.
        return !recyclerViewChats.canScrollVertically(-1);
    }

    @Override
    public void scrollToTop() {
        layoutManager.scrollToPosition(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 21: chat request code, 22: chat finished with a request for a new chat
        if (requestCode == 21 && resultCode == ChatUtils.RESULT_START_NEW_CHAT) {
            ChatUtils.createChatActivityIntent(this, page)
                     .setTransition(Transition.NONE)
                     .startActivityForResult(21);
        }
    }

    @Override
    public void onReadStateChange(ChatsReadState readState) {
        // HAS_UNREAD shows the icon and makes the button clickable. READING shows the spinner but
        // blocks clicks. ALL_READ hides the whole button.
        buttonChatsRead.setClickable(readState == ChatsReadState.HAS_UNREAD);

        Views.setVisibility(buttonChatsRead, readState != ChatsReadState.ALL_READ);
        Views.setVisibility(imageChatsHeaderItemRead, readState == ChatsReadState.HAS_UNREAD);
        Views.setVisibility(progressChatsHeaderItemRead, readState == ChatsReadState.READING);
    }

    @Override
    public void onChatItemClick(ChatItem chatItem) {
        // The chat's sub key is sent as "chatId", and the result comes back to onActivityResult
        // under code 21.
        ChatUtils.createChatActivityIntent(this, page)
                 .putExtra("chatId", chatItem.getSubKey())
                 .startActivityForResult(21);
    }

    @Override
    public void onChatItemLongClick(ChatItem chatItem) {
        // Leaving happens only when the red leave button is pressed. Cancel or back press
        // dismisses the dialog without calling the presenter.
        new ChannelDialog(this).setTitle(ResUtils.getString("ch.chat.menu.leave_chat"))
                               .setDescription(ResUtils.getString("ch.chat.menu.leave_chat.content"))
                               .addButton(ButtonType.CANCEL)
                               .addButton(ResUtils.getString("ch.chat.menu.leave"), ResUtils.getColor(R.color.ch_bgtxt_red_normal), ResUtils.getColor(R.color.ch_bgtxt_absolute_white_dark), (view) -> {
                                   presenter.leaveChat(chatItem);
                               })
                               .allowBackpress(true)
                               .show();

    }

    private void startNewChat() {
        ChatUtils.createChatActivityIntent(this, page).startActivityForResult(21);
    }
}
