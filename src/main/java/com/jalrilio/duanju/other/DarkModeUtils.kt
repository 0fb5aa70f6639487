/*
 * Stores the app's own night-mode choice as an AppCompatDelegate mode constant in a private
 * SharedPreferences file, where the file name also serves as the int key. It applies that choice
 * through AppCompatDelegate and reports whether dark mode is in effect. When nothing is saved, the
 * default comes from the R.bool.mode_night_yes resource, so initNightMode at startup applies
 * either dark or light. The set methods apply the mode first and then save it.
 */
package com.jalrilio.duanju.other

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppApplication

// 深色模式工具类
object DarkModeUtils {

    const val WHITE_NIGHT_MODE_SP_NAME = "white_night_mode_sp"

    fun getSpName(): String {
        return WHITE_NIGHT_MODE_SP_NAME
    }

    // 保存自己的夜间模式设置
    fun saveNightMode(context: Context, mode: Int) {
        // Mode 0 is Context.MODE_PRIVATE, and apply() makes the value visible in memory at once
        // while writing it to disk asynchronously.
        context.getSharedPreferences(WHITE_NIGHT_MODE_SP_NAME, 0)
            .edit()
            .putInt(WHITE_NIGHT_MODE_SP_NAME, mode)
            .apply()
    }

    // 获取保存的夜间模式设置
    // 为了兼容 亮色模式为默认模式的APP 以及 夜色模式为默认模式的APP
    fun getSavedNightMode(context: Context): Int {
        val sp = context.getSharedPreferences(WHITE_NIGHT_MODE_SP_NAME, 0)
        // The default is read from the application instance's resources, not from the passed
        // context.
        val isSupport = AppApplication.getInstance().resources.getBoolean(R.bool.mode_night_yes)
        return if (isSupport) {
            sp.getInt(WHITE_NIGHT_MODE_SP_NAME, AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            sp.getInt(WHITE_NIGHT_MODE_SP_NAME, AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    // 判断是否在使用深色模式
    fun isNightMode(context: Context): Boolean {
        val savedMode = getSavedNightMode(context)
        return when (savedMode) {
            // Example: a saved FOLLOW_SYSTEM with the uiMode night bits equal to UI_MODE_NIGHT_YES
            // gives true. MODE_NIGHT_NO, and any other constant such as MODE_NIGHT_AUTO_BATTERY,
            // falls to else and gives false.
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                // 检查系统深色模式
                (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                        Configuration.UI_MODE_NIGHT_YES
            }

            AppCompatDelegate.MODE_NIGHT_YES -> true
            else -> false
        }
    }

    // 切换到跟随系统模式
    fun setFollowSystemMode(context: Context) {
        // Unlike setDarkMode and setLightMode, this applies and saves every time, even when
        // follow-system is already saved.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        saveNightMode(context, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    // 切换到深色模式
    fun setDarkMode(context: Context) {
        // Nothing happens when dark mode is already the saved mode. In follow-system mode with the
        // system dark, the saved mode becomes MODE_NIGHT_YES.
        if (getSavedNightMode(context) != AppCompatDelegate.MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            saveNightMode(context, AppCompatDelegate.MODE_NIGHT_YES)
        }
    }

    // 切换到浅色模式
    fun setLightMode(context: Context) {
        // Both steps are skipped when light mode is already the saved mode.
        if (getSavedNightMode(context) != AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            saveNightMode(context, AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    // 初始化夜间模式
    fun initNightMode(application: Application) {
        // Call this at application startup, before activities are created, so they start in the
        // saved mode.
        AppCompatDelegate.setDefaultNightMode(getSavedNightMode(application))
    }
}
