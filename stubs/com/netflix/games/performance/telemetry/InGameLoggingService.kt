// Stand-in for the game platform SDK's in-game logging API (not served by any registry).
package com.netflix.games.performance.telemetry

interface InGameLoggingService {
    fun logInGameEvent(event: InGameEvent)
    fun sendCLEvent(eName: String, eData: String)
}
