/*
 * FlexboxLayout under the SDK's own name, adding no behaviour; its three constructors pass
 * straight to FlexboxLayout's, so it can be built in code or inflated from XML.
 */
package io.channel.com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexboxLayout;

/**
 * The SDK's flexbox layout, as declared in layouts.
 */
public class ChFlexboxLayout extends FlexboxLayout {
    public ChFlexboxLayout(Context context) {
        super(context);
    }

    public ChFlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChFlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
