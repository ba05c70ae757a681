/*
 * Flash modes, each paired with a lowercase string; toString gives that string and
 * getValueForString finds the constant from it.
 */
package camera.core;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public enum FlashMode {
    off("off"),
    auto("auto"),
    always("always"),
    torch("torch");

    private final String strValue;

    FlashMode(String strValue) {
        this.strValue = strValue;
    }

    @Nullable
    public static FlashMode getValueForString(@NonNull String modeAsString) {
        // Uses a linear scan over the four constants with a case-sensitive comparison; unknown
        // text returns null.
        for (FlashMode value : FlashMode.values()) {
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
