/*
 * Builds ChangePresenter from two providers and fetches the view and the service from them on each
 * get call; create wraps the providers, and newInstance calls the constructor directly.
 */
package com.sellaren.psb.change;

import com.guanghe.base.base.IView;
import com.sellaren.psb.net.RiderNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePresenter_Factory implements Factory<ChangePresenter> {
  private final Provider<IView> rootViewProvider;

  private final Provider<RiderNetService> serviceProvider;

  public ChangePresenter_Factory(
      Provider<IView> rootViewProvider, Provider<RiderNetService> serviceProvider) {
    this.rootViewProvider = rootViewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChangePresenter get() {
    // Whether repeated get calls share objects depends on the providers' scoping; under
    // RiderComponent, RiderNetService is scoped to one per component.
    return newInstance(rootViewProvider.get(), serviceProvider.get());
  }

  public static ChangePresenter_Factory create(
      Provider<IView> rootViewProvider, Provider<RiderNetService> serviceProvider) {
    return new ChangePresenter_Factory(rootViewProvider, serviceProvider);
  }

  public static ChangePresenter newInstance(IView rootView, RiderNetService service) {
    return new ChangePresenter(rootView, service);
  }
}
