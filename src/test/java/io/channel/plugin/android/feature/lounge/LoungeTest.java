package io.channel.plugin.android.feature.lounge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static io.altalor.heavenly.SdkBoot.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType;
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorActivity;
import com.dordavel.channel.plugin.android.enumerate.Transition;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.store.GlobalStore;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.store.UserStore;
import com.dordavel.channel.plugin.android.util.ResUtils;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.altalor.heavenly.SdkBoot;
import io.altalor.heavenly.server.MessagingServer;
import io.channel.plugin.android.feature.follow_up_contact_settings.FollowUpContactSettingsActivity;
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType;
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenContract;
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenPresenter;
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenView;
import io.channel.plugin.android.feature.lounge.screens.chats.adapter.ChatsScreenAdapterContract;
import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenView;
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem;
import io.channel.plugin.android.view.loadingbox.model.ErrorState;
import io.channel.plugin.android.view.loadingbox.model.LoadState;

/** The lounge's tabs and the screens they open, against the messaging server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoungeTest {

    /**
     * A new instance is started for each test, so data changed by one test, such as chats, the
     * language or the profile, does not carry over to the next.
     */
    private MessagingServer server;

    @Before
    public void boot() throws Exception {
        server = SdkBoot.boot();
    }

    /**
     * Clearing the endpoint property here also undoes the unreachable address that
     * settingsShowsTheErrorWithACloseWhenTheServerIsUnreachable sets.
     */
    @After
    public void stop() throws Exception {
        SdkBoot.stop(server);
    }

    @Test
    public void openChatExtrasStartTheChatScreenWithThem() {
        // With handleOpenChat set, the lounge starts ChatActivity for a result with request code
        // 21 and passes chatId and page through unchanged.
        ShadowActivity.IntentForResult chat = openChat(new Intent().putExtra("handleOpenChat", true)
                .putExtra("chatId", "chat-2").putExtra("page", "lounge-test"));
        assertEquals(ChatActivity.class.getName(), chat.intent.getComponent().getClassName());
        assertEquals(21, chat.requestCode);
        assertEquals("chat-2", chat.intent.getStringExtra("chatId"));
        assertEquals("lounge-test", chat.intent.getStringExtra("page"));

        // The support bot route passes supportBotId and the preset message through and leaves
        // chatId out.
        chat = openChat(new Intent().putExtra("handleOpenChat", true).putExtra("supportBotId", "bot-1")
                .putExtra("EXTRA_ENTERED_FROM_OPEN_SUPPORT_BOT", true).putExtra("chatPresetMessage", "Hello"));
        assertEquals("bot-1", chat.intent.getStringExtra("supportBotId"));
        assertEquals("Hello", chat.intent.getStringExtra("chatPresetMessage"));
        assertEquals(null, chat.intent.getStringExtra("chatId"));
    }

    @Test
    public void result23ShowsTheErrorStateAndHidesTheTabs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoungeActivity.class)
                .putExtra("handleOpenChat", true).putExtra("chatId", "chat-1");
        LoungeActivity lounge = Robolectric.buildActivity(LoungeActivity.class, intent).setup().get();
        RecyclerView list = lounge.findViewById(R.id.ch_recyclerChats);
        // Four is the number of seed chats. The wait makes sure the lounge has finished loading
        // before the chat result arrives.
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, lounge.findViewById(R.id.ch_navigationTab).getVisibility());

        // This is the ChatActivity request made for handleOpenChat. Sending result 23 with an
        // errorState extra back to it switches the lounge loader to the error state, hides the tab
        // bar and shows the lounge's own close button.
        ShadowActivity.IntentForResult chat = shadowOf(lounge).getNextStartedActivityForResult();
        shadowOf(lounge).receiveResult(chat.intent, 23,
                new Intent().putExtra("errorState", new ErrorState(new IllegalStateException("chat failed"))));
        assertTrue(lounge.getBinding().chLoaderLounge.getState() instanceof ErrorState);
        assertEquals(View.VISIBLE, lounge.getBinding().chLoaderLounge.getBinding().chLayoutLoadingBoxError.getVisibility());
        assertEquals(View.GONE, lounge.findViewById(R.id.ch_navigationTab).getVisibility());
        assertEquals(View.VISIBLE, lounge.findViewById(R.id.ch_buttonLoungeErrorClose).getVisibility());
    }

    @Test
    public void anExpiredSessionShowsTheUnavailableChannelAndCloseEndsTheLounge() {
        // The token is replaced before the lounge is built, so the chats load uses it. The test
        // expects the chats screen's error, with the unavailable channel title and a close button
        // that finishes the lounge.
        GlobalStore.get().jwt.set("expired");
        LoungeActivity lounge = Robolectric.buildActivity(LoungeActivity.class).setup().get();
        View close = lounge.findViewById(R.id.ch_buttonChatsErrorClose);
        await(() -> close.getVisibility() == View.VISIBLE);
        // The test takes the pager's child at index 1 as the chats screen.
        ChatsScreenView chats = (ChatsScreenView) ((android.view.ViewGroup) lounge.findViewById(R.id.ch_pagerScreen)).getChildAt(1);
        assertEquals("This channel is not available", chats.getBinding().chLoaderChats.getBinding()
                .chErrorLoadingBoxDefault.getBinding().chTextChannelErrorTitle.getText().toString());
        close.performClick();
        assertTrue(lounge.isFinishing());
    }

    @Test
    public void chatsPresenterPagesByNextAndLeavesAChat() {
        // Each chat is created and awaited one at a time. With the 4 seed chats this makes 52:
        // init is expected to deliver 50, fetchNextChats the remaining 2 (chat-4 among them), and
        // leaving chat-2 brings the count down to 51.
        for (int i = 0; i < 48; i++) {
            AtomicReference<Object> created = new AtomicReference<>();
            Api.createUserChat().call(created::set);
            await(() -> created.get() != null);
        }
        FakeChats chats = new FakeChats();
        // FakeChats serves as both the view and the adapter model, so every list the presenter
        // produces lands in its items.
        ChatsScreenPresenter presenter = new ChatsScreenPresenter(chats, chats);
        presenter.init();
        await(() -> chats.ids().size() == 50);
        presenter.fetchNextChats();
        await(() -> chats.ids().size() == 52);
        assertTrue(chats.ids().contains("chat-4"));

        presenter.leaveChat("chat-2");
        await(() -> chats.ids().size() == 51);
        assertFalse(chats.ids().contains("chat-2"));
        presenter.release();
    }

    /**
     * Builds a lounge with the given extras and returns the first activity it started for a
     * result.
     */
    private static ShadowActivity.IntentForResult openChat(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoungeActivity.class).putExtras(extras);
        return shadowOf(Robolectric.buildActivity(LoungeActivity.class, intent).setup().get()).getNextStartedActivityForResult();
    }

    @Test
    public void chatsListsTheSeedChatsAndReadAllClearsTheirBadge() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View chats = new ChatsScreenView(host, new Delegate());
        host.setContentView(chats);
        RecyclerView list = chats.findViewById(R.id.ch_recyclerChats);
        await(() -> list.getAdapter().getItemCount() == 4);
        // A RecyclerView creates its rows only during layout, so it is measured and laid out at
        // 320 by 800 by hand. Without this the child count would stay at zero.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 800);
        assertEquals(4, list.getChildCount());
        assertEquals("3 unread", text(chats, R.id.ch_textReadChats).toString());

        // Read all is expected to hide the read bar and set the stored user's unread count to
        // zero.
        chats.findViewById(R.id.ch_buttonReadChats).performClick();
        await(() -> chats.findViewById(R.id.ch_layoutReadChats).getVisibility() == View.GONE);
        assertEquals(0, UserStore.get().user.get().getUnread());
    }

    @Test
    public void settingsShowsTheUserAndOpensTheLanguageSelector() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View settings = new SettingsScreenView(host, new Delegate());
        host.setContentView(settings);
        // The language label appears only after the settings load, so waiting for "English" also
        // means the header has been filled in.
        await(() -> "English".contentEquals(text(settings, R.id.ch_textSettingsLanguage)));
        assertEquals("Dana Reyes", text(settings, R.id.ch_textSettingsHeaderName).toString());
        assertEquals("dana@example.com", text(settings, R.id.ch_textSettingsHeaderEmail).toString());

        settings.findViewById(R.id.ch_optionSettingsLanguage).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LanguageSelectorActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void settingsToggleResubscribingToEmailIsSavedToTheServer() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View settings = new SettingsScreenView(host, new Delegate());
        host.setContentView(settings);
        android.widget.CompoundButton email = settings.findViewById(R.id.ch_switchSettingsEmailSubscribe);
        // The switch is checked once the settings load. After the click the test waits for the
        // stored user's unsubscribeEmail to read false and expects the switch to be unchecked.
        await(email::isChecked);
        email.performClick();
        await(() -> !UserStore.get().user.get().getUnsubscribeEmail());
        assertFalse(email.isChecked());
    }

    @Test
    public void settingsShowsTheErrorWithACloseWhenTheServerIsUnreachable() {
        // Points the SDK at port 1 on the local host, where the test expects nothing to answer, so
        // the settings load fails and the error close button is shown.
        System.setProperty(Api.ENDPOINT_PROPERTY, "http://localhost:1/");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Delegate delegate = new Delegate();
        View settings = new SettingsScreenView(host, delegate);
        host.setContentView(settings);
        View close = settings.findViewById(R.id.ch_buttonSettingsErrorClose);
        await(() -> close.getVisibility() == View.VISIBLE);
        close.performClick();
        // Closing goes through the delegate's onCloseButtonClick, which sets closed.
        assertTrue(delegate.closed);
    }

    @Test
    public void languageChoiceIsStoredAndTheTextsFollowIt() {
        ActivityController<LanguageSelectorActivity> controller = Robolectric.buildActivity(LanguageSelectorActivity.class).setup();
        Activity selector = controller.get();
        View list = selector.findViewById(R.id.ch_layoutLanguageSelectorList);
        // The list is filled after a load, so the test waits for its three rows. Clicking the row
        // at index 1 is expected to store "ko" on the user, set the settings language to KOREAN
        // and switch ResUtils lookups to the Korean text for the tab title key.
        await(() -> ((android.view.ViewGroup) list).getChildCount() == 3);
        ((android.view.ViewGroup) list).getChildAt(1).performClick();
        await(selector::isFinishing);
        assertEquals("ko", UserStore.get().user.get().getLanguage());
        assertEquals(Language.KOREAN, SettingsStore.get().language.get());
        assertEquals("설정", ResUtils.getString("ch.tab_title.setting"));
    }

    @Test
    public void followUpContactIsSavedToTheServer() {
        Activity activity = Robolectric.buildActivity(FollowUpContactSettingsActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.ch_editFollowUpContactEmail)).setText("dana@altalor.example");
        activity.findViewById(R.id.ch_buttonFollowUpContactSave).performClick();
        // Saving finishes the activity only after the server answers. The test expects the mobile
        // number as well, though it types only the email.
        await(activity::isFinishing);
        assertEquals("dana@altalor.example", UserStore.get().user.get().getProfileValue("email"));
        assertEquals("+12025550173", UserStore.get().user.get().getProfileValue("mobileNumber"));
    }

    private static CharSequence text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText();
    }

    /** The chat list's view and adapter, keeping the items it is given. */
    private static class FakeChats implements ChatsScreenContract.View, ChatsScreenAdapterContract.Model {
        /**
         * Starts empty and is replaced whole by each setItems call.
         */
        private List<ChatMessageContentItem> items = List.of();

        List<String> ids() {
            List<String> ids = new ArrayList<>();
            for (ChatMessageContentItem item : items) ids.add(item.getChatId());
            return ids;
        }

        /**
         * Calls onSubmit at once, so the presenter's follow-up step runs in the same turn.
         */
        public void setItems(List<ChatMessageContentItem> items, Function0<Unit> onSubmit) {
            this.items = items;
            onSubmit.invoke();
        }

        /**
         * Load states, button visibility, scrolling and unread changes are ignored. isScrollOnTop
         * always answers true.
         */
        public void setLoadState(LoadState<Boolean> loadState) { }
        public void setNewChatButtonVisibility(boolean isVisible) { }
        public void scrollToTop() { }
        public void onUnreadChange(int unread) { }
        public void onReadingChange(boolean onReadingChange) { }
        public boolean isScrollOnTop() { return true; }
    }

    /** The host of a tab shown without the lounge. */
    private static class Delegate implements LoungeActivityDelegate {
        /**
         * Every navigation call is ignored. Only the close button click is recorded, in closed.
         */
        public String getPage() { return "test"; }
        public void switchTab(LoungeScreenType tab) { }
        public void setNavigationTabVisibility(LoadState<?> loadState) { }
        public void startChat(ChatContentType type, String chatId, Transition transition) { }
        public void startNewChat(Transition transition) { }
        boolean closed;

        public void onCloseButtonClick() { closed = true; }
    }
}
