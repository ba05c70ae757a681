// Stand-in: renamed com.google.gson.Gson; hands on to the real one, which reads and writes the renamed JSON tree types.
package o00o0o0o;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class o0O00O_2 {

    /** Reads and writes o0O0O0O_2 and its subtypes through the real JsonElement adapter. */
    private static final TypeAdapterFactory TREE_FACTORY = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            if (!o0O0O0O_2.class.isAssignableFrom(raw)) {
                return null;
            }
            TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
            return (TypeAdapter<T>) new TypeAdapter<o0O0O0O_2>() {
                @Override
                public void write(JsonWriter out, o0O0O0O_2 value) throws IOException {
                    elements.write(out, o0O0O0O_2.unwrap(value));
                }

                @Override
                public o0O0O0O_2 read(JsonReader in) throws IOException {
                    JsonElement element = elements.read(in);
                    if (element == null || element.isJsonNull()) {
                        return null;
                    }
                    o0O0O0O_2 wrapped = o0O0O0O_2.wrap(element);
                    if (!raw.isInstance(wrapped)) {
                        throw new JsonSyntaxException("Expected a " + raw.getSimpleName() + " but was " + element);
                    }
                    return wrapped;
                }
            };
        }
    };

    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(TREE_FACTORY).create();

    /** fromJson(String, Class) */
    public <T> T OooOO0o(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    /** fromJson(String, Type) */
    public Object OooOOO0(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    /** fromJson(JsonElement, Type) */
    public Object OooOOOo(o0O0O0O_2 json, Type typeOfT) {
        return json == null ? null : gson.fromJson(json.element, typeOfT);
    }
}
