/*
 * Creates the Apollo client only when an endpoint is configured, and wires it to a started Volley
 * queue through ApolloRequestHandler.Engine.
 */
package client

import android.content.Context
import apollo.ApolloRequestHandler
import com.android.volley.ExecutorDelivery
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import com.apollographql.apollo3.ApolloClient
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import java.io.File
import java.util.concurrent.Executor

/**
 * Builds the platform's Apollo client. Its server is the URL in the system property
 * [GraphQLMSLVolleyRequest.ENDPOINT_PROPERTY]; without it there is no client. Requests travel on a
 * Volley queue whose answers are delivered on Volley's own threads, not on the main looper: they only
 * resume Apollo's coroutine, so a caller blocked on the main thread still gets them.
 */
object ClientFactory {
    @JvmStatic
    fun create(context: Context): ApolloClient? {
        val endpoint = System.getProperty(GraphQLMSLVolleyRequest.ENDPOINT_PROPERTY)
        // A blank value yields null just as a missing one does, so callers must handle a null
        // client.
        if (endpoint.isNullOrBlank()) {
            return null
        }
        // The queue uses four network dispatcher threads and keeps its cache in a volley folder
        // under the app's cache directory. The Executor runs each delivery on the thread that
        // posts it.
        val queue = RequestQueue(
            DiskBasedCache(File(context.cacheDir, "volley")),
            BasicNetwork(HurlStack()),
            4,
            ExecutorDelivery(Executor { it.run() })
        )
        // Volley dispatches nothing until start, so the queue is started before Apollo can send on
        // it.
        queue.start()
        return ApolloClient.Builder()
            .serverUrl(endpoint)
            .httpEngine(ApolloRequestHandler.Engine(queue))
            .build()
    }
}
