package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.global.Api;

/** Changes of the user sent to the server; the user the server returns goes into UserStore. */
public class UserAction {

    /**
     * Nothing is returned to the caller, neither the result nor an error.
     */
    public static void updateField(String field, Boolean value) {
        Api.updateUser(field, value).call();
    }
}
