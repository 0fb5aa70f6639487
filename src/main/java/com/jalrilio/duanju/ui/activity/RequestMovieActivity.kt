/*
 * Screen for requesting a movie: the user picks one server-loaded tag, types a movie name and
 * optional notes, may attach one image, and submits it all. Tags load in initData, and the tag the
 * user last tapped is kept in currentTag. Tapping the upload area opens a popup whose choice goes
 * through camera(), then takePhoto, then onActivityResult, and ends in apiUploadFile. That upload
 * stores the returned file name in imageSuggestFileStr, and apiSubmit later sends it. Keyboard
 * callbacks slide the body up while the notes field is focused and slide it back down when the
 * keyboard closes.
 */
package com.jalrilio.duanju.ui.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Environment
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.jalrilio.duanju.R
import com.jalrilio.duanju.aop.SingleClick
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.http.api.FeedbackSubmitApi
import com.jalrilio.duanju.http.api.UpImageApi
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.manager.InputTextManager
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.KeyboardWatcher
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.activity.feedback.FeedbackTakePhotoPop
import com.jalrilio.duanju.widget.FlowLayout
import com.jalrilio.duanju.widget.photo.TakePhotoUtils
import com.jalrilio.duanju.widget.softkeyboard.KeyboardHelperUtil
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.shape.view.ShapeTextView
import com.hjq.toast.ToastUtils
import com.hjq.widget.view.SubmitButton
import java.io.File

