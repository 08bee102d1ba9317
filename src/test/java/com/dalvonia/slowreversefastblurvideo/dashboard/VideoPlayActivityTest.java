/*
 * Exercises the screen that plays one saved creation. The first test follows a user: a clip in the
 * external directory shows in MyCreationsActivity, tapping it starts the player for result, and
 * deleting there returns the path, which the list then receives and drops. The other tests build
 * the player's intent by hand, once with no file and once as the created-video list builds it.
 * That last test checks the create button's round trip through a picker and the media store into
 * ChangeVideoMotionActivity.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.TestSupport;
import com.dalvonia.slowreversefastblurvideo.Utils.Utils;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static com.dalvonia.slowreversefastblurvideo.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A creation plays, is shared, is deleted (My Creations drops it), or starts its job again. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        TestSupport.resetDevice();
    }


    @Test
    public void playsSharesAndDeletesFromMyCreations() {
        ActivityController<MyCreationsActivity> creations = Robolectric.buildActivity(MyCreationsActivity.class);
        // The clip is written before setup, into the directory the list reads, so it is already
        // there when the list first loads.
        File clip = makeClip(new File(Utils.getExternalDirectoryPath(creations.get()), "clip.mp4"), 2, true);
        MyCreationsActivity list = creations.setup().get();
        // Lets the list load and lay out before its first row is tapped.
        runFor(400);
        click(list.createVideoRecyclerView.getChildAt(0));
        // The row starts the player for result; the same intent is reused below, both to build the
        // player and to deliver its result.
        ShadowActivity.IntentForResult sent = shadowOf(list).getNextStartedActivityForResult();

        VideoPlayActivity a = Robolectric.buildActivity(VideoPlayActivity.class, sent.intent).setup().get();
        // The player's milliseconds are compared with the probed length scaled by 1000, allowing
        // up to 100 ms of difference.
        assertEquals(probeDuration(clip) * 1000, a.player.getDuration(), 100);
        assertTrue(a.player.getPlayWhenReady());
        assertEquals(View.GONE, a.loaderView.getVisibility());

        // The first tap pauses; after 1100 ms a second tap resumes, and each tap swaps which
        // button is visible.
        click(a.findViewById(R.id.bt_full_player));
        assertFalse(a.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, a.playBtn.getVisibility());
        runFor(1100);
        click(a.findViewById(R.id.bt_full_player));
        assertTrue(a.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, a.pauseBtn.getVisibility());

        click(a.shareVideoCardView);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // Sharing goes through a chooser that wraps an ACTION_SEND for video/mp4 carrying the clip
        // as a file URI.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/mp4", share.getType());
        assertEquals(Uri.fromFile(clip), share.getParcelableExtra(Intent.EXTRA_STREAM));

        runFor(1100);
        // No ad fills, so the banner is gone: the buttons still lie below the player, on screen.
        int[] bar = new int[2], player = new int[2];
        // bar[1] and player[1] are top edges on screen; the bar must start at or below the
        // player's top plus its height, and that height must be above zero so an empty player
        // cannot pass.
        a.findViewById(R.id.ll_video_buttons).getLocationOnScreen(bar);
        a.playerView.getLocationOnScreen(player);
        assertTrue(a.playerView.getHeight() > 0 && bar[1] >= player[1] + a.playerView.getHeight());
        click(a.deleteVideoCardView);
        // Delete removes the file, finishes with RESULT_OK and names the deleted path in
        // delete_video_path.
        assertFalse(clip.exists());
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(clip.getPath(), shadowOf(a).getResultIntent().getStringExtra("delete_video_path"));

        // Robolectric does not route results itself, so the player's result is handed to the list
        // under the original request intent.
        shadowOf(list).receiveResult(sent.intent, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        // Runs anything the list posted while handling the result before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(list.videoList.isEmpty());
        assertEquals(0, list.createVideoRecyclerView.getAdapter().getItemCount());
        // With its only item gone, the list shows its empty view.
        assertEquals(View.VISIBLE, list.creationErrorView.getVisibility());
    }

    @Test
    public void withoutAFileTheScreenResumesAndItsButtonsDoNothing() {
        // Only player_type is set; without album_file there is nothing to play.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("player_type", Parcels.wrap(Boolean.TRUE));
        // A pause and a resume after setup must not fail, even though no player was made.
        VideoPlayActivity a = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().pause().resume().get();
        assertNull(a.player);
        click(a.shareVideoCardView);
        runFor(1100);
        click(a.deleteVideoCardView);
        // Neither tap starts anything or finishes the screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void createAsksForANewVideoForTheSameJob() throws Exception {
        File clip = makeClip(new File(tmp.getRoot(), "clip.mp4"), 1, false);
        // As CreatedVideoListAdapter opens it, for another job.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("album_file", clip.getPath())
                .putExtra("player_type", Parcels.wrap(Boolean.TRUE))
                .putExtra("motion_type", Parcels.wrap(ChangeVideoMotionActivity.MotionType.REVERSE));
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, intent);
        // controller.get() gives a context before onCreate, so a leftover overlay.png can be
        // placed in the data directory ahead of setup.
        File leftover = new File(Utils.getDataDirectoryPath(controller.get()), "overlay.png");
        Files.write(leftover.toPath(), new byte[]{1});
        VideoPlayActivity a = controller.setup().get();

        // Create pauses playback, deletes the leftover overlay and asks a picker for a video.
        click(a.createVideoBtn);
        assertFalse(a.player.getPlayWhenReady());
        assertFalse(leftover.exists());
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Cleared so the next started activity read below is the one the picked result triggers.
        shadowOf(a).clearNextStartedActivities();

        // The picker answers with the media store's row of a new clip, saved as a device saves it.
        File picked = makeClip(new File(tmp.getRoot(), "picked.mp4"), 1, false);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, "picked.mp4");
        // The row is filled through the resolver, so the screen receives only its content URI and
        // not the file in tmp.
        values.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/");
        Uri row = a.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = a.getContentResolver().openOutputStream(row)) {
            Files.copy(picked.toPath(), out);
        }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(row));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ChangeVideoMotionActivity.class.getName(), open.getComponent().getClassName());
        // video_path must name a readable file holding the picked clip's bytes, so the content URI
        // was turned into a real file.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(Paths.get(open.getStringExtra("video_path"))));
        // The job's motion type, REVERSE, carries over to the new video.
        assertEquals(ChangeVideoMotionActivity.MotionType.REVERSE, Parcels.unwrap(open.getParcelableExtra("motion_type")));
    }
}
