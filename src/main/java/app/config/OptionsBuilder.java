/*
 * Collects options for AppInstance.initializeWithOptions: string settings under path-like keys, a
 * region, a name, an optional input stream and a list of service components. The credential and
 * token methods wrap the caller's interfaces as AuthProvider and TokenSource components. build and
 * buildWithName hand the builder's current state to an OptionsResourceReader; only the second also
 * passes an identifier. Every setter returns this, so calls can be chained.
 */
package app.config;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.internal.OptionsResourceReader;

import auth.AuthListener;
import auth.AuthProvider;
import auth.TokenInfo;
import auth.TokenSource;

import tasks.Task;

import app.services.ServiceComponent;

public final class OptionsBuilder
{
    public static final String KEY_API_KEY = "/client/api_key";
    public static final String KEY_PRODUCT_ID = "/client/product_id";
    public static final String KEY_APP_ID = "/client/app_id";
    public static final String KEY_CP_ID = "/client/cp_id";
    public static final String KEY_CLIENT_ID = "/client/client_id";
    public static final String KEY_CLIENT_SECRET = "/client/client_secret";

    /**
     * Setters write straight into this map, so a second call with the same key replaces the first:
     * setApiKey("a") then setApiKey("b") keeps only "b".
     */
    public final Map<String, String> values;
    /**
     * Filled only by addCredentialProvider and addTokenProvider. Each non-null call appends one
     * more component, and equal providers added twice are not merged.
     */
    public final List<ServiceComponent> serviceComponents;

    /**
     * Defaults to Region.UNKNOWN, so build sees a null region only if setRegion(null) was called.
     */
    public Region region = Region.UNKNOWN;
    /**
     * inputStream and name stay null until their setters run; build passes them on unchanged.
     */
    public InputStream inputStream;
    public String name;

    public OptionsBuilder()
    {
        this.values = new HashMap<>();
        this.serviceComponents = new ArrayList<>();
    }

    public OptionsBuilder setClientId(final String clientId)
    {
        values.put(KEY_CLIENT_ID, clientId);
        return this;
    }

    /**
     * Passes null as the identifier; buildWithName makes the same call with a caller-given
     * identifier instead.
     */
    public ResourceReader build(final Context context)
    {
        return new OptionsResourceReader(context, name, region, inputStream, values, serviceComponents, null);
    }

    public ResourceReader buildWithName(final Context context, final String identifier)
    {
        return new OptionsResourceReader(context, name, region, inputStream, values, serviceComponents, identifier);
    }

    /**
     * Returns a copy, so edits to the result do not reach the builder, although the public values
     * field can still be changed directly.
     */
    public Map<String, String> getValues()
    {
        return new HashMap<>(this.values);
    }

    public InputStream getInputStream()
    {
        return inputStream;
    }

    public OptionsBuilder setApiKey(final String apiKey)
    {
        values.put(KEY_API_KEY, apiKey);
        return this;
    }

    public Region getRegion()
    {
        return region;
    }

    public OptionsBuilder setAppId(final String appId)
    {
        values.put(KEY_APP_ID, appId);
        return this;
    }

    public OptionsBuilder setCpId(final String cpId)
    {
        values.put(KEY_CP_ID, cpId);
        return this;
    }

    public OptionsBuilder setClientSecret(final String clientSecret)
    {
        values.put(KEY_CLIENT_SECRET, clientSecret);
        return this;
    }

    /**
     * A null provider is ignored and nothing is added.
     */
    public OptionsBuilder addCredentialProvider(final CredentialProvider credentialProvider) {
        if (credentialProvider != null) {

            // getId returns the provider's credential, and refreshToken is a fetch with
            // forceRefresh false. Both listener methods do nothing, so an AuthListener added here
            // never receives calls.
            serviceComponents.add(
                    ServiceComponent.builder(AuthProvider.class, new AuthProvider() {
                        @Override
                        public String getId() {
                            return credentialProvider.getCredential();
                        }

                        @Override
                        public  Task<TokenInfo> fetchToken(boolean forceRefresh) {
                            return credentialProvider.fetchToken(forceRefresh);
                        }

                        @Override
                        public Task<TokenInfo> refreshToken() {
                            return credentialProvider.fetchToken(false);
                        }

                        @Override
                        public void addListener(AuthListener listener) {}

                        @Override
                        public void removeListener(AuthListener listener) {}
                    }).build()
            );
        }
        return this;
    }

    /**
     * Same pattern as addCredentialProvider: a null refresher adds nothing, and refreshToken is
     * fetchToken(false). The TokenSource has no id or listener methods.
     */
    public OptionsBuilder addTokenProvider(final TokenRefresher tokenRefresher)
    {
        if (tokenRefresher != null)
        {

            serviceComponents.add(
                ServiceComponent.builder(TokenSource.class, new TokenSource()
                {
                    @Override
                    public Task<TokenInfo> fetchToken(final boolean forceRefresh)
                    {
                        return tokenRefresher.fetchToken(forceRefresh);
                    }

                    @Override
                    public Task<TokenInfo> refreshToken()
                    {
                        return tokenRefresher.fetchToken(false);
                    }
                }).build()
            );
        }
        return this;
    }

    public OptionsBuilder setInputStream(final InputStream inputStream)
    {
        this.inputStream = inputStream;
        return this;
    }

    /**
     * Accepts any key, so put(KEY_API_KEY, v) has the same effect as setApiKey(v).
     */
    public OptionsBuilder put(final String key, final String value)
    {
        values.put(key, value);
        return this;
    }

    public OptionsBuilder setName(final String name)
    {
        this.name = name;
        return this;
    }

    public OptionsBuilder setProductId(final String productId)
    {
        values.put(KEY_PRODUCT_ID, productId);
        return this;
    }

    public OptionsBuilder setRegion(final Region region)
    {
        this.region = region;
        return this;
    }
}
