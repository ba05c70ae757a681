/*
 * Routes named effect requests to the rendering SDK held in the inherited sdk field. setEffect
 * applies "light.makeup" at once through makeupHelper and queues every other request in
 * pendingEffects. flushPendingEffects runs the base flush, drains that queue, and dispatchEffect
 * sends each item by name to the motion, makeup, segmentation, LUT or beauty handler. Each handler
 * turns the integer strength into a fraction string by dividing by 100, so 80 becomes "0.8".
 * isEffectReady answers separately from the authorization state kept by the base class.
 */
package com.tencent.xmagic.implement;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.tencent.xmagic.XmagicApi;

import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.light.BeautyController;
import org.light.utils.LightLogUtil;

public class XmagicEffectHandler extends EffectBase {

    /**
     * Items are queued here until flushPendingEffects drains them. EffectItem does not override
     * equals, so every setEffect call adds its own entry even for a repeated name, and iteration
     * follows insertion order. Copying the set on flush lets other threads keep adding during a
     * drain.
     */
    private final Set<EffectItem> pendingEffects = new CopyOnWriteArraySet<EffectItem>();
    private TEMakeupHelper makeupHelper = new TEMakeupHelper();
    /**
     * Works as a one-way latch: it is set after the first positive black-alpha LUT turns on skin
     * segmentation and is never cleared in this class.
     */
    private boolean skinSegmentationEnabled = false;

    public XmagicEffectHandler(Context context, String id, XmagicApi.OnXmagicPropertyErrorListener listener) {
        super(context, id, listener);
    }

    /**
     * Holds one queued request exactly as passed to setEffect; options may be null, and every
     * handler checks for that before reading it.
     */
    public class EffectItem {
        private String name;
        private int strength;
        private String path;
        private Map<String, String> options;

        public EffectItem(String name, int strength, String path, Map<String, String> options) {
            this.name = name; this.strength = strength; this.path = path; this.options = options;
        }
    }

    /**
     * A null or empty path resets the makeup. Otherwise the LUT strength comes from the
     * "makeupLutStrength" option and is passed unscaled: "40" gives 40, while a missing or
     * unparsable value such as "abc" leaves 0.
     */
    private void applyMakeup(int strength, String path, Map<String, String> options) {
        if (TextUtils.isEmpty(path)) {
            makeupHelper.reset(this);
        } else {
            int lutStrength = 0;
            if (options != null) {
                String lutStrengthText = options.get("makeupLutStrength");
                if (!TextUtils.isEmpty(lutStrengthText)) {
                    try {
                        lutStrength = Integer.parseInt(lutStrengthText);
                    } catch (Exception e) {}
                }
            }
            makeupHelper.apply(this, path, strength, lutStrength);
        }
    }

    /**
     * needExposure is true only for a positive strength. Eye, soft-light, lip and cheek names go
     * straight to the BeautyController with a numeric slot. All other names fill params, which is
     * then sent through applyParams.
     */
    private void applyBeauty(EffectItem item) {
        BeautyController controller = sdk.getBeautyController();
        HashMap<String, String> params = new HashMap<>();
        String mappedName = mapEffectName(item.name);
        boolean needExposure = item.strength > 0;
        String newStrength = Float.toString((float) item.strength / 100.0f);
        switch (mappedName) {
            case "beauty.faceFeatureEyesMakeup.eyeball":
                controller.updateBasicBeauty(9, item.path, needExposure, newStrength);
                break;
            case "beauty.faceFeatureEyesMakeup.eyelash":
                controller.updateBasicBeauty(6, item.path, needExposure, newStrength);
                break;
            case "beauty.faceFeatureEyesMakeup.eyeShadow":
                controller.updateBasicBeauty(4, item.path, needExposure, newStrength);
                break;
            case "beauty.faceFeatureEyesMakeup.eyeLiner":
                controller.updateBasicBeauty(5, item.path, needExposure, newStrength);
                break;
            case "beauty.faceFeatureEyesMakeup.eyeSequins":
                controller.updateBasicBeauty(7, item.path, needExposure, newStrength);
                break;
            case "beauty.faceFeatureEyesMakeup.eyebrow":
                controller.updateBasicBeauty(8, item.path, needExposure, newStrength);
                break;
            case "beauty.faceFeatureEyesMakeup.eyelids":
                controller.updateBasicBeauty(10, item.path, needExposure, newStrength);
                break;
            case "beauty.faceFeatureEyesMakeup.eyewocan":
                controller.updateBasicBeauty(11, item.path, needExposure, newStrength);
                break;
            case "beauty.faceFeatureSoftlight":
                controller.updateBasicBeauty(2, item.path, needExposure, newStrength);
                break;
            case "beauty.faceFeatureLipsLut":
                controller.updateBasicBeauty(1, item.path, needExposure, newStrength);
                break;
            case "beauty.faceFeatureRedCheek":
                controller.updateBasicBeauty(3, item.path, needExposure, newStrength);
                break;
            case "beauty.hairColorLut":
                // Hair colour is cleared with an empty LUT path and strength "0.0" when the path
                // is empty or the strength is zero or less.
                if (!TextUtils.isEmpty(item.path) && item.strength > 0) {
                    params.put("beauty.hairColor.lutPath", item.path);
                    params.put("beauty.hairColor.strength", newStrength);
                } else {
                    params.put("beauty.hairColor.lutPath", "");
                    params.put("beauty.hairColor.strength", "0.0");
                }
                break;
            case "basicV7.godnessFace":
                // 女神面部
                params.put("femaleGod", null);
                // The three face presets work the same way: a key named after the preset with a
                // null value, the preset name as the subtype, and the strength under the mapped
                // name.
                params.put("reshape.basicFaceSubType", "femaleGod");
                params.put(mappedName, newStrength);
                break;
            case "basicV7.natureFace":
                // 自然面部
                params.put("nature", null);
                params.put("reshape.basicFaceSubType", "nature");
                params.put(mappedName, newStrength);
                break;
            case "basicV7.maleGodFace":
                // 帅气面部
                params.put("maleGod", null);
                params.put("reshape.basicFaceSubType", "maleGod");
                params.put(mappedName, newStrength);
                break;

            default:
                // Any other mapped name is treated as a single parameter set to the scaled
                // strength, for example 35 becomes "0.35".
                params.put(mappedName, newStrength);
                break;
        }
        // This runs for the controller cases too, which leave params empty.
        sdk.applyParams(params);
        // The check uses the raw item name, not the mapped name.
        if (!skinSegmentationEnabled && (item.name.equals("beauty.lutBlackAlpha1") || item.name.equals("beauty.lutBlackAlpha2")) && item.strength > 0) {
            setSkinSegmentation("ai.segmentation.skin.enable", true);
            skinSegmentationEnabled = true;
        }
        LightLogUtil.d("XmagicApi-Inner", "setEffectBeauty:" + params);
    }

