/*
 * Holds one avatar config item with its category, id, entity, action, selector or slider type,
 * JSON value and selection flag. Cloning deep-copies the value so that edits to a clone do not
 * reach the original.
 */
package com.tencent.xmagic.avatar;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

public class AvatarData implements Cloneable {

    public static final int TYPE_SELECTOR = 0;
    public static final int TYPE_SLIDER = 1;

    public String category;
    public String id;
    public String entityName;
    public String action;
    public int type;
    public JsonObject value;
    public boolean selected = false;

    @Override
    @NonNull
    public Object clone() throws CloneNotSupportedException {
        AvatarData data = (AvatarData) super.clone();
        if (value != null) {
            data.value = value.deepCopy();
        }
        return data;
    }

    /**
     * Writes only category, id, entityName, action and value. This is the per-item form that
     * AvatarConfigHelper.toJsonString stores.
     */
    public JsonObject toInnerConfigJson() {
        JsonObject json = new JsonObject();
        json.addProperty("category", category);
        json.addProperty("id", id);
        json.addProperty("entityName", entityName);
        json.addProperty("action", action);
        if (value != null) {
            json.add("value", value);
        }
        return json;
    }
}
