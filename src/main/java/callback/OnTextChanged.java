/*
 * Text-changed callback of the data-binding classes (what the data-binding compiler generates as
 * callback.OnTextChanged). A binding creates one per EditText with its own source id and passes
 * it to TextViewBindingAdapter.setTextWatcher; every change comes back to the binding with that
 * id and the text, start, before and count of the change.
 */
package callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OnTextChanged implements TextViewBindingAdapter.OnTextChanged {
    final Listener mListener;
    final int mSourceId;

    public OnTextChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        mListener.onTextChanged(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }

    public interface Listener {
        void onTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3);
    }
}
