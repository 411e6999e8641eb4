/*
 * Holds the account, scopes, per-API options and sign-in settings a client connects with, built
 * either directly or through ClientSettingsBuilder. The constructor replaces a null scope set or
 * options map with an empty one. It computes allScopes once, as the union of the base scopes and
 * every OptionsHolder's scopes. Every field except sessionId is fixed at construction; sessionId
 * is set afterwards through setSessionId.
 */
package app.binding;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import api.Api;
import androidx.collection.ArraySet;
import app.location.TextUtil;
import app.signin.SignInOptions;

/**
 * Common settings for client to use.
 */
public final class ClientSettings {
    private final Account account;
    private final Set<Scope> scopes;
    /**
     * Union of scopes and every options holder's scopes, copied into a new set at construction, so
     * later changes to those sources do not reach it.
     */
    private final Set<Scope> allScopes;
    private final Map<Api<?>, OptionsHolder> optionsMap;
    private final int flags;
    private final String packageName;
    private final String accountName;
    private final View view;
    private final SignInOptions signInOptions;
    private final boolean useDefaultAccount;
    /**
     * The only mutable field; it stays null until setSessionId is called.
     */
    private Integer sessionId;

    public ClientSettings(Account account, Set<Scope> scopes, Map<Api<?>, OptionsHolder> optionsMap, int flags,
                          View view, String packageName, String accountName, SignInOptions signInOptions, boolean useDefaultAccount) {
        this.account = account;
        // This is a read-only view over the caller's set, not a copy. Later changes to that set,
        // such as further addScopes calls on the same builder, show through getScopes.
        this.scopes = scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
        // The map is kept by reference as passed.
        this.optionsMap = optionsMap == null ? Collections.emptyMap() : optionsMap;
        this.view = view;
        this.flags = flags;
        this.accountName = accountName;
        this.packageName = packageName;
        this.signInOptions = signInOptions;
        this.useDefaultAccount = useDefaultAccount;

        // Example: scopes {A, B} and one holder with {B, C} give allScopes {A, B, C}, because the
        // HashSet drops the duplicate B. Each holder's scopes must be non-null, since addAll on
        // null throws.
        Set hashSet = new HashSet<>(this.scopes);
        Iterator<OptionsHolder> localIterator = this.optionsMap.values().iterator();

        while (localIterator.hasNext()) {
            hashSet.addAll(localIterator.next().scopes);
        }
        this.allScopes = Collections.unmodifiableSet(hashSet);
    }

    @Nullable
    public final Account getAccount() {
        return this.account;
    }

    /**
     * When no account was set, each call builds a new Account from two decoded strings instead of
     * returning a cached one.
     */
    public final Account getAccountOrDefault() {
        if (this.account != null) {
            return this.account;
        }
        return new Account(TextUtil.decode("", 106), TextUtil.decode("", 5));
    }

    public final Set<Scope> getAllScopes() {
        return this.allScopes;
    }

    @Nullable
    public final Integer getSessionId() {
        return this.sessionId;
    }

    public final void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    public final Map<Api<?>, OptionsHolder> getOptionsMap() {
        return this.optionsMap;
    }

    @Nullable
    public final String getPackageName() {

        return this.packageName;
    }

    @Nullable
    public final String getAccountName() {
        return this.accountName;
    }

    public final Set<Scope> getScopes() {
        return this.scopes;
    }

    @Nullable
    public final SignInOptions getSignInOptions() {
        return this.signInOptions;
    }

    public final boolean getUseDefaultAccount() {
        return this.useDefaultAccount;
    }

    public static final class ClientSettingsBuilder {
        private Account account;
        private ArraySet<Scope> scopes;
        private Map<Api<?>, OptionsHolder> optionsMap;
        private int flags = 0;
        private View view;
        private String packageName;
        private String accountName;
        /**
         * Starts as SignInOptions.DEFAULT and is passed to build unchanged unless replaced; flags
         * likewise starts at 0.
         */
        private SignInOptions signInOptions = SignInOptions.DEFAULT;
        private boolean useDefaultAccount;

        /**
         * Creates the set on the first call and adds to it on later calls, and the ArraySet drops
         * duplicates. If this is never called, build passes null and the constructor substitutes
         * an empty set.
         */
        public final ClientSettingsBuilder addScopes(Collection<Scope> paramCollection) {
            if (this.scopes == null) {
                this.scopes = new ArraySet<>();
            }
            this.scopes.addAll(paramCollection);
            return this;
        }

        public final ClientSettings build() {
            return new ClientSettings(this.account, this.scopes, this.optionsMap, this.flags, this.view,
                    this.packageName, this.accountName, this.signInOptions, this.useDefaultAccount);
        }

        public final ClientSettingsBuilder setAccount(Account paramAccount) {
            this.account = paramAccount;
            return this;
        }

        public final ClientSettingsBuilder setAccountName(String paramString) {
            this.accountName = paramString;
            return this;
        }

        public final ClientSettingsBuilder setPackageName(String paramString) {
            this.packageName = paramString;
            return this;
        }
    }

    public static final class OptionsHolder {
        public Set<Scope> scopes;
    }
}
