package com.dordavel.channel.plugin.android.activity.base.navigation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.UserStore;
import com.dordavel.channel.plugin.android.store.binder.Binder1;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.Utils;

import io.channel.plugin.android.selector.ColorSelector;

import java.util.EnumMap;
import java.util.Map;

/**
 * Top bar of a screen: a translated title and the buttons added to it, each at most once.
 */
public class GlobalNavigation extends LinearLayout {

    public enum Button {
        /**
         * textKey is a key looked up through ResUtils, not shown text.
         */
        EXIT("ch.common.close");

        private final String textKey;

        Button(String textKey) {
            this.textKey = textKey;
        }
    }

    private final TextView titleView;
    /**
     * Keyed by button, which is what lets addButton skip duplicates.
     */
    private final Map<Button, TextView> buttons = new EnumMap<>(Button.class);
    /**
     * Null until set; clicks are then ignored.
     */
    private OnGlobalNavigationButtonClickListener listener;

    public GlobalNavigation(Context context) {
        this(context, null);
    }

    public GlobalNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) Utils.dpToPx(context, 16);
        setPadding(padding, 0, padding, 0);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(context.getColor(R.color.ch_txt_black_darkest));
        // Width 0 with weight 1 gives the title all remaining width, which pushes later buttons to
        // the right end.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setTitleKey(String key) {
        titleView.setText(ResUtils.getString(getContext(), key));
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public GlobalNavigation addButton(Button button) {
        // Adding the same button again returns without a second view.
        if (buttons.containsKey(button)) {
            return this;
        }
        TextView view = new TextView(getContext());
        view.setText(ResUtils.getString(getContext(), button.textKey));
        view.setTextColor(getContext().getColor(R.color.ch_txt_black_dark));
        // These paddings are raw pixels, not dp.
        view.setPadding(16, 16, 0, 16);
        view.setOnClickListener(this::onButtonClick);
        // The tag tells onButtonClick which button was clicked.
        view.setTag(button);
        buttons.put(button, view);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    /** A back button before the title that goes back in the activity. */
    public GlobalNavigation activateBackpress() {
        TextView back = new TextView(getContext());
        back.setText("<");
        back.setTextColor(getContext().getColor(R.color.ch_txt_black_darkest));
        back.setPadding(0, 16, 16, 16);
        // The context must be an Activity, or this cast throws on click.
        back.setOnClickListener(v -> ((Activity) getContext()).onBackPressed());
        // Index 0 puts it before the title. Each call adds another one.
        addView(back, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    /** The channel's name as the title. */
    public GlobalNavigation bindChannel() {
        // Bound to the context's lifetime, so it reruns on every channel change; a null channel
        // clears the title.
        new Binder1<>(ChannelStore.get().channelState)
                .bind(channel -> titleView.setText(channel != null ? channel.getName() : null))
                .bind(getContext());
        return this;
    }

    /** The user's unread alert count after the title, hidden when there is none. */
    public GlobalNavigation bindUserAlertCount() {
        TextView alertView = new TextView(getContext());
        alertView.setTextColor(getContext().getColor(R.color.ch_bgtxt_absolute_white_dark));
        alertView.setBackgroundResource(R.drawable.ch_lounge_badge_unread);
        alertView.setPadding(12, 0, 12, 0);
        // Inserted right after the title, so it sits before any buttons added earlier.
        addView(alertView, indexOfChild(titleView) + 1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        new Binder1<>(UserStore.get().user).bind(user -> {
            // No user counts as 0 alerts, which hides the badge.
            int alert = user != null ? user.getAlert() : 0;
            alertView.setText(Utils.getCount(alert, true));
            alertView.setVisibility(alert > 0 ? VISIBLE : GONE);
        }).bind(getContext());
        return this;
    }

    /** The channel's colour as the background, with readable texts on it. */
    public GlobalNavigation activateBackground() {
        new Binder1<>(ChannelStore.get().channelState).bind(channel -> {
            // Reruns on every channel change, but recolours only the children present at that
            // moment.
            setBackgroundColor(ColorSelector.getSafeColor());
            for (int i = 0; i < getChildCount(); i++) {
                // Only text views without a background are recoloured, so the badge keeps its own
                // text colour.
                if (getChildAt(i) instanceof TextView && getChildAt(i).getBackground() == null) {
                    ((TextView) getChildAt(i)).setTextColor(ColorSelector.getTextColor());
                }
            }
        }).bind(getContext());
        return this;
    }

    public void setButtonClickListener(OnGlobalNavigationButtonClickListener listener) {
        this.listener = listener;
    }

    private void onButtonClick(View view) {
        // Only EXIT reaches the listener.
        if (listener != null && view.getTag() == Button.EXIT) {
            listener.onCloseButtonClick();
        }
    }
}
