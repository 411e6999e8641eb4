// Stand-in for Play services' sign-in helper task (zacr, renamed): hands the sign-in service's answer to the
// helper on its handler.
package app.gms.api;

import app.signin.SignInPayload;

final class SignInResponseRunnable implements Runnable {
    private final SignInHelper client;
    private final SignInPayload payload;

    SignInResponseRunnable(SignInHelper client, SignInPayload payload) {
        this.client = client;
        this.payload = payload;
    }

    @Override
    public void run() {
        SignInHelper.onSignInResponse(client, payload);
    }
}
