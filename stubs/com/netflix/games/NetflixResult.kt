// Stand-in for the game platform SDK's call result and error (not served by any registry).
package com.netflix.games

/** Either [data] (which may still be null) or an [error]. */
class NetflixResult<T>(val data: T?, val error: NetflixError? = null)

class NetflixError(val code: Int, val message: String) {
    override fun toString() = "$code $message"

    companion object {
        const val NOT_SIGNED_IN = -1000
        const val BLOB_NOT_FOUND = -1001
        const val NOTHING_TO_RESOLVE = -1002
        const val NO_PROFILE = -1003
    }
}
