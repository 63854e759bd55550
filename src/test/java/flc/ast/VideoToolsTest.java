/*
 * Runs each video tool screen end to end on videos made by ffmpeg. Every test sets the tool's
 * static sVideoPath before starting it, drives the controls, and waits until the screen finishes
 * or its job dialog closes. saved() then reads the one output from the video record list, and
 * ffprobe or raw frames check its length, size or pixels. Because listed asserts a single row,
 * each test must save exactly one video. Refusals shown as toasts, such as output before a
 * required step, are checked before the real job runs.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.zgjsl.bofangq.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import flc.ast.activity.ChooseVideoActivity;
import flc.ast.activity.VideoBackPlayActivity;
import flc.ast.activity.VideoBackgroundActivity;
import flc.ast.activity.VideoClipsActivity;
import flc.ast.activity.VideoMergeActivity;
import flc.ast.activity.VideoRecordActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.adapter.VideoSplitAdapter;

public class VideoToolsTest extends MediaCase {

    private static String saved() {
        return listed(VideoRecordActivity.class, R.id.rvVideo);
    }

    @Test
    public void twiceTheSpeedHalvesTheVideo() {
        VideoSpeedActivity.sVideoPath = video("walk.mp4", 4, "160x120");
        VideoSpeedActivity activity = start(VideoSpeedActivity.class);
        // Position 4 of the speed list is taken to be double speed, so the 4 s input should come
        // out near 2000 ms.
        clickItem(activity.findViewById(R.id.rvSpeed), 4, 0);
        click(activity.findViewById(R.id.tvOutPut));
        waitUntil(activity::isFinishing);
        long duration = durationMs(saved());
        assertTrue(String.valueOf(duration), Math.abs(duration - 2000) < 300);
    }

    @Test
    public void theReversedVideoStartsWithTheLastFrameAndIsSavedOnlyOnceMade() {
        String source = video("count.mp4", 2, "160x120");
        VideoBackPlayActivity.sVideoPath = source;
        VideoBackPlayActivity activity = start(VideoBackPlayActivity.class);
        click(activity.findViewById(R.id.tvOutPut));
        // Output is refused until the reversed video has been made.
        assertEquals(string(R.string.please_back_play_text), toast());
        click(activity.findViewById(R.id.tvBackPlay));
        waitForJob();
        // After waitForJob sees the progress dialog closed, output saves at once and finishes
        // without any further wait.
        click(activity.findViewById(R.id.tvOutPut));
        assertTrue(activity.isFinishing());
        byte[] first = frame(saved(), false);
        // The test picture changes from frame to frame, so the reversed video's first frame should
        // sit closer to the source's last frame than to its first.
        assertTrue(distance(first, frame(source, true)) < distance(first, frame(source, false)));
    }

    /**
     * Sum of absolute differences over the length of a; & 0xFF reads each byte as 0..255, so -1
     * counts as 255. b must be at least as long as a, which frames of the same size satisfy.
     */
    private static long distance(byte[] a, byte[] b) {
        long sum = 0;
        for (int i = 0; i < a.length; i++) sum += Math.abs((a[i] & 0xFF) - (b[i] & 0xFF));
        return sum;
    }

    @Test
    public void theRangeOfTheTrackIsCutOutAndNoRangeIsRefused() {
        VideoClipsActivity.sVideoPath = video("long.mp4", 6, "160x120");
        VideoClipsActivity activity = start(VideoClipsActivity.class);
        click(activity.findViewById(R.id.tvOutPut));
        assertEquals(string(R.string.video_tailor_tips), toast());
        // Dragging the right handle from the full width to half sets the end near 3 s of the 6 s
        // video, if the track maps its width onto the duration linearly.
        drag(activity.findViewById(R.id.bottomTrackView), 1f, 0.5f);
        // Moving the left handle to one sixth sets the start near 1 s, leaving 1–3 s, about 2000
        // ms.
        drag(activity.findViewById(R.id.bottomTrackView), 0f, 1 / 6f);
        click(activity.findViewById(R.id.tvOutPut));
        waitUntil(activity::isFinishing);
        long duration = durationMs(saved());
        assertTrue(String.valueOf(duration), Math.abs(duration - 2000) < 300);
    }

    @Test
    public void clipsAreAddedMovedRemovedAndJoinedInListOrder() {
        String first = video("first.mp4", 3, "160x120");
        // The second clip has a different size and orientation, so the join must cope with inputs
        // that differ.
        String second = video("second.mp4", 3, "96x160");
        VideoMergeActivity.sVideoPath = first;
        VideoMergeActivity merge = start(VideoMergeActivity.class);
        VideoSplitAdapter adapter = (VideoSplitAdapter) ((androidx.recyclerview.widget.RecyclerView) merge.findViewById(R.id.rvList)).getAdapter();
        // The chooser's result is kept so the same clip can be added again later without reopening
        // the chooser.
        Intent chosen = addThroughChooser(merge, second);
        assertEquals(second, adapter.items.get(1).path);

        // The move button on row 0 swaps it with the row below, so the first clip ends up at index
        // 1.
        clickItem(merge.findViewById(R.id.rvList), 0, R.id.ivVideoSplitChange);
        assertEquals(first, adapter.items.get(1).path);
        // Moving the last row down is refused.
        clickItem(merge.findViewById(R.id.rvList), 1, R.id.ivVideoSplitChange);
        assertEquals(string(R.string.video_last), toast());
        clickItem(merge.findViewById(R.id.rvList), 0, R.id.ivDelete);
        confirm();
        assertEquals(1, adapter.items.size());
        // The only remaining clip cannot be deleted, and output needs at least two clips.
        clickItem(merge.findViewById(R.id.rvList), 0, R.id.ivDelete);
        assertEquals(string(R.string.least_one_data_hint), toast());
        click(merge.findViewById(R.id.tvOutPut));
        assertEquals(string(R.string.least_two), toast());

        // -1 is RESULT_OK; delivering the saved result again puts the second clip back, giving 3 s
        // + 3 s ≈ 6000 ms.
        shadowOf(merge).receiveResult(new Intent(merge, ChooseVideoActivity.class), -1, chosen);
        idle();
        click(merge.findViewById(R.id.tvOutPut));
        waitUntil(merge::isFinishing);
        long duration = durationMs(saved());
        assertTrue(String.valueOf(duration), Math.abs(duration - 6000) < 400);
    }

    /** Taps the add tile, picks the video in the chooser it opens and hands the choice back. */
    private static Intent addThroughChooser(VideoMergeActivity merge, String path) {
        // With one clip listed, position 1 is the add tile.
        clickItem(merge.findViewById(R.id.rvList), 1, R.id.tvAdd);
        Intent request = shadowOf(merge).getNextStartedActivityForResult().intent;
        ActivityController<ChooseVideoActivity> controller = Robolectric.buildActivity(ChooseVideoActivity.class, request).setup();
        ChooseVideoActivity chooser = controller.get();
        // The chooser loads its list off the main thread; two rows means both generated mp4s have
        // been found.
        waitUntil(() -> ((androidx.recyclerview.widget.RecyclerView) chooser.findViewById(R.id.rvList)).getAdapter().getItemCount() == 2);
        androidx.recyclerview.widget.RecyclerView list = chooser.findViewById(R.id.rvList);
        // The album order is not fixed, so the row is picked by matching its path.
        int position = ((flc.ast.adapter.AlbumAdapter) list.getAdapter()).getItem(0).getPath().equals(path) ? 0 : 1;
        clickItem(list, position, 0);
        click(chooser.findViewById(R.id.tvOutPut));
        assertTrue(chooser.isFinishing());
        Intent result = shadowOf(chooser).getResultIntent();
        // The result goes back with the original request intent, so the merge screen sees the
        // reply to its own request.
        shadowOf(merge).receiveResult(request, shadowOf(chooser).getResultCode(), result);
        idle();
        return result;
    }

    @Test
    public void theVideoIsCentredOnASquareOfTheChosenColour() {
        VideoBackgroundActivity.sVideoPath = video("wide.mp4", 1, "160x120");
        VideoBackgroundActivity activity = start(VideoBackgroundActivity.class);
        // Colour position 2 is expected to be red, as the preview background check below confirms.
        clickItem(activity.findViewById(R.id.rvColor), 2, 0);
        assertEquals(Color.RED, ((ColorDrawable) activity.findViewById(R.id.llBackgroundColor).getBackground()).getColor());
        click(activity.findViewById(R.id.tvOutPut));
        waitUntil(activity::isFinishing);
        String out = saved();
        // A 160x120 video centred on a square comes out 160x160; the blank lines ffprobe may print
        // between values are dropped first.
        assertEquals("160\n160", probe(out, "stream=width,height").replace("\n\n", "\n"));
        byte[] corner = frame(out, false);
        // The top-left pixel lies in the 20-pixel band above the centred picture, so it must be
        // the chosen red.
        assertTrue((corner[0] & 0xFF) > 200 && (corner[1] & 0xFF) < 60 && (corner[2] & 0xFF) < 60);
    }
}
