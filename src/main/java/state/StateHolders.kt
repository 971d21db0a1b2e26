/*
 * create throws IllegalStateException until a store registers itself, and Volatile makes that
 * write visible to other threads.
 */
package state

/** Gives the screens the running platform's state holder. */
object StateHolders {
    @Volatile
    var running: StateHolder? = null

    @JvmStatic
    fun create(): StateHolder = checkNotNull(running) { "the platform is not running" }
}
