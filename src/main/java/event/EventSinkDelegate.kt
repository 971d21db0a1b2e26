package event

/** The sink the platform's reference source hands its events to. */
class EventSinkDelegate
