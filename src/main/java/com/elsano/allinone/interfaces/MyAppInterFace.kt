/*
 * Callback for a long press on a list item, with its position and view.
 */
package com.elsano.allinone.interfaces

import android.view.View

interface MyAppInterFace {
    fun onLongClickMyApp(position: Int, v: View)
}
