package com.dordavel.channel.plugin.android.view.handler;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback: the view is dimmed while pressed. The touch is not consumed, so clicks still
 * arrive.
 */
public class ButtonTouchHandler implements View.OnTouchListener {

    private static final float PRESSED_ALPHA = 0.5f;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(PRESSED_ALPHA);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL restores too, for gestures a scrolling parent takes over. Alpha returns to 1,
            // not to any earlier value.
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1f);
                break;
        }
        return false;
    }
}
