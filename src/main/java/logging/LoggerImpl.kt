/*
 * Forwards the Logger interface's info and error calls to Log.i and Log.e, with tag and message
 * passed unchanged.
 */
package logging

import com.netflix.games.util.Logger
import com.netflix.mediaclient.Log

/** The platform's logger: writes through the app's Log. */
class LoggerImpl : Logger {
    override fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    override fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
