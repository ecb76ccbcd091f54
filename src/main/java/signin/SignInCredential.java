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

import util.Checks;
import util.ObjectUtils;

import androidx.annotation.Nullable;

import parcel.ParcelSpec;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Credential returned when the user completes sign in.
 */
@ParcelSpec.Definition(creator = "SignInCredentialCreator")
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
    @ParcelSpec.Property(id = 1, getter = "getId")
    public final String id;

    @ParcelSpec.Property(id = 2, getter = "getDisplayName")
    @Nullable
    public final String displayName;

    @ParcelSpec.Property(id = 3, getter = "getGivenName")
    @Nullable
    public final String givenName;

    @ParcelSpec.Property(id = 4, getter = "getFamilyName")
    @Nullable
    public final String familyName;

    @ParcelSpec.Property(id = 5, getter = "getProfilePictureUri")
    @Nullable
    public final Uri profilePictureUri;

    @ParcelSpec.Property(id = 6, getter = "getPassword")
    @Nullable
    public final String password;

    @ParcelSpec.Property(id = 7, getter = "getGoogleIdToken")
    @Nullable
    public final String googleIdToken;

    @ParcelSpec.Constructor
    public SignInCredential(@ParcelSpec.Param(id = 1) String id, @ParcelSpec.Param(id = 2) @Nullable String displayName, @ParcelSpec.Param(id = 3) @Nullable String givenName, @ParcelSpec.Param(id = 4) @Nullable String familyName, @ParcelSpec.Param(id = 5) @Nullable Uri profilePictureUri, @ParcelSpec.Param(id = 6) @Nullable String password, @ParcelSpec.Param(id = 7) @Nullable String googleIdToken) {
        // Only id is validated, with Checks.checkNotEmpty; every other field may be null and is
        // stored as given.
        this.id = Checks.checkNotEmpty(id);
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
        // Compares every field, password and token included, through ObjectUtils.equal, which lets
        // nullable fields take part. Two credentials that differ only in their token are unequal.
        return ObjectUtils.equal(id, other.id)
                && ObjectUtils.equal(displayName, other.displayName)
                && ObjectUtils.equal(givenName, other.givenName)
                && ObjectUtils.equal(familyName, other.familyName)
                && ObjectUtils.equal(profilePictureUri, other.profilePictureUri)
                && ObjectUtils.equal(password, other.password)
                && ObjectUtils.equal(googleIdToken, other.googleIdToken);
    }

    @Override
    public final int hashCode() {
        // Hashes the same seven fields as equals, in the same order, so equal credentials hash
        // alike.
        return ObjectUtils.hash(new Object[]{this.id, this.displayName, this.givenName, this.familyName, this.profilePictureUri, this.password, this.googleIdToken});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader's return is the start offset finishHeader needs to frame the object, and all
        // seven fields are written between the two calls.
        int headerStart = SafeParcelWriter.beginHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.getId(), false);
        SafeParcelWriter.writeString(dest, 2, this.getDisplayName(), false);
        SafeParcelWriter.writeString(dest, 3, this.getGivenName(), false);
        SafeParcelWriter.writeString(dest, 4, this.getFamilyName(), false);
        // The URI is written as a nested parcelable using the caller's flags, unlike the string
        // fields around it.
        SafeParcelWriter.writeParcelable(dest, 5, this.getProfilePictureUri(), flags, false);
        SafeParcelWriter.writeString(dest, 6, this.getPassword(), false);
        SafeParcelWriter.writeString(dest, 7, this.getGoogleIdToken(), false);
        SafeParcelWriter.finishHeader(dest, headerStart);
    }

}
