/*
 * Caches reporters in a static map keyed by application context and name. The getInstance methods
 * pass a null context, so they share reporters with each other but not with fromContext calls that
 * give a context. A reporter holds only what its setters give it, and log prints all of it to
 * logcat in one line. Every instance method locks on the reporter, so setters and log never
 * interleave.
 */
package app.internal;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.config.CredentialProvider;
import app.config.EventReporter;
import app.config.TokenRefresher;

/**
 * One reporter per application context and name. It keeps the user, session, values and providers
 * it is given, and log(category) writes the event with them to the log.
 */
public final class EventReporterImpl extends EventReporter
{
    private static final String TAG = "EventReporter";
    private static final String DEFAULT_NAME = "DEFAULT_INSTANCE";
    /**
     * Keys are two-element lists from Arrays.asList, which compare by element equality, so equal
     * contexts and names find one reporter; either element may be null.
     */
    private static final Map<List<Object>, EventReporterImpl> INSTANCES = new HashMap<>();

    private final String name;
    /**
     * A TreeMap with natural order, so a null property name throws NullPointerException and log
     * prints properties sorted by name.
     */
    private final Map<String, String> properties = new TreeMap<>();
    private String userId;
    private String userProfile;
    private String customValue;
    private String sessionId;
    private CredentialProvider credentialProvider;
    private TokenRefresher tokenProvider;

    private EventReporterImpl(final String name)
    {
        this.name = name;
    }

    public static EventReporter getInstance()
    {
        return fromContext(null, DEFAULT_NAME);
    }

    public static EventReporter getInstance(final String name)
    {
        return fromContext(null, name);
    }

    public static EventReporter fromContext(final Context context)
    {
        return fromContext(context, DEFAULT_NAME);
    }

    public static EventReporter fromContext(final Context context, final String name)
    {
        // getApplicationContext lets different activities of one app share a key.
        final List<Object> key = Arrays.asList(context != null ? context.getApplicationContext() : null, name);
        // Get and put share one lock, so concurrent callers receive the same reporter.
        synchronized (INSTANCES)
        {
            EventReporterImpl reporter = INSTANCES.get(key);
            if (reporter == null)
            {
                reporter = new EventReporterImpl(name);
                INSTANCES.put(key, reporter);
            }
            return reporter;
        }
    }

    @Override
    public synchronized void log(final String category)
    {
        // Providers print only as true or false, never their contents.
        Log.i(TAG, name + " event " + category + ": user=" + userId + ", profile=" + userProfile
                + ", session=" + sessionId + ", custom=" + customValue + ", properties=" + properties
                + ", credential provider=" + (credentialProvider != null)
                + ", token provider=" + (tokenProvider != null));
    }

    @Override
    public synchronized void setUserId(final String userId)
    {
        // Setters replace the value; null clears it, and log then prints null.
        this.userId = userId;
    }

    @Override
    public synchronized void setUserProfile(final String userProfile)
    {
        this.userProfile = userProfile;
    }

    @Override
    public synchronized void setCustomValue(final String customValue)
    {
        this.customValue = customValue;
    }

    @Override
    public synchronized void setSessionId(final String sessionId)
    {
        this.sessionId = sessionId;
    }

    @Override
    public synchronized void setCredentialProvider(final CredentialProvider provider)
    {
        this.credentialProvider = provider;
    }

    @Override
    public synchronized void setTokenProvider(final TokenRefresher provider)
    {
        this.tokenProvider = provider;
    }

    @Override
    public synchronized void setProperty(final String name, final String value)
    {
        properties.put(name, value);
    }

    @Override
    public synchronized void clearProperty(final String name)
    {
        // Removing an absent name does nothing.
        properties.remove(name);
    }
}
