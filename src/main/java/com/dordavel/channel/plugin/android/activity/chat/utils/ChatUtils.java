/*
 * Builds the intent for ChatActivity. createChatActivityIntent starts a builder with the extra
 * "page", callers add extras and a transition, and startActivityForResult writes the transition
 * extra last and then launches. The result codes and extra keys are shared with ChatActivity,
 * which reads EXTRA_TRANSITION when it is created and sets the two results.
 */
package com.dordavel.channel.plugin.android.activity.chat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.enumerate.Transition;

/**
 * Opens the chat screen. Its callers start it with request code 21 and read its results:
 * {@link #RESULT_START_NEW_CHAT} asks them to open a new chat, {@link #RESULT_LOAD_ERROR} carries
 * the load error as an ErrorState in extra {@link #EXTRA_ERROR_STATE}.
 */
public class ChatUtils {

    public static final int RESULT_START_NEW_CHAT = 22;
    public static final int RESULT_LOAD_ERROR = 23;
    public static final String EXTRA_ERROR_STATE = "errorState";
    public static final String EXTRA_TRANSITION = "transition";

    public static ChatIntentBuilder createChatActivityIntent(Activity activity, String page) {
        return new ChatIntentBuilder(activity).putExtra("page", page);
    }

    public static class ChatIntentBuilder {

        private final Activity activity;
        private final Intent intent;
        /**
         * Stays NONE unless setTransition is called. It is written into the intent only at launch,
         * so the last setTransition before startActivityForResult is the one used.
         */
        private Transition transition = Transition.NONE;

        ChatIntentBuilder(Activity activity) {
            this.activity = activity;
            this.intent = new Intent(activity, ChatActivity.class);
        }

        /**
         * Each overload returns the builder for chaining; a later call with the same key replaces
         * the earlier value in the intent.
         */
        public ChatIntentBuilder putExtra(String key, String value) {
            intent.putExtra(key, value);
            return this;
        }

        public ChatIntentBuilder putExtra(String key, boolean value) {
            intent.putExtra(key, value);
            return this;
        }

        public ChatIntentBuilder putExtra(String key, Parcelable value) {
            intent.putExtra(key, value);
            return this;
        }

        public ChatIntentBuilder setTransition(Transition transition) {
            this.transition = transition;
            return this;
        }

        /**
         * The enter animation is applied right after launch, with 0 meaning no exit animation for
         * the calling activity. ChatActivity reads the same Transition back from EXTRA_TRANSITION
         * for its own exit.
         */
        public void startActivityForResult(int requestCode) {
            intent.putExtra(EXTRA_TRANSITION, transition);
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(transition.getEnterAnimation(), 0);
        }
    }
}
