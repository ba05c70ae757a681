package com.tencent.xmagic.avatar;

import androidx.annotation.NonNull;

import o00o0o0o.o0O0oo0o_2;

/**
 * Only value is handled separately; every other field comes straight from super.clone(). A null
 * value stays null in the copy.
 */
public class AvatarData implements Cloneable {

    public static final int TYPE_SELECTOR = 0;
    public static final int TYPE_SLIDER = 1;

    public String category;
    public String id;
    public String entityName;
    public String action;
    public int type;
    public o0O0oo0o_2 value;
    public boolean selected = false;

    @Override
    @NonNull
    public Object clone() throws CloneNotSupportedException {
        AvatarData data = (AvatarData) super.clone();
        if (value != null) {
            data.value = value.OooO00o();
        }
        return data;
    }

    /**
     * A null value leaves the "value" key out entirely rather than writing it as null.
     */
    public o0O0oo0o_2 toInnerConfigJson() {
        o0O0oo0o_2 json = new o0O0oo0o_2();
        json.OooOoo0("category", category);
        json.OooOoo0("id", id);
        json.OooOoo0("entityName", entityName);
        json.OooOoo0("action", action);
        if (value != null) {
            json.OooOo("value", value);
        }
        return json;
    }
}
