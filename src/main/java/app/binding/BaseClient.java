/*
 * Base for API clients built on ServiceClient. The constructors take a ClientSettings, keep its
 * account, and turn its scopes into the client's scope set through the overridable adjustScopes
 * hook, rejecting any scope the hook adds. The GoogleApiClient connection and failure callbacks
 * are wrapped into ServiceClient callback types before they reach the superclass. isAccountNeeded
 * and getServiceInstanceOrThrow forward to ServiceClient's requiresSignInAccount and
 * getServiceInstance.
 */
package app.binding;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import api.Api;
import api.GoogleApiClient;
import app.availability.ApiAvailability;
import app.location.TextUtil;
import app.strings.StringDecoder;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public abstract class BaseClient<T extends IInterface> extends ServiceClient<T> implements Api.Client, ConnectionDispatcher.ConnectionSource
{

    private final ClientSettings clientSettings;

    private final Account account;

    private final Set<Scope> scopes;

    /**
     * 得到账号
     * @return Account
     */
    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    protected final Set<Scope> getScopes() {
        return this.scopes;
    }

    /**
     * Hook for subclasses to narrow the scope set; the default returns the same set. The
     * constructor calls it before a subclass constructor body runs, so an override cannot rely on
     * subclass fields being set.
     */
    protected Set<Scope> adjustScopes(final Set<Scope> set) {
        return set;
    }

    protected BaseClient(final Context context, final Looper looper, final int n, final ClientSettings clientSettings, final GoogleApiClient.ConnectionCallbacks connectionCallbacks, final GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Convenience constructor: fills in ConnectionManagerBase.getInstance(context) and
        // ApiAvailability.getInstance(), and passes both callbacks through Checks.checkNotNull
        // before delegating.
        this(context, looper, ConnectionManagerBase.getInstance(context), ApiAvailability.getInstance(), n, clientSettings, Checks.checkNotNull(connectionCallbacks), Checks.checkNotNull(onConnectionFailedListener));
    }

    protected BaseClient(final Context context, final Looper looper, final ConnectionManagerBase connectionManager, final ApiAvailability apiAvailability, final int n, final ClientSettings clientSettings, final GoogleApiClient.ConnectionCallbacks connectionCallbacks, final GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // clientSettings is dereferenced here before any field is set, so it must be non-null.
        // Each callback is wrapped before the super call, and a null callback stays null.
        super(context, looper, connectionManager, apiAvailability, n, wrapConnectionCallbacks(connectionCallbacks), wrapConnectionFailedListener(onConnectionFailedListener), clientSettings.getPackageName());
        this.clientSettings = clientSettings;
        this.account = clientSettings.getAccount();
        this.scopes = this.validateScopes(clientSettings.getAllScopes());
    }

    /**
     * Every scope returned by adjustScopes must already be in the original set. For example,
     * settings scopes {A, B} may become {A} but not {A, C}, and an empty result passes.
     */
    private final Set<Scope> validateScopes(final Set<Scope> set) {
        final Set<Scope> adjustScopes = this.adjustScopes(set);
        for (final Scope scope : adjustScopes) {
            if (!set.contains(scope)) {
                final int key = TextUtil.randomKey();
                // Construction fails with IllegalStateException on the first added scope; the
                // message is built from StringDecoder and TextUtil output.
                throw new IllegalStateException(TextUtil.transform(key * 5 % key != 0
                        ? StringDecoder.decode(102, "")
                        : "", 17));
            }
        }
        return adjustScopes;
    }

    @Override
    public int getMinApkVersion() {
        return super.getMinApkVersion();
    }
    
    /**
     * Returns null for a null callback, and also when building the adapter throws ClientException,
     * so the superclass can receive null either way.
     */
    private static ServiceClient.ConnectionCallbacks wrapConnectionCallbacks(final GoogleApiClient.ConnectionCallbacks connectionCallbacks) {
        ConnectionCallbackAdapter wrapper = null;
        if (connectionCallbacks != null) {
            try {
                wrapper = new ConnectionCallbackAdapter(connectionCallbacks);
            }
            catch (ClientException ex) {
                wrapper = null;
            }
            return wrapper;
        }
        return null;
    }
    
    /**
     * Same pattern as the connection callbacks: a null listener, or a ClientException while
     * wrapping, gives null.
     */
    private static ServiceClient.ResultCallback wrapConnectionFailedListener(final GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        ForwardingFailureListener wrapper = null;
        if (onConnectionFailedListener != null) {
            try {
                wrapper = new ForwardingFailureListener(onConnectionFailedListener);
            }
            catch (ClientException ex) {
                wrapper = null;
            }
            return wrapper;
        }
        return null;
    }

    // Api.Client's name for whether the client needs an account
    @Override
    public boolean isAccountNeeded() {
        return requiresSignInAccount();
    }

    // The connected service (throws when the connection is gone)
    public final T getServiceInstanceOrThrow() throws android.os.DeadObjectException {
        return getServiceInstance();
    }
}
