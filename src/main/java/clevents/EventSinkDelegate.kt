package clevents

/** The event sink handed to the in-game logging service. */
class EventSinkDelegate : EventSink
