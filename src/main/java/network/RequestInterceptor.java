/*
 * Every OkHttp call passes through here. The token is read just before each request is sent, so a
 * token saved at log in applies to the next request without rebuilding the client. After the reply
 * arrives, both the HTTP status and a JSON "code" field are checked for the session-lost value.
 * The static reportedToken is shared by all instances, so the login prompt fires once per lost
 * token rather than once per failing request.
 */
package network;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import app.util.ConfigPrefs;

/**
 * Adds the session token saved at login (ConfigPrefs "cookie") to every request as
 * "Authorization: Bearer &lt;token&gt;", replacing the placeholder common header. A reply whose code
 * says the session is gone posts "reStartLogin" on the default EventBus (MainActivity asks the
 * user to log in again), once per token.
 */
public class RequestInterceptor implements Interceptor {

    /** Reply code of a request whose session is gone. */
    public static final int SESSION_GONE = 401;
    /** Preference key of the session token. */
    public static final String TOKEN_KEY = "cookie";

    /**
     * The token whose loss was last announced. It starts null, so even a loss with an empty token
     * is reported the first time.
     */
    private static String reportedToken;

    private final Context context;

    public RequestInterceptor(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // If the prefs are not initialised, the token is empty and the request goes out with no
        // Authorization header.
        String token = ConfigPrefs.prefs == null ? "" : ConfigPrefs.getString(TOKEN_KEY);
        if (token != null && !token.isEmpty()) {
            // A stored "abc" is sent as "Bearer abc". A stored "Bearer abc" is sent as it is,
            // never as "Bearer Bearer abc".
            String value = token.startsWith("Bearer ") ? token : "Bearer " + token;
            request = request.newBuilder().header("Authorization", value).build();
        }
        Response response = chain.proceed(request);
        if (isSessionGone(response)) {
            String gone = token == null ? "" : token;
            boolean report;
            synchronized (RequestInterceptor.class) {
                // The check and the update happen under one lock, so parallel failing replies with
                // the same token post only one event. A new token saved after logging in again is
                // reported on its next loss.
                report = !gone.equals(reportedToken);
                reportedToken = gone;
            }
            if (report) {
                EventBus.getDefault().post("reStartLogin");
            }
        }
        return response;
    }

    private static boolean isSessionGone(Response response) {
        if (response.code() == SESSION_GONE) {
            return true;
        }
        try {
            // peekBody copies at most 256 KB without consuming the body, so the caller still reads
            // the whole reply. A body that is not a JSON object, or fails to parse, counts as a
            // live session.
            String body = response.peekBody(256 * 1024).string().trim();
            if (!body.startsWith("{")) {
                return false;
            }
            JSONObject reply = JSON.parseObject(body);
            return reply != null && reply.getIntValue("code") == SESSION_GONE;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
