/*
 * Tests the three record screens and the video preview against files copied straight into record
 * folders under the storage root. Each test copies two files in with save, then starts a fresh
 * screen so its list shows them, taps a row to check which preview is started next, and ends with
 * deleteFirstRow. deleteFirstRow walks manage mode and deletes row 0, after which exactly one of
 * the two copies must be left on disk. The preview screens read the file to show from static
 * paths, so those are set or read around each start.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.zgjsl.bofangq.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import flc.ast.activity.AudioPreviewActivity;
import flc.ast.activity.AudioRecordActivity;
import flc.ast.activity.ChangeRecordActivity;
import flc.ast.activity.VideoPreviewActivity;
import flc.ast.activity.VideoRecordActivity;
import util.StoragePathUtils;

public class RecordsTest extends MediaCase {

    /** Two saved files in the record folder. */
    private static File[] save(String folder, String a, String b) {
        // Each copy keeps its source's file name inside the named folder, so "…/a.mp3" saved to
        // "AudioRecord" becomes root/AudioRecord/a.mp3.
        File[] files = {new File(StoragePathUtils.getRootPath() + "/" + folder, new File(a).getName()),
                new File(StoragePathUtils.getRootPath() + "/" + folder, new File(b).getName())};
        FileUtils.copy(a, files[0].getPath());
        FileUtils.copy(b, files[1].getPath());
        return files;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Manage mode: select all, clear, pick the first row, delete it after the confirm. */
    private static void deleteFirstRow(Activity activity, RecyclerView list) {
        // Entering manage mode is checked by the back arrow going away, and leaving it by the
        // arrow coming back.
        click(activity.findViewById(R.id.tvManager));
        assertEquals(View.GONE, activity.findViewById(R.id.ivBack).getVisibility());
        click(activity.findViewById(R.id.tvSelectAll));
        // The delete label is the prefix string plus the count and ")", so selecting both rows
        // gives "…2)".
        assertEquals(string(R.string.delete_count_text) + "2)", text(activity, R.id.tvDelete));
        assertEquals(string(R.string.cancel_select_all_text), text(activity, R.id.tvSelectAll));
        // A second tap on the same button clears the selection, and the label then switches to its
        // own zero-count text.
        click(activity.findViewById(R.id.tvSelectAll));
        assertEquals(string(R.string.delete_zero_text), text(activity, R.id.tvDelete));
        // Position 0 with view id 0 taps the whole row, which in manage mode selects it instead of
        // opening a preview.
        clickItem(list, 0, 0);
        assertEquals(string(R.string.delete_count_text) + "1)", text(activity, R.id.tvDelete));
        click(activity.findViewById(R.id.tvDelete));
        confirm();
        // One row left and the back arrow back together show that the delete removed the row and
        // closed manage mode.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivBack).getVisibility());
    }

    @Test
    public void savedAudioIsListedPreviewedAndDeletedFromDisk() {
        // With nothing saved yet, entering manage mode is refused with a toast.
        AudioRecordActivity empty = start(AudioRecordActivity.class);
        click(empty.findViewById(R.id.tvManager));
        assertEquals(string(R.string.no_data_modify), toast());

        File[] files = save("AudioRecord", audio("a.mp3", 1), audio("b.mp3", 1));
        AudioRecordActivity activity = start(AudioRecordActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvAudioList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoData).getVisibility());
        clickItem(list, 0, 0);
        assertEquals(AudioPreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The tap leaves the chosen path in the preview's static field, which the preview built
        // below reads.
        String previewed = AudioPreviewActivity.sOriAudioPath;
        // Robolectric does not launch the started activity, so the preview is built separately; a
        // preview of a saved file hides its save button.
        ActivityController<AudioPreviewActivity> preview = Robolectric.buildActivity(AudioPreviewActivity.class).setup();
        assertEquals(View.GONE, preview.get().findViewById(R.id.tvSave).getVisibility());
        preview.destroy();
        assertTrue("a preview keeps its file", new File(previewed).exists());

        deleteFirstRow(activity, list);
        assertTrue(files[0].exists() != files[1].exists());
        // Row 0 was the previewed file, so the delete must have removed exactly that file.
        assertFalse(new File(previewed).exists());
    }

    @Test
    public void savedConversionsAreListedPreviewedAndDeleted() {
        File[] files = save("FormatRecord", video("a.mp4", 1, "64x48"), audio("b.wav", 1));
        ChangeRecordActivity activity = start(ChangeRecordActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvFolderList);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is expected to be the mp4, since tapping it must open the video preview.
        clickItem(list, 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new File(VideoPreviewActivity.sVideoPath).exists());
        deleteFirstRow(activity, list);
        assertTrue(files[0].exists() != files[1].exists());
    }

    @Test
    public void savedVideosAreListedAndLeavingManageModeClearsTheSelection() {
        File[] files = save("VideoRecord", video("a.mp4", 1, "64x48"), video("b.mp4", 1, "64x48"));
        VideoRecordActivity activity = start(VideoRecordActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvVideo);
        click(activity.findViewById(R.id.tvManager));
        click(activity.findViewById(R.id.tvSelectAll));
        // Tapping manager a second time leaves manage mode, which must also reset the select-all
        // label and let the next row tap open a preview.
        click(activity.findViewById(R.id.tvManager));
        assertEquals(string(R.string.select_all_text), text(activity, R.id.tvSelectAll));
        clickItem(list, 0, 0);
        assertEquals(VideoPreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        deleteFirstRow(activity, list);
        assertTrue(files[0].exists() != files[1].exists());
    }

    @Test
    public void aVideoThatCannotBePlayedClosesItsPreview() {
        VideoPreviewActivity.sVideoPath = video("fine.mp4", 1, "64x48");
        assertFalse(start(VideoPreviewActivity.class).isFinishing());
        // Appending ".gone" points the preview at a file that does not exist, so it must finish
        // itself and explain why in a toast.
        VideoPreviewActivity.sVideoPath = VideoPreviewActivity.sVideoPath + ".gone";
        VideoPreviewActivity broken = start(VideoPreviewActivity.class);
        assertTrue(broken.isFinishing());
        assertEquals(string(R.string.video_error_hint), toast());
    }
}
