/*
 * A fragment hosted by an AppActivity that only supplies its layout. Its view and data setup hooks
 * are empty.
 */
package com.jalrilio.duanju.ui.home.dialog

import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.TitleBarFragment

/**
 *    desc   : 剧集选集界面
 */
class VodSetNumFragment : TitleBarFragment<AppActivity?>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_vod_set_num
    }

    override fun initView() {
    }

    override fun initData() {

    }

    companion object {
        /**
         * Takes no arguments, so it gives the same result as calling the constructor.
         */
        fun newInstance(): VodSetNumFragment {
            return VodSetNumFragment()
        }
    }
}
