/*
 * Covers logging in: where a logged-out launch leads, what a successful login stores in SPUtils,
 * and how a wrong password or an empty field is refused. The one-argument typeAndTap builds a
 * fresh LoginActivity and hands it to the overload inherited from ServerTest.
 */
package com.sellaren.psb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.guanghe.base.utils.SPUtils;
import com.sellaren.psb.login.LoginActivity;
import com.sellaren.psb.splash.MainActivity;
import com.sellaren.psb.task.taskmain.TaskActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ServerTest {

    private LoginActivity typeAndTap(String phone, String password) {
        return typeAndTap(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, password);
    }

    @Test
    public void launchSendsLoggedOutUserToLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity starts TaskActivity first; building that activity from the recorded intent
        // shows it sending the logged-out user on to LoginActivity.
        Intent task = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskActivity.class.getName(), task.getComponent().getClassName());
        TaskActivity taskActivity = Robolectric.buildActivity(TaskActivity.class, task).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(taskActivity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rightPasswordStoresSessionAndOpensTaskScreen() {
        LoginActivity login = typeAndTap("13800000001", "rider123");
        // The screen finishes only after the server answers, so the SPUtils checks follow this
        // wait.
        waitFor(login::isFinishing);
        assertEquals(TaskActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        SPUtils sp = SPUtils.getInstance();
        assertTrue(sp.getBoolean("islogin"));
        assertEquals("101", sp.getString("uid"));
        assertEquals("Li Wei", sp.getString("username"));
        assertEquals("1", sp.getString("userStatus"));
        assertFalse(sp.getString("token").isEmpty());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity login = typeAndTap("13800000001", "nope");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast shows the server's message as sent.
        assertEquals("wrong phone number or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("islogin"));
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyCall() {
        LoginActivity login = typeAndTap("", "rider123");
        // Read without waiting: the empty-phone check happens before any request, so the toast is
        // already there when performClick returns.
        assertEquals(login.getString(R.string.login_phone_empty), ShadowToast.getTextOfLatestToast());
    }
}
