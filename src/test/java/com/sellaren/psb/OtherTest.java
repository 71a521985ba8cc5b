package com.sellaren.psb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.guanghe.base.utils.SPUtils;
import com.sellaren.psb.login.CodeLoginActivity;
import com.sellaren.psb.mine.accountdetail.AccountDetailActivity;
import com.sellaren.psb.mine.accountlist.AccountListActivity;
import com.sellaren.psb.mine.accountlist.AccountListAdapter;
import com.sellaren.psb.mine.bindphone.BindNewActivity;
import com.sellaren.psb.mine.bindphone.BindPhoneActivity;
import com.sellaren.psb.mine.findpassword.FindPWActivity;
import com.sellaren.psb.mine.leaderboard.LeaderboardActivity;
import com.sellaren.psb.mine.orderover.OrderOverDetailActivity;
import com.sellaren.psb.mine.resetpwd.ResetPWDActivity;
import com.sellaren.psb.register.RegisterActivity;
import com.sellaren.psb.task.choosecity.ChooseCityActivity;
import com.sellaren.psb.task.choosesite.ChooseSiteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class OtherTest extends ServerTest {

    private RegisterActivity fill(String phone, String code) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) register.findViewById(R.id.et_code)).setText(code);
        ((EditText) register.findViewById(R.id.et_password)).setText("newpass1");
        return register;
    }

    @Test
    public void registrationRefusesWrongCodeAndTakesRightOne() {
        RegisterActivity register = fill("13900000009", "12345");
        register.findViewById(R.id.bt_getcode).performClick();
        waitFor(() -> register.getString(R.string.register_code_sent).equals(ShadowToast.getTextOfLatestToast()));
        register.findViewById(R.id.bt_register).performClick();
        waitFor(() -> "wrong code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());

        // the text message that reaches the phone
        ((EditText) register.findViewById(R.id.et_code)).setText(server.state.sendCode("13900000009", "reg"));
        register.findViewById(R.id.bt_register).performClick();
        waitFor(register::isFinishing);
        assertEquals(register.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
        Map<String, String> login = new HashMap<>();
        login.put("phone", "13900000009");
        login.put("password", "newpass1");
        assertEquals("1", server.call("clerk", "clerk_login", login).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void registeredPhoneGetsNoCode() {
        fill("13800000001", "").findViewById(R.id.bt_getcode).performClick();
        waitFor(() -> "this phone number is already registered".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void accountListShowsNewestEntriesTenAPage() {
        loginAs("13800000001", "rider123");
        AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_account);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("2026-12-12 19:20", ((AccountListAdapter) rv.getAdapter()).getData().get(0).getAddtime());

        Map<String, String> params = new HashMap<>();
        params.put("uid", "101");
        params.put("token", SPUtils.getInstance().getString("token"));
        params.put("page", "2");
        assertEquals(2, server.call("clerk", "clerk_costlog", params).getAsJsonObject().getAsJsonArray("datalist").size());
    }

    @Test
    public void plainScreensOpen() {
        for (Class<? extends Activity> screen : Arrays.asList(CodeLoginActivity.class, FindPWActivity.class,
                ResetPWDActivity.class, ChooseCityActivity.class, ChooseSiteActivity.class, BindPhoneActivity.class,
                BindNewActivity.class, AccountDetailActivity.class, OrderOverDetailActivity.class, LeaderboardActivity.class)) {
            assertNotNull(Robolectric.buildActivity(screen).setup().get().findViewById(R.id.toolbar));
        }
    }
}
