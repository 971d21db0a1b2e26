/*
 * Checks the active network's capabilities and returns false at the first missing piece: no
 * context, no connectivity service, no active network, or no capabilities for it.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {
    /** Whether the device has a network that reaches the internet; no context means no network. */
    @JvmStatic
    fun isConnected(context: Context?): Boolean {
        val connectivity = context?.getSystemService(ConnectivityManager::class.java) ?: return false
        val network = connectivity.activeNetwork ?: return false
        val capabilities = connectivity.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
