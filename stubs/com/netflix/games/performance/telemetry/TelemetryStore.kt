// Stand-in for the game platform SDK's telemetry API (not served by any registry).
package com.netflix.games.performance.telemetry

interface TelemetryStore {
    fun shouldEnablePlayerAttribution(): Boolean
}
