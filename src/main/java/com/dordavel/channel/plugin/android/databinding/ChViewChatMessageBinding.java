/*
 * Builds or wraps a layout rooted in a FrameLayout and exposes ten required views found beneath
 * it, among them an avatar, several text views, an ImageView, a TextMessageView and one untyped
 * View. The two inflate overloads create the tree and pass it to bind, which does every lookup. A
 * binding is created only after each lookup returns non-null, so the public fields are never null.
 * A missing view stops bind with a NullPointerException that names the first id not found.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;

/** The views of ch_view_chat_message.xml that code looks up. */
public final class ChViewChatMessageBinding implements ViewBinding {
    /**
     * Typed as FrameLayout to match the cast in bind, so getRoot returns it without a further
     * cast.
     */
    private final FrameLayout rootView;
    public final LinearLayout chLayoutChatItemContent;
    public final AvatarLayout chAvatarChatItem;
    public final TextView chTextChatItemName;
    public final ImageView chImageChatItemAi;
    public final TextView chTextChatItemTime;
    public final TextView chTextChatItemMessagePlainText;
    public final TextMessageView chTextChatItemMessageBlock;
    public final TextView chTextChatItemMessageOgWebPageLink;
    public final View chViewChatItemUnread;
    public final TextView chTextChatItemAlert;

    /**
     * Private, so only bind creates instances, and bind passes only views it has already checked
     * for null.
     */
    private ChViewChatMessageBinding(FrameLayout rootView, LinearLayout chLayoutChatItemContent, AvatarLayout chAvatarChatItem, TextView chTextChatItemName, ImageView chImageChatItemAi, TextView chTextChatItemTime, TextView chTextChatItemMessagePlainText, TextMessageView chTextChatItemMessageBlock, TextView chTextChatItemMessageOgWebPageLink, View chViewChatItemUnread, TextView chTextChatItemAlert) {
        this.rootView = rootView;
        this.chLayoutChatItemContent = chLayoutChatItemContent;
        this.chAvatarChatItem = chAvatarChatItem;
        this.chTextChatItemName = chTextChatItemName;
        this.chImageChatItemAi = chImageChatItemAi;
        this.chTextChatItemTime = chTextChatItemTime;
        this.chTextChatItemMessagePlainText = chTextChatItemMessagePlainText;
        this.chTextChatItemMessageBlock = chTextChatItemMessageBlock;
        this.chTextChatItemMessageOgWebPageLink = chTextChatItemMessageOgWebPageLink;
        this.chViewChatItemUnread = chViewChatItemUnread;
        this.chTextChatItemAlert = chTextChatItemAlert;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Short form with a null parent and no attaching. The root then has no layout parameters from
     * a container until a caller adds it to one.
     */
    public static ChViewChatMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches the view itself; addView does that afterwards. When attachToParent
     * is true, a null parent makes addView throw.
     */
    public static ChViewChatMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_chat_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs ten lookups in field order. Each lookup first records its id in id, which the shared
     * failure path reads after a break.
     */
    public static ChViewChatMessageBinding bind(View rootView) {
        int id;
        // Any break jumps past the return to the throw that follows the block, so one failure path
        // serves every lookup.
        missingId: {
            id = R.id.ch_layoutChatItemContent;
            LinearLayout chLayoutChatItemContent = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutChatItemContent == null) {
                break missingId;
            }
            id = R.id.ch_avatarChatItem;
            AvatarLayout chAvatarChatItem = ViewBindings.findChildViewById(rootView, id);
            if (chAvatarChatItem == null) {
                break missingId;
            }
            id = R.id.ch_textChatItemName;
            TextView chTextChatItemName = ViewBindings.findChildViewById(rootView, id);
            if (chTextChatItemName == null) {
                break missingId;
            }
            id = R.id.ch_imageChatItemAi;
            // The assignment casts the lookup result to ImageView, so a view of another class
            // under this id throws ClassCastException instead of counting as missing.
            ImageView chImageChatItemAi = ViewBindings.findChildViewById(rootView, id);
            if (chImageChatItemAi == null) {
                break missingId;
            }
            id = R.id.ch_textChatItemTime;
            TextView chTextChatItemTime = ViewBindings.findChildViewById(rootView, id);
            if (chTextChatItemTime == null) {
                break missingId;
            }
            id = R.id.ch_textChatItemMessagePlainText;
            TextView chTextChatItemMessagePlainText = ViewBindings.findChildViewById(rootView, id);
            if (chTextChatItemMessagePlainText == null) {
                break missingId;
            }
            id = R.id.ch_textChatItemMessageBlock;
            TextMessageView chTextChatItemMessageBlock = ViewBindings.findChildViewById(rootView, id);
            if (chTextChatItemMessageBlock == null) {
                break missingId;
            }
            id = R.id.ch_textChatItemMessageOgWebPageLink;
            TextView chTextChatItemMessageOgWebPageLink = ViewBindings.findChildViewById(rootView, id);
            if (chTextChatItemMessageOgWebPageLink == null) {
                break missingId;
            }
            id = R.id.ch_viewChatItemUnread;
            // Declared as plain View, so any view class under this id is accepted and only its
            // absence fails.
            View chViewChatItemUnread = ViewBindings.findChildViewById(rootView, id);
            if (chViewChatItemUnread == null) {
                break missingId;
            }
            id = R.id.ch_textChatItemAlert;
            TextView chTextChatItemAlert = ViewBindings.findChildViewById(rootView, id);
            if (chTextChatItemAlert == null) {
                break missingId;
            }
            // Runs only after all ten lookups passed; a root that is not a FrameLayout throws
            // ClassCastException here.
            return new ChViewChatMessageBinding((FrameLayout) rootView, chLayoutChatItemContent, chAvatarChatItem, chTextChatItemName, chImageChatItemAi, chTextChatItemTime, chTextChatItemMessagePlainText, chTextChatItemMessageBlock, chTextChatItemMessageOgWebPageLink, chViewChatItemUnread, chTextChatItemAlert);
        }
        // Reports only the first missing view. If both the name and time text views are absent,
        // the name lookup comes first and breaks, so only its resource name appears and the time
        // view is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
