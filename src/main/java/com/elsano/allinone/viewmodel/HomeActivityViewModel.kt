/*
 * Exposes the injected LiveNetworkMonitor only as LiveData<Boolean>, so observers see connectivity
 * changes without depending on the monitor type.
 */
package com.elsano.allinone.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.elsano.allinone.utils.LiveNetworkMonitor
import javax.inject.Inject

class HomeActivityViewModel @Inject constructor(private val liveNetworkMonitor: LiveNetworkMonitor) :
    ViewModel() {

    fun liveNetWorkMonitor(): LiveData<Boolean> = liveNetworkMonitor
}
