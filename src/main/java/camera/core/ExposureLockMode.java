/*
 * Exposure lock modes, each tied to a lowercase string; toString returns that string and
 * getValueForString maps it back to the constant.
 */
package camera.core;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public enum ExposureLockMode {
    auto("auto"),
    locked("locked");

    private final String strValue;

    ExposureLockMode(String strValue) {
        this.strValue = strValue;
    }

    @Nullable
    public static ExposureLockMode getValueForString(@NonNull String modeAsString) {
        // The match is exact and case-sensitive, so "Auto" or an empty string gives null rather
        // than an exception.
        for (ExposureLockMode value : ExposureLockMode.values()) {
            if (value.strValue.equals(modeAsString)) {
                return value;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return strValue;
    }
}
