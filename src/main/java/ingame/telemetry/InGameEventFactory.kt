package ingame.telemetry

import com.netflix.games.performance.telemetry.Custom
import com.netflix.games.performance.telemetry.InGameEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.JsonUtil
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

/**
 * Factory for creating InGameEventPayloads from InGameEvents.
 */
object InGameEventFactory {

    private lateinit var logTag: String
    private lateinit var clTypeLabel: String
    private lateinit var fallbackContextType: String

    // capture json parse errors
    private lateinit var parseErrorKey: String
    private lateinit var parseErrorPrefix: String

    private lateinit var eventLabel: String
    private lateinit var eventDataLabel: String
    private lateinit var utf8BytesLabel: String

    // size limit for the event data payload
    private const val DATA_PAYLOAD_BYTES_LIMIT = 8000
    private lateinit var sizeLimitPrefix: String
    private lateinit var sizeLimitSuffix: String

    init {
        initStrings(false)
    }

    /**
     * Parses JSON data into a JsonObject for the CL event. If the data can not be parsed, the parse error is put into the CL event.
     * @param clTypeName name of the CL event
     * @param eventDataJson JSON data to be parsed
     * @return a Pair of the parsed JSONObject and a boolean flag indicating whether the data was parsed successfully
     */
    private fun parseEventData(clTypeName: String, eventDataJson: String): Pair<JSONObject, Boolean> {
        return try {
            Pair(JSONObject(eventDataJson), true)
        } catch (e: JSONException) {
            Log.e(logTag, "$parseErrorPrefix$clTypeName", e)
            Pair(JSONObject(mapOf(parseErrorKey to "$parseErrorPrefix$clTypeName${e.message}")), false)
        }
    }

    /**
     * Decodes the string constants used by this factory.
     * @param decodeStrings whether to run the decoding an extra time first.
     */
    @JvmStatic
    fun initStrings(decodeStrings: Boolean) {
        if (decodeStrings) {
            initStrings(false)
        }

        clTypeLabel = GameLoggingService.decodeString("")
        fallbackContextType = GameLoggingService.decodeString("")
        eventLabel = GameLoggingService.decodeString("")
        parseErrorPrefix = GameLoggingService.decodeString("")
        eventDataLabel = GameLoggingService.decodeString("")
        sizeLimitSuffix = GameLoggingService.decodeString("")
        logTag = GameLoggingService.decodeString("")
        utf8BytesLabel = GameLoggingService.decodeString("")
        parseErrorKey = GameLoggingService.decodeString("")
        sizeLimitPrefix = GameLoggingService.decodeString("")
    }

    /**
     * Convenience method to create an InGameEventPayload from an InGameEvent.
     * @param ev the InGameEvent to be converted to a payload.
     * @param sessionId the session ID to be used for the payload.
     * @return the InGameEventPayload created from the InGameEvent.
     */
    @JvmStatic
    fun fromInGameEvent(ev: InGameEvent, sessionId: String?): InGameEventPayload {
        return if (ev is Custom) {
            fromEventData(ev.name, ev.data, sessionId)
        } else {
            val json = JsonUtil.gson.toJson(ev)
            val newPayload = fromEventData(ev.name, json!!, sessionId)
            newPayload.addContextType(ev.name)
            newPayload
        }
    }

    /**
     * Creates an InGameEventPayload from the provided information.
     * @param clTypeName the name of the client logging type.
     * @param eventDataJson the JSON data for the event.
     * @param sessionID the session ID to be used for the payload.
     * @return the InGameEventPayload created from the provided information.
     * @throws IllegalArgumentException if the data payload exceeds the size limit.
     */
    @JvmStatic
    fun fromEventData(clTypeName: String, eventDataJson: String, sessionID: String?): InGameEventPayload {
        val dataPayloadBytes = eventDataJson.toByteArray(Charsets.UTF_8)
        if (dataPayloadBytes.size > DATA_PAYLOAD_BYTES_LIMIT) {
            throw IllegalArgumentException("$sizeLimitPrefix$clTypeName$sizeLimitSuffix")
        }

        val (data, parseSuccess) = parseEventData(clTypeName, eventDataJson)
        return InGameEventPayload(data, clTypeName, sessionID).apply {
            if (parseSuccess) {
                addContextType(clTypeName)
            } else {
                addContextType(fallbackContextType)
            }
        }
    }
}
