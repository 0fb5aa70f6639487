package com.jalrilio.duanju.ui.activity

import android.os.Bundle
import android.text.TextUtils

import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.other.SingleRankNameEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 通用容器界面：按类名承载一个 Fragment
 *
 * Extras: "acvitity_title" (the title, spelled as every caller writes it), "fragment" (the
 * fragment's class name) and "bundle" (handed to the fragment as its arguments).
 */
class ContainerActivity : AppActivity() {

    companion object {
        const val EXTRA_TITLE = "acvitity_title"
        const val EXTRA_FRAGMENT = "fragment"
        const val EXTRA_BUNDLE = "bundle"
    }

    override fun getLayoutId(): Int {
        return R.layout.container_activity
    }

    override fun initView() {
        title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initData() {
        // After a recreation the fragment manager has already restored the hosted fragment.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) != null) {
            return
        }
        val fragmentName = intent.getStringExtra(EXTRA_FRAGMENT)
        if (TextUtils.isEmpty(fragmentName)) {
            finish()
            return
        }
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentName!!)
        fragment.arguments = intent.getBundleExtra(EXTRA_BUNDLE) ?: Bundle()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, fragment)
            .commit()
    }

    /**
     * A rank list opened by topic id only learns its name from the server, so it posts the name
     * for the title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSingleRankNameEvent(event: SingleRankNameEvent) {
        if (!TextUtils.isEmpty(event.name)) {
            title = event.name
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
