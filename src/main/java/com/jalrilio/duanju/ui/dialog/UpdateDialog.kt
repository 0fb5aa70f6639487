/*
 * Downloads an update package with OkHttp and hands it to the system installer. A tap on the
 * update text leads to download. Its callbacks run on an OkHttp worker thread, so every view
 * change, including progress from saveBody, goes through post. onDownloadEnd then clears the
 * downloading flag and either shows failure or stores and installs the file. The downloading flag
 * stops a second request while one runs, and apkFile makes later taps install without downloading
 * again.
 */
package com.jalrilio.duanju.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.EncryptUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.databinding.UpdateDialogBinding
import com.hjq.base.BaseDialog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 *    desc   : 升级对话框：下载新版本安装包，完成后交给系统安装器
 */
class UpdateDialog {

    /**
     * "Update" downloads [downloadUrl] into the cache folder with a progress bar. A file whose MD5
     * differs from a non-empty [md5] counts as failed and is deleted; a good file is handed to the
     * system installer, and a later tap opens the installer again.
     */
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val binding: UpdateDialogBinding

        /** 下载地址 */
        var downloadUrl: String? = null

        /** 安装包 MD5，为空时不校验 */
        var md5: String? = null

        private var downloading = false

        /** The downloaded and checked package, once there is one. */
        private var apkFile: File? = null

        init {
            setContentView(R.layout.update_dialog)
            binding = UpdateDialogBinding.bind(contentView)
            setOnClickListener(binding.updateText, binding.closeText)
        }

        fun setVersionName(name: CharSequence?): Builder {
            binding.nameText.text = name
            return this
        }

        fun setContent(text: CharSequence?): Builder {
            binding.detailsText.text = text
            return this
        }

        fun setUpgradeText(text: CharSequence?): Builder {
            return setContent(text)
        }

        /** A forced upgrade has no close button and cannot be cancelled. */
        fun setForceUpgrade(force: Boolean): Builder {
            binding.closeText.visibility = if (force) View.GONE else View.VISIBLE
            setCancelable(!force)
            setCanceledOnTouchOutside(!force)
            return this
        }

        fun setUrl(url: String?): Builder {
            downloadUrl = url
            return this
        }

        fun setMd5(md5: String?): Builder {
            this.md5 = md5
            return this
        }

        override fun onClick(view: View) {
            if (view === binding.closeText) {
                dismiss()
            } else if (view === binding.updateText) {
                val file = apkFile
                if (file != null) {
                    install(file)
                } else {
                    download()
                }
            }
        }

        private fun download() {
            val url = downloadUrl
            // A tap while a download is running, or with no url set, does nothing.
            if (downloading || url.isNullOrEmpty()) {
                return
            }
            downloading = true
            binding.updateProgress.progress = 0
            binding.updateProgress.visibility = View.VISIBLE
            binding.updateText.setText(R.string.update_status_running)
            // The name is fixed and lives in the external cache folder, or the internal cache when
            // that is unavailable, so each download overwrites the previous package.
            val file = File(context.externalCacheDir ?: context.cacheDir, "update.apk")
            OkHttpClient().newCall(Request.Builder().url(url).build()).enqueue(object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                    post { onDownloadEnd(null) }
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        saveBody(response, file)
                        val expected = md5
                        // The comparison ignores letter case, so an upper-case hash matches the
                        // computed digest; a null or empty md5 skips the check.
                        if (!expected.isNullOrEmpty() && !expected.equals(EncryptUtils.encryptMD5File2String(file), true)) {
                            throw IOException("MD5 mismatch")
                        }
                        post { onDownloadEnd(file) }
                    } catch (e: IOException) {
                        // Any IOException deletes the partial or rejected file so it is not
                        // installed, whether it came from an HTTP error, a missing body, a write
                        // failure or an MD5 mismatch.
                        file.delete()
                        post { onDownloadEnd(null) }
                    }
                }
            })
        }

        /** Writes the body to the file, moving the progress bar as the percentage grows. */
        private fun saveBody(response: Response, file: File) {
            response.use {
                if (!it.isSuccessful) {
                    throw IOException("HTTP " + it.code)
                }
                val body = it.body ?: throw IOException("empty body")
                // contentLength is -1 when the size is unknown; progress then stays at 0 until
                // onDownloadEnd sets 100.
                val total = body.contentLength()
                var done = 0L
                var shown = -1
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val count = input.read(buffer)
                            if (count < 0) {
                                break
                            }
                            output.write(buffer, 0, count)
                            done += count
                            val percent = if (total > 0) (done * 100 / total).toInt() else 0
                            // Only a changed percentage is posted, which keeps the posts to about
                            // a hundred. For example, with total 2,000,000 and done 20,000 the bar
                            // moves to 1.
                            if (percent != shown) {
                                shown = percent
                                post { binding.updateProgress.progress = percent }
                            }
                        }
                    }
                }
            }
        }

        private fun onDownloadEnd(file: File?) {
            downloading = false
            if (file == null) {
                binding.updateProgress.visibility = View.GONE
                binding.updateText.setText(R.string.update_status_failed)
                return
            }
            apkFile = file
            binding.updateProgress.progress = 100
            binding.updateText.setText(R.string.update_status_successful)
            install(file)
        }

        /** Installing is left to the system's package installer. */
        private fun install(file: File) {
            // The authority must match a FileProvider declared as packageName plus
            // ".fileProvider", and the file must lie in a path that provider exposes; otherwise
            // getUriForFile throws.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            // The installer reads the package through the content uri, and without this read grant
            // it could not open it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        }
    }
}
