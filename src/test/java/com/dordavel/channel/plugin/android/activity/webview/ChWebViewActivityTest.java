/*
 * Checks the screen that shows a web page for a url passed as the "url" extra. Each test
 * initializes the SDK on the test application and then builds the activity with that extra, so
 * every test starts on a loaded page. The tests check the shown title and url, the copy and
 * external browser menu items, and the back and forward buttons. Robolectric's WebView never
 * finishes a load by itself, so the tests call finishPageLoad after each navigation before reading
 * what the screen shows.
 */
package com.dordavel.channel.plugin.android.activity.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowWebView;

/** The web view screen started with a url, its menu and its history buttons. */
@RunWith(RobolectricTestRunner.class)
public class ChWebViewActivityTest {

    private static final String URL = "https://example.com/help";

    /**
     * Set up fresh before each test, together with the WebView found in its layout and that
     * WebView's Robolectric shadow.
     */
    private ChWebViewActivity activity;
    private WebView webView;
    private ShadowWebView shadowWebView;

    @Before
    public void start() {
        ChannelIO.initialize(RuntimeEnvironment.getApplication());
        // The url goes in the intent extra "url". The finishesWithoutUrl test shows that the
        // activity finishes when this extra is missing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChWebViewActivity.class).putExtra("url", URL);
        activity = Robolectric.buildActivity(ChWebViewActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.ch_webView);
        shadowWebView = shadowOf(webView);
    }

    @Test
    public void loadsTheUrlAndShowsItsTitleAndUrl() {
        // The load is requested during setup, so the shadow already holds the url before any page
        // finishes. The url text is shown at once, but the title row is only checked after
        // finishPageLoad.
        assertEquals(URL, shadowWebView.getLastLoadedUrl());
        assertEquals(URL, text(R.id.ch_textWebViewUrl));

        finishPageLoad();

        assertEquals(webView.getTitle(), text(R.id.ch_textWebViewTitle));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ch_layoutWebViewTitle).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ch_textWebViewLoading).getVisibility());
    }

    @Test
    public void finishesWithoutUrl() {
        // Built with no intent extras at all, so there is no url to load.
        assertTrue(Robolectric.buildActivity(ChWebViewActivity.class).setup().get().isFinishing());
    }

    @Test
    public void copyLinkPutsTheUrlOnTheClipboard() {
        chooseMenuItem(R.id.menuButtonCopyLink);

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void externalBrowserSendsAViewIntent() {
        chooseMenuItem(R.id.menuButtonExternalBrowser);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(URL), started.getData());
    }

    @Test
    public void previousAndNextFollowTheHistory() {
        View previous = activity.findViewById(R.id.ch_layoutButtonWebViewPreviousPage);
        View next = activity.findViewById(R.id.ch_layoutButtonWebViewNextPage);
        // The shadow's history starts empty. After one entry both buttons stay disabled, after a
        // second entry previous is enabled, and going back enables next and disables previous.
        shadowWebView.pushEntryToHistory(URL);
        finishPageLoad();
        assertFalse(previous.isEnabled());
        assertFalse(next.isEnabled());

        shadowWebView.pushEntryToHistory(URL + "/more");
        finishPageLoad();
        assertTrue(previous.isEnabled());
        assertFalse(next.isEnabled());

        // The click is expected to move the shadow's history back one entry. The button states are
        // read only after the following finishPageLoad.
        previous.performClick();
        finishPageLoad();
        assertFalse(previous.isEnabled());
        assertTrue(next.isEnabled());
    }

    /** Robolectric's WebView has no engine: the end of a page load is reported to its client by hand. */
    private void finishPageLoad() {
        shadowWebView.getWebViewClient().onPageFinished(webView, webView.getUrl());
    }

    /**
     * Opens the overflow popup through its button, then calls the popup's item listener directly
     * with the item looked up by id. Robolectric does not turn a tap into a menu item click, so
     * the listener is called by hand.
     */
    private void chooseMenuItem(int itemId) {
        activity.findViewById(R.id.ch_buttonWebViewMore).performClick();
        ShadowPopupMenu popup = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        popup.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(itemId));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
