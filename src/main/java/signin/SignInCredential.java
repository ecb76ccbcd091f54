/*
 * Holds what a completed sign-in returns: a required non-empty id plus an optional display name,
 * given and family names, profile picture URI, password and ID token. All fields are fixed at
 * construction. equals and hashCode cover all seven fields, and writeToParcel writes them under
 * ids 1 to 7 for SignInCredentialCreator to read back.
 */
package signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.Objects;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Credential returned when the user completes sign in.
 */
@SafeParcelable.Class(creator = "SignInCredentialCreator")
public final class SignInCredential
        extends AbstractSafeParcelable {
    /**
     * Parcel readers rebuild credentials through this creator, which must read the same ids that
     * writeToParcel writes.
     */
    public static final Parcelable.Creator<SignInCredential> CREATOR = new SignInCredentialCreator();

    /**
     * Field ids 1 to 7 on these properties, the constructor parameters and writeToParcel must
     * agree.
     */
    @SafeParcelable.Field(id = 1, getter = "getId")
    public final String id;

    @SafeParcelable.Field(id = 2, getter = "getDisplayName")
    @Nullable
    public final String displayName;

    @SafeParcelable.Field(id = 3, getter = "getGivenName")
    @Nullable
    public final String givenName;

    @SafeParcelable.Field(id = 4, getter = "getFamilyName")
    @Nullable
    public final String familyName;

    @SafeParcelable.Field(id = 5, getter = "getProfilePictureUri")
    @Nullable
    public final Uri profilePictureUri;

    @SafeParcelable.Field(id = 6, getter = "getPassword")
    @Nullable
    public final String password;

    @SafeParcelable.Field(id = 7, getter = "getGoogleIdToken")
    @Nullable
    public final String googleIdToken;

    @SafeParcelable.Constructor
    public SignInCredential(@SafeParcelable.Param(id = 1) String id, @SafeParcelable.Param(id = 2) @Nullable String displayName, @SafeParcelable.Param(id = 3) @Nullable String givenName, @SafeParcelable.Param(id = 4) @Nullable String familyName, @SafeParcelable.Param(id = 5) @Nullable Uri profilePictureUri, @SafeParcelable.Param(id = 6) @Nullable String password, @SafeParcelable.Param(id = 7) @Nullable String googleIdToken) {
        // Only id is validated, with Preconditions.checkNotEmpty; every other field may be null and is
        // stored as given.
        this.id = Preconditions.checkNotEmpty(id);
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.profilePictureUri = profilePictureUri;
        this.password = password;
        this.googleIdToken = googleIdToken;
    }

    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getDisplayName() {
        return this.displayName;
    }

    @Nullable
    public final String getGivenName() {
        return this.givenName;
    }

    @Nullable
    public final String getFamilyName() {
        return this.familyName;
    }

    @Nullable
    public final Uri getProfilePictureUri() {
        return this.profilePictureUri;
    }

    @Nullable
    public final String getPassword() {
        return this.password;
    }

    @Nullable
    public final String getGoogleIdToken() {
        return this.googleIdToken;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if(!(o instanceof SignInCredential)) {
            return false;
        }

        SignInCredential other = (SignInCredential) o;
        // Compares every field, password and token included, through Objects.equal, which lets
        // nullable fields take part. Two credentials that differ only in their token are unequal.
        return Objects.equal(id, other.id)
                && Objects.equal(displayName, other.displayName)
                && Objects.equal(givenName, other.givenName)
                && Objects.equal(familyName, other.familyName)
                && Objects.equal(profilePictureUri, other.profilePictureUri)
                && Objects.equal(password, other.password)
                && Objects.equal(googleIdToken, other.googleIdToken);
    }

    @Override
    public final int hashCode() {
        // Hashes the same seven fields as equals, in the same order, so equal credentials hash
        // alike.
        return Objects.hashCode(new Object[]{this.id, this.displayName, this.givenName, this.familyName, this.profilePictureUri, this.password, this.googleIdToken});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader's return is the start offset finishObjectHeader needs to frame the object, and all
        // seven fields are written between the two calls.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.getId(), false);
        SafeParcelWriter.writeString(dest, 2, this.getDisplayName(), false);
        SafeParcelWriter.writeString(dest, 3, this.getGivenName(), false);
        SafeParcelWriter.writeString(dest, 4, this.getFamilyName(), false);
        // The URI is written as a nested parcelable using the caller's flags, unlike the string
        // fields around it.
        SafeParcelWriter.writeParcelable(dest, 5, this.getProfilePictureUri(), flags, false);
        SafeParcelWriter.writeString(dest, 6, this.getPassword(), false);
        SafeParcelWriter.writeString(dest, 7, this.getGoogleIdToken(), false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

}
