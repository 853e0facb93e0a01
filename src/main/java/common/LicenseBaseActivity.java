package common;

import android.app.Activity;
import android.content.Intent;

/**
 * Base of the licence screens: hands a result code back to whoever started the screen.
 */
public abstract class LicenseBaseActivity extends Activity {

    protected void sendResult(int resultCode, Intent data) {
        // Only records the result; the caller gets it once this activity finishes.
        setResult(resultCode, data);
    }
}
