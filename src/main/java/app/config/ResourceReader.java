/*
 * Reads configuration values by key, with defaults supplied by the caller. It also exposes the
 * owning context, package name, region, resource ids by name, and meta strings.
 */
package app.config;

import android.content.Context;

public interface ResourceReader
{
    boolean hasKey(final String key);

    String getString(final String key, final String defaultValue);

    boolean getBoolean(final String key, final boolean defaultValue);

    String getConfigVersion();

    int getInt(final String key, final int defaultValue);

    Context getContext();

    String getPackageName();

    Region getRegion();

    int getResourceId(final String name);

    String readMetaString(final String key);
}
