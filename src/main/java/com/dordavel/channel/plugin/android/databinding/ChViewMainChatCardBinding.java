/*
 * Collects a ChatView, two ManagerWorkingStateView instances and a MessageInputButton from the
 * chat card's LinearLayout root. A binding comes either from inflate, which creates the layout and
 * forwards the root, or from bind called on a root the caller already holds. The private
 * constructor runs only once all four lookups succeed. The fields are public and final, so holders
 * read the views directly and the binding never changes what they point to.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import android.widget.LinearLayout;
import io.channel.plugin.android.feature.lounge.screens.home.view.ManagerWorkingStateView;
import io.channel.plugin.android.feature.lounge.screens.home.view.MessageInputButton;
import io.channel.plugin.android.presentation.common.message.view.ChatView;

/** The views of ch_view_main_chat_card.xml that code looks up. */
public final class ChViewMainChatCardBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ChatView chViewMainChat;
    /**
     * This field and the next share one class and differ only by the id bind uses for each. If the
     * two ids were swapped in the layout, each field would silently refer to the other view.
     */
    public final ManagerWorkingStateView chViewMainChatAlfWorkingState;
    public final ManagerWorkingStateView chViewMainChatManagerWorkingState;
    public final MessageInputButton chButtonMessageInputView;

    /**
     * Two parameters share the type ManagerWorkingStateView, so swapping them in a call still
     * compiles but assigns each view to the wrong field.
     */
    private ChViewMainChatCardBinding(LinearLayout rootView, ChatView chViewMainChat, ManagerWorkingStateView chViewMainChatAlfWorkingState, ManagerWorkingStateView chViewMainChatManagerWorkingState, MessageInputButton chButtonMessageInputView) {
        this.rootView = rootView;
        this.chViewMainChat = chViewMainChat;
        this.chViewMainChatAlfWorkingState = chViewMainChatAlfWorkingState;
        this.chViewMainChatManagerWorkingState = chViewMainChatManagerWorkingState;
        this.chButtonMessageInputView = chButtonMessageInputView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChViewMainChatCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The root is inflated against parent
     * for its layout params and then added with addView, so the binding always wraps the layout's
     * own root rather than the parent.
     */
    public static ChViewMainChatCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_main_chat_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChViewMainChatCardBinding bind(View rootView) {
        int id;
        // Lookups run in field order and stop at the first null. When several views are absent,
        // only the one checked earliest is reported.
        missingId: {
            id = R.id.ch_viewMainChat;
            ChatView chViewMainChat = ViewBindings.findChildViewById(rootView, id);
            if (chViewMainChat == null) {
                break missingId;
            }
            id = R.id.ch_viewMainChatAlfWorkingState;
            ManagerWorkingStateView chViewMainChatAlfWorkingState = ViewBindings.findChildViewById(rootView, id);
            if (chViewMainChatAlfWorkingState == null) {
                break missingId;
            }
            id = R.id.ch_viewMainChatManagerWorkingState;
            ManagerWorkingStateView chViewMainChatManagerWorkingState = ViewBindings.findChildViewById(rootView, id);
            if (chViewMainChatManagerWorkingState == null) {
                break missingId;
            }
            id = R.id.ch_buttonMessageInputView;
            MessageInputButton chButtonMessageInputView = ViewBindings.findChildViewById(rootView, id);
            if (chButtonMessageInputView == null) {
                break missingId;
            }
            return new ChViewMainChatCardBinding((LinearLayout) rootView, chViewMainChat, chViewMainChatAlfWorkingState, chViewMainChatManagerWorkingState, chButtonMessageInputView);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
