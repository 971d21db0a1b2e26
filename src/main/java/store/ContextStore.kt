package store

import android.content.Context

/** Keeps the host's context for the container plugin. */
class ContextStore(private val context: Context)
