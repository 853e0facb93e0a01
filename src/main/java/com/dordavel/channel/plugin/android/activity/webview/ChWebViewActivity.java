/*
 * Shows the URL passed as the "url" intent extra in an in-app WebView, with toolbar buttons for
 * history, reload and share, and a popup menu for opening an external browser or copying the link.
 * onCreate sets the layout, binds views in initRes, then configures the WebView and click
 * listeners only when the URL is present. The WebViewClient switches between loading and title
 * views around each page load, refreshes the history buttons after it, and hands intent URIs to
 * other apps. File chooser requests go through WebViewAttachmentModule, and their results come
 * back through onActivityResult.
 */
package com.dordavel.channel.plugin.android.activity.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuItem;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.util.ClipboardUtils;
import com.dordavel.channel.plugin.android.util.Executor;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.UriUtils;
import com.dordavel.channel.plugin.android.view.handler.ButtonTouchHandler;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.feature.web_view.WebViewAttachmentModule;
import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.base.ChProgressBar;

public class ChWebViewActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {

  private ChLinearLayout layoutWebViewTitle;
  private ChProgressBar progressBarWebView;
  private ChTextView textWebViewTitle;
  private ChTextView textWebViewUrl;
  private ChTextView textWebViewLoading;
  private ChImageView buttonWebViewPreviousPage;
  private ChImageView buttonWebViewNextPage;
  private ChImageView buttonWebViewRefresh;
  private ChImageView buttonWebViewShareUrl;
  private ChImageView buttonWebViewBack;
  private ChImageView buttonWebViewMore;
  private WebView webView;

  /**
   * The URL first opened from the intent; share, copy link and external browser all use this
   * value, not the page currently shown after in-page navigation.
   */
  private String url;
  private String TEXT_PAGE_LOADING = "Loading...";
  /**
   * Created in onCreate before setWebView, so both the file chooser callback and onActivityResult
   * can reach it.
   */
  private WebViewAttachmentModule attachmentModule;

  // 외부 브라우저로 이동
  private void gotoExternalBrowser() {
    // Any exception from opening the browser is caught and ignored, so the menu action then has no
    // visible effect.
    try {
      Executor.openExternalBrowser(this, url);
    } catch (Exception e) {
      // do nothing
    }
  }

  /**
   * Must run after init has set the layout, because findViewById only searches the inflated view
   * tree.
   */
  @Initializer
  private void initRes() {
    layoutWebViewTitle = findViewById(R.id.ch_layoutWebViewTitle);
    textWebViewTitle = findViewById(R.id.ch_textWebViewTitle);
    textWebViewUrl = findViewById(R.id.ch_textWebViewUrl);
    textWebViewLoading = findViewById(R.id.ch_textWebViewLoading);
    buttonWebViewPreviousPage = findViewById(R.id.ch_layoutButtonWebViewPreviousPage);
    buttonWebViewNextPage = findViewById(R.id.ch_layoutButtonWebViewNextPage);
    buttonWebViewRefresh = findViewById(R.id.ch_layoutButtonWebViewRefresh);
    buttonWebViewShareUrl = findViewById(R.id.ch_layoutButtonWebViewShareUrl);
    buttonWebViewBack = findViewById(R.id.ch_buttonWebViewBack);
    buttonWebViewMore = findViewById(R.id.ch_buttonWebViewMore);
    progressBarWebView = findViewById(R.id.ch_progressWebView);
    webView = findViewById(R.id.ch_webView);
  }

  private boolean canGoBack() {
    // The null check lets onBackPressed fall back to the normal back behaviour if no WebView was
    // found.
    return webView != null && webView.canGoBack();
  }

  private void setClickListener() {
    // This toolbar button closes the activity at once, unlike the system back key, which first
    // walks the WebView history.
    buttonWebViewBack.setOnClickListener(view -> this.finish());
    buttonWebViewBack.setOnTouchListener(new ButtonTouchHandler());

    buttonWebViewPreviousPage.setOnClickListener(view -> this.webView.goBack());
    buttonWebViewPreviousPage.setOnTouchListener(new ButtonTouchHandler());

    buttonWebViewNextPage.setOnClickListener(view -> this.webView.goForward());
    buttonWebViewNextPage.setOnTouchListener(new ButtonTouchHandler());

    buttonWebViewRefresh.setOnClickListener(view -> this.webView.reload());
    buttonWebViewRefresh.setOnTouchListener(new ButtonTouchHandler());

    buttonWebViewShareUrl.setOnClickListener(view -> shareUrl(url));
    buttonWebViewShareUrl.setOnTouchListener(new ButtonTouchHandler());

    buttonWebViewMore.setOnClickListener(view -> {
      // The menu is anchored to the tapped button, and item clicks go to onMenuItemClick on this
      // activity.
      PopupMenu popupMenu = new PopupMenu(ChWebViewActivity.this, view);

      popupMenu.getMenuInflater().inflate(R.menu.menu_webview_popup, popupMenu.getMenu());
      popupMenu.setOnMenuItemClickListener(ChWebViewActivity.this);
      popupMenu.show();
    });
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void setWebView(String url) {
    // The toolbar keeps showing the original URL; only the title text is updated per page.
    this.textWebViewUrl.setText(url);

    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setDomStorageEnabled(true);
    // Pages are always fetched from the network rather than from the WebView cache.
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    webSettings.setAllowFileAccess(false);
    // Strips the "; wv" token that Android adds to WebView user agents, so sites receive a plain
    // browser user agent string.
    webSettings.setUserAgentString(webSettings.getUserAgentString().replace("; wv", ""));

    webView.loadUrl(url);
    webView.setWebChromeClient(new WebChromeClient() {
      public void onProgressChanged(WebView view, int progress) {
        // Progress arrives as 0 to 100 and is passed to the progress bar unchanged.
        progressBarWebView.setProgress(progress);
      }

      @Override
      public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // TODO Title Set
      }

      @Override
      public boolean onShowFileChooser(
        WebView webView,
        ValueCallback<Uri[]> filePathCallback,
        FileChooserParams fileChooserParams
      ) {
        // The module builds the chooser from the page's accepted MIME types and keeps the
        // callback; request code 4000 comes back with the result in onActivityResult, and
        // returning true tells the WebView that the result will be delivered through that
        // callback.
        Intent intent = attachmentModule.getIntentChooser(
          filePathCallback,
          fileChooserParams.getAcceptTypes()
        );
        startActivityForResult(intent, 4000);
        return true;
      }
    });

    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        // Passing false hides the loading text and progress bar and shows the title block again.
        setWebViewVisibility(false);

        textWebViewTitle.setText(view.getTitle());
        // Run after every finished load, because a new page changes what back and forward can
        // reach.
        setWebViewActionButtonState();
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        setWebViewVisibility(true);
        textWebViewLoading.setText(TEXT_PAGE_LOADING);
      }

