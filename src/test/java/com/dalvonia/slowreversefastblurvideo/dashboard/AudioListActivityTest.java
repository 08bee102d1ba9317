/*
 * Tests the music picker against a made-up MediaStore audio table. song() adds rows to a
 * MatrixCursor, and start() hands that cursor to a ContentProvider registered under the "media"
 * authority before it builds AudioListActivity with a clip length in seconds. The tracks load in
 * the background, so open() and the other helpers drive the main looper through
 * TestSupport.waitUntil until the adapter, the laid-out rows, the filter count or the cut sheet's
 * view is ready. The tests then tap rows and buttons and check the returned intent, the preview
 * player's state and the empty view.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.TestSupport;
import com.dalvonia.slowreversefastblurvideo.fragment.AudioCutBottomFragment;
import com.dalvonia.slowreversefastblurvideo.model.AudioClass;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The music picker lists the device's MP3s that fit the clip and returns the chosen start. */
@RunWith(RobolectricTestRunner.class)
public class AudioListActivityTest {
    /**
     * Each test gets a fresh folder, and the _data column of every row added by song() points into
     * it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The column names are the MediaStore ones the picker reads. JUnit makes a new test instance
     * for each test, so each test starts with an empty table.
     */
    private final MatrixCursor rows = new MatrixCursor(new String[]{"_id", "_data", "_display_name", "duration", "album", "album_id"});
    /**
     * Kept so a test can take the activity through pause, stop and destroy after it has checked
     * the result.
     */
    private ActivityController<AudioListActivity> controller;

