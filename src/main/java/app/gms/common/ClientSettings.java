/*
 * Holds an immutable bundle of client configuration for a Google Play services connection:
 * account, requested scopes, per-API options, popup view and gravity, client names and sign-in
 * options. ClientSettingsBuilder collects the values, and build passes them to the constructor.
 * The constructor replaces null scopes or options with empty collections and precomputes the union
 * of all scopes. Only sessionId can change after construction, through setSessionId.
 */
package app.gms.common;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.a_2;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import androidx.collection.ArraySet;

public final class ClientSettings {
    private final Account account;
    private final Set<Scope> scopes;
    private final Set<Scope> allRequestedScopes;
    private final Map<a_2<?>, ApiOptions> apiOptions;
    private final View view;
    private final int gravityForPopups;
    private final String clientPackageName;
    private final String clientClassName;
    private final f2.a_2 signInOptions;
    private final boolean useDefaultAccount;
    /**
     * The one mutable field. The constructor does not set it, so it stays null until setSessionId
     * is called.
     */
    private Integer sessionId;


    public static final class ClientSettingsBuilder {
        private Account account;
        private ArraySet<Scope> scopes;
        private Map<a_2<?>, ApiOptions> apiOptions;
        private int gravityForPopups = 0;
        private View view;
        private String clientPackageName;
        private String clientClassName;
        /**
         * The builder has no setters for this field or for gravityForPopups, view, apiOptions and
         * useDefaultAccount, so build passes their initial values: this static instance, 0, null,
         * null and false.
         */
        private f2.a_2 signInOptions = f2.a_2.i;
        private boolean useDefaultAccount;

        public ClientSettingsBuilder() {
        }

        public final ClientSettingsBuilder addScopes(Collection<Scope> scopes) {
            // Created lazily, so a builder that never receives scopes passes null and the settings
            // get an empty set.
            if (this.scopes == null) {
                this.scopes = new ArraySet<>();
            }

            // ArraySet drops duplicates, so adding the same scope twice keeps one entry.
            this.scopes.addAll(scopes);
            return this;
        }

        public final ClientSettings build() {
            return new ClientSettings(this.account, this.scopes, this.apiOptions, this.gravityForPopups, this.view, this.clientPackageName, this.clientClassName, this.signInOptions, this.useDefaultAccount);
        }

        public final ClientSettingsBuilder setAccount(Account account) {
            this.account = account;
            return this;
        }


        public final ClientSettingsBuilder setClientClassName(String clientClassName) {
            this.clientClassName = clientClassName;
            return this;
        }

        public final ClientSettingsBuilder setClientPackageName(String clientPackageName) {
            this.clientPackageName = clientPackageName;
            return this;
        }
    }


    public static final class ApiOptions {
        public Set<Scope> scopes;
    }

    public ClientSettings(Account account, Set<Scope> scopes, Map<a_2<?>, ApiOptions> apiOptions, int gravityForPopups, View view, String clientPackageName, String clientClassName, f2.a_2 signInOptions, boolean useDefaultAccount) {
        this.account = account;
        // The builder's set is wrapped, not copied, so addScopes calls made after build would
        // still show up in getRequestedScopes but not in the precomputed union.
        this.scopes = (Set<Scope>) (scopes == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(scopes));
        this.apiOptions = apiOptions == null ? Collections.EMPTY_MAP : apiOptions;
        this.view = view;
        this.gravityForPopups = gravityForPopups;
        this.clientPackageName = clientPackageName;
        this.clientClassName = clientClassName;
        this.signInOptions = signInOptions;
        this.useDefaultAccount = useDefaultAccount;
        // Requested scopes plus every scope of the configured API options.
        Set<Scope> hashSet = new HashSet<>(this.scopes);
        for (ClientSettings.ApiOptions apiOptions2 : this.apiOptions.values()) {
            // Each ApiOptions must carry a non-null scopes set at this point.
            hashSet.addAll(apiOptions2.scopes);
        }
        this.allRequestedScopes = Collections.unmodifiableSet(hashSet);
    }


    @Nullable
    public final Account getAccount() {
        return account;
    }

    /**
     * Falls back to a fixed default Account of type com.google when none was set, so callers
     * always get a non-null account.
     */
    public final Account getAccountToUse() {
        Account account = this.account;
        if (account != null) {
            return account;
        }
        return new Account("<<default account>>", "com.google");
    }

    public final Set<Scope> getAllRequestedScopes() {
        return this.allRequestedScopes;
    }

    @Nullable
    public final Integer getSessionId() {
        return this.sessionId;
    }

    @Nullable
    public final String getClientClassName() {
        return this.clientClassName;
    }

    @Nullable
    public final String getClientPackageName() {
        return this.clientPackageName;
    }

    public final Set<Scope> getRequestedScopes() {
        return this.scopes;
    }

    @Nullable
    public final f2.a_2 getSignInOptions() {
        return this.signInOptions;
    }

    public final void setSessionId(Integer num) {
        this.sessionId = num;
    }
}
