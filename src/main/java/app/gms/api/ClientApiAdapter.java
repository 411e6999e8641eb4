/*
 * Adapts a GoogleApi to the BaseApiClient type by delegation. The constructor passes a string
 * built by decodeConstructorArgument to the superclass. getLooper and execute forward to the
 * wrapped GoogleApi, and each returns null instead of throwing on AdapterException.
 */
package app.gms.api;

import com.google.android.gms.common.api.internal.BaseImplementation;

import android.os.Looper;

import api.Api;
import api.GoogleApi;
import api.Result;
import app.location.TextUtil;
import app.strings.StringDecoder;

public final class ClientApiAdapter<O extends Api.ApiOptions> extends BaseApiClient {
    private final GoogleApi<O> api;

    public ClientApiAdapter(GoogleApi<O> api) {
        super(decodeConstructorArgument());
        this.api = api;
    }

    /**
     * Builds the string for the superclass constructor, starting from a fresh TextUtil.randomKey
     * on each call.
     */
    private static String decodeConstructorArgument() {
        int key = TextUtil.randomKey();
        return TextUtil.transform(key * 3 % key != 0 ? StringDecoder.decode(68, "")
                : "",
                -74);
    }

    @Override
    public final Looper getLooper() {
        try {
            return this.api.getLooper();
        } catch (AdapterException e) {
            return null;
        }
    }

    @Override
    public final <A extends Api.ClientBase, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T execute(T task) {
        try {
            return this.api.execute(task);
        } catch (AdapterException e) {
            return null;
        }
    }
}
