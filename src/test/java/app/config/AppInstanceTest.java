/*
 * Exercises the AppInstance registry: default and named instances created by the initialize calls,
 * lookup by name, and services built from the providers given to OptionsBuilder. Instances live
 * for the whole run, so each test uses its own names and cannot see another test's instances,
 * whatever order they run in.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import auth.AuthProvider;
import auth.TokenInfo;
import auth.TokenSource;
import tasks.Task;
import tasks.Tasks;

/** Initialize, lookup by name, providers as services. Instances are kept for the whole run. */
@RunWith(RobolectricTestRunner.class)
public class AppInstanceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds an already-completed task whose token carries only the given value, so assertions can
     * read getResult without waiting.
     */
    private static Task<TokenInfo> token(final String value) {
        return Tasks.forResult(new TokenInfo() {
            @Override public String getValue() { return value; }
            @Override public long getIssuedAt() { return 0; }
            @Override public long getExpiresAt() { return 0; }
            @Override public long getRefreshAt() { return 0; }
        });
    }

    @Test
    public void initializeKeepsTheDefaultAndNamedInstancesOnce() {
        AppInstance.initialize(context);
        AppInstance first = AppInstance.getDefaultInstance();
        assertEquals("com.example.app", first.getContext().getPackageName());
        AppInstance.initialize(context);
        assertSame(first, AppInstance.getDefaultInstance());

        AppInstance.initializeWithOptions(context, new OptionsBuilder().setName("shop").setApiKey("k1"));
        // Registering the same name twice keeps the first options, which is why the stored API key
        // stays k1 and not k2.
        AppInstance.initializeWithOptions(context, new OptionsBuilder().setName("shop").setApiKey("k2"));
        AppInstance shop = AppInstance.getInstanceByName("shop");
        assertEquals("shop", shop.getInstanceName());
        assertEquals("k1", shop.getConfig().getString(OptionsBuilder.KEY_API_KEY, null));
        // With no credential provider given, no AuthProvider service exists, and getService
        // answers null instead of throwing.
        assertNull(shop.getService(AuthProvider.class));
        assertNull(AppInstance.getInstanceByName("none"));

        // createInstance builds an instance without registering its name, so a lookup by that name
        // still finds nothing.
        AppInstance loose = AppInstance.createInstance(new OptionsBuilder().setName("loose").build(context));
        assertEquals("loose", loose.getInstanceName());
        assertNull(AppInstance.getInstanceByName("loose"));
    }

    @Test
    public void getServiceAnswersThroughTheCallersProviders() {
        final List<Boolean> forced = new ArrayList<>();
        CredentialProvider credentials = new CredentialProvider() {
            @Override public String getCredential() { return "user-1"; }
            @Override public Task<TokenInfo> fetchToken(boolean forceRefresh) {
                forced.add(forceRefresh);
                return token("c-" + forceRefresh);
            }
        };
        AppInstance.initializeWithOptions(context, new OptionsBuilder().setName("auth")
                .addCredentialProvider(null).addCredentialProvider(credentials)
                .addTokenProvider(force -> token("t-" + force)));
        AppInstance auth = AppInstance.getInstanceByName("auth");

        AuthProvider provider = auth.getService(AuthProvider.class);
        assertEquals("user-1", provider.getId());
        assertEquals("c-true", provider.fetchToken(true).getResult().getValue());
        // refreshToken reaches the credential provider as fetchToken(false), which the forced list
        // records after the explicit true.
        assertEquals("c-false", provider.refreshToken().getResult().getValue());
        assertEquals(Arrays.asList(true, false), forced);

        TokenSource source = auth.getService(TokenSource.class);
        // TokenSource is served by the token provider lambda, apart from the credential provider,
        // so its tokens carry the t- prefix.
        assertEquals("t-true", source.fetchToken(true).getResult().getValue());
        assertEquals("t-false", source.refreshToken().getResult().getValue());
    }
}
