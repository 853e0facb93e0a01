package io.channel.plugin.android.feature.lounge.screens.home;

import static io.altalor.heavenly.SdkBoot.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType;
import com.dordavel.channel.plugin.android.databinding.ChViewHomeScreenBinding;
import com.dordavel.channel.plugin.android.enumerate.Transition;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.altalor.heavenly.SdkBoot;
import io.altalor.heavenly.server.MessagingServer;
import io.channel.plugin.android.feature.lounge.LoungeActivity;
import io.channel.plugin.android.feature.lounge.LoungeActivityDelegate;
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType;
import io.channel.plugin.android.model.api.Channel;
import io.channel.plugin.android.view.loadingbox.model.ErrorState;
import io.channel.plugin.android.view.loadingbox.model.IdleState;
import io.channel.plugin.android.view.loadingbox.model.LoadState;

/** The lounge's Home tab in a plain activity, on the SDK booted against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenViewTest {

    private MessagingServer server;
    private Activity activity;
    private HomeScreenView home;
    /**
     * Holds the latest state passed to setNavigationTabVisibility. Tests wait on it for IdleState,
     * meaning loaded, or ErrorState.
     */
    private final AtomicReference<LoadState<?>> homeState = new AtomicReference<>();
    /**
     * Records chat ids started through the delegate; a new chat is recorded as "new".
     */
    private final List<String> openedChats = new ArrayList<>();

    private final LoungeActivityDelegate delegate = new LoungeActivityDelegate() {
        @Override public String getPage() { return "home"; }
        @Override public void switchTab(LoungeScreenType tab) { }
        @Override public void setNavigationTabVisibility(LoadState<?> loadState) { homeState.set(loadState); }
        @Override public void startChat(ChatContentType type, String chatId, Transition transition) { openedChats.add(chatId); }
        @Override public void startNewChat(Transition transition) { openedChats.add("new"); }
        @Override public void onCloseButtonClick() { }
    };

    @After
    public void stop() throws Exception {
        SdkBoot.stop(server);
    }

    @Test
    public void newUserSeesChannelNameAndWelcomeCard() throws Exception {
        // member-new has no chats, so the welcome card shows and the main chat card does not.
        ChViewHomeScreenBinding binding = openHome("member-new");

        List<String> texts = texts(binding.getRoot());
        assertTrue(texts.toString(), texts.contains("Altalor Support"));
        assertTrue(texts.toString(), texts.contains("Hi! Ask us anything about your orders."));
        assertTrue(binding.chCardHomeScreenWelcomeChatCard.isShown());
        assertFalse(binding.chCardHomeScreenMainChatCard.isShown());

        binding.chCardHomeScreenWelcomeChatCard.getOnNewChatClick().invoke();
        assertEquals(List.of("new"), openedChats);

        // the app messenger connects through the server's connect link, opened in the browser
        click(binding.chCardHomeScreenIntegratedMessengers, "Instagram");
        AtomicReference<Intent> browser = new AtomicReference<>();
        // The browser starts only after the connect link request answers, so the first started
        // activity is kept once seen.
        await(() -> browser.updateAndGet(i -> i != null ? i : shadowOf(activity).getNextStartedActivity()) != null);
        assertTrue(browser.get().getDataString().startsWith("https://instagram.example/altalor?ref="));
    }

    @Test
    public void userWithChatsSeesMainChatAndUnreadChatsUntilReadAll() throws Exception {
        ChViewHomeScreenBinding binding = openHome("member-1");

        assertTrue(binding.chCardHomeScreenMainChatCard.isShown());
        assertFalse(binding.chCardHomeScreenWelcomeChatCard.isShown());
        assertTrue(texts(binding.chCardHomeScreenMainChatCard).contains("Sorry about that! I am checking with the courier now."));
        // chat-2 has an unread message; chat-3 is read and chat-1 is the main chat
        assertTrue(binding.chStackHomeScreenUnreadChats.isShown());
        assertTrue(texts(binding.chStackHomeScreenUnreadChats).contains("How can we help you today?"));

        binding.chCardHomeScreenMainChatCard.getOnChatClick().invoke("chat-1");
        assertEquals(List.of("chat-1"), openedChats);

        click(binding.chStackHomeScreenUnreadChats, "Read all");
        // The stack hides only after the read request answers.
        await(() -> !binding.chStackHomeScreenUnreadChats.isShown());

        // leaving the main chat brings the welcome card back
        home.getPresenter().leaveChat("chat-1");
        await(() -> binding.chCardHomeScreenWelcomeChatCard.isShown());
        assertFalse(binding.chCardHomeScreenMainChatCard.isShown());
    }

    @Test
    public void operatingHoursShowTheChannelsTimesOnClickAndHideWithoutTimes() throws Exception {
        ChViewHomeScreenBinding binding = openHome("member-1");
        List<String> texts = texts(binding.getRoot());
        assertTrue(texts.toString(), texts.contains("Operating hours"));
        // The times stay hidden until the entry is clicked.
        assertFalse(texts.toString().contains("Mon-Fri 09:00-18:00"));

        click(binding.getRoot(), "Operating hours");
        String shown = texts(binding.getRoot()).toString();
        // Times, closed dates and the time zone are shown joined by newlines.
        assertTrue(shown, shown.contains("Mon-Fri 09:00-18:00\nSat 10:00-14:00\nDec 24-26\nAmerica/New_York"));

        // A channel without operating hours removes the whole entry.
        ChannelStore.get().channelState.set(new Gson().fromJson("{\"id\": \"ch-1\", \"name\": \"Altalor Support\"}", Channel.class));
        assertFalse(texts(binding.getRoot()).contains("Operating hours"));
    }

    @Test
    public void coverShowsWithAMissingOrMalformedCoverColor() throws Exception {
        ChViewHomeScreenBinding binding = openHome("member-1");
        assertEquals(View.GONE, binding.chViewHomeScreenBrandCoverImage.getVisibility());

        // Tries a JSON null and a string that is no color. The cover must show in both cases, and
        // the assertion message names the case.
        for (String color : new String[] {"null", "\"brand blue\""}) {
            ChannelStore.get().channelState.set(new Gson().fromJson("{\"id\": \"ch-1\", \"name\": \"Altalor Support\", \"coverImageUrl\": \""
                    + server.url() + "cover.png\", \"coverImageColor\": " + color + "}", Channel.class));
            assertEquals(color, View.VISIBLE, binding.chViewHomeScreenBrandCoverImage.getVisibility());
        }
    }

    @Test
    public void serverDownShowsErrorStateWithCloseButton() throws Exception {
        boot("member-1");
        // The server is stopped after boot but before Home attaches, so Home's first load fails.
        server.stop();
        ChViewHomeScreenBinding binding = attachHome();

        await(() -> homeState.get() instanceof ErrorState);
        assertEquals(View.VISIBLE, binding.chButtonHomeScreenErrorClose.getVisibility());
    }

    @Test
    public void homeTabOfTheLoungeOpensTheChatsTabOnSeeAll() throws Exception {
        boot("member-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoungeActivity.class).putExtra("page", "lounge");
        Activity lounge = Robolectric.buildActivity(LoungeActivity.class, intent).setup().get();
        View root = lounge.getWindow().getDecorView();
        await(() -> texts(root).contains("Sorry about that! I am checking with the courier now."));
        assertTrue(texts(root).contains("Altalor Support"));

        click(root, "See all");
        // "See all" must move the pager to the chats tab by its ordinal.
        assertEquals(LoungeScreenType.Chats.ordinal(), ((ViewPager) lounge.findViewById(R.id.ch_pagerScreen)).getCurrentItem());
    }

    private ChViewHomeScreenBinding openHome(String memberId) throws Exception {
        boot(memberId);
        ChViewHomeScreenBinding binding = attachHome();
        await(() -> homeState.get() instanceof IdleState);
        return binding;
    }

    private void boot(String memberId) throws Exception {
        AtomicReference<Boolean> booted = new AtomicReference<>();
        server = SdkBoot.boot(memberId, booted);
        // The boot must have answered and succeeded, not merely answered.
        assertTrue(booted.get());
    }

    private ChViewHomeScreenBinding attachHome() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        home = new HomeScreenView(activity, delegate);
        activity.setContentView(home);
        // Runs posted work so the binding's views are set up before the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getBinding();
    }

    private static void click(View root, String text) {
        for (View view : views(root)) {
            // Takes the first matching text in depth-first order, root included.
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                while (!view.hasOnClickListeners()) view = (View) view.getParent();
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root)) {
            // Only texts that are shown are collected, and empty ones are included.
            if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    private static List<View> views(View root) {
        // Builds a pre-order list: each view comes before its children.
        List<View> views = new ArrayList<>(List.of(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) views.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return views;
    }
}
