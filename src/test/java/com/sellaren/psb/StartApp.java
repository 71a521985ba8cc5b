/*
 * Walks the launch path under Robolectric, building each activity from the intent recorded by the
 * one before it: launcher, task screen, the login screen it sends to, then the task screen again
 * after login. The phone and password come from system properties and fall back to a seeded rider.
 * After the login, it opens the drawer, draws frames while advancing the clock, prints every
 * visible text and saves a PNG of the window.
 */
package com.sellaren.psb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellaren.psb.login.LoginActivity;
import com.sellaren.psb.splash.MainActivity;
import com.sellaren.psb.task.taskmain.TaskActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): starts the backend stand-in and the app from its launcher, logs in
 * as a seeded rider by typing and tapping, then prints what the task screen shows and writes a PNG
 * of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTest {
    @Test
    public void start() throws Exception {
        System.out.println("start: backend stand-in at " + System.getProperty("psb.server"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The task screen is opened from the launcher's intent. With no session, it sends the user
        // on to login.
        TaskActivity first = Robolectric.buildActivity(TaskActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        typeAndTap(login, System.getProperty("phone", "13800000001"), System.getProperty("password", "rider123"));
        waitFor(login::isFinishing);
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // The sleep gives requests on the io threads time to answer. waitFor with a true condition
        // then just idles the main looper once, so their results are delivered.
        Thread.sleep(500);
        waitFor(() -> true);
        // The rider's name and balance are in the drawer: open it as a user would.
        task.findViewById(R.id.tv_menu).performClick();
        // The drawer slides in as frames are drawn.
        for (int i = 0; i < 30; i++) {
            draw(task);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        System.out.println("start: " + task.getClass().getSimpleName() + " shows:");
        print(task.getWindow().getDecorView());
        // The path is relative to the working directory, so its parent folder is created first.
        File png = new File("target/start/task.png");
        png.getParentFile().mkdirs();
        write(task, png);
        System.out.println("start: screenshot written to " + png.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first and prints each non-empty text. A hidden view is skipped
     * together with all its children, so only what is on screen is printed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static Bitmap draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Sizes are raised to at least 1, because a bitmap cannot have a zero width or height
        // before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void write(Activity activity, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect on the output.
            draw(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
