/*
 * Logs in as the service provider and as the technician and checks the task screen each one gets:
 * how many list tabs, the counts on their headers, the sent-back tab, the drawer links and a
 * pickup that needs a photo. logIn goes through the real login screen, and seesTabs and pickUp
 * then work on the TaskActivity it returns, finding list fragments with tab by class and state
 * argument.
 */
package com.sellaren.psb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.guanghe.common.task.BackFragmentTask;
import com.guanghe.master.main.fragment.MasterFragmentTask;
import com.guanghe.staff.main.fragment.StaffFragmentTask;
import com.sellaren.psb.login.LoginActivity;
import com.sellaren.psb.mine.myphoto.PhotoActivity;
import com.sellaren.psb.mine.qualification.QualificationActivity;
import com.sellaren.psb.task.taskmain.TaskActivity;
import com.sellaren.psb.task.taskmain.fragment.FragmentTask;
import com.sellaren.psb.task.upphoto.UpPhotoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


/** The task screen of the service provider (usertype 2) and of the technician (usertype 3). */
public class MasterTest extends ServerTest {

    @Test
    public void serviceProviderGetsFourTabsAndPicksUpWithPhotos() throws Exception {
        TaskActivity task = logIn("13800000004", "master123");
        // task_one shows for the service provider; the technician's check below expects it gone,
        // matching that user's one fewer tab.
        assertEquals(View.VISIBLE, task.findViewById(R.id.task_one).getVisibility());
        // Expected counts: 2 to serve, 1 in service, and order 5004 on the sent-back tab.
        seesTabs(task, MasterFragmentTask.class, 4, "2", "1", "5004");
        pickUp(task, tab(task, MasterFragmentTask.class, "2"), "5001");
    }

    @Test
    public void technicianGetsThreeTabsAndPicksUpWithPhotos() throws Exception {
        TaskActivity task = logIn("13800000005", "staff123");
        assertEquals(View.GONE, task.findViewById(R.id.task_one).getVisibility());
        seesTabs(task, StaffFragmentTask.class, 3, "1", "2", "6004");
        pickUp(task, tab(task, StaffFragmentTask.class, "2"), "6001");
    }

    /** Logs in through the login screen and opens the task screen that it starts. */
    private TaskActivity logIn(String phone, String password) {
        allowLocation();
        LoginActivity login = typeAndTap(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, password);
        waitFor(login::isFinishing);
        // The intent that LoginActivity started builds the task screen, so it gets the same extras
        // a real start would.
        return Robolectric.buildActivity(TaskActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /**
     * The tabs (the lists of the type, the sent-back one last) with the stand-in's counts; the
     * sent-back tab shows its order; the drawer opens the qualification and album pages.
     */
    private void seesTabs(TaskActivity task, Class<? extends FragmentTask> type, int pages, String toServe, String inService, String sentBack) {
        ViewPager pager = task.findViewById(R.id.vp_task);
        // The adapter count equals pages: four for the service provider, three for the technician.
        assertEquals(pages, pager.getAdapter().getCount());
        assertEquals(task.getString(R.string.baselib_s009), ((TextView) task.findViewById(R.id.tv_task_two)).getText().toString());
        TextView two = task.findViewById(R.id.tv_task_two_number);
        TextView three = task.findViewById(R.id.tv_task_three_number);
        TextView four = task.findViewById(R.id.tv_task_four_number);
        // All three counts are awaited together; the sent-back count is 1 for both user types.
        waitFor(() -> toServe.contentEquals(two.getText()) && inService.contentEquals(three.getText()) && "1".contentEquals(four.getText()));
        // Only checks that a list for state 3 exists, since tab throws AssertionError otherwise.
        tab(task, type, "3");

        task.findViewById(R.id.task_back).performClick();
        // task_back selects the last page, index pages - 1, where the sent-back list sits.
        assertEquals(pages - 1, pager.getCurrentItem());
        // The sent-back list is a BackFragmentTask with state 5, so it is looked up by its own
        // class rather than by type.
        FragmentTask back = tab(task, BackFragmentTask.class, "5");
        waitFor(() -> OrdersTest.orders(back).size() == 1);
        assertEquals(sentBack, OrdersTest.orders(back).get(0).getOrderid());

        // Opens the drawer; each link tap below is followed by building the activity it started,
        // so the qualification and album screens must also set up without throwing.
        task.findViewById(R.id.tv_menu).performClick();
        // The condition is already true, so this wait only gives queued work a turn before the
        // link is tapped.
        waitFor(() -> true);
        task.findViewById(R.id.tv_qualification).performClick();
        Intent qualification = shadowOf(task).getNextStartedActivity();
        assertEquals(QualificationActivity.class.getName(), qualification.getComponent().getClassName());
        Robolectric.buildActivity(QualificationActivity.class, qualification).setup();
        waitFor(() -> true);
        task.findViewById(R.id.tv_photo).performClick();
        Intent album = shadowOf(task).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), album.getComponent().getClassName());
        Robolectric.buildActivity(PhotoActivity.class, album).setup();
        waitFor(() -> true);
    }

    /** Picks the errand up with a photo through UpPhotoActivity, which submits it itself. */
    private void pickUp(TaskActivity task, FragmentTask tab, String orderid) throws Exception {
        // task_two selects the to-pick-up page; the wait then needs the order in that list before
        // its row is looked up.
        task.findViewById(R.id.task_two).performClick();
        waitFor(() -> OrdersTest.orders(tab).stream().anyMatch(order -> orderid.equals(order.getOrderid())));
        // For these user types Picked up opens UpPhotoActivity rather than moving the order
        // straight away.
        OrdersTest.tapButton(OrdersTest.row(tab, orderid), "Picked up");
        Intent photos = shadowOf(task).getNextStartedActivity();
        assertEquals(UpPhotoActivity.class.getName(), photos.getComponent().getClassName());

        UpPhotoActivity upPhoto = OrdersTest.choosePhoto(photos, "work.jpg");
        upPhoto.findViewById(R.id.tv_sure).performClick();
        // Unlike OrdersTest.pickupWithPhotos, no result is handed back to the task screen: the
        // photo screen's own submit moves the order, so its finishing and the toast are awaited
        // together.
        waitFor(() -> upPhoto.isFinishing() && "Picked up".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = server.state.find("orders", "orderid", orderid);
        assertEquals("3", order.get("state").getAsString());
        // The first stored image address contains the chosen file's name, here work.jpg.
        assertTrue(order.getAsJsonArray("imgs").get(0).getAsString().contains("work.jpg"));
    }

    /** The task screen's list of the class for the state. */
    private static FragmentTask tab(TaskActivity task, Class<? extends FragmentTask> type, String state) {
        for (Fragment fragment : task.getSupportFragmentManager().getFragments()) {
            // Matches the exact class with ==, so a subclass such as BackFragmentTask is found
            // only by passing its own class; the state must also equal the fragment's state
            // argument.
            if (fragment.getClass() == type && state.equals(fragment.getArguments().getString("state"))) {
                return (FragmentTask) fragment;
            }
        }
        throw new AssertionError(type.getSimpleName() + " " + state + " not shown");
    }
}
