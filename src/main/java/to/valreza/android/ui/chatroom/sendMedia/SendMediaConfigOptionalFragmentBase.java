/*
 * Gives SendMediaConfigOptionalFragment its dependencies when it attaches, through a
 * FragmentComponentManager that componentManager() creates lazily and shares across threads. On attach,
 * initializeComponentContext first wraps the host context and records the FragmentGetContextFix.isFragmentGetContextFixDisabled flag.
 * injectIfNeeded then casts the object from generatedComponent() to SendMediaConfigOptionalFragmentComponent and
 * injects the fragment, guarded so it runs at most once. After that, getContext and the layout
 * inflater expose the wrapped context, and the ViewModel factory is Hilt's fragment factory
 * layered over the default one.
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

public abstract class SendMediaConfigOptionalFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * Set together with the wrapper. It decides whether getContext may still return the wrapper
     * once the fragment no longer has a host context.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Never reset, so a fragment instance is injected only for its first attach, even if it is
     * attached again later.
     */
    public boolean injected = false;

    public SendMediaConfigOptionalFragmentBase() {}

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initializeComponentContext() {
        // A null check rather than a rebuild, so repeated attaches reuse the first wrapper. This
        // only works because onAttach(Activity) rejects a different activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public void injectIfNeeded() {
        // The flag is flipped before calling the component, so any reentrant attach path skips
        // injection instead of repeating it.
        if (!injected) {
            injected = true;
            SendMediaConfigOptionalFragmentComponent injector = (SendMediaConfigOptionalFragmentComponent) this.generatedComponent();
            SendMediaConfigOptionalFragment fragment = (SendMediaConfigOptionalFragment) UnsafeCasts.unsafeCast(this);
            injector.injectSendMediaConfigOptionalFragment(fragment);
        }

    }

    @Override
    public android.content.Context getContext() {
        // Returns the wrapper while attached. It also returns it after detachment if
        // disableGetContext is true, in which case the wrapper already exists from the first
        // attach.
        if (super.getContext() != null || this.disableGetContext) {
            this.initializeComponentContext();
            return this.contextWrapper;
        }
        // Without a host context and without the flag, this mirrors the normal fragment behaviour
        // of having no context when detached.
        return null;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.injectIfNeeded();
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a fragment-specific wrapper, so layouts inflated here
        // receive that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    // Double-checked locking so the component manager is created only once.
    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    @Override
    @androidx.annotation.CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The check passes on the first attach, when there is no wrapper yet, or when the stored
        // wrapper leads back to the same activity. A different activity means the fragment was
        // kept across hosts, which the message rejects.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.injectIfNeeded();
    }
}
