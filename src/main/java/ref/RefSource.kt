package ref

import android.content.Context
import event.EventSinkDelegate

/** The reference source that both ref adapters of the platform share. */
class RefSource(
    private val context: Context,
    private val eventSink: EventSinkDelegate,
)
