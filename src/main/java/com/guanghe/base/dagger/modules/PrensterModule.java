package com.guanghe.base.dagger.modules;

import com.guanghe.base.base.IView;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen itself to its presenter as the IView.
 */
@Module
public class PrensterModule {
    private final IView view;

    public PrensterModule(IView view) {
        this.view = view;
    }

    @Provides
    IView providerView() {
        return view;
    }
}
