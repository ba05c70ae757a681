/*
 * Reads avatar content kept under <root>/custom_configs. It loads category folders of the
 * resources folder into an ordered map, feature lists from a male or female JSON file, and
 * animation folders of the animations folder. It also filters out items whose referenced files are
 * missing. Every path is built by appending to the root, and one trailing separator on the root is
 * accepted. loadAvatarDataFromDir and parseAnimationConfig are also used by the zip imports in
 * AvatarConfigHelper to check staged content.
 */
package com.tencent.xmagic.avatar;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tencent.xmagic.AvatarAction;
import com.tencent.xmagic.util.FileUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.light.utils.LightLogUtil;

public class AvatarResourceLoader {

    public static final String TAG = "com.tencent.xmagic.avatar.a";

    /**
     * Maps each non-empty subfolder of the resources folder to its items, keyed by folder name in
     * listing order; categories that load nothing are left out. Returns null when the root, the
     * resources folder or its listing is missing or empty. Returns an empty map if folders exist
     * but none of them load.
     */
    public static Map<String, List<AvatarData>> loadAvatarDataMap(String avatarResPath) {
        if (TextUtils.isEmpty(avatarResPath) || !new File(avatarResPath).exists()) {
            return null;
        }

        // 收集所有自定义配置的素材
        String resourceRootPath = resolveCustomConfigPath(avatarResPath, "resources");

        File resourceRootFile = new File(resourceRootPath);
        if (!resourceRootFile.exists()) {
            return null;
        }
        File[] contentArray = resourceRootFile.listFiles();
        if (contentArray == null || contentArray.length == 0) {
            return null;
        }
        Map<String, List<AvatarData>> avatarDataMap = new LinkedHashMap<>();
        Gson gson = new Gson();
        for (File contentFile : contentArray) {
            if (contentFile != null) {
                File[] subArray = contentFile.listFiles();
                if (subArray == null || subArray.length == 0) {
                    continue;
                }
                String categoryName = contentFile.getName();
                List<AvatarData> data = loadAvatarDataFromDir(gson, contentFile, categoryName);
                if (data != null && !data.isEmpty()) {
                    avatarDataMap.put(categoryName, data);
                }
            }
        }
        // Removing and re-adding "hair_color" moves that category to the end of the
        // LinkedHashMap's iteration order; other entries keep their order.
        List<AvatarData> colored_hair_data = avatarDataMap.remove("hair_color");
        if(colored_hair_data!= null && colored_hair_data.size() > 0){
            avatarDataMap.put("hair_color", colored_hair_data);
        }
        return avatarDataMap;
    }

    /**
     * With "/" as separator, "/data/avatar" and "/data/avatar/" both give
     * "/data/avatar/custom_configs/resources".
     */
    private static String resolveCustomConfigPath(String rootPath, String subPath) {
        String customFolder = File.separator;
        String customOrAnimationPath = "custom_configs" ;
        String resourcePath = customFolder+ customOrAnimationPath + customFolder + subPath;
        if (rootPath.endsWith(File.separator)) {
            resourcePath = rootPath + customOrAnimationPath + customFolder + subPath;
        }else{
            resourcePath = rootPath + resourcePath;
        }
        return resourcePath;
    }

    /**
     * Reads male_feature.json or female_feature.json from custom_configs. The file holds a JSON
     * array of wrappers, each with a category and its items, and the items are indexed by
     * category. A later wrapper with a repeated category replaces the earlier one. Returns null
     * when the root is missing or the file reads empty.
     */
    public static Map<String, List<AvatarFeature>> loadFeatureMap(String avatarResPath, boolean isMale) {
        if (TextUtils.isEmpty(avatarResPath) || !new File(avatarResPath).exists()) {
            return null;
        }

        String filePath = avatarResPath + File.separator + "custom_configs" + File.separator;
        if (avatarResPath.endsWith(File.separator)) {
            filePath = avatarResPath + "custom_configs" + File.separator;
        }
        filePath = isMale ? (filePath + "male_feature.json") : (filePath + "female_feature.json");


        String mFeatureConfig = FileUtil.readFile(filePath);
        if (TextUtils.isEmpty(mFeatureConfig)) {
            return null;
        }

        Type dataType = new TypeToken<List<AvatarFeatureWrapper>>() {
        }.getType();
        Gson gson = new Gson();
        List<AvatarFeatureWrapper> avatarFeatureList = gson.fromJson(mFeatureConfig, dataType);
        if (avatarFeatureList == null) {
            return null;
        }

        Map<String, List<AvatarFeature>> avatarFeatureMap = new HashMap<>();
        for (AvatarFeatureWrapper wrapper : avatarFeatureList) {
            avatarFeatureMap.put(wrapper.category, wrapper.items);
        }
        return avatarFeatureMap;
    }

