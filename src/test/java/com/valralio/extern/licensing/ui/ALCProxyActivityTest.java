/*
 * Checks the proxy screen that asks a separate sign-in service for a licence and then finishes.
 * Both tests go through start, which builds the activity, lets the main looper run the queued
 * work, and requires the activity to be finishing. The tests differ only in whether the sign-in
 * service component is enabled. They compare the result code the activity sets and the toast it
 * shows, if any.
 */
package com.valralio.extern.licensing.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import signin.SignInClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ALCProxyActivityTest {

    private Activity start() {
        Activity activity = Robolectric.buildActivity(ALCProxyActivity.class).setup().get();
        // The result and the toast arrive through posted work, so the looper must be drained
        // before the finishing check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void signInIsRefusedByTheServiceWhichAsksForTheNotice() {
        Activity activity = start();
        // With the service reachable, the test expects result code 2 together with the sign-in
        // toast.
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals("Sign in to the licence service to use this app.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serviceNotFoundGivesItsCodeAndNoNotice() {
        // Disabling the sign-in service component in the package manager makes it impossible to
        // find, which leads to the unavailable code and no toast.
        RuntimeEnvironment.getApplication().getPackageManager().setComponentEnabledSetting(
                new ComponentName(RuntimeEnvironment.getApplication(), "com.valralio.extern.licensing.service.SignInService"),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        Activity activity = start();
        assertEquals(SignInClient.RESULT_SERVICE_UNAVAILABLE, shadowOf(activity).getResultCode());
        assertNull(ShadowToast.getLatestToast());
    }
}
