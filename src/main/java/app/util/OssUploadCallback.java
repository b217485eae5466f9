/*
 * Callback contract for an OssUploader upload: progress notices while the file body is written,
 * then onSuccess or onFailure.
 */
package app.util;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Progress and outcome of one {@link OssUploader#upload} call, delivered on the main thread.
 */
public interface OssUploadCallback {

    /**
     * totalSize is the file length. A notice comes only when the whole-number percentage of
     * currentSize changes, and the last one carries the full length.
     */
    void onProgress(long currentSize, long totalSize);

    /** url is where the stored file can be read. */
    void onSuccess(PutObjectRequest request, PutObjectResult result, String url);

    /**
     * clientException is never null: it describes the failure. serviceException is set as well
     * when the storage server answered with an error.
     */
    void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException);
}
