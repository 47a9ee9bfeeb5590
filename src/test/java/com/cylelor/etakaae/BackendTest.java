package com.cylelor.etakaae;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;

import backend.BackendServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Runs the app's screens against the backend replacement of stubs/backend, on a port of its own. */
public abstract class BackendTest {
    BackendServer server;
    Path data;

    @Before
    public void startBackend() throws IOException {
        // Each test works on a temporary copy, so writes by the server or by content() never touch
        // the stub file.
        data = Files.createTempFile("data", ".json");
        Files.copy(Paths.get("stubs/backend/data.json"), data, StandardCopyOption.REPLACE_EXISTING);
        // Port 0 gives every test a free port, so tests do not collide.
        server = new BackendServer(0, data);
        server.start();
        // Set before any screen is built, so each screen sees this test's server.
        System.setProperty("etakaae.baseUrl", server.baseUrl());
        System.setProperty("etakaae.geoIpUrl", server.geoIpUrl());
    }

    @After
    public void stopBackend() throws IOException {
        // The server is stopped before its data file is deleted.
        server.stop();
        Files.delete(data);
    }

    /** Sets one field of the admin's notice. */
    void notice(String field, String value) throws Exception {
        JSONArray notices = content().getJSONArray("Notice");
        notices.getJSONObject(0).put(field, value);
        content("Notice", notices);
    }

    /** Sets one part of the admin's content, such as "link". */
    void content(String part, Object value) throws Exception {
        // Writes back the whole object with the one part replaced.
        Files.write(data, content().put(part, value).toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Lists another app's notice entry after this app's own, with other values. */
    void otherAppsNotice() throws Exception {
        JSONArray notices = content().getJSONArray("Notice");
        // The copy made through toString is independent of entry 0. It is appended so entry 0
        // stays this app's own.
        notices.put(new JSONObject(notices.getJSONObject(0).toString()).put("name", "com.other.app")
                .put("telegram_link", "https://t.me/other").put("version", "7").put("instant_earn_notic", "Other"));
        content("Notice", notices);
    }

    JSONObject content() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(data), StandardCharsets.UTF_8));
    }

    /** Posts a form to one endpoint of the backend, as the app does. */
    JSONObject post(String endpoint, String form) throws IOException, org.json.JSONException {
        // setDoOutput without a set method makes HttpURLConnection send a POST.
        HttpURLConnection conn = (HttpURLConnection) new URL(server.baseUrl() + "/" + endpoint).openConnection();
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an HTTP error status, so a failing endpoint fails
        // the test.
        return new JSONObject(new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Registers a user who holds the given points and stores the session that a login leaves. */
    AppPreferences signIn(int points) throws Exception {
        post("userRegister.php", "email=rana@mail.bd&password=secret1&fname=Rana&refer=7&");
        String hash = post("userLogin.php", "email=rana@mail.bd&password=secret1&").getString("hash");
        // Like the app, later posts send the login's hash in place of the password.
        post("updratescor.php", "email=rana@mail.bd&password=" + hash + "&points=" + points + "&way=Bonus&");
        AppPreferences session = new AppPreferences(RuntimeEnvironment.getApplication());
        session.setLoggedIn(true);
        session.setEmail("rana@mail.bd");
        session.setHash(hash);
        return session;
    }

    /** The latest alert dialog other than a progress dialog, once one is shown. */
    static AlertDialog dialog() throws InterruptedException {
        // ProgressDialog extends AlertDialog, so it has to be skipped here.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a dialog's button and lets its handler run. */
    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper, where Volley delivers its answers, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms: about 10 s before failing.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
