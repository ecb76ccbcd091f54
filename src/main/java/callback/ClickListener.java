/*
 * Click callback of the data-binding classes (what the data-binding compiler generates as
 * callback.OnClickListener). A binding creates one per clickable view with its own source id and
 * sets it as the view's OnClickListener; a click is handed back to the binding with that id, so
 * one method in the binding serves every clickable view of the layout.
 */
package callback;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    /** The same handler under the name some bindings implement. */
    public interface Listener extends ClickHandler {
    }
}
