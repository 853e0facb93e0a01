/*
 * Shows a solid colour view clipped by a mask drawable, so the image's shape appears in the chosen
 * colour. Image and colour come from XML attributes, setMask, setColor or a theme change, and each
 * path ends in apply. Both the pressed and the disabled look come from setting the colour view's
 * alpha to 0.3. The touch listener behind pressed feedback is installed only when
 * setOnClickListener is called.
 */
package com.dordavel.channel.plugin.android.view.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.view.layout.MaskableFrameLayout;

public class MaskImageButton extends FrameLayout implements View.OnTouchListener, ThemeEffectiveView {
    private Context context;
    private View.OnClickListener listener;

    private int color;
    private Drawable image;

    private View colorView;
    private MaskableFrameLayout mask;

    public MaskImageButton(Context context) {
        super(context);
        init(context, null);
    }

    public MaskImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaskImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * A null image keeps whatever mask was already set. The colour is applied every time.
     */
    private void apply() {
        if (image != null) mask.setMask(image);
        colorView.setBackgroundColor(color);
    }

    @Initializer
    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ch_plugin_view_mask_image_button, this, true);
        mask = view.findViewById(R.id.ch_layoutMaskImageButtonMask);
        colorView = view.findViewById(R.id.ch_viewMaskImageButtonColor);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MaskImageButton, 0, 0);
            try {
                image = a.getDrawable(R.styleable.MaskImageButton_ch_mib_image);
                // A missing colour attribute gives -1. Without attrs, color keeps the int default
                // 0, which is fully transparent as an ARGB colour.
                color = a.getColor(R.styleable.MaskImageButton_ch_mib_color, -1);
            } finally {
                a.recycle();
            }
        }
        apply();
    }

    @Override
    public void onThemeChange(int primaryColor, int textColor) {
        // Only the theme's text colour is used; the primary colour is ignored.
        setColor(textColor);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches on a disabled view leave alpha unchanged, so the 0.3 dimming from setEnabled
        // stays in place.
        if (v.isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    colorView.setAlpha(0.3f);
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    colorView.setAlpha(1.0f);
                    break;
                }
            }
        }
        // Returning false does not consume the touch, so normal click handling still runs after
        // the alpha change.
        return false;
    }

    public void setColor(int color) {
        this.color = color;
        apply();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) colorView.setAlpha(1.0f);
        else colorView.setAlpha(0.3f);
    }

    public void setMask(int drawable) {
        image = ContextCompat.getDrawable(context, drawable);
        apply();
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;

        // The wrapper reads this.listener when the click happens. A later call therefore replaces
        // the target, and a disabled view never forwards.
        super.setOnClickListener(view -> {
            if (view.isEnabled() && this.listener != null)
                this.listener.onClick(view);
        });
        // Pressed feedback begins only once a click listener has been set. Before that, touches do
        // not change alpha.
        setOnTouchListener(this);
    }
}
