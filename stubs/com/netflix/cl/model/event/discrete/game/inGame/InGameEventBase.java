// Stand-in for the client-logging (CL) library's base in-game event (not served by any registry):
// it carries the gameplay session id and the context types the event is logged under.
package com.netflix.cl.model.event.discrete.game.inGame;

import java.util.LinkedHashSet;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InGameEventBase {
    private final String gameId;
    private final String gameplaySessionId;
    private final String gameVersion;
    private final Long clientTime;
    private final JSONObject extra;
    private final Set<String> contextTypes = new LinkedHashSet<>();

    public InGameEventBase(String gameId, String gameplaySessionId, String gameVersion, Long clientTime,
                           JSONObject extra) {
        this.gameId = gameId;
        this.gameplaySessionId = gameplaySessionId;
        this.gameVersion = gameVersion;
        this.clientTime = clientTime;
        this.extra = extra;
    }

    public void addContextType(String type) {
        contextTypes.add(type);
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("gameId", gameId);
            json.putOpt("gameplaySessionId", gameplaySessionId);
            json.putOpt("gameVersion", gameVersion);
            json.putOpt("clientTime", clientTime);
            json.putOpt("extra", extra);
            json.put("contextTypes", new JSONArray(contextTypes));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
