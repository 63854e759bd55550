package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import bean.FolderBean;
import stark.common.basic.utils.FastClickUtil;

/**
 * What the job tests share: media made by ffmpeg, a user's taps and drags, and waiting for the
 * work that runs off the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MediaCase {

    @Before
    public void mountAndGrantStorage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the double-tap guard keeps the time of the last tap of an earlier test
        java.lang.reflect.Field last = FastClickUtil.class.getDeclaredField("sLastClick");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /** A video with a test picture and a tone, under external storage where the choosers look. */
    static String video(String name, int seconds, String size) {
        File out = new File(Environment.getExternalStorageDirectory(), name);
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=" + size + ":rate=10:duration=" + seconds, "-f", "lavfi",
                "-i", "sine=frequency=440:duration=" + seconds, "-shortest", "-c:v", "libx264", "-pix_fmt", "yuv420p",
                "-c:a", "aac", out.getPath());
        return out.getPath();
    }

    /** A tone under external storage, which the host's MediaPlayer is told about. */
    static String audio(String name, int seconds) {
        File out = new File(Environment.getExternalStorageDirectory(), name);
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=330:duration=" + seconds, out.getPath());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(out.getPath()), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        return out.getPath();
    }

    static String run(String... cmd) {
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            StringBuilder text = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) text.append(line).append('\n');
            }
            assertTrue(String.join(" ", cmd) + "\n" + text, process.waitFor() == 0);
            return text.toString().trim();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** One ffprobe entry of the file, for example "format=duration". */
    static String probe(String path, String entries) {
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=noprint_wrappers=1:nokey=1", path);
    }

    static long durationMs(String path) {
        return Math.round(Double.parseDouble(probe(path, "format=duration")) * 1000);
    }

    /** The first or the last frame of the video, RGB bytes. */
    static byte[] frame(String path, boolean last) {
        try {
            List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error"));
            if (last) cmd.addAll(Arrays.asList("-sseof", "-0.1"));
            cmd.addAll(Arrays.asList("-i", path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-"));
            Process process = new ProcessBuilder(cmd).start();
            byte[] bytes = process.getInputStream().readAllBytes();
            process.waitFor();
            return bytes;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The path of the one saved file that the record screen lists. */
    @SuppressWarnings("unchecked")
    static String listed(Class<? extends Activity> recordScreen, int listId) {
        RecyclerView list = start(recordScreen).findViewById(listId);
        assertEquals(1, list.getAdapter().getItemCount());
        return ((BaseQuickAdapter<FolderBean, ?>) list.getAdapter()).getItem(0).path;
    }

    static <T extends Activity> T start(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        idle();
        return activity;
    }

    /** Runs what is due on the main thread, frames included. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits for work off the main thread while the main thread keeps running. */
    static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 120_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** A tap, a second after the previous one. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(view.performClick());
        idle();
    }

    static void clickItem(RecyclerView list, int position, int viewId) {
        list.scrollToPosition(position);
        idle();
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        click(viewId == 0 ? item : item.findViewById(viewId));
    }

    /** A finger put down at fromX and lifted at toX, fractions of the view's width. */
    static void drag(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            float x = (action == MotionEvent.ACTION_DOWN ? fromX : toX) * view.getWidth();
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    /** The text of the newest toast, both the app's own and utilcode's. */
    static String toast() {
        idle();
        if (ShadowToast.getLatestToast() == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) return text;
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Confirms the newest confirm dialog. */
    static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Waits until the progress dialog of a media job has closed. */
    static void waitForJob() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }
}
