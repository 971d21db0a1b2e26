package com.netflix.nfgsdk.internal

import com.epicgames.ue4.GameActivity
import com.netflix.games.NetflixGames
import com.netflix.games.performance.telemetry.Custom
import com.netflix.games.performance.telemetry.InGameEvent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import state.AttributionState
import state.ObservableStateStore
import state.StateHolders

@RunWith(RobolectricTestRunner::class)
class PlatformStartTest {
    @get:Rule
    val endpoint = PlatformEndpoint()
    private lateinit var host: GameActivity

    /**
     * A typed event: its name is levelReached and its level property appears as a field of the
     * sent event.
     */
    private class LevelReached(val level: Int) : InGameEvent("levelReached")

    @Before
    fun launch() {
        NetflixGames.reset()
        host = Robolectric.buildActivity(GameActivity::class.java).setup().get()
    }

    /**
     * Reads the contextTypes JSON array into a list of strings.
     */
    private fun types(json: JSONObject) =
        json.getJSONArray("contextTypes").let { a -> List(a.length()) { a.getString(it) } }

    @Test
    fun playerAttributionFollowsTheSettingsTheStoreLastReceived() {
        val sdk = host.netflixSDKWrapper
        // False before the store has received any attribution state.
        assertFalse(sdk.shouldEnablePlayerAttribution())
        val store = StateHolders.create() as ObservableStateStore
        // Only the latest value counts: true enables attribution and a later false turns it off
        // again.
        store.attributionState.value = AttributionState(AttributionState.Settings(true))
        assertTrue(sdk.shouldEnablePlayerAttribution())
        store.attributionState.value = AttributionState(AttributionState.Settings(false))
        assertFalse(sdk.shouldEnablePlayerAttribution())
    }

    @Test
    fun customAndTypedEventsReachClientLoggingWithTheirDataTypeAndSession() {
        val cl = com.netflix.cl.Logger.INSTANCE
        PlatformStart.inGameLoggingService.logInGameEvent(Custom("score", """{"points":5}"""))
        // The most recent event sent to client logging.
        val custom = cl.sentEvents.last()
        PlatformStart.inGameLoggingService.logInGameEvent(LevelReached(3))
        val typed = cl.sentEvents.last()

        // The custom event's JSON payload becomes fields of the sent event, and its name becomes
        // the only context type.
        assertEquals(5, custom.getInt("points"))
        assertEquals(listOf("score"), types(custom))
        assertEquals(3, typed.getInt("level"))
        assertEquals("levelReached", typed.getString("name"))
        assertEquals(listOf("levelReached"), types(typed))
        // the platform session's id, the same on both
        val session = custom.getString("gameplaySessionId")
        assertTrue(session.isNotBlank())
        // Both events carry the same session id.
        assertEquals(session, typed.getString("gameplaySessionId"))
    }
}
