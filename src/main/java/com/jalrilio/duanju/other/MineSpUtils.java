/*
 * Caches app data as JSON strings in the default SPUtils preferences and rebuilds it on read.
 * Single objects go through saveObject and getObject under a key built from the class name after
 * its last dot, so each class keeps at most one cached instance. Lists go through saveList and
 * loadList under fixed keys, some of which end in an ad or type id. putString, getString,
 * removeKey and loadList all work on SPUtils.getInstance(), so every typed wrapper shares one
 * store. Reads return null or an empty list when nothing usable is stored.
 */
package com.jalrilio.duanju.other;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jalrilio.duanju.http.api.AdConfigApi;
import com.jalrilio.duanju.http.api.InitApi;
import com.jalrilio.duanju.http.api.UserInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class MineSpUtils {

    public static final String DEFAULT_SP_NAME = "default_sp";

    /**
     * 保存缓存
     */
    public static void saveObject(Object obj) {
        String json = GsonUtils.toJson(obj);
        // The key comes from the runtime class of obj, so obj must not be null. An instance of a
        // subclass is stored under the subclass's key, where getObject for the parent class will
        // not find it.
        MineSpUtils.putString(buildCacheKey(obj.getClass()), json);
    }

    public static void clearCache(Context context, Class<?> clazz) {
        // Removes exactly the entry that getObject reads for clazz; for example, UserInfoBean maps
        // to cacheKey_UserInfoBean.
        MineSpUtils.removeKey(buildCacheKey(clazz));
    }

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(UserInfoBean bean) {
        saveObject(bean);
    }

    /**
     * 获取用户信息
     */
    public static UserInfoBean getUserInfo() {
        return getObject(UserInfoBean.class);
    }

    /**
     * 保存升级信息
     */
    public static void saveUpgradeBean(InitApi.UpgradeBean bean) {
        saveObject(bean);
    }

    /**
     * 获取升级信息
     */
    public static InitApi.UpgradeBean getUpgradeBean() {
        return getObject(InitApi.UpgradeBean.class);
    }

    /**
     * 保存投放渠道信息
     */
    public static void saveSemInfo(InitApi.SemInfo bean) {
        saveObject(bean);
    }

    /**
     * 获取投放信息
     */
    public static InitApi.SemInfo getSemInfo() {
        return getObject(InitApi.SemInfo.class);
    }

    /**
     * 保存广告配置
     */
    public static void saveAdConfig(AdConfigApi.Bean bean) {
        saveObject(bean);
    }

    /**
     * 获取广告配置
     */
    public static AdConfigApi.Bean getAdConfig() {
        return getObject(AdConfigApi.Bean.class);
    }

    /**
     * 保存免广告版本
     */
    public static void saveAdFreeConf(List<InitApi.AdFreeConfBean> list) {
        // Save and get share this fixed key, so only one ad-free list is cached at a time.
        saveList("cache_ad_free_conf", list);
    }

    /**
     * 获取免广版本
     */
    public static List<InitApi.AdFreeConfBean> getAdFreeConf() {
        return loadList("cache_ad_free_conf", InitApi.AdFreeConfBean.class);
    }

    /**
     * 保存筛选卡片列表缓存
     */
    public static <T> void saveFilterTab(int adId, List<T> list) {
        // Each adId gets its own entry; for example, adId 5 maps to cache_filter_tab_5, so tabs
        // for different ads never overwrite each other.
        saveList("cache_filter_tab_" + adId, list);
    }

    /**
     * 获取筛选卡片列表缓存
     */
    public static <T> List<T> getFilterTab(int adId, Class<T> clazz) {
        return loadList("cache_filter_tab_" + adId, clazz);
    }

    /**
     * 保存自定义卡片列表缓存
     */
    public static <T> void saveCustomItemType(int adId, List<T> list) {
        saveList("cache_custom_item_type_" + adId, list);
    }

    /**
     * 获取自定义卡片列表缓存
     */
    public static <T> List<T> getCustomItemType(int adId, Class<T> clazz) {
        return loadList("cache_custom_item_type_" + adId, clazz);
    }

    /**
     * 保存自定义卡片列表缓存
     */
    public static <T> void saveCustomItemSubType(int typeId, int adId, List<T> list) {
        // The key lists adId first, then typeId: typeId 7 with adId 3 gives
        // cache_custom_item_type_3_7, which is separate from the cache_custom_item_type_3 list
        // used by saveCustomItemType.
        saveList("cache_custom_item_type_" + adId + "_" + typeId, list);
    }

    /**
     * 获取自定义卡片列表缓存
     */
    public static <T> List<T> getCustomItemSubType(int typeId, int adId, Class<T> clazz) {
        return loadList("cache_custom_item_type_" + adId + "_" + typeId, clazz);
    }

    /**
     * 保存剧场信息列表
     */
    public static <T> void saveTheaterTab(List<T> list) {
        saveList("cache_theater_tab", list);
    }

    /**
     * 获取剧场信息列表
     */
    public static <T> List<T> getTheaterTab(Class<T> clazz) {
        return loadList("cache_theater_tab", clazz);
    }

    /**
     * 保存剧场推荐信息列表
     */
    public static <T> void saveTheaterRecommend(List<T> list) {
        saveList("cache_theater_recommend", list);
    }

    /**
     * 获取剧场推荐信息列表
     */
    public static <T> List<T> getTheaterRecommend(Class<T> clazz) {
        return loadList("cache_theater_recommend", clazz);
    }

    /**
     * 保存新剧信息列表
     */
    public static <T> void saveTheaterNew(List<T> list) {
        saveList("cache_theater_new", list);
    }

    /**
     * 获取新剧信息列表
     */
    public static <T> List<T> getTheaterNew(Class<T> clazz) {
        return loadList("cache_theater_new", clazz);
    }

    /**
     * 保存排行榜卡片列表缓存
     */
    public static <T> void saveRankTab(int adId, List<T> list) {
        saveList("cache_rank_tab_" + adId, list);
    }

    /**
     * 获取排行榜卡片列表缓存
     */
    public static <T> List<T> getRankTab(int adId, Class<T> clazz) {
        return loadList("cache_rank_tab_" + adId, clazz);
    }

    /**
     * 保存排行榜平台列表缓存
     */
    public static <T> void saveRankItemType(int adId, List<T> list) {
        saveList("cache_rank_item_type_" + adId, list);
    }

    /**
     * 获取排行榜平台列表缓存
     */
    public static <T> List<T> getRankItemType(int adId, Class<T> clazz) {
        return loadList("cache_rank_item_type_" + adId, clazz);
    }

    /**
     * 保存Api配置信息
     */
    public static <T> void saveApiConfig(List<T> list) {
        saveList("cache_api_config", list);
    }

    /**
     * 获取Api配置信息
     */
    public static <T> List<T> getApiConfig(Class<T> clazz) {
        return loadList("cache_api_config", clazz);
    }

    /**
     * 构建缓存Key
     */
    public static String buildCacheKey(Class<?> dataClass) {
        // getName gives the binary name, so a nested class keeps its outer class:
        // InitApi.UpgradeBean becomes com.jalrilio.duanju.http.api.InitApi$UpgradeBean, and its
        // last dot segment makes cacheKey_InitApi$UpgradeBean. Classes with the same name in
        // different packages share one key.
        String keyName = dataClass.getName();
        String[] s = keyName.split("\\.");
        return s.length > 0 ? "cacheKey_" + s[s.length - 1] : keyName;
    }

    /**
     * 从缓存中获取对象
     */
    public static <T> T getObject(Class<T> clazz) {
        // A null class, a missing or empty stored string, and JSON that Gson cannot parse all
        // return null, so callers cannot tell a missing entry from a corrupt one.
        if (clazz == null) return null;
        String json = getString(buildCacheKey(clazz), null);
        if (TextUtils.isEmpty(json)) return null;
        try {
            return GsonUtils.fromJson(json, clazz);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * 保存List信息
     */
    public static <T> void saveList(String key, List<T> list) {
        // A null or empty list writes nothing, so the previously cached list stays readable; only
        // removeKey clears it.
        if (list != null && !list.isEmpty()) {
            String listString = GsonUtils.toJson(list);
            MineSpUtils.putString(key, listString);
        }
    }

    /**
     * 从缓存中获取列表
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> loadList(String cacheKey, Class<T> clazz) {
        List<T> adapteredContentList = new ArrayList<>();
        // SPUtils returns an empty string for a missing key, and the next check turns that into an
        // empty list rather than null.
        String listString = SPUtils.getInstance().getString(cacheKey);

        if (TextUtils.isEmpty(listString)) return adapteredContentList;
        // Unlike getObject, parsing here is not guarded: a stored value that is not a JSON array,
        // such as an object saved under the same key, throws to the caller.
        JsonArray array = JsonParser.parseString(listString).getAsJsonArray();
        Gson gson = new Gson();
        for (JsonElement jsonElement : array) {
            // Each element is converted on its own into clazz with a plain Gson instance, keeping
            // the stored order.
            adapteredContentList.add(gson.fromJson(jsonElement, clazz));
        }
        return adapteredContentList;
    }

    /**
     * 写入字符串
     */
    public static void putString(String key, String value) {
        // The false flag makes SPUtils apply the edit instead of committing it, so the write
        // finishes in the background without blocking.
        SPUtils.getInstance().put(key, value, false);
    }

    public static String getString(String key, String defaultValue) {
        return SPUtils.getInstance().getString(key, defaultValue);
    }

    /**
     * 删除对应Key
     */
    public static void removeKey(String key) {
        SPUtils.getInstance().remove(key, false);
    }
}
