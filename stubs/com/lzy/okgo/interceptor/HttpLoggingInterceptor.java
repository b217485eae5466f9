/**
 * Stand-in for OkGo's HttpLoggingInterceptor (OkGo 3, not served here): an OkHttp interceptor
 * that logs each request and response, as much as its print level says, through
 * java.util.logging at its colour level, and passes the request on unchanged.
 */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    /** How much of each exchange is logged. */
    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        if (level == null) {
            throw new NullPointerException("printLevel == null. Use Level.NONE instead.");
        }
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = printLevel;
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        logRequest(request, level, chain);
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        logResponse(response, tookMs, level);
        return response;
    }

    private void logRequest(Request request, Level level, Chain chain) {
        boolean headers = level == Level.HEADERS || level == Level.BODY;
        RequestBody body = request.body();
        StringBuilder sb = new StringBuilder();
        sb.append("--> ").append(request.method()).append(' ').append(request.url());
        if (chain.connection() != null) {
            sb.append(' ').append(chain.connection().protocol());
        }
        if (headers) {
            if (body != null && body.contentType() != null) {
                sb.append("\n\tContent-Type: ").append(body.contentType());
            }
            appendHeaders(sb, request.headers());
            if (level == Level.BODY && body != null) {
                sb.append('\n');
                if (isPlaintext(body.contentType())) {
                    try {
                        Buffer buffer = new Buffer();
                        body.writeTo(buffer);
                        sb.append("\tbody:").append(buffer.readString(charset(body.contentType())));
                    } catch (IOException e) {
                        sb.append("\tbody: (unreadable: ").append(e).append(')');
                    }
                } else {
                    sb.append("\tbody: maybe [binary body], omitted!");
                }
            }
            sb.append("\n--> END ").append(request.method());
        }
        log(sb.toString());
    }

    private void logResponse(Response response, long tookMs, Level level) {
        boolean headers = level == Level.HEADERS || level == Level.BODY;
        StringBuilder sb = new StringBuilder();
        sb.append("<-- ").append(response.code()).append(' ').append(response.message()).append(' ')
                .append(response.request().url()).append(" (").append(tookMs).append("ms)");
        if (headers) {
            appendHeaders(sb, response.headers());
            ResponseBody body = response.body();
            if (level == Level.BODY && body != null) {
                sb.append('\n');
                if (isPlaintext(body.contentType())) {
                    try {
                        // A peeked copy: the caller still reads the whole body.
                        ResponseBody copy = response.peekBody(Long.MAX_VALUE);
                        sb.append("\tbody:").append(copy.string());
                    } catch (IOException e) {
                        sb.append("\tbody: (unreadable: ").append(e).append(')');
                    }
                } else {
                    sb.append("\tbody: maybe [binary body], omitted!");
                }
            }
            sb.append("\n<-- END HTTP");
        }
        log(sb.toString());
    }

    private static void appendHeaders(StringBuilder sb, Headers headers) {
        for (int i = 0, n = headers.size(); i < n; i++) {
            sb.append("\n\t").append(headers.name(i)).append(": ").append(headers.value(i));
        }
    }

    private static boolean isPlaintext(MediaType type) {
        if (type == null) {
            return false;
        }
        if ("text".equals(type.type())) {
            return true;
        }
        String sub = type.subtype() == null ? "" : type.subtype().toLowerCase();
        return sub.contains("x-www-form-urlencoded") || sub.contains("json") || sub.contains("xml")
                || sub.contains("html") || sub.contains("plain");
    }

    private static Charset charset(MediaType type) {
        Charset cs = type == null ? null : type.charset(StandardCharsets.UTF_8);
        return cs == null ? StandardCharsets.UTF_8 : cs;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }
}
