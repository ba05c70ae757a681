/*
 * Serializes a list of avatar items to a versioned JSON string and back, marks which items in a
 * category map are selected, and imports user zip archives of avatar resources or animations. Both
 * imports copy the archive into a timestamped staging folder under <root>/custom_configs, unpack
 * it there and drop the archive and any __MACOSX folder. They then check that the content loads
 * through AvatarResourceLoader, copy each entry up one level into the real folder and delete the
 * staging folder. Results come back as a Pair of an int code and a list, with 0 meaning success.
 */
package com.tencent.xmagic.avatar;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencent.xmagic.util.FileUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.light.utils.LightLogUtil;

public class AvatarConfigHelper {

    /**
     * Used as the log tag when an imported animation entry fails to parse.
     */
    public static String TAG = "com.tencent.xmagic.avatar.b";

    /**
     * Builds {"version":0,"data":[...]} with one toInnerConfigJson object per non-null item. A
     * null or empty list gives null rather than an empty document. Type and selected are not
     * written, so fromJsonString returns them with their defaults.
     */
    public static String toJsonString(List<AvatarData> avatarDataList) {
        if (avatarDataList == null || avatarDataList.isEmpty()) {
            return null;
        }

        JsonArray jsonArray = new JsonArray();
        for (AvatarData data : avatarDataList) {
            if (data == null) {
                continue;
            }
            jsonArray.add(data.toInnerConfigJson());
        }
        JsonObject json = new JsonObject();
        json.addProperty("version", 0);
        json.add("data", jsonArray);
        return json.toString();
    }

    /**
     * Reverses toJsonString by parsing the wrapper object and handing its "data" array to Gson as
     * List<AvatarData>. Fields absent from the JSON keep the class defaults, so type becomes
     * TYPE_SELECTOR and selected becomes false. Null or empty input, or malformed JSON, yields
     * null.
     */
    public static List<AvatarData> fromJsonString(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }

