/*
 * Read-only holders whose attribution flag is a nullable Boolean, so null is a third state beside
 * true and false.
 */
package state

/** Player-attribution settings as the platform's server side last sent them. */
class AttributionState(private val settings: Settings) {
    fun settings(): Settings = settings

    class Settings(private val playerAttributionEnabled: Boolean?) {
        fun playerAttributionEnabled(): Boolean? = playerAttributionEnabled
    }
}
