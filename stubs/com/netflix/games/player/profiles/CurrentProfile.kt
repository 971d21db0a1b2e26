// Stand-in for the game platform SDK's profile of the signed-in player (not served by any registry).
package com.netflix.games.player.profiles

class CurrentProfile(val playerId: String, val preferredLanguage: String)
