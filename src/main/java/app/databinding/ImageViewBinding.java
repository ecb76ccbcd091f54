/*
 * Holds direct references to the image viewer layout's root, its image, its close icon and its top
 * icon layout. The binding is built either by inflating R.layout.fragment_image_view or by binding
 * an existing root view. bind looks up each child by id and fails at once, naming the first one
 * that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class ImageViewBinding implements ViewBinding
{
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ImageView         imageView;

	@NonNull
	public final ImageView         imageViewClose;

	@NonNull
	public final ConstraintLayout  imageViewTopIconLayout;

	public ImageViewBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView imageView,
		@NonNull final ImageView imageViewClose, @NonNull final ConstraintLayout imageViewTopIconLayout)
	{
		this.rootView = rootView;
		this.imageView = imageView;
		this.imageViewClose = imageViewClose;
		this.imageViewTopIconLayout = imageViewTopIconLayout;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		return rootView;
	}

	@NonNull
	public static ImageViewBinding inflate(@NonNull final LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ImageViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
		final boolean attachToParent)
	{
		// The view is always inflated detached and added afterwards. When attachToParent is true,
		// parent must be non-null or addView throws.
		final View root = inflater.inflate(R.layout.fragment_image_view, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ImageViewBinding bind(@NonNull final View rootView)
	{
		int id;
		// The labeled block sends every failed lookup to one error path while id still holds the
		// id that failed. For example, a missing close icon leaves id at R.id.image_view_close,
		// and the message names that resource.
		missingId:
		{
			id = R.id.image_view;
			final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
			if (imageView != null)
			{
				id = R.id.image_view_close;
				final ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
				if (imageViewClose != null)
				{
					id = R.id.image_view_top_icon_layout;
					final ConstraintLayout imageViewTopIconLayout = ViewBindings.findChildViewById(rootView, id);
					if (imageViewTopIconLayout != null)
					{
						// The root itself must be a ConstraintLayout, or this cast throws
						// ClassCastException.
						return new ImageViewBinding((ConstraintLayout) rootView, imageView, imageViewClose,
							imageViewTopIconLayout);
					}
				}
			}
			break missingId;
		}
		final String missingId2 = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
	}
}
