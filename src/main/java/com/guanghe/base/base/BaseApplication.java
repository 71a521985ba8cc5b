package com.guanghe.base.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$common;
import com.alibaba.android.arouter.routes.ARouter$$Group$$rider;
import com.guanghe.base.dagger.components.AppComponent;
import com.hjq.toast.ToastUtils;
import com.sellaren.psb.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the application context and the AppComponent, whose Retrofit points at the server named by
 * the setting: the system property psb.server, else the string server_url.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    private AppComponent appComponent;
    private Retrofit retrofit;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.init(this);
        ARouter.init(this);
        // No generated root lists these groups for ARouter's dex scan, so they are added here.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$rider());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$common());
        appComponent = this::provideRetrofit;
    }

    /** Built on first use, so that the setting is read when the first call goes out. */
    private synchronized Retrofit provideRetrofit() {
        if (retrofit == null) {
            String server = System.getProperty("psb.server", getString(R.string.server_url));
            retrofit = new Retrofit.Builder()
                    .baseUrl(server)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
