package com.dordavel.channel.plugin.android.activity.chat;

import static io.altalor.heavenly.SdkBoot.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.model.repo.MessagesRepo;
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo;
import com.dordavel.channel.plugin.android.network.HttpStatus;
import com.dordavel.channel.plugin.android.network.RetrofitException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import io.altalor.heavenly.SdkBoot;
import io.altalor.heavenly.server.MessagingServer;
import io.channel.plugin.android.view.loadingbox.model.ErrorState;

/** The chat screen against the messaging server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private MessagingServer server;

    @Before
    public void bootAgainstStandIn() throws Exception {
        server = SdkBoot.boot();
    }

    @After
    public void stop() throws Exception {
        SdkBoot.stop(server);
    }

    @Test
    public void seedChatShowsItsMessagesOldestFirst() {
        ChatActivity activity = open(new Intent().putExtra("chatId", "chat-1"));
        RecyclerView rows = activity.findViewById(R.id.ch_recyclerChat);
        await(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 800);
        assertEquals("Dana Reyes", text(rows, 0, R.id.ch_textChatMessageName));
        assertEquals("Hi, my order #1042 has not arrived yet.", text(rows, 0, R.id.ch_textChatMessageText));
        assertEquals("Mira", text(rows, 1, R.id.ch_textChatMessageName));
        assertEquals("Mira", ((TextView) activity.findViewById(R.id.ch_textChatTitleTitle)).getText().toString());
    }

    @Test
    public void firstSendInANewChatCreatesTheChatThenTheMessage() {
        ChatActivity activity = open(new Intent().putExtra("chatPresetMessage", "Where is my parcel?"));
        activity.findViewById(R.id.ch_buttonChatInputSend).performClick();
        RecyclerView rows = activity.findViewById(R.id.ch_recyclerChat);
        await(() -> rows.getAdapter().getItemCount() == 1);

        AtomicReference<UserChatsRepo> chats = new AtomicReference<>();
        Api.getUserChats("DESC", null, 50).call(chats::set);
        await(() -> chats.get() != null);
        assertEquals(5, chats.get().getUserChats().size());
        String newChatId = chats.get().getUserChats().get(0).getId();
        AtomicReference<MessagesRepo> messages = new AtomicReference<>();
        Api.getMessages(newChatId, null, 30).call(messages::set);
        await(() -> messages.get() != null);
        assertEquals("Where is my parcel?", messages.get().getMessages().get(0).getPlainText());

        ((TextView) activity.findViewById(R.id.ch_editChatInput)).setText("And");
        await(() -> "start".equals(server.typing(newChatId)));
    }

    @Test
    public void draftOfAChatComesBackWhenItIsOpenedAgain() {
        ChatActivity first = open(new Intent().putExtra("chatId", "chat-2"));
        await(() -> ((RecyclerView) first.findViewById(R.id.ch_recyclerChat)).getAdapter().getItemCount() == 1);
        ((TextView) first.findViewById(R.id.ch_editChatInput)).setText("Half a thought");
        first.finish();

        ChatActivity second = open(new Intent().putExtra("chatId", "chat-2"));
        await(() -> ((RecyclerView) second.findViewById(R.id.ch_recyclerChat)).getAdapter().getItemCount() == 1);
        assertEquals("Half a thought", ((TextView) second.findViewById(R.id.ch_editChatInput)).getText().toString());
    }

    @Test
    public void closedChatsStartNewChatFinishesWithResult22() {
        ChatActivity activity = open(new Intent().putExtra("chatId", "chat-4"));
        await(() -> activity.findViewById(R.id.ch_viewChatInputBlock).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.ch_viewChatTextInput).getVisibility());
        activity.findViewById(R.id.ch_cardChatStartButton).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(22, shadowOf(activity).getResultCode());
    }

    @Test
    public void unknownChatFinishesWithResult23AndItsError() {
        ChatActivity activity = open(new Intent().putExtra("chatId", "chat-404"));
        await(activity::isFinishing);
        assertEquals(23, shadowOf(activity).getResultCode());
        ErrorState error = (ErrorState) shadowOf(activity).getResultIntent().getSerializableExtra("errorState");
        assertEquals(HttpStatus.NOT_FOUND, ((RetrofitException) error.getThrowable()).getHttpStatus());
    }

    private static ChatActivity open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), ChatActivity.class);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
