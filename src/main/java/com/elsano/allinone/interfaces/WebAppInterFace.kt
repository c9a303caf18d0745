/*
 * Long-press callback that also receives the whole Apps list, so a handler can index it by
 * position.
 */
package com.elsano.allinone.interfaces

import android.view.View
import com.elsano.allinone.models.Apps
import java.util.ArrayList

interface WebAppInterFace {
    fun onLongClick(position: Int, allAppList: ArrayList<Apps>, v: View)
}
