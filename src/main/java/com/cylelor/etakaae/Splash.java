/*
 * Starts two requests from the launch screen. A geo-IP lookup saves the country name. A notice
 * request takes the entry matching the app's package name, saves its links and texts, and decides
 * the next screen. A maintenance flag other than "0" shows a dialog that closes the app screen.
 * Otherwise, a version of "6" or "4" moves on to Home_Menu when logged in or Login_Activity when
 * not, and any other version shows the update dialog. If the notice request fails or no entry
 * matches, the splash stays open with no navigation.
 */
package com.cylelor.etakaae;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends AppCompatActivity {

    AppPreferences session;
    ApiConfig api;


    /**
     * Stores "country_name" from the geo-IP response. On failure it only prints the error, so any
     * previously saved country remains.
     */
    private void loadCountry() {
        RequestQueue queue = Volley.newRequestQueue(this);
        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.GET,
                api.geoIpUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            session.setCountry(response.getString("country_name"));


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();

            }
        });
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy (50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(jsonObjRequest);
    }
    /**
     * "ok" opens the download URL in a browser and leaves this screen open. "Not Now" dismisses
     * the dialog and continues as if the version were accepted.
     */
    public void showUpdateDialog(String url){

        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setIcon(R.drawable.bell_ic);
        alertBuilder.setMessage(" New Version Available Updrate your apps.");
        alertBuilder.setTitle("Updrate your apps. !");
        alertBuilder.setCancelable(false);
        alertBuilder.setPositiveButton("ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Intent browserIntent = new Intent();
                        browserIntent.setAction(Intent.ACTION_VIEW);
                        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                        browserIntent.setData(Uri.parse(url));
                        startActivity(browserIntent);

                    }
                });

        alertBuilder.setNegativeButton("Not Now",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Same login-based routing as the accepted-version path in loadNotice.
                        if (session.isLoggedIn()) {

                            Intent intent = new Intent(Splash.this, Home_Menu.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                            finish();

                        } else {
                            Intent intent = new Intent(Splash.this, Login_Activity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                            finish();

                        }
                    }
                });
        alertBuilder.show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        session = new AppPreferences(this);
        api = new ApiConfig();
        loadCountry();
        loadNotice();
      // Runs after both requests are already queued and only warns; nothing is cancelled or
      // retried.
      if(!isNetworkAvailable()){

           Toast.makeText(Splash.this,"Please Check your Internet Connection", Toast.LENGTH_LONG).show();
      }


    }

    //get data from json
    public void loadNotice(){

        StringRequest stringRequest = new StringRequest(Request.Method.POST, api.appApiUrl,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

                            JSONObject jObj = new JSONObject(response);


                            JSONArray notices = jObj.getJSONArray("Notice");

                            for(int i=0;i<notices.length();i++) {

                                JSONObject notice = notices.getJSONObject(i);
                                // Compares against the package string; every matching entry runs
                                // the block below.
                                if(!notice.getString("name").equals("com.cylelor.etakaae")){
                                 continue;
                                }else{
                                // These values are saved before the maintenance and version
                                // checks, so later screens can read them even when an update or
                                // maintenance dialog is shown.
                                session.setYoutube(notice.getString("how_work"));
                                session.setTelegram(notice.getString("telegram_link"));
                                session.setApps(notice.getString("dlink"));
                                session.setSaveNotice(notice.getString("notis"));
                                session.setPaymentNumber(notice.getString("payment_notice"));
                                session.setPrivacy(notice.getString("privacy"));
                                session.setAboutUs(notice.getString("aboutus"));
                                session.setBonusNotice(notice.getString("fb_bonus"));


                                // Any value other than exactly "0" is treated as maintenance.
                                if(!notice.getString("maintan").equals("0")){
                                    showMaintenanceDialog();
                                }else{

                                    // An exact string comparison: "6" proceeds, while "6.0" or "5"
                                    // shows the update dialog.
                                    if ((notice.getString("version").equals("6"))||(notice.getString("version").equals("4"))) {

                                        if (session.isLoggedIn()) {

                                            Intent intent = new Intent(Splash.this, Home_Menu.class);
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                                            finish();

                                        } else {
                                            Intent intent = new Intent(Splash.this, Login_Activity.class);
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                                            finish();

                                        }

                                    } else {

                                        // Uses the same "dlink" value saved with setApps above.
                                        showUpdateDialog(notice.getString("dlink"));
                                    }
                                }
                            }


                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Shows and logs the error; there is no retry, and the user stays on the splash
                // screen.
                Toast.makeText(getApplicationContext(), "" + error, Toast.LENGTH_SHORT).show();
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


        RequestQueue requestQueue = Volley.newRequestQueue(Splash.this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy (50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        requestQueue.add(stringRequest);

    }


    //check network
    public boolean isNetworkAvailable() {
        // Returns true only when there is an active network that is connected or connecting; a
        // null network info means none is active.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
    public void showMaintenanceDialog(){

        // The dialog cannot be cancelled, and its only button finishes the activity.
        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setIcon(R.drawable.bell_ic);
        alertBuilder.setMessage(" we are Maintenance our apps .Please try again after some time ..");
        alertBuilder.setTitle(" we Maintenance Our Apps !");
        alertBuilder.setCancelable(false);
        alertBuilder.setPositiveButton("ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        finish();

                    }
                });
        alertBuilder.show();
    }
}
