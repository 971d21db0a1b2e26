/*
 * Makes one random UUID per instance at construction, and currentSessionId returns that same value
 * every time, never null despite its nullable type.
 */
package session

import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.UUID

/** The platform's session plugin: it keeps the id of the platform session opened when it starts. */
class SessionProvider(
    private val clientContext: PlatformClientContext,
    private val endpoints: List<String>,
) {
    private val sessionId: String = UUID.randomUUID().toString()

    fun currentSessionId(): String? = sessionId
}
