/*
 * Collects sign-up fields and validates them in a fixed order, stopping at the first failure with
 * an inline error or a toast. When all checks pass, it posts email, password, name, refer code and
 * the device's ANDROID_ID to the register endpoint. On success it opens Login_Activity and closes
 * itself. A server-reported error is shown in a dialog with the server's message, and a network
 * error is shown as a toast. The progress dialog is shown once the request is queued and is
 * dismissed on either response path.
 */
package com.cylelor.etakaae;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class Singup_Activity extends AppCompatActivity {

    EditText nameInput, emailInput, passwordInput, confirmInput, referInput;
    CheckBox termsCheckBox;
    Button registerButton;
    ApiConfig api;
    ProgressDialog progressDialog;

    /**
     * One builder is reused across failed attempts; each failure sets its icon, message, title and
     * button again before showing it.
     */
    AlertDialog.Builder alertBuilder;

    /**
     * Sends the validated fields and routes on the server's boolean "error" flag.
     */
    public void registerAccount(String email,String pass,String name,String refer){

        // Read on each call and sent under the "fcmee" key.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, api.registerUrl,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // Dismissed before parsing, so a malformed body still clears the
                            // spinner; a JSONException leaves the user on the form with no
                            // message.
                            progressDialog.dismiss();
                            JSONObject jObj = new JSONObject(response);
                            Boolean error = jObj.getBoolean("error");

                            if (!error) {

                                Toast.makeText(Singup_Activity.this, " Account create Successful  ", Toast.LENGTH_SHORT).show();
                                // Goes to the login screen and finishes this one, so Back does not
                                // return to the filled form.
                                startActivity(new Intent(Singup_Activity.this, Login_Activity.class));
                                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                                finish();

                            } else {

                                alertBuilder.setIcon(R.drawable.bell_ic);
                                // Throws if "message" is missing; the catch below then shows
                                // nothing.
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
                // The toast shows the VolleyError's string form.
                Toast.makeText(Singup_Activity.this, "" + error, Toast.LENGTH_SHORT).show();


            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();


                params.put("email",email);
                params.put("password", pass);
                params.put("fcmee",deviceId);
                params.put("fname",name);
                params.put("refer",refer);

                return params;
            }
        };


        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Zero retries, so a registration that times out is not posted a second time
        // automatically.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy (50000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        requestQueue.add(stringRequest);



    }
    public void login(View view) {

        // Closes the sign-up screen without sending anything.
        finish();


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singup);

        api = new ApiConfig();
        alertBuilder = new AlertDialog.Builder(this);

        nameInput=findViewById(R.id.singupusernametextid);
        emailInput=findViewById(R.id.singupemailtextid);
        passwordInput=findViewById(R.id.password1);
        confirmInput=findViewById(R.id.password2);
        referInput=findViewById(R.id.refercodetextid);
        termsCheckBox=findViewById(R.id.checkboxid);
        registerButton=findViewById(R.id.registerbuttonid);

        // Prepared here but shown only after validateForm passes every check.
        progressDialog = new ProgressDialog(Singup_Activity.this, R.style.Theme_MyDialog);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              validateForm();
            }
        });
    }

    /**
     * Trims each field, then checks in this order: name, email, password, confirmation, terms box
     * and refer code. The first failure sets an error or shows a toast and stops.
     */
    public void validateForm(){

        String name=nameInput.getText().toString().trim();
        String email=emailInput.getText().toString().trim();
        String pass=passwordInput.getText().toString().trim();
        String confirm=confirmInput.getText().toString().trim();
        String refer=referInput.getText().toString().trim();

        if(name.isEmpty()){
            nameInput.setError(" Entry your name");
            nameInput.requestFocus();
            return;

        }else{

            if(email.isEmpty()){
                emailInput.setError(" Entry your Email  ");
                emailInput.requestFocus();
                return;

            }else {

                if (pass.isEmpty()) {

                    passwordInput.setError(" Entry your password  ");
                    passwordInput.requestFocus();
                    return;

                } else {

                    // Rejects fewer than 5 characters: "abcd" fails and "abcde" passes.
                    if(pass.length()<5){
                        passwordInput.setError(" At last 6 digit password  ");
                        passwordInput.requestFocus();
                        return;
                    }else {

                        if (confirm.isEmpty()) {
                            confirmInput.setError(" Entry confrim password ");
                            confirmInput.requestFocus();
                            return;

                        }else{

                            if(confirm.length()<5){
                                confirmInput.setError(" At last 6 digit password ");
                                confirmInput.requestFocus();
                                return;
                            }else if(!confirm.equals(pass)){
                                // Both values are trimmed first, so "abc12 " and "abc12" count as
                                // a match.
                                confirmInput.setError(" Password not match ");
                                confirmInput.requestFocus();
                                return;
                            }else{

                                if(!termsCheckBox.isChecked()){

                                    // An unchecked terms box only shows a toast; no field gets
                                    // focus or an error.
                                    Toast.makeText(this, " Accept Terms And Condition.\u0440\u0435\u0434", Toast.LENGTH_SHORT).show();

                                }else{

                                    // A refer code is required; an empty one blocks registration.
                                    if(refer.isEmpty()){

                                        referInput.setError(" Entry your Refer Code  ");
                                        referInput.requestFocus();

                                    }else{
                                        // The request is queued before the spinner is shown, but
                                        // responses arrive later on the main thread, so the show
                                        // always runs first.
                                        registerAccount(email,pass,name,refer);
                                        progressDialog.show();
                                    }

                                }
                            }

                        }

                    }


                }
            }
        }

    }

}
