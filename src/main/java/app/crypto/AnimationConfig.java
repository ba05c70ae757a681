/*
 * Holds settings for an Animator: a duration, an interpolator and a map from string keys to value
 * holders. Each holder pairs a float array or typed object values with an android Property.
 */
package app.crypto;

import android.util.Property;
import android.view.animation.Interpolator;

import java.util.HashMap;
import java.util.Map;

import android.animation.Animator;

public class AnimationConfig {
        public long duration = 2000;
        public Interpolator interpolator;
        public Map<String, ValuesHolder> properties = new HashMap<>();
        public Animator owner;


    public AnimationConfig(Animator owner) {
        this.owner = owner;
    }
    /**
     * Inner rather than static, so creating one needs an enclosing AnimationConfig instance, e.g.
     * config.new FloatValuesHolder(values, property, objectValues).
     */
    public class FloatValuesHolder extends ValuesHolder<Float> {
        public FloatValuesHolder(float[] values, Property property, Float[] objectValues) {
            super(values, property, objectValues);
        }
    }

    public class ValuesHolder<T> {
        public float[] values;
        public Property property;
        public T[] objectValues;
        public ValuesHolder(float[] values, Property property, T[] objectValues) {
            this.values = values;
            this.property = property;
            this.objectValues = objectValues;
        }
    }
}
