/*
 * Compact popup variant built on the bubble layout that shows at most one media item in a
 * PopupMediaView. That item is the first sorted file or the web page. When media is sized the
 * avatar is hidden and the media view's aspect ratio is clamped. After the base show, a file row
 * is added for files that do not get a preview with text. resetView also resets the media view.
 */
package com.dordavel.channel.plugin.android.view.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.model.entity.Previewable;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import io.channel.plugin.android.view.video.PopupMediaView;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;

public class BubblePopupView extends BasePopupView {
    private PopupMediaView popupMediaView;

    public BubblePopupView(Context context) {
        super(context);
    }

    public BubblePopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubblePopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        this.popupMediaView = root.findViewById(R.id.ch_popUpMedia);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ch_plugin_view_push_bubble;
    }

    @Override
    protected int getDefaultTextMaxLine() {
        // Example: a message whose primary file is not previewable gets 1 line. No message, no
        // primary file, or a previewable primary file gets 2 lines.
        return Optional.ofNullable(this.item)
                .map(Message::getPrimaryFile)
                .filter(file -> !file.isPreviewable())
                .map(file -> 1)
                .orElse(2);
    }

    @Override
    protected int getAttachmentTextMaxLine() {
        // The bubble uses the same limit whether or not an attachment is present.
        return getDefaultTextMaxLine();
    }

    @Override
    protected void setAttachment(Message message, List<File> files) {
        // Only the first file in sorted order is shown, so a video wins over images. A file that
        // is neither image nor video resets the media view.
        final File file = files.get(0);

        setMedia(message, (file.isVideo() || file.isImage()) ? file : null);
    }

    @Override
    protected void setMediaSize(Previewable previewable) {
        this.avatarPopup.setVisibility(View.GONE);

        // Zero height leaves the ratio unchanged and also avoids dividing by zero.
        if (previewable.getHeight() != 0) {
            final float ratio = previewable.getWidth() / (float) previewable.getHeight();
            String max;

            // Example: 600x800 gives 0.75, so "1:1". 1920x800 gives 2.4, above 16/9, so "16:9".
            // 800x600 gives about 1.33, so "800:600".
            if (ratio < 1) {
                max = "1:1";
            } else if (ratio > 16.0f / 9) {
                max = "16:9";
            } else {
                max = String.format(Locale.ENGLISH, "%d:%d",
                        previewable.getWidth(), previewable.getHeight());
            }
            final ConstraintLayout.LayoutParams param
                    = (ConstraintLayout.LayoutParams) this.viewPopUpMedia.getLayoutParams();
            param.dimensionRatio = max;
        }
    }

    @Override
    protected void setWebPage(Message message, WebPage webPage) {
        if (webPage != null) {
            this.setMedia(message, webPage);
        } else {
            this.setMedia(message, null);
        }

        // Null blocks mean bindContent left the text hidden. The web page title, or otherwise its
        // URL, fills up to two lines.
        if (this.item != null && this.item.getBlocks() == null) {
            this.viewPopupMessage.setVisibility(View.VISIBLE);
            this.viewPopupMessage.setMaxLines(2);

            if (webPage.getTitle() != null) {
                this.viewPopupMessage.setText(webPage.getTitle());
            } else if (webPage.getUrl() != null) {
                this.viewPopupMessage.setText(webPage.getUrl());
            }
        }
    }

    private void setMedia(Message message, Previewable previewable) {
        if (previewable != null) {
            // Tapping the media behaves like tapping the popup itself.
            popupMediaView.bind(message.getId(), previewable, true, false, true, () -> {
                onClickPopup();
                return Unit.INSTANCE;
            });
        } else {
            popupMediaView.reset();
        }
    }

    @Override
    public void show(Message item) {
        super.show(item);

        // Unlike bindContent, these files are not filtered to previewable ones.
        final List<File> files = Stream.ofNullable(item.getFiles()).sorted(fileComparator).toList();

        if (files == null || files.isEmpty()) return;

        // The row shows the first sorted file and the total file count.
        if (item.getBlocks() == null || !item.containsPreviewableFile()) {
            this.viewFileRow.setVisibility(VISIBLE);
            this.viewFileRow.setFile(files.get(0), files.size());
        }
    }

    @Override
    public void resetView() {
        super.resetView();

        // The media view is reset on every reset, including the one show performs first.
        popupMediaView.reset();
    }
}
