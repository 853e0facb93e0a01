/*
 * Tests the chat list screen under Robolectric against the local messaging server. Each test boots
 * the server itself, in one case as another member and in another followed by stopping it. start
 * then builds the activity and waits until the store's fetch state leaves LOADING, so the list,
 * the empty view or the error view is settled. After each test the activity is destroyed before
 * the server stops. findText searches the view tree for a text; the tests use it to check
 * translated labels and to click a dialog button.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import static io.altalor.heavenly.SdkBoot.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import io.altalor.heavenly.SdkBoot;
import io.altalor.heavenly.server.MessagingServer;

/** The older chat list against the messaging server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatsActivityTest {

    private MessagingServer server;
    /**
     * stop needs this controller to destroy the activity, so every test calls start.
     */
    private ActivityController<ChatsActivity> controller;

    @After
    public void stop() throws Exception {
        controller.destroy();
        SdkBoot.stop(server);
    }

    private ChatsActivity start() {
        controller = Robolectric.buildActivity(ChatsActivity.class, new Intent().putExtra("page", "test")).setup();
        ChatsActivity activity = controller.get();
        // The wait is on the store's fetch state. A fetch that fails also leaves LOADING, which
        // the error test relies on.
        await(() -> UserChatStore.get().userChatsFetchState.get() != com.dordavel.channel.plugin.android.enumerate.FetchState.LOADING);
        return activity;
    }

    private static RecyclerView list(ChatsActivity activity) {
        RecyclerView list = activity.findViewById(R.id.ch_recyclerViewChats);
        // An unspecified measure with a height of 2000 lays out every row of the seed user, so any
        // position can be read.
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        return list;
    }

    @Test
    public void listsTheSeedChatsAndAClickOpensTheChat() throws Exception {
        server = SdkBoot.boot();
        ChatsActivity activity = start();
        RecyclerView list = list(activity);
        // The seed user has four chats, and clicking row 0 must start ChatActivity with chat-1's
        // id.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ch_layoutChats).getVisibility());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("chat-1", started.getStringExtra("chatId"));
    }

    @Test
    public void readAllClearsTheCountsAndHidesTheButton() throws Exception {
        server = SdkBoot.boot();
        ChatsActivity activity = start();
        View readButton = activity.findViewById(R.id.ch_buttonChatsHeaderItemRead);
        assertEquals(View.VISIBLE, readButton.getVisibility());

        readButton.performClick();
        // The button hides once the read-all call has finished, and after that every session must
        // have no alert and no unread message.
        await(() -> readButton.getVisibility() == View.GONE);
        for (Session session : UserChatStore.get().sessions.values()) {
            assertEquals(0, session.getAlert() + session.getUnread());
        }
    }

    @Test
    public void leavingAChatRemovesItsRowOnceTheServerAgreesWithTextsInTheChosenLanguage() throws Exception {
        server = SdkBoot.boot();
        // Setting the language before start makes the screen show its texts in Korean, and the
        // labels are then looked up by their exact Korean text.
        SettingsStore.get().language.set(Language.KOREAN);
        ChatsActivity activity = start();
        assertNotNull(findText((ViewGroup) activity.getWindow().getDecorView(), "닫기"));
        RecyclerView list = list(activity);
        // A long click on a row opens a dialog. Clicking its leave button must remove the row and
        // the session, leaving three rows.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(findText((ViewGroup) dialog.getWindow().getDecorView(), "취소"));
        findText((ViewGroup) dialog.getWindow().getDecorView(), "나가기").performClick();
        await(() -> list.getAdapter().getItemCount() == 3);
        assertFalse(UserChatStore.get().sessions.get().containsKey("chat-1"));
    }

    @Test
    public void aUserWithoutChatsSeesTheEmptyView() throws Exception {
        AtomicReference<Boolean> booted = new AtomicReference<>();
        // member-new has no chats, so the empty view shows and the adapter is empty.
        server = SdkBoot.boot("member-new", booted);
        assertTrue(booted.get());
        ChatsActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ch_layoutChatsEmpty).getVisibility());
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void aFailedFetchShowsTheErrorView() throws Exception {
        server = SdkBoot.boot();
        // Stopping the server before start makes the fetch fail, so the error view shows and the
        // list is gone.
        server.stop();
        ChatsActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ch_layoutErrorRefreshChats).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ch_layoutChats).getVisibility());
    }

    /**
     * Searches depth first and returns the first TextView whose text equals the given text, or
     * null. contentEquals compares the CharSequence as plain text.
     */
    private static View findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) return child;
            if (child instanceof ViewGroup) {
                View found = findText((ViewGroup) child, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
