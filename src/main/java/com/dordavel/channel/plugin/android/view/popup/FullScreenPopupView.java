/*
 * Full-screen popup variant that pages through previewable files or a web page in a ViewPager2
 * backed by FullScreenPopUpListAdapter. setAttachment and setWebPage hand content to the adapter
 * and swap the plain close button for the label close button. show sends a view event, registers
 * the page callback and runs onPageChanged(0) to set the counter, the volume button and the
 * adapter position. resetView undoes this: it unregisters the callback, detaches and clears the
 * adapter and turns volume back off. Each later page change posts onPageChanged.
 */
package com.dordavel.channel.plugin.android.view.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.action.MarketingAction;
import com.dordavel.channel.plugin.android.action.UserAction;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.model.entity.Previewable;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.dordavel.channel.plugin.android.store.PopupStore;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import io.channel.plugin.android.feature.popup.adapter.FullScreenPopUpListAdapter;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;

public class FullScreenPopupView extends BasePopupView {
    /**
     * Found by the same id as the base field of this name, so the base visibility toggles act on
     * this same pager.
     */
    private ViewPager2 viewPopUpMedia;
    private AppCompatTextView textImageMultiple;
    private FrameLayout buttonVolume;
    private AppCompatImageView imageVolume;
    private View buttonPopupLabelClose;
    private FullScreenPopUpListAdapter viewPagerAdapter;
    /**
     * Toggled by the volume button. It is forced back to false on every reset, and the adapter is
     * told the new value.
     */
    private boolean volumeOn = false;

    /**
     * Set only by setAttachment and null otherwise. It drives the page counter and the volume
     * button.
     */
    private List<File> previewableFiles;
    /**
     * Set only by setWebPage. Its publisher can make the volume button visible.
     */
    private WebPage webPage;

    public FullScreenPopupView(Context context) {
        super(context);
    }

