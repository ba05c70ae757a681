/*
 * Sets all three makeup parameters in one applyParams call, either from a path and two percentages
 * or back to empty.
 */
package com.tencent.xmagic.implement;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies "light.makeup" to the engine at once, outside the pending queue of the effect handler.
 */
public class TEMakeupHelper {

    /** Strengths are percentages; for example 60 becomes "0.6". */
    public void apply(EffectBase effect, String path, int strength, int lutStrength) {
        Map<String, String> params = new HashMap<>();
        params.put("light.makeup.path", path);
        // There is no range check: 100 gives "1.0" and 150 gives "1.5". The float division keeps
        // fractions, so 5 gives "0.05".
        params.put("light.makeup.strength", Float.toString((float) strength / 100f));
        params.put("light.makeup.lutStrength", Float.toString((float) lutStrength / 100f));
        // sdk is a protected field, reached here because both classes share a package.
        effect.sdk.applyParams(params);
    }

    /** Clears the makeup: an empty path and zero strengths. */
    public void reset(EffectBase effect) {
        Map<String, String> params = new HashMap<>();
        params.put("light.makeup.path", "");
        params.put("light.makeup.strength", "0.0");
        params.put("light.makeup.lutStrength", "0.0");
        effect.sdk.applyParams(params);
    }
}
