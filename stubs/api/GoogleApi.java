// Stand-in for Play services' GoogleApi: one API used on its own. Its calls go to a GoogleApiClient for that API,
// built and connected on the first call, on the context's main looper.
package api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.BaseImplementation;

import app.gms.api.ApiKey;

public class GoogleApi<O extends Api.ApiOptions> implements ApiHandle<O> {
    private final Context context;
    private final Api<O> api;
    private final ApiKey<O> apiKey;
    private GoogleApiClient client;

    public GoogleApi(Context context, Api<O> api) {
        this.context = context;
        this.api = api;
        this.apiKey = ApiKey.create(api);
    }

    @Override
    public ApiKey<O> getApiKey() {
        return apiKey;
    }

    public Looper getLooper() {
        return context.getMainLooper();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <A extends Api.ClientBase, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T execute(T task) {
        synchronized (this) {
            if (client == null) {
                client = new GoogleApiClient.Builder(context).addApi((Api) api).build();
                client.connect();
            }
        }
        return client.enqueue(task);
    }
}
