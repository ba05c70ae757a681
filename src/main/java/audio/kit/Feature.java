/*
 * The abstract base that gives each engine feature one setup step taking a Context.
 */
package audio.kit;

import android.content.Context;

/**
 * Base of the features that FeatureKitManager.createFeature builds. init runs once, right after
 * the constructor, and connects the feature to its engine service.
 */
public abstract class Feature {
    public abstract void init(Context context);
}
