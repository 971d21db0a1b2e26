/*
 * Routes log calls to android.util.Log behind one shared switch, the enabled field, which every
 * plain overload checks before writing. The formatting overloads first build the message with
 * StringFormatter and then hand it to the matching plain overload, so formatting runs even while
 * logging is off. When disabled, nothing is written and the Int-returning overloads return 0.
 * printChunked breaks long text into verbose calls of bounded size.
 */
package com.netflix.mediaclient

import com.netflix.mediaclient.util.StringFormatter

object Log {
    /**
     * Shared by every overload; disable() turns it off, and callers can also assign it directly.
     */
    @JvmField
    var enabled = true

    @JvmStatic
    val isEnabled: Boolean
        get() = enabled

    @JvmStatic
    fun disable() {
        enabled = false
    }

    @JvmStatic
    fun d(tag: String?, msg: String): Int =
        if (enabled) android.util.Log.d(tag, msg) else 0

    @JvmStatic
    fun d(tag: String?, template: String, vararg args: Any?): Int {
        // Formatting happens before the enabled check, so the cost is paid even when nothing is
        // logged.
        val message = StringFormatter.format(template, *args)
        return d(tag, message)
    }

    /**
     * A null throwable gives an empty string rather than a stack trace.
     */
    @JvmStatic
    fun printThrowable(t: Throwable?): String =
        if (t == null) "" else android.util.Log.getStackTraceString(t)

    @JvmStatic
    fun e(tag: String?, template: String, t: Throwable, vararg args: Any?) {
        // The Int from the delegated call is discarded; this overload returns Unit.
        val message: String? = StringFormatter.format(template, *args)
        e(tag, message, t)
    }

    @JvmStatic
    fun e(tag: String?, msg: String?, t: Throwable): Int =
        if (enabled) android.util.Log.e(tag, msg, t) else 0

    @JvmStatic
    fun e(tag: String?, template: String, vararg args: Any?): Int {
        val message = StringFormatter.format(template, *args)
        return e(tag, message)
    }

    @JvmStatic
    fun e(tag: String?, msg: String): Int =
        if (enabled) android.util.Log.e(tag, msg) else 0

    @JvmStatic
    fun i(tag: String?, template: String, vararg args: Any?) {
        val message = StringFormatter.format(template, *args)
        i(tag, message)
    }

    @JvmStatic
    fun i(tag: String?, msg: String): Int =
        if (enabled) android.util.Log.i(tag, msg) else 0

    @JvmStatic
    fun v(tag: String?, template: String, vararg args: Any?) {
        val message = StringFormatter.format(template, *args)
        v(tag, message)
    }

    @JvmStatic
    fun v(tag: String?, msg: String): Int =
        if (enabled) android.util.Log.v(tag, msg) else 0

    @JvmStatic
    fun w(tag: String?, template: String, vararg args: Any?) {
        w(tag, StringFormatter.format(template, *args))
    }

    @JvmStatic
    fun w(tag: String?, msg: String): Int =
        if (enabled) android.util.Log.w(tag, msg) else 0

    // Does nothing.
    @JvmStatic
    fun printWithoutThrottle(tag: String?, msg: String?, t: Throwable) {
    }

    // Logs the message verbosely in parts of at most 4000 characters.
    @JvmStatic
    fun printChunked(tag: String?, msg: String?) {
        msg ?: return
        // A message of exactly 4000 characters skips chunking and is logged in one call.
        if (msg.length > 4000) {
            // The minus one prevents an empty trailing chunk: length 8000 gives total 1, so two
            // chunks; length 8001 gives total 2, so three chunks, the last holding one character.
            val total = (msg.length - 1) / 4000
            for (i in 0..total) {
                val start = i * 4000
                val end = (i + 1) * 4000
                // The final chunk uses substring(start) because end may run past the message
                // length.
                val part = if (end >= msg.length) msg.substring(start) else msg.substring(start, end)
                v(tag, part)
            }
            return
        }
        v(tag, msg)
    }
}
