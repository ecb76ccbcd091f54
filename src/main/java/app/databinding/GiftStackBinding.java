/*
 * Finds a RecyclerView and three shadow views inside the view_gift_stack layout and holds them
 * beside its ConstraintLayout root. inflate builds the tree and hands it to bind, which either
 * returns a complete binding or fails, naming the first view it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftStackBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final RecyclerView giftList;

	@NonNull
	public final View shadowBody;

	@NonNull
	public final View shadowHead;

	@NonNull
	public final View shadowTail;

	public GiftStackBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView giftList,
			@NonNull View shadowBody, @NonNull View shadowHead, @NonNull View shadowTail) {
		this.rootView = rootView;
		this.giftList = giftList;
		this.shadowBody = shadowBody;
		this.shadowHead = shadowHead;
		this.shadowTail = shadowTail;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static GiftStackBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static GiftStackBinding inflate(@NonNull LayoutInflater inflater,
			@androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates with attach set to false so that bind gets the layout's own root, then adds
		// that root to parent itself; a null parent with attachToParent true throws
		// NullPointerException.
		View root = inflater.inflate(to.valreza.android.R.layout.view_gift_stack, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static GiftStackBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup sets id before it searches, so breaking out of this block leaves id on the
		// missing view. For example, if shadowHead is absent, id holds R.id.shadowHead and the
		// shadowTail lookup never runs.
		missingId: {
			id = to.valreza.android.R.id.giftList;
			RecyclerView giftList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (giftList == null) {
				break missingId;
			}

			id = to.valreza.android.R.id.shadowBody;
			View shadowBody = ViewBindings.findChildViewById(rootView, id);
			if (shadowBody == null) {
				break missingId;
			}

			id = to.valreza.android.R.id.shadowHead;
			View shadowHead = ViewBindings.findChildViewById(rootView, id);
			if (shadowHead == null) {
				break missingId;
			}

			id = to.valreza.android.R.id.shadowTail;
			View shadowTail = ViewBindings.findChildViewById(rootView, id);
			if (shadowTail == null) {
				break missingId;
			}

			return new GiftStackBinding((ConstraintLayout) rootView, giftList, shadowBody, shadowHead,
					shadowTail);
		}
		// Turns the id into its resource name so the message is readable; any missing view makes
		// bind fail rather than return a partial binding.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
