/*
 * Assembles a NetflixPlatformImpl from a PlatformClientContext by creating a fixed sequence of
 * plugin objects and collecting them in a list. Each plugin receives the client context plus one
 * of the endpoint lists held as fields on this object. Those lists are decoded once, when the
 * object is initialized, and shared by every platform it creates. Each call builds fresh plugin
 * instances, and the method is synchronized so concurrent callers assemble one platform at a time.
 * The list handed to the platform keeps the order in which the plugins were added.
 */
package com.netflix.mediaclient.service

import adapter.OptionalRefAdapter
import android.content.Context
import client.ClientFactory
import client.ClientPlugin
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.PingPlugin
import com.netflix.mediaclient.service.user.UserPlugin
import com.netflix.nfgsdk.internal.PlatformClientContext
import container.ContainerPlugin
import event.EventSinkDelegate
import kotlinx.coroutines.Dispatchers
import nested.NestedRefAdapter
import plugin.CachePlugin
import plugin.FallbackPlugin
import ref.RefSource
import session.SessionProvider
import state.ObservableStateStore
import store.ContextStore
import unnamed.StringCipher

object NetflixPlatformFactory {
    /**
     * Empty list passed to ClientPlugin.
     */
    @JvmField
    val interceptors = emptyList<String>()
    /**
     * Empty list passed to ContainerPlugin.
     */
    @JvmField
    val handlers = emptyList<String>()
    /**
     * Each endpoint list holds a single decoded value and feeds exactly one plugin below.
     */
    @JvmField
    val primaryEndpoints = listOf(NetflixPlatformImpl.decode(""))
    @JvmField
    val secondaryEndpoints = listOf(NetflixPlatformImpl.decode(""))
    /**
     * Unlike most lists here, this one and analyticsEndpoints decode a value fetched from
     * StringCipher by index.
     */
    @JvmField
    val userEndpoints = listOf(NetflixPlatformImpl.decode(StringCipher.get(9599)))
    @JvmField
    val analyticsEndpoints = listOf(NetflixPlatformImpl.decode(StringCipher.get(9600)))
    @JvmField
    val pingEndpoints = listOf(NetflixPlatformImpl.decode(""))
    @JvmField
    val cacheEndpoints = listOf(NetflixPlatformImpl.decode(""))
    @JvmField
    val webEndpoints = listOf(NetflixPlatformImpl.decode(""))
    @JvmField
    val fallbackEndpoints = listOf(NetflixPlatformImpl.decode(""))

    /**
     * Synchronized on the factory object itself, so two threads calling this never interleave
     * their plugin construction.
     */
    @Synchronized
    fun createNetflixPlatform(clientContext: PlatformClientContext): NetflixPlatformImpl {
        Log.d(NetflixPlatformImpl.decode(""), NetflixPlatformImpl.decode(""))
        val plugins = mutableListOf<Any>()
        // Fetched once and reused for ClientFactory and ContextStore; RefSource asks the client
        // context again.
        val context: Context = clientContext.getContext()

        plugins.add(
            ClientPlugin(
                clientContext,
                ClientFactory.create(context)!!,
                interceptors
            )
        )

        plugins.add(
            ContainerPlugin(
                clientContext,
                handlers,
                ContextStore(context)
            )
        )

        // Shared by both ref adapters.
        val refSource = RefSource(
            clientContext.getContext(),
            EventSinkDelegate()
        )

        // This adapter receives Dispatchers.IO as its dispatcher.
        plugins.add(
            OptionalRefAdapter(
                clientContext,
                primaryEndpoints,
                refSource,
                Dispatchers.IO
            )
        )

        // Gets the same refSource instance as the adapter above.
        plugins.add(
            NestedRefAdapter(
                clientContext,
                refSource,
                secondaryEndpoints
            )
        )

        plugins.add(
            UserPlugin(
                clientContext,
                userEndpoints
            )
        )

        plugins.add(
            SessionProvider(
                clientContext,
                analyticsEndpoints
            )
        )

        plugins.add(
            PingPlugin(
                clientContext,
                pingEndpoints
            )
        )

        plugins.add(
            CachePlugin(
                clientContext,
                cacheEndpoints
            )
        )

        // Dispatchers.IO is supplied for both dispatcher parameters.
        plugins.add(
            ObservableStateStore(
                clientContext,
                webEndpoints,
                Dispatchers.IO,
                Dispatchers.IO
            )
        )

        plugins.add(
            FallbackPlugin(
                clientContext,
                fallbackEndpoints
            )
        )

        return NetflixPlatformImpl(
            clientContext,
            plugins.toList(),
            emptyList()
        )
    }
}
