/*
 * Gathers the server endpoints, keys and a VPN check used by screens such as Withdrow. baseUrl and
 * geoIpUrl can be replaced through the etakaae system properties, and each endpoint is baseUrl
 * followed by a script path.
 */
package com.cylelor.etakaae;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ApiConfig {
    public String baseUrl = System.getProperty("etakaae.baseUrl", "https://api.example/etaka102/api/v1");
    /**
     * Field initializers run top to bottom when the object is built, so baseUrl must stay above
     * these lines, and a later change to baseUrl does not reach them.
     */
    String loginUrl = baseUrl+"/userLogin.php";
    String registerUrl = baseUrl +"/userRegister.php";
    String geoIpUrl = System.getProperty("etakaae.geoIpUrl", "https://freegeoip.app/json/");
    String appApiUrl = baseUrl+"/app-api.php";
    String  userDataUrl = baseUrl+"/getuserdata.php";
    String  paymentRequestUrl = baseUrl+"/paymentrequest.php";
    String  linkUrl = baseUrl+"/link.php";
    String  updateRatesUrl = baseUrl+"/updratescor.php";
    String appKey = "YOUR_APP_KEY";
    protected String facebookAppId = "YOUR_FACEBOOK_APP_ID";

    // true when a VPN connection is active or being set up
    protected boolean isVpnConnected(Activity activity){
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        // A null result counts as not connected.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
