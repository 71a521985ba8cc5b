/*
 * Dagger factory that builds an UpPhotoPresenter from a view provider and a service provider.
 * get() takes a fresh value from each provider on every call and constructs a new presenter,
 * adding no caching of its own. create and newInstance are static helpers that perform the same
 * two steps.
 */
package com.sellaren.psb.task.upphoto;

import com.guanghe.base.base.IView;
import com.sellaren.psb.net.RiderNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpPhotoPresenter_Factory implements Factory<UpPhotoPresenter> {
    private final Provider<IView> rootViewProvider;

    private final Provider<RiderNetService> serviceProvider;

    public UpPhotoPresenter_Factory(Provider<IView> rootViewProvider,
                                    Provider<RiderNetService> serviceProvider) {
        this.rootViewProvider = rootViewProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public UpPhotoPresenter get() {
        return newInstance(rootViewProvider.get(), serviceProvider.get());
    }

    public static UpPhotoPresenter_Factory create(Provider<IView> rootViewProvider,
                                                  Provider<RiderNetService> serviceProvider) {
        return new UpPhotoPresenter_Factory(rootViewProvider, serviceProvider);
    }

    public static UpPhotoPresenter newInstance(IView rootView, RiderNetService service) {
        return new UpPhotoPresenter(rootView, service);
    }
}
