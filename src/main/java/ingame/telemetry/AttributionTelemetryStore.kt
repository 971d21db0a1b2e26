/*
 * Reports whether player attribution is enabled by reading the current attribution settings from
 * the shared state store.
 */
package ingame.telemetry

import com.netflix.games.performance.telemetry.TelemetryStore
import state.ObservableStateStore
import state.StateHolder

class AttributionTelemetryStore(private val stateStore: StateHolder): TelemetryStore {
    override fun shouldEnablePlayerAttribution(): Boolean {
        // The cast throws ClassCastException if the holder is not an ObservableStateStore, and a
        // null setting counts as false because of the == true comparison.
        return (stateStore as ObservableStateStore).attributionState.value
            .settings()
            .playerAttributionEnabled() == true
    }

    companion object {
        private lateinit var attributionParamName: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(decodeStrings: Boolean) {
            if (decodeStrings) {
                initStrings(decodeStrings = false)
            }

            attributionParamName = GameLoggingService.decodeString("")
        }
    }
}
