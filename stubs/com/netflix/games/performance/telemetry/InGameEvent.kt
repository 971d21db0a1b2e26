// Stand-in for the game platform SDK's in-game event types (not served by any registry):
// a typed event is a subclass whose fields are its data; Custom carries its data as JSON text.
package com.netflix.games.performance.telemetry

open class InGameEvent(val name: String)

class Custom(name: String, val data: String) : InGameEvent(name)
