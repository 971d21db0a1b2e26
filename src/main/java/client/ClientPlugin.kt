package client

import com.apollographql.apollo3.ApolloClient
import com.netflix.nfgsdk.internal.PlatformClientContext

/** The platform's GraphQL plugin: the Apollo client of [ClientFactory] and its interceptors. */
class ClientPlugin(
    private val clientContext: PlatformClientContext,
    val client: ApolloClient,
    private val interceptors: List<String>,
)
