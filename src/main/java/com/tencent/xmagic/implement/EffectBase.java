/*
 * A base for effect handlers. It owns one EffectEngine per instance and gives subclasses thin
 * wrappers over it, plus two static tables filled once when the class loads. Subclasses call
 * mapEffectName before passing a name to the engine, and ask getEffectDependencies which licence
 * features an effect needs. getAuthorizationStates reads the feature states from the engine's
 * authorizer.
 */
package com.tencent.xmagic.implement;

import android.content.Context;

import com.tencent.xmagic.XmagicApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.light.EffectEngine;
import org.light.LicenseAuthorizer;

/**
 * Holds the effect engine ("sdk") of one effect handler and the settings that every effect type
 * shares: effect name mapping, skin segmentation, segmentation background and authorization.
 */
public class EffectBase {

    /** Short eye-makeup names and the beauty keys they stand for. */
    private static final Map<String, String> EFFECT_NAME_MAP = new HashMap<>();
    /** Licence features an effect needs. */
    private static final Map<String, String[]> EFFECT_DEPENDENCIES = new HashMap<>();

    static {
        for (String eye : new String[]{"eyeball", "eyelash", "eyeShadow", "eyeLiner", "eyeSequins",
                "eyebrow", "eyelids", "eyewocan"}) {
            // For example, "beauty.eyelash" maps to "beauty.faceFeatureEyesMakeup.eyelash".
            EFFECT_NAME_MAP.put("beauty." + eye, "beauty.faceFeatureEyesMakeup." + eye);
        }
        EFFECT_DEPENDENCIES.put("segmentation", new String[]{"sticker_segment_body"});
    }

    protected final Context context;
    protected final String id;
    protected final XmagicApi.OnXmagicPropertyErrorListener errorListener;
    /**
     * Created along with the handler, so each handler has its own engine; subclasses and helpers
     * in the same package reach it directly.
     */
    protected final EffectEngine sdk = new EffectEngine();

    public EffectBase(Context context, String id, XmagicApi.OnXmagicPropertyErrorListener listener) {
        this.context = context;
        this.id = id;
        this.errorListener = listener;
    }

    /**
     * The base keeps no queued effects of its own; subclasses dispatch theirs after calling this.
     */
    public void flushPendingEffects() {
    }

    /** Names without an entry are used as given. */
    protected String mapEffectName(String name) {
        String mapped = EFFECT_NAME_MAP.get(name);
        // The lookup is exact and case-sensitive.
        return mapped != null ? mapped : name;
    }

    protected void setSkinSegmentation(String key, boolean enable) {
        // The engine takes the flag as text, either "true" or "false".
        sdk.setParam(key, String.valueOf(enable));
    }

    /** Removes any segmentation background from the engine. */
    protected void clearSegmentState() {
        sdk.setSegmentBackground(null, 0);
    }

    /** @param type 0 image or pag, 1 video */
    protected void setSegmentBackground(String path, int type) {
        sdk.setSegmentBackground(path, type);
    }

    protected LicenseAuthorizer getAuthorizer() {
        return sdk.getAuthorizer();
    }

    /** Returns null for an effect that needs no licence feature. */
    protected ArrayList<String> getEffectDependencies(String effect) {
        String[] features = EFFECT_DEPENDENCIES.get(effect);
        // A new list is built on each call, so a caller can change it without touching the static
        // table; "segmentation" gives [sticker_segment_body].
        return features == null ? null : new ArrayList<>(Arrays.asList(features));
    }

    protected Map<String, Boolean> getAuthorizationStates() {
        return getAuthorizer().getStates();
    }
}
