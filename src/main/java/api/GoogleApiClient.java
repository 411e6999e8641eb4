/*
 * Defines the abstract client contract (connect, disconnect, connection state, failure listeners,
 * dump) and a Builder that assembles a concrete GoogleApiClientImpl. The builder accumulates APIs,
 * implied scopes, callbacks and listeners. build turns these into ClientSettings, creates one
 * Api.Client per added API through that API's client builder, and wires each client to a
 * ConnectionCallbackRelay. Along the way build requires at least one API and at most one client
 * that requires sign-in, and it runs further checks on that sign-in API. Each built client is
 * recorded in a static weak set and, when clientId is zero or above, handed to AutoManageHelper.
 */
package api;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import app.availability.ApiAvailability;
import app.availability.OperationStatus;
import app.binding.ClientSettings;
import app.binding.Preconditions;
import app.gms.api.ConnectionCallbackRelay;
import app.gms.api.LifecycleHost;
import app.location.TextUtil;
import app.signin.SignIn;
import app.signin.SignInOptions;
import app.signin.SignInService;
import app.strings.StringDecoder;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.AutoManageHelper;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.GoogleApiClientImpl;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

public abstract class GoogleApiClient {

    /** Clients created by builders, held weakly. */
    @GuardedBy("sAllClients")
    private static final Set<GoogleApiClient> allClients = Collections.newSetFromMap(new WeakHashMap<GoogleApiClient, Boolean>());

    /**
     * Builder for {@link GoogleApiClient}.
     */
    public static final class Builder {

        /**
         * Stays null unless assigned; when a client requires sign-in, build passes account == null
         * to a state check.
         */
        private Account account;
        /**
         * -1 means build skips AutoManageHelper; registration happens only when this is zero or
         * above.
         */
        private int clientId = -1;
        private View view;
        private String packageName;
        private String className;
        /**
         * Defaults to the context's main looper; it is passed both to each API's buildClient and
         * to the built client.
         */
        private Looper looper;
        /**
         * Read only when clientId is zero or above, as the argument to
         * AutoManageHelper.getInstance.
         */
        private LifecycleHost lifecycleHost;
        private final Context context;
        /**
         * Passed with clientId to AutoManageHelper; this is separate from the
         * connectionFailedListeners list given to the client.
         */
        private OnConnectionFailedListener connectionFailedListener;
        private int gravity;

        private ApiAvailability availability = ApiAvailability.getInstance();
        /**
         * Handed unchanged to the GoogleApiClientImpl constructor in build.
         */
        private Api.AbstractClientBuilder<? extends SignInService, SignInOptions> clientBuilder = SignIn.CLIENT_BUILDER;
        /**
         * Both listener lists keep call order and allow duplicates, and build passes the lists
         * themselves to the client.
         */
        private final ArrayList<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        private final ArrayList<OnConnectionFailedListener> connectionFailedListeners = new ArrayList<>();
        private boolean paused = false;
        /**
         * addApi adds each API's implied scopes to both sets; build compares the sets with equals
         * when a client requires sign-in.
         */
        private final Set<Scope> scopes = new HashSet<>();
        private final Set<Scope> requiredScopes = new HashSet<>();
        /**
         * Given to ClientSettings; build marks an API optional when the settings' options map has
         * a non-null entry for it.
         */
        private final Map<Api<?>, ClientSettings.OptionsHolder> clientOptions = new ArrayMap<>();
        private boolean usingDefaultAccount = false;
        /**
         * Keys are the added APIs and addApi stores null as the value; build reads that value back
         * as apiOptions for buildClient and for the priority check.
         */
        private final Map<Api<?>, Api.ApiOptions> apiOptionsMap = new ArrayMap<>();

        /**
         * @param context The context whose main looper, package name and class name are used.
         */
        public Builder(final Context context) {
            // Looper, package name and class name start from the context; the class name is that
            // of the context's runtime class.
            this.context = context;
            this.looper = context.getMainLooper();
            this.packageName = context.getPackageName();
            this.className = context.getClass().getName();
        }

