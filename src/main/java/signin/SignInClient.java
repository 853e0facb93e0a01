/*
 * Asks an external licence service, found by its intent action, to sign this app in and passes its
 * result to the listener. The request is a Messenger message carrying this package's name. The
 * service's reply arrives on the main looper, unbinds the service and becomes the result. When no
 * service resolves, binding fails, the send fails or the service disconnects, the listener gets
 * RESULT_SERVICE_UNAVAILABLE instead.
 */
package signin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.lanrania.sdk.auth.f_2;

import callback.SignInListener;

/**
 * Client of the licence sign-in service (another program's bound service): sends it one sign-in
 * request for this app's package and reports its answer, or an own code when it cannot be reached.
 */
public final class SignInClient {

    static final String ACTION_SIGN_IN = "com.valralio.extern.licensing.action.SIGN_IN";
    static final int MSG_SIGN_IN = 1;
    public static final int RESULT_SERVICE_UNAVAILABLE = 3;

    private final Activity activity;

    public SignInClient(Activity activity) {
        this.activity = activity;
    }

    public void signIn(SignInListener listener) {
        Intent intent = new Intent(ACTION_SIGN_IN);
        // Resolving first yields the package of the matching service, and the bind intent is then
        // limited to that package.
        ResolveInfo service = activity.getPackageManager().resolveService(intent, 0);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                Message request = Message.obtain(null, MSG_SIGN_IN);
                request.getData().putString("packageName", activity.getPackageName());
                // The reply is handled on the main thread, and returning true marks the message as
                // handled.
                request.replyTo = new Messenger(new Handler(Looper.getMainLooper(), reply -> {
                    activity.unbindService(this);
                    Bundle answer = reply.getData();
                    listener.onResult(new f_2(answer.getInt("code"), answer.getString("message"), answer.getBoolean("showNotice")));
                    return true;
                }));
                try {
                    new Messenger(binder).send(request);
                } catch (RemoteException e) {
                    // A failed send is treated like a disconnect, so the listener still receives
                    // an answer.
                    onServiceDisconnected(name);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                activity.unbindService(this);
                listener.onResult(new f_2(RESULT_SERVICE_UNAVAILABLE, "licence sign-in service disconnected", false));
            }
        };
        // Because of the short-circuit, service.serviceInfo is read only when a service resolved.
        if (service == null || !activity.bindService(intent.setPackage(service.serviceInfo.packageName), connection, Context.BIND_AUTO_CREATE)) {
            listener.onResult(new f_2(RESULT_SERVICE_UNAVAILABLE, "licence sign-in service not found", false));
        }
    }
}
