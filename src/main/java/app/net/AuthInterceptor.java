/*
 * OkHttp interceptor that adds a Basic credentials header to each request, using a token built
 * once from the user and password, unless the header checked below is already present.
 */
package app.net;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import app.location.TextUtil;

public class AuthInterceptor implements Interceptor {
    private String token;

    public AuthInterceptor(String user, String password) {
        // Credentials.basic encodes user:password in Base64 behind the word Basic, so the token is
        // ready to send as a header value.
        this.token = Credentials.basic(user, password);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        int key = TextUtil.randomKey();
        String blend = key * 5 % key != 0 ? TextUtil.transform("", 84) : "";

        // Requests that already carry the header are passed through unchanged
        if (!original.headers(TextUtil.transform(blend, 3)).isEmpty()) {
            return chain.proceed(original);
        }

        Request.Builder builder = original.newBuilder();
        String headerName = "";
        if (Integer.parseInt("0") == 0) {
            int headerKey = TextUtil.randomKey();
            if (headerKey * 3 % headerKey != 0) {
                headerName = TextUtil.transform("", 94);
            }
        }
        if (Integer.parseInt("0") == 0) {
            headerName = TextUtil.transform(headerName, 62);
        }

        // header replaces any value already stored under this name rather than adding a second
        // one.
        builder.header(headerName, token);
        Request authorizedRequest = builder.build();
        return chain.proceed(authorizedRequest);
    }
}
