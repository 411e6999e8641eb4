/*
 * Unchecked exception with no message, cause or fields of its own.
 */
package app.gms.api;

import app.binding.SignInException;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.Scope;

import api.Api;
import api.GoogleApiClient;
import app.auth.SignInDefaults;
import app.signin.SignInOptions;
import app.auth.SignInService;
import app.availability.OperationStatus;
import app.binding.AccountAccessorParcel;
import app.binding.ClientSettings;
import app.binding.Preconditions;
import app.location.TextUtil;
import app.signin.SignInCallbackAdapter;
import app.signin.SignInPayload;
import app.strings.StringDecoder;

import java.util.Set;

public final class SignInHelper extends SignInCallbackAdapter implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Factory used by the three-argument constructor, read once from SignInDefaults in the static
     * initializer; it stays null if that read throws SignInException.
     */
    private static Api.AbstractClientBuilder<? extends SignInService, SignInOptions> defaultFactory;
    private final Api.AbstractClientBuilder<? extends SignInService, SignInOptions> clientFactory;
    private final Handler handler;
    /**
     * Current client: null until the first connect, replaced on each later connect, and kept after
     * disconnect.
     */
    private SignInService client;
    private ClientSettings clientSettings;
    private final Context context;
    /**
     * Receives the outcome. It is set by connect, and every path that reports to it expects
     * connect to have run first.
     */
    SignInResultCallbacks callbacks;
    /**
     * Scope set read from the settings at construction; when it is null or empty, connect makes no
     * connection and posts EmptyScopesRunnable instead.
     */
    private Set<Scope> scopes;

    public SignInHelper(Context context, Handler handler, ClientSettings clientSettings) {
        this(context, handler, clientSettings, defaultFactory);
    }

    public SignInHelper(Context context, Handler handler, ClientSettings clientSettings, Api.AbstractClientBuilder<? extends SignInService, SignInOptions> clientFactory) {
        this.context = context;
        this.handler = handler;
        int key = StringDecoder.randomKey();
        // clientSettings must be non-null: it is checked here, and its scopes are read on the next
        // line.
        this.clientSettings = Preconditions.checkNotNull(clientSettings,
                StringDecoder.decode(5, key * 3 % key == 0 ? "" : TextUtil.transform("", 18)));
        this.scopes = clientSettings.getScopes();
        this.clientFactory = clientFactory;
    }

    /**
     * Static entry point that takes the helper explicitly; a SignInException raised while handling
     * is caught and dropped.
     */
    static void onSignInResponse(SignInHelper signInClient, SignInPayload payload) {
        try {
            signInClient.handleSignInResponse(payload);
        } catch (SignInException e) {
        }
    }

    /**
     * Two statuses are checked in turn: first the payload's sign-in status, then the account
     * accessor's connection status. Only when both succeed is the accessor's service reported
     * together with the stored scopes; otherwise the status that failed is reported.
     */
    final void handleSignInResponse(SignInPayload payload) {
        OperationStatus status = payload.getSignInStatus();
        if (status.isSuccess()) {
            AccountAccessorParcel accessor = payload.getExtras();
            String text = "0";
            int flag = Integer.parseInt("0");
            SignInHelper self = null;
            OperationStatus accessorStatus;
            if (flag != 0) {
                accessor = null;
                accessorStatus = null;
            } else {
                accessorStatus = accessor.getConnectionOptions();
            }
            // A failed accessor status is logged with Log.wtf before it is reported, and a fresh
            // Exception is passed so the log entry carries the current stack.
            if (!accessorStatus.isSuccess()) {
                int key = TextUtil.randomKey();
                String tag;
                if (key * 2 % key != 0) {
                    tag = TextUtil.transform("", 64);
                } else {
                    tag = "";
                }
                int tagFlag = Integer.parseInt("0");
                String fallbackText = "0";
                int step;
                String number;
                if (tagFlag != 0) {
                    step = 8;
                    number = "0";
                } else {
                    tag = TextUtil.transform(tag, 275);
                    step = 11;
                    number = "0";
                }
                int logStep = 0;
                String statusText;
                if (step != 0) {
                    statusText = String.valueOf(accessorStatus);
                    number = "0";
                    step = 0;
                } else {
                    step += 7;
                    statusText = null;
                }
                String statusCopy;
                int capacity;
                if (Integer.parseInt(number) != 0) {
                    step += 10;
                    statusCopy = null;
                    capacity = 0;
                } else {
                    capacity = 48;
                    statusCopy = String.valueOf(statusText);
                    step += 11;
                    number = "0";
                }
                StringBuilder builder;
                if (step != 0) {
                    int size = capacity + statusCopy.length();
                    builder = new StringBuilder(size);
                    number = "0";
                } else {
                    builder = null;
                }
                int prefixFlag = Integer.parseInt(number);
                int prefixKey = 1;
                int factor;
                int divisor;
                if (prefixFlag != 0) {
                    factor = 1;
                    divisor = 1;
                } else {
                    prefixKey = TextUtil.randomKey();
                    factor = 3;
                    divisor = prefixKey;
                }
                String prefix;
                if (prefixKey * factor % divisor == 0) {
                    prefix = "";
                } else {
                    prefix = TextUtil.transform("", 66);
                }
                int appendStep;
                String appendNumber;
                if (Integer.parseInt("0") != 0) {
                    appendStep = 4;
                    appendNumber = "0";
                } else {
                    prefix = TextUtil.transform(prefix, 5);
                    appendStep = 14;
                    appendNumber = "0";
                }
                if (appendStep != 0) {
                    builder.append(prefix);
                    builder.append(statusText);
                    appendNumber = "0";
                } else {
                    logStep = appendStep + 10;
                }
                String message;
                Exception trace;
                if (Integer.parseInt(appendNumber) != 0) {
                    logStep += 5;
                    message = null;
                    trace = null;
                    fallbackText = appendNumber;
                } else {
                    // The logged message is the prefix followed by String.valueOf of the accessor
                    // status.
                    message = builder.toString();
                    trace = new Exception();
                    logStep += 15;
                }
                if (logStep != 0) {
                    Log.wtf(tag, message, trace);
                    self = this;
                } else {
                    text = fallbackText;
                }
                if (Integer.parseInt(text) == 0) {
                    // Reports the accessor's status here, not the payload's outer status, which
                    // succeeded.
                    self.callbacks.onSignInFailed(accessorStatus);
                }
            } else {
                this.callbacks.onSignInSucceeded(accessor.getService(), this.scopes);
            }
        } else {
            // The payload's own sign-in status failed, so the accessor is never read.
            this.callbacks.onSignInFailed(status);
        }

        // Runs after every branch, so a client never stays connected once its response is handled;
        // it needs connect to have set client.
        this.client.disconnect();
    }

    /**
     * May be called again: any previous client is disconnected first, so each helper has at most
     * one live client.
     */
    public final void connect(SignInResultCallbacks callbacks) {
        SignInService current = this.client;
        if (current != null) {
            current.disconnect();
        }

        ClientSettings settings = this.clientSettings;
        String text = "0";
        int flag = Integer.parseInt("0");
        String fallbackText = "0";
        SignInService noClient = null;
        int step;
        String number;
        Integer clientId;
        if (flag != 0) {
            step = 12;
            number = "0";
            clientId = null;
        } else {
            // The helper's identity hash serves as the session id, so every connect on the same
            // helper writes the same id.
            clientId = System.identityHashCode(this);
            step = 8;
            number = "0";
        }
        int buildStep = 0;
        SignInHelper self;
        SignInHelper target;
        if (step != 0) {
            // Written into the shared settings before the client is built, so the new client
            // receives settings that already carry this id.
            settings.setSessionId(clientId);
            self = this;
            target = self;
            number = "0";
            step = 0;
        } else {
            step += 15;
            self = null;
            target = null;
        }
        Api.AbstractClientBuilder factory;
        Context factoryContext;
        if (Integer.parseInt(number) != 0) {
            step += 15;
            factory = null;
            factoryContext = null;
        } else {
            factory = self.clientFactory;
            factoryContext = this.context;
            step += 8;
            number = "0";
        }
        Looper looper;
        if (step != 0) {
            // The client is built on the handler's looper, which is the same thread that
            // deliverPayload posts to.
            looper = this.handler.getLooper();
            number = "0";
        } else {
            buildStep = step + 13;
            looper = null;
        }
        ClientSettings settingsArgument;
        SignInHelper owner;
        if (Integer.parseInt(number) != 0) {
            buildStep += 5;
            settingsArgument = null;
            fallbackText = number;
            owner = null;
        } else {
            settingsArgument = this.clientSettings;
            buildStep += 2;
            owner = this;
        }
        SignInOptions options;
        SignInHelper connectionCallbacks;
        if (buildStep != 0) {
            options = owner.clientSettings.getSignInOptions();
            connectionCallbacks = this;
        } else {
            text = fallbackText;
            options = null;
            connectionCallbacks = null;
        }
        // The builder receives the context, the looper, the settings, the sign-in options taken
        // from those settings, and this helper as both ConnectionCallbacks and
        // OnConnectionFailedListener.
        target.client = Integer.parseInt(text) == 0
                ? (SignInService) factory.buildClient(factoryContext, looper, settingsArgument, options, connectionCallbacks, this)
                : noClient;
        // Stored before connect is called, so a callback that arrives during connection already
        // finds it.
        this.callbacks = callbacks;
        Set<Scope> currentScopes = this.scopes;
        // With no scopes there is nothing to request: no connection is made, and
        // EmptyScopesRunnable runs later on the handler, after connect has returned.
        if (currentScopes != null && !currentScopes.isEmpty()) {
            this.client.connect();
            return;
        }
        this.handler.post(new EmptyScopesRunnable(this));
    }

    /**
     * Returns null before the first connect.
     */
    public final SignInService getClient() {
        return this.client;
    }

    /**
     * Leaves the client in place; a later connect disconnects it again and builds a new one.
     */
    public final void disconnect() {
        SignInService current = this.client;
        if (current != null) {
            current.disconnect();
        }
    }

    @Override
    public final void deliverPayload(SignInPayload payload) {
        try {
            this.handler.post(new SignInResponseRunnable(this, payload));
        } catch (SignInException e) {
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        try {
            this.client.disconnect();
        } catch (SignInException e) {
        }
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        try {
            this.client.signIn(this);
        } catch (SignInException e) {
        }
    }

    @Override
    public final void onConnectionFailed(OperationStatus status) {
        try {
            this.callbacks.onSignInFailed(status);
        } catch (SignInException e) {
        }
    }

    static {
        try {
            defaultFactory = SignInDefaults.CLIENT_FACTORY;
        } catch (SignInException e) {
        }
    }
}
