// Stand-in for the client-logging (CL) library's event logger (not served by any registry):
// it takes each event's JSON as the library would send it, keeps it and writes it to the log.
package com.netflix.cl;

import com.netflix.cl.model.event.discrete.game.inGame.InGameEventBase;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class Logger {
    public static final Logger INSTANCE = new Logger();

    private final List<JSONObject> sentEvents = new ArrayList<>();

    public synchronized void logEvent(InGameEventBase event) {
        JSONObject json = event.toJSONObject();
        sentEvents.add(json);
        android.util.Log.i(Logger.class.getName(), json.toString());
    }

    /** The events handed over so far, oldest first, as they would be sent. */
    public synchronized List<JSONObject> getSentEvents() {
        return new ArrayList<>(sentEvents);
    }
}