    /**
     * Accepts two layouts. If the folder holds exactly one entry and its name ends in ".json",
     * that file is parsed as a whole AvatarJsonData and its items for the category are returned.
     * Otherwise every entry must be a subfolder holding its own config.json, and a loose file is
     * deleted, which makes the whole call return null.
     */
    public static List<AvatarData> loadAvatarDataFromDir(Gson gson, File contentFile, String categoryName) {
        File[] subArray = contentFile.listFiles();
        if (subArray == null || subArray.length == 0) {
            return null;
        }

        //目录下只有一个json文件时，按整体配置文件解析
        if (subArray.length == 1 && subArray[0].getName().endsWith(".json")) {
            String jsonPath = subArray[0].getAbsolutePath();
            String config = FileUtil.readFile(jsonPath);
            if (TextUtils.isEmpty(config)) {
                return null;
            }
            Type dataType = new TypeToken<AvatarJsonData>() {
            }.getType();
            AvatarJsonData dataResult = null;

            try {
                dataResult = gson.fromJson(config, dataType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (dataResult == null) {
                return null;
            }
            List<AvatarData> data = dataResult.getData(categoryName);
            return data;
        } else {
            List<AvatarData> data = new ArrayList<>();
            for (File subFile : subArray) {
                if (subFile.isFile()) {
                    //子目录中不应存在文件，删除该文件并返回null
                    FileUtil.deleteFiles(subFile);
                    return null;
                }
                String jsonPath = subFile.getAbsolutePath() + File.separator + "config.json";
                // A missing or empty config.json aborts the whole directory with null. A config
                // that fails to parse or has no id only drops that one item.
                String config = FileUtil.readFile(jsonPath);
                if (TextUtils.isEmpty(config)) {
                    return null;
                }
                try {
                    AvatarData singleResult = gson.fromJson(config, AvatarData.class);
                    if (singleResult != null && !TextUtils.isEmpty(singleResult.id)) {
                        // Type is forced to selector and category to the folder's name, whatever
                        // the file says.
                        singleResult.type = AvatarData.TYPE_SELECTOR;
                        singleResult.category = categoryName;
                        data.add(singleResult);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return data;
        }
    }

    /**
     * Keeps the non-null items whose resources exist, in input order. Returns null when the path
     * is empty or the list is null.
     */
    public static List<AvatarData> filterExistingAvatarData(List<AvatarData> avatarDataList, String avatarResNamePath) {
        if (TextUtils.isEmpty(avatarResNamePath)) {
            LightLogUtil.e(TAG, "avatarResNamePath is null ");
            return null;
        }
        if (avatarDataList == null) {
            LightLogUtil.e(TAG, "avatarDataList is null ");
            return null;
        }
        // The trailing separator lets relative resource keys be appended directly; for example,
        // "/res" and "tex/a.png" give "/res/tex/a.png".
        if (!avatarResNamePath.endsWith(File.separator)) {
            avatarResNamePath = avatarResNamePath + File.separator;
        }
        List<AvatarData> validAvatarDataList = new ArrayList<>();
        for (AvatarData avatarData : avatarDataList) {
            if (avatarData == null) {
                continue;
            }
            // Items whose resource files are missing are skipped.
            if (!isValidAvatarData(avatarData, avatarResNamePath)) {
                continue;
            }
            validAvatarDataList.add(avatarData);
        }
        return validAvatarDataList;
    }

    /**
     * An item needs both entityName and action, and with no value it passes. Each resource key is
     * accepted if it exists as given or relative to the resource root. Actions other than
     * CHANGE_TEXTURE and REPLACE pass without checks.
     */
    private static boolean isValidAvatarData(AvatarData avatarData, String avatarResNamePath) {
        if (TextUtils.isEmpty(avatarData.entityName) || TextUtils.isEmpty(avatarData.action)) {
            return false;
        }
        JsonObject resultValue = avatarData.value;
        if (resultValue == null) {
            return true;
        }
        // A texture change with switchValue false passes without a file check. Otherwise a
        // non-empty "value" must name an existing file, while an absent or empty "value" passes.
        if (AvatarAction.CHANGE_TEXTURE.getDescription().equals(avatarData.action)) {
            JsonElement switchValue = resultValue.get("switchValue");
            if (switchValue != null && !switchValue.getAsBoolean()) {
                return true;
            }
            JsonElement value = resultValue.get("value");
            if (value != null) {
                String textureResourceKey = value.getAsString();
                if (!TextUtils.isEmpty(textureResourceKey)) {
                    if (new File(textureResourceKey).exists() ||
                            new File(avatarResNamePath + textureResourceKey).exists()) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
            return true;
        } else if (AvatarAction.REPLACE.getDescription().equals(avatarData.action)) {
            JsonElement meshResKey = resultValue.get("meshResourceKey");
            if (meshResKey == null) {
                return false;
            }
            String meshResourceKey = meshResKey.getAsString();
            if (!new File(meshResourceKey).exists() && !new File(avatarResNamePath + meshResourceKey).exists()) {
                return false;
            }

            JsonElement subMeshElement = resultValue.get("subMeshConfigs");
            JsonArray subMeshConfigs = subMeshElement == null ? null : subMeshElement.getAsJsonArray();
            if (subMeshConfigs != null) {
                for (JsonElement subMeshElementItem : subMeshConfigs) {
                    JsonObject subMeshItem = subMeshElementItem.getAsJsonObject();
                    if (subMeshItem == null) {
                        continue;
                    }
                    JsonArray textureKeysJson = subMeshItem.getAsJsonArray("materialResourceKeys");
                    if (textureKeysJson == null) {
                        continue;
                    }
                    for (JsonElement materialResKey : textureKeysJson) {
                        if (!new File(materialResKey.getAsString()).exists() &&
                                !new File(avatarResNamePath + materialResKey.getAsString()).exists()) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Parses each entry of custom_configs/animations as an animation folder and keeps those that
     * parse, in listing order. Returns null, not an empty list, when the path or folder is missing
     * or empty, or when nothing parses.
     */
    public static List<AvatarAnimation> loadAvatarAnimations(String avatarResNamePath) {
        if (TextUtils.isEmpty(avatarResNamePath) || !new File(avatarResNamePath).exists()) {
            LightLogUtil.e(TAG, "getAvatarAnimations avatarResPath is null or file does not exist ");
            return null;
        }
        String customFolder = File.separator;
        String animationsPath = "custom_configs" ;
        String animationRoot = customFolder+ animationsPath + customFolder + "animations";
        if (avatarResNamePath.endsWith(File.separator)) {
            animationRoot = avatarResNamePath + animationsPath + customFolder + "animations";
        }else{
            animationRoot = avatarResNamePath + animationRoot;
        }
        File animationFile = new File(animationRoot);
        if (!animationFile.exists()) {
            LightLogUtil.e(TAG, "getAvatarAnimations  animations file does not exist ");
            return null;
        }
        File[] animationArray = animationFile.listFiles();
        if (animationArray == null || animationArray.length == 0) {
            LightLogUtil.e(TAG, "getAvatarAnimations  animations file is null");
            return null;
        }

        List<AvatarAnimation> animationList = null;
        Gson gson = new Gson();
        for (File animationFolder : animationArray) {
            AvatarAnimation avatarAnimation = parseAnimationConfig(animationFolder.getAbsolutePath(), gson);
            if (avatarAnimation != null) {
                if (animationList == null) {
                    animationList = new ArrayList<>();
                }

                animationList.add(avatarAnimation);
            }
        }
        return animationList;
    }

    /**
     * Only the first clip of AnimationController.clips is read, for its duration and name. Returns
     * null when config.json is empty, or when the controller, the clips, the first clip or its
     * duration or name is absent.
     */
    public static AvatarAnimation parseAnimationConfig(String animationFolder, Gson gson) {
        String config = FileUtil.readFile(animationFolder + File.separator + "config.json");
        if (TextUtils.isEmpty(config)) {
            LightLogUtil.e(TAG, "parseAnimationData  animations config.json is null");
            return null;
        }

        JsonObject animationConfig = gson.fromJson(config, JsonObject.class);
        JsonObject appClip = animationConfig.getAsJsonObject("AnimationController");
        if (appClip == null) {
            LightLogUtil.e(TAG, "parseAnimationData  AnimationController is null ");
            return null;
        }
        JsonArray clips = appClip.getAsJsonArray("clips");
        if (clips == null || clips.size() == 0) {
            LightLogUtil.e(TAG, "parseAnimationData  clips is null ");
            return null;
        }

        JsonObject clips0 = clips.get(0).getAsJsonObject();
        if (clips0 == null) {
            LightLogUtil.e(TAG, "parseAnimationData  clips0 is null ");
            return null;
        }
        if (clips0.get("duration") == null || clips0.get("name") == null) {
            return null;
        }
        long duration = clips0.get("duration").getAsLong();
        String name = clips0.get("name").getAsString();

        // The folder path passed in is kept; importAnimationZip later sets animPath to the
        // folder's final location.
        return new AvatarAnimation(animationFolder, name, duration);
    }
}
