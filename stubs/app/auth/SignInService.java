// Stand-in for Play services' sign-in client interface (signin.zae, renamed) as the sign-in helper calls it:
// an API client that connects to the sign-in service and signs in, answering to the given callbacks.
package app.auth;

import api.Api;
import app.signin.SignInCallback;

public interface SignInService extends Api.Client {
    void connect();

    void signIn(SignInCallback callback);
}
