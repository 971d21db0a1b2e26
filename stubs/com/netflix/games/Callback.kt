// Stand-in for the game platform SDK's result callback (not served by any registry).
package com.netflix.games

fun interface Callback<T> {
    fun onResult(result: NetflixResult<T>)
}
