package com.sellaren.psb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.guanghe.base.utils.SPUtils;
import com.sellaren.psb.dialog.GetOrderDialog;
import com.sellaren.psb.service.LocationService;
import com.sellaren.psb.task.taskmain.TaskActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class TaskTest extends ServerTest {

    private TaskActivity start(String phone, String password) {
        loginAs(phone, password);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return Robolectric.buildActivity(TaskActivity.class).setup().get();
    }

    private String rider(String uid, String key) {
        return server.state.find("riders", "uid", uid).get(key).getAsString();
    }

    @Test
    public void switchGoesOnlineAndOfflineAfterOpenOrdersAreDone() {
        TaskActivity activity = start("13800000002", "rider456");
        View slide = activity.findViewById(R.id.slide);
        slide.performClick();
        waitFor(() -> "1".equals(rider("102", "userStatus")) && "1".equals(SPUtils.getInstance().getString("userStatus")));
        assertEquals(LocationService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        // rider 102 still holds orders: the dialog asks first, and cancelling keeps the rider online
        slide.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GetOrderDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals("1", rider("102", "userStatus"));

        for (JsonObject order : server.state.table("orders")) {
            if ("102".equals(order.get("clerkuid").getAsString())) {
                order.addProperty("state", "4");
            }
        }
        slide.performClick();
        waitFor(() -> "2".equals(SPUtils.getInstance().getString("userStatus")));
        assertEquals("2", rider("102", "userStatus"));
        assertEquals(LocationService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void openOrdersStopTakingOrdersThenResume() {
        TaskActivity activity = start("13800000001", "rider123");
        activity.findViewById(R.id.slide).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GetOrderDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        View onGet = activity.findViewById(R.id.tv_on_get);
        waitFor(() -> onGet.getVisibility() == View.VISIBLE);
        assertEquals("1", rider("101", "STOP_ORDER"));

        onGet.performClick();
        waitFor(() -> "0".equals(rider("101", "STOP_ORDER")) && onGet.getVisibility() == View.GONE);
        assertEquals("1", rider("101", "userStatus"));
    }

    @Test
    public void countsComeFromTheServer() {
        TaskActivity activity = start("13800000001", "rider123");
        TextView toPickUp = activity.findViewById(R.id.tv_task_two_number);
        TextView delivering = activity.findViewById(R.id.tv_task_three_number);
        waitFor(() -> toPickUp.getVisibility() == View.VISIBLE && delivering.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(held("101", "2")), toPickUp.getText().toString());
        assertEquals(String.valueOf(held("101", "3")), delivering.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_mess).getVisibility());
    }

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
