/*
 * Adapts android Property to int values: set unboxes the Integer and passes it to setIntValue,
 * which subclasses implement.
 */
package app.crypto;

import android.util.Property;

public abstract class IntProperty<T> extends Property<T, Integer> {
        public IntProperty(String name) {
                super(Integer.class, name);
        }

        public abstract void setIntValue(T object, int value);

        @Override
        public void set(T object, Integer value) {
                // A null Integer throws NullPointerException when unboxed here.
                setIntValue(object, value);
        }
}
