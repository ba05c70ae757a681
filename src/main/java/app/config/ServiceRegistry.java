/*
 * Keeps a static, process-wide map from names to factories that build a string from a
 * ResourceReader. Registering an existing name replaces its factory.
 */
package app.config;

import java.util.HashMap;
import java.util.Map;

public final class ServiceRegistry
{
    public static final Map<String, Factory> factories = new HashMap<>();

    public interface Factory
    {
        String create(final ResourceReader reader);
    }

    /**
     * Returns the live map, not a copy.
     */
    public static Map<String, Factory> getFactories()
    {
        return factories;
    }

    public static void register(final String name, final Factory factory)
    {
        factories.put(name, factory);
    }
}
