/*
 * Exercises SDK parts on their own, outside any screen. These are the loading box's handling of
 * child views, the channel button icon's choice of drawable, the web view download listener's
 * filter on addresses, and the Gson reading of triggers by their "type" field. The tests share no
 * state, and each builds a bare Activity when it needs a context.
 */
package io.channel.plugin.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.channel.plugin.android.deserializer.AppCommandRuntimeTypeAdapterFactory;
import io.channel.plugin.android.feature.web_view.WebViewDownloadListener;
import io.channel.plugin.android.model.event.Trigger;
import io.channel.plugin.android.open.enumerate.ChannelButtonIcon;
import io.channel.plugin.android.view.ChLoadingBox;

/** SDK parts that no screen's test reaches: the loading box, the channel icon, downloads, triggers. */
@RunWith(RobolectricTestRunner.class)
public class SdkPartsTest {

    @Test
    public void aViewAddedInCodeToTheLoadingBoxGoesIntoItsContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChLoadingBox box = new ChLoadingBox(activity);
        TextView child = new TextView(activity);

        box.addView(child);

        // A child added from code is placed inside the box's content layout, not directly in the
        // box.
        assertSame(box.getBinding().chLayoutLoadingBoxContent, child.getParent());
    }

    @Test
    public void channelIconFilledFlagPicksTheFilledIcon() {
        // getDrawableResId returns a function of the filled flag: true gives the filled channel
        // icon and false gives the plain one.
        assertEquals(R.drawable.ch_icon_channel_filled, (int) ChannelButtonIcon.Channel.getDrawableResId().invoke(true));
        assertEquals(R.drawable.ch_icon_channel, (int) ChannelButtonIcon.Channel.getDrawableResId().invoke(false));
    }

    @Test
    public void downloadsStartOnlyForHttpAddresses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        WebViewDownloadListener listener = new WebViewDownloadListener(activity);

        // An address starting with blob: leaves the DownloadManager shadow with zero requests. An
        // https address then adds exactly one.
        listener.onDownloadStart("blob:https://example.com/5d0a", "agent", null, "text/plain", 4);
        assertEquals(0, shadowOf(manager).getRequestCount());

        listener.onDownloadStart("https://example.com/files/report.pdf", "agent", null, "application/pdf", 4);
        assertEquals(1, shadowOf(manager).getRequestCount());
    }

    @Test
    public void triggersReadBackAsTheirOwnType() {
        // The factory reads the "type" field to pick a subclass: "wam" gives Trigger.Wam and
        // "manual" gives Trigger.Manual.
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(AppCommandRuntimeTypeAdapterFactory.createTriggerAdapterFactory())
                .create();

        assertTrue(gson.fromJson("{\"type\": \"wam\"}", Trigger.class) instanceof Trigger.Wam);
        assertTrue(gson.fromJson("{\"type\": \"manual\"}", Trigger.class) instanceof Trigger.Manual);
        // Serialized as the declared type Trigger, so the factory writes the type field and the
        // round trip returns a value equal to the one it started from.
        Trigger message = gson.fromJson(gson.toJson(Trigger.Message.Companion.of("msg-1"), Trigger.class), Trigger.class);
        assertEquals(Trigger.Message.Companion.of("msg-1"), message);
    }
}
