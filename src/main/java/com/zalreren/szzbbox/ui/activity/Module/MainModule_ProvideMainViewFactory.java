/*
 * Supplies the main View from a MainModule to Dagger. get() passes the result through
 * Preconditions.checkNotNull, while proxyProvideMainView returns the module's value unchecked.
 */
package com.zalreren.szzbbox.ui.activity.Module;

import com.zalreren.szzbbox.ui.activity.contacts.MainContacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMainViewFactory implements Factory<MainContacts.View> {

    private final MainModule module;

    public MainModule_ProvideMainViewFactory(MainModule mainModule) {
        module = mainModule;
    }


    @Override
    public MainContacts.View get() {
        // A null View from the module throws a NullPointerException with this message instead of
        // being injected.
        return Preconditions.checkNotNull(this.module.provideMainView(),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MainContacts.View> create(MainModule mainModule)
    {
        return new MainModule_ProvideMainViewFactory(mainModule);
    }

    public static MainContacts.View proxyProvideMainView(MainModule mainModule)
    {
        return mainModule.provideMainView();
    }
}
