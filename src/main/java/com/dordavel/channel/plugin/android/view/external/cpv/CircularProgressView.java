/*
 * A ProgressBar in the platform's default progress style, fixed in indeterminate mode so it spins
 * without a value.
 */
package com.dordavel.channel.plugin.android.view.external.cpv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indeterminate circular progress indicator.
 */
public class CircularProgressView extends ProgressBar {
    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        // Both constructors end here, so views made in code and from layouts get the same style.
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }
}
