/*
 * Subclasses BlurView under its own name and adds nothing; each constructor forwards its arguments
 * to the matching BlurView constructor.
 */
package io.channel.libs.blurview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SDK's blur view, as declared in layouts.
 */
public class ChBlurView extends BlurView {
    public ChBlurView(Context context) {
        super(context);
    }

    public ChBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChBlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
