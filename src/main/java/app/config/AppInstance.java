package app.config;

import android.content.Context;
import android.util.Log;

import app.core.AppInstanceImpl;

/**
 * Entry point for accessing registered services; instances can be looked up by name.
 */
public abstract class AppInstance
{
    /**
     * Initializes using the given context.
     *
     * @param context context
     */
    public static void initialize(final Context context)
    {
        Log.i("AGConnectInstance", "AGConnectInstance#initialize");
        // Both initialize variants log with the same fixed tag before delegating to
        // AppInstanceImpl.
        AppInstanceImpl.initialize(context);
    }

    /**
     * Initializes using the given options.
     *
     * @param context context
     * @param options options for initialization.
     */
    public static void initializeWithOptions(final Context context, final OptionsBuilder options)
    {
        Log.i("AGConnectInstance", "AGConnectInstance#initialize with options");
        // The builder is passed on as is, so edits made to it afterwards may still be visible to
        // the implementation.
        AppInstanceImpl.initialize(context, options);
    }

    /**
     * @return the default AppInstance
     */
    public static AppInstance getDefaultInstance()
    {
        return AppInstanceImpl.getDefaultInstance();
    }

    /**
     * @param instanceName instance name
     *
     * @return AppInstance with special name
     */
    public static AppInstance getInstanceByName(final String instanceName)
    {
        // Lookup is by name; the default instance is fetched separately through
        // getDefaultInstance.
        return AppInstanceImpl.getInstance(instanceName);
    }

    public static AppInstance createInstance(final ResourceReader config)
    {
        // Builds an instance from a ResourceReader, such as one returned by OptionsBuilder.build,
        // instead of going through initialize.
        return AppInstanceImpl.fromConfig(config);
    }

    /**
     * Name of this appInstance
     *
     * @return appInstance name
     */
    public abstract String getInstanceName();

    /**
     * Get register service for special service_name
     *
     * @param serviceClass service identifier
     *
     * @param <T> service type
     *
     * @return return service instance
     */
    public abstract <T> T getService(final Class<? super T> serviceClass);

    public abstract ResourceReader getConfig();

    public abstract Context getContext();
}
