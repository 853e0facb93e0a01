/*
 * Wraps a chat title layout whose root is a ChLoadingBox and holds nine required views found
 * beneath it: three AvatarLayouts, three FrameLayouts, an ImageView and two ChTextViews. Only the
 * three-argument inflate is offered, so callers always choose the parent and whether to attach.
 * Both paths end in bind, which looks up each view and either builds a binding whose fields are
 * all non-null or throws a NullPointerException naming the first missing id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.ChLoadingBox;

/**
 * Holds the views of the chat title layout, whose root is the loading box around it.
 */
public final class ChViewChatTitleBinding implements ViewBinding {
    /**
     * A ChLoadingBox rather than a plain layout, because bind casts the root to that class.
     * getRoot returns it with that type.
     */
    private final ChLoadingBox rootView;
    public final AvatarLayout chAvatarChatTitleBottomAvatar;
    public final AvatarLayout chAvatarChatTitleSingleAvatar;
    public final AvatarLayout chAvatarChatTitleTopAvatar;
    public final ImageView chImageChatTitleAi;
    public final FrameLayout chLayoutChatTitleAvatar;
    public final FrameLayout chLayoutChatTitleDoubleAvatar;
    public final FrameLayout chLayoutChatTitleSingleAvatar;
    public final ChTextView chTextChatTitleOperationTime;
    public final ChTextView chTextChatTitleTitle;

    /**
     * Private constructor, reached only from bind after every view has been found, so none of
     * these fields can be null.
     */
    private ChViewChatTitleBinding(ChLoadingBox rootView, AvatarLayout chAvatarChatTitleBottomAvatar,
                                   AvatarLayout chAvatarChatTitleSingleAvatar, AvatarLayout chAvatarChatTitleTopAvatar,
                                   ImageView chImageChatTitleAi, FrameLayout chLayoutChatTitleAvatar, FrameLayout chLayoutChatTitleDoubleAvatar,
                                   FrameLayout chLayoutChatTitleSingleAvatar, ChTextView chTextChatTitleOperationTime,
                                   ChTextView chTextChatTitleTitle) {
        this.rootView = rootView;
        this.chAvatarChatTitleBottomAvatar = chAvatarChatTitleBottomAvatar;
        this.chAvatarChatTitleSingleAvatar = chAvatarChatTitleSingleAvatar;
        this.chAvatarChatTitleTopAvatar = chAvatarChatTitleTopAvatar;
        this.chImageChatTitleAi = chImageChatTitleAi;
        this.chLayoutChatTitleAvatar = chLayoutChatTitleAvatar;
        this.chLayoutChatTitleDoubleAvatar = chLayoutChatTitleDoubleAvatar;
        this.chLayoutChatTitleSingleAvatar = chLayoutChatTitleSingleAvatar;
        this.chTextChatTitleOperationTime = chTextChatTitleOperationTime;
        this.chTextChatTitleTitle = chTextChatTitleTitle;
    }

    @Override
    public ChLoadingBox getRoot() {
        return rootView;
    }

    /**
     * Callers must pass the parent and the flag because no shorter overload exists. The inflater
     * is never asked to attach; when attachToParent is true, addView does it, and parent must then
     * be non-null.
     */
    public static ChViewChatTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_chat_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the nine ids in the order the fields are declared, recording each in id before the
     * search so the failure path can name it.
     */
    public static ChViewChatTitleBinding bind(View rootView) {
        int id;
        // A break exits this labelled block and skips the return, so control reaches the throw
        // after the block.
        missingId: {
            id = R.id.ch_avatarChatTitleBottomAvatar;
            // The lookup result is cast to AvatarLayout on assignment. A view of another class
            // with this id throws ClassCastException rather than breaking to the missing-id path.
            AvatarLayout chAvatarChatTitleBottomAvatar = ViewBindings.findChildViewById(rootView, id);
            if (chAvatarChatTitleBottomAvatar == null) {
                break missingId;
            }
            id = R.id.ch_avatarChatTitleSingleAvatar;
            AvatarLayout chAvatarChatTitleSingleAvatar = ViewBindings.findChildViewById(rootView, id);
            if (chAvatarChatTitleSingleAvatar == null) {
                break missingId;
            }
            // Lookup order decides what is reported. If both the bottom and the top avatar are
            // absent, the bottom one is checked first and breaks, so only its id appears in the
            // message.
            id = R.id.ch_avatarChatTitleTopAvatar;
            AvatarLayout chAvatarChatTitleTopAvatar = ViewBindings.findChildViewById(rootView, id);
            if (chAvatarChatTitleTopAvatar == null) {
                break missingId;
            }
            id = R.id.ch_imageChatTitleAi;
            ImageView chImageChatTitleAi = ViewBindings.findChildViewById(rootView, id);
            if (chImageChatTitleAi == null) {
                break missingId;
            }
            id = R.id.ch_layoutChatTitleAvatar;
            FrameLayout chLayoutChatTitleAvatar = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutChatTitleAvatar == null) {
                break missingId;
            }
            id = R.id.ch_layoutChatTitleDoubleAvatar;
            FrameLayout chLayoutChatTitleDoubleAvatar = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutChatTitleDoubleAvatar == null) {
                break missingId;
            }
            id = R.id.ch_layoutChatTitleSingleAvatar;
            FrameLayout chLayoutChatTitleSingleAvatar = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutChatTitleSingleAvatar == null) {
                break missingId;
            }
            id = R.id.ch_textChatTitleOperationTime;
            ChTextView chTextChatTitleOperationTime = ViewBindings.findChildViewById(rootView, id);
            if (chTextChatTitleOperationTime == null) {
                break missingId;
            }
            id = R.id.ch_textChatTitleTitle;
            ChTextView chTextChatTitleTitle = ViewBindings.findChildViewById(rootView, id);
            if (chTextChatTitleTitle == null) {
                break missingId;
            }
            // Reached when all nine views were found; the cast throws ClassCastException if the
            // root is not a ChLoadingBox, even though every child matched.
            return new ChViewChatTitleBinding((ChLoadingBox) rootView, chAvatarChatTitleBottomAvatar,
                    chAvatarChatTitleSingleAvatar, chAvatarChatTitleTopAvatar, chImageChatTitleAi, chLayoutChatTitleAvatar,
                    chLayoutChatTitleDoubleAvatar, chLayoutChatTitleSingleAvatar, chTextChatTitleOperationTime,
                    chTextChatTitleTitle);
        }
        // getResourceName turns the last id tried into its full resource name, which is appended
        // to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
