package adapter

import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.CoroutineDispatcher
import ref.RefSource

/** The platform's optional-reference plugin: it reads the shared [RefSource] on its dispatcher. */
class OptionalRefAdapter(
    private val clientContext: PlatformClientContext,
    private val endpoints: List<String>,
    val refSource: RefSource,
    private val dispatcher: CoroutineDispatcher,
)
