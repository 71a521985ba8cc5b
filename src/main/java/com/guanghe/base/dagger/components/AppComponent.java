package com.guanghe.base.dagger.components;

import retrofit2.Retrofit;

/**
 * What the application hands every screen component: the Retrofit that points at the server.
 */
public interface AppComponent {
    Retrofit provideRetrofit();
}
