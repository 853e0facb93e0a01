/*
 * Shows one incoming Message as an in-app popup. Construction inflates a layout chosen by the
 * subclass, wires the close and tap handlers and keeps the tree hidden until show is called. show
 * resets the views, stores the message, binds the sender profile and then the content. The content
 * is either a web page preview or the previewable files sorted by fileComparator, plus one link
 * button per message button. Subclasses decide the layout, the text line limits and how media,
 * attachments and web pages are drawn, through the abstract hooks. Tapping the popup or a link
 * button forwards the action and then hides it through resetView.
 */
package com.dordavel.channel.plugin.android.view.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.action.MarketingAction;
import com.dordavel.channel.plugin.android.action.UserAction;
import com.dordavel.channel.plugin.android.enumerate.ButtonColor;
import com.dordavel.channel.plugin.android.enumerate.LinkType;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.model.entity.Previewable;
import com.dordavel.channel.plugin.android.model.rest.Button;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.dordavel.channel.plugin.android.selector.ProfileSelector;
import com.dordavel.channel.plugin.android.store.PopupStore;
import com.dordavel.channel.plugin.android.util.AlarmCenter;
import com.dordavel.channel.plugin.android.util.CompareUtils;
import com.dordavel.channel.plugin.android.util.Executor;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.TimeUtils;
import com.dordavel.channel.plugin.android.util.UriUtils;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;
import com.dordavel.channel.plugin.android.view.listener.OnPopupClickListener;
import com.dordavel.channel.plugin.android.view.textview.FileRowTextView;
import com.annimon.stream.Stream;

import io.channel.plugin.android.model.entity.ProfileEntity;

import java.util.Comparator;
import java.util.List;

public abstract class BasePopupView extends LinearLayout {
    protected Message item;
    protected Context context;
    protected View root;
    protected View itemRoot;
    protected View buttonPopupClose;
    protected AvatarLayout avatarPopup;
    protected TextView textPopupName;
    protected TextView textPopupTime;
    protected TextMessageView viewPopupMessage;
    protected View layoutContent;
    protected View layoutProfile;
    protected FileRowTextView viewFileRow;
    protected LinearLayout layoutLinkButton;
    protected View viewPopUpMedia;
    protected View imagePopUpImageMultiple;
    protected OnPopupClickListener onPopupClickListener;
    // Videos come first; files of the same kind keep their order, others are ordered by id
    protected Comparator<File> fileComparator = (left, right) -> {
        // Example: an image with id 5 and a video with id 9 sort as the video first, because the
        // left-is-video branch returns -1. An image compared with a file that is neither image nor
        // video falls through to the id comparison.
        if ((left.isImage() && right.isImage()) || (left.isVideo() && right.isVideo())) {
            return 0;
        } else if (left.isVideo()) {
            return -1;
        } else if (right.isVideo()) {
            return 1;
        } else {
            return CompareUtils.compare(left.getId(), right.getId());
        }
    };

    public BasePopupView(Context context) {
        super(context);
        // init runs inside the superclass constructor, so in a subclass it runs before that
        // subclass's own field initializers. Overrides of init must not depend on those fields.
        init(context);
    }

