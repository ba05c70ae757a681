// Stand-in: the effect engine that renders beauty, LUT, makeup, motion and segmentation (vendor native code);
// takes the calls and keeps what it is given.
package org.light;

import java.util.HashMap;
import java.util.Map;

public class EffectEngine {

    public final BeautyController beautyController = new BeautyController();
    public final LicenseAuthorizer authorizer = new LicenseAuthorizer();
    public final Map<String, String> params = new HashMap<>();
    public String effectPath;
    public String segmentationPath;
    public boolean mergeWithCurrentMotion;
    public String backgroundPath;
    public int backgroundType;

    public BeautyController getBeautyController() {
        return beautyController;
    }

    public LicenseAuthorizer getAuthorizer() {
        return authorizer;
    }

    public void applyParams(Map<String, String> values) {
        params.putAll(values);
    }

    public void setParam(String key, String value) {
        params.put(key, value);
    }

    /** @return 0, the engine's success code */
    public int setEffectPath(String path, Map<String, String> extra, boolean merge) {
        effectPath = path;
        mergeWithCurrentMotion = merge;
        return 0;
    }

    /** @return 0, the engine's success code */
    public int setSegmentationPath(String path, Map<String, String> extra, boolean merge, boolean withBackground) {
        segmentationPath = path;
        mergeWithCurrentMotion = merge;
        return 0;
    }

    /** A null path removes the background. */
    public void setSegmentBackground(String path, int type) {
        backgroundPath = path;
        backgroundType = type;
    }
}
