/*
 * Delegates the content type, the length and the bytes to the wrapped body, but routes the bytes
 * through a counting sink so each write reports progress to the callback. onLoading runs on
 * whichever thread writes the request, not necessarily the main thread. With a null callback the
 * body still uploads, just without reports.
 */
package com.ixrera.xiaoyu.okhttp;

import com.ixrera.xiaoyu.api.ApiManager;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Upload body that wraps a file body and reports the bytes written so far to the request's
 * callback (onLoading(total, progress)).
 */
public class FileRequestBody<T> extends RequestBody {
    private final RequestBody mRequestBody;
    private final ApiManager.BaseRetrofitCallback<T> mCallback;

    public FileRequestBody(RequestBody requestBody, ApiManager.BaseRetrofitCallback<T> callback) {
        mRequestBody = requestBody;
        mCallback = callback;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        // Returned as the wrapped body gives it; when the length is unknown (-1), onLoading
        // receives -1 as its total.
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once before writing so that every progress report uses the same total.
        final long total = contentLength();
        Sink countingSink = new ForwardingSink(sink) {
            private long mWritten;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // Counted only after the write returns, so a failed write does not advance
                // progress. For example, a total of 1000 written as 512 and then 488 bytes reports
                // 512 and then 1000.
                mWritten += byteCount;
                if (mCallback != null) {
                    mCallback.onLoading(total, mWritten);
                }
            }
        };
        // The buffer collects the wrapped body's small writes, so the counting sink sees them as
        // the larger chunks the buffer emits.
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        mRequestBody.writeTo(bufferedSink);
        // Flushing pushes the last buffered bytes through the counting sink, so the final report
        // reaches the total; without it the tail would stay unsent in the buffer.
        bufferedSink.flush();
    }
}
