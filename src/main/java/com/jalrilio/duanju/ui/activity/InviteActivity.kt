/*
 * Runs the invite screen. On start it fires two independent requests: one for invite data and one
 * for the two rule texts. The invite response shows the invited count and the decoded QR code,
 * keeps the QR bitmap in bitmapForeground, and stores app_share_url and share_pic_url in SPUtils.
 * The bottom share menu reads those values back, so sharing only has content after apiInvite has
 * succeeded. Image sharing draws the QR onto a downloaded poster, saves the result, and records a
 * per-URL saved flag so later taps reuse the file.
 */
package com.jalrilio.duanju.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalrilio.duanju.R
import com.jalrilio.duanju.aop.SingleClick
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.http.api.InviteApi
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.http.model.LogHelper
import com.jalrilio.duanju.other.ButtonClickUtils
import com.jalrilio.duanju.other.FunUtil
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.dialog.MenuDialog
import com.jalrilio.duanju.ui.fragment.WalletRecordFragment
import com.jalrilio.duanju.ui.home.util.ShareUtils
import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.shape.view.ShapeTextView
import java.io.File

class InviteActivity : AppActivity() {

    /**
     * The views are looked up lazily and typed nullable, so every write goes through ?. and a
     * missing view is skipped silently.
     */
    private val rulsTopView: TextView? by lazy { findViewById(R.id.tv_ruls_top) }
    private val rulsView: TextView? by lazy { findViewById(R.id.tv_ruls) }
    private val qrcodeView: ImageView? by lazy { findViewById(R.id.iv_qrcode) }
    private val invitedNumView: ShapeTextView? by lazy { findViewById(R.id.tv_invited_num) }

