/*
 * Holds the shared-preference file names and, on first access, resolves the SDK root directory and
 * the crash-tag path under it. A root already stored in AdSdkUtils is reused; otherwise the
 * external files directory is tried when external storage is enabled, with the internal files
 * directory as the fallback. The result is saved back to AdSdkUtils, so later callers get the same
 * root.
 */
package com.kwai.network.library.base.constants

import android.text.TextUtils
import androidx.annotation.Keep
import com.kuaishou.commercial.utility.ioc.ServiceManager
import com.kwai.network.core.AdLogger
import com.kwai.network.core.AdSdkUtils
import java.io.File
import kotlin.jvm.JvmField

@Keep
object CleanablePaths {

    @Keep
    object SharedPreferencePath {

        const val SP_CONFIG = "alliance_sp_config"

        const val SP_SWITCH = "alliance_sp_switch"

        const val SP_DEBUG = "alliance_sp_debug"

        const val SP_NEO_CONFIG = "alliance_sp_neo_config"
    }

    @JvmField
    val CACHE_PATH_INIT_CRASH_TAG: String

    init {
        val context = ServiceManager.getContext()
        val sdkPath: String
        if (!TextUtils.isEmpty(AdSdkUtils.sdkRootPath)) {
            sdkPath = AdSdkUtils.sdkRootPath
        } else {
            // 优先使用外部存储目录，取不到时回退到内部 files 目录
            var externalPath: String? = null
            // A failure to read external storage is only logged and leaves externalPath null, so
            // the internal directory is used.
            if (AdSdkUtils.isExternalStorageEnabled()) {
                try {
                    val externalFilesDir = context.getExternalFilesDir(null)
                    if (externalFilesDir != null) {
                        externalPath = externalFilesDir.path
                    }
                } catch (e: Exception) {
                    AdLogger.printException(e)
                }
            }
            // For example, a files directory "/data/app/files" gives the root
            // "/data/app/files/kwaiadsdk".
            sdkPath = (if (TextUtils.isEmpty(externalPath)) context.filesDir.path else externalPath) +
                    File.separator + "kwaiadsdk"
            AdSdkUtils.sdkRootPath = sdkPath
        }
        // Uses a literal "/" rather than File.separator, e.g.
        // "/data/app/files/kwaiadsdk/debug/initCrashTag".
        CACHE_PATH_INIT_CRASH_TAG = sdkPath + "/debug/initCrashTag"
    }
}
