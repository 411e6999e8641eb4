// Stand-in for Play services' ISignInCallbacks (renamed): the binder a sign-in service answers to.
package app.binding;

import android.os.IInterface;

public interface AuthCallbacks extends IInterface {
}
