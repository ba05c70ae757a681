/*
 * Two kinds of avatar action, each tied to the string that names it in config and returned by
 * getDescription; the enum has no other behaviour.
 */
package com.tencent.xmagic;

/**
 * Actions of an avatar item; the description is the "action" value in config.json.
 */
public enum AvatarAction {
    // 换贴图：value.value 为贴图路径，value.switchValue 为开关
    CHANGE_TEXTURE("changeTexture"),
    // 替换模型：value.meshResourceKey 和 subMeshConfigs[].materialResourceKeys
    REPLACE("replace");

    private final String description;

    AvatarAction(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