      @SuppressWarnings("deprecation")
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only intent URIs are intercepted; returning false for anything else lets the WebView
        // load it itself.
        if (UriUtils.isIntentUri(url)) {
          Intent intent = null;
          try {
            // Load URL as Intent
            intent = Intent.parseUri(url, 0)
              .addCategory(Intent.CATEGORY_BROWSABLE)
              .setComponent(null);
            intent.setSelector(null);
            startActivity(intent); // 수신 이용 준비가 되지 않은 애플리케이션 처리

          } catch (Exception e) {
            // If parseUri throws, intent is still null when passed on; if startActivity throws,
            // for example when no app can handle it, the parsed intent is passed; either way
            // doFallBack's result decides whether the WebView loads the URL.
            return UriUtils.doFallBack(ChWebViewActivity.this, intent);
          }
          // The intent was launched, so the WebView must not load the intent URI itself.
          return true;
        } else {
          return false;
        }
      }
    });
  }

  private void setWebViewActionButtonState() {
    if (buttonWebViewPreviousPage != null) {
      // With no history in that direction, the button uses the dark colour at 0.4 alpha and is
      // made unclickable and disabled; otherwise it uses the darkest colour and is active.
      buttonWebViewPreviousPage.setTint(
        webView.canGoBack()
          ? new ColorSpec.Semantic(R.color.ch_txt_black_darkest)
          : new ColorSpec.Semantic(R.color.ch_txt_black_dark, 0.4)
      );
      buttonWebViewPreviousPage.setClickable(webView.canGoBack());
      buttonWebViewPreviousPage.setEnabled(webView.canGoBack());
    }

    if (buttonWebViewNextPage != null) {
      buttonWebViewNextPage.setTint(
        webView.canGoForward()
          ? new ColorSpec.Semantic(R.color.ch_txt_black_darkest)
          : new ColorSpec.Semantic(R.color.ch_txt_black_dark, 0.4)
      );
      buttonWebViewNextPage.setClickable(webView.canGoForward());
      buttonWebViewNextPage.setEnabled(webView.canGoForward());
    }
  }

  /**
   * For example, true shows the loading text and progress bar and hides the title layout, and
   * false does the reverse, so only one of the two states is visible at a time.
   */
  private void setWebViewVisibility(boolean loading) {
    Views.setVisibility(this.textWebViewLoading, loading);
    Views.setVisibility(this.layoutWebViewTitle, !loading);
    Views.setVisibility(this.progressBarWebView, loading);
  }

  private void shareUrl(String url) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT, url);
    // Wrapping the intent in a chooser titled "Share" always lets the user pick the target app.
    startActivity(Intent.createChooser(intent, "Share"));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Every result is forwarded whatever the request code, leaving the module to check it.
    attachmentModule.handleResult(requestCode, resultCode, intent);
  }

  @Override
  public void onBackPressed() {
    // Back steps through the WebView history first and closes the activity only when no earlier
    // page remains.
    if (canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  @Initializer
  @Override
  protected boolean onCreate() {
    init(R.layout.ch_plugin_activity_web_view);
    initRes();
    url = getIntent().getStringExtra("url");
    attachmentModule = new WebViewAttachmentModule();
    // Without a URL, neither the WebView nor the button listeners are set up, and false is
    // returned.
    if (url != null) {
      setWebView(url);
      setClickListener();
      return true;
    } else {
      return false;
    }
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    if (item.getItemId() == R.id.menuButtonExternalBrowser) {
      gotoExternalBrowser();
    } else if (item.getItemId() == R.id.menuButtonCopyLink) {
      ClipboardUtils.copyToClipBoard(url);
    }
    return false;
  }
}
