// Stand-in for Play services' BaseImplementation, for its ApiMethodImpl: a call on an API's client that a
// GoogleApiClient runs once connected; it takes its result through setResult.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import api.Api;
import api.GoogleApiClient;
import api.PendingResult;
import api.Result;
import app.gms.api.ResultCallback;

import com.google.android.gms.common.api.Status;

public final class BaseImplementation {
    private BaseImplementation() {
    }

    public abstract static class ApiMethodImpl<R extends Result, A extends Api.ClientBase>
            implements PendingResult<R>, ResultCallback<R> {
        private final Api<?> api;
        private final GoogleApiClient client;
        private R result;

        protected ApiMethodImpl(Api<?> api, GoogleApiClient client) {
            this.api = api;
            this.client = client;
        }

        protected abstract void execute(Api.ClientBase client) throws RemoteException;

        protected abstract R createFailedResult(Status status);

        public final Api<?> getApi() {
            return api;
        }

        public final void run(A client) {
            try {
                execute(client);
            } catch (RemoteException e) {
                setResult(createFailedResult(new Status(8, e.getLocalizedMessage())));
            }
        }

        @Override
        public void setResult(R result) {
            // In this stub setResult only stores the result; in Play services, setting a result
            // also wakes callers waiting on it and delivers it to the registered callback.
            this.result = result;
        }

        public final R getResult() {
            return result;
        }
    }
}
