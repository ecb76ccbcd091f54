/*
 * Binds a membership plan list item of the free kind: a ConstraintLayout root with a chat-benefit
 * row and its text, a follower count, an options button and a title. Both inflate overloads end in
 * bind. bind fetches the five children in declaration order and throws a NullPointerException
 * naming the first missing ID, so a binding it returns always has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class ItemMembershipPlanListFreeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayoutCompat chatBenefitLayout;

    @NonNull
    public final AppCompatTextView chatBenefitText;

    @NonNull
    public final AppCompatTextView followersCount;

    @NonNull
    public final MaterialButton optionsButton;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Assigns the fields in parameter order with no checks, so values passed here directly do not
     * get the null guarantee that bind gives.
     */
    public ItemMembershipPlanListFreeBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat chatBenefitLayout,
            @NonNull AppCompatTextView chatBenefitText,
            @NonNull AppCompatTextView followersCount, @NonNull MaterialButton optionsButton,
            @NonNull AppCompatTextView title) {
        this.root = rootView;
        this.chatBenefitLayout = chatBenefitLayout;
        this.chatBenefitText = chatBenefitText;
        this.followersCount = followersCount;
        this.optionsButton = optionsButton;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMembershipPlanListFreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMembershipPlanListFreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false takes layout params from the parent.
        // The view joins the parent only through addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_membership_plan_list_free, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMembershipPlanListFreeBinding bind(@NonNull View rootView) {
        int missingId;
        // Each lookup result is cast to its declared widget type before the null check. A view
        // with the right ID but another class therefore throws ClassCastException instead of the
        // missing-view exception.
        LinearLayoutCompat chatBenefitLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.chatBenefitLayout);
        if (chatBenefitLayout == null) {
            missingId = R.id.chatBenefitLayout;
        } else {
            AppCompatTextView chatBenefitText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.chatBenefitText);
            if (chatBenefitText == null) {
                missingId = R.id.chatBenefitText;
            } else {
                AppCompatTextView followersCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.followersCount);
                if (followersCount == null) {
                    missingId = R.id.followersCount;
                } else {
                    MaterialButton optionsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.optionsButton);
                    if (optionsButton == null) {
                        missingId = R.id.optionsButton;
                    } else {
                        // The title ID comes from com.appsflyer.R rather than the app's R. The
                        // same constant is used both for the lookup and for the error message.
                        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.title);
                        if (title == null) {
                            missingId = com.appsflyer.R.id.title;
                        } else {
                            return new ItemMembershipPlanListFreeBinding((ConstraintLayout) rootView,
                                    chatBenefitLayout, chatBenefitText, followersCount, optionsButton,
                                    title);
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null, and missingId then holds that ID. For
        // example, if chatBenefitLayout and chatBenefitText were found but followersCount was not,
        // it is R.id.followersCount.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
