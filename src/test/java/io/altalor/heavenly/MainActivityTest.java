/*
 * Checks that the app's launcher intent resolves to MainActivity, and that starting MainActivity
 * with that intent shows its window and does not finish it.
 */
package io.altalor.heavenly;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherIntentStartsMainActivityAndShowsItsWindow() {
        // Limited to the app's own package so that only this app's launcher activities are found.
        // The first match must be MainActivity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);

        Activity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // The presence of the content frame and a shown decor view means that setup created and
        // attached the window.
        assertNotNull(activity.getWindow().getDecorView().findViewById(android.R.id.content));
        assertTrue(activity.getWindow().getDecorView().isShown());
        assertTrue(!activity.isFinishing());
    }
}
