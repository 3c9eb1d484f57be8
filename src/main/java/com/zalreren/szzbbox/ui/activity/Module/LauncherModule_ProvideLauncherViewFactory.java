/*
 * Supplies the launcher View from a LauncherModule to Dagger. get() passes the module's result
 * through Preconditions.checkNotNull, while proxyProvideLauncherView calls the module directly
 * without that check.
 */
package com.zalreren.szzbbox.ui.activity.Module;

import com.zalreren.szzbbox.ui.activity.contacts.LauncherContacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LauncherModule_ProvideLauncherViewFactory implements Factory<LauncherContacts.View> {

    private final LauncherModule module;

    public LauncherModule_ProvideLauncherViewFactory(LauncherModule module) {
        this.module = module;
    }

    @Override
    public LauncherContacts.View get() {
        // A null View from the module throws a NullPointerException with this message instead of
        // being injected.
        return Preconditions.checkNotNull(this.module.provideLauncherView(),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LauncherContacts.View> create(LauncherModule launcherModule)
    {
        return new LauncherModule_ProvideLauncherViewFactory(launcherModule);
    }

    public static LauncherContacts.View proxyProvideLauncherView(LauncherModule launcherModule)
    {
        return launcherModule.provideLauncherView();
    }
}
