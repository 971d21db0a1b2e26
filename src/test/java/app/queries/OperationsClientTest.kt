/*
 * Sends each operation through an Apollo client built by ClientFactory to a MockWebServer, with
 * Robolectric supplying the application context. Each send queues one response whose data is DATA
 * and runs the operation without its document. It then takes the recorded request and cuts the
 * variables JSON out of the body. The tests compare those variables with the expected text and
 * check the parsed data or the expected parse failure. They also check that an HTTP error reaches
 * the caller through Apollo's network exception.
 */
package app.queries

import adapter.OperationData
import client.ClientFactory
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.exception.ApolloParseException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okio.Buffer
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import schema.FilterInput
import schema.MutationInput
import schema.MutationMode
import schema.MutationTarget
import schema.ProfileInput
import schema.QueryFilter

/** The operations sent through the platform's Apollo client to a local server. */
@RunWith(RobolectricTestRunner::class)
class OperationsClientTest {
  private val server = MockWebServer()
  private lateinit var client: ApolloClient

  @Before
  fun setUp() {
    // The server must be running before url() gives its address, and that address is stored in the
    // endpoint property before the client is created.
    server.start()
    System.setProperty("nfgsdk.graphql.endpoint", server.url("/graphql").toString())
    // The !! turns a null result from the factory into an immediate setup failure.
    client = ClientFactory.create(RuntimeEnvironment.getApplication())!!
  }

  @After
  fun tearDown() {
    client.close()
    server.shutdown()
  }

  /**
   * DATA is the response data for every request: a number, a list holding a null, and a nested
   * object. fields holds the same values as Kotlin collections, so parsed results can be compared
   * with it.
   */
  private val DATA = """{"a":1,"b":["x",null],"c":{"d":true}}"""
  private val fields = mapOf("a" to 1, "b" to listOf("x", null), "c" to mapOf("d" to true))

  /** Sends [op] without its hidden document: the variables the server got, the client's result. */
  private fun send(op: Operation<*>, status: Int = 200): Pair<String, Result<Any?>> {
    // Each call queues exactly one response and takes exactly one request, which keeps the two
    // paired across a loop of sends.
    server.enqueue(MockResponse().setResponseCode(status).setBody("""{"data":$DATA}"""))
    // runCatching keeps a parse or network failure as a value, so the sent request can still be
    // inspected afterwards.
    val result = runCatching {
      runBlocking {
        @Suppress("UNCHECKED_CAST")
        when (op) {
          is Query<*> -> client.query(op as Query<Query.Data>).sendDocument(false).execute().data
          else -> client.mutation(op as Mutation<Mutation.Data>).sendDocument(false).execute().data
        }
      }
    }
    // takeRequest waits up to ten seconds, and if nothing was sent it returns null and the !!
    // fails the test.
    val body = server.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8()
    // Keeps the text after the variables key, minus the body's final brace, so the body
    // {"variables":{"":"k"}} yields {"":"k"}. This relies on variables being the last member of
    // the body.
    return body.substringAfter(""""variables":""").substringBeforeLast("}") to result
  }

  private fun fi(v: Any?) = FilterInput(mapOf("f" to v))
  private fun df(v: Any?) = d4.FilterInput(mapOf("f" to v))
  private val target = MutationTarget(mapOf("i" to 1))

