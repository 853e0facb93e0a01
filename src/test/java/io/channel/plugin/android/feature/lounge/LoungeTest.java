package io.channel.plugin.android.feature.lounge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType;
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorActivity;
import com.dordavel.channel.plugin.android.enumerate.Transition;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.store.UserStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.altalor.heavenly.server.MessagingServer;
import io.channel.plugin.android.feature.follow_up_contact_settings.FollowUpContactSettingsActivity;
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType;
import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenView;
import io.channel.plugin.android.view.loadingbox.model.LoadState;

/** The lounge's tabs and the screens they open, against the messaging server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoungeTest {

    private MessagingServer server;

    @Before
    public void boot() throws Exception {
        server = MessagingServer.start(MessagingServer.SEED);
        System.setProperty(Api.ENDPOINT_PROPERTY, server.url());
        ChannelIO.initialize(RuntimeEnvironment.getApplication());
        AtomicReference<Boolean> booted = new AtomicReference<>();
        ChannelIO.boot("plugin-key-1", "member-1", error -> booted.set(error == null));
        await(() -> booted.get() != null);
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(Api.ENDPOINT_PROPERTY);
        server.stop();
    }

    @Test
    public void settingsShowsTheUserAndOpensTheLanguageSelector() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View settings = new SettingsScreenView(host, new Delegate());
        host.setContentView(settings);
        await(() -> "English".contentEquals(text(settings, R.id.ch_textSettingsLanguage)));
        assertEquals("Dana Reyes", text(settings, R.id.ch_textSettingsHeaderName).toString());
        assertEquals("dana@example.com", text(settings, R.id.ch_textSettingsHeaderEmail).toString());

        settings.findViewById(R.id.ch_optionSettingsLanguage).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LanguageSelectorActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void languageChoiceIsStoredOnTheServerAndInTheSettings() {
        ActivityController<LanguageSelectorActivity> controller = Robolectric.buildActivity(LanguageSelectorActivity.class).setup();
        Activity selector = controller.get();
        View list = selector.findViewById(R.id.ch_layoutLanguageSelectorList);
        await(() -> ((android.view.ViewGroup) list).getChildCount() == 3);
        ((android.view.ViewGroup) list).getChildAt(1).performClick();
        await(selector::isFinishing);
        assertEquals("ko", UserStore.get().user.get().getLanguage());
        assertEquals(Language.KOREAN, SettingsStore.get().language.get());
    }

    @Test
    public void followUpContactIsSavedToTheServer() {
        Activity activity = Robolectric.buildActivity(FollowUpContactSettingsActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.ch_editFollowUpContactEmail)).setText("dana@altalor.example");
        activity.findViewById(R.id.ch_buttonFollowUpContactSave).performClick();
        await(activity::isFinishing);
        assertEquals("dana@altalor.example", UserStore.get().user.get().getProfileValue("email"));
        assertEquals("+12025550173", UserStore.get().user.get().getProfileValue("mobileNumber"));
    }

    private static CharSequence text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /** The host of a tab shown without the lounge. */
    private static class Delegate implements LoungeActivityDelegate {
        public String getPage() { return "test"; }
        public void switchTab(LoungeScreenType tab) { }
        public void setNavigationTabVisibility(LoadState<?> loadState) { }
        public void startChat(ChatContentType type, String chatId, Transition transition) { }
        public void startNewChat(Transition transition) { }
        public void onCloseButtonClick() { }
    }
}
