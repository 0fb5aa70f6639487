/*
 * Builds a full-width dialog anchored to the bottom of the screen that shows a video item's title,
 * director, lead actor, release year and blurb. The constructor must inflate the layout and look
 * up the views before bindContent runs, because bindContent writes into those view fields. The
 * close icon is then given a listener that receives this builder.
 */
package com.jalrilio.duanju.longvideo.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.ui.home.bean.VodItemBean
import com.hjq.base.BaseDialog
import app.dialog.DescDialogClickListener

class LongDramaDescDialog :
    BaseDialog.Builder<LongDramaDescDialog> {
    val vodBean: VodItemBean
    val height: Int

    var titleView: TextView? = null;
    var directorView: TextView? = null;
    var actorView: TextView? = null;
    var yearView: TextView? = null;
    var descView: TextView? = null;
    var closeView: ImageView? = null;

    constructor(context: Context, vodBean: VodItemBean, height: Int = -2) : super(context) {
        this.vodBean = vodBean
        this.height = height
        setContentView(R.layout.pop_layout_long_drama_desc)
        setGravity(Gravity.BOTTOM)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        // The default of -2 is not positive, so no height is set here; only a positive pixel value
        // overrides the height.
        if (height > 0) {
            setHeight(height) // 如果传入的值大于0，将其设置为弹窗高度
        }

        titleView = findViewById<TextView>(R.id.tv_title_top)
        directorView = findViewById<TextView>(R.id.tv_director)
        actorView = findViewById<TextView>(R.id.tv_actor)
        yearView = findViewById<TextView>(R.id.tv_year)
        descView = findViewById<TextView>(R.id.tv_desc)
        closeView = findViewById<ImageView>(R.id.iv_close)

        bindContent()
        bindCloseListener();
    }

    private fun bindContent() {
        titleView?.text = vodBean.vod_name

        // 导演
        if (vodBean.vod_director.isNullOrEmpty()) {
            directorView?.visibility = View.GONE
        } else {
            directorView?.visibility = View.VISIBLE
            // The row text is the resource label, then ": ", then the raw value; for example,
            // label L and value "A" give "L: A".
            directorView?.text = getString(R.string.longvideo_detail_director)+": ${vodBean.vod_director}"
        }

        // 演员
        if (vodBean.vod_actor.isNullOrEmpty()) {
            actorView?.visibility = View.GONE
        } else {
            actorView?.visibility = View.VISIBLE
            actorView?.text = getString(R.string.longvideo_detail_lead_actor)+": ${vodBean.vod_actor}"
        }

        // 上映时间
        if (vodBean.vod_year.isNullOrEmpty()) {
            yearView?.visibility = View.GONE
        } else {
            yearView?.visibility = View.VISIBLE
            yearView?.text = getString(R.string.longvideo_detail_release_time)+": ${vodBean.vod_year}"
        }

        // Unlike the three rows above, the blurb view is never hidden and gets vod_blurb as it is.
        descView?.text = vodBean.vod_blurb
    }

    fun bindCloseListener() {
        closeView?.setOnClickListener(DescDialogClickListener(this))
    }

    /**
     * Closes the dialog; any code holding this builder can close it through this method.
     */
    fun handleClick() {
        dismiss()
    }
}
