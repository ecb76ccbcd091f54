/*
 * View binding of the second optional include of the live-call chat row (item_chat_content_other_live_call).
 * ItemChatContentOtherLiveCallBindingImpl wraps the included root with bind only when a layout configuration has that
 * include; the layout names no views inside it, so the binding holds just its root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LiveCallExtraIncludeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LiveCallExtraIncludeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCallExtraIncludeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LiveCallExtraIncludeBinding(rootView);
  }
}
