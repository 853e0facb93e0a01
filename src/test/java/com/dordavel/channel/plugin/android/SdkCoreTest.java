/*
 * Tests the SDK's boot and REST calls against a local messaging server that holds a seeded
 * channel, a user and her chats. Before each test the SDK boots as member-1, and after it the
 * server stops. Calls that run asynchronously store their result in an AtomicReference, and the
 * test waits with await until the value is set before it asserts.
 */
package com.dordavel.channel.plugin.android;

import static io.altalor.heavenly.SdkBoot.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.network.HttpStatus;
import com.dordavel.channel.plugin.android.network.RetrofitException;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.UserStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.altalor.heavenly.SdkBoot;
import io.altalor.heavenly.server.MessagingServer;

/** The SDK's boot and REST calls against the messaging server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {

    private MessagingServer server;

    @Before
    public void bootAgainstStandIn() throws Exception {
        // boot sets this flag, and every test requires it to be true before it runs.
        AtomicReference<Boolean> booted = new AtomicReference<>();
        server = SdkBoot.boot("member-1", booted);
        assertTrue(booted.get());
    }

    @After
    public void stop() throws Exception {
        SdkBoot.stop(server);
    }

    @Test
    public void bootFillsChannelAndUserStoresFromSeed() {
        assertEquals("Altalor Support", ChannelStore.get().channelState.get().getName());
        assertEquals("Dana Reyes", UserStore.get().user.get().getName());
        assertEquals(3, UserStore.get().user.get().getUnread());
    }

    @Test
    public void readAllClearsUnreadCountsOnTheServer() {
        AtomicReference<Boolean> done = new AtomicReference<>();
        Api.readAll().onComplete(() -> done.set(true)).call();
        // The test waits for the completion callback, not for the store, so the unread check below
        // runs only after the call has finished.
        await(() -> done.get() != null);
        assertEquals(0, UserStore.get().user.get().getUnread());

        // A limit of 50 covers all the seed chats, so every session must have zero unread messages
        // and zero alerts.
        UserChatsRepo repo = fetchUserChats(null, 50);
        repo.getSessions().forEach(session -> assertEquals(0, session.getUnread() + session.getAlert()));
    }

    @Test
    public void pagesFollowNextAndALeftChatIsGone() {
        // Pages hold two chats each. The first page ends at chat-2, which becomes its next cursor.
        // Passing chat-2 as since gives chat-3 and chat-4 and no further cursor.
        UserChatsRepo first = fetchUserChats(null, 2);
        assertEquals("chat-2", first.getNext());
        UserChatsRepo second = fetchUserChats(first.getNext(), 2);
        assertEquals(List.of("chat-3", "chat-4"), ids(second));
        assertNull(second.getNext());

        AtomicReference<Boolean> left = new AtomicReference<>();
        Api.leaveUserChat("chat-3").callWithoutResult(() -> left.set(true));
        await(() -> left.get() != null);
        // A new full fetch after the leave call must no longer list chat-3.
        assertEquals(List.of("chat-1", "chat-2", "chat-4"), ids(fetchUserChats(null, 50)));
    }

    @Test
    public void httpErrorReachesOnErrorWithItsStatus() {
        AtomicReference<RetrofitException> failure = new AtomicReference<>();
        // The server has no chat-404, so the call must end in onError with a 404 status, not in a
        // result.
        Api.getUserChat("chat-404").onError(failure::set).call();
        await(() -> failure.get() != null);
        assertEquals(HttpStatus.NOT_FOUND, failure.get().getHttpStatus());
    }

    /**
     * Fetches chats newest first (DESC) from the since cursor, which is null for the first page,
     * and blocks until the result callback fills the reference.
     */
    private static UserChatsRepo fetchUserChats(String since, int limit) {
        AtomicReference<UserChatsRepo> result = new AtomicReference<>();
        Api.getUserChats("DESC", since, limit).call(result::set);
        await(() -> result.get() != null);
        return result.get();
    }

    /**
     * Returns the chat ids in the order the repo lists them, so pages can be compared.
     */
    private static List<String> ids(UserChatsRepo repo) {
        List<String> ids = new ArrayList<>();
        for (UserChat userChat : repo.getUserChats()) ids.add(userChat.getId());
        return ids;
    }
}