    public FullScreenPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenPopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindContent(Message item) {
        super.bindContent(item);
        // resetView detaches the adapter, so it must be reattached on every bind.
        // super.bindContent has already filled it through setAttachment or setWebPage.
        this.viewPopUpMedia.setAdapter(viewPagerAdapter);

        // With a preview but no text, the text and profile areas are hidden so the media fills the
        // screen.
        if (!item.hasBlocks() && item.hasPreview()) {
            this.layoutContent.setVisibility(View.GONE);
            this.layoutProfile.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ch_plugin_view_push_full_screen;
    }

    @Override
    protected int getDefaultTextMaxLine() {
        return 8;
    }

    @Override
    protected int getAttachmentTextMaxLine() {
        return 4;
    }

    @Override
    protected void setAttachment(Message message, List<File> files) {
        // Example: three files set the counter to "1/3". A single file leaves it untouched.
        this.viewPagerAdapter.setPreviewables(message.getId(), files);
        this.previewableFiles = files;
        this.activateCloseLabelButton(true);
        int itemCount = this.viewPagerAdapter.getItemCount();
        if (itemCount > 1) {
            this.textImageMultiple.setText("1/" + itemCount);
        }
    }

    @Override
    protected void setMediaSize(Previewable previewable) {
        if (previewable.getHeight() != 0) {
            final float ratio = previewable.getWidth() / (float) previewable.getHeight();
            String max;

            if (ratio < 1) {
                max = "1:1";
            } else if (ratio > 16.0f / 9) {
                max = "16:9";
            } else {
                // The "H, " prefix makes ConstraintLayout derive the height from the width.
                // Example: 1200x900 gives "H, 1200:900". The other two cases clamp the ratio as in
                // the bubble.
                max = String.format(Locale.ENGLISH, "H, %d:%d",
                        previewable.getWidth(), previewable.getHeight());
            }
            final ConstraintLayout.LayoutParams param
                    = (ConstraintLayout.LayoutParams) this.viewPopUpMedia.getLayoutParams();
            param.dimensionRatio = max;
        }
    }

    @Override
    protected void setWebPage(Message message, WebPage webPage) {
        // Shows the label close button in place of the plain one, then hands the page to the
        // adapter.
        this.activateCloseLabelButton(true);

        this.webPage = webPage;
        this.viewPagerAdapter.setWebPage(message.getId(), webPage);
    }

    @Override
    protected void init(Context context) {
        // The base init must run first so root and the shared views exist.
        super.init(context);

        this.viewPopUpMedia = root.findViewById(R.id.ch_viewPopUpMedia);
        this.textImageMultiple = root.findViewById(R.id.ch_textPopUpImageMultiple);
        this.buttonVolume = root.findViewById(R.id.ch_buttonPopUpVolume);
        this.imageVolume = root.findViewById(R.id.ch_imagePopUpVolume);

        this.buttonPopupLabelClose = root.findViewById(R.id.ch_buttonPopUpLabelClose);
        this.buttonPopupLabelClose.setOnClickListener((view) -> {
            PopupStore.get().popupMessage.set(null);
            UserAction.closePopUp();
        });

        // Taps inside any page are handled like a tap on the popup.
        this.viewPagerAdapter = new FullScreenPopUpListAdapter(() -> {
            this.onClickPopup();
            return Unit.INSTANCE;
        });
        this.viewPopUpMedia.setOffscreenPageLimit(3);
        this.viewPopUpMedia.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        // This relies on a ViewPager2's first child being its RecyclerView.
        final RecyclerView recyclerView = (RecyclerView) this.viewPopUpMedia.getChildAt(0);

        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setItemAnimator(null);

        this.buttonVolume.setOnClickListener((view) -> onClickVolumeButton());
    }

    @Override
    public void resetView() {
        super.resetView();

        this.layoutProfile.setVisibility(View.VISIBLE);
        this.layoutContent.setVisibility(View.VISIBLE);

        this.buttonVolume.setVisibility(View.GONE);
        this.previewableFiles = null;
        this.webPage = null;
        this.volumeOn = false;
        this.imageVolume.setImageResource(R.drawable.ch_icon_volume_off_filled);

        // Unregistering before setCurrentItem(0) keeps the position reset from firing
        // onPageChanged.
        this.viewPopUpMedia.unregisterOnPageChangeCallback(onPageChangeCallback);
        this.viewPopUpMedia.setCurrentItem(0);
        this.activateCloseLabelButton(false);
        this.viewPopUpMedia.setAdapter(null);
        this.viewPagerAdapter.clear();
    }

    @Override
    public void show(Message item) {
        // The base show resets the view and then binds, so the adapter already holds this
        // message's content here.
        super.show(item);

        MarketingAction.sendViewEvent(item.getMarketing());
        final List<File> files = Stream
                .ofNullable(item.getFiles())
                .sorted(fileComparator)
                .toList();

        // These files are not filtered to previewable ones, so the row shows the first sorted file
        // and the full count.
        if (item.hasFiles() && !item.hasPreview()) {
            this.viewFileRow.setVisibility(VISIBLE);
            this.viewFileRow.setFile(files.get(0), files.size());
        }
        this.viewPopUpMedia.registerOnPageChangeCallback(this.onPageChangeCallback);
        // The callback is registered after the page has already been set to 0, so the first page
        // is applied here directly.
        this.onPageChanged(0);
    }

    /**
     * Exactly one of the two close buttons is visible at a time.
     */
    private void activateCloseLabelButton(boolean activated) {
        Views.setVisibility(this.buttonPopupLabelClose, activated);
        Views.setVisibility(this.buttonPopupClose, !activated);
    }

    private void onClickVolumeButton() {
        // The toggle is reported as a marketing click with no URI, the icon is updated, and the
        // adapter is told the new volume.
        this.volumeOn = !this.volumeOn;
        if (this.item != null && this.item.getMarketing() != null) {
            MarketingAction.sendClickEvent(this.item.getMarketing(), null);
        }
        this.imageVolume.setImageResource(this.volumeOn
                ? R.drawable.ch_icon_volume_up_filled
                : R.drawable.ch_icon_volume_off_filled);

        this.viewPagerAdapter.changeVolume(this.volumeOn);
    }

    private void onPageChanged(int position) {
        Optional
                .ofNullable(this.previewableFiles)
                .map(List::size)
                .ifPresent((count) -> this.textImageMultiple.setText((position + 1) + "/" + count));

        final String publisher = Optional.ofNullable(this.webPage)
                .map(WebPage::getPublisher)
                .orElse("");

        // The size check keeps the index in range. The volume button shows for a video page or for
        // a web page whose publisher matches the checked value.
        Views.setVisibility(this.buttonVolume, (this.previewableFiles != null
                && this.previewableFiles.size() > position
                && this.previewableFiles.get(position).isVideo())
                || publisher.equals("YouTube"));

        this.viewPagerAdapter.changePosition(position);
    }

    /**
     * Assigned only after the superclass constructor has run init, which is why only show and
     * resetView use it.
     */
    private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Posting defers the update to a later turn of the view's message queue instead of
            // running inside the pager's callback.
            viewPopUpMedia.post(() -> onPageChanged(position));
        }
    };
}
