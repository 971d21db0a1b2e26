package container

import com.netflix.nfgsdk.internal.PlatformClientContext
import store.ContextStore

/** The platform's container plugin: its handlers and the store of the host's context. */
class ContainerPlugin(
    private val clientContext: PlatformClientContext,
    private val handlers: List<String>,
    private val store: ContextStore,
)
