/*
 * Withdrawal screen: the user picks a payment method from a spinner, enters an account and an
 * amount, and payment() posts them with the stored email and hash to the payment-request endpoint.
 * onCreate builds the shared dialog builder, progress dialog and views, shows the stored payment
 * number as the notice and calls fetchPoints, which posts the same credentials to the user-data
 * endpoint and shows the returned points. payment() shows the progress dialog, and each
 * submitWithdrawal listener dismisses it before showing a result. onItemSelected keeps
 * selectedMethod in step with the spinner and adjusts the input hints.
 */
package com.cylelor.etakaae;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.startapp.sdk.adsbase.StartAppAd;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Withdrow extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    TextView pointsText, noticeText;
    EditText paymentNumberInput, amountInput;
    ApiConfig apiConfig;
    AppPreferences preferences;
    /**
     * One builder serves every dialog; each use sets icon, message, title and button again, so
     * nothing from an earlier dialog carries over.
     */
    AlertDialog.Builder alertBuilder;
    ProgressDialog progressDialog;
    /**
     * Index 0 is a prompt. onItemSelected reads this array by spinner position, which works
     * because the adapter is built over this same array.
     */
    String[] paymentMethods = {"Choose Payment Method", "Paypal", "Paytm", "Bkash", "Free Fire", "Pubg"};
    /**
     * Keeps this value until onItemSelected first runs; after that it is whatever entry the
     * spinner reports, including the prompt at index 0.
     */
    String selectedMethod = "Not Selected";

    /**
     * getParams is called by Volley when the request is sent, so email and hash are read from
     * preferences at that moment. A server reply shows its "message" under a title chosen by the
     * "error" flag; a network or HTTP failure shows the Volley error instead.
     */
    public void submitWithdrawal(final String paymentNumber,final String points,final String method) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, apiConfig.paymentRequestUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Dismissed before parsing, as in fetchPoints, so it closes on every reply.
                    progressDialog.dismiss();
                    JSONObject jsonResponse = new JSONObject(response);
                    boolean error = jsonResponse.getBoolean("error");

                    if (!error) {
                        alertBuilder.setIcon(R.drawable.bell_ic);
                        alertBuilder.setMessage(jsonResponse.getString("message"));
                        alertBuilder.setTitle(" Thanks... !");
                        // With cancel disabled the only way out is ok, which also finishes the
                        // activity, so the user leaves this screen after any result.
                        alertBuilder.setCancelable(false);
                        alertBuilder.setPositiveButton("ok",new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.cancel();
                                finish();
                            }
                        });
                        alertBuilder.show();
                    } else {
                        alertBuilder.setIcon(R.drawable.bell_ic);
                        alertBuilder.setMessage(jsonResponse.getString("message"));
                        alertBuilder.setTitle(" Sorry... !");
                        alertBuilder.setCancelable(false);
                        alertBuilder.setPositiveButton("ok",new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.cancel();
                                finish();
                            }
                        });
                        alertBuilder.show();
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON, or lacks "error" or "message", is only logged and
                    // no result dialog appears.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                alertBuilder.setIcon(R.drawable.bell_ic);
                // Throwable.toString gives the error class name followed by any message, so a
                // timeout after the 50 s limit shows its class name.
                alertBuilder.setMessage(error.toString());
                alertBuilder.setTitle(" Oops... !");
                alertBuilder.setCancelable(false);
                alertBuilder.setPositiveButton("ok",new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                        finish();
                    }
                });
                alertBuilder.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email",preferences.getEmail());
                params.put("password",preferences.getHash());
                params.put("paying_account",paymentNumber);
                params.put("points",points);
                params.put("method",method);
                return params;
            }
        };
        com.android.volley.RequestQueue requestQueue = Volley.newRequestQueue(this);
        // The request times out after 50 s and is not retried, so the same POST reaches the server
        // once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Takes a View so it can serve as a click handler; it only closes the screen and sends
     * nothing.
     */
    public void back(View view){
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppAd.disableSplash();
        setContentView(R.layout.withdrow_activity);

        apiConfig = new ApiConfig();
        preferences = new AppPreferences(this);
        alertBuilder = new AlertDialog.Builder(this);
        progressDialog = new ProgressDialog(this, R.style.Theme_MyDialog);
        // Not cancelable, so once payment() shows it, only a listener calling dismiss removes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        // getWindow is used before the dialog is first shown; the transparent background leaves
        // only the themed content visible.
        progressDialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(android.graphics.Color.TRANSPARENT));
        Spinner spinner = findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(this);
        // Positions in this adapter map one to one onto paymentMethods.
        ArrayAdapter adapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item,paymentMethods);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        paymentNumberInput = findViewById(R.id.paymentnumberid);
        amountInput = findViewById(R.id.howmychpaymentid);
        pointsText = findViewById(R.id.cointextid);
        noticeText = findViewById(R.id.notichid);

        // Shows the stored payment number, or the text "Null" if none was saved.
        noticeText.setText(preferences.getPaymentNumber());
        // Points are requested once per creation of the screen; the label changes only if that
        // reply reports no error.
        fetchPoints();
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Only entries whose text equals a branch string change the hints. Others, such as the
        // prompt, keep the previous hints.
        selectedMethod = paymentMethods[position];
        if (selectedMethod.equals("Paypal")){
            paymentNumberInput.setHint("Email");
            amountInput.setHint("Amount");
        }
        else if (selectedMethod.equals("Paytm")){
            paymentNumberInput.setHint("Paytm Number");
            amountInput.setHint("Amount");
        }
        else if (selectedMethod.equals("Bkash")){
            paymentNumberInput.setHint("Bkash Number");
            amountInput.setHint("Amount");
        }

        else if (selectedMethod.equals("pubg Uc")){
            paymentNumberInput.setHint("pubg Id");
            amountInput.setHint("Ammout ( $12=660 uc)");
        }
        else if (selectedMethod.equals("Free Fire")){
            paymentNumberInput.setHint("FreeFire Id");
            amountInput.setHint("Ammount");
        }

        else if (selectedMethod.equals("Flexiload")){
            paymentNumberInput.setHint("Mobile Number");
            amountInput.setHint("Amount)");
        }
        else if (selectedMethod.equals("Pubg")){
            paymentNumberInput.setHint("Pubg ID");
            amountInput.setHint("Amount");
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Posts email and hash to the user-data endpoint and shows the "poin" field. An error reply or
     * bad JSON is only logged, and the empty error listener leaves the label as it was on a
     * network failure. It uses Volley's default retry count, so unlike submitWithdrawal this POST
     * may be sent more than once.
     */
    public void fetchPoints()
    {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, apiConfig.userDataUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    progressDialog.dismiss();
                    JSONObject jsonResponse = new JSONObject(response);
                    boolean error = jsonResponse.getBoolean("error");
                    if (!error)
                    {
                        pointsText.setText( jsonResponse.getString("poin"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email",preferences.getEmail());
                params.put("password",preferences.getHash());
                return params;
            }
        };
        com.android.volley.RequestQueue requestQueue = Volley.newRequestQueue(this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }


    /**
     * Checks the trimmed fields in order and marks only the first empty one, with an error and
     * focus, so nothing is sent while either is blank. With number "acct1" and amount " 50 " it
     * sends paying_account "acct1" and points "50". selectedMethod is sent as it stands, whatever
     * entry is chosen.
     */
    public void payment(View view)
    {

        final String number = paymentNumberInput.getText().toString().trim();
        final String points = amountInput.getText().toString().trim();

        if (number.isEmpty()) {
            paymentNumberInput.setError(" Entr your Number\u0964");
            paymentNumberInput.requestFocus();
        } else if (points.isEmpty()) {
            amountInput.setError("How Much \u0964 ");
            amountInput.requestFocus();
        } else {
            // Shown here rather than in submitWithdrawal, so only requests started from this
            // button show the dialog.
            progressDialog.show();
            submitWithdrawal( number,points,selectedMethod);
        }
    }


}
