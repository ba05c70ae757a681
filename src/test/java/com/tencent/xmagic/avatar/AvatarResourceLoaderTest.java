/*
 * Tests AvatarResourceLoader against a tree of JSON configs that avatarRoot writes under a JUnit
 * temporary folder. Each test writes its files with write and replace, calls one static loader
 * method, and checks the result. The checks cover the category map's key order and the fields the
 * loader overrides, the malformed folders that drop a category, feature lists and animation clips,
 * and which items filterExistingAvatarData keeps according to the files their configs name.
 */
package com.tencent.xmagic.avatar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AvatarResourceLoaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Missing parent folders are created first, so a caller can name any nested path under the
     * temporary root. The text is written as UTF-8 and replaces any existing file.
     */
    static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Builds a replace-action config with one mesh key and one sub-mesh that holds a single
     * material key. Its category "x" and type 1 differ from what the loader reports for a
     * sub-folder item, and the first test relies on that difference.
     */
    static String replace(String id, String mesh, String material) {
        return "{\"id\":\"" + id + "\",\"category\":\"x\",\"type\":1,\"entityName\":\"hair\",\"action\":\"replace\","
                + "\"value\":{\"meshResourceKey\":\"" + mesh + "\",\"subMeshConfigs\":[{\"materialResourceKeys\":[\""
                + material + "\"]}]}}";
    }

    /** hair_color (sub-folder) first on disk, face (one JSON file), hair (sub-folders), feature lists, animations. */
    static File avatarRoot(File root) throws IOException {
        // Category configs sit under custom_configs/resources, while feature lists and animations
        // sit beside that folder under custom_configs.
        File res = new File(root, "custom_configs/resources");
        write(new File(res, "hair_color/c1/config.json"),
                "{\"id\":\"c1\",\"entityName\":\"hair\",\"action\":\"changeTexture\",\"value\":{\"value\":\"tex/red.png\"}}");
        write(new File(res, "hair/h1/config.json"), replace("h1", "mesh/h1.mesh", "mat/h1.mat"));
        write(new File(res, "face/face.json"), "{\"version\":0,\"data\":[{\"id\":\"f1\",\"type\":1,\"entityName\":\"face\","
                + "\"action\":\"changeTexture\",\"value\":{\"switchValue\":false}}]}");
        write(new File(root, "custom_configs/male_feature.json"),
                "[{\"category\":\"eyes\",\"items\":[{},{}]},{\"category\":\"nose\",\"items\":[{}]}]");
        write(new File(root, "custom_configs/animations/wave/config.json"),
                "{\"AnimationController\":{\"clips\":[{\"name\":\"wave\",\"duration\":1500},{\"name\":\"b\",\"duration\":1}]}}");
        return root;
    }

    @Test
    public void loadsBothCategoryLayoutsWithHairColorLast() throws IOException {
        File root = avatarRoot(tmp.getRoot());
        // Here the path ends in a separator and in the second test it does not, so both forms must
        // resolve to the same folders.
        Map<String, List<AvatarData>> map = AvatarResourceLoader.loadAvatarDataMap(root.getPath() + File.separator);

        // Three categories are written (hair_color, hair, face), and the test expects hair_color
        // as the third key, that is last, although it is written first.
        assertEquals("hair_color", new ArrayList<>(map.keySet()).get(2));
        AvatarData h1 = map.get("hair").get(0);
        // a sub-folder item is a selector of its folder's category, whatever config.json says
        assertEquals("h1", h1.id);
        assertEquals("hair", h1.category);
        // config.json says type 1 and category "x", but the folder name and the selector type win.
        assertEquals(AvatarData.TYPE_SELECTOR, h1.type);
        assertEquals("mesh/h1.mesh", h1.value.get("meshResourceKey").getAsString());
        AvatarData f1 = map.get("face").get(0);
        // face.json names no category, so the test expects the category to come from the path and
        // its items to be sliders.
        assertEquals("face", f1.category);
        assertEquals(AvatarData.TYPE_SLIDER, f1.type);
    }

    @Test
    public void aPlainFileOrAMissingConfigDropsTheCategory() throws IOException {
        File root = avatarRoot(tmp.getRoot());
        // A plain file beside hair's item folders makes the whole hair category drop out.
        File stray = new File(root, "custom_configs/resources/hair/readme.txt");
        write(stray, "x");
        // An item folder without a config.json drops hair_color in the same way, which leaves only
        // face.
        new File(root, "custom_configs/resources/hair_color/c2").mkdirs();

        Map<String, List<AvatarData>> map = AvatarResourceLoader.loadAvatarDataMap(root.getPath());
        assertEquals("[face]", map.keySet().toString());
        // The test expects the loader to delete the stray file, not only to skip it.
        assertFalse(stray.exists());
        // A root with no custom_configs tree gives null, not an empty map.
        assertNull(AvatarResourceLoader.loadAvatarDataMap(new File(root, "none").getPath()));
    }

    @Test
    public void loadsFeatureListsAndAnimations() throws IOException {
        File root = avatarRoot(tmp.getRoot());
        Map<String, List<AvatarFeature>> male = AvatarResourceLoader.loadFeatureMap(root.getPath(), true);
        // eyes lists two empty objects, and each one counts as a feature even though it has no
        // fields.
        assertEquals(2, male.get("eyes").size());
        // Only the male list exists in this tree, so asking for the other list gives null.
        assertNull(AvatarResourceLoader.loadFeatureMap(root.getPath(), false));

        // A config whose clip list is empty contributes no animation, so only wave is counted.
        write(new File(root, "custom_configs/animations/empty/config.json"), "{\"AnimationController\":{\"clips\":[]}}");
        List<AvatarAnimation> animations = AvatarResourceLoader.loadAvatarAnimations(root.getPath());
        assertEquals(1, animations.size());
        // Only a controller's first clip is used, here wave with duration 1500, and clip b is
        // ignored.
        assertEquals("wave", animations.get(0).name);
        assertEquals(1500L, animations.get(0).duration);
        // animPath is the folder that holds config.json, not the file itself.
        assertEquals(new File(root, "custom_configs/animations/wave").getPath(), animations.get(0).animPath);
    }

    @Test
    public void filterKeepsOnlyItemsWhoseFilesExist() throws IOException {
        // The files are created relative to the same root that is passed to the filter, so
        // relative keys such as mesh/h1.mesh resolve against it.
        File root = tmp.getRoot();
        write(new File(root, "tex/red.png"), "x");
        write(new File(root, "mesh/h1.mesh"), "x");
        write(new File(root, "mat/h1.mat"), "x");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Expected outcome for each entry: an item keeps its place when both mesh and material
        // exist and drops out when either is missing. An existing absolute texture path keeps the
        // item and a missing relative texture drops it. switchValue false keeps the item even
        // though its texture is missing, and an item without entityName is dropped.
        String[] configs = {
                replace("meshAndMaterial", "mesh/h1.mesh", "mat/h1.mat"),
                replace("noMaterial", "mesh/h1.mesh", "mat/gone.mat"),
                replace("noMesh", "mesh/gone.mesh", "mat/h1.mat"),
                "{\"id\":\"texture\",\"entityName\":\"e\",\"action\":\"changeTexture\",\"value\":{\"value\":\""
                        + new File(root, "tex/red.png").getPath() + "\"}}",
                "{\"id\":\"noTexture\",\"entityName\":\"e\",\"action\":\"changeTexture\",\"value\":{\"value\":\"tex/no.png\"}}",
                "{\"id\":\"switchedOff\",\"entityName\":\"e\",\"action\":\"changeTexture\","
                        + "\"value\":{\"switchValue\":false,\"value\":\"tex/no.png\"}}",
                "{\"id\":\"noEntity\",\"action\":\"changeTexture\"}",
        };
        List<AvatarData> items = new ArrayList<>();
        for (String config : configs) {
            items.add(gson.fromJson(config, AvatarData.class));
        }
        // The filter must skip a null entry without failing.
        items.add(null);

        List<String> kept = new ArrayList<>();
        for (AvatarData data : AvatarResourceLoader.filterExistingAvatarData(items, root.getPath())) {
            kept.add(data.id);
        }
        // The kept items stay in their input order.
        assertArrayEquals(new String[]{"meshAndMaterial", "texture", "switchedOff"}, kept.toArray());
    }
}
