// Stand-in: renamed com.google.gson.JsonObject; wraps and hands on to the real one.
package o00o0o0o;

import com.google.gson.JsonObject;

public class o0O0oo0o_2 extends o0O0O0O_2 {

    public o0O0oo0o_2() {
        this(new JsonObject());
    }

    o0O0oo0o_2(JsonObject object) {
        super(object);
    }

    private JsonObject object() {
        return (JsonObject) element;
    }

    /** deepCopy */
    public o0O0oo0o_2 OooO00o() {
        return new o0O0oo0o_2(object().deepCopy());
    }

    /** addProperty(String, String) */
    public void OooOoo0(String property, String value) {
        object().addProperty(property, value);
    }

    /** addProperty(String, Number) */
    public void OooOoOO(String property, Number value) {
        object().addProperty(property, value);
    }

    /** add(String, JsonElement) */
    public void OooOo(String property, o0O0O0O_2 value) {
        object().add(property, unwrap(value));
    }

    /** get(String) */
    public o0O0O0O_2 Oooo00O(String memberName) {
        return wrap(object().get(memberName));
    }

    /** getAsJsonArray(String) */
    public o0oO0Ooo_2 Oooo00o(String memberName) {
        return (o0oO0Ooo_2) wrap(object().getAsJsonArray(memberName));
    }

    /** getAsJsonObject(String) */
    public o0O0oo0o_2 Oooo0(String memberName) {
        return (o0O0oo0o_2) wrap(object().getAsJsonObject(memberName));
    }
}
