// Stand-in: the effect engine's licence authorization (vendor native code). There is no licence: every
// feature is refused unless a test's own call records it as authorized.
package org.light;

import java.util.HashMap;
import java.util.Map;

public class LicenseAuthorizer {

    private final Map<String, Boolean> states = new HashMap<>();

    public boolean isBeautyAuthorized(String feature) {
        return Boolean.TRUE.equals(states.get(feature));
    }

    /** The recorded authorization state of each feature. */
    public Map<String, Boolean> getStates() {
        return states;
    }
}
