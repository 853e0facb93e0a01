/*
 * FrameLayout whose subclass creates its ViewBinding once, during construction, through
 * initBinding.
 */
package com.dordavel.channel.plugin.android.viewbinding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/** A view that inflates its layout through its binding when it is made. */
public abstract class JavaBaseView<B extends ViewBinding> extends FrameLayout {

    protected B binding;

    public JavaBaseView(Context context) {
        this(context, null);
    }

    public JavaBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JavaBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs inside the superclass constructor chain, before a subclass's own fields are
        // initialised, so initBinding must not rely on them.
        binding = initBinding();
    }

    public abstract B initBinding();
}
