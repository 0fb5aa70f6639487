/*
 * Keeps a most-recent-first search history of at most 10 distinct strings, both in memory and as a
 * JSON string array in SharedPreferences. addSearchText moves or inserts a term at the front,
 * trims the list and saves it. loadSearchHistory reads the saved list, appends new entries stored
 * under a second key, trims, rewrites and empties that second key, then replaces the in-memory
 * list. clearHistory blanks both keys. A single instance is reached through getInstance.
 */
package com.jalrilio.duanju.other

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken

class SearchHelper {

    companion object {
        const val movieSearchTextKey: String = "movie_search_text"
        val searchTextKeyValue: String = "search_text"

        fun getInstance(): SearchHelper {
            return Holder.helper
        }
    }

    /**
     * The nested holder is initialised on first access, so the single instance is created lazily
     * by the JVM's class initialisation.
     */
    private object Holder {
        val helper = SearchHelper()
    }

    /**
     * loadSearchHistory returns this same list object, so callers see later additions and clears.
     */
    var history: MutableList<String> = mutableListOf()

    /*** 清除历史数据 */
    fun clearHistory() {
        history.clear()
        SPUtils.getInstance().put(searchTextKeyValue, "", false)
        SPUtils.getInstance().put(movieSearchTextKey, "", false)
    }

    /*** 添加搜索历史 */
    fun addSearchText(text: String): Boolean {
        // Re-adding the current front term changes nothing: it is not logged, nothing is saved,
        // and false is returned.
        if (history.size > 0 && history[0] == text) {
            //如果已经有最新的搜索词了
            return false
        }

        //检查是否存在重复的
        if (history.size > 0) {
            // Only the first match is removed, because the list is kept free of duplicates.
            for (i in 0 until history.size) {
                if (history[i] == text) {
                    //移除已经存在的
                    history.removeAt(i)
                    break
                }
            }
        }
        StatsUtil.logSearch(text)
        //添加新的数据
        history.add(0, text)

        //多于10条的，丢弃后面的
        if (history.size > 10) {
            // A single removal is enough because at most one entry was added; for example, 10
            // entries plus a new one gives 11, and the oldest is dropped.
            history.removeAt(history.size - 1)
        }
        val historyString = GsonUtils.toJson(history)
        MLog.logError("=========>>> 搜索数据添加 $historyString")
        // Passing false writes with apply rather than commit, so the save is asynchronous.
        SPUtils.getInstance().put(searchTextKeyValue, historyString, false)
        return true
    }

    /**
     * 加载搜索历史
     */
    fun loadSearchHistory(): List<String> {
        val searchHistoryStr = SPUtils.getInstance().getString(searchTextKeyValue)
        val newHistory: MutableList<String> = mutableListOf()
        MLog.logError("=========>>> 搜索数据 $searchHistoryStr")
        // A missing or empty stored value skips JSON parsing and starts from an empty list.
        if (!TextUtils.isEmpty(searchHistoryStr)) {
            val list: List<String> =
                GsonUtils.fromJson<MutableList<String>>(searchHistoryStr, object : TypeToken<List<String>>() {}.type)
            newHistory.addAll(list)
        }
        //处理离线搜索的数据
        val offlineVideoSearchStr = SPUtils.getInstance().getString(movieSearchTextKey)
        if (!TextUtils.isEmpty(offlineVideoSearchStr)) {
            val type = object : TypeToken<List<String>>() {}.type
            val gsonList = GsonUtils.fromJson<MutableList<String>>(offlineVideoSearchStr, type)
            //将离线的搜索添加到列表
            for (item in gsonList) {
                if (!newHistory.contains(item)) {
                    newHistory.add(item)
                }
            }
            //多于10条的，丢弃后面的
            while (newHistory.size > 10) {
                newHistory.removeAt(newHistory.size - 1)
            }
            val saveHistory = GsonUtils.toJson(newHistory)
            SPUtils.getInstance().put(searchTextKeyValue, saveHistory, false)
            // Clearing the second key means its entries are merged only once.
            SPUtils.getInstance().put(movieSearchTextKey, "", false)
        }
        history.clear()
        history.addAll(newHistory)
        return history
    }
}
