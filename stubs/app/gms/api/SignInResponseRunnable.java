// Stand-in for Play services' sign-in helper task (zacr, renamed): hands the sign-in service's answer to the
// helper on its handler.
package app.gms.api;

import app.signin.SignInPayload;

final class SignInResponseRunnable implements Runnable {
    private final SignInClient client;
    private final SignInPayload payload;

    SignInResponseRunnable(SignInClient client, SignInPayload payload) {
        this.client = client;
        this.payload = payload;
    }

    @Override
    public void run() {
        SignInClient.access$100(client, payload);
    }
}
