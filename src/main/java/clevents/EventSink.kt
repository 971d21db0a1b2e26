package clevents

/** Where client-logging events go. */
interface EventSink
