/*
 * Tests Singup_Activity against the test backend. A valid form registers an account that can then
 * log in, and moves on to Login_Activity. A known email shows the server's refusal, and a stopped
 * server only has to end the loading. checksTheForm walks the checks field by field, each time
 * filling every field but one so exactly that check fails. loginClosesTheScreen shows that the
 * login link finishes the screen.
 */
package com.cylelor.etakaae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignupTest extends BackendTest {

    @Before
    public void deviceId() {
        // A device has one; the sign-up sends it along.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c0d1e");
    }

    /**
     * Builds a fresh activity on every call and clicks the real register button, so each check
     * sees a new screen with no earlier errors.
     */
    Singup_Activity form(String name, String email, String pass, String confirm, boolean terms, String refer) {
        Singup_Activity signup = Robolectric.buildActivity(Singup_Activity.class).setup().get();
        signup.nameInput.setText(name);
        signup.emailInput.setText(email);
        signup.passwordInput.setText(pass);
        signup.confirmInput.setText(confirm);
        signup.termsCheckBox.setChecked(terms);
        signup.referInput.setText(refer);
        signup.registerButton.performClick();
        return signup;
    }

    /**
     * getError returns null when no error is set. The helper passes that null through so an unset
     * error can be asserted.
     */
    static String error(EditText input) {
        return input.getError() == null ? null : input.getError().toString();
    }

    @Test
    public void signsUpAndGoesOnToLogin() throws Exception {
        Singup_Activity signup = form("Rana", "rana@mail.bd", "secret1", "secret1", true, "7");
        waitFor(() -> shadowOf(signup).peekNextStartedActivity() != null);
        assertEquals(Login_Activity.class.getName(), shadowOf(signup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(signup.isFinishing());
        // A login with the same password shows that the backend stored the account the form sent.
        assertTrue(post("userLogin.php", "email=rana@mail.bd&password=secret1&").has("hash"));
    }

    @Test
    public void showsTheServersRefusalOfAKnownEmailAndANetworkError() throws Exception {
        // Registering first through the backend makes the form's email a duplicate.
        post("userRegister.php", "email=rana@mail.bd&password=secret1&fname=Rana&refer=1&");
        form("Rana", "rana@mail.bd", "secret1", "secret1", true, "7");
        assertEquals("This email is already registered", shadowOf(dialog()).getMessage());

        server.stop();
        Singup_Activity signup = form("Rana", "rana@mail.bd", "secret1", "secret1", true, "7");
        waitFor(() -> !signup.progressDialog.isShowing());
    }

    @Test
    public void checksTheForm() {
        assertEquals(" Entry your name", error(form("", "a@b.bd", "secret1", "secret1", true, "7").nameInput));
        assertEquals(" Entry your Email  ", error(form("Rana", "", "secret1", "secret1", true, "7").emailInput));
        assertEquals(" Entry your password  ", error(form("Rana", "a@b.bd", "", "secret1", true, "7").passwordInput));
        // Four characters fall below the six-character minimum, so the length check fires once the
        // empty check has passed.
        assertEquals(" At last 6 digit password  ", error(form("Rana", "a@b.bd", "abcd", "secret1", true, "7").passwordInput));
        assertEquals(" Entry confrim password ", error(form("Rana", "a@b.bd", "secret1", "", true, "7").confirmInput));
        assertEquals(" At last 6 digit password ", error(form("Rana", "a@b.bd", "secret1", "abcd", true, "7").confirmInput));
        assertEquals(" Password not match ", error(form("Rana", "a@b.bd", "secret1", "secret2", true, "7").confirmInput));
        // With terms unchecked the failure is a toast, not a field error, and the filled refer
        // field carries no error.
        Singup_Activity signup = form("Rana", "a@b.bd", "secret1", "secret1", false, "7");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(" Accept Terms And Condition."));
        assertNull(error(signup.referInput));
        // An empty refer code is refused even when every other field is valid.
        assertEquals(" Entry your Refer Code  ", error(form("Rana", "a@b.bd", "secret1", "secret1", true, "").referInput));
    }

    @Test
    public void loginClosesTheScreen() {
        Singup_Activity signup = Robolectric.buildActivity(Singup_Activity.class).setup().get();
        signup.login(null);
        assertTrue(signup.isFinishing());
    }
}
