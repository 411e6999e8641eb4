/*
 * Talks to a remote sign-in service through the BaseClient binding machinery. The constructor
 * builds an extras bundle from the client settings, holding the account, the session id and the
 * sign-in option values. createGetServiceExtras later adds the account name to that same bundle
 * and returns it. Once bound, asInterface turns the binder into a SignInService, and
 * requestSignInInfo, fetchAuthCode and disconnectService each call it with the stored session id.
 * Remote failures are logged rather than thrown, and requestSignInInfo also sends a failure
 * payload to its callback.
 */
package app.signin;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import api.GoogleApiClient;
import app.auth.SignInApiClient;
import app.signin.SignInOptions;
import app.binding.AuthAccountRequest;
import app.binding.AuthCallbacks;
import app.binding.BaseClient;
import app.binding.ClientSettings;
import app.binding.Preconditions;
import app.binding.ServiceClient;
import app.location.TextUtil;
import app.storage.SignInStorage;
import app.text.StringDecoder;

public class SignInClient extends BaseClient implements SignInApiClient {

    /**
     * Returned by isAccountNeeded; the constructor always sets it true.
     */
    private final boolean allowSignIn;
    private final ClientSettings clientSettings;
    /**
     * Built once by buildSignInExtras and reused; each call to createGetServiceExtras may write
     * the account name into it, overwriting the same key.
     */
    private final Bundle serviceExtras;

    /**
     * Copied from the client settings and sent with the sign-in request, the connection state call
     * and setMode.
     */
    private Integer sessionId;

