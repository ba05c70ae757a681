package app.config;

import app.core.DefaultCallbackDispatcher;

/**
 * Dispatches tasks; a shared default instance is available through getInstance().
 */
public abstract class CallbackDispatcher
{
    /**
     * Created once at class load; getInstance always returns this same object.
     */
    public static final CallbackDispatcher DEFAULT = new DefaultCallbackDispatcher();

    public static CallbackDispatcher getInstance()
    {
        return DEFAULT;
    }

    public abstract void post(final Task runnable);

    public interface Task
    {
        void run();
    }
}
