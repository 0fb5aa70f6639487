/*
 * Holds the feedback form's state and runs its two network calls: an image upload and the feedback
 * submission. A successful upload stores the server-side file name in fileName, and submit later
 * sends it with the type and text. Submit checks its input first: the text must be non-blank, at
 * least 6 characters after trimming, and type 4 also needs an uploaded image. Both calls post
 * through EasyHttp tied to the given lifecycle and report back through HttpCallbackProxy callbacks
 * bound to the activity.
 */
package com.jalrilio.duanju.ui.activity.feedback

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.vm.BaseViewModel
import com.jalrilio.duanju.http.api.FeedbackSubmitApi
import com.jalrilio.duanju.http.api.UpImageApi
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.other.StatsUtil
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy

import java.io.File

class FeedBackViewModel : BaseViewModel() {
    /**
     * Text of the feedback, read with !! in submit, so it must never be set to null.
     */
    var content = ObservableField("")
    var submitEnabled = ObservableField(false)
    /**
     * Set when an upload starts and cleared when the upload fails or returns a succeeded response
     * with a payload.
     */
    var uploading = false
    /**
     * Server-side name of the last uploaded image; empty until an upload succeeds, sent with every
     * submit and required for type 4.
     */
    var fileName = ""

    /**
     * Shows the rl_loading overlay, then posts the file through UpImageApi; both callbacks hide
     * the overlay again.
     */
    fun uploadFile(activity: FeedBackActivity, lifecycle: LifecycleOwner, file: File, rl_loading: RelativeLayout) {
        uploading = true
        rl_loading.visibility = View.VISIBLE
        EasyHttp.post(lifecycle)
            .api(UpImageApi().apply { setParams(file) })
            .request(object : HttpCallbackProxy<HttpData<UpImageApi.FbtUploadFileEntry?>>(activity) {
                override fun onHttpSuccess(result: HttpData<UpImageApi.FbtUploadFileEntry?>) {
                    super.onHttpSuccess(result)
                    rl_loading.visibility = View.GONE
                    // The file name is stored only when the code is succeeded and the payload is
                    // present.
                    if (result.code == HttpData.CODE_SUCCEED && result.result != null) {
                        uploading = false
                        fileName = result.result!!.file_name
                        activity.runOnUiThread {
                            ToastUtils.showShort(R.string.text_feedback_upload_image_success)
                        }
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    rl_loading.visibility = View.GONE
                    uploading = false
                    activity.runOnUiThread {
                        ToastUtils.showShort(R.string.text_feedback_upload_image_fail)
                    }
                }
            })
    }

    fun submit(activity: FeedBackActivity, lifecycle: LifecycleOwner, type: Int) {
        //校验输入
        if (StringUtils.isEmpty(content.get()!!.trim { it <= ' ' })) {
            ToastUtils.showShort(R.string.text_feedback_textinput_content)
            return
        }
        // Length is measured after trimming, so " abcde " trims to 5 and is rejected, while
        // "abcdef" passes.
        if (content.get()!!.trim { it <= ' ' }.length < 6) {
            ToastUtils.showShort(R.string.text_feedback_textinput_content_min)
            return
        }
        if (type == 4 && StringUtils.isEmpty(fileName)) {
            ToastUtils.showShort(R.string.text_feedback_upload_no_image)
            return
        }

        // The dialog is shown before the request, and each callback hides it.
        activity.showDialog()
        EasyHttp.post(lifecycle)
            .api(FeedbackSubmitApi().apply { setParams(type, fileName, content.get()!!) })
            .request(object : HttpCallbackProxy<HttpData<String?>>(activity) {
                override fun onHttpSuccess(result: HttpData<String?>) {
                    super.onHttpSuccess(result)
                    activity.hideDialog()
                    if (result.code == HttpData.CODE_SUCCEED) {
                        ToastUtils.showShort(R.string.text_feedback_submit_success)
                        // The screen closes only on a succeeded code; any other code leaves it
                        // open with no toast.
                        activity.finish()
                    }
                    // Stats are logged after every server response, whatever its code, but not on
                    // failure, together with whether an image was attached.
                    StatsUtil.logFeedbackSubmit(type, content.get()!!, !TextUtils.isEmpty(fileName))
                }

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    activity.hideDialog()
                    ToastUtils.showShort(R.string.text_feedback_submit_fail)
                }
            })
    }

}
