package com.sellaren.psb;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.guanghe.base.utils.SPUtils;
import com.sellaren.psb.login.LoginActivity;
import com.sellaren.psb.stub.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against a fresh backend stand-in on a free port of this machine, which the app
 * reaches through the psb.server setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Earlier tests' screens stay alive in this JVM: their timers, events and ButterKnife's
        // click debounce (reset by a message the looper reset dropped) must not reach this test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Schedulers.start();
        server = new BackendServer();
        System.setProperty("psb.server", server.start(0));
        System.setProperty("psb.directions", System.getProperty("psb.server"));
        // ARouter keeps the first test's application; each test hands it its own.
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        Schedulers.shutdown();
        server.stop();
    }

    /** Runs the main looper until the condition holds (calls go out on Rx's io threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the phone and password into the login screen and taps Log in. */
    protected static LoginActivity typeAndTap(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        return login;
    }

    /** Grants the location permissions and turns GPS on, as a rider who allows them. */
    protected static void allowLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Stores a seeded rider's session as the login screen would. */
    protected void loginAs(String phone, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        JsonObject rider = server.call("clerk", "clerk_login", params).getAsJsonObject();
        SPUtils sp = SPUtils.getInstance();
        for (String key : rider.keySet()) {
            sp.put(key, rider.get(key).getAsString());
        }
        sp.put("islogin", true);
    }
}
