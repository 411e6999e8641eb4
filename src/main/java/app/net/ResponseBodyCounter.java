package app.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ResponseBodyCounter extends RequestBody {

    private final RequestBody delegate;
    private final ProgressListener listener;
    private final int totalSize;
    private final int progressStep;

    public ResponseBodyCounter(
            RequestBody delegate,
            int progressStep,
            int totalSize, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
        this.progressStep = progressStep;
        this.totalSize = totalSize;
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
            bytesWritten += byteCount;
            listener.onProgress(bytesWritten, ResponseBodyCounter.this.contentLength(), progressStep, totalSize);
        }
    }

    public interface ProgressListener {

        void onProgress(long downloaded, long total, int progressStep, int totalSize);
    }
}
