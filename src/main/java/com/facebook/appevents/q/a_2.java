/*
 * c passes a Runnable to j_2.m().execute; it returns early when
 * com.facebook.internal.a_2.g(j_2.e()) is true, and otherwise sets flag b and runs d. d hands the
 * settings' f() string to c_2.a only when the settings and the string are both non-null.
 * a(Activity) reaches d_2.a only once b is set and c_2.d() is non-empty.
 */
package com.facebook.appevents.q;

import android.app.Activity;

import com.facebook.internal.l_2;
import com.facebook.internal.m;
import com.facebook.internal.w;
import com.facebook.j_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2 {
    private static final String a = "com.facebook.appevents.q.a";
    private static final AtomicBoolean b = new AtomicBoolean(false);

    static void b() {
        d();
    }

    public static void c() {
        try {
            j_2.m().execute(new Runnable() {
                @Override
                public void run() {
                    if (com.facebook.internal.a_2.g(j_2.e())) {
                        return;
                    }

                    // Set before d runs, so a(Activity) may pass the flag check before c_2.a has
                    // been called.
                    b.set(true);
                    b();
                }
            });
        } catch (Exception e) {
            w.a(a, e);
        }
    }

    private static void d() {
        l_2 settings = m.a(j_2.f(), false);
        if (null == settings) {
            return;
        }

        String genMapping = settings.f();
        if (null == genMapping) {
            return;
        }

        c_2.a(genMapping);
    }

    public static void a(Activity activity) {
        try {
            if (b.get() && !c_2.d().isEmpty()) {
                d_2.a(activity);
            }
        } catch (Exception e) {
            // failures here are ignored
        }
    }
}
