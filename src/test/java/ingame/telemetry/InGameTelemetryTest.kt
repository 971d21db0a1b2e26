package ingame.telemetry

import android.util.Log
import clevents.EventSinkDelegate
import com.netflix.games.performance.telemetry.Custom
import com.netflix.games.performance.telemetry.InGameEvent
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.Dispatchers
import logging.LoggerImpl
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import session.SessionProvider
import state.AttributionState
import state.ObservableStateStore

@RunWith(RobolectricTestRunner::class)
class InGameTelemetryTest {
    private class LevelReached(val level: Int) : InGameEvent("levelReached")

    private val clientContext = PlatformClientContext(RuntimeEnvironment.getApplication())
    private val sessions = SessionProvider(clientContext, emptyList())
    private val appContext = GameAppContext()
    private val service = GameLoggingService(LoggerImpl(), EventSinkDelegate(), sessions, appContext)

    private fun sent() = com.netflix.cl.Logger.INSTANCE.sentEvents
    private fun types(json: JSONObject) =
        json.getJSONArray("contextTypes").let { a -> List(a.length()) { a.getString(it) } }

    @Test
    fun attributionFollowsTheSettingsLastReceived() {
        val store = ObservableStateStore(clientContext, emptyList(), Dispatchers.IO, Dispatchers.IO)
        val telemetry = AttributionTelemetryStore(store)
        assertFalse(telemetry.shouldEnablePlayerAttribution())
        store.attributionState.value = AttributionState(AttributionState.Settings(true))
        assertTrue(telemetry.shouldEnablePlayerAttribution())
        store.attributionState.value = AttributionState(AttributionState.Settings(false))
        assertFalse(telemetry.shouldEnablePlayerAttribution())
    }

    @Test
    fun customAndTypedEventsReachClientLoggingWithSessionAndData() {
        service.logInGameEvent(Custom("score", """{"points":5}"""))
        val custom = sent().last()
        assertEquals(5, custom.getInt("points"))
        assertEquals(listOf("score"), types(custom))
        assertEquals(sessions.currentSessionId(), custom.getString("gameplaySessionId"))

        service.logInGameEvent(LevelReached(3))
        val typed = sent().last()
        assertEquals(3, typed.getInt("level"))
        assertEquals("levelReached", typed.getString("name"))
        assertEquals(listOf("levelReached"), types(typed))
        assertEquals(sessions.currentSessionId(), typed.getString("gameplaySessionId"))
    }

    @Test
    fun unparsableDataTakesTheFallbackTypeAndCarriesTheParseError() {
        service.sendCLEvent("score", "{points")
        val event = sent().last()
        // the fallback type and the parse-error key are hidden strings, which decode to ""
        assertEquals(listOf(""), types(event))
        assertTrue(event.getString("").startsWith("score"))
        assertFalse(event.has("points"))
    }

    @Test
    fun dataOverTheUtf8ByteLimitIsRefusedAndLogged() {
        val before = sent().size
        // 4002 characters, 8002 UTF-8 bytes
        service.sendCLEvent("big", "\"" + "é".repeat(4000) + "\"")
        assertEquals(before, sent().size)
        assertTrue(ShadowLog.getLogs().any { it.type == Log.ERROR && it.msg == "big" })
    }

    @Test
    fun sessionIdIsTakenFromEventsOfTheSessionType() {
        // the session event's type and key are hidden strings ("" here): the clearing branch
        // tests the same type, so only storing is reachable
        service.sendCLEvent("", """{"":42}""")
        assertEquals(42, appContext.sessionId)
        service.sendCLEvent("", """{"other":7}""")
        service.sendCLEvent("score", """{"":9}""")
        assertEquals(42, appContext.sessionId)
        assertNull(GameAppContext().sessionId)
    }
}
