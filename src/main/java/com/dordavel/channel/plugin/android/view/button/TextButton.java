/*
 * Wraps a single TextView inflated from a layout and exposes setters for its text and text colour.
 * As a ThemeEffectiveView it takes the theme's text colour and ignores the primary colour.
 */
package com.dordavel.channel.plugin.android.view.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.Initializer;

public class TextButton extends FrameLayout implements ThemeEffectiveView {
    private TextView textView;

    public TextButton(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TextButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Initializer
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ch_plugin_view_text_button, this, true);
        // Every constructor runs init, so textView is set before any setter runs, provided the
        // layout contains that id.
        textView = view.findViewById(R.id.ch_textButtonText);
    }

    @Override
    public void onThemeChange(int primaryColor, int textColor) {
        // setTextColor and onThemeChange both write the same TextView colour, so whichever is
        // called last wins.
        textView.setTextColor(textColor);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int textColor) {
        textView.setTextColor(textColor);
    }
}
