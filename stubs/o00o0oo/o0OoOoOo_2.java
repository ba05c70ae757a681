// Stand-in: renamed com.google.gson.reflect.TypeToken; the type argument of the anonymous subclass.
package o00o0oo;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class o0OoOoOo_2<T> {

    private final Type type;

    protected o0OoOoOo_2() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
