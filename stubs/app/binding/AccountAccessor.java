// Stand-in for Play services' AccountAccessor: the account an IAccountAccessor (ServiceInterface) gives, asked
// under the app's own identity; null when there is none or the remote fails.
package app.binding;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;

public final class AccountAccessor {
    private AccountAccessor() {
    }

    public static Account toAccount(ServiceInterface accessor) {
        if (accessor == null) {
            return null;
        }
        long identity = Binder.clearCallingIdentity();
        try {
            return accessor.getAccount();
        } catch (RemoteException e) {
            return null;
        } finally {
            Binder.restoreCallingIdentity(identity);
        }
    }
}
