/*
 * start builds the platform from the host's context. It registers a telemetry store over the
 * platform's single state store with the NetflixGames singleton, then creates the logging service
 * from the single session provider. single() throws unless exactly one plugin of each type exists.
 * Reading inGameLoggingService before start throws UninitializedPropertyAccessException, and
 * calling start again builds a new platform and replaces the service.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import clevents.EventSinkDelegate
import com.netflix.games.NetflixGames
import com.netflix.games.performance.telemetry.InGameLoggingService
import com.netflix.mediaclient.service.NetflixPlatformFactory
import ingame.telemetry.AttributionTelemetryStore
import ingame.telemetry.GameLoggingService
import logging.LoggerImpl
import session.SessionProvider
import state.ObservableStateStore

/** Starts the platform for the host: its plugins, the telemetry API and the in-game logging service. */
object PlatformStart {
    /** The in-game logging service the game calls, once the platform has started. */
    @JvmStatic
    lateinit var inGameLoggingService: InGameLoggingService
        private set

    @JvmStatic
    fun start(context: Context) {
        val platform = NetflixPlatformFactory.createNetflixPlatform(PlatformClientContext(context))
        val stateStore = platform.plugins.filterIsInstance<ObservableStateStore>().single()
        NetflixGames.getInstance().setTelemetryApi(AttributionTelemetryStore(stateStore))
        inGameLoggingService = GameLoggingService(
            LoggerImpl(),
            EventSinkDelegate(),
            platform.plugins.filterIsInstance<SessionProvider>().single(),
            GameAppContext(),
        )
    }
}
