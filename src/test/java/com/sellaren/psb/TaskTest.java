/*
 * Drives the rider task screen under Robolectric against a test server whose in-memory tables
 * ("riders", "orders") the tests both read and edit directly. Each test logs in as a rider, builds
 * TaskActivity, clicks or touches its views, and then polls with waitFor until the server row, the
 * shared preferences or a view reaches the expected state. Editing a server row between clicks
 * changes what the next request sees. One test swaps RxJava's computation scheduler for a
 * TestScheduler so that timed refreshes fire only when its clock is advanced.
 */
package com.sellaren.psb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.guanghe.base.utils.SPUtils;
import com.sellaren.psb.dialog.GetOrderDialog;
import com.sellaren.psb.service.LocationService;
import com.sellaren.psb.task.taskmap.TaskMapActivity;
import com.sellaren.psb.task.taskmain.TaskActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

public class TaskTest extends ServerTest {

    /**
     * loginAs and allowLocation run before setup(), which takes the activity through create, start
     * and resume, so the screen starts with that login and permission already in place.
     */
    private TaskActivity start(String phone, String password) {
        loginAs(phone, password);
        allowLocation();
        return Robolectric.buildActivity(TaskActivity.class).setup().get();
    }

    /**
     * Returns a single field of the rider row whose uid matches, as a string; "userStatus" and
     * "STOP_ORDER" are the fields the tests check.
     */
    private String rider(String uid, String key) {
        return server.state.find("riders", "uid", uid).get(key).getAsString();
    }