        /**
         * Adds the {@link Api} to this builder together with the scopes it implies.
         */
        public final Builder addApi(final Api<Object> api) {
            // The null check on api runs before anything is stored in the builder.
            int base = StringDecoder.base();
            Preconditions.checkNotNull(api,
                    StringDecoder.decode(4,
                    base * 2 % base != 0 ? StringDecoder.decode(109, "")
                    : ""));
            String flag = "0";
            int parsed = Integer.parseInt("0");
            String flag2 = "0";
            Set set = null;
            int stage;
            String flag3;
            Map map;
            // parsed is 0, so map is apiOptionsMap and stage is 11; the nonzero stage then makes
            // the put run and resets stage to 0.
            if (parsed != 0) {
                stage = 15;
                flag3 = "0";
                map = null;
            } else {
                map = apiOptionsMap;
                flag3 = "0";
                stage = 11;
            }
            int counter = 0;
            if (stage != 0) {
                // Adding the same API again only overwrites its null value, and the scope sets
                // ignore repeated scopes.
                map.put(api, null);
                flag3 = "0";
                stage = 0;
            } else {
                stage += 6;
            }
            Api.BaseClientBuilder baseClientBuilder;
            if (Integer.parseInt(flag3) != 0) {
                stage += 5;
                baseClientBuilder = null;
                flag2 = flag3;
            } else {
                // flag3 stays "0", so the base client builder is fetched and stage becomes 2,
                // which selects getImpliedScopes(null) next.
                baseClientBuilder = api.getBaseClientBuilder();
                stage += 2;
            }
            List impliedScopes;
            if (stage != 0) {
                impliedScopes = baseClientBuilder.getImpliedScopes(null);
            } else {
                counter = stage + 5;
                flag = flag2;
                impliedScopes = null;
            }
            if (Integer.parseInt(flag) != 0) {
                counter += 6;
            } else {
                // flag is "0", so the scopes go into requiredScopes and counter becomes 2; that
                // routes the same list into scopes rather than into the null set.
                requiredScopes.addAll(impliedScopes);
                counter += 2;
            }
            (counter != 0 ? scopes : set).addAll(impliedScopes);
            return this;
        }

        public final Builder addConnectionCallbacks(final ConnectionCallbacks listener) {
            // After the null check the listener is appended; parseInt("0") is 0, so the real list
            // is chosen.
            int base = StringDecoder.base();
            Preconditions.checkNotNull(listener, StringDecoder.decode(57, base * 3 % base != 0 ? StringDecoder.decode(43, "") : ""));
            (Integer.parseInt("0") != 0 ? null : connectionCallbacks).add(listener);
            return this;
        }

        /**
         * Adds a listener to register to receive connection failed events.
         *
         * @param listener {@link OnConnectionFailedListener} to register.
         * @return this builder.
         */
        public final Builder addOnConnectionFailedListener(final OnConnectionFailedListener listener) {
            // Same pattern as addConnectionCallbacks: a null check, then an append to the list,
            // duplicates included.
            int base = StringDecoder.base();
            Preconditions.checkNotNull(listener,
                    StringDecoder.decode(-88, base * 3 % base == 0 ? "" : TextUtil.transform("", 125)));
            (Integer.parseInt("0") != 0 ? null : connectionFailedListeners).add(listener);
            return this;
        }

