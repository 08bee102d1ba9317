/*
 * Writes generated MP4 and MP3 files into the saved-creations folder, then drives
 * MyCreationsActivity's video and audio tabs. setUp builds the controller without setting it up,
 * so each test can write its files first and only then call setup(). settle advances the looper so
 * the lists lay out and the delayed empty-tab check runs. The audio tests follow the
 * listAudioPlayer the screen exposes and check that starting another row, deleting the playing row
 * or closing the screen stops the song.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.TestSupport;
import com.dalvonia.slowreversefastblurvideo.Utils.Utils;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.dalvonia.slowreversefastblurvideo.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** My Creations lists the saved folder's MP4s and MP3s, plays, previews and deletes them. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationsActivityTest {
    private ActivityController<MyCreationsActivity> controller;
    private File saved;

    @Before
    public void setUp() {
        TestSupport.resetDevice();
        // controller.get() serves here only as the Context for the saved-folder path; onCreate
        // runs later, in setup().
        controller = Robolectric.buildActivity(MyCreationsActivity.class);
        saved = new File(Utils.getExternalDirectoryPath(controller.get()));
    }

    /** Lets the lists lay out and the 300 ms empty-tab check run. */
    private static void settle() {
        // 400 ms covers the 300 ms empty-tab check with 100 ms to spare.
        TestSupport.runFor(400);
    }

    private static Set<String> names(RecyclerView list) {
        Set<String> names = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_created_audio_name);
            // Video rows are bare TextViews and audio rows hold tv_created_audio_name; falling
            // back to the row itself lets one helper read both lists. Only attached children are
            // read.
            names.add(((TextView) (name == null ? row : name)).getText().toString());
        }
        return names;
    }

    private static View row(RecyclerView list, int position) {
        // Callers settle first: an unbound position gives a null holder and a NullPointerException
        // here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int playIcon(RecyclerView list, int position) {
        ImageButton play = row(list, position).findViewById(R.id.ib_created_audio_play);
        // The icon is checked by the drawable resource it was created from: ic_audio_pause while
        // playing, ic_audio_player when paused.
        return shadowOf(play.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void videoTabListsTheMp4sAndATapOpensThePlayer() {
        makeClip(new File(saved, "a.mp4"), 1, false);
        makeClip(new File(saved, "b.mp4"), 1, false);
        // The MP3 must not appear in the video tab.
        makeMp3(new File(saved, "c.mp3"), 1);
        MyCreationsActivity a = controller.setup().get();
        settle();
        assertEquals(Set.of("a.mp4", "b.mp4"), names(a.createVideoRecyclerView));
        assertEquals(View.GONE, a.creationErrorView.getVisibility());

        // Child 1's own text gives the file name, so the check does not depend on listing order.
        TextView row = (TextView) a.createVideoRecyclerView.getChildAt(1);
        click(row);
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(2, sent.requestCode);
        assertEquals(VideoPlayActivity.class.getName(), sent.intent.getComponent().getClassName());
        // album_file is the tapped name resolved inside the saved folder.
        assertEquals(new File(saved, row.getText().toString()).getPath(), sent.intent.getStringExtra("album_file"));
        assertEquals(Boolean.TRUE, Parcels.unwrap(sent.intent.getParcelableExtra("player_type")));
        assertEquals(ChangeVideoMotionActivity.MotionType.VIDEOCUTTER, Parcels.unwrap(sent.intent.getParcelableExtra("motion_type")));
    }

    @Test
    public void audioTabPlaysPausesPreviewsAndDeletes() {
        // first lasts 2 s, so the preview dialog's time reads 00:02.
        File first = makeMp3(new File(saved, "one.mp3"), 2);
        makeMp3(new File(saved, "two.mp3"), 1);
        MyCreationsActivity a = controller.setup().get();
        click(a.audio);
        settle();
        RecyclerView list = a.createdAudioRecyclerView;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, a.createVideoRecyclerView.getVisibility());
        assertEquals(Set.of("one.mp3", "two.mp3"), names(list));

        // Listing order is not assumed: i is one.mp3's adapter position, found by comparing the
        // first entry of audioList with its path.
        int i = a.audioList.get(0).getPath().equals(first.getPath()) ? 0 : 1;
        click(row(list, i).findViewById(R.id.ib_created_audio_play));
        settle();
        assertTrue(a.listAudioPlayer.isPlaying());
        assertEquals(R.drawable.ic_audio_pause, playIcon(list, i));
        click(row(list, i).findViewById(R.id.ib_created_audio_play));
        settle();
        assertFalse(a.listAudioPlayer.isPlaying());
        assertEquals(R.drawable.ic_audio_player, playIcon(list, i));

        // Tapping the row itself, not its button, opens a preview dialog with its own
        // dialogAudioPlayer, which plays at once; cancel closes the dialog and sets that field to
        // null.
        click(row(list, i));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("one.mp3", ((TextView) dialog.findViewById(R.id.tv_song_name)).getText().toString());
        assertEquals("00:02", ((TextView) dialog.findViewById(R.id.tv_time)).getText().toString());
        assertTrue(a.dialogAudioPlayer.isPlaying());
        click(dialog.findViewById(R.id.btn_cancel));
        assertFalse(dialog.isShowing());
        assertNull(a.dialogAudioPlayer);

        // Delete removes the file from disk as well as the row; once the last row goes, the
        // adapter is empty and the error view turns VISIBLE.
        click(row(list, i).findViewById(R.id.btn_created_audio_delete));
        settle();
        assertFalse(first.exists());
        assertEquals(Set.of("two.mp3"), names(list));
        click(row(list, 0).findViewById(R.id.btn_created_audio_delete));
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.creationErrorView.getVisibility());
    }

    /** Taps a row's play button and lets the list lay out again. */
    private static MediaPlayer play(MyCreationsActivity a, int position) {
        click(row(a.createdAudioRecyclerView, position).findViewById(R.id.ib_created_audio_play));
        settle();
        return a.listAudioPlayer;
    }

    @Test
    public void eachAudioRowPlaysItsOwnSongUntilDeletedOrTheScreenCloses() {
        for (String name : new String[]{"a.mp3", "b.mp3", "c.mp3"}) makeMp3(new File(saved, name), 1);
        MyCreationsActivity a = controller.setup().get();
        click(a.audio);
        settle();
        RecyclerView list = a.createdAudioRecyclerView;

        // Pause row 0, play row 1, tap row 0 again: row 1's song stops.
        play(a, 0);
        play(a, 0);
        // other keeps row 1's player object so it can still be checked after row 0 is played
        // again.
        MediaPlayer other = play(a, 1);
        assertTrue(play(a, 0).isPlaying());
        assertFalse(other.isPlaying());

        // Deleting a row above the playing one keeps it playing and marked.
        MediaPlayer last = play(a, 2);
        // Removing row 0 moves the playing c.mp3 from position 2 to 1, and its pause icon must
        // move with it.
        click(row(list, 0).findViewById(R.id.btn_created_audio_delete));
        settle();
        assertTrue(last.isPlaying());
        assertEquals(R.drawable.ic_audio_pause, playIcon(list, 1));
        // Deleting the playing row ends its song.
        click(row(list, 1).findViewById(R.id.btn_created_audio_delete));
        // Row 1 is now c.mp3, so deleting it must stop the player held in last.
        settle();
        assertFalse(last.isPlaying());

        MediaPlayer left = play(a, 0);
        // Pausing, stopping and destroying the screen must stop the song still playing.
        controller.pause().stop().destroy();
        assertFalse(left.isPlaying());
    }

    @Test
    public void anEmptyTabShowsTheErrorText() {
        // Only an MP3 is written, so the video tab, which shows first, is empty.
        makeMp3(new File(saved, "only.mp3"), 1);
        MyCreationsActivity a = controller.setup().get();
        // Straight after setup the error view is still GONE, because the empty check waits 300 ms;
        // settle lets it run.
        assertEquals(View.GONE, a.creationErrorView.getVisibility());
        settle();
        assertEquals(View.VISIBLE, a.creationErrorView.getVisibility());
        assertEquals(View.GONE, a.createVideoRecyclerView.getVisibility());
        // Switching tabs updates the error view at once without settling: the audio tab has a file
        // and the video tab has none.
        click(a.audio);
        assertEquals(View.GONE, a.creationErrorView.getVisibility());
        click(a.video);
        assertEquals(View.VISIBLE, a.creationErrorView.getVisibility());
    }
}
