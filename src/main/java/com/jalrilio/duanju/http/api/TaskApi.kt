/*
 * Defines the request for the "/api/task/list" endpoint and the data classes that model its
 * response. TaskBean holds three Int flags and counters plus four lists of TaskItemBean.
 */
package com.jalrilio.duanju.http.api

import com.hjq.http.config.IRequestApi

class TaskApi : IRequestApi{

    override fun getApi() = "/api/task/list";

    /**
     * 任务列表
     */
    data class TaskBean(
        val is_sign:Int ,
        val limit_task_days:Int ,
        val limit_current_day: Int,
        var sign_list: List<TaskItemBean>,
        var task_list: List<TaskItemBean>,
        var limit_view: List<TaskItemBean>,
        var limit_task: List<TaskItemBean>
    )

    /**
     * One task entry. istoday, ext_time and ext_gold default to 0 when the class is built in
     * Kotlin without them.
     */
    data class TaskItemBean(
        val id: Int,
        val task_type: Int,
        val sort_num: Int,
        val num: Int,
        val gold_coin: Int,
        var content: String,
        var is_finish: Int,
        var finish_count: Int,
        var istoday:Int = 0 ,
        var ext_time:Int = 0 ,
        var ext_gold:Int = 0
    )
}
