// Stand-in for the Facebook SDK's fetched app settings, as far as com.facebook.appevents.q.a_2 calls it.
package com.facebook.internal;

public final class l_2 {
    /** The raw metadata indexing rules of these settings: none. */
    public String f() {
        return null;
    }
}
