/*
 * Drives Login_Activity against the test backend. A registered user's login reaches Home_Menu and
 * stores the same hash that a direct login post returns. An unknown account shows the server's
 * message in an alert. Empty fields get inline errors and send no request.
 */
package com.cylelor.etakaae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends BackendTest {

    /**
     * Fills both fields and clicks the real button, so validateForm and loginAccount run as they
     * would for a user.
     */
    Login_Activity login(String email, String password) {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        login.emailInput.setText(email);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        return login;
    }

    @Test
    public void logsInAndOpensHome() throws Exception {
        post("userRegister.php", "email=rana@mail.bd&password=secret1&fname=Rana&refer=1&");
        // The hash from a direct login is kept so it can be compared with the one the screen
        // stores. The backend must return the same hash for both logins of this account.
        String hash = post("userLogin.php", "email=rana@mail.bd&password=secret1&").getString("hash");
        Login_Activity login = login("rana@mail.bd", "secret1");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(Home_Menu.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        AppPreferences session = new AppPreferences(login);
        assertTrue(session.isLoggedIn());
        assertEquals("rana@mail.bd", session.getEmail());
        assertEquals(hash, session.getHash());
    }

    @Test
    public void showsTheServersRefusal() throws Exception {
        login("nobody@mail.bd", "secret1");
        assertEquals("Wrong email or password", shadowOf(dialog()).getMessage());
    }

    @Test
    public void asksForEmptyFieldsAndLeadsToSignUp() {
        Login_Activity login = login("", "secret1");
        assertEquals(" Entry your Email  ", login.emailInput.getError().toString());
        login.emailInput.setText("rana@mail.bd");
        login.passwordInput.setText("");
        login.loginButton.performClick();
        assertEquals(" Entry your password  ", login.passwordInput.getError().toString());
        // ProgressDialog is itself an AlertDialog, so a null here shows that even the progress
        // dialog never appeared and neither click reached loginAccount.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        login.singup(null);
        assertEquals(Singup_Activity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
