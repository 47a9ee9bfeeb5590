/*
 * Runs a timed link-visiting screen that earns rewards. loadLinks fetches a link list, picks the
 * entry at the saved visit count (clamped to the last index), stores its URL in AppPreferences and
 * chooses whether the visit or the bonus button shows. The visit button opens that URL, counts
 * down 60 seconds, then increments the saved count, posts a reward and reloads the links. The
 * bonus button increments the count at once, resets it after the list is exhausted, and after 120
 * seconds posts a second reward and reloads. visitRate, visitClick and totalLinks are filled in by
 * asynchronous responses, so a reward sent before those arrive carries the field's initial 0.
 */
package com.cylelor.etakaae;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Read_News extends AppCompatActivity {
    /**
     * Holds whichever countdown either button started last, so onDestroy can cancel it; an earlier
     * timer is no longer reachable once a new one is assigned here.
     */
    CountDownTimer visitTimer;
    TextView coinText,noticeText,visitCounterText;
    Button visitButton,bonusButton;
    AppPreferences session;
    ApiConfig api;
    ProgressDialog progressDialog;
    /**
     * visitRate and visitClick are point amounts copied from the matching notice entry in
     * loadNotice. totalLinks is the length of the most recently fetched link array and stays 0
     * until loadLinks first succeeds.
     */
    int visitRate=0,visitClick=0,totalLinks=0;

    /**
     * Posts to the link endpoint and reads the "link" array. The saved visit count chooses both
     * the link to open next and which button shows, so this is called again after every reward to
     * move on to the next link.
     */
    private void loadLinks() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, api.linkUrl,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed before parsing, so a malformed body still clears the spinner.
                        progressDialog.dismiss();

                        try {
                            JSONObject jObj = new JSONObject(response);

                            JSONArray links = jObj.getJSONArray("link");
                            totalLinks=links.length();
                            // A count of zero or less means no visits have been made yet, so only
                            // the visit button is offered.
                            if(session.getVisitTask()<=0){
                                visitButton.setVisibility(View.VISIBLE);
                                bonusButton.setVisibility(View.GONE);
                            }else{

                            // Once the count reaches or passes the number of links, the bonus
                            // button replaces the visit button and is re-enabled with its label
                            // reset.
                            if (session.getVisitTask() >= totalLinks) {
                                visitButton.setVisibility(View.GONE);
                                bonusButton.setVisibility(View.VISIBLE);
                                bonusButton.setClickable(true);
                                bonusButton.setText("Click now");
                                visitCounterText.setText(session.getVisitTask() + "/" + totalLinks);

                            }
                            else if (session.getVisitTask() % 10 == 0) {
                                // Every tenth visit (10, 20, ...) also switches to the bonus
                                // button. For example, count 20 with 35 links shows bonus, and
                                // count 21 shows visit.
                                visitButton.setVisibility(View.GONE);
                                bonusButton.setVisibility(View.VISIBLE);
                                bonusButton.setClickable(true);
                                bonusButton.setText("Click now");

                            } else {
                                visitButton.setVisibility(View.VISIBLE);
                                bonusButton.setVisibility(View.GONE);
                            }
                        }
                            // Clamps the index to the last entry. With 5 links and a count of 7,
                            // min(7, 4) picks index 4. An empty array gives index -1, which makes
                            // getJSONObject throw; the catch below then leaves the saved URL and
                            // the counter unchanged.
                            JSONObject urlObject = links.getJSONObject(Math.min(session.getVisitTask(), totalLinks - 1));

                            // Both button handlers open this stored URL, so it must be set before
                            // either button is used.
                            session.setSaveUrl(urlObject.getString("url"));
                            visitCounterText.setText(session.getVisitTask() + "/" + totalLinks);


                        } catch (JSONException e) {
                            // The button visibility chosen above may already have been applied
                            // when a later key lookup fails here.
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure only the spinner is cleared; the buttons and the saved URL
                // keep their earlier state.
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("link", "ok");
                return params;
            }
        };


        // Each call builds a new Volley queue rather than sharing one.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // 50-second timeout per attempt, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy (50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        requestQueue.add(stringRequest);

    }

    public void showToast(String msg) {

        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read__news);

        api = new ApiConfig();
        session = new AppPreferences(this);

        noticeText = findViewById(R.id.notichid);
        visitCounterText = findViewById(R.id.visittaskno1);
        visitButton = findViewById(R.id.visitbtn1);
        bonusButton = findViewById(R.id.bonusbtn1);
        coinText=findViewById(R.id.cointextid);

        // The spinner cannot be cancelled by the user. Responses from loadLinks, loadUserStatus
        // and claimReward dismiss it, and loadNotice never touches it.
        progressDialog = new ProgressDialog(Read_News.this, R.style.Theme_MyDialog);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.show();
        loadLinks();

        // When a VPN is detected, user status is not loaded and a dialog is shown whose two
        // buttons both close this screen. Links and the notice still load either way.
        if(api.isVpnConnected(this)) {
            showVpnWarning("You`are using vpn or vps . Please disconnect your Virtual service .");
        } else {
            loadUserStatus();
        }
        loadNotice();

        visitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent browserIntent = new Intent();
                browserIntent.setAction(Intent.ACTION_VIEW);
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Opens whatever URL the last successful loadLinks saved; before the first
                // response this is the value left in preferences from an earlier run.
                browserIntent.setData(Uri.parse(session.getSaveUrl()));
                startActivity(browserIntent);
                // Disabled so a second countdown cannot start; onFinish re-enables it.
                visitButton.setClickable(false);
                showToast("\u098f\u0995\u099f\u09bf \u09aa\u09cb\u09b8\u09cd\u099f \u0993\u09aa\u09c7\u09a8 \u0995\u09b0\u09c7 \u09e7 \u09ae\u09bf\u09a8\u09bf\u099f \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8\u0964");
                // 60 seconds in one-second ticks. The label shows whole seconds remaining, e.g.
                // 45500 ms left displays "45".
                visitTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        visitButton.setText("" + millisUntilFinished / 1000);

                    }

                    @Override
                    public void onFinish() {

                        visitButton.setClickable(true);
                        visitButton.setText("Visit now");
                        // Shown again because both claimReward and loadLinks dismiss it when they
                        // respond.
                        progressDialog.show();
                        // The count is incremented before the reward and the reload, so loadLinks
                        // selects the next link index and button state.
                        session.addVisitTask(1);
                        // Sends visitRate, which comes from loadNotice, as the point amount in
                        // text form.
                        claimReward(String.valueOf(visitRate),"Instant_Earn_1");
                        visitCounterText.setText(session.getVisitTask() + "/" + totalLinks);
                        loadLinks();


                    }
                }.start();
            }
        });

        bonusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent();
                browserIntent.setAction(Intent.ACTION_VIEW);
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                browserIntent.setData(Uri.parse(session.getSaveUrl()));
                startActivity(browserIntent);
                showToast(" \u09af\u09c7 \u0995\u09cb\u09a8\u09cb \u098f\u0995\u099f\u09bf \u098f\u09a1 \u0995\u09bf\u09b2\u09bf\u0995 \u0995\u09b0\u09c7  \u09e7 \u09ae\u09bf\u09a8\u09bf\u099f \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8 \u0964 ");
                // Not re-enabled in this handler; loadLinks re-enables it whenever it chooses to
                // show the bonus button again.
                bonusButton.setClickable(false);
                bonusButton.setText("Loading..");
                // Unlike the visit button, the count is bumped immediately, before any countdown.
                session.addVisitTask(1);
                visitCounterText.setText(session.getVisitTask() + "/" + totalLinks);

                // With 35 links and a count of 34, this click makes it 35, which satisfies 35 >=
                // 35. That claims "00" points and then resets the count to 0 by adding its own
                // negative.
                if (session.getVisitTask() >= totalLinks) {
                     claimReward("00","Link_Visit1");
                     session.addVisitTask(-session.getVisitTask());

                }


                // 120 seconds with nothing done per tick. When it ends it claims visitClick points
                // and reloads the links to pick a button for the new count.
                visitTimer = new CountDownTimer(120000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        claimReward(String.valueOf(visitClick), "Link_Visit1b");
                        loadLinks();
                    }
                }.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the most recently started timer is cancelled.
        if (visitTimer != null) {
            visitTimer.cancel();
        }
    }

    /**
     * Posts to the app endpoint, finds the notice entry for this app, and sets the notice text and
     * the two reward amounts used by the button handlers.
     */
    public void loadNotice(){

        StringRequest stringRequest = new StringRequest(Request.Method.POST, api.appApiUrl,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jObj = new JSONObject(response);


                            JSONArray notices = jObj.getJSONArray("Notice");

                            for (int i = 0; i < notices.length(); i++) {

                                JSONObject notice = notices.getJSONObject(i);
                                // Skips entries whose name differs from the package string. If
                                // several entries match, the last one wins; if none match,
                                // visitRate and visitClick stay 0.
                                if(!notice.getString("name").equals("com.cylelor.etakaae")){
                                    continue;
                                }

                                noticeText.setText(notice.getString("instant_earn_notic"));
                                // getInt throws if the key is missing or not numeric. The catch
                                // then leaves the notice text already set but the rates unchanged.
                                visitRate=notice.getInt("visit_task_rate");
                                visitClick=notice.getInt("visit_task_click");


                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only logged; the spinner is not touched here.
                Log.v("tag", "err" + error);

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mp", "OK");
                return params;
            }
        };


        RequestQueue requestQueue = Volley.newRequestQueue(Read_News.this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy (50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        requestQueue.add(stringRequest);

    }
    /**
     * Posts the stored email and hash, then shows the returned coin balance and the visit button's
     * server-side timer state.
     */
    public void loadUserStatus(){


        StringRequest stringRequest = new StringRequest(Request.Method.POST, api.userDataUrl,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // Dismissed inside the try before parsing, so the spinner clears even
                            // when the body is malformed.
                            progressDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(response);

                            Boolean error=jsonObject.getBoolean("error");

                            // Only a false error flag updates the display; true leaves the balance
                            // and button as they were.
                            if(error==false){

                                coinText.setText(jsonObject.getString("poin"));
                                // "Claim" enables the visit button. Any other value becomes the
                                // button label and disables it, overriding the state set by the
                                // local countdown.
                                if(!jsonObject.getString("visittimer1").equals("Claim")){
                                    visitButton.setClickable(false);
                                    visitButton.setText(jsonObject.getString("visittimer1"));
                                }else{

                                    visitButton.setClickable(true);
                                }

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
                Map<String, String> params = new HashMap<String, String>();

                params.put("email",session.getEmail());
                params.put("password",session.getHash());

                return params;
            }
        };


        RequestQueue requestQueue = Volley.newRequestQueue(this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy (50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        requestQueue.add(stringRequest);
    }
    /**
     * Posts a point amount and a label for the kind of reward, along with the stored credentials
     * and country, then refreshes the user status if the server reports no error.
     */
    private void claimReward(String points,String way) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, api.updateRatesUrl,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            progressDialog.dismiss();
                            JSONObject jObj = new JSONObject(response);
                            Boolean error = jObj.getBoolean("error");

                            if (!error) {

                                // Refreshes the balance so the newly credited points appear.
                                loadUserStatus();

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
                Map<String, String> params = new HashMap<String, String>();

                params.put("email", session.getEmail());
                params.put("points", points);
                params.put("way", way);
                // The country name saved by the splash screen's geo lookup.
                params.put("locationa", session.getCountry());
                params.put("FCM_APP_ID",api.appKey);
                params.put("password", session.getHash());
                return params;
            }
        };


        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Max retries is 0, so Volley does not resend a reward request after a timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy (50000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        requestQueue.add(stringRequest);

    }
    /**
     * Neither button leaves the user on this screen: the dialog cannot be cancelled and both
     * buttons dismiss it and finish the activity.
     */
    public void showVpnWarning(String message){

        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setIcon(R.drawable.bell_ic);
        alertBuilder.setMessage(" "+message);
        alertBuilder.setTitle("  Notice !");
        alertBuilder.setCancelable(false);
        alertBuilder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });

        alertBuilder.setNegativeButton("Not Now",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
        alertBuilder.show();
    }
}
