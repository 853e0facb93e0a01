/*
 * Drives the chat screen under Robolectric against the local messaging server, which boots before
 * each test and stops after it. Each test opens ChatActivity with an intent that carries a chat id
 * or a preset message. It then waits on the chat list's adapter count, lays out the RecyclerView
 * so its rows are bound, and reads row texts by view id. Effects on the server are checked by
 * calling Api directly and waiting for the callback. The tests cover seed messages, creating a
 * chat on the first send, drafts, closed and unknown chats, sending a file, and paging older
 * messages.
 */
package com.dordavel.channel.plugin.android.activity.chat;

import static io.altalor.heavenly.SdkBoot.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.model.repo.MessagesRepo;
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.network.HttpStatus;
import com.dordavel.channel.plugin.android.network.RetrofitException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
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
        // chat-1 has two seed messages, so this count means loading has finished before the
        // layout.
        await(() -> rows.getAdapter().getItemCount() == 2);
        // Row views exist only after measure and layout; 0 is an unspecified measure spec.
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 800);
        assertEquals("Dana Reyes", text(rows, 0, R.id.ch_textChatMessageName));
        assertEquals("Hi, my order #1042 has not arrived yet.", text(rows, 0, R.id.ch_textChatMessageText));
        assertEquals("Mira", text(rows, 1, R.id.ch_textChatMessageName));
        // The title must show Mira, the same name as the second row.
        assertEquals("Mira", ((TextView) activity.findViewById(R.id.ch_textChatTitleTitle)).getText().toString());
    }

    @Test
    public void firstSendInANewChatCreatesTheChatThenTheMessage() {
        // The intent has no chat id, only a preset message, and that preset text is what the send
        // button must deliver.
        ChatActivity activity = open(new Intent().putExtra("chatPresetMessage", "Where is my parcel?"));
        activity.findViewById(R.id.ch_buttonChatInputSend).performClick();
        RecyclerView rows = activity.findViewById(R.id.ch_recyclerChat);
        await(() -> rows.getAdapter().getItemCount() == 1);

        AtomicReference<UserChatsRepo> chats = new AtomicReference<>();
        Api.getUserChats("DESC", null, 50).call(chats::set);
        await(() -> chats.get() != null);
        // The seed user has four chats, so five means the send created exactly one chat. The test
        // reads that chat as the first item of the DESC list.
        assertEquals(5, chats.get().getUserChats().size());
        String newChatId = chats.get().getUserChats().get(0).getId();
        AtomicReference<MessagesRepo> messages = new AtomicReference<>();
        Api.getMessages(newChatId, null, 30).call(messages::set);
        await(() -> messages.get() != null);
        assertEquals("Where is my parcel?", messages.get().getMessages().get(0).getPlainText());

        ((TextView) activity.findViewById(R.id.ch_editChatInput)).setText("And");
        // Typing in the input must make the server record a start typing event for the new chat.
        await(() -> "start".equals(server.typing(newChatId)));
    }

    @Test
    public void draftOfAChatComesBackWhenItIsOpenedAgain() {
        ChatActivity first = open(new Intent().putExtra("chatId", "chat-2"));
        // Waiting for chat-2's single seed message makes sure the screen has loaded before the
        // draft is typed.
        await(() -> ((RecyclerView) first.findViewById(R.id.ch_recyclerChat)).getAdapter().getItemCount() == 1);
        ((TextView) first.findViewById(R.id.ch_editChatInput)).setText("Half a thought");
        // Finishing the first screen must keep the draft, and a second screen for the same chat
        // must restore it into the input.
        first.finish();

        ChatActivity second = open(new Intent().putExtra("chatId", "chat-2"));
        await(() -> ((RecyclerView) second.findViewById(R.id.ch_recyclerChat)).getAdapter().getItemCount() == 1);
        assertEquals("Half a thought", ((TextView) second.findViewById(R.id.ch_editChatInput)).getText().toString());
    }

    @Test
    public void closedChatsStartNewChatFinishesWithResult22() {
        ChatActivity activity = open(new Intent().putExtra("chatId", "chat-4"));
        // chat-4 is closed, so once it loads, the input block shows and the text input is gone.
        await(() -> activity.findViewById(R.id.ch_viewChatInputBlock).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.ch_viewChatTextInput).getVisibility());
        activity.findViewById(R.id.ch_cardChatStartButton).performClick();
        assertTrue(activity.isFinishing());
        // The start button finishes the screen with result code 22 straight away, with no await.
        assertEquals(22, shadowOf(activity).getResultCode());
    }

    @Test
    public void unknownChatFinishesWithResult23AndItsError() {
        ChatActivity activity = open(new Intent().putExtra("chatId", "chat-404"));
        // chat-404 does not exist, so the screen finishes by itself with result 23. Its errorState
        // extra holds a RetrofitException that keeps the 404 status.
        await(activity::isFinishing);
        assertEquals(23, shadowOf(activity).getResultCode());
        ErrorState error = (ErrorState) shadowOf(activity).getResultIntent().getSerializableExtra("errorState");
        assertEquals(HttpStatus.NOT_FOUND, ((RetrofitException) error.getThrowable()).getHttpStatus());
    }

    @Test
    public void pickedFileIsSentAsAFileMessageAndShownWithItsFileText() {
        ChatActivity activity = open(new Intent().putExtra("chatId", "chat-1"));
        RecyclerView rows = activity.findViewById(R.id.ch_recyclerChat);
        await(() -> rows.getAdapter().getItemCount() == 2);

        // Attach must start a picker for any openable content type and wait for its result.
        activity.findViewById(R.id.ch_buttonChatInputAttach).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertTrue(picker.intent.hasCategory(Intent.CATEGORY_OPENABLE));
        assertEquals("*/*", picker.intent.getType());

        // The picked document: name and type from its provider, bytes from the content resolver.
        Robolectric.setupContentProvider(PickedDocuments.class, PickedDocuments.AUTHORITY);
        // PickedDocuments answers every uri the same way, so only the authority matters in this
        // path.
        Uri document = Uri.parse("content://" + PickedDocuments.AUTHORITY + "/document/42");
        byte[] bytes = "%PDF-1.4 invoice #1042".getBytes(StandardCharsets.UTF_8);
        shadowOf(activity.getContentResolver()).registerInputStream(document, new ByteArrayInputStream(bytes));
        // Returns the picked uri as a RESULT_OK picker result, which must lead to a file message
        // being sent.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(document));

        await(() -> rows.getAdapter().getItemCount() == 3);
        layOut(rows);
        // The new third row shows the fixed text for a file message and the user's name.
        assertEquals("Sent a file", text(rows, 2, R.id.ch_textChatMessageText));
        assertEquals("Dana Reyes", text(rows, 2, R.id.ch_textChatMessageName));

        AtomicReference<MessagesRepo> messages = new AtomicReference<>();
        Api.getMessages("chat-1", null, 30).call(messages::set);
        await(() -> messages.get() != null);
        // On the server, the new message is the third message of chat-1. Its one file takes its
        // name from the provider and its size from the registered bytes (22 here), and its type is
        // file, not the MIME type.
        Message sent = messages.get().getMessages().get(2);
        assertEquals(1, sent.getFiles().size());
        File file = sent.getFiles().get(0);
        assertEquals("invoice-1042.pdf", file.getName());
        assertEquals("file", file.getType());
        assertEquals(bytes.length, file.getSize());
    }

    @Test
    public void scrollingToTheTopLoadsTheOlderPagesInOrder() {
        ChatActivity activity = open(new Intent().putExtra("chatId", "chat-3"));
        RecyclerView rows = activity.findViewById(R.id.ch_recyclerChat);
        // chat-3's first page holds 30 messages, which is taller than the 800-pixel view, so the
        // list can scroll up.
        await(() -> rows.getAdapter().getItemCount() == 30);
        layOut(rows);
        assertTrue(rows.canScrollVertically(-1));
        assertEquals("One more thing, I just moved.", text(rows, 27, R.id.ch_textChatMessageText));

        // Scrolling to the top row must load the older page. The count grows from 30 to 35, so
        // five older messages are added in front.
        rows.scrollToPosition(0);
        layOut(rows);
        await(() -> rows.getAdapter().getItemCount() == 35);
        // Scrolling to 0 again after the insert binds the new top rows so they can be read.
        rows.scrollToPosition(0);
        layOut(rows);
        // After the load, position 0 holds the oldest message and position 34 the newest, so both
        // pages keep oldest-first order.
        assertEquals("Hello! I would like to order the Ridge rain jacket.", text(rows, 0, R.id.ch_textChatMessageText));
        assertEquals("Dana Reyes", text(rows, 0, R.id.ch_textChatMessageName));
        assertEquals("Hi Dana, happy to help. Which colour do you like?", text(rows, 1, R.id.ch_textChatMessageText));
        assertEquals("Jonas", text(rows, 1, R.id.ch_textChatMessageName));
        assertEquals("The Ridge runs a little small. Many customers take one size up.", text(rows, 5, R.id.ch_textChatMessageText));
        rows.scrollToPosition(34);
        layOut(rows);
        assertEquals("Yes, open your order and tap Edit address.", text(rows, 34, R.id.ch_textChatMessageText));
    }

    /** The provider of a document picked in the file picker: its display name and type. */
    public static class PickedDocuments extends ContentProvider {
        /**
         * setupContentProvider registers the provider under this authority, and the picked uri
         * uses it too.
         */
        static final String AUTHORITY = "io.altalor.heavenly.documents";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Returns only the display name, whatever projection is asked for; the MIME type comes
            // from getType.
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {"invoice-1042.pdf"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Gives the same MIME type for every uri.
            return "application/pdf";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Points the intent at ChatActivity and runs it through setup, so the screen is created,
     * resumed and visible.
     */
    private static ChatActivity open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), ChatActivity.class);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /**
     * Exact 320x800 specs give the list a fixed viewport, so scrolling and canScrollVertically
     * behave as on a bounded screen.
     */
    private static void layOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 320, 800);
    }

    private static String text(RecyclerView rows, int position, int id) {
        // Throws NullPointerException when the row at that position is not laid out, so call it
        // after the list has been laid out.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
