// Stand-in: renamed com.google.gson.JsonElement; wraps and hands on to the real one.
package o00o0o0o;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class o0O0O0O_2 {

    final JsonElement element;

    o0O0O0O_2(JsonElement element) {
        this.element = element;
    }

    /** The wrapper that fits the real element: object, array, or any other element. */
    static o0O0O0O_2 wrap(JsonElement element) {
        if (element == null) {
            return null;
        }
        if (element.isJsonObject()) {
            return new o0O0oo0o_2(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            return new o0oO0Ooo_2(element.getAsJsonArray());
        }
        return new o0O0O0O_2(element);
    }

    static JsonElement unwrap(o0O0O0O_2 element) {
        return element == null ? JsonNull.INSTANCE : element.element;
    }

    /** getAsBoolean */
    public boolean OooO0o0() {
        return element.getAsBoolean();
    }

    /** getAsString */
    public String OooOOoo() {
        return element.getAsString();
    }

    /** getAsJsonArray */
    public o0oO0Ooo_2 OooOO0O() {
        return new o0oO0Ooo_2(element.getAsJsonArray());
    }

    /** getAsJsonObject */
    public o0O0oo0o_2 OooOOO() {
        return new o0O0oo0o_2(element.getAsJsonObject());
    }

    /** getAsLong */
    public long OooOOOo() {
        return element.getAsLong();
    }

    /** getAsInt */
    public int OooOO0() {
        return element.getAsInt();
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
