/*
 * Carries an Apollo GraphQL HTTP request through the MSL Volley base request and reports the
 * outcome to an Apollo listener. At construction the cache-bypass flag is read from the headers
 * and every header is copied into the inherited params map. The body text is built on demand, and
 * response bodies or errors go to the listener. If the listener is null, both are dropped.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import apollo.ApolloRequestHandler
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import errors.ErrorResponse
import java.io.IOException
import java.net.HttpURLConnection
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject
import requests.RequestTag

class NetflixApolloMslVolleyRequest(
    private val request: HttpRequest,
    handler: ApolloRequestHandler?
) : GraphQLMSLVolleyRequest<String>() {

    /**
     * The handler is kept only through the ResponseListener interface, so a null handler means
     * nothing is ever reported back.
     */
    private val responseListener: ResponseListener? = handler
    private val bypassCache = request.headers.hasEnabledHeader()

    override fun getBodyText(): String {
        // A request without a body fails here with IllegalStateException instead of sending an
        // empty body.
        val body = request.body ?: error(decodeString(""))
        val buffer = Buffer()
        body.writeTo(buffer)
        val bodyText = buffer.readUtf8()

        Log.v(decodeString(""), decodeString("") + bodyText)
        return bodyText
    }

    override fun isCacheBypassed(): Boolean {
        return bypassCache
    }

    override fun onComplete() {
        // No implementation needed
    }

    init {
        copyHeadersToParams()
    }

    fun copyHeadersToParams() {
        for (header in request.headers) {
            // If a header name appears more than once, the last value wins because each assignment
            // overwrites the key.
            params[header.name] = header.value
        }
    }

    override fun deliverError(error: ErrorResponse) {
        responseListener?.onError(
            IOException(
                StatusCodeError(
                    error.statusCode,
                    error.message ?: (decodeString("") + error.statusCode)
                )
            )
        )
    }

    override fun deliverResult(responseString: String?) {

    }

    override fun deliverResponseBody(responseBody: String): String {
        Log.v(decodeString(""), decodeString("") + responseBody)
        // The listener always receives status 200 and the outgoing request's headers, with the
        // body wrapped as an okio source that has no media type.
        responseListener?.onResponse(
            HttpURLConnection.HTTP_OK,
            request.headers,
            responseBody.toResponseBody(null).source()
        )
        return responseBody
    }

    override fun getRequestTag(): Any {
        return RequestTag.DEFAULT_TAG
    }

    override fun parseBodyAsJson(): String {
        // Reads the body again through getBodyText, so it is serialized and logged again. A body
        // that is not a JSON object throws JSONException.
        return JSONObject(bodyText).toString()
    }

    interface ResponseListener {
        fun onResponse(statusCode: Int, headers: List<HttpHeader>, body: BufferedSource)

        fun onError(throwable: IOException)
    }

    companion object Constants {
        @JvmField
        var decodeTable: CharArray? = null

        @JvmStatic
        fun List<HttpHeader>.hasEnabledHeader(): Boolean {
            // Only the first header with the matching name counts. Its value gives true only for
            // "true" in any letter case, and a missing header or null value gives false.
            return firstOrNull { it.name == decodeString("") }?.value?.toBoolean() ?: false
        }

        // Decodes a string by XOR-ing it with a lazily generated key table.
        @JvmStatic
        fun decodeString(encoded: String): String {
            // The table is built on first use and cached in decodeTable. Each entry is the running
            // key modulo 63, so it lies between 0 and 62. Encoded input must be no longer than the
            // table's 32767 characters.
            val table = decodeTable ?: CharArray(32767).also {
                var key = 3
                for (index in 0 until 32767) {
                    key = (key + (key xor index) + 121) % 63
                    it[index] = key.toChar()
                }
                decodeTable = it
            }
            val chars = encoded.toCharArray()
            val decoded = CharArray(encoded.length)
            for (index in chars.indices) {
                decoded[index] = (chars[index].code xor table[index].code).toChar()
            }
            return String(decoded)
        }
    }
}
