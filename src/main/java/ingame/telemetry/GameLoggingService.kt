/*
 * Forwards in-game telemetry to the CL logger. The factory turns each event into an
 * InGameEventPayload stamped with the session provider's current session id, and that payload is
 * logged and checked for session changes. Two specific event type names set or clear the session
 * id held on the app context. When the factory rejects a payload with IllegalArgumentException,
 * the error goes to the logger and the event is not sent.
 */
package ingame.telemetry

import clevents.EventSink
import clevents.EventSinkDelegate
import com.netflix.games.performance.telemetry.InGameEvent
import com.netflix.games.performance.telemetry.InGameLoggingService
import com.netflix.games.util.Logger
import com.netflix.nfgsdk.internal.GameAppContext
import logging.LoggerImpl
import session.SessionProvider
import unnamed.StringCipher

class GameLoggingService(
    logger: LoggerImpl,
    eventSink: EventSinkDelegate,
    private val sessionProvider: SessionProvider,
    private val appContext: GameAppContext,
): InGameLoggingService {

    val logger: Logger = logger
    private val eventSink: EventSink = eventSink

    fun applySessionIdFromEvent(event: InGameEventPayload) {
        val tag = StringCipher.decode(9700)
        if (event.clTypeName == decodeString("")) {
            // store the session id carried by the event on the app context
            event.data.optInt(decodeString(""), -1).let {
                // optInt yields -1 when the field is missing or not numeric, so in that case the
                // session id on the app context stays as it was.
                if (it == -1) {
                    return
                }
                logger.info(decodeString(tag), decodeString("") + it)
                appContext.sessionId = it
            }
        } else if (event.clTypeName == decodeString("")) {
            // clear the stored session id
            logger.info(decodeString(tag), decodeString(""))
            appContext.sessionId = null
        }
    }
    override fun logInGameEvent(event: InGameEvent) {
        val tag = StringCipher.decode(9700)
        val messagePrefix = decodeString("")
        try {
            // The factory throws IllegalArgumentException when the event data exceeds 8000 UTF-8
            // bytes. Other exceptions are not caught here.
            val gameEvent = InGameEventPayload.factory.fromInGameEvent(event, sessionId = sessionProvider.currentSessionId())
            // Here the app context's session id is updated before the event is logged, whereas
            // sendCLEvent logs first and then applies it.
            applySessionIdFromEvent(gameEvent)
            com.netflix.cl.Logger.INSTANCE.logEvent(gameEvent)
            logger.info(decodeString(tag), messagePrefix + event.name + decodeString("") + event)
        } catch (e: IllegalArgumentException) {
            logger.error(decodeString(tag), e.message ?: "")
        }
    }

    override fun sendCLEvent(eName: String, eData: String) {
        val tag = StringCipher.decode(9700)
        val messagePrefix = decodeString("")
        try {
            val ev = InGameEventPayload.factory.fromEventData(eName, eData, sessionID = sessionProvider.currentSessionId())
            com.netflix.cl.Logger.INSTANCE.logEvent(ev)
            applySessionIdFromEvent(ev)
            logger.info(decodeString(tag), messagePrefix + eName + decodeString("") + eData)
        } catch (e : IllegalArgumentException) {
            logger.error(decodeString(tag), e.message!!)
        }
    }

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        // Decodes a string by XOR-ing it with a lazily generated key table.
        @JvmStatic
        fun decodeString(encoded: String): String {
            // The table is built on first use and cached. Each entry is the running key modulo 63,
            // so it lies between 0 and 62. Encoded strings must not exceed 0x7FFF characters.
            val table = decodeTable ?: CharArray(0x7FFF).apply {
                var mixed : Int
                var key = 0x3
                for (index in 0..0x7FFE) {
                    mixed = index xor key
                    key = (key + mixed + 0x14) % 0x3F
                    this[index] = key.toChar()
                }
                decodeTable = this
            }

            val result = StringBuilder()

            with(encoded.toCharArray()) {
                for (index in this.indices) {
                    result.append((this[index].code xor table[index].code).toChar())
                }
            }
            return String(result)
        }
    }
}
