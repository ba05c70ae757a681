/*
 * Answers configuration lookups from three sources, and answers package, resource and manifest
 * queries from the Android context. The constructor reads the JSON stream once and flattens nested
 * objects into slash paths; e.g. {"client":{"api_key":"k"}} becomes "/client/api_key" mapped to
 * "k". getString does the lookup, and the boolean, int and version getters parse its result, so
 * all of them share one precedence.
 */
package app.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.config.Region;
import app.config.ResourceReader;
import app.config.ServiceRegistry;
import app.services.ServiceComponent;

/**
 * The ResourceReader that OptionsBuilder builds. A path key such as "/client/api_key" is answered
 * from the builder's values first, then from the JSON config stream (read once, here), then from
 * the factory that ServiceRegistry holds under that key; else the caller's default.
 */
public final class OptionsResourceReader implements ResourceReader
{
    private static final String TAG = "OptionsResourceReader";
    private static final String KEY_CONFIG_VERSION = "/configuration_version";

    private final Context context;
    private final String name;
    private final Region region;
    private final Map<String, String> values;
    /**
     * Filled only by readStream during construction and not changed afterwards.
     */
    private final Map<String, String> streamValues = new HashMap<>();
    private final List<ServiceComponent> serviceComponents;
    private final String identifier;

    public OptionsResourceReader(final Context context, final String name, final Region region,
            final InputStream inputStream, final Map<String, String> values,
            final List<ServiceComponent> serviceComponents, final String identifier)
    {
        this.context = context;
        this.name = name;
        this.region = region;
        this.values = values;
        this.serviceComponents = serviceComponents;
        this.identifier = identifier;
        // With a null stream, streamValues stays empty and lookups go from values straight to
        // factories.
        if (inputStream != null)
        {
            readStream(inputStream);
        }
    }

    private void readStream(final InputStream inputStream)
    {
        try
        {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[4096];
            int count;
            // Reads 4 KB chunks to end of stream, so the whole config sits in memory before
            // parsing.
            while ((count = inputStream.read(buffer)) != -1)
            {
                out.write(buffer, 0, count);
            }
            // Decoded as UTF-8; the top level must be a JSON object, else JSONException is logged
            // and no stream values are kept.
            flatten("", new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)));
        }
        catch (IOException | JSONException e)
        {
            Log.e(TAG, "config stream not read: " + e.getMessage());
        }
        finally
        {
            try
            {
                // Closed here on every path, so the reader owns the stream once it is passed in.
                inputStream.close();
            }
            catch (IOException ignored)
            {
            }
        }
    }

    private void flatten(final String prefix, final JSONObject object)
    {
        final Iterator<String> keys = object.keys();
        while (keys.hasNext())
        {
            final String key = keys.next();
            final Object value = object.opt(key);
            if (value instanceof JSONObject)
            {
                // Nested objects extend the prefix; arrays and other scalars are stored in string
                // form, e.g. [1,2] as "[1,2]".
                flatten(prefix + "/" + key, (JSONObject) value);
            }
            else if (value != null && value != JSONObject.NULL)
            {
                // JSON null is skipped, so such a key falls through to the factories.
                streamValues.put(prefix + "/" + key, String.valueOf(value));
            }
        }
    }

    private static String path(final String key)
    {
        // E.g. "client/api_key" becomes "/client/api_key"; a key already starting with "/" is
        // kept.
        return key.startsWith("/") ? key : "/" + key;
    }

    /**
     * Name of the instance this configuration is for: the identifier given to buildWithName, else
     * the builder's name.
     */
    public String getName()
    {
        return identifier != null ? identifier : name;
    }

    public List<ServiceComponent> getServiceComponents()
    {
        return serviceComponents;
    }

    @Override
    public boolean hasKey(final String key)
    {
        // An empty string counts as present; the result is false only when every source gives
        // null.
        return getString(key, null) != null;
    }

    @Override
    public String getString(final String key, final String defaultValue)
    {
        if (key == null)
        {
            return defaultValue;
        }
        // values is tried with the key as given, then with a leading slash, so "a" finds an entry
        // stored as "a" or "/a".
        final String value = values.get(key) != null ? values.get(key) : values.get(path(key));
        if (value != null)
        {
            return value;
        }
        // Stream entries are found only by slash path, since flatten gives every key a leading
        // slash.
        if (streamValues.containsKey(path(key)))
        {
            return streamValues.get(path(key));
        }
        // Factories are looked up by the raw key, not its slash form, and receive this reader so
        // they can read other keys; a null result falls back to defaultValue.
        final ServiceRegistry.Factory factory = ServiceRegistry.getFactories().get(key);
        final String computed = factory != null ? factory.create(this) : null;
        return computed != null ? computed : defaultValue;
    }

    @Override
    public boolean getBoolean(final String key, final boolean defaultValue)
    {
        final String value = getString(key, null);
        // parseBoolean is true only for "true" in any letter case; any other present value, e.g.
        // "yes", gives false, not defaultValue.
        return value != null ? Boolean.parseBoolean(value.trim()) : defaultValue;
    }

    @Override
    public String getConfigVersion()
    {
        return getString(KEY_CONFIG_VERSION, "");
    }

    @Override
    public int getInt(final String key, final int defaultValue)
    {
        final String value = getString(key, null);
        try
        {
            // Trims first so " 42 " gives 42; non-numeric or out-of-range text such as "4e2" or
            // "99999999999" gives defaultValue.
            return value != null ? Integer.parseInt(value.trim()) : defaultValue;
        }
        catch (NumberFormatException e)
        {
            return defaultValue;
        }
    }

    @Override
    public Context getContext()
    {
        return context;
    }

    @Override
    public String getPackageName()
    {
        return context.getPackageName();
    }

    @Override
    public Region getRegion()
    {
        return region;
    }

    /**
     * A string resource id by its name, or "type/name" for another type; 0 when there is none.
     */
    @Override
    public int getResourceId(final String name)
    {
        return context.getResources().getIdentifier(name, "string", getPackageName());
    }

    /**
     * A meta-data value of the application's manifest entry, or null when it has none.
     */
    @Override
    public String readMetaString(final String key)
    {
        try
        {
            // Without GET_META_DATA the returned metaData would be null.
            final Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Any meta-data type comes back in string form, e.g. an integer 5 as "5".
            final Object value = metaData != null ? metaData.get(key) : null;
            return value != null ? String.valueOf(value) : null;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            Log.e(TAG, "no application info: " + e.getMessage());
            return null;
        }
    }
}
