package state

/** The platform's state, as the screens read it. */
interface StateHolder
