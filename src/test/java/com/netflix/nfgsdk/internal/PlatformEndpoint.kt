/*
 * A JUnit rule that gives each test its own MockWebServer and sets the GraphQL endpoint property
 * to its /graphql URL. After the test it clears the property and shuts the server down, so nothing
 * leaks into later tests.
 */
package com.netflix.nfgsdk.internal

import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import okhttp3.mockwebserver.MockWebServer
import org.junit.rules.ExternalResource

/** Points the platform's GraphQL endpoint at a local server while a test starts the host (and so the platform). */
class PlatformEndpoint : ExternalResource() {
    val server = MockWebServer()

    override fun before() {
        System.setProperty(GraphQLMSLVolleyRequest.ENDPOINT_PROPERTY, server.url("/graphql").toString())
    }

    override fun after() {
        System.clearProperty(GraphQLMSLVolleyRequest.ENDPOINT_PROPERTY)
        server.shutdown()
    }
}
