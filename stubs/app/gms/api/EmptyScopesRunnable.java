// Stand-in for Play services' sign-in helper task (zacq, renamed): with no scopes to sign in for, the sign-in
// callbacks hear SIGN_IN_REQUIRED (4) on the helper's handler.
package app.gms.api;

import app.availability.OperationStatus;

final class EmptyScopesRunnable implements Runnable {
    private final SignInHelper client;

    EmptyScopesRunnable(SignInHelper client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.callbacks.onSignInFailed(new OperationStatus(4));
    }
}
