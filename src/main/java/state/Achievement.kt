package state

/** One of the player's achievements as the platform's server side last sent it. */
data class Achievement(val id: String, val title: String, val unlocked: Boolean)
