/*
 * Fragment base class that wires a title bar and an optional immersive status bar once its view
 * exists. getTitleBar searches the fragment's view and caches the result. onViewCreated makes this
 * fragment the bar's click listener and, when isStatusBarEnabled() is true, applies the status-bar
 * config and registers the bar with ImmersionBar. The config is built lazily and reapplied on each
 * resume. Both caches are dropped in onDestroyView, so a recreated view is searched and configured
 * afresh.
 */
package com.jalrilio.duanju.app

import android.content.Context
import android.os.Bundle
import android.view.View
import com.jalrilio.duanju.action.TitleBarAction
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar

/**
 *    desc   : 带标题栏的 Fragment 业务基类
 */
abstract class TitleBarFragment<A : AppActivity?> : AppFragment<A>(), TitleBarAction {

    /** 标题栏对象  */
    private var titleBar: TitleBar? = null

    /** 状态栏沉浸  */
    private var immersionBar: ImmersionBar? = null

    /** 所在的上下文（附着期间有效） */
    protected lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext is set only here, so reading it before onAttach throws
        // UninitializedPropertyAccessException.
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view exists at this point, so the search in getTitleBar can find a bar in the
        // layout.
        val titleBar = getTitleBar()
        // 设置标题栏点击监听
        titleBar?.setOnTitleBarListener(this)
        if (isStatusBarEnabled()) {
            // 初始化沉浸式状态栏
            getStatusBarConfig().init()
            if (titleBar != null) {
                // 设置标题栏沉浸
                ImmersionBar.setTitleBar(this, titleBar)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isStatusBarEnabled()) {
            // 重新初始化状态栏
            getStatusBarConfig().init()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both caches ties them to one view lifetime; the next onViewCreated searches the
        // new view and builds a new config.
        titleBar = null
        immersionBar = null
    }

    /**
     * 是否在 Fragment 使用沉浸式
     */
    open fun isStatusBarEnabled(): Boolean {
        return false
    }

    /**
     * 获取状态栏沉浸的配置对象
     */
    protected open fun getStatusBarConfig(): ImmersionBar {
        // Built on first use and reused until onDestroyView clears it.
        if (immersionBar == null) {
            immersionBar = createStatusBarConfig()
        }
        return immersionBar!!
    }

    /**
     * 初始化沉浸式
     */
    protected open fun createStatusBarConfig(): ImmersionBar {
        // Dark status-bar text follows isStatusBarDarkFont(), which falls back to true when no
        // activity is attached.
        return ImmersionBar.with(this) // 默认状态栏字体颜色为黑色
            .statusBarDarkFont(isStatusBarDarkFont())
            // 状态栏字体和导航栏内容自动变色，必须指定状态栏颜色和导航栏颜色才可以自动变色
            .autoDarkModeEnable(true, 0.2f)
    }

    /**
     * 获取状态栏字体颜色
     */
    open fun isStatusBarDarkFont(): Boolean {
        // 返回真表示黑色字体
        return getAttachActivity()?.isStatusBarDarkFont() ?: true
    }

    override fun getTitleBar(): TitleBar? {
        // 布局创建之后才能找到，找到后缓存到 onDestroyView
        if (titleBar == null) {
            // view is null before the view is created and after it is destroyed; obtainTitleBar
            // then returns null, nothing is cached, and the search runs again on the next call.
            titleBar = obtainTitleBar(view)
        }
        return titleBar
    }
}
