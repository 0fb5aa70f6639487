/*
 * A bottom-anchored dialog that lists six playback speeds in a four-column grid and changes the
 * video's speed. The TextView passed in works both ways: its text picks which item starts
 * selected, and the chosen label is written back into it. onCreate inflates the layout, binds the
 * views, sets the content, fills the list and then sizes the window. A tap updates the adapter,
 * posts a VodSelectSpeedEvent with the matching float on the default EventBus, shows a toast and
 * closes the dialog. When the context is an AppActivity, onStart and onStop log funnel events for
 * showing and hiding.
 */
package com.jalrilio.duanju.ui.home.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.home.adapter.VodSpeedAdapter
import com.jalrilio.duanju.ui.home.bean.VodSpeedBean
import com.jalrilio.duanju.ui.home.event.VodSelectSpeedEvent
import org.greenrobot.eventbus.EventBus

class HomeVodSpeedDialog(mContext: Context, tv_speed: TextView) :
    AppCompatDialog(mContext, R.style.dialog_center), View.OnClickListener {
    private val context: Context = mContext
    var recyclerView: RecyclerView? = null
    var iv_close: ImageView? = null
    private var adapter: VodSpeedAdapter? = null
    /**
     * Read by getSpeedList to preselect an item, and overwritten with the tapped item's name.
     */
    var tv_speed: TextView = tv_speed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(context, R.layout.pop_layout_home_vod_speed, null)
        // initView must run before initSpeed, because initSpeed hangs the adapter on recyclerView;
        // if recyclerView were still null, the safe call would skip it and no list would appear.
        initView(view)
        setContentView(view)
        initSpeed()
        initWindow()
    }

    private fun initWindow() {
        val dialogWindow = window!!
        dialogWindow.setGravity(Gravity.BOTTOM)
        val m = dialogWindow.windowManager
        val p = dialogWindow.attributes
        // Full width, content height and bottom gravity make the dialog a strip along the bottom
        // edge of the screen.
        p.width = ViewGroup.LayoutParams.MATCH_PARENT
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = p
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
    }

    fun initView(view: View) {
        this.iv_close = view.findViewById(R.id.iv_close)
        this.recyclerView = view.findViewById<RecyclerView>(R.id.rcv_List)
        this.iv_close?.setOnClickListener(this)
        // Four columns put the six speeds in two rows, four and then two.
        this.recyclerView?.layoutManager = GridLayoutManager(context, 4);
    }

    override fun onClick(view: View?) {
        // Every click is logged before it is handled, including clicks on views other than
        // iv_close.
        view?.let { StatsUtil.logViewClick(it) }

        if (view?.id == R.id.iv_close){
            this.dismiss()
        }
    }

    /**
     * Builds the six speeds with ids 1 to 6 in ascending order. An item is flagged only when its
     * label exactly equals tv_speed's text: "1.25X" flags index 3, but "1X" or "1.0x" flags
     * nothing. The labels are distinct, so at most one item can match.
     */
    fun getSpeedList(): List<VodSpeedBean> {
        var speeds :List<VodSpeedBean> = ArrayList<VodSpeedBean>()
        var select_play_speed_name = tv_speed.text.toString()
        var view_home_detail = VodSpeedBean(1,"0.5X",if(select_play_speed_name== "0.5X") true else false)
        var view_home_detail_1 = VodSpeedBean(2,"0.75X",if(select_play_speed_name== "0.75X") true else false)
        var view_home_detail_2 = VodSpeedBean(3,"1.0X",if(select_play_speed_name== "1.0X") true else false)

        var view_home_detail_3 = VodSpeedBean(4,"1.25X",if(select_play_speed_name== "1.25X") true else false)
        var view_home_detail_4 = VodSpeedBean(5,"1.5X",if(select_play_speed_name== "1.5X") true else false)
        var view_home_detail_5 = VodSpeedBean(6,"2.0X",if(select_play_speed_name== "2.0X") true else false)
        (speeds as ArrayList<VodSpeedBean>).add(view_home_detail)
        speeds.add(view_home_detail_1)
        speeds.add(view_home_detail_2)
        speeds.add(view_home_detail_3)
        speeds.add(view_home_detail_4)
        speeds.add(view_home_detail_5)

        if (!speeds.isEmpty()) {
            for (items in speeds) {
                    if (items.selectors) {
                        return speeds
                    }
            }
        }
        // No speed matched the current label: fall back to 1.0X
        speeds.get(2).selectors =true
        return speeds
    }

    fun initSpeed() {

        // The click handler reads names from this copy and hands the same list, with the tapped
        // position, back to updateSpeeds.
        val speeds = getSpeedList().toMutableList()

        adapter = VodSpeedAdapter(context, speeds)
        recyclerView?.adapter = adapter
        adapter?.speedClickListener = object : VodSpeedAdapter.onItemSpeedClickListener {
            override fun onSpeedClicked(position: Int) {
                tv_speed.text = speeds.get(position).name
                adapter?.updateSpeeds(speeds,position)
                // The position must stay in step with the order in getSpeedList. For example,
                // position 2 is "1.0X": the label is set to 1.0X, 1.0f is posted and the 1.0 toast
                // is shown. Reordering that list without changing these branches would send the
                // wrong speed.
                when (position) {
                    0 -> {
                        EventBus.getDefault().post(VodSelectSpeedEvent(0.5f))
                        ToastUtils.showShort(R.string.text_home_detail_speed_num_0_5)
                    }

                    1 -> {
                        EventBus.getDefault().post(VodSelectSpeedEvent(0.75f))
                        ToastUtils.showShort(R.string.text_home_detail_speed_num_0_75)
                    }

                    2 -> {
                        EventBus.getDefault().post(VodSelectSpeedEvent(1.0f))
                        ToastUtils.showShort(R.string.text_home_detail_speed_num_1_0)
                    }

                    3 -> {
                        EventBus.getDefault().post(VodSelectSpeedEvent(1.25f))
                        ToastUtils.showShort(R.string.text_home_detail_speed_num_1_25)
                    }

                    4 -> {
                        EventBus.getDefault().post(VodSelectSpeedEvent(1.5f))
                        ToastUtils.showShort(R.string.text_home_detail_speed_num_1_5)
                    }

                    5 -> {
                        EventBus.getDefault().post(VodSelectSpeedEvent(2.0f))
                        ToastUtils.showShort(R.string.text_home_detail_speed_num_2_0)
                    }
                }
                // The dialog closes after every tap, even for a position outside 0 to 5, where no
                // event is posted.
                this@HomeVodSpeedDialog.dismiss()
            }
        }

    }

    override fun onStart() {
        super.onStart()
        (context as? AppActivity)?.let { StatsUtil.logUserFunnelAction(it, "view", "HomeVodSpeedDialog") }
    }

    /**
     * When the dialog is built from a context that is not an AppActivity, neither the "view" nor
     * the "hidden" event is logged.
     */
    override fun onStop() {
        (context as? AppActivity)?.let { StatsUtil.logUserFunnelAction(it, "hidden", "HomeVodSpeedDialog") }
        super.onStop()
    }

}
