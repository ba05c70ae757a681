/*
 * Pairs a type with an instance in an immutable value that is made through a builder. The
 * builder's constructor is package-private, so code in other packages must start from
 * builder(type, instance) and then call build. Neither step checks for null or that the instance
 * is of the given type.
 */
package app.services;

/**
 * A service registered for a type: OptionsBuilder adds one per provider, and
 * AppInstance.getService returns the instance of the component registered for the asked type.
 */
public final class ServiceComponent
{
    private final Class<?> type;
    private final Object instance;

    private ServiceComponent(final Class<?> type, final Object instance)
    {
        this.type = type;
        this.instance = instance;
    }

    public static Builder builder(final Class<?> type, final Object instance)
    {
        return new Builder(type, instance);
    }

    public Class<?> getType()
    {
        return type;
    }

    public Object getInstance()
    {
        return instance;
    }

    public static final class Builder
    {
        private final Class<?> type;
        private final Object instance;

        Builder(final Class<?> type, final Object instance)
        {
            this.type = type;
            this.instance = instance;
        }

        public ServiceComponent build()
        {
            return new ServiceComponent(type, instance);
        }
    }
}
