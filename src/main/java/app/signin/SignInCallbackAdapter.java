package app.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.availability.OperationStatus;

//Adapter for SignInCallback
public abstract class SignInCallbackAdapter extends SignInCallbackStub {

    /**
     * All four methods are final and empty, so subclasses can only implement deliverPayload.
     */
    @Override
//Do nothing when a callback is received
    public final void deliverStatus(Status status) {
    }

    @Override
//Do nothing when a callback is received
    public final void deliverResult(OperationStatus operationStatus, SignInResult result) {
    }

    @Override
//Do nothing when a callback is received
    public final void deliverAccount(Status operationStatus, GoogleSignInAccount account) {
    }

    @Override
//Do nothing when a callback is received
    public final void deliverSignOut(Status status) {
    }
}
