/*
 * A plain holder of a category name and its list of items.
 */
package com.tencent.xmagic.avatar;

import java.util.List;

/**
 * One entry of male_feature.json or female_feature.json: {"category": ..., "items": [...]}.
 */
public class AvatarFeatureWrapper {

    public String category;
    public List<AvatarFeature> items;
}
