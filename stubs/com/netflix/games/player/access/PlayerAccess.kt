// Stand-in for the game platform SDK's player access types (not served by any registry).
package com.netflix.games.player.access

class PlayerAccessInfo(val playerId: String) {
    override fun toString() = playerId
}

/** A change of the signed-in player; a side is null when no player was or is signed in. */
class PlayerAccessEvent(val previous: PlayerAccessInfo?, val current: PlayerAccessInfo?)

interface EventHandler {
    fun onNetflixUiShown()
    fun onNetflixUiHidden()
    fun onPlayerAccessChanged(event: PlayerAccessEvent)
}
