/*
 * Wraps the drawer_chat_room layout, the chat room drawer whose root must be a LinearLayout, in a
 * view binding with no child views. inflate builds the tree and bind casts its root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class DrawerChatRoomBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	public DrawerChatRoomBinding(@NonNull LinearLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DrawerChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DrawerChatRoomBinding inflate(@NonNull LayoutInflater inflater,
			@androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
		// Always inflates unattached so the returned root is the new view, then adds it by hand;
		// if attachToParent is true and parent is null, a NullPointerException is thrown.
		View root = inflater.inflate(to.valreza.android.R.layout.drawer_chat_room, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DrawerChatRoomBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new DrawerChatRoomBinding((LinearLayout) rootView);
	}
}
