// Stand-in for Play services' GoogleApiClient base that supports none of its operations (renamed): each throws
// UnsupportedOperationException with the given message; subclasses implement the ones they support.
package app.gms.api;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import api.Api;
import api.GoogleApiClient;
import api.Result;

import com.google.android.gms.common.api.internal.BaseImplementation;

public class BaseApiClient extends GoogleApiClient {
    private final String message;

    public BaseApiClient(String message) {
        this.message = message;
    }

    public <A extends Api.ClientBase, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T execute(T task) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void connect() {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void disconnect() {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public boolean isConnected() {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        throw new UnsupportedOperationException(message);
    }
}
