// Stand-in for the licence sign-in service of another program: it holds no signed-in account, so it refuses every sign-in.
package com.valralio.extern.licensing.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

/**
 * Bound with the action com.valralio.extern.licensing.action.SIGN_IN; answers each sign-in
 * request (what 1, the caller's "packageName") on its replyTo with "code", "message" and
 * "showNotice".
 */
public final class SignInService extends Service {

    static final int RESULT_NOT_SIGNED_IN = 2;

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), this::answer));

    private boolean answer(Message request) {
        if (request.what != 1 || request.replyTo == null) {
            return false;
        }
        Message reply = Message.obtain(null, request.what);
        reply.getData().putInt("code", RESULT_NOT_SIGNED_IN);
        reply.getData().putString("message", "no account signed in for " + request.getData().getString("packageName"));
        reply.getData().putBoolean("showNotice", true);
        try {
            request.replyTo.send(reply);
        } catch (RemoteException e) {
            Log.w("SignInService", "caller gone", e);
        }
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }
}