class RequestMovieActivity : AppActivity(), TextView.OnEditorActionListener,
    KeyboardWatcher.SoftKeyboardStateListener {

    companion object {
        /**
         * Opens this screen from any Context; no extras are passed.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, RequestMovieActivity::class.java))
        }
    }

    /**
     * Each view is looked up lazily on first access, so none may be read before the layout is set;
     * each is nullable, and later code guards with safe calls.
     */
    private val bodyLayout: ViewGroup? by lazy { findViewById(R.id.layout_body) }
    private val etMovieNameView: EditText? by lazy { findViewById(R.id.et_movie_name) }
    private val uploadView: RelativeLayout? by lazy { findViewById(R.id.ll_upload) }
    private val ivUploadView: ImageView? by lazy { findViewById(R.id.iv_upload) }
    private val atvAddView: AppCompatTextView? by lazy { findViewById(R.id.atv_add) }
    private val etOpcinalView: EditText? by lazy { findViewById(R.id.et_opcinal) }
    private val commitView: SubmitButton? by lazy { findViewById(R.id.btn_commit) }
    /**
     * Built on the first upload click and reused on later clicks.
     */
    private var suggestTakePhotoPop: FeedbackTakePhotoPop? = null
     private val flowLayout: FlowLayout? by lazy { findViewById(R.id.flow_layout) }
    /**
     * The one tag shown as selected; its text becomes the tag parameter of the submit, or an empty
     * string while null.
     */
    var currentTag: ShapeTextView? = null

    private val animTime = 300
    /**
     * Stays empty until an upload succeeds; each later successful upload replaces it, so only the
     * last image is submitted.
     */
    private var imageSuggestFileStr: String = ""
    /**
     * True while the body is shifted up, so a keyboard close restores it even after focus has left
     * the notes field.
     */
    var keyboarOpenTag = false

    private val PERMISSION_READ = 1
    /**
     * Request code for the camera permission, matched in onRequestPermissionsResult.
     */
    private var PERMISSION_CAMERA = 0
    /**
     * These two request codes route onActivityResult to the camera or album branch.
     */
    private val CAMERA_REQUEST_CODE = 101
    private val ALBUM_REQUEST_CODE = 102
    override fun getLayoutId(): Int {
        return R.layout.request_movie_activity
    }

    override fun initView() {
        // Both views route to onClick below.
        setOnClickListener(uploadView, commitView)

        commitView?.let {
            // Links the commit button's state to the movie name field through InputTextManager.
            InputTextManager.with(this).addEditText(etMovieNameView).setSubmitView(it).start()
        }

    }

    override fun initData() {
        // The watcher is attached 500 ms after start, and this activity becomes the listener for
        // the keyboard open and close callbacks.
        postDelayed({ KeyboardWatcher.attach(this).listener = this }, 500)
        apiSecurityQuestion()

    }

    private fun apiSecurityQuestion() {
        // Cleared first, so a repeat call does not stack a second set of tags.
        flowLayout?.removeAllViews()
        // The list arrives in back; the text argument is unused here.
        FunUtil.requestSecurityQuestions(this, 8) { back, text ->
            for (i in back.indices) {
                val view: View = LayoutInflater.from(this@RequestMovieActivity).inflate(R.layout.tag_request_movie, flowLayout, false)
                val tagView = view.findViewById<ShapeTextView>(R.id.tv_tags)

                tagView.text = back[i].question
                // The last tag starts selected, so a non-empty list always leaves one selection;
                // an empty list leaves currentTag null.
                if (i == back.size - 1){
                    tagView.isSelected = true
                    currentTag = tagView
                }else{
                    tagView.isSelected = false
                }
                // Selection moves on tap: the previous tag is cleared before this one is marked,
                // which keeps exactly one tag selected.
                tagView.setFunnelClickListener{
                    currentTag?.isSelected = false
                    tagView.isSelected = true
                    currentTag = tagView
                }
                                flowLayout?.addView(tagView)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // A new timestamped file in the app's DCIM folder is made only for RESULT_OK, so
            // cancelled picks leave nothing behind.
            val file = File(getExternalFilesDir(Environment.DIRECTORY_DCIM), "/" + System.currentTimeMillis() + "img.jpg")
            when (requestCode) {
                CAMERA_REQUEST_CODE -> {
                    // The camera result is read from TakePhotoUtils.getCameraUri, not from the
                    // returned intent.
                    var bitmap: Bitmap = TakePhotoUtils.getBitmap(this, TakePhotoUtils.getCameraUri(this))
                    TakePhotoUtils.saveBitmap(bitmap, file)
                    ivUploadView?.setImageBitmap(bitmap)
                    // The preview is set before the upload, so it stays visible even if the upload
                    // fails.
                    apiUploadFile(file)

                }
                ALBUM_REQUEST_CODE -> {
                    // The album result depends on the returned intent carrying the picked image's
                    // uri.
                    var bitmap: Bitmap = TakePhotoUtils.getBitmap(this, data!!.data)
                    TakePhotoUtils.saveBitmap(bitmap, file)
                    ivUploadView?.setImageBitmap(bitmap)
                    apiUploadFile(file)
                }
            }

        }

    }

    /**
     * The progress dialog opened here is closed in onHttpEnd, which runs after either the success
     * or the failure callback.
     */
    private fun apiSubmit() {
        showDialog()
        EasyHttp.post(this)
            .api(FeedbackSubmitApi().apply { setParams(5, currentTag?.text?.toString()?:"", imageSuggestFileStr, etMovieNameView?.text.toString(),etOpcinalView?.text.toString()) })
            .request(object : HttpCallbackProxy<HttpData<String>>(this) {

                override fun onHttpSuccess(result: HttpData<String>) {
                    if (result.isRequestSucceed()) {
                        ToastUtils.show(R.string.text_feedback_submit_success)
                        // The finish is delayed by 1 s so the success toast is seen before the
                        // screen closes. A response that is not succeeded shows the button error.
                        postDelayed({ finish() }, 1000)
                    } else {
                        commitView?.showError(3000L)
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    commitView?.showError(3000L)
                    ToastUtils.show(R.string.text_feedback_submit_fail)
                }

                override fun onHttpEnd(api: IRequestApi) {
                    hideDialog()
                }

            })
    }


    @SingleClick
    override fun onClick(view: View) {
        StatsUtil.logViewClick(view)
        when (view) {
            uploadView -> {
                KeyboardHelperUtil.getInstance().hideSoftInput(this)
                if (suggestTakePhotoPop == null) {
                    suggestTakePhotoPop = FeedbackTakePhotoPop(this)
                }
                // The listener is set again after each showing; the popup position it reports is
                // passed straight to camera().
                suggestTakePhotoPop?.showAtLocation(uploadView, Gravity.BOTTOM, 0, 0)
                suggestTakePhotoPop?.itemClickListener = object : FeedbackTakePhotoPop.MyItemClickListener {
                    override fun onItemClick(position: Int) {
                        camera(position)
                    }

                }
            }
            commitView -> {
                // For example, a five-character name shakes the field, shows the button error for
                // 3000 ms and returns without any request.
                if (etMovieNameView?.text.toString().length < 6) {
                    etMovieNameView?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake_anim))
                    commitView?.showError(3000L)
                    toast(R.string.common_phone_input_error)
                    return
                }
                // The keyboard is hidden and the button shows progress before the request starts.
                hideKeyboard(currentFocus)
                commitView?.showProgress()
                apiSubmit()
            }
            else -> {
            }
        }
    }

    private fun checkPicPermission() {

        // The album is opened at once with ALBUM_REQUEST_CODE, and no permission is requested
        // first.
        TakePhotoUtils.takePhoto(this, "2", ALBUM_REQUEST_CODE)


    }

    private fun checkCameraPermission() {
        // When denied, the request goes out and onRequestPermissionsResult opens the camera on
        // grant; otherwise the camera opens now.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this@RequestMovieActivity, arrayOf(Manifest.permission.CAMERA), PERMISSION_CAMERA)
        } else {
            TakePhotoUtils.takePhoto(this, "1", CAMERA_REQUEST_CODE)

        }

    }

    /**
     * Position 1 opens the album and 2 the camera; any other value does nothing.
     */
    fun camera(type: Int) {
        when (type) {
            1 -> {
                checkPicPermission()
            }
            2 -> {
                checkCameraPermission()
            }
            else -> {

            }
        }
    }

    private fun apiUploadFile(file: File) {
        // The add hint is hidden as soon as an upload starts, whatever its outcome.
        atvAddView?.setVisibility(View.GONE)
        showDialog()

        EasyHttp.post(this)
            .api(UpImageApi().apply { setParams(file) })
            .request(object : HttpCallbackProxy<HttpData<UpImageApi.FbtUploadFileEntry>>(this@RequestMovieActivity) {

                override fun onHttpSuccess(result: HttpData<UpImageApi.FbtUploadFileEntry>) {
                    super.onHttpSuccess(result)
                    if (result.isRequestSucceed()) {
                        // A succeeded response with a null result stores an empty string; a
                        // non-succeeded response keeps the previous name and shows no message.
                        imageSuggestFileStr = result.result?.file_name ?: ""
                        com.blankj.utilcode.util.ToastUtils.showShort(R.string.text_feedback_upload_image_success)
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    com.blankj.utilcode.util.ToastUtils.showShort(R.string.text_feedback_upload_image_fail)
                }

                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    hideDialog()
                }
            })
    }


    /**
     * The keyboard's Done action runs the same path as tapping an enabled commit button, and
     * returning true consumes the event.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (commitView != null && commitView!!.isEnabled) {
                onClick(commitView!!)
                return true
            }
        }
        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_CAMERA) {
            //允许使用相机权限
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                TakePhotoUtils.takePhoto(this, "1", CAMERA_REQUEST_CODE)
            } else {
                com.blankj.utilcode.util.ToastUtils.showShort(resources.getString(R.string.text_feedback_open_camera))
            }
        }
    }

    override fun onSoftKeyboardClosed() {
        // The body animates from wherever it is back to 0 over 300 ms.
        if (etOpcinalView?.isFocused() ?: false || keyboarOpenTag) {
            if (bodyLayout != null) {
                keyboarOpenTag = false
                val animB = ObjectAnimator.ofFloat(bodyLayout, "translationY", bodyLayout!!.translationY, 0f)
                animB.duration = animTime.toLong()
                animB.interpolator = AccelerateDecelerateInterpolator()
                animB.start()

            }
        }
    }

    override fun onSoftKeyboardOpened(keyboardHeight: Int) {
        if (etOpcinalView?.isFocused() ?: false) {

            if (bodyLayout != null) {
                keyboarOpenTag = true
                // The shift equals the upload area plus the tag flow, so heights of 200 and 120 px
                // move the body up 320 px; keyboardHeight is not used.
                val p = uploadView?.height!!.toFloat() +  flowLayout?.height!!.toFloat()
                val animB = ObjectAnimator.ofFloat(bodyLayout, "translationY", 0f, -p)
                animB.duration = animTime.toLong()
                animB.interpolator = AccelerateDecelerateInterpolator()
                animB.start()
            }
        }
    }



}