  @Test
  fun operationsSendTheirVariablesAndReadTheirData() {
    // data defaults to an OperationData over fields, and operations with their own data class pass
    // that class instead.
    fun r(op: Operation<*>, variables: String, data: Any = OperationData(fields)) = Triple(op, variables, data)
    val table = listOf(
      r(CompositeQuery(3, fi(1), fi("x"), QueryFilter("v")), """{"":3,"":{"f":1},"":{"f":"x"},"":"v"}""",
        CompositeQueryData(fields)),
      r(DeleteMutation("k"), """{"":"k"}"""),
      r(EmptyQuery(), "{}", EmptyQueryData(fields)),
      r(FilterQuery("c", "t", df(true), df(2)), """{"":"c","":"t","":{"f":true},"":{"f":2}}"""),
      r(ListQuery(listOf("a", "b")), """{"":["a","b"]}""", ListQueryData(fields)),
      r(LookupQuery("k", 2), """{"":"k","":2}""", LookupQueryData(fields)),
      r(LookupQuery2("k", 5, "f"), """{"":"k","":5,"":"f"}"""),
      r(NoArgMutation(), "{}", NoArgMutationData(fields)),
      r(NoArgQuery(), "{}", NoArgQueryData(fields)),
      r(OptionalParamsQuery("k", 1, "f"), """{"":"k","":1,"":"f"}""", OptionalParamsQueryData(fields)),
      r(PagedQuery("n", 4), """{"":"n","":4}"""),
      r(ProfileQuery(ProfileInput(mapOf("p" to "q"))), """{"":{"p":"q"}}"""),
      r(RootMutation(), "{}"),
      r(RootQuery(), "{}"),
      r(SearchQuery("s"), """{"":"s"}"""),
      r(SecondRootMutation(), "{}"),
      r(SessionQuery("g", "t", 10, fi(1), fi(2)), """{"":"g","":"t","":10,"":{"f":1},"":{"f":2}}"""),
      r(SingleStringQuery("x"), """{"":"x"}""", SingleStringQueryData(fields)),
      r(StringArgMutation("v"), """{"":"v"}"""),
      r(StringArgQuery("v"), """{"":"v"}"""),
      r(StringIntQuery("t", 7), """{"":"t","":7}""", StringIntQueryData(fields)),
      r(StringQuery("v"), """{"":"v"}""", StringQueryData(fields)),
      r(SubmitMutation(target, MutationInput(mapOf("n" to 2)), MutationMode.DEFAULT),
        """{"":{"i":1},"":{"n":2},"":"DEFAULT"}"""),
      r(ThirdRootMutation(), "{}"),
      r(ThreeArgQuery("f", 2, "l"), """{"":"f","":2,"":"l"}"""),
      r(UpdateMutation("t", "b", "g"), """{"":"t","":"b","":"g"}"""),
      r(UpdateMutation2("k", "l"), """{"":"k","":"","":"l"}""", UpdateMutation2Data(fields)),
    )
    for ((op, variables, data) in table) {
      val (sent, parsed) = send(op)
      assertEquals("$op", variables, sent)
      // Hidden variable names are all "": Apollo's parser (via a variables map) refuses two or more.
      if (variables.split("\"\":").size > 2) assertTrue(parsed.exceptionOrNull() is ApolloParseException)
      else assertEquals("$op", data, parsed.getOrThrow())
      // Parsing DATA directly with the operation's adapter checks the data even where the client
      // refused the response.
      assertEquals(data, op.adapter().fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(DATA)), CustomScalarAdapters.Empty))
      // Every query's root type must be Profile and every mutation's must be Mutation.
      assertEquals(if (op is Query<*>) "Profile" else "Mutation", (op.rootField().type as ObjectType).name)
    }
  }

  @Test
  fun nullOptionalVariablesAreWrittenAsNull() {
    // Each null optional value must appear as an explicit JSON null, never be left out.
    val table = listOf(
      CompositeQuery(null, fi(1), fi(2), QueryFilter(null)) to """{"":null,"":{"f":1},"":{"f":2},"":null}""",
      FilterQuery(null, "t", df(null), df(2)) to """{"":null,"":"t","":{"f":null},"":{"f":2}}""",
      LookupQuery2("k", null, null) to """{"":"k","":null,"":null}""",
      OptionalParamsQuery("k", null, null) to """{"":"k","":null,"":null}""",
      ProfileQuery(null) to """{"":null}""",
      SessionQuery("g", null, null, fi(1), fi(2)) to """{"":"g","":null,"":null,"":{"f":1},"":{"f":2}}""",
      SubmitMutation(target, null, MutationMode.DEFAULT) to """{"":{"i":1},"":null,"":"DEFAULT"}""",
      ThreeArgQuery("f", null, null) to """{"":"f","":null,"":null}""",
      UpdateMutation(null, null, null) to """{"":null,"":null,"":null}""",
      UpdateMutation2("k", null) to """{"":"k","":"","":null}""",
    )
    for ((op, variables) in table) assertEquals(variables, send(op).first)
  }

  @Test
  fun anHttpErrorSurfacesAsAnApolloError() {
    // A 500 reply fails the call, and the StatusCodeError carrying that status sits two causes
    // deep inside ApolloNetworkException.
    val error = send(SearchQuery("s"), status = 500).second.exceptionOrNull() as ApolloNetworkException
    assertEquals(500, (error.cause?.cause as StatusCodeError).statusCode)
  }
}
