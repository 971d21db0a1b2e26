/*
 * Checks that createNetflixPlatform keeps the given client context and builds exactly ten plugins
 * in a fixed order. It also checks that the two reference adapters share one reference source. The
 * GraphQL endpoint system property points at a local mock server for the test and is cleared in
 * @After, together with shutting the server down, so no other test inherits it.
 */
package com.netflix.mediaclient.service

import adapter.OptionalRefAdapter
import org.robolectric.RuntimeEnvironment
import client.ClientPlugin
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import com.netflix.mediaclient.service.user.PingPlugin
import com.netflix.mediaclient.service.user.UserPlugin
import com.netflix.nfgsdk.internal.PlatformClientContext
import container.ContainerPlugin
import nested.NestedRefAdapter
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plugin.CachePlugin
import plugin.FallbackPlugin
import session.SessionProvider
import state.ObservableStateStore

@RunWith(RobolectricTestRunner::class)
class NetflixPlatformFactoryTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        System.clearProperty(GraphQLMSLVolleyRequest.ENDPOINT_PROPERTY)
        server.shutdown()
    }

    @Test
    fun buildsThePlatformWithItsTenPluginsInOrder() {
        // Set before building, so the platform's GraphQL endpoint is the local server.
        System.setProperty(GraphQLMSLVolleyRequest.ENDPOINT_PROPERTY, server.url("/graphql").toString())
        val clientContext = PlatformClientContext(RuntimeEnvironment.getApplication())

        val platform = NetflixPlatformFactory.createNetflixPlatform(clientContext)

        assertSame(clientContext, platform.clientContext)
        assertEquals(
            listOf(
                ClientPlugin::class, ContainerPlugin::class, OptionalRefAdapter::class, NestedRefAdapter::class,
                UserPlugin::class, SessionProvider::class, PingPlugin::class, CachePlugin::class,
                ObservableStateStore::class, FallbackPlugin::class,
            ),
            platform.plugins.map { it::class },
        )
        // The adapters at index 2 and 3 must hold the very same refSource object, not equal
        // copies.
        assertSame((platform.plugins[2] as OptionalRefAdapter).refSource, (platform.plugins[3] as NestedRefAdapter).refSource)
    }
}
