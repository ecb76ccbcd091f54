/*
 * Text-changed callback of the data-binding classes (what the data-binding compiler generates as
 * callback.OnTextChanged). A binding creates one per EditText with its own source id and passes
 * it to TextViewBindingAdapter.setTextWatcher; every change comes back to the binding with that
 * id and the text, start, before and count of the change.
 */
package callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CallbackListener implements TextViewBindingAdapter.OnTextChanged {
    final Callback2 mListener;
    final int mSourceId;

    public CallbackListener(Callback2 listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        mListener.onTextChanged(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }

    public interface Callback2 {
        void onTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3);
    }
}
