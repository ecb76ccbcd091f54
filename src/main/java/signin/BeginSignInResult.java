/*
 * Wraps the pending intent produced when a sign-in begins. It writes the intent to a parcel as
 * field 1, which its creator reads back by that id.
 */
package signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Result of beginning a sign-in, holding its pending intent.
 */
@SafeParcelable.Class(creator = "BeginSignInResultCreator")
public final class BeginSignInResult
        extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BeginSignInResult> CREATOR = new BeginSignInResultCreator();

    @SafeParcelable.Field(id = 1, getter = "getPendingIntent")
    public final PendingIntent pendingIntent;

    @SafeParcelable.Constructor
    public BeginSignInResult(@SafeParcelable.Param(id = 1) PendingIntent pendingIntent) {
        // The intent is required: the constructor runs Preconditions.checkNotNull on it, including when
        // the result is rebuilt from a parcel.
        this.pendingIntent = Preconditions.checkNotNull(pendingIntent);
    }

    public final PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        // The flags given to writeToParcel are passed on to the nested intent.
        SafeParcelWriter.writeParcelable(dest, 1, this.getPendingIntent(), flags, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
