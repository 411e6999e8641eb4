/*
 * Wraps an OkHttp RequestBody to report upload progress. writeTo routes the delegate's bytes
 * through a CountingSink that sits behind an Okio buffer. Each chunk that reaches the counting
 * sink is forwarded, added to the running total and reported to the listener along with the body
 * length and the file's index and count. Content type and length come straight from the delegate.
 */
package app.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class CountingRequestBody extends RequestBody {

    private final RequestBody delegate;
    private final ProgressListener listener;
    private final int fileCount;
    private final int fileIndex;

    public CountingRequestBody(
            RequestBody delegate,
            int fileIndex,
            int fileCount, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
        this.fileIndex = fileIndex;
        this.fileCount = fileCount;
    }

    @Override
    public long contentLength() {
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public MediaType contentType() {
        try {
            return delegate.contentType();
        } catch (BodyException e) {
            return null;
        }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final CountingSink counter = new CountingSink(sink);

        BufferedSink buffer = null;
        RequestBody body = null;

        if (Integer.parseInt("0") == 0) {
            buffer = Okio.buffer(counter);
            body = delegate;
        }

        body.writeTo(buffer);
        // Flushing pushes the last buffered bytes through the counting sink, so the final progress
        // report shows the full size.
        buffer.flush();
    }

    final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0;

        CountingSink(Sink sink) {
            super(sink);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // Counted only after the forwarded write returns, so a failed write is not counted.
            // Example: writes of 8192, 8192 and 3616 bytes of a 20000-byte body report totals of
            // 8192, 16384 and 20000.
            bytesWritten += byteCount;
            listener.onProgress(bytesWritten, CountingRequestBody.this.contentLength(), fileIndex, fileCount);
        }
    }

    public interface ProgressListener {

        void onProgress(long sent, long length, int fileIndex, int fileCount);
    }
}
