/*
 * Runs the Withdrow activity under Robolectric against the backend that BackendTest provides. Each
 * test signs in with a point balance, fills the payment number and amount fields, calls payment
 * and checks the dialog built from the server's reply. The helpers start and request are shared:
 * request waits for the balance text before it enters the fields, so the screen's first load has
 * finished.
 */
package com.cylelor.etakaae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WithdrowTest extends BackendTest {

    /**
     * setup() takes the activity through create, start and resume before it is returned.
     */
    static Withdrow start() {
        return Robolectric.buildActivity(Withdrow.class).setup().get();
    }

    static Withdrow request(String number, String points) throws InterruptedException {
        Withdrow withdrow = start();
        waitFor(() -> withdrow.pointsText.getText().length() > 0);
        withdrow.paymentNumberInput.setText(number);
        withdrow.amountInput.setText(points);
        // The view argument is null because the click handler is called directly.
        withdrow.payment(null);
        return withdrow;
    }

    @Test
    public void requestsAWithdrawal() throws Exception {
        AppPreferences session = signIn(50);
        // The string stored through setPaymentNumber is what noticeText is expected to show below.
        session.setPaymentNumber("Withdrawals are paid within 24 hours.");
        Withdrow withdrow = request("01712345678", "30");
        // The balance on screen still reads 50 after the request, because the reply does not
        // change pointsText.
        assertEquals("50", withdrow.pointsText.getText().toString());
        assertEquals("Withdrawals are paid within 24 hours.", withdrow.noticeText.getText().toString());
        AlertDialog dialog = dialog();
        assertEquals(" Thanks... !", shadowOf(dialog).getTitle());
        // The backend's paymentrequest.php builds this message from the points asked, here 30.
        assertEquals("Your request for 30 points was received", shadowOf(dialog).getMessage());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(withdrow.isFinishing());

        Withdrow again = start();
        // A fresh activity reloads the balance from the server: 50 less the 30 withdrawn leaves
        // 20, which shows the deduction was stored.
        waitFor(() -> again.pointsText.getText().toString().equals("20"));
    }

    @Test
    public void showsTheServersRefusalOfMorePointsThanHeld() throws Exception {
        // Asking for 30 with only 10 held makes the backend answer with error true and the message
        // checked below.
        signIn(10);
        request("01712345678", "30");
        AlertDialog dialog = dialog();
        assertEquals(" Sorry... !", shadowOf(dialog).getTitle());
        assertEquals("You have 10 points: you can't withdraw 30", shadowOf(dialog).getMessage());
    }

    @Test
    public void closesTheProgressOnAReplyThatLacksItsFields() throws Exception {
        signIn(50);
        Withdrow withdrow = start();
        waitFor(() -> withdrow.pointsText.getText().length() > 0);
        // link.php replies with only a "link" array and no "error" or "message" field, so this
        // test checks that the progress dialog is closed on such a reply rather than left open.
        withdrow.apiConfig.paymentRequestUrl = server.baseUrl() + "/link.php";
        withdrow.paymentNumberInput.setText("01712345678");
        withdrow.amountInput.setText("30");
        withdrow.payment(null);
        waitFor(() -> !withdrow.progressDialog.isShowing());
    }

    @Test
    public void givesEachMethodItsHints() {
        Withdrow withdrow = start();
        Spinner spinner = withdrow.findViewById(R.id.spinner);
        // Each row holds a method name, the hint of the payment number field and the hint of the
        // amount field, in spinner order.
        String[][] hints = {{"Paypal", "Email", "Amount"}, {"Paytm", "Paytm Number", "Amount"},
                {"Bkash", "Bkash Number", "Amount"}, {"Free Fire", "FreeFire Id", "Ammount"}, {"Pubg", "Pubg ID", "Amount"}};
        for (int i = 0; i < hints.length; i++) {
            // Rows map to positions 1 to 5 of the spinner.
            spinner.setSelection(i + 1);
            // The main looper is run until idle so the selection callback fires before the
            // asserts.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(hints[i][0], withdrow.selectedMethod);
            assertEquals(hints[i][1], withdrow.paymentNumberInput.getHint().toString());
            assertEquals(hints[i][2], withdrow.amountInput.getHint().toString());
        }
    }

    @Test
    public void asksForEmptyFieldsAndGoesBack() {
        Withdrow withdrow = start();
        // With both fields empty, only the number field's error is checked. The amount error is
        // checked on the second call, once a number has been entered.
        withdrow.payment(null);
        assertEquals(" Entr your Number\u0964", withdrow.paymentNumberInput.getError().toString());
        withdrow.paymentNumberInput.setText("01712345678");
        withdrow.payment(null);
        assertEquals("How Much \u0964 ", withdrow.amountInput.getError().toString());
        withdrow.back(null);
        assertTrue(withdrow.isFinishing());
    }
}