    public BasePopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BasePopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Initializer
    protected void init(Context context) {
        this.context = context;

        // With attachToRoot true, inflate returns the parent passed in, which is this view.
        // Setting root to GONE hides the whole popup until show makes it visible.
        this.root = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        this.root.setVisibility(View.GONE);

        this.itemRoot = root.findViewById(R.id.ch_rootPopUp);
        // A tap anywhere on the item root counts as opening the popup's chat.
        this.itemRoot.setOnClickListener(v -> onClickPopup());

        this.avatarPopup = root.findViewById(R.id.ch_avatarPopUp);
        this.textPopupName = root.findViewById(R.id.ch_textPopUpName);
        this.textPopupTime = root.findViewById(R.id.ch_textPopUpTime);
        this.viewPopupMessage = root.findViewById(R.id.ch_viewPopUpMessage);
        this.layoutContent = root.findViewById(R.id.ch_layoutPopupContentLayout);
        this.layoutProfile = root.findViewById(R.id.ch_layoutPopupProfileContentLayout);
        this.viewFileRow = root.findViewById(R.id.ch_textPopUpFileName);
        this.viewPopUpMedia = root.findViewById(R.id.ch_viewPopUpMedia);
        this.imagePopUpImageMultiple = root.findViewById(R.id.ch_imagePopUpImageMultiple);

        this.buttonPopupClose = root.findViewById(R.id.ch_buttonPopUpClose);
        // The close button clears the popup message in the store and reports the close. It does
        // not call resetView here.
        this.buttonPopupClose.setOnClickListener((view) -> {
            PopupStore.get().popupMessage.set(null);
            UserAction.closePopUp();
        });
        this.layoutLinkButton = root.findViewById(R.id.ch_layoutPopUpLinkButtons);
    }

    protected abstract int getLayoutId();

    /**
     * Maximum text lines used when the message has neither a previewable file nor a web page.
     */
    protected abstract int getDefaultTextMaxLine();

    /**
     * Maximum text lines used when a previewable file or a web page is present.
     */
    protected abstract int getAttachmentTextMaxLine();

    /**
     * Called only with a non-empty list of previewable files in fileComparator order.
     */
    protected abstract void setAttachment(Message message, List<File> files);

    /**
     * Called before setAttachment or setWebPage, with either the first sorted file or the web
     * page.
     */
    protected abstract void setMediaSize(Previewable previewable);

    /**
     * Called only when the web page has a non-null preview URL.
     */
    protected abstract void setWebPage(Message message, WebPage webPage);

    /**
     * The listener is told only when both the message and its chat id exist. The popup hides in
     * every case.
     */
    protected void onClickPopup() {
        if (this.item != null && this.item.getChatId() != null) {
            if (this.onPopupClickListener != null) {
                this.onPopupClickListener.onPopupClick(this.item.getChatId());
            }
        }

        hide();
    }

    private void hide() {
        resetView();
    }

    /**
     * Subclasses extend this and call super first. Clearing item means later clicks and hooks see
     * no message.
     */
    public void resetView() {
        this.item = null;
        this.root.setVisibility(View.GONE);

        if (this.viewPopupMessage != null) {
            this.viewPopupMessage.setText("");
        }

        if (this.layoutLinkButton != null) {
            this.layoutLinkButton.removeAllViews();
        }
    }

    public void setPopupClickListener(OnPopupClickListener onPopupClickListener) {
        this.onPopupClickListener = onPopupClickListener;
    }

    public void show(Message item) {
        // Reset comes first so buttons and text from a previous message are removed before the new
        // one is bound.
        resetView();
        // item is set before binding because subclass hooks such as the bubble's line limit read
        // this.item.
        this.item = item;

        bindProfileData(item.getPersonType(), item.getPersonId());
        bindContent(item);

        // The alert fires only when the popup alarm preference is enabled. The view becomes
        // visible last, after all content is bound.
        if (PrefSupervisor.isEnabledPopupAlarm(this.context)) {
            AlarmCenter.alarm(context);
        }
        this.root.setVisibility(View.VISIBLE);
    }

