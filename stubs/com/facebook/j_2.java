// Stand-in for the Facebook SDK's settings class, as far as com.facebook.appevents.q.a_2 calls it.
// The app never initialises the Facebook SDK, so there is no application context and no app id.
package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;

public final class j_2 {
    private static final Executor EXECUTOR = Runnable::run;

    /** The SDK's executor: runs each task on the calling thread. */
    public static Executor m() {
        return EXECUTOR;
    }

    /** The application context: none, the SDK is never initialised. */
    public static Context e() {
        return null;
    }

    /** The application id: none is configured. */
    public static String f() {
        return null;
    }
}