        /**
         * Builds a {@link GoogleApiClient} object with the options specified by this builder.
         *
         * @return {@link GoogleApiClient} created from this builder's specification.
         */
        public final GoogleApiClient build() {
            // An empty apiOptionsMap makes hasApis false; that value and the transformed message
            // go to Preconditions.checkArgument.
            boolean empty = apiOptionsMap.isEmpty();
            // Replaced by GoogleApiClientImpl.selectSignInMode before the client is constructed.
            int signInMode = 1;
            boolean hasApis = !empty;
            int base = TextUtil.base();
            String message;
            if (base * 2 % base == 0) {
                message = "";
            } else {
                message = TextUtil.transform("", 124);
            }
            String flag = "0";
            int parsed = Integer.parseInt("0");
            // multiplier 5 is the factor in the scopes-message remainder test; guard 4 makes the
            // scope-argument array get allocated.
            int multiplier = 5;
            int guard = 4;
            int stage;
            // parsed is 0, so the message is transformed with 3 and stage becomes 4; the argument
            // check below then runs with builder and self set to this.
            if (parsed != 0) {
                stage = 5;
            } else {
                message = TextUtil.transform(message, 3);
                flag = "0";
                stage = 4;
            }
            Builder builder;
            Builder self;
            int phase;
            if (stage != 0) {
                Preconditions.checkArgument(hasApis, message);
                flag = "0";
                builder = this;
                self = builder;
                phase = 0;
            } else {
                phase = stage + 11;
                builder = null;
                self = null;
            }
            int offset;
            ClientSettings settings;
            if (Integer.parseInt(flag) != 0) {
                offset = phase + 4;
                builder = null;
                settings = null;
            } else {
                // The account, scopes, clientOptions, view, names and sign-in options are read
                // into ClientSettings at this point.
                settings = self.buildClientSettings();
                offset = phase + 2;
                flag = "0";
            }
            int counter;
            if (offset != 0) {
                flag = "0";
                counter = 0;
            } else {
                counter = offset + 11;
            }
            Map optionalSettings;
            int signInWithOptions;
            if (Integer.parseInt(flag) != 0) {
                counter += 6;
                signInWithOptions = 1;
                optionalSettings = null;
            } else {
                // optionalSettings is the settings' options map and is looked up per API in the
                // loop; signInWithOptions starts at 0.
                optionalSettings = settings.getOptionsMap();
                counter += 4;
                flag = "0";
                signInWithOptions = 0;
            }
            Map clients;
            // counter is 4 here, so the first ArrayMap is created and counter is reset to 0.
            if (counter != 0) {
                clients = new ArrayMap<>();
                flag = "0";
                counter = 0;
            } else {
                counter += 9;
                optionalSettings = null;
                clients = null;
            }
            int parsedAgain = Integer.parseInt(flag);
            int remaining = 12;
            Map optionalApis;
            if (parsedAgain != 0) {
                counter += 7;
                optionalApis = null;
            } else {
                // The maps swap roles: the first ArrayMap becomes optionalApis (API to optional
                // flag) and the new one becomes clients (client key to Api.Client). counter ends
                // at 12, so relays is allocated.
                Map created = new ArrayMap<>();
                counter += 12;
                optionalApis = clients;
                clients = created;
            }
            ArrayList<ConnectionCallbackRelay> relays;
            if (counter != 0) {
                relays = new ArrayList<>();
            } else {
                clients = null;
                relays = null;
            }
            Api signInApi = null;
            // Builds one client per added API; an exception here stops build before anything is
            // registered.
            for (Object key : builder.apiOptionsMap.keySet()) {
                int position;
                Map options;
                Api api;
                if (Integer.parseInt("0") != 0) {
                    position = 11;
                    options = null;
                    api = null;
                } else {
                    // parseInt("0") is 0, so position is 7 and apiOptions is the value stored for
                    // this API, which is null for APIs added through addApi.
                    api = (Api) key;
                    options = builder.apiOptionsMap;
                    position = 7;
                }
                Object apiOptions;
                if (position != 0) {
                    apiOptions = options.get(api);
                } else {
                    apiOptions = null;
                }
                boolean isOptional;
                // An API counts as optional only when the options map has a non-null entry for it;
                // a missing key and a null value both give false.
                if (optionalSettings.get(api) != null) {
                    isOptional = true;
                } else {
                    isOptional = false;
                }
                optionalApis.put(api, isOptional);
                int step;
                ConnectionCallbackRelay relay;
                String marker;
                if (Integer.parseInt("0") != 0) {
                    step = 8;
                    marker = "0";
                    relay = null;
                } else {
                    // One relay per API carries its optional flag. It is added to relays, which go
                    // to the built client, and it is passed to buildClient twice, as the
                    // connection callbacks and as the failure listener.
                    relay = new ConnectionCallbackRelay(api, isOptional);
                    marker = "0";
                    step = 7;
                }
                if (step != 0) {
                    relays.add(relay);
                    marker = "0";
                    step = 0;
                } else {
                    step += 12;
                    relay = null;
                }
                Api.AbstractClientBuilder apiClientBuilder;
                if (Integer.parseInt(marker) != 0) {
                    step += 10;
                    apiClientBuilder = null;
                } else {
                    // marker stays "0" throughout, so the API's own client builder is used and
                    // builderCopy is that same object.
                    apiClientBuilder = api.getClientBuilder();
                    step += 2;
                    marker = "0";
                }
                Api.AbstractClientBuilder builderCopy;
                if (step != 0) {
                    marker = "0";
                    builderCopy = apiClientBuilder;
                } else {
                    apiClientBuilder = null;
                    builderCopy = null;
                }
                // Every client gets the shared context, looper and settings plus this API's own
                // options.
                Api.Client client = builderCopy.buildClient(builder.context, builder.looper, settings, apiOptions, relay, relay);
                if (Integer.parseInt(marker) != 0) {
                    client = null;
                } else {
                    // Stored under the API's client key; if two APIs share a key, the map keeps
                    // only the later client, while optionalApis and relays keep entries for both.
                    clients.put(api.getClientKey(), client);
                }
                // Only builders with priority 1 affect signInWithOptions, and a later such API
                // overwrites an earlier one's result: 1 when its options are non-null, 0
                // otherwise.
                if (apiClientBuilder.getPriority() == 1) {
                    signInWithOptions = apiOptions != null ? 1 : 0;
                }
                // Only one API may require sign-in.
                if (client.requiresSignIn()) {
                    // A second client requiring sign-in causes an IllegalStateException naming
                    // both APIs; the capacity is both name lengths plus 21 for the joining text.
                    if (signInApi != null) {
                        String name = api.getName();
                        String otherName = signInApi.getName();
                        int capacity = String.valueOf(name).length() + 21 + String.valueOf(otherName).length();
                        StringBuilder sb = new StringBuilder(capacity).append(name);
                        int base2 = TextUtil.base();
                        String text = sb.append(TextUtil.transform(base2 * 4 % base2 == 0 ? ""
                                : StringDecoder.decode(67, ""), -39)).append(otherName)
                                .toString();
                        throw new IllegalStateException(text);
                    }
                    // Remembered so the checks after the loop can name it.
                    signInApi = api;
                }
            }
            // The checks below run only when some client requires sign-in.
            if (signInApi != null) {
                // If the last priority-1 API had options, build throws an IllegalStateException
                // holding the sign-in API's name; the capacity reserves 82 characters beyond the
                // name.
                if (signInWithOptions != 0) {
                    String name = signInApi.getName();
                    int capacity = String.valueOf(name).length() + 82;
                    StringBuilder sb = new StringBuilder(capacity);
                    int base2 = TextUtil.base();
                    StringBuilder withName = sb.append(TextUtil.transform(base2 * 3 % base2 != 0
                            ? StringDecoder.decode(44, "") : "", 178)).append(name);
                    int base3 = TextUtil.base();
                    String text = withName.append(TextUtil.transform(base3 * 4 % base3 == 0
                            ? ""
                            : TextUtil.transform("", 70), 2585)).toString();
                    throw new IllegalStateException(text);
                }
                // noAccount is true only while account is null; it goes to checkState with the
                // sign-in API's name as the only format argument.
                boolean noAccount = builder.account == null;
                int base2 = TextUtil.base();
                String accountMessage;
                if (base2 * 2 % base2 == 0) {
                    accountMessage = "";
                } else {
                    accountMessage = StringDecoder.decode(35, "");
                }
                int position;
                String marker;
                if (Integer.parseInt("0") != 0) {
                    marker = "0";
                    position = 12;
                } else {
                    accountMessage = TextUtil.transform(accountMessage, 5);
                    marker = "0";
                    position = 2;
                }
                Object[] args;
                Object[] argsRef;
                // position is 2 after the transform, so a one-element args array is allocated and
                // filled with that name at index 0.
                if (position != 0) {
                    args = new Object[1];
                    marker = "0";
                    position = 0;
                    argsRef = args;
                } else {
                    position += 7;
                    argsRef = null;
                    args = null;
                }
                int index;
                String name;
                if (Integer.parseInt(marker) != 0) {
                    position += 12;
                    index = 1;
                    name = null;
                } else {
                    name = signInApi.getName();
                    position += 10;
                    marker = "0";
                    index = 0;
                }
                Set<Scope> scopeSet;
                int next;
                if (position != 0) {
                    argsRef[index] = name;
                    Preconditions.checkState(noAccount, accountMessage, args);
                    scopeSet = builder.scopes;
                    marker = "0";
                    next = 0;
                } else {
                    next = position + 4;
                    scopeSet = null;
                }
                boolean sameScopes;
                if (Integer.parseInt(marker) != 0) {
                    next += 6;
                    sameScopes = false;
                } else {
                    // equals ignores order, but a scope present in only one of the two sets makes
                    // sameScopes false.
                    sameScopes = scopeSet.equals(builder.requiredScopes);
                    next += 12;
                }
                int base3;
                if (next != 0) {
                    base3 = TextUtil.base();
                } else {
                    multiplier = 1;
                    base3 = 1;
                }
                String scopesMessage;
                // With multiplier 5, base3 * 5 % base3 is 0 for a nonzero base3 whose product fits
                // in an int, so the message starts empty before the transform with 66.
                if (base3 * multiplier % base3 != 0) {
                    scopesMessage = TextUtil.transform("", 36);
                } else {
                    scopesMessage = "";
                }
                if (Integer.parseInt("0") != 0) {
                    guard = 10;
                } else {
                    scopesMessage = TextUtil.transform(scopesMessage, 66);
                }
                Object[] scopeArgs;
                Object[] scopeArgsRef;
                // guard is still 4, so scopeArgs is allocated and receives the sign-in API's name
                // for the state check.
                if (guard != 0) {
                    scopeArgs = new Object[1];
                    scopeArgsRef = scopeArgs;
                } else {
                    scopeArgs = null;
                    scopeArgsRef = null;
                }
                scopeArgs[0] = signInApi.getName();
                Preconditions.checkState(sameScopes, scopesMessage, scopeArgsRef);
            }
            Collection values = clients.values();
            if (Integer.parseInt("0") != 0) {
                remaining = 13;
            } else {
                // The sign-in mode is derived from all built clients, with true as the second
                // argument; parseInt("0") is 0, so this call always replaces the initial 1.
                signInMode = GoogleApiClientImpl.selectSignInMode(values, true);
            }
            GoogleApiClientImpl client;
            // remaining is 12, so the client is built from the context, a new ReentrantLock, the
            // looper, settings, availability, sign-in client builder, optional-flag map, both
            // listener lists, the clients map, clientId, the chosen sign-in mode and the relays.
            if (remaining != 0) {
                client = new GoogleApiClientImpl(builder.context, new ReentrantLock(), builder.looper, settings, builder.availability,
                        builder.clientBuilder, optionalApis, builder.connectionCallbacks, builder.connectionFailedListeners,
                        clients, builder.clientId, signInMode, relays, false);
            } else {
                client = null;
            }
            // The weak set does not keep the client alive; registration here comes before any
            // auto-management.
            synchronized (GoogleApiClient.allClients) {
                GoogleApiClient.allClients.add(client);
            }
            // clientId is -1 unless assigned, so by default this step is skipped.
            if (clientId >= 0) {
                Builder owner;
                LifecycleHost host;
                if (Integer.parseInt("0") != 0) {
                    owner = null;
                    host = null;
                } else {
                    host = this.lifecycleHost;
                    owner = this;
                }
                // The helper is looked up by lifecycleHost and is given the clientId, the client
                // and the single connectionFailedListener field.
                AutoManageHelper.getInstance(host).addClient(owner.clientId, client, owner.connectionFailedListener);
            }
            return client;
        }