    protected void bindContent(Message item) {
        // Every optional part starts hidden, so only what the current message carries is shown.
        this.viewFileRow.setVisibility(View.GONE);
        this.viewPopupMessage.setVisibility(View.GONE);
        this.viewPopUpMedia.setVisibility(View.GONE);
        this.imagePopUpImageMultiple.setVisibility(View.GONE);
        this.layoutLinkButton.setVisibility(View.GONE);
        this.textPopupTime.setText(TimeUtils.getTime(item.getCreatedAt()));
        if (item.getBlocks() != null && !item.getBlocks().isEmpty()) {
            this.viewPopupMessage.setVisibility(View.VISIBLE);
            // Example: a message with text and a web page gets getAttachmentTextMaxLine(); text
            // alone gets getDefaultTextMaxLine().
            this.viewPopupMessage.setMaxLines(item.containsPreviewableFile() || item.getWebPage() != null ? getAttachmentTextMaxLine() : getDefaultTextMaxLine());
            this.viewPopupMessage.setBlocks(item.getBlocks());
        }

        // ofNullable turns a null file list into an empty one. Only previewable files are kept.
        final List<File> files = Stream.ofNullable(item.getFiles())
                .filter(File::isPreviewable)
                .sorted(this.fileComparator)
                .toList();

        // A web page takes priority, so files are not previewed when both exist.
        if (item.getWebPage() != null) {
            bindWebPage(item, item.getWebPage());
        } else if (!files.isEmpty()) {
            bindPreviewableMedia(item, files);
        }

        final List<Button> buttons = item.getButtons();

        if (buttons != null && buttons.size() > 0) {
            Stream.of(buttons).forEach(e -> {
                PopupLinkButtonView popupLinkButtonView = new PopupLinkButtonView(getContext());

                popupLinkButtonView.setText(e.getTitle());

                if (e.getColorVariant() != null) {
                    popupLinkButtonView.setPopupButtonColor(ButtonColor.fromString(e.getColorVariant()));
                }

                popupLinkButtonView.setOnClickListener(v -> onClickLinkButton(e.getUrl()));

                // If building or adding the weighted params throws, the button is still added with
                // default params.
                try {
                    LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.weight = 1F;
                    this.layoutLinkButton.addView(popupLinkButtonView, layoutParams);
                } catch (Exception ex) {
                    this.layoutLinkButton.addView(popupLinkButtonView);
                }
            });

            this.layoutLinkButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Precondition: files is non-empty. The first file sizes the media area, and the multiple
     * indicator appears only when there are two or more files.
     */
    private void bindPreviewableMedia(Message item, List<File> files) {
        this.setMediaSize(files.get(0));

        if (files.size() > 1) {
           this.imagePopUpImageMultiple.setVisibility(View.VISIBLE);
        }
        this.viewPopUpMedia.setVisibility(View.VISIBLE);
        this.setAttachment(item, files);
    }

    private void bindWebPage(Message item, WebPage webPage) {
        // Without a preview URL the web page shows nothing here.
        if (webPage.getPreviewUrl() != null) {
            this.setMediaSize(webPage);
            this.viewPopUpMedia.setVisibility(View.VISIBLE);
            this.setWebPage(item, webPage);
        }
    }

    protected void bindProfileData(String personType, String personId) {
        ProfileEntity profile = ProfileSelector.getProfile(personType, personId);

        this.avatarPopup.setVisibility(View.VISIBLE);
        // A null profile is still passed to the avatar. The name then falls back to the unknown
        // label.
        this.avatarPopup.set(profile);
        this.textPopupName.setText(profile != null ? profile.getName() : ResUtils.getUnknown());
    }

    private void onClickLinkButton(String uri) {
        // Mail and phone links go to their own handlers, and everything else opens as a URL. A
        // marketing click is reported only when the message carries marketing data.
        if (context != null) {
            if (UriUtils.isMailToUri(uri)) {
                // strip the "mailto:" prefix
                final String emailAddress = uri.substring(7);
                Executor.openEmail(context, emailAddress);
            } else if (UriUtils.isTelUri(uri)) {
                // strip the "tel:" prefix
                final String phoneNumber = uri.substring(4);
                Executor.openCall(context, phoneNumber);
            } else {
                Executor.executeLinkAction(context, uri, LinkType.URL);
            }

            if (this.item != null && this.item.getMarketing() != null) {
                MarketingAction.sendClickEvent(this.item.getMarketing(), uri);
            }
        }
        // The close is reported and the popup hidden even when context is null.
        UserAction.closePopUp();

        hide();
    }
}
