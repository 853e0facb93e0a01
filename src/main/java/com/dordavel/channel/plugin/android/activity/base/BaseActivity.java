package com.dordavel.channel.plugin.android.activity.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.base.BasePresenter;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.util.Utils;

/**
 * Activity of the older screens: a subclass sets itself up in the no-argument onCreate hook, and
 * returning false there finishes it. The binders bound to it and its presenter are released when
 * it is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Nullable
    private BasePresenter presenter;
    @Nullable
    private Dialog progressDialog;
    @Nullable
    private TextView progressText;

    /**
     * Called from onCreate(Bundle) after super.onCreate. Returning false finishes the activity,
     * but the rest of the lifecycle still runs.
     */
    protected abstract boolean onCreate();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!onCreate()) {
            finish();
        }
    }

    protected void init(@LayoutRes int layoutRes) {
        setContentView(layoutRes);
    }

    /**
     * The String extra under key, or null when the intent has none.
     */
    @Nullable
    public String getString(String key) {
        return getIntent().getStringExtra(key);
    }

    /**
     * The navigation bar of the content view; its close button finishes the activity.
     */
    protected GlobalNavigation initNavigation() {
        // Searched depth-first from the content view, and the first bar found is used, so init
        // must have set the layout before this.
        GlobalNavigation navigation = findNavigation(findViewById(android.R.id.content));
        if (navigation == null) {
            throw new IllegalStateException("The layout has no GlobalNavigation");
        }
        navigation.setButtonClickListener(this::finish);
        return navigation;
    }

    @Nullable
    private static GlobalNavigation findNavigation(View view) {
        if (view instanceof GlobalNavigation) {
            return (GlobalNavigation) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                GlobalNavigation navigation = findNavigation(group.getChildAt(i));
                if (navigation != null) {
                    return navigation;
                }
            }
        }
        return null;
    }

    /**
     * Starts the presenter; it is released with the activity.
     */
    protected void bindPresenter(BasePresenter presenter) {
        // A previous presenter is released before the new one starts, so only one is ever live.
        if (this.presenter != null) {
            this.presenter.release();
        }
        this.presenter = presenter;
        presenter.init();
    }

    /**
     * A dialog with a spinner and the message that the user cannot dismiss; a second call changes
     * its message.
     */
    public void showProgress(String message) {
        // The dialog and its text are built once and reused; progressText is set together with the
        // dialog, so it is never null below.
        if (progressDialog == null) {
            LinearLayout layout = new LinearLayout(this);
            // 24 dp is converted to pixels for this device's density.
            int padding = (int) Utils.dpToPx(this, 24);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(this));
            progressText = new TextView(this);
            // Left padding only, to separate the text from the spinner.
            progressText.setPadding(padding, 0, 0, 0);
            layout.addView(progressText);
            progressDialog = new Dialog(this);
            progressDialog.setContentView(layout);
            progressDialog.setCancelable(false);
        }
        progressText.setText(message);
        progressDialog.show();
    }

    public void hideProgress() {
        // Does nothing before the first showProgress.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes, so it does not outlive its window.
        hideProgress();
        if (presenter != null) {
            presenter.release();
        }
        // Every binder bound to this activity is dropped before super.onDestroy.
        Binder.unbindAll(this);
        super.onDestroy();
    }
}
