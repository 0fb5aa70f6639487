/*
 * Collects a feedback text and one screenshot, then hands both to FeedBackViewModel. A text
 * watcher copies every edit into the view model's content and submitEnabled and updates the length
 * counter; setting the prefilled text in initData runs it once. Picking an image goes through
 * FeedbackTakePhotoPop, a camera permission request if needed, and onActivityResult, which saves
 * the bitmap, previews it and starts the upload. The view model's uploading flag blocks a second
 * pick while an upload is running.
 */
package com.jalrilio.duanju.ui.activity.feedback

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ToastUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.vm.BaseVmActivity
import com.jalrilio.duanju.databinding.ActivityFeedbackBinding
import com.jalrilio.duanju.other.MineSpUtils
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.widget.photo.TakePhotoUtils

import java.io.File

/**
 * 意见反馈：文字描述（至少 6 个字）、可选截图，右上角进入反馈记录
 */
class FeedBackActivity : BaseVmActivity<FeedBackViewModel>(), FeedbackTakePhotoPop.MyItemClickListener {

    companion object {
        private const val INTENT_KEY_IN_CONTENT = "content"

        /** 一般反馈 */
        const val TYPE_FEEDBACK = 1

        /** 支付问题反馈（支付页带订单号进入），须附付款截图 */
        const val TYPE_PAYMENT = 4

        /**
         * PERMISSION_CAMERA is the request code for the permission request; the other two codes
         * tell camera and album results apart in onActivityResult.
         */
        private const val PERMISSION_CAMERA = 0
        private const val CAMERA_REQUEST_CODE = 101
        private const val ALBUM_REQUEST_CODE = 102

        /**
         * @param content prefilled text; the payment screens pass the order id here, which makes
         * this a payment report.
         */
        @JvmOverloads
        fun start(context: Context, content: String = "") {
            val intent = Intent(context, FeedBackActivity::class.java)
            intent.putExtra(INTENT_KEY_IN_CONTENT, content)
            // A non-Activity context, such as the application, has no task to start into, so the
            // new-task flag is needed.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityFeedbackBinding
    private var takePhotoPop: FeedbackTakePhotoPop? = null
    /**
     * Set once in initData from the start extra and passed on every submit.
     */
    private var feedbackType = TYPE_FEEDBACK

    override fun getViewModelClass(): Class<FeedBackViewModel> = FeedBackViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initView() {
        binding = ActivityFeedbackBinding.bind(contentView.getChildAt(0))
        setOnClickListener(
            binding.llRightRecord, binding.ivFeedbackSelect, binding.ivFeedbackImageSelect,
            binding.ivFeedbackDelete, binding.btnSubmit
        )
        binding.etFeedbackInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Enabling uses the trimmed text while the counter shows the raw length. For "  ab"
            // the button is enabled and the counter reads 4; a text of only spaces leaves the
            // button disabled.
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                mViewModel.content.set(text)
                mViewModel.submitEnabled.set(text.trim().isNotEmpty())
                binding.tvInputSize.text = text.length.toString()
                binding.btnSubmit.isEnabled = mViewModel.submitEnabled.get() == true
            }
        })
    }

    override fun initData() {
        title = getString(R.string.longvideo_detail_feedback)
        val content = intent.getStringExtra(INTENT_KEY_IN_CONTENT) ?: ""
        // Any non-empty prefill, not only an order id, turns this into a TYPE_PAYMENT report.
        if (!TextUtils.isEmpty(content)) {
            feedbackType = TYPE_PAYMENT
        }
        // Setting the text runs the watcher, which fills the view model and the counter.
        binding.etFeedbackInput.setText(content)
        binding.etFeedbackInput.setSelection(content.length)
        // Starts with no image, so only the add button shows.
        showImage(null)
    }

    override fun onResume() {
        super.onResume()
        // The dot marks that the user has sent feedback before, so the record list has entries.
        binding.messageOval.visibility =
            if (MineSpUtils.getUserInfo()?.has_feedback == 1) View.VISIBLE else View.GONE
    }

    override fun onClick(view: View) {
        StatsUtil.logViewClick(view)
        when (view) {
            binding.llRightRecord -> FeedbackRecordActivity.start(this)
            binding.ivFeedbackSelect, binding.ivFeedbackImageSelect -> {
                // A new image cannot be chosen while the previous one is still uploading.
                if (mViewModel.uploading) {
                    return
                }
                hideKeyboard(currentFocus)
                // The popup is created on first use and then reused; its choices come back to this
                // activity's onItemClick.
                if (takePhotoPop == null) {
                    takePhotoPop = FeedbackTakePhotoPop(this)
                    takePhotoPop?.itemClickListener = this
                }
                takePhotoPop?.showAtLocation(binding.rlImageEmpty, Gravity.BOTTOM, 0, 0)
            }
            binding.ivFeedbackDelete -> {
                mViewModel.fileName = ""
                showImage(null)
            }
            binding.btnSubmit -> {
                hideKeyboard(currentFocus)
                mViewModel.submit(this, this, feedbackType)
            }
        }
    }

    /**
     * 1 comes from the album choice and 2 from the camera choice.
     */
    override fun onItemClick(position: Int) {
        when (position) {
            1 -> TakePhotoUtils.takePhoto(this, "2", ALBUM_REQUEST_CODE)
            2 -> {
                // Only the camera needs a runtime permission here. When it is missing, the photo
                // is taken later from onRequestPermissionsResult, once the user grants it.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), PERMISSION_CAMERA)
                } else {
                    TakePhotoUtils.takePhoto(this, "1", CAMERA_REQUEST_CODE)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_CAMERA) {
            // An empty result array, which an interrupted request can give, counts as refused and
            // shows the hint toast.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                TakePhotoUtils.takePhoto(this, "1", CAMERA_REQUEST_CODE)
            } else {
                ToastUtils.showShort(R.string.text_feedback_open_camera)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled camera or album screen leaves the current image and any running upload as
        // they are.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        val bitmap: Bitmap = when (requestCode) {
            CAMERA_REQUEST_CODE -> TakePhotoUtils.getBitmap(this, TakePhotoUtils.getCameraUri(this))
            // An album result without a data uri returns without showing or uploading anything;
            // unknown request codes return the same way.
            ALBUM_REQUEST_CODE -> TakePhotoUtils.getBitmap(this, data?.data ?: return)
            else -> return
        }
        // Each image gets a new file named from the current milliseconds, for example
        // 123456789img.jpg, in the app's external DCIM folder, so earlier images are not
        // overwritten.
        val file = File(getExternalFilesDir(Environment.DIRECTORY_DCIM), "/" + System.currentTimeMillis() + "img.jpg")
        TakePhotoUtils.saveBitmap(bitmap, file)
        showImage(bitmap)
        // The preview is shown at once, before the upload that the view model runs with the
        // rlLoading view.
        mViewModel.uploadFile(this, this, file, binding.rlLoading)
    }

    /**
     * With an image the preview and its delete button show; without one only the add button.
     */
    private fun showImage(bitmap: Bitmap?) {
        if (bitmap != null) {
            binding.ivFeedbackImageSelect.setImageBitmap(bitmap)
        } else {
            binding.ivFeedbackImageSelect.setImageDrawable(null)
        }
        binding.ivFeedbackImageSelect.visibility = if (bitmap != null) View.VISIBLE else View.GONE
        binding.ivFeedbackDelete.visibility = if (bitmap != null) View.VISIBLE else View.GONE
        binding.ivFeedbackSelect.visibility = if (bitmap != null) View.GONE else View.VISIBLE
    }
}
