/*
 * Robolectric tests that pass event names and JSON text to GameLoggingService.sendCLEvent and
 * check three results: the JSON that the CL Logger stub keeps in sentEvents, the error lines that
 * ShadowLog captures, and the session id stored on GameAppContext. The service is built over real
 * collaborators, and PlatformClientContext takes the Robolectric application. sentEvents lives on
 * the process-wide Logger.INSTANCE, which these tests never clear, so each test reads only the
 * last event or compares against a count taken before its call.
 */
package ingame.telemetry

import android.util.Log
import clevents.EventSinkDelegate
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.PlatformClientContext
import logging.LoggerImpl
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import session.SessionProvider

@RunWith(RobolectricTestRunner::class)
class GameLoggingServiceTest {
    private val clientContext = PlatformClientContext(RuntimeEnvironment.getApplication())
    private val sessions = SessionProvider(clientContext, emptyList())
    private val appContext = GameAppContext()
    /**
     * JUnit makes a new test instance for every test method, so the service and appContext are
     * rebuilt each time, unlike the static Logger.INSTANCE.
     */
    private val service = GameLoggingService(LoggerImpl(), EventSinkDelegate(), sessions, appContext)

    private fun sent() = com.netflix.cl.Logger.INSTANCE.sentEvents
    private fun types(json: JSONObject) =
        json.getJSONArray("contextTypes").let { a -> List(a.length()) { a.getString(it) } }

    @Test
    fun unparsableDataTakesTheFallbackTypeAndCarriesTheParseError() {
        service.sendCLEvent("score", "{points")
        val event = sent().last()
        // the fallback type and the parse-error key are hidden strings, which decode to ""
        assertEquals(listOf(""), types(event))
        assertTrue(event.getString("").startsWith("score"))
        // The malformed text is not turned into fields, so no points key reaches the event.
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
        // The stored 42 is replaced neither by a session-type event that lacks the id key nor by
        // the id key under another event type.
        service.sendCLEvent("", """{"other":7}""")
        service.sendCLEvent("score", """{"":9}""")
        assertEquals(42, appContext.sessionId)
    }
}
