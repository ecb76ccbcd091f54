/*
 * Holds an optional session id for the sign-in client and exposes it as a Bundle under the key
 * session_id.
 */
package signin;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.Objects;

import androidx.annotation.Nullable;

/**
 * Options for the sign-in client.
 */
public final class SignInOptions
        implements com.google.android.gms.common.api.Api.ApiOptions.Optional {

    public static class SignInOptionsBuilder {

        public String sessionId;

        /**
         * Copies an existing options object. A null session id is skipped, because setSessionId
         * runs checkNotEmpty on its argument.
         */
        public static SignInOptionsBuilder builderFrom(SignInOptions options) {
            SignInOptionsBuilder builder = new SignInOptionsBuilder();
            String sessionId = options.getSessionId();
            if(sessionId != null) {
                builder.setSessionId(sessionId);
            }
            return builder;
        }

        public final SignInOptionsBuilder setSessionId(@NonNull String sessionId) {
            this.sessionId = Preconditions.checkNotEmpty(sessionId);
            return this;
        }

        public SignInOptions build() {
            return new SignInOptions(this.sessionId);
        }
    }

    public final String sessionId;

    public SignInOptions(String sessionId) {
        this.sessionId = sessionId;
    }

    public static SignInOptionsBuilder builder() {
        return new SignInOptionsBuilder();
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // A null session id is stored in the bundle as a null string under the same key.
        bundle.putString("session_id", this.sessionId);
        return bundle;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        // Any two SignInOptions are equal whatever their session ids, and hashCode hashes only the
        // class, so every instance shares one hash in line with equals.
        return o instanceof SignInOptions;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(new Object[]{SignInOptions.class});
    }

}
