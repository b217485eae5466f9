/*
 * Sends one local file per upload call as a multipart POST to the address derived from the
 * endpoint. The object key is a random name under the image base path. The request is signed with
 * HMAC-SHA1 over the method, date and resource. OkHttp runs the call on its own threads; every
 * progress, success and failure result is posted to the main thread through one Handler, and a
 * lazily built OkHttpClient is shared by all instances. Only a 2xx reply whose JSON carries a
 * success code and a non-empty URL counts as success.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Uploads a local picture to the file store named by the OSS settings the server hands out
 * (OssBean): the file is POSTed as multipart/form-data to the endpoint URL, signed with the
 * temporary credentials. The store answers {"code":0,"data":"<url>"} (or data.url) with the
 * address of the stored file.
 */
public class OssUploader {

    /**
     * This is the content type of the file part alone; the surrounding body is
     * multipart/form-data.
     */
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");
    /**
     * One client for the whole process, built on first use by httpClient, so every uploader shares
     * its connection pool and timeouts.
     */
    private static OkHttpClient client;

    private final Context context;
    private final String bucketName;
    private final String endpoint;
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String securityToken;
    /**
     * Bound to the main looper, so callbacks reach the caller on the UI thread whichever OkHttp
     * thread produced them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until init runs. An empty value, meaning no endpoint, makes every upload fail.
     */
    private String uploadUrl;

    public OssUploader(Context context, String bucketName, String endpoint, String accessKeyId,
                       String accessKeySecret, String securityToken) {
        this.context = context;
        this.bucketName = bucketName;
        this.endpoint = endpoint;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }

    /**
     * Resolves the upload address from the endpoint: a full URL is used as it is, a bare host
     * gets https.
     */
    public void init() {
        // A null or blank endpoint yields an empty uploadUrl, which upload later reports as a
        // failure instead of throwing here.
        String target = endpoint == null ? "" : endpoint.trim();
        if (!target.isEmpty() && !target.startsWith("http://") && !target.startsWith("https://")) {
            target = "https://" + target;
        }
        uploadUrl = target;
    }

    public void upload(String localPath, final OssUploadCallback callback) {
        // Lazy init lets callers skip init. The endpoint is final, so an explicit call gives the
        // same address.
        if (uploadUrl == null) {
            init();
        }
        String extension = "";
        if (localPath != null) {
            // The dot must come after the last slash so a dotted folder adds no extension:
            // /a.b/photo gives none, /a.b/photo.jpg gives ".jpg".
            int dot = localPath.lastIndexOf('.');
            if (dot >= 0 && dot > localPath.lastIndexOf('/')) {
                extension = localPath.substring(dot);
            }
        }
        // With its dashes removed, the UUID is 32 hex characters, so repeated uploads of the same
        // file still get distinct keys.
        final String objectKey = AmountFormat.getImageBasePath() + "/" + UUID.randomUUID().toString().replace("-", "") + extension;
        // Built before any check so that failure callbacks can still report which key and path
        // were meant.
        final PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, localPath);

        File file = localPath == null ? null : new File(localPath);
        // A null path, a directory or a missing file all end here, reported asynchronously on the
        // main thread just like network failures.
        if (file == null || !file.isFile()) {
            fail(callback, request, new ClientException("file not found: " + localPath), null);
            return;
        }
        if (TextUtils.isEmpty(uploadUrl)) {
            fail(callback, request, new ClientException("no upload endpoint"), null);
            return;
        }

        // Wrapping the file lets progress be reported while OkHttp writes it.
        RequestBody fileBody = new ProgressBody(file, callback);
        // The form carries the bucket (empty when null), the object key, and the file part named
        // after the local file.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("bucketName", bucketName == null ? "" : bucketName)
                .addFormDataPart("objectKey", objectKey)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();

        // HTTP-style date in GMT with US day and month names. The same string goes into the Date
        // header and into the signed text, so the two always match.
        SimpleDateFormat gmt = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = gmt.format(new Date());
        Request.Builder builder = new Request.Builder().url(uploadUrl).post(body).header("Date", date);
        if (!TextUtils.isEmpty(accessKeyId)) {
            // The text signed is POST, the date and /bucket/key, separated by newlines, and the
            // header reads OSS <id>:<signature>. Without an access key id the request goes out
            // unsigned.
            builder.header("Authorization", "OSS " + accessKeyId + ":" + sign("POST\n" + date + "\n/" + bucketName + "/" + objectKey));
        }
        // The temporary-credential token travels as its own header when present.
        if (!TextUtils.isEmpty(securityToken)) {
            builder.header("x-oss-security-token", securityToken);
        }

