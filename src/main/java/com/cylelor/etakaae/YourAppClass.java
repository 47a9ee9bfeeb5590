/*
 * Initializes OneSignal in the application's onCreate: messages arriving while the app is open
 * appear as notifications, and the device unsubscribes when notifications are disabled.
 */
package com.cylelor.etakaae;

import android.app.Application;

import com.onesignal.OneSignal;

public class YourAppClass extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
    }
}
