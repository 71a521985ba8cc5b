/*
 * Tests the rider's order list on its own, hosting one FragmentTask in a bare FragmentActivity,
 * and takes orders through accepting, transfer, pickup with photos, delivery by code and the
 * answering time of dispatched orders. openTab replaces host on every call, and the static helpers
 * orders, row, tapButton and choosePhoto are also used by MasterTest on the full task screen.
 * Photo flows go through UpPhotoActivity: openGallery taps a tile and returns the gallery intent,
 * which choosePhoto answers with a chosen file.
 */
package com.sellaren.psb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.sellaren.psb.bean.DatalistBean;
import com.sellaren.psb.mine.Account.MyAccountActivity;
import com.sellaren.psb.task.taskmain.adapter.TaskAdapter;
import com.sellaren.psb.task.taskmain.fragment.FragmentTask;
import com.sellaren.psb.task.upphoto.UpPhotoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class OrdersTest extends ServerTest {
    /**
     * The activity built by the latest openTab; started activities are read from its shadow, so a
     * test that still needs an earlier host keeps its own reference.
     */
    private FragmentActivity host;

    /** One tab of the order list, hosted in a plain activity, once its first page is shown. */
    private FragmentTask openTab(String state) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentTask tab = FragmentTask.newInstance(state);
        // commitNow attaches the fragment and creates its view before the wait, so tab.getView()
        // is available to the helpers.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Waits for a non-empty first page, so openTab suits only states in which the rider has
        // orders.
        waitFor(() -> orders(tab).size() > 0);
        return tab;
    }

    static List<DatalistBean> orders(FragmentTask tab) {
        // The adapter's own data, so calls made after a load or reload see the current list.
        return ((TaskAdapter) ((RecyclerView) tab.getView().findViewById(R.id.list)).getAdapter()).getData();
    }

    /** The row of the order on screen. */
    static View row(FragmentTask tab, String orderid) {
        RecyclerView list = tab.getView().findViewById(R.id.list);
        for (int i = 0; i < orders(tab).size(); i++) {
            if (orderid.equals(orders(tab).get(i).getOrderid())) {
                // RecyclerView binds only rows near the visible area, so the row is scrolled to
                // and given a turn to lay out before its view holder is read.
                list.scrollToPosition(i);
                waitFor(() -> true);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // Reached when the order is not among the loaded orders.
        throw new AssertionError("order " + orderid + " not shown");
    }

    /** Taps the row's button from btnarr that reads text. */
    static void tapButton(View row, String text) {
        ViewGroup buttons = row.findViewById(R.id.ll_btn);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Each child of ll_btn is cast to TextView; the first whose text equals text is
            // clicked.
            if (text.contentEquals(((TextView) buttons.getChildAt(i)).getText())) {
                buttons.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    private String orderState(String orderid) {
        return server.state.find("orders", "orderid", orderid).get("state").getAsString();
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listLoadsAndPages() {
        loginAs("13800000001", "rider123");
        FragmentTask tab = openTab("1");
        View refresh = tab.getView().findViewById(R.id.smart_refresh);
        // after the last page, the refresh bar's reload of the first page lets paging start over
        for (int round = 0; round < 2; round++) {
            // A first page holds 10 orders.
            assertEquals(10, orders(tab).size());
            ((RecyclerView) tab.getView().findViewById(R.id.list)).scrollToPosition(9);
            waitFor(() -> true);
            // With row 9 shown, a drag from y 300 to y 100 pulls up for the next page, which holds
            // only order 1011.
            refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
            refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100, 0));
            waitFor(() -> orders(tab).size() == 11);
            assertEquals("1011", orders(tab).get(10).getOrderid());
            // ll_f_bottom reloads the first page, cutting the list back to 10.
            tab.getView().findViewById(R.id.ll_f_bottom).performClick();
            waitFor(() -> orders(tab).size() == 10);
        }
    }

    @Test
    public void transferOpensTheChooserForTheTappedOrder() {
        loginAs("13800000001", "rider123");
        row(openTab("2"), "2002").findViewById(R.id.tv_zd).performClick();
        // peek leaves the intent in place so getNextStartedActivity can read its orderid extra.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals("2002", shadowOf(host).getNextStartedActivity().getStringExtra("orderid"));
    }

    @Test
    public void acceptingMovesOrderFromTab1ToTab2() {
        loginAs("13800000001", "rider123");
        FragmentTask newOrders = openTab("1");
        // tv_js accepts order 1001 from the new list.
        row(newOrders, "1001").findViewById(R.id.tv_js).performClick();
        waitForToast("Order taken");
        // The accepted order leaves the head of tab 1 and is expected at the head of tab 2.
        waitFor(() -> !"1001".equals(orders(newOrders).get(0).getOrderid()));
        FragmentTask toPickUp = openTab("2");
        assertEquals("1001", orders(toPickUp).get(0).getOrderid());
    }

    @Test
    public void pickupWithPhotos() throws Exception {
        loginAs("13800000001", "rider123");
        FragmentTask tab = openTab("2");
        // Kept because openTab below replaces host, and the photo result must go back to the tab
        // that asked for it.
        FragmentActivity toPickUp = host;
        tapButton(row(tab, "2001"), "Picked up");
        Intent photos = shadowOf(host).getNextStartedActivity();
        assertEquals(UpPhotoActivity.class.getName(), photos.getComponent().getClassName());

        UpPhotoActivity upPhoto = choosePhoto(photos, "goods.jpg");
        upPhoto.findViewById(R.id.tv_sure).performClick();
        // tv_sure sets the result and finishes at once; the pickup itself is submitted later by
        // the host.
        assertTrue(upPhoto.isFinishing());
        // meanwhile the time to answer an order dispatched to the rider runs out on the New tab
        JsonObject dispatched = server.state.find("orders", "orderid", "1001");
        dispatched.addProperty("clerkuid", "101");
        dispatched.addProperty("is_pai", "1");
        // pai_at 118000 ms in the past leaves only the end of the answering time, so opening tab 1
        // soon withdraws the dispatch, stored as is_pai 0.
        dispatched.addProperty("pai_at", System.currentTimeMillis() - 118000);
        openTab("1");
        waitFor(() -> "0".equals(dispatched.get("is_pai").getAsString()));

        // Hands the photo screen's result to the saved host under the original request intent; the
        // host then submits the pickup.
        shadowOf(toPickUp).receiveResult(photos, Activity.RESULT_OK, shadowOf(upPhoto).getResultIntent());
        waitForToast("Picked up");
        JsonObject order = server.state.find("orders", "orderid", "2001");
        assertEquals("3", order.get("state").getAsString());
        // The first stored image address names goods.jpg.
        assertTrue(order.getAsJsonArray("imgs").get(0).getAsString().contains("goods.jpg"));
    }

    @Test
    public void cancelledGalleryKeepsThePhotoAndARemovedOneIsNotReturned() throws Exception {
        loginAs("13800000001", "rider123");
        tapButton(row(openTab("2"), "2001"), "Picked up");
        UpPhotoActivity upPhoto = choosePhoto(shadowOf(host).getNextStartedActivity(), "goods.jpg");
        RecyclerView grid = upPhoto.findViewById(R.id.rcl_images);
        // Opening the gallery from tile 1, the add tile after the chosen picture, and cancelling
        // it leaves both tiles in place.
        shadowOf(upPhoto).receiveResult(openGallery(upPhoto, 1), Activity.RESULT_CANCELED, null);
        waitFor(() -> true);
        assertEquals(2, grid.getAdapter().getItemCount());
        // iv_close on tile 0 removes the picture, so the result's images list comes back empty.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_close).performClick();
        upPhoto.findViewById(R.id.tv_sure).performClick();
        assertTrue(shadowOf(upPhoto).getResultIntent().getStringArrayListExtra("images").isEmpty());
    }

    /** Opens the photo screen, chooses a new picture named name from the gallery and waits for it. */
    static UpPhotoActivity choosePhoto(Intent photos, String name) throws Exception {
        UpPhotoActivity upPhoto = Robolectric.buildActivity(UpPhotoActivity.class, photos).setup().get();
        // The media and storage permissions are granted up front so the gallery request below can
        // be made.
        shadowOf(upPhoto.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView grid = upPhoto.findViewById(R.id.rcl_images);
        Intent gallery = openGallery(upPhoto, 0);
        // The three bytes don't matter: the screen only gets the file's path.
        File picture = new File(upPhoto.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        // Answers the gallery intent as the picker would, with the selection under
        // PictureConfig.EXTRA_RESULT_SELECTION.
        shadowOf(upPhoto).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen));
        // Two tiles: the chosen picture and the add tile after it.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        return upPhoto;
    }

    /** Taps the add tile at index tile, chooses the gallery and returns the gallery's intent. */
    private static Intent openGallery(UpPhotoActivity upPhoto, int tile) throws Exception {
        RecyclerView grid = upPhoto.findViewById(R.id.rcl_images);
        // Waits for the tile's view holder, since before layout there is none to click.
        waitFor(() -> grid.findViewHolderForAdapterPosition(tile) != null);
        grid.findViewHolderForAdapterPosition(tile).itemView.findViewById(R.id.iv_img).performClick();
        // PictureSelector ignores a gallery opened within 800 ms of the last one (DoubleUtils), which
        // a rider's taps never are but two tests' may be
        Field lastOpened = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpened.setAccessible(true);
        // The field is static, so null takes the place of an instance.
        lastOpened.setLong(null, 0);
        // tv_xc in the dialog the tile opened chooses the gallery.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_xc).performClick();
        return shadowOf(upPhoto).getNextStartedActivity();
    }

    @Test
    public void confirmingDeliveryChecksTheCode() {
        loginAs("13800000001", "rider123");
        FragmentTask tab = openTab("3");
        row(tab, "3001").findViewById(R.id.tv_qrsd).performClick();
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        ((EditText) codeDialog.findViewById(R.id.et_code)).setText("000000x");
        codeDialog.findViewById(R.id.tv_sure).performClick();
        waitForToast("wrong code");
        assertEquals("3", orderState("3001"));

        // sendCode returns the code the server now expects for this buyer phone and purpose.
        String code = server.state.sendCode(server.state.find("orders", "orderid", "3001").get("buyerphone").getAsString(), "finish3001");
        row(tab, "3001").findViewById(R.id.tv_qrsd).performClick();
        ((EditText) codeDialog.findViewById(R.id.et_code)).setText(code);
        codeDialog.findViewById(R.id.tv_sure).performClick();
        waitForToast("Delivered");
        // The right code moves the order from state 3 to 4.
        assertEquals("4", orderState("3001"));
    }

    @Test
    public void dispatchedOrderIsRefusedWhenItsTimeRunsOut() {
        loginAs("13800000001", "rider123");
        JsonObject order = server.state.find("orders", "orderid", "1001");
        order.addProperty("clerkuid", "101");
        order.addProperty("is_pai", "1");
        order.addProperty("pai_at", System.currentTimeMillis() - 118000);
        FragmentTask tab = openTab("1");
        // A dispatched order shows a seconds countdown on tv_jj, its text ending in s).
        assertTrue(((TextView) row(tab, "1001").findViewById(R.id.tv_jj)).getText().toString().endsWith("s)"));
        // When the countdown ends the dispatch is withdrawn: clerkuid is emptied and is_pai goes
        // back to 0.
        waitFor(() -> order.get("clerkuid").getAsString().isEmpty());
        assertEquals("0", order.get("is_pai").getAsString());
    }

    @Test
    public void minutesLeftShownAndFarDeliveryConfirmedRaisesTheBalance() {
        loginAs("13800000001", "rider123");
        FragmentTask tab = openTab("3");
        // The minutes left differ per order: 18 for 3001, 6 for 3002.
        assertEquals("Deliver within 18 min", ((TextView) row(tab, "3001").findViewById(R.id.tv_info)).getText().toString());
        assertEquals("Deliver within 6 min", ((TextView) row(tab, "3002").findViewById(R.id.tv_info)).getText().toString());

        String code = server.state.sendCode(server.state.find("orders", "orderid", "3002").get("buyerphone").getAsString(), "finish3002");
        row(tab, "3002").findViewById(R.id.tv_qrsd).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_code)).setText(code);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // the confirmation, not the progress dialog shown while the call runs
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive) != null);
        // Until the confirmation is accepted the order stays in state 3.
        assertEquals("3", orderState("3002"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        waitForToast("Delivered");
        assertEquals("4", orderState("3002"));
        TextView account = Robolectric.buildActivity(MyAccountActivity.class).setup().get().findViewById(R.id.tv_content);
        // After the far delivery the account screen shows a balance of ¥135.00.
        waitFor(() -> account.getText().toString().contains("¥135.00"));
    }

    @Test
    public void offlineRiderIsStoppedByTheOfflineDialog() {
        loginAs("13800000002", "rider456");
        FragmentTask tab = openTab("2");
        // Rider 102 taps Picked up on order 2003.
        tapButton(row(tab, "2003"), "Picked up");
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg);
        assertEquals(host.getString(R.string.baselib_s074), message.getText().toString());
        // The offline dialog stops the pickup, so the order stays in state 2.
        assertEquals("2", orderState("2003"));
    }
}
