/*
 * Carries the options for starting a sign-in: password options, ID-token options, an optional
 * session id and an auto-select flag, all fixed at construction. Callers assemble it through
 * BeginSignInRequestBuilder, whose defaults are unsupported options and auto-select off, or copy
 * an existing request with toBuilder. writeToParcel writes each field under a numbered id, and
 * BeginSignInRequestCreator reads the same ids back through the constructor, so ids, types and
 * constructor parameters must stay in step. The nested option classes follow the same builder and
 * parcel pattern.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.Objects;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Request options for beginning a sign-in.
 */
@SafeParcelable.Class(creator = "BeginSignInRequestCreator")
public final class BeginSignInRequest
        extends AbstractSafeParcelable {
    /**
     * Parcel readers find this creator through the CREATOR field; it rebuilds instances from the
     * field ids written in writeToParcel.
     */
    public static final Parcelable.Creator<BeginSignInRequest> CREATOR = new BeginSignInRequestCreator();

    /**
     * Ids 1 to 4 on these properties must match the cases in BeginSignInRequestCreator and the ids
     * used in writeToParcel.
     */
    @SafeParcelable.Field(id = 1, getter = "getPasswordRequestOptions")
    public final PasswordRequestOptions passwordRequestOptions;

    @SafeParcelable.Field(id = 2, getter = "getGoogleIdTokenRequestOptions")
    public final GoogleIdTokenRequestOptions googleIdTokenRequestOptions;

    @SafeParcelable.Field(id = 3, getter = "getSessionId")
    @Nullable
    public final String sessionId;

    @SafeParcelable.Field(id = 4, getter = "isAutoSelectEnabled")
    public final boolean autoSelectEnabled;

    @SafeParcelable.Constructor
    public BeginSignInRequest(
            @SafeParcelable.Param(id = 1) PasswordRequestOptions passwordRequestOptions,
            @SafeParcelable.Param(id = 2) GoogleIdTokenRequestOptions googleIdTokenRequestOptions,
            @SafeParcelable.Param(id = 3) @Nullable String sessionId,
            @SafeParcelable.Param(id = 4) boolean autoSelectEnabled
    ) {
        // Both option objects go through Preconditions.checkNotNull, including when a parcel lacked field
        // 1 or 2 and the creator passes null. sessionId may stay null.
        this.passwordRequestOptions = Preconditions.checkNotNull(passwordRequestOptions);
        this.googleIdTokenRequestOptions = Preconditions.checkNotNull(googleIdTokenRequestOptions);
        this.sessionId = sessionId;
        this.autoSelectEnabled = autoSelectEnabled;
    }

    public static BeginSignInRequestBuilder builder() {
        return new BeginSignInRequestBuilder();
    }

    /**
     * Copies every field into a fresh builder. sessionId is set only when present, because
     * setSessionId takes a non-null value; otherwise the builder keeps its null default.
     */
    public static BeginSignInRequestBuilder toBuilder(BeginSignInRequest request) {
        Preconditions.checkNotNull(request);
        BeginSignInRequestBuilder builder = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(request.getGoogleIdTokenRequestOptions())
                .setPasswordRequestOptions(request.getPasswordRequestOptions())
                .setAutoSelectEnabled(request.autoSelectEnabled);

        if(request.sessionId != null) {
            builder.setSessionId(request.sessionId);
        }

        return builder;
    }

    /**
     * Returns a new list of input strings, sorted in ascending natural order for Strings,
     * or null if the input is null or empty.
     */
    @Nullable
    public static List<String> sortedStrings(@Nullable List<String> list) {
        // Null and empty input both yield null, so an empty scope list and no list compare equal
        // after construction.
        if (list == null || list.isEmpty()) {
            return null;
        }

        // Sorting a copy leaves the caller's list as it was: [b, a] returns a new [a, b]. This
        // makes equality of scope lists independent of input order.
        ArrayList<String> copy = new ArrayList<>(list);
        Collections.sort(copy);
        return copy;
    }

    public final PasswordRequestOptions getPasswordRequestOptions() {return this.passwordRequestOptions;}

    public final boolean isAutoSelectEnabled() {return this.autoSelectEnabled;}

    public final GoogleIdTokenRequestOptions getGoogleIdTokenRequestOptions() {return this.googleIdTokenRequestOptions;}

    @Override
    public final boolean equals(@Nullable Object o) {
        if (!(o instanceof BeginSignInRequest)) {
            return false;
        }

        BeginSignInRequest other = (BeginSignInRequest) o;
        // Compares all four fields, with Objects.equal covering the nullable sessionId.
        return Objects.equal(passwordRequestOptions, other.passwordRequestOptions)
                && Objects.equal(googleIdTokenRequestOptions, other.googleIdTokenRequestOptions)
                && Objects.equal(sessionId, other.sessionId)
                && autoSelectEnabled == other.autoSelectEnabled;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal requests hash alike.
        return Objects.hashCode(passwordRequestOptions, googleIdTokenRequestOptions, sessionId,
                autoSelectEnabled);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the start offset that finishHeader needs to close the object, and
        // the fields written between the two calls are framed by it.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, this.getPasswordRequestOptions(), flags, false);
        SafeParcelWriter.writeParcelable(dest, 2, this.getGoogleIdTokenRequestOptions(), flags, false);
        SafeParcelWriter.writeString(dest, 3, this.sessionId, false);
        SafeParcelWriter.writeBoolean(dest, 4, this.isAutoSelectEnabled());
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    /**
     * Holds one flag saying whether password credentials are requested. It is parceled as field id
     * 1 and rebuilt by PasswordRequestOptionsCreator.
     */
    @SafeParcelable.Class(creator = "PasswordRequestOptionsCreator")
    public static final class PasswordRequestOptions
            extends AbstractSafeParcelable {
        public static final Parcelable.Creator<PasswordRequestOptions> CREATOR = new PasswordRequestOptionsCreator();
        @SafeParcelable.Field(id = 1, getter = "isSupported")
        public final boolean supported;

        @SafeParcelable.Constructor
        public PasswordRequestOptions(@SafeParcelable.Param(id = 1) boolean supported) {
            this.supported = supported;
        }

        public static PasswordRequestOptionsBuilder builder() {
            return new PasswordRequestOptionsBuilder();
        }

        public final boolean isSupported() {return this.supported;}

        @Override
        public final boolean equals(@Nullable Object o) {
            if(!(o instanceof PasswordRequestOptions)) {
                return false;
            }

            PasswordRequestOptions other = (PasswordRequestOptions) o;
            return supported == other.supported;
        }

        @Override
        public final int hashCode() {
            // Hashes a one-element array holding the boxed flag, consistent with equals comparing
            // only that flag.
            return Objects.hashCode(new Object[]{this.supported});
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            int headerStart = SafeParcelWriter.beginObjectHeader(dest);
            SafeParcelWriter.writeBoolean(dest, 1, this.isSupported());
            SafeParcelWriter.finishObjectHeader(dest, headerStart);
        }

        public static final class PasswordRequestOptionsBuilder {
            /**
             * Defaults to false, so build() without setSupported yields an unsupported option.
             */
            public boolean supported = false;

            public final PasswordRequestOptionsBuilder setSupported(boolean supported) {
                this.supported = supported;
                return this;
            }

            public final PasswordRequestOptions build() {
                return new PasswordRequestOptions(supported);
            }
        }
    }


    /**
     * Describes an ID-token request: a supported flag, a nullable server client id, nonce and
     * linked service id, an account filter flag and a scope list. When supported is true a
     * serverClientId must be given. The scope list is stored sorted, or null when empty.
     */
    @SafeParcelable.Class(creator = "GoogleIdTokenRequestOptionsCreator")
    public static final class GoogleIdTokenRequestOptions
            extends AbstractSafeParcelable {
        public static final Parcelable.Creator<GoogleIdTokenRequestOptions> CREATOR = new GoogleIdTokenRequestOptionsCreator();
        @SafeParcelable.Field(getter = "isSupported", id = 1)
        public final boolean supported;
        @SafeParcelable.Field(getter = "getServerClientId", id = 2)
        @Nullable
        public final String serverClientId;
        @SafeParcelable.Field(getter = "getNonce", id = 3)
        @Nullable
        public final String nonce;
        @SafeParcelable.Field(getter = "filterByAuthorizedAccounts", id = 4)
        public final boolean filterByAuthorizedAccounts;
        @SafeParcelable.Field(getter = "getLinkedServiceId", id = 5)
        @Nullable
        public final String linkedServiceId;
        @SafeParcelable.Field(getter = "getIdTokenDepositionScopes", id = 6)
        @Nullable
        public final List<String> idTokenDepositionScopes;

        @SafeParcelable.Constructor
        public GoogleIdTokenRequestOptions(
                @SafeParcelable.Param(id = 1) boolean supported,
                @SafeParcelable.Param(id = 2) @Nullable String serverClientId,
                @SafeParcelable.Param(id = 3) @Nullable String nonce,
                @SafeParcelable.Param(id = 4) boolean filterByAuthorizedAccounts,
                @SafeParcelable.Param(id = 5) @Nullable String linkedServiceId,
                @SafeParcelable.Param(id = 6) @Nullable List<String> idTokenDepositionScopes
        ) {
            this.supported = supported;
            // The client id is checked only when supported is true, so the default unsupported
            // instance may carry a null id.
            if(supported) {
                Preconditions.checkNotNull(serverClientId, "serverClientId must be provided if Google ID tokens are requested");
            }

            this.serverClientId = serverClientId;
            this.nonce = nonce;
            this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
            // Stores a sorted copy or null, never the caller's list: [b, a] becomes [a, b], and an
            // empty list becomes null.
            this.idTokenDepositionScopes = BeginSignInRequest.sortedStrings(idTokenDepositionScopes);
            this.linkedServiceId = linkedServiceId;
        }

        public static GoogleIdTokenRequestOptionsBuilder builder() {
            return new GoogleIdTokenRequestOptionsBuilder();
        }

        @Nullable
        public final List<String> getIdTokenDepositionScopes(){return this.idTokenDepositionScopes;}

        @Override
        public final boolean equals(@Nullable Object o) {
            if(!(o instanceof GoogleIdTokenRequestOptions)) {
                return false;
            }

            GoogleIdTokenRequestOptions other = (GoogleIdTokenRequestOptions) o;
            // Compares all six fields; scopes compare as the sorted lists built in the
            // constructor, so input order never affects the result.
            return supported == other.supported
                    && Objects.equal(serverClientId, other.serverClientId)
                    && Objects.equal(nonce, other.nonce)
                    && filterByAuthorizedAccounts == other.filterByAuthorizedAccounts
                    && Objects.equal(linkedServiceId, other.linkedServiceId)
                    && Objects.equal(idTokenDepositionScopes, other.idTokenDepositionScopes);
        }

        @Nullable
        public final String getNonce() {
            return this.nonce;
        }

        @Nullable
        public final String getServerClientId() {
            return this.serverClientId;
        }

        public final boolean isSupported() {
            return this.supported;
        }

        @Override
        public final int hashCode() {
            // Hashes the same six fields equals uses, so equal options hash alike.
            return Objects.hashCode(new Object[]{this.supported, this.serverClientId, this.nonce, this.filterByAuthorizedAccounts, this.linkedServiceId, this.idTokenDepositionScopes});
        }

        public final boolean isFilterByAuthorizedAccounts() {
            return this.filterByAuthorizedAccounts;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // Writes fields 1 to 6 between the header calls, and
            // GoogleIdTokenRequestOptionsCreator reads them back by the same ids.
            int headerStart = SafeParcelWriter.beginObjectHeader(dest);
            SafeParcelWriter.writeBoolean(dest, 1, this.isSupported());
            SafeParcelWriter.writeString(dest, 2, this.getServerClientId(), false);
            SafeParcelWriter.writeString(dest, 3, this.getNonce(), false);
            SafeParcelWriter.writeBoolean(dest, 4, this.isFilterByAuthorizedAccounts());
            SafeParcelWriter.writeString(dest, 5, this.linkedServiceId, false);
            SafeParcelWriter.writeStringList(dest, 6, this.getIdTokenDepositionScopes(), false);
            SafeParcelWriter.finishObjectHeader(dest, headerStart);
        }

        public static final class GoogleIdTokenRequestOptionsBuilder {
            public boolean supported;
            @Nullable
            public String serverClientId;
            @Nullable
            public String nonce;
            public boolean filterByAuthorizedAccounts;
            @Nullable
            public String linkedServiceId;
            @Nullable
            public List<String> idTokenDepositionScopes;

            public GoogleIdTokenRequestOptionsBuilder() {
                this.supported = false;
                this.serverClientId = null;
                this.nonce = null;
                // filterByAuthorizedAccounts defaults to true here, whereas the parcel creator
                // defaults it to false when field 4 is absent.
                this.filterByAuthorizedAccounts = true;
                this.linkedServiceId = null;
                this.idTokenDepositionScopes = null;
            }

            public final GoogleIdTokenRequestOptionsBuilder setSupported(boolean supported) {
                this.supported = supported;
                return this;
            }

            public final GoogleIdTokenRequestOptionsBuilder setServerClientId(@NonNull String serverClientId) {
                // The stored id is the value returned by Preconditions.checkNotEmpty.
                this.serverClientId = Preconditions.checkNotEmpty(serverClientId);
                return this;
            }

            public final GoogleIdTokenRequestOptionsBuilder setNonce(@Nullable String nonce) {
                this.nonce = nonce;
                return this;
            }

            public final GoogleIdTokenRequestOptionsBuilder setFilterByAuthorizedAccounts(boolean filterByAuthorizedAccounts) {
                this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
                return this;
            }

            public final GoogleIdTokenRequestOptions build() {
                // linkedServiceId and the scope list are always passed as null, so options from
                // this builder never carry them; only the parcel path fills those two fields.
                // Building with supported true and no serverClientId reaches the constructor's
                // null check.
                return new GoogleIdTokenRequestOptions(this.supported, this.serverClientId, this.nonce, this.filterByAuthorizedAccounts, (String) null, null);
            }
        }
    }

    /**
     * Assembles a BeginSignInRequest. It starts with both option types unsupported, no session id
     * and auto-select off, so build() with no setters still passes the constructor's checks.
     */
    public static final class BeginSignInRequestBuilder {
        public PasswordRequestOptions passwordRequestOptions;
        public GoogleIdTokenRequestOptions googleIdTokenRequestOptions;
        @Nullable
        public String sessionId;
        public boolean autoSelectEnabled;

        public BeginSignInRequestBuilder() {
            this.passwordRequestOptions = PasswordRequestOptions.builder().setSupported(false).build();
            // Unsupported ID-token options build without a serverClientId, because the constructor
            // checks the id only when supported is true.
            this.googleIdTokenRequestOptions = GoogleIdTokenRequestOptions.builder().setSupported(false).build();
            this.sessionId = null;
            this.autoSelectEnabled = false;
        }

        public final BeginSignInRequestBuilder setSessionId(@NonNull String sessionId) {
            // Stores the id without any check, unlike SignInOptionsBuilder.setSessionId, which
            // runs checkNotEmpty.
            this.sessionId = sessionId;
            return this;
        }

        public final BeginSignInRequestBuilder setPasswordRequestOptions(@NonNull PasswordRequestOptions passwordRequestOptions) {
            this.passwordRequestOptions = Preconditions.checkNotNull(passwordRequestOptions);
            return this;
        }

        public final BeginSignInRequestBuilder setAutoSelectEnabled(boolean autoSelectEnabled) {
            this.autoSelectEnabled = autoSelectEnabled;
            return this;
        }

        public final BeginSignInRequestBuilder setGoogleIdTokenRequestOptions(@NonNull GoogleIdTokenRequestOptions googleIdTokenRequestOptions) {
            this.googleIdTokenRequestOptions = Preconditions.checkNotNull(googleIdTokenRequestOptions);
            return this;
        }

        public final BeginSignInRequest build() {
            // Passes the current fields to the main constructor, which runs checkNotNull again on
            // both option objects.
            return new BeginSignInRequest(this.passwordRequestOptions, this.googleIdTokenRequestOptions, this.sessionId, this.autoSelectEnabled);
        }
    }
}
