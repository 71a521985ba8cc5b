/*
 * Wraps a PrensterModule as a Factory of IView. Each get asks the module for its view and throws
 * with the given message if the view is null, so the component never hands a presenter a null
 * view.
 */
package com.guanghe.base.dagger.modules;

import com.guanghe.base.base.IView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's view to the component.
 */
public final class PrensterModule_ProviderViewFactory implements Factory<IView> {
    private final PrensterModule module;

    public PrensterModule_ProviderViewFactory(PrensterModule module) {
        this.module = module;
    }

    @Override
    public IView get() {
        return Preconditions.checkNotNull(module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PrensterModule_ProviderViewFactory create(PrensterModule module) {
        return new PrensterModule_ProviderViewFactory(module);
    }
}
