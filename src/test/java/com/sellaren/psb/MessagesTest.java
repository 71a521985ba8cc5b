/*
 * Covers the message list and message detail, the delivery-notice settings screen and cancelling
 * the account by SMS code, each run as a logged-in rider. Tests read server.state to confirm what
 * a screen changed on the server, and the settings-failure case stops the server first to see the
 * screen after a failed load.
 */
package com.sellaren.psb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sellaren.psb.description.DescriptionActivity;
import com.sellaren.psb.message.MessageActivity;
import com.sellaren.psb.messset.MessageSetActivity;
import com.sellaren.psb.mine.checklogout.CheckLogoutActivity;
import com.sellaren.psb.mine.logoutresult.ResultActivity;
import com.sellaren.psb.service.LocationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessagesTest extends ServerTest {

    @Test
    public void messagesPageAndOpenDetail() {
        loginAs("13800000001", "rider123");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_message);
        // The first page holds 10 messages.
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The top row is message 13, and its id is the extra the detail screen is opened with.
        assertEquals("13", intent.getStringExtra("id"));
        DescriptionActivity detail = Robolectric.buildActivity(DescriptionActivity.class, intent).setup().get();
        TextView content = detail.findViewById(R.id.tv_content);
        waitFor(() -> content.getText().length() > 0);
        assertEquals("Night shift bonus", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // Opening the detail marks the message read on the server.
        assertEquals(1, server.state.find("messages", "id", "13").get("is_read").getAsInt());

        // a pull up at the end of the list loads the second page
        list.scrollBy(0, 100000);
        SmartRefreshLayout refresh = activity.findViewById(R.id.smart_refresh);
        long now = SystemClock.uptimeMillis();
        // After scrolling to the end, a drag on the refresh layout from y 400 up to y 100 is the
        // upward pull that loads more.
        refresh.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0));
        // The second page adds 3 messages: 10 + 3 = 13.
        waitFor(() -> list.getAdapter().getItemCount() == 13);
    }

    @Test
    public void overNoticeTextSavedAndReadBack() {
        loginAs("13800000001", "rider123");
        MessageSetActivity activity = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
        EditText text = activity.findViewById(R.id.et_over);
        // The saved text must load into the field before it is edited.
        waitFor(() -> text.getText().toString().equals("Your order has been delivered. Thank you!"));
        text.setText("Delivered, thanks");
        activity.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh screen loads again from the server, so matching text shows the save reached it.
        MessageSetActivity again = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
        EditText textAgain = again.findViewById(R.id.et_over);
        waitFor(() -> textAgain.getText().toString().equals("Delivered, thanks"));
        // Saving also turns open_overorder on.
        assertEquals(1, server.state.find("shopsets", "uid", "101").get("open_overorder").getAsInt());
    }

    @Test
    public void voiceSettingsTappedWhenTheSettingsFailedToLoadOpenNothing() {
        loginAs("13800000001", "rider123");
        // Stopped before the screen opens, so its settings load fails and the voice link has
        // nothing to open.
        server.stop();
        MessageSetActivity activity = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
        String connect = activity.getString(R.string.net_connect_error);
        waitFor(() -> connect.equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.tv_voice).performClick();
        // Tapping tv_voice starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyOverNoticeTextRefused() {
        loginAs("13800000001", "rider123");
        MessageSetActivity activity = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
        EditText text = activity.findViewById(R.id.et_over);
        waitFor(() -> text.getText().length() > 0);
        text.setText("");
        activity.findViewById(R.id.tv_save).performClick();
        // Checked at once, since the empty text is refused before any request, and the server's
        // open_ordercontent keeps its earlier text.
        assertEquals(activity.getString(R.string.rider_s280), ShadowToast.getTextOfLatestToast());
        assertEquals("Your order has been delivered. Thank you!",
                server.state.find("shopsets", "uid", "101").get("open_ordercontent").getAsString());
    }

    @Test
    public void cancellationWithWrongThenRightCode() {
        loginAs("13800000002", "rider456");
        Intent intent = new Intent().putExtra("phonex", "138****0002");
        CheckLogoutActivity activity = Robolectric.buildActivity(CheckLogoutActivity.class, intent).setup().get();
        // The server prints each code it sends to standard output, so output is captured while the
        // code is requested and put back in finally even if the wait fails.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            activity.findViewById(R.id.tv_send).performClick();
            waitFor(() -> activity.getString(R.string.check_logout_code_sent).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setOut(out);
        }
        // Pulls the six-digit code from the captured line for phone 13800000002; if no line
        // matches, group throws IllegalStateException and the test fails there.
        Matcher matcher = Pattern.compile("code (\\d{6}) sent to 13800000002").matcher(log.toString());
        matcher.find();
        String code = matcher.group(1);

        EditText codeView = activity.findViewById(R.id.et_code);
        // Changes only the first digit to one that differs, e.g. 123456 becomes 223456 and 512345
        // becomes 112345, so this code is always wrong.
        codeView.setText((code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        activity.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "wrong code".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves rider 102 without a cancelled field.
        assertFalse(server.state.find("riders", "uid", "102").has("cancelled"));

        codeView.setText(code);
        activity.findViewById(R.id.tv_sure).performClick();
        waitFor(activity::isFinishing);
        // On success the check screen finishes after starting the result screen, whose intent
        // builds ResultActivity here.
        Intent result = shadowOf(activity).getNextStartedActivity();
        ResultActivity resultActivity = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        TextView state = resultActivity.findViewById(R.id.tv_state);
        waitFor(() -> state.getText().toString().equals(resultActivity.getString(R.string.result_cancelled)));
        resultActivity.findViewById(R.id.tv_sure).performClick();
        // Confirming on the result screen stops LocationService.
        assertEquals(LocationService.class.getName(), shadowOf(resultActivity).getNextStoppedService().getComponent().getClassName());
    }
}