        Request httpRequest;
        try {
            // A builder that cannot produce a request is reported through the callback as a bad
            // endpoint rather than thrown to the caller.
            httpRequest = builder.build();
        } catch (IllegalArgumentException e) {
            fail(callback, request, new ClientException("bad upload endpoint: " + uploadUrl, e), null);
            return;
        }
        // enqueue returns at once. Both outcomes arrive on an OkHttp worker thread and reach the
        // main thread only through fail or mainHandler.
        httpClient().newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, request, new ClientException(e.getMessage(), e), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully and the response closed before any branch runs, so the
                // connection is released whatever path follows.
                String text = response.body() == null ? "" : response.body().string();
                int status = response.code();
                String requestId = response.header("x-oss-request-id");
                response.close();
                // Any non-2xx status fails, keeping the raw body as the server message and the
                // status text as the error code: HTTP 403 gives code "403".
                if (status < 200 || status >= 300) {
                    fail(callback, request, new ClientException("upload failed: HTTP " + status),
                            new ServiceException(status, text, String.valueOf(status), requestId, uploadUrl, text));
                    return;
                }
                String url = null;
                String message = text;
                String code = "";
                // Even a 2xx reply needs code "0" or "200". data may be the URL string itself or
                // an object holding url, as in {"code":0,"data":{"url":...}}.
                try {
                    JSONObject reply = JSON.parseObject(text);
                    code = reply.getString("code");
                    message = reply.getString("msg");
                    if ("0".equals(code) || "200".equals(code)) {
                        Object data = reply.get("data");
                        if (data instanceof JSONObject) {
                            url = ((JSONObject) data).getString("url");
                        } else if (data != null) {
                            url = data.toString();
                        }
                    }
                } catch (RuntimeException e) {
                    // Non-JSON text lands here, and so does an empty body that parses to null and
                    // throws on getString. url stays null, so the branch below reports the
                    // failure.
                    message = "unreadable reply: " + text;
                }
                // Covers a refused code, a missing or empty data field and unreadable replies
                // alike.
                if (TextUtils.isEmpty(url)) {
                    fail(callback, request, new ClientException("upload refused: " + message),
                            new ServiceException(status, message, code, requestId, uploadUrl, text));
                    return;
                }
                final String storedUrl = url;
                // The result object is created empty; the URL from the reply is what carries the
                // outcome.
                final PutObjectResult result = new PutObjectResult();
                mainHandler.post(() -> callback.onSuccess(request, result, storedUrl));
            }
        });
    }

    private void fail(OssUploadCallback callback, PutObjectRequest request, ClientException clientException,
                      ServiceException serviceException) {
        // Every failure, early or from the network, goes through here, so onFailure always runs on
        // the main thread.
        mainHandler.post(() -> callback.onFailure(request, clientException, serviceException));
    }

    /**
     * HMAC-SHA1 keyed with accessKeySecret, Base64-encoded without line breaks as a header value
     * needs. Any crypto failure gives an empty signature instead of an exception.
     */
    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(String.valueOf(accessKeySecret).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * synchronized so that two threads starting uploads at once cannot build two clients.
     */
    private static synchronized OkHttpClient httpClient() {
        if (client == null) {
            // These 60-second connect, write and read limits apply to every upload through the
            // shared client.
            client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /** File body that reports the bytes written so far. */
    private final class ProgressBody extends RequestBody {
        private final File file;
        private final OssUploadCallback callback;

        ProgressBody(File file, OssUploadCallback callback) {
            this.file = file;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return OCTET;
        }

        @Override
        public long contentLength() {
            // A known part length lets the multipart body work out its total size.
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Read once so the percentage uses a fixed total while bytes are copied.
            final long total = file.length();
            long written = 0;
            int lastPercent = -1;
            try (Source source = Okio.source(file)) {
                long read;
                // Reads up to 8192 bytes straight into the sink's buffer. emit pushes them on, so
                // the buffer does not grow to the whole file.
                while ((read = source.read(sink.buffer(), 8192)) != -1) {
                    sink.emit();
                    written += read;
                    // Integer percent: for a 100000-byte file, the first 8192 bytes give 8. A
                    // notice is posted only when this number changes, so at most about a hundred
                    // are posted. The zero check only guards the division.
                    int percent = total == 0 ? 100 : (int) (written * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        // Copied into a final local because the lambda runs later on the main
                        // thread while written keeps changing.
                        final long current = written;
                        mainHandler.post(() -> callback.onProgress(current, total));
                    }
                }
            }
        }
    }
}
