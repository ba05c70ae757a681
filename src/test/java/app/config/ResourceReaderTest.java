/*
 * Tests the ResourceReader that OptionsBuilder.build returns. It answers a key from explicit
 * builder values first, then from the JSON input stream, then from a function in ServiceRegistry,
 * and otherwise gives the caller's default. It also reads the package's manifest meta-data and
 * resource ids. A last test checks Region's codes and equality.
 */
package app.config;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** OptionsBuilder.build gives a reader over values, JSON stream, registry, meta-data, resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourceReaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static ByteArrayInputStream stream(String text) {
        return new ByteArrayInputStream(text.getBytes(UTF_8));
    }

    @Test
    public void readerAnswersValuesThenStreamThenRegistryElseDefaults() {
        // The registry entry is computed on demand from the reader itself, so it can combine the
        // region set on the builder with the app id read from the stream.
        ServiceRegistry.register("/service/url", reader -> "https://" + reader.getRegion().getCode()
                + ".example/" + reader.getString(OptionsBuilder.KEY_APP_ID, ""));
        ResourceReader reader = new OptionsBuilder().setApiKey("value-key").setRegion(Region.DE)
                .setInputStream(stream("{\"configuration_version\":\"1.0\",\"client\":{\"api_key\":\"s\","
                        + "\"app_id\":\"app-7\",\"retries\":3},\"service\":{\"enabled\":true,\"port\":\"x\"}}"))
                .build(context);

        // The stream also holds an api_key, but the value set on the builder wins.
        assertEquals("value-key", reader.getString(OptionsBuilder.KEY_API_KEY, null));
        // A path without the leading slash still resolves to the same JSON key.
        assertEquals("app-7", reader.getString("client/app_id", null));
        assertEquals(3, reader.getInt("/client/retries", 0));
        assertTrue(reader.getBoolean("/service/enabled", false));
        assertEquals("1.0", reader.getConfigVersion());
        assertEquals("https://DE.example/app-7", reader.getString("/service/url", null));
        assertTrue(reader.hasKey("/service/url"));
        assertEquals(Region.DE, reader.getRegion());

        assertFalse(reader.hasKey(OptionsBuilder.KEY_CP_ID));
        assertEquals("none", reader.getString(OptionsBuilder.KEY_CP_ID, "none"));
        // port holds the text x, which does not parse as an int, so the default 7 comes back.
        assertEquals(7, reader.getInt("/service/port", 7));
        assertTrue(reader.getBoolean("/service/missing", true));

        // Input that isn't JSON does not make build throw; the reader simply has no stream values
        // to give.
        ResourceReader broken = new OptionsBuilder().setInputStream(stream("not json")).build(context);
        assertEquals("d", broken.getString("/client/api_key", "d"));
        assertEquals("", broken.getConfigVersion());
        assertEquals(Region.UNKNOWN, broken.getRegion());
    }

    @Test
    public void readerAnswersMetaDataAndResourceIdsOfThePackage() {
        Bundle metaData = new Bundle();
        metaData.putString("channel", "store");
        metaData.putInt("build", 12);
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
        ResourceReader reader = new OptionsBuilder().buildWithName(context, "meta");

        assertEquals("com.example.app", reader.getPackageName());
        assertEquals("store", reader.readMetaString("channel"));
        // Integer meta-data comes back as its string form, so 12 reads as "12".
        assertEquals("12", reader.readMetaString("build"));
        assertNull(reader.readMetaString("missing"));
        // Here a bare name resolves to the string resource and layout/main to the layout; a name
        // that matches nothing gives 0.
        assertEquals(com.example.app.R.string.main_title, reader.getResourceId("main_title"));
        assertEquals(com.example.app.R.layout.main, reader.getResourceId("layout/main"));
        assertEquals(0, reader.getResourceId("missing"));
    }

    @Test
    public void regionCodesAndEquality() {
        String[] codes = new String[5];
        Region[] regions = {Region.UNKNOWN, Region.CN, Region.DE, Region.RU, Region.SG};
        for (int i = 0; i < regions.length; i++) {
            codes[i] = regions[i].getCode();
        }
        assertEquals(Arrays.asList("UNKNOWN", "CN", "DE", "RU", "SG"), Arrays.asList(codes));
        // Equality and hashing follow the region's number, so new Region(1) equals CN.
        assertEquals(Region.CN, new Region(1));
        assertEquals(Region.CN.hashCode(), new Region(1).hashCode());
        // An unlisted number such as 9 reports the UNKNOWN code but stays unequal to
        // Region.UNKNOWN, because equality compares numbers, not codes.
        assertEquals("UNKNOWN", new Region(9).getCode());
        assertNotEquals(Region.UNKNOWN, new Region(9));
    }
}
