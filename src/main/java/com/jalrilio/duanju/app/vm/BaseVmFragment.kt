/*
 * Fragment base class that obtains its ViewModel in onCreate and registers observers through
 * createObserver once the view is set up.
 */
package com.jalrilio.duanju.app.vm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.TitleBarFragment

/**
 *    desc   : 带 ViewModel 的 Fragment 基类：控件、数据初始化之后注册观察者
 */
abstract class BaseVmFragment<A : AppActivity?, VM : BaseViewModel> : TitleBarFragment<A>() {

    lateinit var mViewModel: VM

    /**
     * 获取 ViewModel 的类型
     */
    abstract fun getViewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set only after super.onCreate, so mViewModel must not be read earlier; a provider keyed
        // on this fragment returns the same instance while the fragment's store lives.
        mViewModel = ViewModelProvider(this)[getViewModelClass()]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so observers registered here can rely on the title bar
        // and status bar already being set up.
        createObserver()
    }

    /**
     * 注册 LiveData 观察者
     */
    open fun createObserver() {}
}