    @Test
    public void switchGoesOnlineAndOfflineAfterOpenOrdersAreDone() {
        TaskActivity activity = start("13800000002", "rider456");
        View slide = activity.findViewById(R.id.slide);
        slide.performClick();
        // Both the server row and the local preference must read "1" before the test goes on, so
        // the later clicks start from a settled online state.
        waitFor(() -> "1".equals(rider("102", "userStatus")) && "1".equals(SPUtils.getInstance().getString("userStatus")));
        // Going online is expected to start LocationService, which is the first service the
        // activity started.
        assertEquals(LocationService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        // rider 102 still holds orders: the dialog asks first, and cancelling keeps the rider online
        slide.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GetOrderDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals("1", rider("102", "userStatus"));

        // Sets every order held by rider 102 to state "4", so the next click is expected to go
        // offline straight away, with no dialog to answer.
        for (JsonObject order : server.state.table("orders")) {
            if ("102".equals(order.get("clerkuid").getAsString())) {
                order.addProperty("state", "4");
            }
        }
        slide.performClick();
        waitFor(() -> "2".equals(SPUtils.getInstance().getString("userStatus")));
        assertEquals("2", rider("102", "userStatus"));
        // Going offline is expected to stop LocationService.
        assertEquals(LocationService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void openOrdersStopTakingOrdersThenResume() {
        // Rider 101 is expected to hold open orders, so the first click on the switch brings up
        // GetOrderDialog.
        TaskActivity activity = start("13800000001", "rider123");
        activity.findViewById(R.id.slide).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GetOrderDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with tv_sure stops order taking: the server sets STOP_ORDER to "1" and
        // tv_on_get becomes visible.
        dialog.findViewById(R.id.tv_sure).performClick();
        View onGet = activity.findViewById(R.id.tv_on_get);
        waitFor(() -> onGet.getVisibility() == View.VISIBLE);
        assertEquals("1", rider("101", "STOP_ORDER"));

        // Tapping tv_on_get resumes order taking: STOP_ORDER returns to "0", the view hides, and
        // userStatus stays "1".
        onGet.performClick();
        waitFor(() -> "0".equals(rider("101", "STOP_ORDER")) && onGet.getVisibility() == View.GONE);
        assertEquals("1", rider("101", "userStatus"));
    }

    @Test
    public void sixtySecondRefreshResumesWhenGoingOnlineLater() {
        TestScheduler clock = new TestScheduler();
        // From here on, any code that asks RxJava for its computation scheduler gets this
        // TestScheduler, so interval timers fire only when advanceTimeBy moves the clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            TaskActivity activity = start("13800000002", "rider456");
            // A full refresh period passes while the rider is still offline, before the switch is
            // touched.
            clock.advanceTimeBy(61, TimeUnit.SECONDS);
            waitFor(() -> true);
            activity.findViewById(R.id.slide).performClick();
            TextView toPickUp = activity.findViewById(R.id.tv_task_two_number);
            waitFor(() -> "1".equals(SPUtils.getInstance().getString("userStatus")) && toPickUp.getVisibility() == View.VISIBLE);
            // the counts asked for on going online have come back before the order moves on
            long settled = System.currentTimeMillis() + 1000;
            // This pause runs on the wall clock, not on the TestScheduler, so it gives the real
            // server replies time to arrive.
            waitFor(() -> System.currentTimeMillis() > settled);
            // Moving order 2003 to state "3" is expected to leave rider 102 with no order in state
            // "2", so the next timed refresh should hide the to-pick-up count.
            server.state.find("orders", "orderid", "2003").addProperty("state", "3");
            clock.advanceTimeBy(61, TimeUnit.SECONDS);
            waitFor(() -> toPickUp.getVisibility() == View.GONE);
        } finally {
            // Clears the handler so that later tests get RxJava's normal computation scheduler
            // again, even if this test fails.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void countsComeFromTheServer() {
        TaskActivity activity = start("13800000001", "rider123");
        TextView toPickUp = activity.findViewById(R.id.tv_task_two_number);
        TextView delivering = activity.findViewById(R.id.tv_task_three_number);
        waitFor(() -> toPickUp.getVisibility() == View.VISIBLE && delivering.getVisibility() == View.VISIBLE);
        // The to-pick-up view shows the rider's orders in state "2" and the delivering view shows
        // those in state "3"; for example, two orders in state "2" and one in state "3" would read
        // "2" and "1".
        assertEquals(String.valueOf(held("101", "2")), toPickUp.getText().toString());
        assertEquals(String.valueOf(held("101", "3")), delivering.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_mess).getVisibility());
    }

    @Test
    public void headerViewsLieApartOnScreenAndRouteIconOpensTheMap() {
        TaskActivity activity = start("13800000002", "rider456");
        activity.findViewById(R.id.slide).performClick();
        TextView title = activity.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().length() > 0);
        // The decor view's width is the screen edge that each header view must fit inside.
        int width = activity.getWindow().getDecorView().getWidth();
        Rect[] header = new Rect[4];
        // The order of these ids fixes the indexes used below: header[2] is the route icon.
        int[] ids = {R.id.tv_menu, R.id.tv_title, R.id.iv_route, R.id.rl_mess};
        for (int i = 0; i < ids.length; i++) {
            View view = activity.findViewById(ids[i]);
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            // Screen coordinates turn each view into a rectangle that can be compared with the
            // others, whatever parent each view sits in.
            header[i] = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            assertTrue(header[i].toString(), header[i].left >= 0 && header[i].right <= width && header[i].width() > 0);
            // Each new rectangle is compared only with the earlier ones, so each of the 6 pairs
            // among the 4 views is checked once.
            for (int j = 0; j < i; j++) {
                assertFalse(header[j] + " " + header[i], Rect.intersects(header[j], header[i]));
            }
        }
        long now = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        // The tap goes to the decor view as real touch events at the centre of the route icon, so
        // it reaches whichever view lies on top at that point, not the icon directly.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, header[2].exactCenterX(), header[2].exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, header[2].exactCenterX(), header[2].exactCenterY(), 0));
        waitFor(() -> true);
        // The tap on the route icon is expected to start TaskMapActivity.
        assertEquals(TaskMapActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Counts the orders in the server table whose clerkuid and state both match, comparing them as
     * strings; this gives the expected number for each count view.
     */
    private int held(String uid, String state) {
        int count = 0;
        for (JsonObject order : server.state.table("orders")) {
            if (uid.equals(order.get("clerkuid").getAsString()) && state.equals(order.get("state").getAsString())) {
                count++;
            }
        }
        return count;
    }
}
