/*
 * sessionId is mutable and stays null until something assigns it.
 */
package com.netflix.nfgsdk.internal

/** What the platform knows of the running game, such as the session id its events carry. */
class GameAppContext {
    var sessionId: Int? = null
}
