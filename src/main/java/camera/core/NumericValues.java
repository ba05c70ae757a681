/*
 * A mutable holder for a number in float, long or int form; each field starts null and is set
 * independently, so callers must null-check the getter they use.
 */
package camera.core;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class NumericValues {
    public Float floatValue;
    public Long longValue;
    public Integer intValue;

    @Nullable
    public Float getFloatValue() {
        return floatValue;
    }

    @Nullable
    public Long getLongValue() {
        return longValue;
    }

    @Nullable
    public Integer getIntValue() {
        return intValue;
    }

    /**
     * The setters accept only non-null boxes, so a value can be cleared only by writing the public
     * field directly.
     */
    public void setFloatValue(@NonNull Float floatValue) {
        this.floatValue = floatValue;
    }

    public void setIntValue(@NonNull Integer intValue) {
        this.intValue = intValue;
    }

    public void setLongValue(@NonNull Long longValue) {
        this.longValue = longValue;
    }
}
