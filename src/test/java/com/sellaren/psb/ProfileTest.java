/*
 * Logs in as a seeded rider and checks that the profile and drawer screens show what the test
 * server holds. They also check that changes made through them, such as renaming or deleting a
 * picture, reach the server and come back. Some tests first write extra fields into the server's
 * rider record, so the screen has something to load. The helper shows() builds a screen and waits
 * until one of its text views contains the expected text.
 */
package com.sellaren.psb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sellaren.psb.change.ChangeNameActivity;
import com.sellaren.psb.mine.Account.MyAccountActivity;
import com.sellaren.psb.mine.help.HelpActivity;
import com.sellaren.psb.mine.minemessage.MyMessageActivity;
import com.sellaren.psb.mine.myphoto.PhotoActivity;
import com.sellaren.psb.mine.ordertj.OrderStatisticsActivity;
import com.sellaren.psb.mine.qualification.QualificationActivity;
import com.sellaren.psb.mine.sun.MyCommentActivity;
import com.sellaren.psb.task.taskmap.TaskMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends ServerTest {

    @Test
    public void changedNameIsShownOnTheProfile() {
        loginAs("13800000001", "rider123");
        // The controller is kept rather than just the activity, so that the same profile can later
        // be paused and resumed.
        ActivityController<MyMessageActivity> profile = Robolectric.buildActivity(MyMessageActivity.class).setup();
        TextView name = profile.get().findViewById(R.id.tv_name);
        waitFor(() -> "Li Wei".contentEquals(name.getText()));
        name.performClick();
        // Tapping the name only records an intent under Robolectric, so the test reads it back to
        // check that the current name is passed along as the name extra.
        Intent intent = shadowOf(profile.get()).getNextStartedActivity();
        assertEquals("Li Wei", intent.getStringExtra("name"));
        // The change screen is built from that exact intent, as the system would have done.
        ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class, intent).setup().get();
        ((EditText) change.findViewById(R.id.et_content)).setText("Li Lei");
        change.findViewById(R.id.bt_tijiao).performClick();
        waitFor(change::isFinishing);
        // The profile is never recreated, so this pause and resume is what has to make it fetch
        // the rider again and show the new name.
        profile.pause().resume();
        waitFor(() -> "Li Lei".contentEquals(name.getText()));
    }

    @Test
    public void changeNameRefusesSixteenCharacters() {
        loginAs("13800000001", "rider123");
        ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.et_content)).setText("abcdefghijklmnop");
        change.findViewById(R.id.bt_tijiao).performClick();
        // There is no waitFor here, because the sixteen-character name has to be refused on the
        // spot with a toast, before any request is made.
        assertEquals(change.getString(R.string.rider_s319), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerPagesShowTheServersData() {
        loginAs("13800000001", "rider123");
        shows(HelpActivity.class, R.id.tv_content, "How do I start taking orders?");
        shows(MyCommentActivity.class, R.id.tv_content, "2 reviews, average score 4.5");
        shows(MyAccountActivity.class, R.id.tv_content, "Income: ¥13.00");
        shows(OrderStatisticsActivity.class, R.id.tv_today, "Delivered today: 2, income ¥13.00");
        shows(OrderStatisticsActivity.class, R.id.tv_content, "4002");
    }

    /**
     * Builds a fresh instance of the screen for each check, so two checks on the same activity
     * class do not share state. It waits for the text to contain, not equal, the expected text,
     * because the views may add labels around it.
     */
    private void shows(Class<? extends Activity> screen, int id, String text) {
        TextView view = Robolectric.buildActivity(screen).setup().get().findViewById(id);
        waitFor(() -> view.getText().toString().contains(text));
    }

    @Test
    public void qualificationImagesAreShownAndDeleted() {
        loginAs("13800000001", "rider123");
        // The record of rider 101 gets a zizhi array with one image whose URL points at the test
        // server's upload path, so the image can be fetched. This runs after login, so the screen
        // reads the changed record.
        server.state.find("riders", "uid", "101").add("zizhi", JsonParser.parseString(
                "[{\"id\": \"1\", \"img\": \"" + System.getProperty("psb.server") + "upload/q.png\"}]"));
        LinearLayout images = Robolectric.buildActivity(QualificationActivity.class).setup().get().findViewById(R.id.ll_images);
        waitFor(() -> images.getChildCount() == 1);
        // Tapping the only image must delete it on the server and remove its view; the count drops
        // to zero only after the reply.
        images.getChildAt(0).performClick();
        waitFor(() -> images.getChildCount() == 0);
    }

    @Test
    public void tappedPhotoIsRemovedFromTheAlbum() {
        loginAs("13800000001", "rider123");
        JsonArray album = new JsonArray();
        album.add(System.getProperty("psb.server") + "upload/a.png");
        album.add(System.getProperty("psb.server") + "upload/b.png");
        // Two photo URLs are added to the rider's album, so that a tap on the first should leave
        // exactly one view.
        server.state.find("riders", "uid", "101").add("album", album);
        LinearLayout images = Robolectric.buildActivity(PhotoActivity.class).setup().get().findViewById(R.id.ll_images);
        waitFor(() -> images.getChildCount() == 2);
        images.getChildAt(0).performClick();
        waitFor(() -> images.getChildCount() == 1);
    }

    @Test
    public void mapPlacesAMarkerPerCurrentOrder() {
        loginAs("13800000001", "rider123");
        MapView map = Robolectric.buildActivity(TaskMapActivity.class).setup().get().findViewById(R.id.map_view);
        // The map has to place one marker per current order of the rider, and the test expects
        // five of them.
        waitFor(() -> map.getMap().getMapScreenMarkers().size() == 5);
    }
}
