/*
 * Checks the app while the server is down: a login attempt ends in the connection-error toast, the
 * message screen shows the same error in a dialog, and once the server is back on its port the
 * dialog's button loads the list.
 */
package com.sellaren.psb;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellaren.psb.login.LoginActivity;
import com.sellaren.psb.message.MessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;

public class NetworkTest extends ServerTest {

    @Test
    public void serverDownThenRetryLoadsMessages() throws Exception {
        // Read before stopping, so the server restarts on the port named in psb.server, the one
        // the app calls.
        int port = URI.create(System.getProperty("psb.server")).getPort();
        server.stop();
        LoginActivity login = typeAndTap(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000001", "rider123");
        String connect = login.getString(R.string.net_connect_error);
        waitFor(() -> connect.equals(ShadowToast.getTextOfLatestToast()));

        // The message screen's session comes from loginAs, since the tapped login above failed.
        loginAs("13800000001", "rider123");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(connect, ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());

        server.start(port);
        // tv_positive retries the load, and the first page of 10 then arrives.
        dialog.findViewById(R.id.tv_positive).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_message);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }
}
