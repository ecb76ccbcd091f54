/*
 * Stand-in for the Play services sign-in client (an internal class of the SDK that its served jars
 * expose under no usable name), which Identity pairs with an activity or a context and the
 * sign-in options. Google's identity service can't be had here: a sign-in begun fails with an
 * ApiException (API not connected), so no result intent ever holds a credential, and signing out
 * (of nothing) completes at once.
 */
package signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SignInClientImpl implements SignInClient {
    private static final Api<SignInOptions> API = new Api<>("Identity.SignIn.API",
            new Api.AbstractClientBuilder<Api.Client, SignInOptions>() {
            }, new Api.ClientKey<Api.Client>());

    private final SignInOptions options;

    public SignInClientImpl(Context context, SignInOptions options) {
        this.options = options;
    }

    @Override
    public ApiKey<SignInOptions> getApiKey() {
        return ApiKey.getSharedApiKey(API, this.options, null);
    }

    @Override
    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest beginSignInRequest) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                "Google's identity service is not available here")));
    }

    @Override
    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        throw new ApiException(Status.RESULT_INTERNAL_ERROR);
    }

    @Override
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
