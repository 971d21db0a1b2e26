/*
 * Wraps the host's Context and hands it back unchanged through getContext.
 */
package com.netflix.nfgsdk.internal

import android.content.Context

/** The host's context, handed to the platform and to each of its plugins. */
class PlatformClientContext(private val context: Context) {
    fun getContext(): Context = context
}
