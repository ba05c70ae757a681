/*
 * Covers AvatarConfigHelper on a resource tree that AvatarResourceLoaderTest.avatarRoot builds in
 * a temporary folder. It tests the selection's JSON form, mapping that selection back onto loaded
 * items, and importing item and animation zips into the tree. Zips are written on the fly by zip,
 * and folder contents are compared as sorted name arrays. Each failed import is checked both by
 * its result code and by the target folder staying as it was.
 */
package com.tencent.xmagic.avatar;

import static com.tencent.xmagic.avatar.AvatarResourceLoaderTest.avatarRoot;
import static com.tencent.xmagic.avatar.AvatarResourceLoaderTest.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AvatarConfigHelperTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * entries alternates entry name and UTF-8 content, so an odd count throws on the missing
     * content.
     */
    private File zip(String name, String... entries) throws IOException {
        File file = new File(tmp.getRoot(), name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry(entries[i]));
                out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    private static String[] sorted(File folder) {
        // list gives no order, hence the sort; a missing folder yields null and this line throws.
        String[] names = folder.list();
        Arrays.sort(names);
        return names;
    }

    @Test
    public void selectionRoundTripsAsJsonAndMarksTheLoadedItems() throws IOException {
        File root = avatarRoot(tmp.newFolder("avatar"));
        Map<String, List<AvatarData>> map = AvatarResourceLoader.loadAvatarDataMap(root.getPath());
        AvatarData slider = map.get("face").get(0);
        AvatarData noValue = new AvatarData();
        noValue.category = "hair";
        noValue.id = "h1";

        // The null element is left out. An item without entityName or action writes them as null
        // and has no value key.
        String json = AvatarConfigHelper.toJsonString(Arrays.asList(slider, null, noValue));
        assertEquals("{\"version\":0,\"data\":[{\"category\":\"face\",\"id\":\"f1\",\"entityName\":\"face\","
                + "\"action\":\"changeTexture\",\"value\":{\"switchValue\":false}},"
                + "{\"category\":\"hair\",\"id\":\"h1\",\"entityName\":null,\"action\":null}]}", json);
        List<AvatarData> selected = AvatarConfigHelper.fromJsonString(json);
        // Parsing and writing again gives the identical string.
        assertEquals(json, AvatarConfigHelper.toJsonString(selected));
        // Truncated JSON yields null rather than an exception.
        assertNull(AvatarConfigHelper.fromJsonString("{\"version\":0,\"data\":[{\"id\":"));

        AvatarData other = new AvatarData();
        other.id = "h9";
        map.get("hair").add(other);
        // The selection flags are set opposite to the expected result, so markSelectedAvatars must
        // both set h1 and clear h9, which is absent from the selection.
        map.get("hair").get(0).selected = false;
        other.selected = true;
        // Cleared so that the assertSame below can only pass if the value is taken from the
        // selection.
        slider.value = null;
        AvatarConfigHelper.markSelectedAvatars(map, selected);
        assertTrue(map.get("hair").get(0).selected);
        assertFalse(other.selected);
        // a slider takes the selected value object itself
        assertSame(selected.get(0).value, slider.value);
    }

    @Test
    public void importsAnItemZipIntoTheCategory() throws IOException {
        File root = avatarRoot(tmp.newFolder("avatar"));
        File hair = new File(root, "custom_configs/resources/hair");
        // The upper-case extension is accepted, and the __MACOSX entry must not be extracted.
        File good = zip("new.ZIP", "h3/config.json", AvatarResourceLoaderTest.replace("h3", "m", "t"),
                "h3/mesh.bin", "x", "__MACOSX/h3/._mesh.bin", "x");

        Pair<Integer, List<AvatarData>> result = AvatarConfigHelper.importAvatarZip(root.getPath(), "hair", good.getPath());
        // 0 means success, and the returned list holds the imported items.
        assertEquals(0, (int) result.first);
        assertEquals("h3", result.second.get(0).id);
        assertArrayEquals(new String[]{"h1", "h3"}, sorted(hair));
        assertArrayEquals(new String[]{"config.json", "mesh.bin"}, sorted(new File(hair, "h3")));
    }

    @Test
    public void aRejectedItemZipLeavesTheCategoryAsItWas() throws IOException {
        File root = avatarRoot(tmp.newFolder("avatar"));
        File hair = new File(root, "custom_configs/resources/hair");
        File bad = new File(tmp.getRoot(), "bad.zip");
        write(bad, "not a zip");
        File noId = zip("noid.zip", "h4/config.json", "{\"entityName\":\"hair\"}");
        File good = zip("good.zip", "h3/config.json", "{\"id\":\"h3\"}");

        // The codes are 1003 for a file that is not a zip, 1005 for a config without an id and
        // 1001 for a root that does not exist. None of these imports may add a folder.
        assertEquals(1003, (int) AvatarConfigHelper.importAvatarZip(root.getPath(), "hair", bad.getPath()).first);
        assertEquals(1005, (int) AvatarConfigHelper.importAvatarZip(root.getPath(), "hair", noId.getPath()).first);
        assertEquals(1001, (int) AvatarConfigHelper.importAvatarZip(root.getPath() + "/none", "hair", good.getPath()).first);
        assertArrayEquals(new String[]{"h1"}, sorted(hair));
    }

    @Test
    public void importsAnAnimationZipAndDropsUnreadableFolders() throws IOException {
        File root = avatarRoot(tmp.newFolder("avatar"));
        File animations = new File(root, "custom_configs/animations");
        // broken's config has no clips, so that folder is dropped while jump is imported.
        File good = zip("anim.zip",
                "jump/config.json", "{\"AnimationController\":{\"clips\":[{\"name\":\"jump\",\"duration\":900}]}}",
                "broken/config.json", "{\"AnimationController\":{}}");

        Pair<Integer, List<AvatarAnimation>> result = AvatarConfigHelper.importAnimationZip(root.getPath(), good.getPath());
        assertEquals(0, (int) result.first);
        assertEquals(1, result.second.size());
        assertEquals("jump", result.second.get(0).name);
        // animPath is the folder the animation was unpacked to, under custom_configs/animations.
        assertEquals(new File(animations, "jump").getPath(), result.second.get(0).animPath);
        // wave is already in the tree, so after the import the folder holds both.
        assertArrayEquals(new String[]{"jump", "wave"}, sorted(animations));

        File bad = new File(tmp.getRoot(), "bad.zip");
        write(bad, "not a zip");
        // A failed animation import also leaves the folder unchanged.
        assertEquals(1003, (int) AvatarConfigHelper.importAnimationZip(root.getPath(), bad.getPath()).first);
        assertArrayEquals(new String[]{"jump", "wave"}, sorted(animations));
    }
}
