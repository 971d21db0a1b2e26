/*
 * Tests of the Apollo client built by ClientFactory, which sends GraphQL to the endpoint set in a
 * system property. They cover the shape of the request, how an HTTP error surfaces, caching per
 * request body, and getting no client when no endpoint is set. EchoQuery is a hand-written
 * one-variable query whose adapter only parses. setUp sets the property before creating the
 * client, and tearDown closes the client, clears the property and shuts the server down.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import org.robolectric.RuntimeEnvironment
import client.ClientFactory
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A one-field query: `echo(word)` answers a string. */
class EchoQuery(private val word: String) : Query<EchoQuery.Data> {
    /**
     * echo stays null when the answer has no echo field.
     */
    class Data(val echo: String?) : Query.Data

    override fun id() = "echo-id"
    override fun name() = "Echo"
    override fun document() = "query Echo(\$word: String!) { echo(word: \$word) }"
    /**
     * Writes the single variable, which shows up in the body as "variables":{"word":"hi"}.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("word").value(word)
    }
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
    override fun adapter() = object : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var echo: String? = null
            reader.beginObject()
            // Fields other than echo are skipped, so extra fields in the answer do not break
            // parsing.
            while (reader.hasNext()) if (reader.nextName() == "echo") echo = reader.nextString() else reader.skipValue()
            reader.endObject()
            return Data(echo)
        }
        // Only parsing is needed by these tests; serialising Data throws.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) =
            throw UnsupportedOperationException()
    }
}

@RunWith(RobolectricTestRunner::class)
class NetflixApolloMslVolleyRequestTest {
    private val server = MockWebServer()
    private lateinit var client: ApolloClient

    @Before
    fun setUp() {
        System.setProperty(GraphQLMSLVolleyRequest.ENDPOINT_PROPERTY, server.url("/graphql").toString())
        // Not null here because the endpoint property is set; noEndpointNoClient shows that create
        // returns null without it.
        client = ClientFactory.create(RuntimeEnvironment.getApplication())!!
    }

    @After
    fun tearDown() {
        client.close()
        System.clearProperty(GraphQLMSLVolleyRequest.ENDPOINT_PROPERTY)
        server.shutdown()
    }

    @Test
    fun queryReachesTheEndpointAndItsAnswerComesBack() {
        server.enqueue(MockResponse().setBody("""{"data":{"echo":"hi back"}}"""))

        // execute suspends, so runBlocking waits for the answer on the test thread.
        val response = runBlocking { client.query(EchoQuery("hi")).execute() }

        assertEquals("hi back", response.data?.echo)
        val sent = server.takeRequest()
        assertEquals("POST", sent.method)
        assertEquals("/graphql", sent.path)
        assertEquals("Echo", sent.getHeader("X-APOLLO-OPERATION-NAME"))
        assertEquals("application/json; charset=utf-8", sent.getHeader("Content-Type"))
        val body = sent.body.readUtf8()
        assertTrue(body, body.contains(""""variables":{"word":"hi"}""") && body.contains("echo(word:"))
    }

    @Test
    fun httpErrorComesBackAsStatusCodeError() {
        server.enqueue(MockResponse().setResponseCode(503).setBody("""{"errors":[{"message":"unavailable"}]}"""))

        try {
            runBlocking { client.query(EchoQuery("hi")).execute() }
            fail("a 503 gave an answer")
        } catch (e: ApolloNetworkException) {
            // A 503 comes back as an ApolloNetworkException whose platform cause is an IOException
            // wrapping a StatusCodeError with status 503 and message "503".
            val error = (e.platformCause as IOException).cause as StatusCodeError
            assertEquals(503, error.statusCode)
            assertEquals("503", error.message)
        }
    }

    @Test
    fun cachedAnswersAreKeptPerBody() {
        // Two cacheable answers, "0" and "1", each kept for 600 seconds.
        repeat(2) { server.enqueue(MockResponse().setHeader("Cache-Control", "max-age=600").setBody("""{"data":{"echo":"$it"}}""")) }

        val answers = runBlocking { listOf("a", "b", "a").map { client.query(EchoQuery(it)).execute().data?.echo } }

        // The second query for a is served from the cache because its body matches the first, so
        // only two requests reach the server.
        assertEquals(listOf("0", "1", "0"), answers)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun noEndpointNoClient() {
        // Cleared after setUp already created a client, to show that create alone returns null
        // when no endpoint is set.
        System.clearProperty(GraphQLMSLVolleyRequest.ENDPOINT_PROPERTY)
        assertNull(ClientFactory.create(RuntimeEnvironment.getApplication()))
    }
}
