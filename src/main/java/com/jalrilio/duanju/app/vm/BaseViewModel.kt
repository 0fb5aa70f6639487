package com.jalrilio.duanju.app.vm

import androidx.lifecycle.ViewModel

/**
 *    desc   : ViewModel 基类（页面数据以 MutableLiveData 放在子类中）
 */
open class BaseViewModel : ViewModel()
