// Stand-in for the Facebook SDK's utility class, as far as com.facebook.appevents.q.a_2 calls it: logs.
package com.facebook.internal;

import android.util.Log;

public final class w {
    public static void a(String tag, Exception e) {
        Log.w(tag, e);
    }
}
