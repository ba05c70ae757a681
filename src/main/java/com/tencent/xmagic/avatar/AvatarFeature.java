package com.tencent.xmagic.avatar;

/**
 * One item of a category in male_feature.json or female_feature.json; its fields are read by the
 * caller of AvatarResourceLoader.loadFeatureMap, not here.
 */
public class AvatarFeature {
}
