/*
 * A text view for a file's name, set to GONE when there is no file so it takes no space in its
 * layout.
 */
package com.dordavel.channel.plugin.android.view.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.plugin.android.model.rest.File;

/** One line naming a message's file; hidden when there is none. */
public class FileRowTextView extends AppCompatTextView {

    public FileRowTextView(Context context) {
        super(context);
    }

    public FileRowTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFile(@Nullable File file) {
        // Text and visibility both follow the null check, so a reused row for a message without a
        // file drops the old name.
        setText(file != null ? file.getName() : null);
        setVisibility(file != null ? View.VISIBLE : View.GONE);
    }
}
