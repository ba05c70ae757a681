/*
 * Stores AppInstance objects in a static name-keyed map and also serves as the instance type.
 * initialize builds a ResourceReader from the options against the application context and stores
 * the instance. getInstance and getDefaultInstance read the map and give null before the matching
 * initialize. fromConfig wraps a reader without storing it. An instance answers getService and
 * getContext from its reader.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import app.config.AppInstance;
import app.config.OptionsBuilder;
import app.config.ResourceReader;
import app.internal.OptionsResourceReader;
import app.services.ServiceComponent;

/**
 * Keeps the initialized instances by name; an instance without a name is the default one. The
 * first initialize of a name wins, later ones for the same name are ignored.
 */
public final class AppInstanceImpl extends AppInstance
{
    private static final String TAG = "AppInstanceImpl";
    private static final String DEFAULT_NAME = "DEFAULT_INSTANCE";
    private static final Map<String, AppInstance> INSTANCES = new HashMap<>();

    private final String name;
    private final ResourceReader config;

    private AppInstanceImpl(final String name, final ResourceReader config)
    {
        this.name = name;
        this.config = config;
    }

    public static void initialize(final Context context)
    {
        initialize(context, new OptionsBuilder());
    }

    public static void initialize(final Context context, final OptionsBuilder options)
    {
        // Falls back to the given context when getApplicationContext returns null.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final String name = options.name != null ? options.name : DEFAULT_NAME;
        // Check and put share one lock, so two threads initializing one name build only one
        // reader; buildWithName runs only for a name not yet stored.
        synchronized (INSTANCES)
        {
            if (INSTANCES.containsKey(name))
            {
                Log.w(TAG, "instance already initialized: " + name);
                return;
            }
            INSTANCES.put(name, new AppInstanceImpl(name, options.buildWithName(appContext, name)));
        }
    }

    public static AppInstance getDefaultInstance()
    {
        return getInstance(DEFAULT_NAME);
    }

    public static AppInstance getInstance(final String name)
    {
        synchronized (INSTANCES)
        {
            // HashMap has no locking of its own, so reads take the same lock as initialize.
            return INSTANCES.get(name);
        }
    }

    /**
     * An instance over the given configuration, not kept by name.
     */
    public static AppInstance fromConfig(final ResourceReader config)
    {
        // A reader of another type, or one whose getName is null, gives DEFAULT_NAME; an
        // identifier "x" gives the name "x".
        final String name = config instanceof OptionsResourceReader ? ((OptionsResourceReader) config).getName() : null;
        return new AppInstanceImpl(name != null ? name : DEFAULT_NAME, config);
    }

    @Override
    public String getInstanceName()
    {
        return name;
    }

    /**
     * The service of the first component registered for exactly this type, or null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getService(final Class<? super T> serviceClass)
    {
        if (config instanceof OptionsResourceReader)
        {
            for (final ServiceComponent component : ((OptionsResourceReader) config).getServiceComponents())
            {
                // Class objects compare by identity, so a component typed as a subclass of
                // serviceClass does not match; any other reader type always gives null.
                if (component.getType() == serviceClass)
                {
                    // The cast to T is unchecked, so a wrong T fails as ClassCastException at the
                    // caller's assignment.
                    return (T) component.getInstance();
                }
            }
        }
        return null;
    }

    @Override
    public ResourceReader getConfig()
    {
        return config;
    }

    @Override
    public Context getContext()
    {
        return config.getContext();
    }
}
