package com.jalrilio.duanju.other

import android.content.Context
import android.util.AttributeSet

/**
 *    desc   : 下拉刷新的 Material 风格头部（SmartRefreshLayout 的 MaterialHeader）
 */
class MaterialHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.scwang.smart.refresh.header.MaterialHeader(context, attrs)
