/*
 * Describes one client API as a name, a builder that creates its Client and a key that identifies
 * that client type. The builder and key are checked for null in the constructor and checked again
 * when read back. The type parameter O is the options type shared by the Api, its builders and
 * getImpliedScopes. The constructor's own parameter C ties the builder and the key to the same
 * Client subtype. The nested interfaces list the calls a client must answer, from connect and
 * disconnect to sign-in and service requests, and the option shapes that carry an Account or a
 * GoogleSignInAccount.
 */
package api;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.availability.CacheKey;
import app.binding.AuthCallbacks;
import app.binding.ClientSettings;
import app.binding.Preconditions;
import app.location.TextUtil;
import app.strings.StringDecoder;

public final class Api<O> {

    /**
     * Held under a wildcard so one Api<O> can keep a builder for whatever Client subtype the
     * constructor was given; both builder getters hand it back under that wildcard.
     */
    private final AbstractClientBuilder<?, O> clientBuilder;
    private final ClientKey<?> clientKey;
    private final String name;

    /**
     * Empty common parent of Client and BinderClient; AnyClientKey is bounded by it, so a key can
     * name either kind.
     */
    public interface ClientBase {}

    public interface Client extends ClientBase {
        boolean isConnected();

        void disconnect();

        void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

        void connect(app.binding.ServiceClient.ConnectionFailedListener failureListener);

        boolean requiresSignIn();

        void requestService(app.binding.ServiceInterface callbacks, Set<Scope> scopes);

        boolean isTelemetryEnabled();

        int getMinApkVersion();

        boolean isConnectingOrConnected();

        CacheKey[] getLastFeatures();

        String getConnectionPackage();

        Intent getSignInIntent();

        boolean isAccountNeeded();

        IBinder getBinder();

        void runReadyCallback(app.binding.ServiceClient.ReadyCallback readyCallback);
    }

    /**
     * Neither key class declares fields or equals, so two keys match only when they are the same
     * instance.
     */
    public static class AnyClientKey<C extends ClientBase> {}

    public static final class ClientKey<C extends Client> extends AnyClientKey<C> {}

    public interface ApiOptions {

        interface HasAccountOptions extends ApiOptions {
            Account getAccount();
        }

        interface HasGoogleSignInAccountOptions extends ApiOptions {
            GoogleSignInAccount getSignInAccount();
        }
    }

    public static class BaseClientBuilder<T extends ClientBase, O> {
        public int getPriority() {
            return Integer.MAX_VALUE;
        }
        public List<Scope> getImpliedScopes(O options) {
            // Collections.emptyList() is immutable, so callers must copy it before adding scopes.
            return Collections.emptyList();
        }
    }

    public static abstract class AbstractClientBuilder< T extends Client, O> extends BaseClientBuilder<T, O> {
        public abstract T buildClient(Context context, Looper looper, ClientSettings clientSettings, O options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener);
    }

    /**
     * Because builder and key share C, a builder and a key for different Client types cannot be
     * passed together; name is stored without any check.
     */
    public <C extends Client>  Api(String name, AbstractClientBuilder<C, O> builder, ClientKey<C> key) {
        int seed1 = TextUtil.randomKey();
        // Both null checks run before any field is assigned.
        Preconditions.checkNotNull(builder, TextUtil.transform(seed1 * 4 % seed1 != 0 ? TextUtil.transform("", 15) : "", 94));
        int seed2 = TextUtil.randomKey();
        Preconditions.checkNotNull(key, TextUtil.transform(seed2 * 4 % seed2 != 0 ? TextUtil.transform("", 99) : "", 4));
        this.name = name;
        this.clientBuilder = builder;
        this.clientKey = key;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the same builder upcast, without the state check that getClientBuilder makes.
     */
    public final BaseClientBuilder<?, O> getBaseClientBuilder() {
        return this.clientBuilder;
    }

    public final AbstractClientBuilder<?, O> getClientBuilder() {
        boolean hasBuilder = this.clientBuilder != null;
        int seed = TextUtil.randomKey();
        String message;
        if (seed * 5 % seed != 0) {
            message = TextUtil.transform("", 37);
        } else {
            message = "";
        }
        Preconditions.checkState(hasBuilder, Integer.parseInt("0") == 0 ? TextUtil.transform(message, 24) : message);
        return this.clientBuilder;
    }

    /**
     * When no key is held, this throws IllegalStateException directly instead of going through
     * Preconditions.
     */
    public final AnyClientKey<?> getClientKey() {
        if (this.clientKey != null) {
            return this.clientKey;
        }
        int seed = StringDecoder.seed();
        throw new IllegalStateException(StringDecoder.decode(4, seed * 2 % seed != 0 ? StringDecoder.decode(73, "") : ""));
    }
    
    /**
     * asInterface turns the raw IBinder into the typed service T, and setServiceInterface hands
     * that T to the client along with an int.
     */
    public interface BinderClient<T extends IInterface> extends ClientBase {
        String getServiceDescriptor();

        T asInterface(IBinder service);

        String getStartServiceAction();

        void setServiceInterface(int conn, T mService);
    }
}
