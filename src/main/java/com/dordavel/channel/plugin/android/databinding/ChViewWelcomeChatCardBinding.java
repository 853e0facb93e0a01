/*
 * Binds the welcome chat card layout to code: the inflate methods build the layout and hand its
 * root to bind, which finds four required children and keeps them with the root in public final
 * fields. The lookups run in a fixed order (message frame, chat view, working state view, new chat
 * button) and stop at the first one missing. Only that one is reported by resource name in the
 * NullPointerException, even if later ones are missing too.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import io.channel.plugin.android.feature.lounge.screens.home.view.ManagerWorkingStateView;
import io.channel.plugin.android.presentation.common.message.view.ChatView;
import io.channel.plugin.android.view.button.NewChatButton;

/** The views of ch_view_welcome_chat_card.xml that code looks up. */
public final class ChViewWelcomeChatCardBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout chLayoutWelcomeCardMessage;
    public final ChatView chViewWelcomeChat;
    public final ManagerWorkingStateView chViewWelcomeChatManagerWorkingState;
    public final NewChatButton chButtonWelcomeCardNewChat;

    private ChViewWelcomeChatCardBinding(LinearLayout rootView, FrameLayout chLayoutWelcomeCardMessage, ChatView chViewWelcomeChat, ManagerWorkingStateView chViewWelcomeChatManagerWorkingState, NewChatButton chButtonWelcomeCardNewChat) {
        this.rootView = rootView;
        this.chLayoutWelcomeCardMessage = chLayoutWelcomeCardMessage;
        this.chViewWelcomeChat = chViewWelcomeChat;
        this.chViewWelcomeChatManagerWorkingState = chViewWelcomeChatManagerWorkingState;
        this.chButtonWelcomeCardNewChat = chButtonWelcomeCardNewChat;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChViewWelcomeChatCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChViewWelcomeChatCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only lends layout params here; the view is added by hand below,
        // so the method still returns the layout's root, and a null parent with attachToParent
        // true throws on addView.
        View root = inflater.inflate(R.layout.ch_view_welcome_chat_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChViewWelcomeChatCardBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup, so after a break id holds the view that was not
        // found; if the chat view is absent, the message names the chat view's id and the last two
        // lookups never run.
        missingId: {
            id = R.id.ch_layoutWelcomeCardMessage;
            FrameLayout chLayoutWelcomeCardMessage = ViewBindings.findChildViewById(rootView, id);
            if (chLayoutWelcomeCardMessage == null) {
                break missingId;
            }
            id = R.id.ch_viewWelcomeChat;
            ChatView chViewWelcomeChat = ViewBindings.findChildViewById(rootView, id);
            if (chViewWelcomeChat == null) {
                break missingId;
            }
            id = R.id.ch_viewWelcomeChatManagerWorkingState;
            ManagerWorkingStateView chViewWelcomeChatManagerWorkingState = ViewBindings.findChildViewById(rootView, id);
            if (chViewWelcomeChatManagerWorkingState == null) {
                break missingId;
            }
            id = R.id.ch_buttonWelcomeCardNewChat;
            NewChatButton chButtonWelcomeCardNewChat = ViewBindings.findChildViewById(rootView, id);
            if (chButtonWelcomeCardNewChat == null) {
                break missingId;
            }
            // The root is cast, not checked: a layout whose top view is not a LinearLayout throws
            // ClassCastException here, after all four lookups succeed.
            return new ChViewWelcomeChatCardBinding((LinearLayout) rootView, chLayoutWelcomeCardMessage, chViewWelcomeChat, chViewWelcomeChatManagerWorkingState, chButtonWelcomeCardNewChat);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