    companion object {
        fun start(context: Context) {
            Intent(context, InviteActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.invite_activity
    }

    override fun initView() {
        setOnClickListener(R.id.tv_invited_num, R.id.apb_invite)
    }

    /**
     * Neither request waits for the other, so the rule texts and the invite data can arrive in
     * either order.
     */
    override fun initData() {
        apiInvite()
        apiSecurityQuestion()
    }


    private fun apiSecurityQuestion() {
        // Asks for question set 9. Only when at least two entries come back are the first and
        // second shown as the top and main rule text; otherwise the views keep their layout text.
        FunUtil.requestSecurityQuestions(this, 9) { list, _ ->
            if (list.size >= 2) {
                rulsTopView?.text = list[0].question
                rulsView?.text = list[1].question
            }
        }
    }

    private fun apiInvite() {
        // 获取邀请链接，邀请人数，二维码
        showDialog()
        EasyHttp.post(this).api(InviteApi())
            .request(object : HttpCallbackProxy<HttpData<InviteApi.Bean>>(this) {
                // Runs after success or failure alike, so the loading dialog opened before the
                // request is always closed.
                override fun onHttpEnd(api: IRequestApi) {
                    hideDialog()
                }

                override fun onHttpSuccess(result: HttpData<InviteApi.Bean>) {
                    if (result.isRequestSucceed) {
                        result.getResult()?.let { it ->
                            invitedNumView?.text = FunUtil.getString(this@InviteActivity, R.string.invite_number) + " " + it.invited_count
                            // The decoded QR is kept in the field for handleImage. If decoding
                            // yields null, the image view keeps its old content and image sharing
                            // later returns early.
                            bitmapForeground = FunUtil.decodeBitmap(it.invited_qrcode)
                            if (bitmapForeground != null) {
                                qrcodeView?.setImageBitmap(bitmapForeground)
                            }
                            // Passing false makes SPUtils apply the write asynchronously instead
                            // of committing it.
                            SPUtils.getInstance().put("app_share_url", it.app_share_url, false)
                            SPUtils.getInstance().put("share_pic_url", it.share_pic_url, false)
                        }
                    }
                }
            })
    }

    /**
     * Shared between the invite response and handleImage, and null until a decodable QR code
     * arrives.
     */
    var bitmapForeground: Bitmap? = null

    @SingleClick
    override fun onClick(view: View) {
        StatsUtil.logViewClick(view)
        // A second guard on top of @SingleClick: a tap that ButtonClickUtils reports as too fast
        // is dropped before any action runs.
        if (ButtonClickUtils.isFastClick()) {
            return
        }
        when (view.id) {
            R.id.tv_invited_num -> {
                val bundle = Bundle()
                bundle.putString("wallet_nanme", getString(R.string.invite_record))
                // Opens WalletRecordFragment inside a container activity, passing record id 4 and
                // the invite record title under the keys as written.
                bundle.putInt("wallet_recordid", 4)
                startContainerActivity(
                    getString(R.string.wallet_consume_record),
                    WalletRecordFragment::class.java.canonicalName,
                    bundle
                )
            }

            R.id.apb_invite -> {
                MenuDialog.Builder(this)
                    .setItems(getString(R.string.share_link), getString(R.string.share_image))
                    // 设置点击按钮后的监听器
                    .setListener(object : MenuDialog.OnListener<String> {

                        override fun onSelected(dialog: BaseDialog?, position: Int, data: String) {
                            // Positions follow the setItems order. 0 shares the stored app share
                            // URL as text, and 1 builds or reuses the share image. The dialog is
                            // dismissed after either choice.
                            when (position) {
                                0 -> {
                                    ShareUtils.shareText(this@InviteActivity, SPUtils.getInstance().getString("app_share_url"))
                                }

                                1 -> {
                                    handleImage()
                                }
                            }
                            dialog?.dismiss()
                        }

                        override fun onCancel(dialog: BaseDialog?) {}
                    })
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(AnimAction.DEFAULT)
                    .show()
            }

            else -> {}
        }
    }

    /**
     * Returns at once without a QR bitmap. The image is rebuilt when the share URL is non-empty
     * and either this exact URL has no saved flag or the file is gone; for example, a flag of true
     * with a deleted file still triggers a rebuild. Every other case, including an empty URL,
     * shares the existing file.
     */
    fun handleImage() {
        if (bitmapForeground == null) {
            return
        }
        val shareUrl = SPUtils.getInstance().getString("share_pic_url")
        val isSaved = SPUtils.getInstance().getBoolean("share_pic_is_saved_" + shareUrl, false)
        val path = ShareUtils.shareDir
        val shareFile = File(path, ShareUtils.shareFileName)
        val exists = shareFile.exists()
        if (!TextUtils.isEmpty(shareUrl) && (!isSaved || !exists)) {
            val activity = this
            // The loading dialog is shown after 200 ms, and the finally block posts its hide with
            // the same delay.
            postDelayed({ showDialog() }, 200)
            Thread {
                try {
                    Glide.with(activity.context)
                        .asBitmap()
                        .load(shareUrl)
                        .into(object : CustomTarget<Bitmap?>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?,
                            ) {
                                try {
                                    // Scales the QR to 160 by 160 without recycling the source, so
                                    // bitmapForeground stays usable for later rebuilds.
                                    val bitmapForegroundScaled = ImageUtils.scale(
                                        bitmapForeground,
                                        160,
                                        160,
                                        false
                                    )!!
                                    val newBitmap = ShareUtils.combineBitmaps(resource, bitmapForegroundScaled)!!
                                    ShareUtils.saveShareBitmap(context, newBitmap)
                                    MLog.logError("===========>>>> 图片合成成功")
                                    MLog.logError("===========>>>> 获取到的share图片 " + resource.width + "|" + resource.height)
                                    // The saved flag is set only after saving has succeeded. If
                                    // any step throws, the flag stays false and the next tap tries
                                    // the build again.
                                    SPUtils.getInstance().put("share_pic_is_saved_" + shareUrl, true, false)
                                    // The share is launched back on the UI thread.
                                    activity.runOnUiThread { shareSavedImage(activity) }
                                } catch (e: Exception) {
                                    LogHelper.log("===========>>>> ", e.message)
                                }
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                } catch (e: Exception) {
                    MLog.logError("===========>>>> ${e.message}")
                } finally {
                    postDelayed({ hideDialog() }, 200)
                }
            }.start()
        } else {
            MLog.logError("========>>>> 已合成分享图片，直接发送")
            shareSavedImage(this)
        }
    }

    /**
     * Shares the file at shareDir joined with shareFileName, the same location handleImage checks
     * before deciding whether to rebuild.
     */
    private fun shareSavedImage(activity: InviteActivity) {
        val sharePath = ShareUtils.shareDir
        ShareUtils.shareImage(
            activity,
            sharePath + ShareUtils.shareFileName
        )
    }
}