    private SignInClient(Context context, Looper looper,
                         boolean allowSignIn,
                         ClientSettings clientSettings, Bundle bundle,
                         GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                         GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 44, clientSettings, connectionCallbacks, onConnectionFailedListener);
        this.allowSignIn = true;
        this.clientSettings = clientSettings;
        this.serviceExtras = bundle;
        this.sessionId = clientSettings.getSessionId();
    }

    /**
     * Delegates to the private constructor with extras derived from clientSettings;
     * buildSignInExtras reads the sign-in options from clientSettings.
     */
    public SignInClient(Context context, Looper looper, boolean z,
                   ClientSettings clientSettings, SignInOptions signInOptions,
                   GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                   GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        this(context, looper, true, clientSettings, buildSignInExtras(clientSettings),
                connectionCallbacks, onConnectionFailedListener);
    }

    /**
     * Fills a new Bundle from the settings. The account is always stored and the session id only
     * when non-null. The sign-in option values go in only when the settings carry options, and
     * each of the two version numbers only if present. Every key string comes from StringDecoder
     * at its put, so with no options and no session id the bundle holds just the account.
     */
    public static Bundle buildSignInExtras(ClientSettings clientSettings) {
        SignInOptions signInOptions = clientSettings.getSignInOptions();
        String s = "0";
        int parseInt = Integer.parseInt("0");
        Bundle pVar = null;
        String x;
        Integer sessionID;
        int n;
        // Since the parse of "0" gives 0, the session id is read and n stays nonzero, so a new
        // Bundle is made. pVar is then set to that same bundle, and the account key id becomes 23
        // * 17 = 391.
        if (parseInt != 0) {
            x = "0";
            n = 7;
            signInOptions = null;
            sessionID = null;
        } else {
            sessionID = clientSettings.getSessionId();
            n = 3;
            x = "0";
        }
        int keyBase = 0;
        Bundle pVar2;
        if (n != 0) {
            pVar2 = new Bundle();
            n = 0;
        } else {
            n += 12;
            sessionID = null;
            s = x;
            pVar2 = null;
        }
        if (Integer.parseInt(s) != 0) {
            n += 7;
        } else {
            keyBase = 23;
            n += 5;
            pVar = pVar2;
        }
        int keyId;
        int key;
        if (n != 0) {
            keyId = keyBase * 17;
            key = StringDecoder.key();
        } else {
            key = 1;
            keyId = 1;
        }
        // For a nonzero key whose multiple doesn't overflow, key * 4 % key is 0, so the empty
        // second argument is chosen; the same test shape recurs at every decode below.
        pVar2.putParcelable(StringDecoder.decode(keyId,
                key * 4 % key == 0 ? ""
                : TextUtil.decode("", 86)), clientSettings.getAccount());
        if (sessionID != null) {
            int key1 = StringDecoder.key();
            pVar.putInt(StringDecoder.decode(-57,
                    key1 * 5 % key1 == 0 ? ""
                    : StringDecoder.decode(64, "")), sessionID);
        }
        if (signInOptions != null) {
            int key1 = StringDecoder.key();
            pVar.putBoolean(StringDecoder.decode(104,
                    key1 * 4 % key1 == 0 ? ""
                    : StringDecoder.decode(7, "")), signInOptions.isOfflineAccessRequested());
            int key2 = StringDecoder.key();
            pVar.putBoolean(StringDecoder.decode(-31,
                    key2 * 4 % key2 != 0 ? StringDecoder.decode(4, "")
                    : ""), signInOptions.isIdTokenRequested());
            int key3 = StringDecoder.key();
            pVar.putString(StringDecoder.decode(585,
                    key3 * 5 % key3 != 0 ? StringDecoder.decode(120, "")
                    : ""), signInOptions.getServerClientId());
            int key4 = StringDecoder.key();
            // This flag is stored as a constant true rather than read from the options.
            pVar.putBoolean(StringDecoder.decode(2379,
                    key4 * 2 % key4 == 0 ? ""
                    : StringDecoder.decode(24, "")), true);
            int key5 = StringDecoder.key();
            pVar.putBoolean(StringDecoder.decode(1829,
                    key5 * 3 % key5 != 0 ? TextUtil.decode("", 53)
                    : ""), signInOptions.isForceCodeForRefreshToken());
            int key6 = StringDecoder.key();
            pVar.putString(StringDecoder.decode(186,
                    key6 * 4 % key6 == 0 ? ""
                    : TextUtil.decode("", 96)), signInOptions.getHostedDomain());
            int key7 = StringDecoder.key();
            pVar.putBoolean(StringDecoder.decode(-11,
                    key7 * 2 % key7 != 0 ? TextUtil.decode("", 79)
                    : ""), signInOptions.waitForAccessTokenRefresh());
            // Absent versions are skipped, so a null is never unboxed for putLong.
            if (signInOptions.getAuthApiSignInModuleVersion() != null) {
                int key8 = StringDecoder.key();
                pVar.putLong(StringDecoder.decode(69,
                        key8 * 3 % key8 == 0 ? ""
                        : StringDecoder.decode(56, "")), signInOptions.getAuthApiSignInModuleVersion());
            }
            if (signInOptions.getRealClientLibraryVersion() != null) {
                int key8 = StringDecoder.key();
                pVar.putLong(StringDecoder.decode(4,
                        key8 * 5 % key8 == 0 ? ""
                        : TextUtil.decode("", 42)), signInOptions.getRealClientLibraryVersion());
            }
        }
        // pVar is the same bundle as pVar2, so every put above lands in the returned bundle.
        return pVar;
    }

    @Override
    protected Bundle createGetServiceExtras() {
        ClientSettings settings = this.clientSettings;
        int parseInt = Integer.parseInt("0");
        ServiceClient client = null;
        String accountName;
        if (parseInt != 0) {
            accountName = null;
        } else {
            accountName = settings.getAccountName();
            client = this;
        }
        // When the settings' account name differs from this app's package name, it is stored in
        // serviceExtras. A null name also takes this branch, because equals(null) is false.
        if (!client.getContext().getPackageName().equals(accountName)) {
            Bundle bundle = this.serviceExtras;
            int keyId = Integer.parseInt("0") != 0 ? 1 : 5;
            int key = StringDecoder.key();
            bundle.putString(StringDecoder.decode(keyId,
                    key * 2 % key != 0 ? StringDecoder.decode(109, "")
                    : ""), this.clientSettings.getAccountName());
        }
        return this.serviceExtras;
    }

    /**
     * Returns the descriptor decoded from id 851, with the empty second argument whenever key * 2
     * is a multiple of the modulus, which here equals key.
     */
    @Override
    protected String getServiceDescriptor() {
        int parseInt = Integer.parseInt("0");
        int key = 1;
        int modulus;
        int keyId;
        if (parseInt != 0) {
            modulus = 1;
            keyId = 1;
        } else {
            modulus = StringDecoder.key();
            keyId = 851;
            key = modulus;
        }
        return StringDecoder.decode(keyId,
                key * 2 % modulus == 0 ? ""
                : StringDecoder.decode(6, ""));
    }

    /**
     * Calls connect with a FailureForwarder; a ServiceInstantiationException from it is ignored,
     * so callers see no failure.
     */
    @Override
    public final void requestDisconnect() {
        try {
            connect(new ServiceClient.FailureForwarder());
        } catch (ServiceInstantiationException ignored) {}
    }

    /**
     * Fails fast on a null callback, then sends the account and session id to the service through
     * startSignIn, adding the saved sign-in account for one particular account name. On a
     * RemoteException a warning is logged and the callback receives a SignInPayload built with 8.
     * If that delivery itself throws a RuntimeException, the original remote error is logged with
     * Log.wtf instead.
     */
    @Override
    public final void requestSignInInfo(SignInCallback callback) {
        int key = StringDecoder.key();
        Preconditions.checkNotNull(callback,
                StringDecoder.decode(195,
                key * 3 % key == 0 ? "" : StringDecoder.decode(61, "")));
        int base = 0;
        int step = 4;
        int modulus = 1;
        try {
            int parseInt = Integer.parseInt("0");
            IInterface service = null;
            String s;
            int n;
            Account account;
            SignInClient client;
            // With the parse giving 0, the account comes from getAccountOrDefault and n goes 12,
            // 0, then 12. The comparison string is therefore decoded from id 103 with the
            // decoder's key.
            if (parseInt != 0) {
                s = "0";
                n = 4;
                account = null;
                client = null;
            } else {
                account = this.clientSettings.getAccountOrDefault();
                s = "0";
                client = this;
                n = 12;
            }
            if (n != 0) {
                s = "0";
                n = 0;
            } else {
                n += 10;
                account = null;
            }
            int keyId;
            if (Integer.parseInt(s) != 0) {
                n += 6;
                keyId = 1;
            } else {
                keyId = 103;
                n += 12;
            }
            int key1;
            int factor;
            int modulus1;
            if (n != 0) {
                key1 = StringDecoder.key();
                factor = 5;
                modulus1 = key1;
            } else {
                key1 = 1;
                modulus1 = 1;
                factor = 1;
            }
            // Only the default account gets the stored sign-in account attached
            GoogleSignInAccount signInAccount = StringDecoder.decode(keyId,
                    key1 * factor % modulus1 != 0 ? StringDecoder.decode(77, "")
                    : "").equals(account.name)
                    ? SignInStorage.getInstance(client.getContext()).getSavedAccount() : null;
            // The request carries the session id from the settings even when the saved account is
            // null.
            AuthAccountRequest accountRequest = new AuthAccountRequest(account, client.sessionId, signInAccount);
            if (Integer.parseInt("0") != 0) {
                accountRequest = null;
            } else {
                // Obtains the bound service, which is cast to SignInService before sign-in starts.
                service = getServiceInstanceOrThrow();
            }
            ((app.signin.SignInService) service).startSignIn(new SignInRequest(accountRequest), callback);
            return;
        } catch (RemoteException e) {
            int key2;
            int keyId2;
            if (Integer.parseInt("0") != 0) {
                key2 = 1;
                keyId2 = 1;
            } else {
                key2 = StringDecoder.key();
                keyId2 = 4;
            }
            String tag = StringDecoder.decode(keyId2, key2 * 3 % key2 != 0 ? TextUtil.decode("", 105) : "");
            int offset;
            int stage;
            if (Integer.parseInt("0") != 0) {
                offset = 0;
                stage = 13;
            } else {
                // The warning message id is base 80 plus offset 67, giving 147.
                stage = 2;
                offset = 67;
                base = 80;
            }
            int messageKeyId;
            int key3;
            if (stage != 0) {
                messageKeyId = base + offset;
                key3 = StringDecoder.key();
            } else {
                messageKeyId = 1;
                key3 = 1;
            }
            Log.w(tag, StringDecoder.decode(messageKeyId,
                    key3 * 5 % key3 != 0 ? TextUtil.decode("", 121)
                    : ""));
            try {
                // Lets the callback still receive a result for the failed request.
                callback.deliverPayload(new SignInPayload(8));
                return;
            } catch (RuntimeException e1) {
                int keyId3;
                int key4;
                if (Integer.parseInt("0") != 0) {
                    keyId3 = 1;
                    key4 = 1;
                } else {
                    keyId3 = 27;
                    key4 = StringDecoder.key();
                }
                String tag2 = StringDecoder.decode(keyId3, key4 * 2 % key4 == 0 ? "" : TextUtil.decode("", 13));
                int messageKeyId2;
                if (Integer.parseInt("0") != 0) {
                    messageKeyId2 = 1;
                } else {
                    messageKeyId2 = 168;
                    step = 13;
                }
                int factor2;
                int modulus2;
                if (step != 0) {
                    modulus = StringDecoder.key();
                    factor2 = 3;
                    modulus2 = modulus;
                } else {
                    factor2 = 1;
                    modulus2 = 1;
                }
                // The logged throwable is the original RemoteException.
                Log.wtf(tag2,
                        StringDecoder.decode(messageKeyId2,
                        modulus * factor2 % modulus2 == 0
                        ? ""
                        : TextUtil.decode("", 121)), e);
                return;
            }
        }
    }

    /**
     * A null binder yields null. If the binder's local interface under the decoded descriptor is
     * already a SignInService, as within the same process, it is returned directly. Otherwise
     * calls go through a SignInServiceProxy wrapping the binder.
     */
    @Override
    protected IInterface asInterface(IBinder iBinder) {
        if (iBinder == null)
            return null;
        int key = StringDecoder.key();
        IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode(6,
                key * 2 % key != 0 ? TextUtil.decode("", 41)
                : ""));
        if (queryLocalInterface instanceof app.signin.SignInService) {
            return (app.signin.SignInService) queryLocalInterface;
        }
        return new SignInServiceProxy(iBinder);
    }

    /**
     * Forwards the callbacks, session id and flag to notifyConnectionState; on a RemoteException
     * only a warning is logged and authCallbacks is not invoked here.
     */
    @Override
    public final void fetchAuthCode(AuthCallbacks authCallbacks, boolean z) {
        try {
            ((app.signin.SignInService) getServiceInstanceOrThrow()).notifyConnectionState(authCallbacks, this.sessionId, z);
        } catch (RemoteException e) {
            int parseInt = Integer.parseInt("0");
            int key = 1;
            int keyId;
            int key1;
            // The tag is decoded from id 5 and the message from id 6, both using the decoder's
            // key.
            if (parseInt != 0) {
                keyId = 1;
                key1 = 1;
            } else {
                keyId = 5;
                key1 = StringDecoder.key();
            }
            String tag = StringDecoder.decode(keyId,
                    key1 * 2 % key1 == 0 ? "" : StringDecoder.decode(41, ""));
            int stage;
            int messageKeyId;
            if (Integer.parseInt("0") != 0) {
                stage = 7;
                messageKeyId = 1;
            } else {
                messageKeyId = 6;
                stage = 8;
            }
            int factor;
            int modulus;
            if (stage != 0) {
                key = StringDecoder.key();
                factor = 2;
                modulus = key;
            } else {
                factor = 1;
                modulus = 1;
            }
            Log.w(tag, StringDecoder.decode(messageKeyId,
                    key * factor % modulus == 0 ? ""
                    : TextUtil.decode("", 91)));
        }
    }

    @Override
    public int getMinApkVersion() {
        return 12451000;
    }

    /**
     * Sends the session id through setMode; a RemoteException is logged with a tag and message
     * decoded by TextUtil and not rethrown.
     */
    @Override
    public final void disconnectService() {
        try {
            ((app.signin.SignInService) getServiceInstanceOrThrow()).setMode(sessionId);
        } catch (RemoteException e) {
            int key = TextUtil.key();
            String s;
            if (key * 2 % key != 0) {
                s = TextUtil.decode("", 6);
            } else {
                s = "";
            }
            String tag = Integer.parseInt("0") == 0 ? TextUtil.decode(s, -95) : s;
            int key1 = TextUtil.key();
            Log.w(tag,
                    TextUtil.decode(key1 * 5 % key1 == 0
                    ? ""
                    : StringDecoder.decode(118, ""), 68));
        }
    }

    @Override
    public boolean isAccountNeeded() {
        return allowSignIn;
    }

    /**
     * Decoded with TextUtil from key 122, with an empty first argument whenever key * 3 is a
     * multiple of key.
     */
    @Override
    protected String getServiceName() {
        int key = TextUtil.key();
        return TextUtil.decode(key * 3 % key != 0 ? StringDecoder.decode(54, "")
                : "", 122);
    }

}
