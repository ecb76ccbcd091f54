/*
 * Builds sign-in clients for an activity or a context. Each client is paired with default options
 * from an empty SignInOptions builder, so its session id is null.
 */
package signin;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import signin.SignInClientImpl;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Creates sign-in clients.
 */
public final class Identity {

    public static SignInClient getClient(@NonNull Activity activity) {
        return new SignInClientImpl(Preconditions.checkNotNull(activity), SignInOptions.builder().build());
    }

    public static SignInClient getClient(@NonNull Context ctx) {
        return new SignInClientImpl(Preconditions.checkNotNull(ctx), SignInOptions.builder().build());
    }
}