    /** MediaStore's audio table, as a device answers for it. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static because Robolectric builds the provider itself, so this is the only way to give
         * it the test's rows. start() sets it before the provider is created.
         */
        static Cursor audio;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the external audio URI gets the rows. Any other URI gets a null cursor.
            return uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) ? audio : null;
        }

        // Not used by the picker.
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        // Clears static flags left by earlier tests and makes Robolectric's MediaPlayer report
        // each real MP3's own length.
        TestSupport.resetDevice();
    }

    /** A track on the device; a real MP3 of that length when its name ends in .mp3. */
    private File song(String name, int ms) {
        // Only names ending in ".mp3" get a real file. The rows for Voice.wav and Loud.MP3 point
        // at paths that do not exist, so those tests check the picker's choice by name and
        // duration alone.
        File file = new File(tmp.getRoot(), name);
        if (name.endsWith(".mp3")) TestSupport.makeMp3(file, ms / 1000.0);
        // The id is the row count before adding, plus one. The first song gets id 1, e.g. {1,
        // path, "Intro.mp3", 12000, "Album", 7}, and the duration is in ms.
        rows.addRow(new Object[]{rows.getCount() + 1, file.getPath(), name, ms, "Album", 7});
        return file;
    }

    /** Opened as EffectActivity's music button opens it, for a clip of the given seconds. */
    private AudioListActivity open(int seconds) {
        AudioListActivity activity = start(seconds);
        // The adapter stays null until the background load posts back to the main looper, which
        // waitUntil runs.
        TestSupport.waitUntil("list", () -> activity.audioAdapter != null);
        return activity;
    }

    /** Opened, with its tracks maybe still loading. */
    private AudioListActivity start(int seconds) {
        MediaStoreProvider.audio = rows;
        // Registers the provider under the "media" authority, so that resolver queries on
        // MediaStore URIs reach it.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        // "DURATION" is the clip length in seconds. The first test shows that tracks shorter than
        // it are left out.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioListActivity.class).putExtra("DURATION", seconds);
        controller = Robolectric.buildActivity(AudioListActivity.class, intent);
        // setup() runs create, start and resume, but the track load may still be going on.
        return controller.setup().get();
    }

    private static List<String> shownNames(RecyclerView list) {
        // The test waits until there is one child view per item. Reading earlier could miss rows.
        // This also expects every row to fit on screen.
        TestSupport.waitUntil("layout", () -> list.getChildCount() == list.getAdapter().getItemCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_audio_name)).getText().toString());
        }
        return names;
    }

    /** Types into the search box and waits for the filter to show the given number of rows. */
    private static void search(AudioListActivity activity, String text, int rows) {
        activity.searchText.setText(text);
        // The filtered count arrives later than setText, so it is polled instead of being read at
        // once.
        TestSupport.waitUntil("filtered to " + rows, () -> activity.audioAdapter.getItemCount() == rows);
    }

    private static AudioCutBottomFragment cutSheet(AudioListActivity activity) {
        // The fragment has a view only after its transaction has run on the main looper.
        TestSupport.waitUntil("cut sheet", () -> activity.audioCutFragment.getView() != null);
        return activity.audioCutFragment;
    }

    private static int icon(View row) {
        // Compares the play button's drawable by resource id, which tells whether it shows play or
        // pause.
        return shadowOf(((ImageButton) row.findViewById(R.id.ib_audio_play)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsFittingMp3sAndReturnsTheChosenStart() {
        File intro = song("Intro.mp3", 12_000);
        song("Exact.mp3", 5_000);          // as long as the clip: kept
        song("Short.mp3", 4_999);          // shorter than the clip
        song("Seven.mp3", 420_000);        // seven minutes is too long
        song("Voice.wav", 60_000);         // not an MP3
        song("Loud.MP3", 60_000);          // the match is on ".mp3"
        // With a 5 s clip, only Intro (12 s) and Exact (5 s) are kept. The other rows fail on
        // length or on the ".mp3" suffix.
        AudioListActivity activity = open(5);
        assertEquals(List.of("Intro.mp3", "Exact.mp3"), shownNames(activity.audioListRecyclerView));
        assertEquals(View.GONE, activity.audioErrorView.getVisibility());
        TestSupport.click(activity.findViewById(R.id.iv_next)); // no row chosen yet
        assertEquals("Something went wrong. Please select audio again", ShadowToast.getTextOfLatestToast());

        TestSupport.click(activity.audioListRecyclerView.getChildAt(0).findViewById(R.id.ib_audio_play));
        // Kept so the test can check, after destroy, that the preview started here has stopped.
        MediaPlayer preview = activity.listAudioPlayer;
        TestSupport.click(activity.audioListRecyclerView.getChildAt(0).findViewById(R.id.btn_audio_use));
        AudioCutBottomFragment sheet = cutSheet(activity);
        // The sheet gets the track's length in ms and the clip's length in seconds as "fixGap".
        assertEquals(12_000, sheet.getArguments().getInt("duration"));
        assertEquals(5, sheet.getArguments().getInt("fixGap"));
        // Max 7 = 12 000 ms / 1000 − 5 s. A start of 4 would cover 4 s to 9 s of the track.
        SeekBar start = sheet.getView().findViewById(R.id.sb_cut_start);
        assertEquals(7, start.getMax()); // the last start leaves the clip's 5 s of music
        start.setProgress(4);
        TestSupport.click(sheet.getView().findViewById(R.id.btn_cut_done));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The start comes back as a String, "4", and not as an int.
        assertEquals("4", result.getStringExtra(EffectActivity.START_TIME));
        AudioClass chosen = Parcels.unwrap(result.getParcelableExtra(EffectActivity.AUDIO_PATH));
        assertEquals(intro.getPath(), chosen.getAudioPath());
        // AUDIO_PATH and AUDIO_IS_TRIM are both Parceler-wrapped, one holding an AudioClass and
        // the other a Boolean.
        assertEquals(Boolean.TRUE, Parcels.unwrap(result.getParcelableExtra(EffectActivity.AUDIO_IS_TRIM)));
        controller.pause().stop().destroy();
        assertFalse(preview.isPlaying());
    }

    @Test
    public void searchedRowsActOnTheirTrackInTheWholeList() {
        song("Morning_Song.mp3", 6_000);
        song("Evening_Tune.mp3", 7_000);
        // The clip is 3 s, so all three tracks fit. Only morning_dew's file is kept, because the
        // play and preview checks below are about it.
        File dew = song("morning_dew.mp3", 8_000);
        AudioListActivity activity = open(3);
        RecyclerView list = activity.audioListRecyclerView;

        TestSupport.click(activity.findViewById(R.id.iv_search));
        assertEquals(View.VISIBLE, activity.searchText.getVisibility());
        // "MORNING" matches both names whatever their case. Only Evening_Tune drops out.
        search(activity, "MORNING", 2);
        assertEquals(List.of("Morning_Song.mp3", "morning_dew.mp3"), shownNames(list));

        // Row 1 shown is track 2: play, then pause, in the list.
        TestSupport.click(list.getChildAt(1).findViewById(R.id.ib_audio_play));
        // 2 is morning_dew's index in the whole list (Morning_Song 0, Evening_Tune 1, morning_dew
        // 2), not its filtered row 1.
        assertEquals(2, activity.playingPosition);
        assertEquals(dew.getPath(), activity.selectedAudio.getAudioPath());
        assertTrue(activity.listAudioPlayer.isPlaying());
        assertEquals(R.drawable.ic_audio_pause, icon(list.getChildAt(1)));
        assertEquals(R.drawable.ic_audio_player, icon(list.getChildAt(0)));
        TestSupport.click(list.getChildAt(1).findViewById(R.id.ib_audio_play));
        assertEquals(2, activity.pausedPosition);
        assertEquals(R.drawable.ic_audio_player, icon(list.getChildAt(1)));
        // Pause it, play another, tap it again: its own track plays, afresh.
        MediaPlayer paused = activity.listAudioPlayer;
        TestSupport.click(list.getChildAt(0).findViewById(R.id.ib_audio_play));
        // Tapping another row releases the paused player, which reaches END, instead of keeping it
        // to resume.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
        MediaPlayer other = activity.listAudioPlayer;
        TestSupport.click(list.getChildAt(1).findViewById(R.id.ib_audio_play));
        assertFalse(other.isPlaying());
        assertTrue(activity.listAudioPlayer.isPlaying());

        // Its preview dialog, then the cut sheet for that track.
        TestSupport.click(list.getChildAt(1).findViewById(R.id.btn_audio_preview));
        Dialog preview = ShadowDialog.getLatestDialog();
        assertEquals("morning_dew.mp3", ((TextView) preview.findViewById(R.id.tv_song_name)).getText().toString());
        TestSupport.click(preview.findViewById(R.id.btn_crop));
        // 8 000 ms is morning_dew's length, so the sheet belongs to the previewed track and not to
        // its filtered neighbour.
        assertEquals(8_000, cutSheet(activity).getArguments().getInt("duration"));

        // An empty query brings back all three rows.
        search(activity, "", 3);
    }

    @Test
    public void noTracksShowsTheEmptyView() {
        song("Voice.wav", 60_000);
        List<Runnable> load = new ArrayList<>();
        // Collects the AsyncTask work instead of running it, so text can be typed before any
        // tracks exist.
        ShadowPausedAsyncTask.overrideExecutor(load::add);
        AudioListActivity activity = start(5);
        activity.searchText.setText("x"); // typed while the tracks still load
        // Runs the held load. Its result posts to the main looper, which the following waitUntil
        // drives.
        load.forEach(Runnable::run);
        TestSupport.waitUntil("list", () -> activity.audioAdapter != null);
        // The only row is a .wav, so nothing is listed and the error view takes the list's place.
        assertEquals(View.VISIBLE, activity.audioErrorView.getVisibility());
        assertEquals(View.GONE, activity.audioListRecyclerView.getVisibility());
        search(activity, "x", 0); // the search still has an adapter to filter
    }
}
