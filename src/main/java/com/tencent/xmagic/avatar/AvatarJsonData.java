/*
 * Holds the parsed item list of one category file.
 */
package com.tencent.xmagic.avatar;

import java.util.List;

/**
 * The single JSON file of a category folder, in the same form as AvatarConfigHelper.toJsonString:
 * {"version": 0, "data": [AvatarData...]}.
 */
public class AvatarJsonData {

    public List<AvatarData> data;

    /**
     * The items take their category from the folder name, as items read from sub-folders do.
     */
    public List<AvatarData> getData(String category) {
        // Sets category on every non-null item in place and returns the same list, or null when no
        // list was read.
        if (data != null) {
            for (AvatarData item : data) {
                if (item != null) {
                    item.category = category;
                }
            }
        }
        return data;
    }
}
