/*
 * Activity base class that creates its ViewModel of the type getViewModelClass() names. After
 * super.onCreate, it calls createObserver and then initLayoutData.
 */
package com.jalrilio.duanju.app.vm

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.jalrilio.duanju.app.AppActivity

/**
 *    desc   : 带 ViewModel 的 Activity 基类：布局、控件、数据初始化之后注册观察者并加载页面数据
 */
abstract class BaseVmActivity<VM : BaseViewModel> : AppActivity() {

    lateinit var mViewModel: VM

    /**
     * 获取 ViewModel 的类型
     */
    abstract fun getViewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Obtained before super.onCreate, so mViewModel is already set if the base onCreate calls
        // into subclass code that reads it.
        mViewModel = ViewModelProvider(this)[getViewModelClass()]
        super.onCreate(savedInstanceState)
        createObserver()
        initLayoutData()
    }

    /**
     * 注册 LiveData 观察者
     */
    open fun createObserver() {}

    /**
     * 加载页面数据
     */
    open fun initLayoutData() {}
}
