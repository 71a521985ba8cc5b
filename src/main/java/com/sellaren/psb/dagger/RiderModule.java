/*
 * Creates RiderNetService from the injected Retrofit with retrofit.create, and ControllerScope
 * keeps one instance per RiderComponent.
 */
package com.sellaren.psb.dagger;

import com.guanghe.base.scope.ControllerScope;
import com.sellaren.psb.net.RiderNetService;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class RiderModule {
    @ControllerScope
    @Provides
     RiderNetService providesNetApi(Retrofit retrofit) {
        return retrofit.create(RiderNetService.class);
    }
}
