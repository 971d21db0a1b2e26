package plugin

import com.netflix.nfgsdk.internal.PlatformClientContext

/** The platform's fallback plugin, on its endpoints. */
class FallbackPlugin(
    private val clientContext: PlatformClientContext,
    private val endpoints: List<String>,
)
