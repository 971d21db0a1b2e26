// Stand-in for the DeltaDNA analytics SDK's event type (not served by any registry).
package com.deltadna.android.sdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Event {
    private final String name;
    private final Map<String, Object> params = new LinkedHashMap<>();

    public Event(String name) {
        this.name = name;
    }

    public Event putParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getParams() {
        return Collections.unmodifiableMap(params);
    }

    @Override
    public String toString() {
        return name + params;
    }
}
