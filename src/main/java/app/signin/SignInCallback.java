package app.signin;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.availability.OperationStatus;

//Callback for sign in events
public interface SignInCallback extends IInterface {
    //Receives a status
    void deliverStatus(Status status);
    //Receives a status and an account
    void deliverAccount(Status status, GoogleSignInAccount account);
    //Receives an operation status and a sign-in result
    void deliverResult(OperationStatus operationStatus, SignInResult result);
    //Receives a status
    void deliverSignOut(Status status);
    //Receives a sign-in payload
    void deliverPayload(SignInPayload payload);
}