    private void applyLut(EffectItem item) {
        Map<String, String> params = new HashMap<>();
        params.put("lut.src", item.path);
        // Strength 50 is sent as "0.5".
        params.put("lut.intensity", Float.toString((float) item.strength / 100.0f));
        sdk.applyParams(params);
        LightLogUtil.d("XmagicApi-Inner", "setEffectLut:" + params);
    }

    private void applyMakeupItem(EffectItem item) {
        boolean mergeWithCurrentMotion = false;
        // -1 means no LUT strength is sent. It stays -1 when the option is missing or unparsable,
        // and an explicit "-1" is skipped the same way.
        int makeupLutStrength = -1;
        if (item.options != null) {
            mergeWithCurrentMotion = "true".equals(item.options.get("mergeWithCurrentMotion"));
            String lutStrength = item.options.get("makeupLutStrength");
            if (!TextUtils.isEmpty(lutStrength)) {
                try {
                    makeupLutStrength = Integer.parseInt(lutStrength);
                } catch (Exception e) {}
            }
        }
        // The path is set even when it is empty, but the strength is sent only for a non-empty
        // path: 70 becomes "0.7".
        sdk.setEffectPath(item.path, null, mergeWithCurrentMotion);
        if (!TextUtils.isEmpty(item.path)) {
            sdk.setParam("makeup.strength", Float.toString((float) item.strength / 100f));
        }
        if (makeupLutStrength != -1) {
            sdk.setParam("makeup.lutStrength", Float.toString((float) makeupLutStrength / 100f));
        }
    }

    private void applyMotion(EffectItem item) {
        boolean mergeWithCurrentMotion = item.options != null && "true".equals(item.options.get("mergeWithCurrentMotion"));
        sdk.setEffectPath(item.path, null, mergeWithCurrentMotion);
        // Motion always uses full strength and ignores item.strength.
        sdk.setParam("makeup.strength", "1.0");
    }

