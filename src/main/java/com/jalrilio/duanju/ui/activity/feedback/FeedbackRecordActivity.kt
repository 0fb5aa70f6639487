/*
 * Shows the user's earlier feedback records in a vertical list. initView looks up the views and
 * initData sets the layout manager and requests the records, so rv_list must be found before
 * initData runs. A successful response is turned into an adapter list that starts with a header
 * entry, followed by the server records each stamped with its index. A failure or missing payload
 * shows the empty text instead. The companion start method opens the screen.
 */
package com.jalrilio.duanju.ui.activity.feedback

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalrilio.duanju.R
import com.jalrilio.duanju.aop.CheckNet
import com.jalrilio.duanju.aop.Log
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.http.api.FeedbackRecordApi
import com.jalrilio.duanju.http.model.HttpData
import com.jalrilio.duanju.ui.adapter.FeedbackRecordAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy
import com.safedk.android.utils.Logger

class FeedbackRecordActivity : AppActivity() {
    /**
     * Null until initView finds it, so every use goes through ?. or !!.
     */
    private var rv_list: RecyclerView? = null
    private var tv_empty: TextView? = null
    private var loadingProgress: ProgressBar? = null
    private var recordAdapter: FeedbackRecordAdapter? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_feedback_record
    }



    /**
     * Through ?., the layout manager is set only if initView has already found rv_list.
     */
    override fun initData() {
        rv_list?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        getRecordList()
    }

    override fun initView() {
        rv_list = findViewById(R.id.rv_list)
        tv_empty = findViewById(R.id.tv_empty)
        loadingProgress = findViewById(R.id.loadingProgress)
    }

    fun getRecordList() {
        EasyHttp.post(this)
            .api(FeedbackRecordApi())
            .request(object : HttpCallbackProxy<HttpData<MutableList<FeedbackRecordApi.FbReportRecordEntry>?>>(this) {
                override fun onHttpSuccess(result: HttpData<MutableList<FeedbackRecordApi.FbReportRecordEntry>?>) {
                    super.onHttpSuccess(result)
                    loadingProgress?.visibility = View.GONE
                    // A non-success code or null payload shows the empty text, but an empty list
                    // still goes to initRecordList and shows only the header.
                    if (result.code == HttpData.CODE_SUCCEED && result.result != null) {
                        initRecordList(result.result!!)
                    } else {
                        tv_empty?.visibility = View.VISIBLE
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    super.onHttpFail(throwable)
                    loadingProgress?.visibility = View.GONE
                    tv_empty?.visibility = View.VISIBLE
                }
            })
    }


    /**
     * Rebuilds the adapter from scratch on every call, so nothing from an earlier list is kept.
     */
    fun initRecordList(list: MutableList<FeedbackRecordApi.FbReportRecordEntry>){
        tv_empty?.visibility = View.GONE
        val listVures = mutableListOf<FeedbackRecordApi.FbReportRecordEntry>()
        // A default entry with showType 1 is put first, making the adapter list one longer than
        // the server list.
        val headerSetting = FeedbackRecordApi.FbReportRecordEntry()
        headerSetting.showType = 1
        listVures.add(headerSetting)
        if (list.isNotEmpty()) {
            for (index in list.indices) {
                // position is the index in the server list, not in listVures: the third record
                // gets position 2 but sits at index 3, behind the header.
                list[index].position = index
                listVures.add(list[index])
            }
        }
        recordAdapter = FeedbackRecordAdapter(this, listVures)
        recordAdapter!!.bindToRecyclerView(rv_list)

        rv_list?.adapter = recordAdapter
    }


    companion object {
        @CheckNet
        @Log
        fun start(context: Context) {
            val intent = Intent(context, FeedbackRecordActivity::class.java)
            logAndStartActivity(context, intent)
        }

        /**
         * Writes a log line, then starts the activity only when the intent is non-null.
         */
        fun logAndStartActivity(context: Context, intent: Intent?){
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            context.startActivity(intent)
        }
    }
}
