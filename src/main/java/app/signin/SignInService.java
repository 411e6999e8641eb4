package app.signin;

import android.os.IInterface;
import android.os.RemoteException;

import app.binding.AuthCallbacks;

//The interface for the sign in service
public interface SignInService extends IInterface {
    //Sends the callbacks together with a status code and a flag
    void notifyConnectionState(AuthCallbacks callbacks, int statusCode, boolean isConnected) throws RemoteException;
    //Start the sign in process
    void startSignIn(SignInRequest signInRequest, SignInCallback loginCallback) throws RemoteException;
    //Sends a mode value
    void setMode(int mode) throws RemoteException;
}
