/*
 * Injects a SendMediaConfigHomeFragment when it is attached, through a Hilt
 * FragmentComponentManager that is created on first use. Both onAttach overloads first build a
 * context wrapper over the host context, once per instance. They then call injectIfNeeded, which
 * casts the object from generatedComponent() to SendMediaConfigHomeFragmentComponent and injects this fragment at
 * most once. getContext and onGetLayoutInflater hand out that wrapped context instead of the raw
 * host context. ViewModel lookups go through Hilt's fragment factory.
 */
package to.valreza.android.ui.chatroom.sendMedia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.annotation.MainThread;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class SendMediaConfigHomeFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context, taken at the time the wrapper was built.
     * When true, getContext keeps returning the wrapper even after the host context becomes null.
     */
    public boolean disableGetContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public SendMediaConfigHomeFragmentBase() {
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initializeComponentContext() {
        // The guard makes the wrapper a one-time value. A later attach keeps the first wrapper,
        // which is why onAttach(Activity) checks that it still belongs to the same activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
        if (injected) {
            return;
        }
        injected = true;
        SendMediaConfigHomeFragmentComponent injector = ((SendMediaConfigHomeFragmentComponent) generatedComponent());
        SendMediaConfigHomeFragment fragment = ((SendMediaConfigHomeFragment) UnsafeCasts.unsafeCast(this));
        injector.injectSendMediaConfigHomeFragment(fragment);
    }

    @Override
    public android.content.Context getContext() {
        // A detached fragment reports no context, as a plain fragment would. It falls through to
        // the stored wrapper only when disableGetContext was set during an earlier attach.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapped for this fragment, rather than the
        // bare context the inflater was created with.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Double-checked locking so the component manager is created only once.
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    @androidx.annotation.CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper must belong to the activity now attaching. Wrapping and injection
        // run only once, so a fragment moved to another activity would otherwise keep its old
        // context and dependencies unnoticed.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
