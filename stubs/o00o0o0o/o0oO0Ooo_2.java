// Stand-in: renamed com.google.gson.JsonArray; wraps and hands on to the real one.
package o00o0o0o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Iterator;

public class o0oO0Ooo_2 extends o0O0O0O_2 implements Iterable<o0O0O0O_2> {

    public o0oO0Ooo_2() {
        this(new JsonArray());
    }

    o0oO0Ooo_2(JsonArray array) {
        super(array);
    }

    private JsonArray array() {
        return (JsonArray) element;
    }

    /** add(JsonElement) */
    public void OooOoo0(o0O0O0O_2 value) {
        array().add(unwrap(value));
    }

    public int size() {
        return array().size();
    }

    /** get(int) */
    public o0O0O0O_2 Oooo0(int index) {
        return wrap(array().get(index));
    }

    @Override
    public Iterator<o0O0O0O_2> iterator() {
        Iterator<JsonElement> it = array().iterator();
        return new Iterator<o0O0O0O_2>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public o0O0O0O_2 next() {
                return wrap(it.next());
            }
        };
    }
}
