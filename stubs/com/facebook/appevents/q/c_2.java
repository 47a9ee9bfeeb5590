// Stand-in for the Facebook SDK's metadata rules store, as far as a_2 calls it: keeps the rules it is given.
package com.facebook.appevents.q;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class c_2 {
    private static final List<String> rules = new ArrayList<>();

    /** Takes the settings' rules in place of the current ones. */
    static synchronized void a(String genMapping) {
        rules.clear();
        if (!genMapping.isEmpty()) {
            rules.add(genMapping);
        }
    }

    static synchronized Collection<String> d() {
        return new ArrayList<>(rules);
    }
}