        Gson gson = new Gson();
        try {
            JsonObject dataJson = gson.fromJson(json, JsonObject.class);
            // 读取版本号，当前未使用
            dataJson.get("version").getAsInt();
            JsonArray dataArray = dataJson.getAsJsonArray("data");
            Type dataType = new TypeToken<List<AvatarData>>() {
            }.getType();

            return gson.fromJson(dataArray, dataType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return null;
    }

    //根据已选列表更新选中状态和滑块值
    public static void markSelectedAvatars(Map<String, List<AvatarData>> avatarDataMap, List<AvatarData> selectedDataArray) {
        // Works through each selected item inside its own category list only. Every selector in
        // that category is set selected only when its id matches, so one saved entry clears the
        // rest of its category. Sliders with a matching id take the saved value, and other sliders
        // are left unchanged. Example: selectors [a, b] with selected [b] give a=false and b=true.
        // Categories absent from the map are skipped.
        if (avatarDataMap == null || avatarDataMap.isEmpty()
                || selectedDataArray == null || selectedDataArray.isEmpty()) {
            return;
        }

        for (AvatarData data : selectedDataArray) {
            List<AvatarData> categoryData = avatarDataMap.get(data.category);
            if (categoryData == null || categoryData.isEmpty()) {
                continue;
            }
            for (AvatarData item : categoryData) {
                if (item.type == AvatarData.TYPE_SELECTOR) {
                    if (item.id.equals(data.id)) {
                        item.selected = true;
                    } else {
                        item.selected = false;
                    }
                } else if (item.type == AvatarData.TYPE_SLIDER) {
                    if (item.id.equals(data.id)) {
                        item.value = data.value;
                    }
                }
            }
        }
    }

    /**
     * Stages the zip under <root>/custom_configs/resources/<category>/<millis>, checks that it
     * loads as avatar data, then moves its entries into the category folder and returns (0,
     * items). It returns 1000 for empty arguments or a path not ending in "zip" (any case), 1001
     * when the root is not a directory and 1002 when the zip is not a file. It returns 1003 when
     * the copy or unzip fails or the staging folder ends up empty, 1005 when no items load, and
     * 1004 when moving fails.
     */
    public static Pair<Integer, List<AvatarData>> importAvatarZip(String avatarResPath, String category, String zipFilePath) {
        if (TextUtils.isEmpty(avatarResPath)
                || TextUtils.isEmpty(category)
                || TextUtils.isEmpty(zipFilePath)
                || !zipFilePath.toLowerCase(Locale.getDefault()).endsWith("zip")) {
            return new Pair<>(1000, null);
        }
        File contentPathFile = new File(avatarResPath);
        if (!contentPathFile.exists() || !contentPathFile.isDirectory()) {
            return new Pair<>(1001, null);
        }
        File zipFile = new File(zipFilePath);
        if (!zipFile.exists() || !zipFile.isFile()) {
            return new Pair<>(1002, null);
        }


        String customFolder = File.separator;
        String customOrAnimationPath = "custom_configs" ;
        // The millisecond timestamp names the staging folder, so its content stays apart from
        // existing category content, which lives in the staging folder's parent.
        String tempPath = avatarResPath + customFolder + customOrAnimationPath + customFolder +
                "resources" + customFolder + category + customFolder + System.currentTimeMillis();
        File flatRoot = new File(tempPath);
        flatRoot.mkdirs();

        boolean result = FileUtil.copyFile(zipFilePath, flatRoot.getAbsolutePath());
        if (!result) {
            FileUtil.deleteFiles(flatRoot);
            return new Pair<>(1003, null);
        }
        // The copied archive is expected at <staging>/<zip name>. It is deleted after unzipping so
        // that it is not taken for content.
        result = FileUtil.unzipFile(flatRoot.getAbsolutePath(), zipFile.getName());
        if (!result) {
            FileUtil.deleteFiles(flatRoot);
            return new Pair<>(1003, null);
        }
        String zipFileAbsName = flatRoot.getAbsolutePath() + customFolder + zipFile.getName();
        File zipFileAbs = new File(zipFileAbsName);
        FileUtil.deleteFiles(zipFileAbs);

        //删除__MACOSX文件夹
        String macosxPath = flatRoot + customFolder + "__MACOSX";
        File macosxFolder = new File(macosxPath);
        if (macosxFolder.exists()) {
            FileUtil.deleteFiles(macosxFolder);
        }

        File[] pathArray = flatRoot.listFiles();
        if (pathArray == null || pathArray.length == 0) {
            FileUtil.deleteFiles(flatRoot);
            return new Pair<>(1003, null);
        }

        // Uses the same loader as regular category loading, which accepts either one JSON file or
        // subfolders each holding config.json. A stray file in the subfolder layout is deleted and
        // yields null, which leads to 1005.
        List<AvatarData> data = AvatarResourceLoader.loadAvatarDataFromDir(new Gson(), flatRoot, category);
        if (data == null || data.size() == 0) {
            FileUtil.deleteFiles(flatRoot);
            return new Pair<>(1005, null);
        }
        return finishAvatarImport(pathArray, flatRoot, data);
    }

    /**
     * Copies each staging entry one level up into the category folder, deleting any existing
     * folder of the same name first. The staging folder is deleted whether or not the copies
     * succeed. Any failed copy gives (1004, null), and entries copied before the failure stay in
     * place.
     */
    private static Pair<Integer, List<AvatarData>> finishAvatarImport(File[] pathArray, File flatRoot, List<AvatarData> data) {
        boolean success = true;
        for (File file : pathArray) {
            if (file.isFile()) {
                String desPath = flatRoot.getParent() + File.separator + file.getName();
                if (!FileUtil.copyFile(file.getAbsolutePath(), desPath)) {
                    success = false;
                }
            } else if (file.isDirectory()) {
                if (file.getName().equals("__MACOSX")) {
                    continue;
                }
                String desPath = flatRoot.getParent() + File.separator + file.getName();
                File desFile = new File(desPath);
                if (desFile.exists() && desFile.isDirectory()) {
                    FileUtil.deleteFiles(desFile);
                }
                try {
                    FileUtil.copyFolder(file.getAbsolutePath(), flatRoot.getParent() + File.separator + file.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                    success = false;
                }
            }
        }
        FileUtil.deleteFiles(flatRoot);
        if (success) {
            return new Pair<>(0, data);
        }
        return new Pair<>(1004, null);
    }

    /**
     * Follows the same staging flow as importAvatarZip under <root>/custom_configs/animations,
     * with no category. Each top-level entry is parsed as an animation folder, and entries that
     * fail are deleted and logged. The rest are returned with animPath already set to their final
     * location. Return codes match importAvatarZip, and if no entry parses but moving succeeds,
     * the result is (0, null).
     */
    public static Pair<Integer, List<AvatarAnimation>> importAnimationZip(String avatarPath, String zipFilePath) {
        if (TextUtils.isEmpty(avatarPath)
                || TextUtils.isEmpty(zipFilePath)
                || !zipFilePath.toLowerCase(Locale.getDefault()).endsWith("zip")) {
            return new Pair<>(1000, null);
        }
        File avatarFile = new File(avatarPath);
        if (!avatarFile.exists() || !avatarFile.isDirectory()) {
            return new Pair<>(1001, null);
        }
        File zipFile = new File(zipFilePath);
        if (!zipFile.exists() || !zipFile.isFile()) {
            return new Pair<>(1002, null);
        }

        String customFolder = File.separator;
        String customOrAnimationPath = "custom_configs" ;
        String animationTempPath = avatarPath + customFolder + customOrAnimationPath + customFolder +
                "animations" + customFolder + System.currentTimeMillis();
        File animeSet = new File(animationTempPath);
        animeSet.mkdirs();

        boolean result = FileUtil.copyFile(zipFilePath, animeSet.getAbsolutePath());
        if (!result) {
            FileUtil.deleteFiles(animeSet);
            return new Pair<>(1003, null);
        }
        result = FileUtil.unzipFile(animeSet.getAbsolutePath(), zipFile.getName());
        if (!result) {
            FileUtil.deleteFiles(animeSet);
            return new Pair<>(1003, null);
        }
        String zipFileAbsName = animeSet.getAbsolutePath() + customFolder + zipFile.getName();
        File zipFileAbs = new File(zipFileAbsName);
        FileUtil.deleteFiles(zipFileAbs);

        //删除__MACOSX文件夹
        String macosxPath = animeSet + customFolder + "__MACOSX";
        File macosxFolder = new File(macosxPath);
        if (macosxFolder.exists()) {
            FileUtil.deleteFiles(macosxFolder);
        }
        File[] pathArray = animeSet.listFiles();
        if (pathArray == null || pathArray.length == 0) {
            FileUtil.deleteFiles(animeSet);
            return new Pair<>(1003, null);
        }
        List<AvatarAnimation> dataList = null;
        Gson gson = new Gson();
        for (File file : pathArray) {
            AvatarAnimation data = AvatarResourceLoader.parseAnimationConfig(file.getAbsolutePath(), gson);
            if (data == null) {
                // After deletion, moveAnimationFiles skips this entry because it is then neither a
                // file nor a directory.
                FileUtil.deleteFiles(file);
                LightLogUtil.e(TAG, "addAvatarAnimation parseAnimationData return null ");
                continue;
            }
            data.animPath = animeSet.getParent() + File.separator + file.getName();
            if (dataList == null) {
                dataList = new ArrayList<>();
            }
            dataList.add(data);
        }

        boolean success = moveAnimationFiles(pathArray, animeSet);
        if (success) {
            return new Pair<>(0, dataList);
        }
        return new Pair<>(1004, null);
    }

    /**
     * Does the same move-and-clean step as finishAvatarImport and returns whether every copy
     * succeeded. The staging folder is deleted either way.
     */
    private static boolean moveAnimationFiles(File[] pathArray, File animeSet) {
        boolean success = true;
        for (File file : pathArray) {
            if (file.isFile()) {
                String desPath = animeSet.getParent() + File.separator + file.getName();
                if (!FileUtil.copyFile(file.getAbsolutePath(), desPath)) {
                    success = false;
                }
            } else if (file.isDirectory()) {
                if (file.getName().equals("__MACOSX")) {
                    continue;
                }
                String desPath = animeSet.getParent() + File.separator + file.getName();
                File desFile = new File(desPath);
                if (desFile.exists() && desFile.isDirectory()) {
                    FileUtil.deleteFiles(desFile);
                }
                try {
                    FileUtil.copyFolder(file.getAbsolutePath(), animeSet.getParent() + File.separator + file.getName());
                } catch (Exception e) {
                    success = false;
                    e.printStackTrace();
                }
            }
        }
        FileUtil.deleteFiles(animeSet);
        return success;
    }
}
