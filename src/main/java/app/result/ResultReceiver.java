/*
 * Delivers an int code and optional Bundle to onResult, either directly or across processes. A
 * receiver built with a Handler, or with null, is local: send calls onResult at once or posts it
 * to the Handler. Writing it to a Parcel attaches a BinderCallback stub. The copy rebuilt from
 * that Parcel is remote: its send goes through the binder proxy back to the stub, which delivers
 * in the original object the same local way.
 */
package app.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * A receiver for delivering results. A locally created receiver hands results to
 * {@link #onResult}, through its Handler if it has one; a receiver read from a Parcel
 * forwards them over a binder.
 */
@SuppressLint("BanParcelableUsage")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ResultReceiver implements Parcelable {
    /**
     * True for Handler-built receivers and false for ones read from a Parcel; send chooses local
     * delivery or the binder on this.
     */
    public final boolean isLocal;
    public final Handler handler;

    /**
     * For a local receiver this stays null until the first write to a Parcel; for a remote one it
     * holds the proxy, or null if the Parcel had no binder.
     */
    public ResultReceiverAidl binder;

    public class BinderCallback extends ResultReceiverAidl.Stub {

        @Override
        public void onResult(int resultCode, Bundle resultData) {
            ResultReceiver host = ResultReceiver.this;
            Handler handler = host.handler;
            if (handler != null) {
                // Incoming binder calls keep the host's threading rule: posted to its Handler when
                // set, otherwise run on the binder thread that delivered them.
                handler.post(host.new MyRunnable(resultCode, resultData));
            } else {
                host.onResult(resultCode, resultData);
            }
        }
    }
    /**
     * Create a new ResultReceiver to receive results. Its
     * {@link #onResult} method will be called on the thread of
     * <var>handler</var> if given, or on the sending thread if null.
     *
     * @param handler Handler to deliver results on, or null.
     */
    public ResultReceiver(Handler handler) {
        isLocal = true;
        this.handler = handler;
    }

    /**
     * Override to receive results.
     *
     * @param resultCode Arbitrary result code delivered by callback.
     * @param resultData Additional data provided by result.
     */
    public void onResult(int resultCode, Bundle resultData) {
    }

    /**
     * Send a result to the receiver.
     *
     * @param resultCode Arbitrary result code to deliver.
     * @param resultData Additional data to provide with the result.
     */
    public void send(int resultCode, Bundle resultData) {
        if (isLocal) {
            if (handler != null) {
                handler.post(new MyRunnable(resultCode, resultData));
            } else {
                onResult(resultCode, resultData);
            }
        } else {
            if (binder != null) {
                try {
                    // Delivery failures are dropped; the sender gets no sign the result was lost.
                    binder.onResult(resultCode, resultData);
                } catch (RemoteException e) {
                    // ignore
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // Locked so concurrent writes create only one BinderCallback and every Parcel carries the
        // same binder.
        synchronized (this) {
            if (binder == null) {
                binder = new ResultReceiver.BinderCallback();
            }
            out.writeStrongBinder(binder.asBinder());
        }
    }

    public static final Creator<ResultReceiver> CREATOR = new Creator<ResultReceiver>() {
        @Override
        public ResultReceiver createFromParcel(Parcel in) {
            return new ResultReceiver(in);
        }

        @Override
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };

    public ResultReceiver(Parcel in) {
        isLocal = false;
        handler = null;
        binder = ResultReceiverAidl.Stub.asInterface(in.readStrongBinder());
    }

    public class MyRunnable implements Runnable {
        public final int resultCode;
        public final Bundle resultData;

        public MyRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            onResult(resultCode, resultData);
        }
    }
}
