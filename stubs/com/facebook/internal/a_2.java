// Stand-in for the Facebook SDK's attribution-id helper, as far as com.facebook.appevents.q.a_2 calls it.
package com.facebook.internal;

import android.content.Context;

public final class a_2 {
    /** Whether ad tracking is limited: no advertising-id service here sets a limit. */
    public static boolean g(Context context) {
        return false;
    }
}