    /**
     * @return the result of setting the segmentation path, or 1 when the background settings are invalid
     */
    private int applySegmentation(EffectItem item) {
        // Runs first so any previous background is dropped even when the method returns 1 early.
        clearSegmentState();
        String segType = null;
        String bgType = null;
        String bgPath = null;
        String keyColor = null;
        boolean mergeWithCurrentMotion = false;
        if (item.options != null) {
            mergeWithCurrentMotion = "true".equals(item.options.get("mergeWithCurrentMotion"));
            segType = item.options.get("segType");
            bgType = item.options.get("bgType");
            bgPath = item.options.get("bgPath");
            keyColor = item.options.get("keyColor");
        }
        // Only a non-empty path combined with a green or custom background segType takes the
        // background route. Any other segType, or none at all, falls through to the plain effect
        // path at the end.
        if (!TextUtils.isEmpty(item.path) && segType != null) {
            if (segType.equals("green_background") || segType.equals("custom_background")) {
                if (TextUtils.isEmpty(bgPath)) {
                    LightLogUtil.e("XmagicApi-Inner", "setEffectSegmentation custom background path empty");
                    // 请输入自定义背景路径
                    return 1;
                }
                if (segType.equals("green_background") && !getAuthorizer().isBeautyAuthorized("sticker_segment_body")) {
                    LightLogUtil.e("XmagicApi-Inner", "setEffectSegmentation green background not authorized");
                    // 抠绿不在授权范围内
                    return 1;
                }
                if (TextUtils.isEmpty(bgType)) {
                    // When bgType is not given, it is inferred. Here the check is on the
                    // lower-cased suffix alone, so "bg.PAG" is treated as type "0".
                    if (bgPath.toLowerCase().endsWith("pag")) {
                        LightLogUtil.d("XmagicApi-Inner", "pag background");
                        bgType = "0";
                    } else {
                        FileNameMap fileNameMap = URLConnection.getFileNameMap();
                        String mimeType = fileNameMap.getContentTypeFor(bgPath);
                        if (mimeType != null && mimeType.contains("image")) {
                            LightLogUtil.d("XmagicApi-Inner", "image background");
                            bgType = "0";
                        } else if (mimeType != null && mimeType.contains("video")) {
                            LightLogUtil.d("XmagicApi-Inner", "video background");
                            bgType = "1";
                        } else {
                            LightLogUtil.e("XmagicApi-Inner", "invalid bg type");
                            bgType = null;
                        }
                    }
                }
                if (TextUtils.isEmpty(bgType)) {
                    // 无效的背景类型
                    return 1;
                }

                int type;
                // A bgType supplied by the caller must be exactly "0" or "1"; any other value
                // returns 1.
                if (bgType.equals("0")) {
                    type = 0;
                } else if (bgType.equals("1")) {
                    type = 1;
                } else {
                    // 无效的背景类型
                    return 1;
                }
                // The background is set before the key colour and the segmentation path.
                setSegmentBackground(bgPath, type);
                if (segType.equals("green_background") && !TextUtils.isEmpty(keyColor)) {
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse; such a key color is ignored, and the segmentation path is still set.
                    try {
                        int color = Color.parseColor(keyColor);
                        double r = ((float) Color.red(color)) / 255.0;
                        double g = ((float) Color.green(color)) / 255.0;
                        double b = ((float) Color.blue(color)) / 255.0;
                        // Each channel is scaled to 0..1. For example, "#00FF00" gives [0.000000,
                        // 1.000000, 0.000000], with a decimal point in every locale.
                        String keyColorStr = String.format(Locale.US, "{\"key_color\":[%f, %f, %f]}",  r, g, b);
                        sdk.setParam("event.script.lightsdk.GreenScreenSetKeyColor", keyColorStr);
                    } catch (IllegalArgumentException e) {}
                }
                // The return value is the SDK's result for the segmentation path.
                return sdk.setSegmentationPath(item.path, null, mergeWithCurrentMotion, true);
            }
        }
        // Plain path for non-background segmentation or an empty path; its SDK result is returned.
        return sdk.setEffectPath(item.path, null, mergeWithCurrentMotion);
    }

    @Override
    public void flushPendingEffects() {
        // The base flush runs before this class's queue is drained.
        super.flushPendingEffects();
        if (pendingEffects.isEmpty()) {
            return;
        }
        // A snapshot is taken and only its items are removed, so effects queued meanwhile wait for
        // the next flush.
        List<EffectItem> items = new ArrayList<>(pendingEffects);
        pendingEffects.removeAll(items);
        for (EffectItem item : items) {
            // Items are dispatched in snapshot order, so later requests for the same effect
            // overwrite earlier ones in the SDK.
            dispatchEffect(item);
        }
    }

    /**
     * Returns false only for a null or empty name. Otherwise it returns true, even if the effect
     * later fails when it is applied.
     */
    public boolean setEffect(String name, int strength, String path, Map<String, String> options) {
        if (TextUtils.isEmpty(name)) {
            LightLogUtil.e("XmagicApi-Inner", "setEffect empty effect name");
            return false;
        }
        if (name.equals("light.makeup")) {
            applyMakeup(strength, path, options);
            return true;
        }
        // other effects are applied when the pending queue is flushed
        EffectItem item = new EffectItem(name, strength, path, options);
        pendingEffects.add(item);
        return true;
    }

    /**
     * Returns false when there are no dependencies. Dependencies that are empty or absent from the
     * authorization map are skipped, and one mapped to false or null makes the result false. For
     * example, [a, b] with states {a: true} gives true.
     */
    public boolean isEffectReady(String effect) {
        ArrayList<String> dependentBeauties = getEffectDependencies(effect);
        if (dependentBeauties == null || dependentBeauties.size() == 0) {
            return false;
        }
        for (String item : dependentBeauties) {
            if (TextUtils.isEmpty(item) || !getAuthorizationStates().containsKey(item)) {
                continue;
            }
            if (!Boolean.TRUE.equals(getAuthorizationStates().get(item))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Names are matched exactly. Any name not listed here, including unknown ones, goes to
     * applyBeauty, and the segmentation result is discarded.
     */
    private void dispatchEffect(EffectItem item) {
        if (item.name.equals("motion")) {
            applyMotion(item);
        } else if (item.name.equals("makeup")) {
            applyMakeupItem(item);
        } else if (item.name.equals("segmentation")) {
            applySegmentation(item);
        } else if (item.name.equals("lut")){
            applyLut(item);
        } else {
            applyBeauty(item);
        }
    }
}
