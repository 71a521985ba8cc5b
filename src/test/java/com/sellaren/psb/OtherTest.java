/*
 * Checks two screens against the test backend. Registration must refuse a made-up code and then
 * accept the code the server holds. The account list must fill its first page. Each test builds
 * the activity with Robolectric, acts on its views, and then polls toasts or adapter state through
 * waitFor, because replies arrive on the main looper only as it is idled.
 */
package com.sellaren.psb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sellaren.psb.mine.accountlist.AccountListActivity;
import com.sellaren.psb.mine.accountlist.AccountListAdapter;
import com.sellaren.psb.register.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OtherTest extends ServerTest {

    @Test
    public void registrationRefusesWrongCodeAndTakesRightOne() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_phone)).setText("13900000009");
        ((EditText) register.findViewById(R.id.et_code)).setText("12345");
        ((EditText) register.findViewById(R.id.et_password)).setText("newpass1");
        register.findViewById(R.id.bt_getcode).performClick();
        // The code request must finish before registering, so the wrong-code attempt reaches the
        // server with a number it has already issued a code for.
        waitFor(() -> register.getString(R.string.register_code_sent).equals(ShadowToast.getTextOfLatestToast()));
        register.findViewById(R.id.bt_register).performClick();
        // The typed code is not the one the server issued, so registration fails with the server's
        // message and the screen has to stay open.
        waitFor(() -> "wrong code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());

        // the text message that reaches the phone
        ((EditText) register.findViewById(R.id.et_code)).setText(server.state.sendCode("13900000009", "reg"));
        register.findViewById(R.id.bt_register).performClick();
        // Finishing the activity is the only sign of success the screen gives, so the test waits
        // for it and then checks the toast.
        waitFor(register::isFinishing);
        assertEquals(register.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountListShowsNewestEntriesTenAPage() {
        loginAs("13800000001", "rider123");
        AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_account);
        // Ten items is one page, and the count is reached only once the list request has returned
        // and filled the adapter.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // The expected time must belong to the first adapter item, so the entries arrive newest
        // first.
        assertEquals("2026-12-12 19:20", ((AccountListAdapter) rv.getAdapter()).getData().get(0).getAddtime());
    }
}
