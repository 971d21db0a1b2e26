package nested

import com.netflix.nfgsdk.internal.PlatformClientContext
import ref.RefSource

/** The platform's nested-reference plugin, on the same [RefSource] as the optional one. */
class NestedRefAdapter(
    private val clientContext: PlatformClientContext,
    val refSource: RefSource,
    private val endpoints: List<String>,
)
