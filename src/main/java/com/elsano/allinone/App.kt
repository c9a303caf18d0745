/*
 * Application class marked @HiltAndroidApp, making it the root of the app's Hilt dependency
 * injection.
 */
package com.elsano.allinone

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App(){

}
