/*
 * Base fragment that joins Hilt's generated components and injects itself. On the first attach it
 * wraps the host context through FragmentComponentManager and keeps that wrapper in
 * componentContext for getContext(). It then asks the lazily created component manager for its
 * generated component and injects the fragment once. onGetLayoutInflater wraps the inflater's own
 * context in the same way, so inflated views also see a component-aware context. The component
 * manager is built under componentLock, because generatedComponent() can be reached from any
 * thread.
 */
package to.valreza.android;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltInjectedFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created once, from the first context the fragment is attached to, and never cleared
     * afterwards. onAttach(Activity) relies on this to detect a later attach to a different
     * activity.
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;

    // Whether the fragment getContext() fix is disabled for the attached context.
    public boolean contextReady;

    /**
     * Both onAttach overloads call injectIfNeeded(), so this flag keeps members from being
     * injected twice in one attach or in later attaches.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked lazy creation on the volatile field.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /**
     * Creates the component manager used by {@link #componentManager()}.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Only hand out the wrapped context once the fragment has a context of its own,
        // unless the getContext() fix is disabled.
        if (super.getContext() == null && !contextReady) {
            // If there is no Context, return null.
            return null;
        }
        // After detach, super.getContext() is null. If contextReady is true, execution still
        // reaches this point and returns the wrapper from the earlier attach.
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This is read only when the wrapper is first built, so it reflects the first attached
            // context.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the framework's default factory to DefaultViewModelFactories together with this
        // fragment, and returns the factory that call builds.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltInjectedFragment() {
    }

    public HiltInjectedFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @SuppressWarnings("deprecation")
    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedContext = componentContext;
        // A retained fragment re-attached to a new activity would still hold a wrapper around the
        // old one. That case fails here rather than reusing the wrong context.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    /**
     * Injects this fragment through the generated component the first time it is attached.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // Casting the generated component to ChatRoomFragmentInjector throws
            // ClassCastException if the component does not implement it. Because the flag was
            // already set on the line above, a failed injection is not retried.
            ChatRoomFragmentInjector injector = (ChatRoomFragmentInjector) generatedComponent();
            // unsafeCast treats this fragment as ChatRoomNavigationAnimFragment without a checked
            // cast. The concrete instance is therefore expected to be that type.
            ChatRoomNavigationAnimFragment uiController = UnsafeCasts.<ChatRoomNavigationAnimFragment>unsafeCast(this);
            injector.injectChatRoomNavigationAnimFragment(uiController);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a fresh wrapper around the inflater the framework supplies, rather than
        // reusing componentContext.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}
