/*
 * Exercises MainActivity under Robolectric. Each test works on a freshly built activity from the
 * field, or on a second one built after the network state is changed. Helpers read the last URL
 * from the shadow web view, compare a tab's background colour with the highlight colour, and click
 * a view then drain the main looper. Another helper fakes Wi-Fi and mobile state through the
 * shadow connectivity manager. That fake state must be set before building the activity whose
 * startup should see it.
 */
package welrelin.ingolabs.app;

import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit creates a new test instance per method, so every test starts from its own activity
     * built with the default shadow network state, which the home-page assertions treat as online.
     */
    private final MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();

    private String lastUrl() {
        return shadowOf(a.webview).getLastLoadedUrl();
    }

    /**
     * The background must be a ColorDrawable, so any other drawable makes this throw
     * ClassCastException rather than return false.
     */
    private boolean highlighted(View tab) {
        return ((ColorDrawable) tab.getBackground()).getColor()
                == a.getResources().getColor(R.color.app_default_yellow);
    }

    /**
     * Idling the main looper runs whatever the click posted, so the assertions that follow see its
     * effects.
     */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call overwrites both types, so no state from an earlier call lingers; a type is
     * reported connected only when its flag is true.
     */
    private void network(boolean wifi, boolean mobile) {
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {TYPE_WIFI, TYPE_MOBILE}) {
            boolean on = type == TYPE_WIFI ? wifi : mobile;
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(DetailedState.IDLE,
                    type, 0, true, on ? State.CONNECTED : State.DISCONNECTED));
        }
    }

    @Test
    public void startLoadsHomeWithJavaScript() {
        assertEquals(Urls.MAIN_URL, lastUrl());
        assertTrue(lastUrl().startsWith("https://"));
        assertTrue(a.webview.getSettings().getJavaScriptEnabled());
        assertTrue(highlighted(a.txtHome));
        assertFalse(highlighted(a.txtContactUs));
        assertEquals(View.VISIBLE, a.progresssBar.getVisibility());
    }

    @Test
    public void tabsLoadTheirPagesAndMoveTheHighlight() {
        // Finishing the first load first means the later VISIBLE check proves the tap itself
        // showed the bar again.
        shadowOf(a.webview).getWebViewClient().onPageFinished(a.webview, Urls.MAIN_URL);
        tap(a.txtContactUs);
        assertEquals(Urls.CONTACT_US_URL, lastUrl());
        assertTrue(lastUrl().startsWith("https://"));
        assertTrue(highlighted(a.txtContactUs));
        assertFalse(highlighted(a.txtHome));
        assertEquals(View.VISIBLE, a.progresssBar.getVisibility());
        tap(a.txtAboutUs);
        assertEquals(Urls.ABOUT_US_URL, lastUrl());
        assertTrue(lastUrl().startsWith("https://"));
        assertFalse(highlighted(a.txtContactUs));
        tap(a.txtHome);
        assertEquals(Urls.MAIN_URL, lastUrl());

        // Home is already selected here, so tapping it again loads nothing and about:blank stays
        // the last URL.
        a.webview.loadUrl("about:blank");
        tap(a.txtHome);
        assertEquals("about:blank", lastUrl());
    }

    @Test
    public void pageFinishedOrFailedHidesProgress() {
        WebViewClient client = shadowOf(a.webview).getWebViewClient();
        client.onPageFinished(a.webview, Urls.MAIN_URL);
        assertEquals(View.GONE, a.progresssBar.getVisibility());
        tap(a.txtAboutUs);
        // The toast shows the description passed in, and a failure hides the bar just as a
        // finished page does.
        client.onReceivedError(a.webview, -2, "Host not found", Urls.ABOUT_US_URL);
        assertEquals("Host not found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.progresssBar.getVisibility());
    }

    @Test
    public void backClosesTheScreen() {
        a.findViewById(R.id.imgBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void offlineStartAlertsAndLoadsNothing() {
        network(false, false);
        MainActivity off = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The latest dialog is the one raised while the offline activity was being created.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(off.getString(R.string.app_name), shadowOf(dialog).getTitle());
        assertEquals("Internet connection is not available.", shadowOf(dialog).getMessage());
        assertEquals(View.GONE, off.progresssBar.getVisibility());
        // Null means no URL was loaded at all, not even a fallback page.
        assertNull(shadowOf(off.webview).getLastLoadedUrl());
        // The positive button both dismisses the alert and finishes the activity.
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        assertTrue(off.isFinishing());
    }

    @Test
    public void eitherNetworkCountsAsOnline() {
        network(true, false);
        assertTrue(a.isInternetConnectionAvailable(a));
        network(false, true);
        assertTrue(a.isInternetConnectionAvailable(a));
        // A context whose getSystemService returns null must count as offline instead of throwing.
        assertFalse(a.isInternetConnectionAvailable(new ContextWrapper(a) {
            @Override
            public Object getSystemService(String name) {
                return null;
            }
        }));
    }
}
