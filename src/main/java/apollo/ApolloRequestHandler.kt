/*
 * Bridges Apollo's suspending HTTP engine to a Volley queue. Engine.execute queues the platform's
 * Volley request with a fresh handler, then suspends on that handler's deferred. The request's
 * listener calls complete the deferred with a response or with an ApolloNetworkException.
 * Cancelling the caller's coroutine also cancels the queued Volley request.
 */
package apollo

import com.android.volley.RequestQueue
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import okio.BufferedSource

/**
 * Waits for the answer of one Apollo request sent as a [NetflixApolloMslVolleyRequest]: its
 * listener calls become the Apollo [HttpResponse], or the network error Apollo expects.
 * A second answer (a cached one refreshed from the network) is ignored.
 */
class ApolloRequestHandler(
    private val result: CompletableDeferred<HttpResponse> = CompletableDeferred(),
) : NetflixApolloMslVolleyRequest.ResponseListener {

    override fun onResponse(statusCode: Int, headers: List<HttpHeader>, body: BufferedSource) {
        // complete returns false once the deferred is done, so only the first answer counts.
        result.complete(HttpResponse.Builder(statusCode).headers(headers).body(body).build())
    }

    override fun onError(throwable: IOException) {
        // Wrapping the IOException as ApolloNetworkException lets Apollo report it as a network
        // failure. Once a response has completed the deferred, this call changes nothing.
        result.completeExceptionally(ApolloNetworkException(throwable.message, throwable))
    }

    suspend fun await(): HttpResponse = result.await()

    /** The platform client's HTTP engine: each Apollo request travels on the Volley [queue]. */
    class Engine(private val queue: RequestQueue) : HttpEngine {
        override suspend fun execute(request: HttpRequest): HttpResponse {
            val handler = ApolloRequestHandler()
            val volleyRequest = queue.add(NetflixApolloMslVolleyRequest(request, handler))
            try {
                return handler.await()
            } catch (e: CancellationException) {
                // Cancels the Volley request so that a caller who gave up does not leave it
                // running. The exception is rethrown so the coroutine still ends as cancelled.
                volleyRequest.cancel()
                throw e
            }
        }

        override fun dispose() {
            // Stopping the queue ends its dispatcher threads, so no request is dispatched after
            // this.
            queue.stop()
        }
    }
}
