/*
 * Tests XmagicEffectHandler through the EffectEngine it creates, which the test reads via the
 * handler's sdk field. The checks look at the engine's params map, beauty slots, effect,
 * segmentation and background fields, and authorizer states. setEffect queues most effects until
 * flushPendingEffects. The tests check what each effect name writes and how strengths become
 * fractions. They also cover how a licence check, a default locale with a decimal comma and an
 * unparsable key colour affect the flushed queue.
 */
package com.tencent.xmagic.implement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.light.BeautyController;
import org.light.EffectEngine;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XmagicEffectHandlerTest {

    /**
     * JUnit creates a new instance for each test method, so every test starts with a fresh handler
     * and engine.
     */
    private final XmagicEffectHandler handler =
            new XmagicEffectHandler(RuntimeEnvironment.getApplication(), "effect", null);
    private final EffectEngine engine = handler.sdk;

    /**
     * Turns alternating key and value arguments into a map, so an odd count would throw on the
     * last key.
     */
    private static Map<String, String> options(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void effectsWaitForTheFlushExceptLightMakeup() {
        handler.setEffect("light.makeup", 60, "/m/light", options("makeupLutStrength", "40"));
        handler.setEffect("beauty.eyeball", 75, "/b/eyeball", null);
        handler.setEffect("beauty.whiten", 50, null, null);
        handler.setEffect("lut", 80, "/l/lut.png", null);
        handler.setEffect("makeup", 70, "/mk", options("makeupLutStrength", "30", "mergeWithCurrentMotion", "true"));
        // light.makeup writes to the engine at once: its path, and its makeupLutStrength of 40 as
        // 0.4, the option divided by 100.
        assertEquals("/m/light", engine.params.get("light.makeup.path"));
        assertEquals("0.4", engine.params.get("light.makeup.lutStrength"));
        // Only three params exist before the flush, so none of the queued beauty, whiten, lut or
        // makeup calls has reached the engine yet.
        assertEquals(3, engine.params.size());
        assertTrue(engine.beautyController.slots.isEmpty());
        assertNull(engine.effectPath);

        handler.flushPendingEffects();
        // Slot 9 receives the eyeball path. Exposure is true for the non-zero strength 75, unlike
        // the eyebrow at 0 in the next test.
        BeautyController.Slot eyeball = engine.beautyController.slots.get(9);
        assertEquals("/b/eyeball", eyeball.path);
        assertTrue(eyeball.exposure);
        // A strength of 50 becomes "0.5", because the flushed value is the strength divided by
        // 100, written as text.
        assertEquals("0.5", engine.params.get("beauty.whiten"));
        assertEquals("/l/lut.png", engine.params.get("lut.src"));
        assertEquals("/mk", engine.effectPath);
        // mergeWithCurrentMotion is read from the options map as the string "true".
        assertTrue(engine.mergeWithCurrentMotion);
        assertEquals("0.7", engine.params.get("makeup.strength"));
        assertEquals("0.3", engine.params.get("makeup.lutStrength"));

        handler.setEffect("motion", 100, "/mo", null);
        // A null path for light.makeup also applies at once and sets the path to the empty string.
        handler.setEffect("light.makeup", 60, null, null);
        assertEquals("", engine.params.get("light.makeup.path"));
        handler.flushPendingEffects();
        assertEquals("/mo", engine.effectPath);
        assertFalse(engine.mergeWithCurrentMotion);
        // A motion replaces the effect path, turns merging off, and leaves makeup.strength at 1.0
        // instead of the earlier 0.7.
        assertEquals("1.0", engine.params.get("makeup.strength"));
    }

    @Test
    public void beautyRulesForHairColorFaceShapeAndSkinSegmentation() {
        handler.setEffect("beauty.hairColorLut", 0, "/h/lut.png", null);
        handler.setEffect("basicV7.natureFace", 40, null, null);
        handler.setEffect("beauty.lutBlackAlpha1", 20, null, null);
        handler.setEffect("beauty.eyebrow", 0, "/b/brow", null);
        handler.flushPendingEffects();
        // A hair colour LUT at strength 0 is written with an empty path and strength 0.0, so the
        // given path is not applied.
        assertEquals("", engine.params.get("beauty.hairColor.lutPath"));
        assertEquals("0.0", engine.params.get("beauty.hairColor.strength"));
        // natureFace selects the "nature" subtype of the basic face reshape.
        assertEquals("nature", engine.params.get("reshape.basicFaceSubType"));
        // A non-zero lutBlackAlpha1 also switches on skin segmentation.
        assertEquals("true", engine.params.get("ai.segmentation.skin.enable"));
        // Slot 8 takes the eyebrow, and strength 0 gives it exposure false.
        assertFalse(engine.beautyController.slots.get(8).exposure);
    }

    @Test
    public void segmentationBackgroundsAndTheLicence() {
        handler.setEffect("segmentation", 100, "/seg", options("segType", "custom_background", "bgPath", "/bg/a.mp4"));
        handler.flushPendingEffects();
        assertEquals("/seg", engine.segmentationPath);
        assertEquals("/bg/a.mp4", engine.backgroundPath);
        // An mp4 background gives backgroundType 1 and keeps the given path.
        assertEquals(1, engine.backgroundType);

        // an unknown background type clears the old background and sets no path
        handler.setEffect("segmentation", 100, "/seg2", options("segType", "custom_background", "bgPath", "/bg/a.xyz"));
        handler.flushPendingEffects();
        assertNull(engine.backgroundPath);
        // /seg2 is not applied either: the earlier segmentation path stays.
        assertEquals("/seg", engine.segmentationPath);

        // green screen needs the licence feature, which nothing grants
        Map<String, String> green = options("segType", "green_background", "bgPath", "/bg/b.png", "keyColor", "#00FF00");
        handler.setEffect("segmentation", 100, "/green", green);
        handler.flushPendingEffects();
        assertEquals("/seg", engine.segmentationPath);
        // No key colour event is written while the licence check fails.
        assertNull(engine.params.get("event.script.lightsdk.GreenScreenSetKeyColor"));

        // isEffectReady for segmentation depends on this feature state in the engine's authorizer.
        engine.authorizer.getStates().put("sticker_segment_body", true);
        assertTrue(handler.isEffectReady("segmentation"));
        handler.setEffect("segmentation", 100, "/green", green);
        Locale locale = Locale.getDefault();
        // The decimal comma checks that the key colour is written with points whatever the default
        // locale is.
        Locale.setDefault(Locale.GERMANY); // a decimal comma
        try {
            handler.flushPendingEffects();
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals("/green", engine.segmentationPath);
        // A png background gives type 0.
        assertEquals(0, engine.backgroundType);
        // #00FF00 is sent as red, green and blue fractions of 255 with six decimals, inside a JSON
        // event param.
        assertEquals("{\"key_color\":[0.000000, 1.000000, 0.000000]}",
                engine.params.get("event.script.lightsdk.GreenScreenSetKeyColor"));

        // a key color that Color cannot parse is left out, and the effects queued after it still apply
        handler.setEffect("segmentation", 100, "/green2",
                options("segType", "green_background", "bgPath", "/bg/b.png", "keyColor", "0x0000FF"));
        handler.setEffect("lut", 80, "/l/lut.png", null);
        handler.flushPendingEffects();
        // Although the key colour is bad, /green2 still applies, and the lut queued after it
        // applies too.
        assertEquals("/green2", engine.segmentationPath);
        assertEquals("/l/lut.png", engine.params.get("lut.src"));

        engine.authorizer.getStates().put("sticker_segment_body", false);
        assertFalse(handler.isEffectReady("segmentation"));
        // With the feature withdrawn, the test also expects lut to report not ready.
        assertFalse(handler.isEffectReady("lut"));
    }
}
