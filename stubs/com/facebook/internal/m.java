// Stand-in for the Facebook SDK's app settings manager, as far as com.facebook.appevents.q.a_2 calls it.
// The app configures no Facebook app id and never initialises the SDK: there are no settings to fetch.
package com.facebook.internal;

public final class m {
    /** The settings of an app id, or null when there are none. */
    public static l_2 a(String applicationId, boolean forceRequery) {
        return null;
    }
}
