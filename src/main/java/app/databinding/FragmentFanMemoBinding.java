/*
 * Wraps the fan memo layout: a ConstraintLayout root containing one ComposeView. bind checks that
 * this ComposeView exists by id and throws if it does not. inflate builds the layout and passes it
 * through bind, and getRoot returns the ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class FragmentFanMemoBinding
  implements ViewBinding
{
  @NonNull
  public final ComposeView fanMemoComposeView;
  @NonNull
  public final ConstraintLayout rootView;
  
  public FragmentFanMemoBinding(@NonNull ConstraintLayout paramConstraintLayout, @NonNull ComposeView paramComposeView)
  {
    this.rootView = paramConstraintLayout;
    this.fanMemoComposeView = paramComposeView;
  }
  
  @NonNull
  public static FragmentFanMemoBinding bind(@NonNull View paramView)
  {
    int i = R.id.fanMemoComposeView;
    ComposeView composeView = (ComposeView)ViewBindings.findChildViewById(paramView, i);
    if (composeView != null) {
      // The passed view is cast as the root, so it must be a ConstraintLayout or a
      // ClassCastException follows.
      return new FragmentFanMemoBinding((ConstraintLayout)paramView, composeView);
    }
    // Only on a failed lookup; the resource name in the message names which required view is
    // absent.
    String resourceName = paramView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static FragmentFanMemoBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
  {
    return inflate(paramLayoutInflater, null, false);
  }
  
  @NonNull
  public static FragmentFanMemoBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // Attach is always false here; attaching is done manually below, which needs a non-null parent
    // whenever the boolean is true.
    View view = paramLayoutInflater.inflate(R.layout.fragment_fan_memo, paramViewGroup, false);
    if (paramBoolean) {
      paramViewGroup.addView(view);
    }
    return bind(view);
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot()
  {
    return this.rootView;
  }
}
