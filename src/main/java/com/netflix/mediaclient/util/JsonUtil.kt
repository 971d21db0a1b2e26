/*
 * One shared Gson instance with default settings, exposed to Java as a static field.
 */
package com.netflix.mediaclient.util

import com.google.gson.Gson

object JsonUtil {
    @JvmField
    val gson: Gson = Gson()
}
