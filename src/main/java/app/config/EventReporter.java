/*
 * Deprecated reporter whose four static lookups all delegate to EventReporterImpl: default, by
 * name, by context, or by context and name. Each instance takes a user id, profile, session id,
 * custom value and named properties, and logs entries by category. It can also take a credential
 * or token provider.
 */
package app.config;

import android.content.Context;

import app.internal.EventReporterImpl;

@Deprecated
public abstract class EventReporter
{
    public static EventReporter getInstance()
    {
        return EventReporterImpl.getInstance();
    }

    public static EventReporter getInstanceByName(final String name)
    {
        return EventReporterImpl.getInstance(name);
    }

    public static EventReporter fromContext(final Context context)
    {
        return EventReporterImpl.fromContext(context);
    }

    public static EventReporter fromContextAndName(final Context context, final String name)
    {
        return EventReporterImpl.fromContext(context, name);
    }

    public abstract void log(final String category);

    public abstract void setUserId(final String userId);

    public abstract void setUserProfile(final String userProfile);

    public abstract void setCustomValue(final String customValue);

    public abstract void setSessionId(final String sessionId);

    /**
     * A CredentialProvider and a TokenRefresher are handed over through separate setters rather
     * than one shared type.
     */
    public abstract void setCredentialProvider(final CredentialProvider provider);

    public abstract void setTokenProvider(final TokenRefresher provider);

    /**
     * Properties are set and cleared by name; clearProperty takes only the name used in
     * setProperty.
     */
    public abstract void setProperty(final String name, final String value);

    public abstract void clearProperty(final String name);
}
