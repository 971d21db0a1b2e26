/*
 * Holds the host's client context and the plugin list that PlatformStart searches by type. decode
 * ignores its argument.
 */
package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext

/** The platform as the factory builds it: the host's context and its plugins, in the order they were made. */
class NetflixPlatformImpl(
    val clientContext: PlatformClientContext,
    val plugins: List<Any>,
    private val extensions: List<Any>,
) {
    companion object {
        /** Decoder of the platform's hidden strings. Its table is not part of this source: it gives "". */
        @JvmStatic
        fun decode(encoded: String): String = ""
    }
}
