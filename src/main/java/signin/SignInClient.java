package signin;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

/**
 * Client providing interface to sign-in flows.
 */
public interface SignInClient extends com.google.android.gms.common.api.HasApiKey<SignInOptions> {

    /**
     * Begins a sign-in.
     * Returns: A task containing the result wrapped in {@link BeginSignInResult}.
     *
     * @param beginSignInRequest Request describing options in beginning the sign-in.
     */
    public Task<BeginSignInResult> beginSignIn(@NonNull BeginSignInRequest beginSignInRequest);

    /**
     * Takes an intent and outputs credentials retrieved through that intent.
     * Returns: an instance of {@link SignInCredential}.
     *
     * @param data the intent returned by the sign-in flow.
     */
    public SignInCredential getSignInCredentialFromIntent(@Nullable Intent data) throws ApiException;

    /**
     * Signs out.
     * Returns a task indicating success or failure.
     */
    public Task<Void> signOut();

}
