/*
 * Holds two state flows that observers collect: attribution, which starts with a null flag, and
 * achievements, which starts empty. Construction registers the instance as StateHolders.running,
 * so a store must exist before any screen calls StateHolders.create, and a later instance replaces
 * the earlier one.
 */
package state

import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The platform's state plugin: it keeps what the platform's server side last sent, observable.
 * Until settings arrive, attribution is enabled by nothing.
 */
class ObservableStateStore(
    private val clientContext: PlatformClientContext,
    private val endpoints: List<String>,
    private val ioDispatcher: CoroutineDispatcher,
    private val workDispatcher: CoroutineDispatcher,
) : StateHolder {
    val attributionState = MutableStateFlow(AttributionState(AttributionState.Settings(null)))
    val achievements = MutableStateFlow<List<Achievement>>(emptyList())

    init {
        StateHolders.running = this
    }
}
