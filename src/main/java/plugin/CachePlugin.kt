package plugin

import com.netflix.nfgsdk.internal.PlatformClientContext

/** The platform's cache plugin, on its endpoints. */
class CachePlugin(
    private val clientContext: PlatformClientContext,
    private val endpoints: List<String>,
)
