/*
 * Base Volley request that posts a UTF-8 JSON body and routes the answer to subclass hooks. On a
 * worker thread, parseNetworkResponse decodes the body with the charset from the Content-Type
 * header and hands it to deliverResponseBody. That result then reaches deliverResult, or a failure
 * reaches deliverError, and onComplete follows either one. Caching is decided when the request
 * joins a queue. The cache key includes the body, so different queries to the one URL stay apart.
 */
package com.netflix.mediaclient.service.msl.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import errors.ErrorResponse;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A GraphQL request of the platform on a Volley queue: a POST of {@link #getBodyText()} to the
 * platform's GraphQL endpoint, the URL in the system property {@value #ENDPOINT_PROPERTY}, with
 * {@link #params} as its headers. Subclasses get the answer's body, then the parsed result or an
 * {@link ErrorResponse}, then {@link #onComplete()}.
 */
public abstract class GraphQLMSLVolleyRequest<T> extends Request<T> {
    public static final String ENDPOINT_PROPERTY = "nfgsdk.graphql.endpoint";

    /** The headers of the request. */
    protected final Map<String, String> params = new HashMap<>();

    public GraphQLMSLVolleyRequest() {
        // An unset endpoint property leaves the URL empty. No Volley error listener is passed,
        // because failures reach subclasses through the overridden deliverError below.
        super(Method.POST, System.getProperty(ENDPOINT_PROPERTY, ""), null);
    }

    public abstract String getBodyText();

    /** Turns the answer's body into the result; runs on Volley's worker thread. */
    protected abstract T deliverResponseBody(String body);

    protected abstract void deliverResult(T result);

    protected abstract void deliverError(ErrorResponse error);

    /** Whether this request must neither be answered from nor stored in Volley's cache. */
    public boolean isCacheBypassed() {
        return false;
    }

    /** Called once the result or the error was delivered. */
    protected void onComplete() {
    }

    public Object getRequestTag() {
        return super.getTag();
    }

    /** The body as JSON text. */
    public String parseBodyAsJson() {
        return getBodyText();
    }

    @Override
    public Request<?> setRequestQueue(RequestQueue requestQueue) {
        // the queue reads shouldCache() right after this, once the subclass is fully built
        setShouldCache(!isCacheBypassed());
        return super.setRequestQueue(requestQueue);
    }

    /** Every request goes to the one endpoint: the body tells them apart in the cache and in flight. */
    @Override
    public String getCacheKey() {
        // The key is the parent key with a dash and the full body appended. Two different bodies
        // sent to the same URL therefore never answer from each other's cache entry.
        return super.getCacheKey() + '-' + parseBodyAsJson();
    }

    @Override
    public Object getTag() {
        // Routing through getRequestTag lets a subclass supply the tag Volley matches in cancelAll
        // without overriding getTag.
        return getRequestTag();
    }

    @Override
    public Map<String, String> getHeaders() {
        return params;
    }

    @Override
    protected Map<String, String> getParams() {
        // Returns the same map as the headers. Volley reads params only to build a form body, and
        // getBody's override replaces that body.
        return params;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return getBodyText().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String charset = HttpHeaderParser.parseCharset(response.headers, StandardCharsets.UTF_8.name());
        // Example: a Content-Type of application/json with no charset falls back to UTF-8.
        String body = new String(response.data, Charset.forName(charset));
        // Cache headers are parsed from the response so Volley can store and expire it. When
        // shouldCache is off, the response is not stored.
        return Response.success(deliverResponseBody(body), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(T response) {
        deliverResult(response);
        onComplete();
    }

    @Override
    public void deliverError(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        // With no HTTP answer, such as a timeout or no connection, the status becomes -1. The
        // message may be null.
        deliverError(new ErrorResponse(response != null ? response.statusCode : -1, error.getMessage()));
        onComplete();
    }
}
