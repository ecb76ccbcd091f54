/*
 * Wraps a layout whose root FrameLayout holds one ComposeView for the chat room navigation
 * animation. bind looks the ComposeView up by id and fails at once if it is missing. inflate
 * creates the layout and then runs the same check, and getRoot returns the FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class FragmentChatRoomNavigationAnimBinding
  implements ViewBinding
{
  @NonNull
  public final ComposeView composeView;
  @NonNull
  public final FrameLayout root;
  
  public FragmentChatRoomNavigationAnimBinding(@NonNull FrameLayout paramFrameLayout, @NonNull ComposeView paramComposeView)
  {
    this.root = paramFrameLayout;
    this.composeView = paramComposeView;
  }
  
  @NonNull
  public static FragmentChatRoomNavigationAnimBinding bind(@NonNull View paramView)
  {
    int i = R.id.composeView;
    ComposeView composeView = (ComposeView)ViewBindings.findChildViewById(paramView, i);
    if (composeView != null) {
      // Casting the given view itself requires the layout root to be a FrameLayout; any other root
      // throws ClassCastException.
      return new FragmentChatRoomNavigationAnimBinding((FrameLayout)paramView, composeView);
    }
    // Reached only when the lookup returns null; the id's resource name goes into the message so
    // the absent view can be identified.
    String resourceName = paramView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static FragmentChatRoomNavigationAnimBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
  {
    return inflate(paramLayoutInflater, null, false);
  }
  
  @NonNull
  public static FragmentChatRoomNavigationAnimBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // Inflates with attach false and adds the view afterwards, so a true boolean with a null
    // parent fails at addView.
    View view = paramLayoutInflater.inflate(R.layout.fragment_chat_room_navigation_anim, paramViewGroup, false);
    if (paramBoolean) {
      paramViewGroup.addView(view);
    }
    return bind(view);
  }
  
  @Override
  @NonNull
  public FrameLayout getRoot()
  {
    return this.root;
  }
}
