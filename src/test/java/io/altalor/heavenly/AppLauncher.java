package io.altalor.heavenly;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.global.Api;

import io.altalor.heavenly.server.MessagingServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way Android would, with Robolectric as the host: no argument starts the
 * launcher activity; otherwise the first argument names an activity class and the others are
 * its string extras as key=value. Prints the window's visible texts and writes target/screen.png.
 * It is no test: surefire runs only *Test classes.
 */
public final class AppLauncher {

    public static void main(String[] args) {
        // a system property, since Robolectric loads the Run class (and its statics) anew
        System.setProperty("launcher.arguments", String.join("\n", args));
        // Runs the nested Run class through JUnit so that Robolectric builds the Android
        // environment. Failure traces go to stderr, and the exit status is 0 only when the run
        // succeeds.
        Result result = new JUnitCore().run(Run.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {

        @Test
        public void start() throws Exception {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            Class<? extends Activity> activityClass = MainActivity.class;
            String joined = System.getProperty("launcher.arguments", "");
            // An empty property means no arguments. Because the arguments were joined with "\n", a
            // single argument cannot itself contain a newline.
            String[] arguments = joined.isEmpty() ? new String[0] : joined.split("\n");
            if (arguments.length > 0) {
                activityClass = Class.forName(arguments[0]).asSubclass(Activity.class);
                for (int i = 1; i < arguments.length; i++) {
                    // The limit of 2 keeps any further '=' inside the value, so "q=a=b" gives the
                    // key "q" and the value "a=b". An argument with no '=' has no pair[1] and
                    // throws.
                    String[] pair = arguments[i].split("=", 2);
                    intent.putExtra(pair[0], pair[1]);
                }
            } else {
                // Only the default start carries CATEGORY_LAUNCHER. A named class is started with
                // just ACTION_MAIN and its extras.
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
            }
            // an SDK screen: the messaging server's stand-in from its seed, and the SDK booted on it
            boolean sdk = activityClass.getName().matches("(io\\.channel|com\\.dordavel\\.channel)\\.plugin\\..*");
            // The server is null for screens outside the SDK packages, which is why it is checked
            // before stop().
            MessagingServer server = sdk ? MessagingServer.start(MessagingServer.SEED) : null;
            if (sdk) {
                System.setProperty(Api.ENDPOINT_PROPERTY, server.url());
                ChannelIO.initialize(RuntimeEnvironment.getApplication());
                boolean[] booted = {false};
                // The callback sets the flag on success and on error alike, so the wait below only
                // ensures that boot has answered.
                ChannelIO.boot("plugin-key-1", "member-1", error -> booted[0] = true);
                runMainLooper(() -> booted[0]);
            }
            Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
            // For an SDK screen the condition is always false, so the looper runs the full 60
            // rounds and its requests can answer. Other screens are idled only once.
            runMainLooper(() -> !sdk);
            if (server != null) {
                server.stop();
            }

            View root = activity.getWindow().getDecorView();
            System.out.println("started " + activityClass.getName() + (activity.isFinishing() ? " (finished)" : ""));
            printTexts(root);
            // Both sizes are kept at 1 or more, because createBitmap rejects a zero width or
            // height before layout.
            int width = Math.max(1, root.getWidth());
            int height = Math.max(1, root.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // This is relative to the working directory, so target/ must already exist or the
            // stream fails to open.
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("wrote " + png.getPath() + " (" + width + "x" + height + ")");
        }

        /** Runs the main looper until done, for at most 3 s, letting requests answer meanwhile. */
        private static void runMainLooper(java.util.function.BooleanSupplier done) throws InterruptedException {
            // 60 rounds of a 50 ms sleep give about 3 s. The sleep lets server threads answer, and
            // the last idle runs whatever they posted after the final check.
            for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }

        private static void printTexts(View view) {
            // A view that is not VISIBLE is skipped together with all of its children. Empty texts
            // are not printed.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  text: " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}
