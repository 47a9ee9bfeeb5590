/*
 * Signs a user in. validateForm checks that both fields are filled. loginAccount then posts the
 * email and password to the login URL through Volley while a non-cancelable progress dialog is
 * shown. On success the flag, email and returned hash go into AppPreferences and the home screen
 * replaces this one. On a refusal the server's message appears in an alert. onCreate must run
 * first, because it creates the ApiConfig, preferences, alert builder and progress dialog that the
 * callbacks use.
 */
package com.cylelor.etakaae;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Login_Activity extends AppCompatActivity {

    EditText emailInput, passwordInput;
    Button loginButton;
    ApiConfig api;
    AppPreferences session;
    ProgressDialog progressDialog;

    AlertDialog.Builder alertBuilder;

    /**
     * Only queues one POST request and returns at once. Volley delivers the answer later on the
     * main thread, which is why validateForm can show the progress dialog after this call.
     */
    public void loginAccount(String email,String pass){

        StringRequest stringRequest = new StringRequest(Request.Method.POST, api.loginUrl,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // The dialog is dismissed before parsing, so it closes even when the
                            // answer is not valid JSON and the catch below only prints the error.
                            progressDialog.dismiss();
                            JSONObject jObj = new JSONObject(response);
                            // A missing "error" key throws JSONException, which leaves the user on
                            // this screen with no message.
                            Boolean error = jObj.getBoolean("error");

                            if (!error) {

                                // Later posts send the hash as the password.
                                session.setLoggedIn(true);
                                session.setEmail(email);
                                session.setHash(jObj.getString("hash"));
                                startActivity(new Intent(Login_Activity.this, Home_Menu.class));
                                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                                finish();

                            } else {

                                // The same builder is reused for every refusal. Each show builds a
                                // new dialog from its current settings.
                                alertBuilder.setIcon(R.drawable.bell_ic);
                                alertBuilder.setMessage(jObj.getString("message"));
                                alertBuilder.setTitle(" Oops... !");
                                alertBuilder.setCancelable(false);
                                alertBuilder.setPositiveButton("ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        });


                                alertBuilder.show();

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // Network failures and the 50-second timeout surface as the VolleyError's string
                // form in a short toast.
                Toast.makeText(Login_Activity.this, "" + error, Toast.LENGTH_SHORT).show();


            }
        }) {
            // Volley sends these as the form-encoded body of the POST. The password goes as
            // entered, after validateForm trimmed it.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();


                params.put("email",email);
                params.put("password", pass);

                return params;
            }
        };


        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Each attempt may wait up to 50000 ms before Volley retries or gives up, using the
        // library's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy (50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        requestQueue.add(stringRequest);



    }
    /**
     * Opens sign-up without finishing, so Back returns to this login screen.
     */
    public void singup(View view) {

        startActivity(new Intent(Login_Activity.this, Singup_Activity.class));
        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        api = new ApiConfig();
        session = new AppPreferences(this);
        alertBuilder = new AlertDialog.Builder(this);

        emailInput=findViewById(R.id.loginemailtextid);
        passwordInput=findViewById(R.id.loginpasswordtextid);
        loginButton=findViewById(R.id.loginbuttonid);

        // Not cancelable, so the user cannot dismiss it while a request is pending; only the two
        // listeners dismiss it.
        progressDialog = new ProgressDialog(Login_Activity.this, R.style.Theme_MyDialog);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              validateForm();
            }
        });
    }

    /**
     * Both fields are trimmed, so input of only spaces counts as empty. The email is checked
     * first, so only one field error is set per click.
     */
    public void validateForm(){

        String email=emailInput.getText().toString().trim();
        String pass=passwordInput.getText().toString().trim();

        if(email.isEmpty()){
            emailInput.setError(" Entry your Email  ");
            emailInput.requestFocus();

        }else if (pass.isEmpty()) {
            passwordInput.setError(" Entry your password  ");
            passwordInput.requestFocus();

        } else {
            loginAccount(email,pass);
            progressDialog.show();
        }

    }

}
