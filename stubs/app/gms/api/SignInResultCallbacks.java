// Stand-in for Play services' sign-in result callbacks (zacs, renamed): told of the signed-in account accessor and
// scopes, or of the failure.
package app.gms.api;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import app.availability.OperationStatus;
import app.binding.ServiceInterface;

public interface SignInResultCallbacks {
    void onSignInSucceeded(ServiceInterface accountAccessor, Set<Scope> scopes);

    void onSignInFailed(OperationStatus status);
}
