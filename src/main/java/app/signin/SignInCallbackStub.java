package app.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.availability.OperationStatus;
import app.binder.BaseStub;
import app.binder.ParcelHelper;
import app.text.TextTransform;

//Binder stub that passes incoming calls on to the SignInCallback methods
public abstract class SignInCallbackStub extends BaseStub implements SignInCallback {
    private static final int m = TextTransform.seed();

    public SignInCallbackStub() {
        super(TextTransform.transform(1749, (m * 5) % m != 0 ? TextTransform.transform(59, "Wsk{?$.6+d1)g ,8k)4+<p#7#5<${") : "69:v>54;1;q!/&1+,\"i/$9e?$)!9?|::!3%686u\u0015\u000e78nHl@eijeijax"));
    }

    @Override
//Reads the arguments of a call by its code and hands them to the matching callback method
    protected boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        try {
            switch (i) {
                case 3:
                    OperationStatus operationStatus =
                            (OperationStatus) ParcelHelper.readTyped(parcel, OperationStatus.CREATOR);
                    SignInResult signInResult = ParcelHelper.readTyped(parcel, SignInResult.CREATOR);
                    deliverResult(operationStatus, signInResult);
                    break;
                case 4:
                    deliverSignOut(ParcelHelper.readTyped(parcel, Status.CREATOR));
                    break;
                case 6:
                    deliverStatus(ParcelHelper.readTyped(parcel, Status.CREATOR));
                    break;

                case 7:
                    Status status = ParcelHelper.readTyped(parcel, Status.CREATOR);
                    GoogleSignInAccount googleSignInAccount =
                            ParcelHelper.readTyped(parcel, GoogleSignInAccount.CREATOR);
                    deliverAccount(status, googleSignInAccount);
                    break;

                case 8:
                    deliverPayload(ParcelHelper.readTyped(parcel, SignInPayload.CREATOR));
                    break;
                default:
                    return false;
            }
            parcel2.writeNoException();
            return true;
        } catch (ParcelReadException e) {
            //Ignored
        }
        return false;
    }
}