        /**
         * Reads the builder's current fields. Sign-in options default to SignInOptions.DEFAULT
         * unless apiOptionsMap has a key for SignIn.API, in which case the stored value is used
         * even if it is null.
         */
        public final ClientSettings buildClientSettings() {
            SignInOptions signInOptions = SignInOptions.DEFAULT;
            Map<Api<?>, Api.ApiOptions> apiOptions = apiOptionsMap;
            Api<SignInOptions> signInApi = SignIn.API;
            if (apiOptions.containsKey(signInApi)) {
                signInOptions = (SignInOptions) this.apiOptionsMap.get(signInApi);
            }
            return new ClientSettings(this.account, this.scopes, this.clientOptions, this.gravity, this.view, this.packageName, this.className, signInOptions, false);
        }
    }

    /**
     * Callbacks for connection events.
     */
    public interface ConnectionCallbacks extends ApiClient.ConnectionListener {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    /**
     * Callbacks for failed connection attempts.
     */
    public interface OnConnectionFailedListener extends ApiClient.FailureListener {
        void onConnectionFailed(OperationStatus result);
    }

    public abstract void connect();

    /**
     * Throws UnsupportedOperationException unless a subclass overrides it, so callers needing a
     * sign-in mode depend on the concrete type.
     */
    public void connect(int signInMode) {
        throw new UnsupportedOperationException();
    }

    public abstract void disconnect();

    /**
     * Return the {@link Looper} object used to control the thread on which callbacks are
     * received.
     */
    public Looper getLooper() {
        // Throws UnsupportedOperationException here; a subclass must override it to return a
        // looper.
        throw new UnsupportedOperationException();
    }

    public abstract boolean isConnected();

    /**
     * Adds a listener to register for connection failed events.
     */
    public abstract void registerConnectionFailedListener(OnConnectionFailedListener listener);

    /**
     * Reverses the effect of {@link #registerConnectionFailedListener}.
     *
     * @param listener the object to stop listening to.
     */
    public abstract void unregisterConnectionFailedListener(OnConnectionFailedListener listener);

    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    /**
     * Throws UnsupportedOperationException in the base class; T ties each call to a client type A
     * and a Result type.
     */
    public <A extends Api.ClientBase, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T enqueue(T call) {
        throw new UnsupportedOperationException();
    }
}
