package com.jalrilio.duanju.other

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.footer.BallPulseFooter

/**
 *    desc   : 上拉加载的球脉冲底部（SmartRefreshLayout 的 BallPulseFooter）
 */
class SmartBallPulseFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BallPulseFooter(context, attrs)
