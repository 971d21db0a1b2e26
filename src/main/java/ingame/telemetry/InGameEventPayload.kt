package ingame.telemetry

import com.netflix.cl.model.event.discrete.game.inGame.InGameEventBase
import org.json.JSONObject

/**
 * In-game event logged to CL. The properties of the event data are merged into the base event's JSON.
 */
class InGameEventPayload(
    val data: JSONObject,
    val clTypeName: String,
    gameplaySessionId: String?
) : InGameEventBase(
    null,
    gameplaySessionId,
    null,
    null,
    null
) {
    companion object {
        val factory = InGameEventFactory
    }

    /**
     * Generates a JSON object representation of this InGameEventPayload.
     * Dynamically adds all key-value pairs from the event data JSON object to the base JSON object.
     * @return [JSONObject] containing both base properties and custom event data.
     */
    override fun toJSONObject(): JSONObject {
        val json = super.toJSONObject()
        val keys = data.keys()
        while (keys.hasNext()) {
            val k = keys.next()
            json.put(k, data.get(k))
        }

        return json
    }

}
