/*
 * Resolves the launch intent for the app's own package, builds whichever activity it names, and
 * prints the activity's class name, the title text and the URL its web view last loaded.
 */
package welrelin.ingolabs.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android's launcher would, with Robolectric as the host: not a test.
 * Run it with: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher entry comes from the merged manifest, so changing which activity is the
        // launcher changes what this starts without editing this class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> main =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so any page load begun
        // during creation has been recorded before printing.
        Activity activity = Robolectric.buildActivity(main, intent).setup().get();
        System.out.println("Started " + main.getName() + ": "
                + ((TextView) activity.findViewById(R.id.txtTitle)).getText() + ", loading "
                + shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
