/*
 * Focus lock modes with lowercase string forms; toString emits the string and getValueForString
 * converts it back to the constant.
 */
package camera.core;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public enum FocusLockMode {
    auto("auto"),
    locked("locked");

    private final String strValue;

    FocusLockMode(String strValue) {
        this.strValue = strValue;
    }

    @Nullable
    public static FocusLockMode getValueForString(@NonNull String modeAsString) {
        // The comparison is case-sensitive, and a string that matches neither constant yields
        // null.
        for (FocusLockMode value : FocusLockMode.values()) {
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
