/*
 * Shows a start-chat button whose look follows a three-way state. ENABLED draws a left-to-right
 * gradient from theme colours, with elevation. DISABLED and DIMMED draw a flat grey background at
 * zero elevation. Theme colours are read each time the view attaches to a window and kept in
 * textColor and gradientDrawable. Both setState and setTheme end in applyTheme, so whichever runs
 * last decides what is shown. Clicks on the inner card reach this view and are forwarded to the
 * stored listener.
 */
package com.dordavel.channel.plugin.android.view.button;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.databinding.ChPluginViewChatStartBinding;
import com.dordavel.channel.plugin.android.enumerate.StartButtonState;
import com.dordavel.channel.plugin.android.extension.ImageViews;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.Utils;
import com.dordavel.channel.plugin.android.viewbinding.JavaBaseView;

import io.channel.plugin.android.selector.ColorSelector;

public class ChatStartButton extends JavaBaseView<ChPluginViewChatStartBinding> implements View.OnClickListener {
    private Binder channelBinder;

    private View.OnClickListener listener;

    /**
     * textColor holds -1 and gradientDrawable stays null until setTheme first runs on attach.
     * ENABLED styling applied before that uses these unset values.
     */
    private int textColor = -1;
    private GradientDrawable gradientDrawable;
    private StartButtonState state = StartButtonState.ENABLED;

    public ChatStartButton(Context context) {
        super(context);
        init(context);
    }

    public ChatStartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatStartButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Reads state, gradientDrawable and textColor. Only ENABLED uses the theme values; the other
     * two states use fixed colour resources.
     */
    private void applyTheme() {
        switch (state) {
            case ENABLED: {
                binding.chLayoutChatStartButton.setBackground(gradientDrawable);
                ImageViews.setTint(binding.chImageChatStartButton, textColor);
                binding.chTextChatStartButton.setTextColor(textColor);
                // Elevation is given in dp and converted to pixels. The other states set it to 0,
                // which removes the card shadow.
                binding.chCardChatStartButton.setCardElevation(Utils.dpToPx(6));
                break;
            }
            case DISABLED: {
                binding.chLayoutChatStartButton.setBackgroundColor(ResUtils.getColor(R.color.ch_bg_black_lighter));
                ImageViews.setTintId(binding.chImageChatStartButton, R.color.ch_txt_black_dark);
                binding.chTextChatStartButton.setTextColor(ResUtils.getColor(R.color.ch_txt_black_dark));
                binding.chCardChatStartButton.setCardElevation(0);
                break;
            }
            // DIMMED differs from DISABLED only by its darker text and icon tint. It keeps the
            // send icon and start text chosen in setState.
            case DIMMED: {
                binding.chLayoutChatStartButton.setBackgroundColor(ResUtils.getColor(R.color.ch_bg_black_lighter));
                ImageViews.setTintId(binding.chImageChatStartButton, R.color.ch_txt_black_darkest);
                binding.chTextChatStartButton.setTextColor(ResUtils.getColor(R.color.ch_txt_black_darkest));
                binding.chCardChatStartButton.setCardElevation(0);
                break;
            }
        }
    }

    private void init(Context context) {
        // The listener goes on the inner card, which takes the touches. This view is that card's
        // listener, so onClick decides whether to forward.
        binding.chCardChatStartButton.setOnClickListener(this);

        // The transparent background lets only the card show. Turning off child clipping lets
        // children draw outside their bounds.
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        setClipChildren(false);
    }

    private void setTheme(int startColor, int endColor, int textColor) {
        this.textColor = textColor;
        // The gradient runs from startColor on the left to endColor on the right.
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
        applyTheme();
    }

    @Override
    public ChPluginViewChatStartBinding initBinding() {
        return ChPluginViewChatStartBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Colours are read again on every attach, so a theme change is picked up when the view is
        // attached again.
        setTheme(ColorSelector.getSafeColor(), ColorSelector.getGradientColor(), ColorSelector.getTextColor());
    }

    @Override
    public void onClick(View v) {
        // This checks the view's enabled flag, not the state field. setState never changes that
        // flag, so only setEnabled(false) stops forwarding.
        if (listener != null && isEnabled()) listener.onClick(v);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Overridden to only store the listener. The card's click, routed through onClick, is what
        // triggers it.
        this.listener = listener;
    }

    /**
     * ENABLED and DIMMED share the send icon and the start-new-chat text. DISABLED uses the
     * hand-wave icon and the disabled-chat text.
     */
    public void setState(StartButtonState state) {
        this.state = state;
        switch (state) {
            case ENABLED:
            case DIMMED: {
                binding.chImageChatStartButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ch_icon_send_filled));
                binding.chTextChatStartButton.setText(ResUtils.getString(getContext(), "ch.chat.start_new_chat"));
                break;
            }
            case DISABLED: {
                binding.chImageChatStartButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ch_icon_hand_wave));
                binding.chTextChatStartButton.setText(ResUtils.getString(getContext(), "ch.chat.disabled_chat"));
                break;
            }
        }
        // Styling is applied again after the swap so the new icon gets the tint for this state.
        applyTheme();
    }
}
