// Stand-in for the game platform SDK's logger type (not served by any registry).
package com.netflix.games.util

interface Logger {
    fun info(tag: String, message: String)
    fun error(tag: String, message: String)
}
