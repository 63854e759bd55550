/*
 * Checks the main screen's three tabs and their entries. Each tap must start the expected chooser
 * or record screen, with the mode number written to the chooser's static fields. With storage
 * permission denied, a tool starts the system permission request instead. Pages are found by their
 * position in the fragment manager, so every lookup relies on the order 0 video, 1 format, 2
 * audio.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.zgjsl.bofangq.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import flc.ast.activity.AudioRecordActivity;
import flc.ast.activity.ChangeRecordActivity;
import flc.ast.activity.ChooseAudioActivity;
import flc.ast.activity.ChooseVideoActivity;
import flc.ast.activity.VideoRecordActivity;

public class LauncherTest extends MediaCase {

    private MainActivity mMain;

    /** The view with this id on the page (0 video, 1 format, 2 audio). */
    private View on(int page, int id) {
        return mMain.getSupportFragmentManager().getFragments().get(page).requireView().findViewById(id);
    }

    /** Taps the entry and returns the name of the screen it opened, or the action it asked for. */
    private String open(int page, int id) {
        click(on(page, id));
        // Taking the next started activity consumes it, so each call sees only the intent its own
        // tap started; null means the tap started nothing.
        Intent next = shadowOf(mMain).getNextStartedActivity();
        // A permission request intent has an action but no component, so the action is returned
        // instead.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void eachTabShowsItsPageAndOpensItsChoosersInTheirModes() {
        mMain = start(MainActivity.class);
        assertTrue(on(0, R.id.tvSpeed).isShown());
        assertFalse(on(1, R.id.tvOne).isShown());
        int[] video = {R.id.tvSpeed, R.id.tvBackPlay, R.id.tvClips, R.id.tvMerge, R.id.tvBackground};
        for (int mode = 1; mode <= 5; mode++) {
            // Setting the flag true first lets the check below prove that the entry resets it.
            ChooseVideoActivity.sHasAgain = true;
            assertEquals(ChooseVideoActivity.class.getName(), open(0, video[mode - 1]));
            assertEquals(mode, ChooseVideoActivity.sEnterType);
            assertTrue(ChooseVideoActivity.sHasPermission);
            assertFalse(ChooseVideoActivity.sHasAgain);
        }
        assertEquals(ChooseAudioActivity.class.getName(), open(0, R.id.tvChangeVoice));
        assertEquals(12, ChooseAudioActivity.sEnterType);
        assertEquals(VideoRecordActivity.class.getName(), open(0, R.id.ivRecord));

        click(mMain.findViewById(R.id.tvFormat));
        assertFalse(on(0, R.id.tvSpeed).isShown());
        assertTrue(on(1, R.id.tvOne).isShown());
        int[] formats = {R.id.tvMp4, R.id.tvAvi, R.id.tvMkv, R.id.tv3gp, R.id.tvMov};
        for (int index = 0; index < formats.length; index++) {
            assertEquals(ChooseVideoActivity.class.getName(), open(1, formats[index]));
            // All five format entries share mode 6 and differ only in the format index, 0 to 4 in
            // the order mp4, avi, mkv, 3gp, mov.
            assertEquals(6, ChooseVideoActivity.sEnterType);
            assertEquals(index, ChooseVideoActivity.sFormatIndex);
        }
        assertEquals(ChooseVideoActivity.class.getName(), open(1, R.id.tvOne));
        assertEquals(7, ChooseVideoActivity.sEnterType);
        assertEquals(ChangeRecordActivity.class.getName(), open(1, R.id.ivRecord));

        click(mMain.findViewById(R.id.tvAudio));
        assertTrue(on(2, R.id.llAudioMix).isShown());
        assertEquals(ChooseVideoActivity.class.getName(), open(2, R.id.flAudioExtract));
        assertEquals(8, ChooseVideoActivity.sEnterType);
        int[] audio = {R.id.llAudioClips, R.id.llAudioMerge, R.id.llAudioMix};
        for (int i = 0; i < audio.length; i++) {
            assertEquals(ChooseAudioActivity.class.getName(), open(2, audio[i]));
            // Clips, merge and mix use audio modes 9, 10 and 11.
            assertEquals(9 + i, ChooseAudioActivity.sEnterType);
        }
        assertEquals(AudioRecordActivity.class.getName(), open(2, R.id.ivRecord));
    }

    @Test
    public void withoutStoragePermissionTheToolsAskForItInsteadOfOpening() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mMain = start(MainActivity.class);
        // With permission denied, the video tool starts the system request, while audio record
        // still opens without asking.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", open(0, R.id.tvSpeed));
        assertEquals(AudioRecordActivity.class.getName(), open(2, R.id.ivRecord));
    }
}
