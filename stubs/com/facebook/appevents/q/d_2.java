// Stand-in for the Facebook SDK's metadata view observer, as far as a_2 calls it. No analytics are sent
// from here, so tracking an activity records nothing.
package com.facebook.appevents.q;

import android.app.Activity;

final class d_2 {
    static void a(Activity activity) {
    }
}
