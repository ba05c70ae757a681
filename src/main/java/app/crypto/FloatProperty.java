/*
 * Adapts android Property to float values: set unboxes the Float and passes it to setFloatValue,
 * which subclasses implement.
 */
package app.crypto;

import android.util.Property;

public abstract class FloatProperty<T> extends Property<T, Float> {
        public FloatProperty(String name) {
                super(Float.class, name);
        }

        public abstract void setFloatValue(T object, float value);

        @Override
        public void set(T object, Float value) {
                // A null Float throws NullPointerException when unboxed here.
                setFloatValue(object, value);
        }
}
