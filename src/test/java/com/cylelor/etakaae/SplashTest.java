/*
 * Starts Splash against the test backend and checks where it leads. Logged out, it goes to
 * Login_Activity and stores the country and this app's notice fields in AppPreferences; logged in
 * with notice version 4, it goes to Home_Menu. Version 7 brings up an update dialog, whose
 * positive button opens the update link and whose negative button goes on to login. Maintenance
 * shows a dialog that closes the app, and no network gives a toast.
 */
package com.cylelor.etakaae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends BackendTest {

    Splash start() {
        return Robolectric.buildActivity(Splash.class).setup().get();
    }

    /**
     * Idles the main looper until Splash starts another activity, then returns that activity's
     * class name.
     */
    static String next(Splash splash) throws InterruptedException {
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startsTheAppStoresTheNoticeAndGoesOnToLogin() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof YourAppClass);
        // The extra entry for another package has different links and texts, so the asserted
        // values show that Splash picked this app's entry.
        otherAppsNotice();
        Splash splash = start();
        AppPreferences session = new AppPreferences(splash);
        assertEquals(Login_Activity.class.getName(), next(splash));
        // The country comes from the separate geo-IP address set in BackendTest and may land after
        // the next screen starts, so it gets its own wait.
        waitFor(() -> session.getCountry().equals("Bangladesh"));
        assertEquals("https://t.me/etaka", session.getTelegram());
        assertEquals("https://youtube.com/@etaka", session.getYoutube());
        assertEquals("Withdrawals are paid within 24 hours.", session.getPaymentNumber());
        assertEquals("Welcome! Visit the links every day to earn points.", session.getSaveNotice());
    }

    @Test
    public void goesOnToHomeWhenLoggedIn() throws Exception {
        new AppPreferences(RuntimeEnvironment.getApplication()).setLoggedIn(true);
        notice("version", "4");
        Splash splash = start();
        assertEquals(Home_Menu.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anotherVersionAsksForTheUpdate() throws Exception {
        notice("version", "7");
        Splash splash = start();
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        Intent browser = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/etaka/update", browser.getDataString());

        // Clears the recorded dialogs, so dialog() waits for the second screen's dialog instead of
        // returning the first one again.
        ShadowAlertDialog.reset();
        splash = start();
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Login_Activity.class.getName(), next(splash));
    }

    @Test
    public void maintenanceClosesTheApp() throws Exception {
        notice("maintan", "1");
        Splash splash = start();
        AlertDialog dialog = dialog();
        assertEquals(" we Maintenance Our Apps !", shadowOf(dialog).getTitle());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
        // No next activity: the positive button only finishes the screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void warnsWithoutNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Splash treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        start();
        assertEquals("Please Check your Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
