/*
 * Starts a sign-in flow with SignInClient as soon as the activity is created and waits for its
 * callback. The callback logs the outcome, may show a long toast with a sign-in notice, passes a
 * value from the result to sendResult, and then finishes the activity.
 */
package com.valralio.extern.licensing.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.lanrania.sdk.auth.f_2;

import callback.SignInListener;

import common.LicenseBaseActivity;
import p3.Logger;

import signin.LicenseStrings;
import signin.SignInClient;

public class ALCProxyActivity extends LicenseBaseActivity {

    private SignInClient loginManager;

    private void startLogin() {
        Logger.debug("AppLicenseChecker ", "start login");
        loginManager.signIn(new SignInListener() {
            @Override
            public void onResult(f_2 result) {
                Logger.debug("AppLicenseChecker ", "launchSignFlow > code : " + result.c() + ", message : " + result.d());

                if (result.e()) {
                    Toast.makeText(ALCProxyActivity.this, getString(LicenseStrings.signInNotice), Toast.LENGTH_LONG).show();
                }

                // The activity finishes inside the callback whatever the result, so it stays open
                // only until sign-in reports back.
                sendResult(result.c(), null);

                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.debug("AppLicenseChecker ", "ALCProxyActivity onCreate");

        // The client must be created before startLogin, which uses it immediately.
        loginManager = new SignInClient(this);
        startLogin();
    }
}
