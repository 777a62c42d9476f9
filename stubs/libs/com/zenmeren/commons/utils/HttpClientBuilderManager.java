/*
 * Stand-in for the maker's com.zenmeren.commons library (not available): written from its caller,
 * BaseMoviltikService; only the member it uses.
 */
package com.zenmeren.commons.utils;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class HttpClientBuilderManager {

    private static final int TIMEOUT_MS = 15000;

    /**
     * A new HttpClient (15 s connect and read timeouts). It runs each request over
     * java.net.HttpURLConnection: Android's framework jar carries an old partial org.apache.http
     * (no BrowserCompatHostnameVerifier.INSTANCE), which breaks HttpClientBuilder.build().
     */
    public static HttpClient buildHttpClient() {
        return new UrlConnectionHttpClient();
    }

    private static class UrlConnectionHttpClient extends CloseableHttpClient {

        @Override
        protected CloseableHttpResponse doExecute(HttpHost target, HttpRequest request, HttpContext context) throws IOException {
            String uri = request instanceof HttpUriRequest && ((HttpUriRequest) request).getURI().isAbsolute()
                    ? ((HttpUriRequest) request).getURI().toString()
                    : (target == null ? "" : target.toURI()) + request.getRequestLine().getUri();
            HttpURLConnection connection;
            try {
                connection = (HttpURLConnection) new URL(uri).openConnection();
            } catch (IllegalArgumentException e) {
                throw new ClientProtocolException(e);
            }
            try {
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                connection.setRequestMethod(request.getRequestLine().getMethod());
                for (Header header : request.getAllHeaders()) {
                    connection.addRequestProperty(header.getName(), header.getValue());
                }
                HttpEntity entity = request instanceof HttpEntityEnclosingRequest
                        ? ((HttpEntityEnclosingRequest) request).getEntity() : null;
                if (entity != null) {
                    if (entity.getContentType() != null) {
                        connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
                    }
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        entity.writeTo(out);
                    }
                }
                int status = connection.getResponseCode();
                // The status line always reads HTTP/1.1, whatever version the server sent, whereas
                // Apache HttpClient reports the version it received.
                Response response = new Response(HttpVersion.HTTP_1_1, status, connection.getResponseMessage());
                for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                    if (field.getKey() != null) {
                        for (String value : field.getValue()) {
                            response.addHeader(field.getKey(), value);
                        }
                    }
                }
                InputStream body = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                // The whole body is read into memory before the response is returned, whereas
                // Apache HttpClient hands back an entity that streams from the open connection.
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                if (body != null) {
                    try (InputStream in = body) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            bytes.write(buffer, 0, n);
                        }
                    }
                }
                String contentType = connection.getContentType();
                response.setEntity(new ByteArrayEntity(bytes.toByteArray(),
                        contentType == null ? null : ContentType.parse(contentType)));
                return response;
            } finally {
                connection.disconnect();
            }
        }

        /**
         * Closing this client does nothing, whereas closing a client built by Apache's
         * HttpClientBuilder shuts down its connection manager.
         */
        @Override
        public void close() {
        }

        @Override
        @Deprecated
        public HttpParams getParams() {
            throw new UnsupportedOperationException();
        }

        @Override
        @Deprecated
        public ClientConnectionManager getConnectionManager() {
            throw new UnsupportedOperationException();
        }
    }

    /** A response read whole into memory: closing it has nothing to free. */
    private static class Response extends BasicHttpResponse implements CloseableHttpResponse {

        Response(HttpVersion version, int code, String reason) {
            super(version, code, reason);
        }

        @Override
        public void close() {
        }
    }
}
