/*
 * Exercises Read_News against the test backend. A signed-in user opens the next link, and after a
 * minute on the main looper the visit is claimed, raising the points and the visit counter. Once a
 * round is full, a bonus button replaces the visit button, and claiming it starts a new round.
 * Other cases check that destroying the screen stops the countdown, and that an empty link list or
 * a stopped server still ends loading. A last case checks that an active VPN brings a warning and
 * closes the screen instead of loading points.
 */
package com.cylelor.etakaae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ReadNewsTest extends BackendTest {

    static Read_News start() {
        return Robolectric.buildActivity(Read_News.class).setup().get();
    }

    static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void visitsALinkAndClaimsItsPoints() throws Exception {
        // Zero points make the coin text start at 0. The added entry for another package carries
        // different values, so the expected notice text shows that this app's own entry was read.
        signIn(0);
        otherAppsNotice();
        Read_News news = start();
        waitFor(() -> text(news.coinText).equals("0") && text(news.visitCounterText).equals("1/5")
                && text(news.noticeText).equals("Open a link and stay 1 minute to earn points."));
        assertEquals(View.VISIBLE, news.visitButton.getVisibility());
        assertEquals(View.GONE, news.bonusButton.getVisibility());

        news.visitButton.performClick();
        Intent browser = shadowOf(news).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/news/2", browser.getDataString());
        // The button stops being clickable right after the click. It stays that way after the
        // claim, when its text turns into a number.
        assertFalse(news.visitButton.isClickable());
        // Advancing the main looper's clock by 60 seconds lets the one-minute timer fire without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // visit_task_rate points, then the server's wait before the next claim
        waitFor(() -> text(news.coinText).equals("5") && text(news.visitCounterText).equals("2/5")
                && text(news.visitButton).matches("[0-9]+"));
        assertFalse(news.visitButton.isClickable());
    }

    @Test
    public void claimsTheBonusWhenEveryLinkWasVisited() throws Exception {
        AppPreferences session = signIn(0);
        // With 0 stored visits the counter shows 1/5, so 4 stored visits show 5/5, a finished
        // round.
        session.addVisitTask(4);
        Read_News news = start();
        waitFor(() -> text(news.visitCounterText).equals("5/5") && news.bonusButton.getVisibility() == View.VISIBLE
                && text(news.coinText).equals("0") && text(news.noticeText).length() > 0);
        assertEquals(View.GONE, news.visitButton.getVisibility());

        // Clearing the coin text lets the later wait see the reload write 0 again, rather than
        // matching the old value.
        news.coinText.setText("");
        news.bonusButton.performClick();
        assertEquals("https://example.com/news/5", shadowOf(news).getNextStartedActivity().getDataString());
        // The bonus click resets the stored visit count at once, before any server answer is idled
        // in.
        assertEquals(0, session.getVisitTask());
        // the end-of-round claim and the points' reload that follows it
        waitFor(() -> text(news.coinText).equals("0"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        // visit_task_click points, and a new round from the first link
        waitFor(() -> text(news.coinText).equals("2") && text(news.visitCounterText).equals("0/5")
                && news.visitButton.getVisibility() == View.VISIBLE);
        assertEquals("https://example.com/news/1", session.getSaveUrl());
    }

    @Test
    public void leavingStopsTheVisitsCountdown() throws Exception {
        AppPreferences session = signIn(0);
        ActivityController<Read_News> screen = Robolectric.buildActivity(Read_News.class).setup();
        Read_News news = screen.get();
        waitFor(() -> text(news.coinText).equals("0") && text(news.visitCounterText).equals("1/5"));
        news.visitButton.performClick();
        // The screen is paused, stopped and destroyed before the clock moves. Any timer still
        // pending would then fire during the idle and change the stored count.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(1, session.getVisitTask());
    }

    @Test
    public void neitherAnEmptyLinkListNorANetworkErrorHangsTheScreen() throws Exception {
        content("link", new JSONArray());
        Read_News news = start();
        // nothing left to visit: the round's bonus
        waitFor(() -> news.bonusButton.getVisibility() == View.VISIBLE);

        // With the server stopped the next load fails. The test only requires the progress dialog
        // to close.
        server.stop();
        Read_News offline = start();
        waitFor(() -> !offline.progressDialog.isShowing());
    }

    @Test
    public void warnsOfAVpnInsteadOfLoadingThePoints() throws Exception {
        signIn(9);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Registers a connected VPN network with the shadow ConnectivityManager before the screen
        // starts, so the check at start-up sees it.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_VPN, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED));
        Read_News news = start();
        AlertDialog dialog = dialog();
        assertEquals(" You`are using vpn or vps . Please disconnect your Virtual service .", shadowOf(dialog).getMessage());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(news.isFinishing());
        // The coin text stays empty, showing the points were never loaded even though the user
        // holds 9.
        assertEquals("", text(news.coinText));
    }
}
