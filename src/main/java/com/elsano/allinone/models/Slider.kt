/*
 * Slider item that pairs a link url with a thumbnail string.
 */
package com.elsano.allinone.models

data class Slider(var url: String, var thumbnail: String)
