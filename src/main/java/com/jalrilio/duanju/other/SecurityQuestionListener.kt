/*
 * Passes the question list and its first entry's text to onBack when the request succeeds with a
 * list.
 */
package com.jalrilio.duanju.other

import com.hjq.http.listener.HttpCallbackProxy
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.http.api.SecurityQuestionApi
import com.jalrilio.duanju.http.model.HttpData

/**
 *    desc   : 问题 / 配置文案列表接口（/api/public/question_list）的回调：
 *             成功时回调列表和第一条的文字（单条文案的页面直接显示它）
 */
class SecurityQuestionListener(
    activity: AppActivity,
    private val onBack: (questions: List<SecurityQuestionApi.QuestionBean>, selectedQuestion: String) -> Unit
) : HttpCallbackProxy<HttpData<List<SecurityQuestionApi.QuestionBean>?>>(activity) {

    override fun onHttpSuccess(result: HttpData<List<SecurityQuestionApi.QuestionBean>?>) {
        super.onHttpSuccess(result)
        val list = result.getResult()
        if (result.isRequestSucceed() && list != null) {
            // An empty list yields an empty string as the text; a failed request or a null list
            // does not call onBack at all.
            onBack(list, list.firstOrNull()?.question ?: "")
        }
    }
}
