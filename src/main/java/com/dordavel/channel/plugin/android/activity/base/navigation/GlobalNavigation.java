package com.dordavel.channel.plugin.android.activity.base.navigation;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.ResUtils;

import java.util.EnumMap;
import java.util.Map;

/**
 * Top bar of a screen: a translated title and the buttons added to it, each at most once.
 */
public class GlobalNavigation extends LinearLayout {

    public enum Button {
        EXIT("Close");

        private final String label;

        Button(String label) {
            this.label = label;
        }
    }

    private final TextView titleView;
    private final Map<Button, TextView> buttons = new EnumMap<>(Button.class);
    private OnGlobalNavigationButtonClickListener listener;

    public GlobalNavigation(Context context) {
        this(context, null);
    }

    public GlobalNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(context.getColor(R.color.ch_txt_black_darkest));
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setTitleKey(String key) {
        titleView.setText(ResUtils.getString(getContext(), key));
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void addButton(Button button) {
        if (buttons.containsKey(button)) {
            return;
        }
        TextView view = new TextView(getContext());
        view.setText(button.label);
        view.setTextColor(getContext().getColor(R.color.ch_txt_black_dark));
        view.setPadding(16, 16, 0, 16);
        view.setOnClickListener(this::onButtonClick);
        view.setTag(button);
        buttons.put(button, view);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setButtonClickListener(OnGlobalNavigationButtonClickListener listener) {
        this.listener = listener;
    }

    private void onButtonClick(View view) {
        if (listener != null && view.getTag() == Button.EXIT) {
            listener.onCloseButtonClick();
        }
    }
}
