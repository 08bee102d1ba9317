/*
 * Lists device audio from the media store and lets the user preview, trim and return one track to
 * the calling screen. onCreate reads the DURATION extra into minDuration and starts GetAudioAsync,
 * which keeps .mp3 tracks lasting from minDuration seconds up to seven minutes and then builds the
 * adapter on the main thread. clickedAudioPlay runs the row preview on listAudioPlayer and reports
 * playingPosition and pausedPosition to the adapter, while search typing filters the adapter and
 * tears that player down. clickedAudioUse opens the trim bottom sheet, and audioSelected returns
 * start time, track and trim flag as RESULT_OK. songDialog runs a separate looping preview on
 * songPlayer.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.Utils.BaseActivity;
import com.dalvonia.slowreversefastblurvideo.Utils.Utils;
import com.dalvonia.slowreversefastblurvideo.adapter.AudioListAdapter;
import com.dalvonia.slowreversefastblurvideo.fragment.AudioCutBottomFragment;
import com.dalvonia.slowreversefastblurvideo.model.AudioClass;

import java.io.IOException;
import java.util.ArrayList;

import org.parceler.Parcels;

public class AudioListActivity extends BaseActivity
{

    public ContentResolver contentResolver;
    public Uri mediaUri;
    public Cursor audioCursor;
    public Context context;
    public AudioListAdapter audioAdapter;
    public AudioCutBottomFragment audioCutFragment;
    public MediaPlayer songPlayer;
    public AudioClass selectedAudio;
    public Dialog songDialog;
    /**
     * Filled once by loadAudioFiles in the media store's order; clickedAudioPlay and
     * clickedAudioUse read it directly by the position they are given.
     */
    public ArrayList<AudioClass> audioList = new ArrayList<>();

    /**
     * Row preview player. It is replaced by a new instance for each newly started row, and left
     * null after a search or an unreadable track.
     */
    public MediaPlayer listAudioPlayer = new MediaPlayer();

    /**
     * -1 means no row. The three branches of clickedAudioPlay, the search watcher and onResume
     * keep at most one of playingPosition and pausedPosition on a row at a time.
     */
    public int playingPosition = -1;
    public int pausedPosition = -1;
    /**
     * Lower bound in seconds for listed tracks. onCreate replaces it with the DURATION extra,
     * which is 0 when absent, so every track under seven minutes then qualifies.
     */
    public int minDuration = 22;

    /**
     * Base Uri for album art; loadAudioFiles appends each track's ALBUM_ID to it.
     */
    public Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");

    @BindView(R.id.rv_audio_list)  public RecyclerView audioListRecyclerView;
    @BindView(R.id.no_audio_view)  public RelativeLayout audioErrorView;
    @BindView(R.id.banner)         public RelativeLayout banner;
    @BindView(R.id.tv_title)       public TextView titleView;
    @BindView(R.id.edt_search)     public EditText searchText;

    public Handler handler = new Handler();
    /**
     * Row last reported through clickedAudio. It stays -1 until then, which clickedAudioUse turns
     * into a toast when next is tapped.
     */
    public int selectedPosition = -1 ;

    @OnClick(R.id.ib_icon_back_audio)
    public void onClickBack() {
        if (checkClickValidation())
            onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_list);
        ButterKnife.bind(this);

        // loadAudioFiles takes its content resolver from this context on the background thread.
        context = getApplicationContext();
        // Set before GetAudioAsync starts, since loadAudioFiles filters tracks with it.
        minDuration = getIntent().getIntExtra("DURATION",0);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);

        audioListRecyclerView.setLayoutManager(mLayoutManager);

        audioCutFragment = new AudioCutBottomFragment();

        // audioAdapter stays null until this task finishes and showAudioList runs.
        new GetAudioAsync().execute();
        loadBanner(this,banner);

        listener();
    }
    /**
     * Play state of the preview dialog: songDialog sets it true when playback starts, and cancel
     * sets it false.
     */
    private boolean isAudioPlay = false;
    private void listener() {
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing can come before the background load has made the adapter.
                if (audioAdapter != null)
                    audioAdapter.getFilter().filter(s);
                // The row preview is torn down on every text change, so the next row tap takes the
                // fresh-start path in clickedAudioPlay.
                try{
                    if(listAudioPlayer!=null){
                        if(listAudioPlayer.isPlaying())
                            listAudioPlayer.pause();
                        listAudioPlayer.release();
                        // No row plays or waits to resume on the released player.
                        listAudioPlayer = null;
                        playingPosition = -1;
                        pausedPosition = -1;
                        if (audioAdapter != null)
                            audioAdapter.setAudioPlayingPausePosition(playingPosition, pausedPosition);
                    }

                }catch (Exception e){
                    Log.e( "Error: ",e.toString());
                }
            }
        });
    }

    /**
     * Returns the chosen track. The argument goes under START_TIME as a string, selectedAudio
     * wrapped by Parcels under AUDIO_PATH, and a wrapped true under AUDIO_IS_TRIM. Then RESULT_OK
     * is set and the activity finishes. selectedAudio is whichever track clickedAudioUse or
     * clickedAudioPlay last picked.
     */
    public void audioSelected(int position) {
            Intent intent = new Intent();
            intent.putExtra(EffectActivity.START_TIME,String.valueOf(position));
            intent.putExtra(EffectActivity.AUDIO_PATH, Parcels.wrap(selectedAudio));
            intent.putExtra(EffectActivity.AUDIO_IS_TRIM, Parcels.wrap(true));
            setResult(RESULT_OK,intent);
            finish();
    }

    /**
     * Converts seconds to milliseconds for seekTo, so 12 seeks to 12000 ms. It only seeks while
     * songPlayer is set, and any player error is logged.
     */
    public void changedAudioStartTime(int progress) {
        try{
            if(songPlayer!=null){
                songPlayer.seekTo(progress * 1000);
            }
        }catch (Exception e){
            Log.e( "Error: ",e.toString());
        }

    }

    /**
     * Only remembers the row; onClickNext later passes it to clickedAudioUse.
     */
    public void clickedAudio(int position) {
        selectedPosition = position;
    }

    /**
     * Tapping the paused row resumes it, tapping the playing row pauses it, and any other row
     * releases the old player and plays the new track from the start. For example, tapping row 3
     * gives playing 3, again gives paused 3, again gives playing 3, and row 5 then releases row
     * 3's player and gives playing 5.
     */
    public void clickedAudioPlay(final int position) {
        try {
            if (pausedPosition == position)
            {
                pausedPosition = -1;
                playingPosition = position;
                audioAdapter.setAudioPlayingPausePosition(playingPosition, pausedPosition);
                if (listAudioPlayer != null) {
                    listAudioPlayer.start();
                }
                return;
            }
            if (playingPosition == position)
            {
                playingPosition = -1;
                pausedPosition = position;
                audioAdapter.setAudioPlayingPausePosition(playingPosition, pausedPosition);
                if (listAudioPlayer != null) {
                    listAudioPlayer.pause();
                }
                return;
            }


            playingPosition = position;
            // The paused row's player is released below, so that row starts afresh when tapped.
            pausedPosition = -1;

            // The earlier player is released before its reference is overwritten by the new
            // instance below.
            try{
                if(listAudioPlayer!=null){
                    if (listAudioPlayer.isPlaying())
                        listAudioPlayer.pause();
                    listAudioPlayer.release();
                }
            }catch (Exception e){
                Log.e( "Error: ",e.toString());
            }

            try {
                listAudioPlayer = new MediaPlayer();
                // The position indexes audioList directly, and the track stays in selectedAudio
                // for audioSelected.
                selectedAudio = audioList.get(position);
                listAudioPlayer.setDataSource(selectedAudio.getAudioPath());
                // prepare() is synchronous, so the file is read on the main thread before start.
                listAudioPlayer.prepare();
                listAudioPlayer.start();


                Log.d("Tag: ", " "+listAudioPlayer.getDuration());

                // The adapter hears of the new row only once playback has begun.
                audioAdapter.setAudioPlayingPausePosition(playingPosition, pausedPosition);

            } catch (IOException e) {
                e.printStackTrace();
                // An unreadable track leaves its row idle, so a later tap tries it afresh.
                playingPosition = -1;
                listAudioPlayer.release();
                listAudioPlayer = null;
                audioAdapter.setAudioPlayingPausePosition(playingPosition, pausedPosition);
            }
        } catch (Exception e) {
            Log.e( "Error: ",e.toString());
        }
    }

    /**
     * position must index audioList, or be -1 when next is tapped before any row is chosen. The two
     * arguments carry different units: "duration" is in milliseconds from the media store, while
     * "fixGap" is minDuration in seconds.
     */
    public void clickedAudioUse(int position) {
        selectedAudio = position == -1 ? null : audioList.get(position);
        if(selectedAudio == null)
            Toast.makeText(this, "Something went wrong. Please select audio again", Toast.LENGTH_LONG).show();
        else {
            Bundle bundle = new Bundle();
            bundle.putInt("duration",selectedAudio.getDuration());
            bundle.putInt("fixGap",minDuration);

            // Back presses and outside taps do not close the sheet.
            audioCutFragment.setCancelable(false);

            // Arguments are replaced on each call, so the sheet gets the duration of the track
            // just chosen.
            audioCutFragment.setArguments(bundle);

            audioCutFragment.show(getSupportFragmentManager(),audioCutFragment.getTag());
        }
    }
    /**
     * Opens a preview dialog whose song starts at once and loops. The play button toggles it,
     * cancel stops and releases it, and crop passes position on to clickedAudioUse to open the
     * trim sheet, so position must index audioList or be -1.
     */
    public void songDialog(final Uri url, final String songName, final int position) {

        // MediaPlayer.create returns a prepared player, so start can follow directly.
        songPlayer = MediaPlayer.create(this, url);
        songPlayer.start();
        songPlayer.setLooping(true);
        isAudioPlay = true;

        songDialog = new Dialog(this);
        songDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        songDialog.setContentView(R.layout.dialog_song);
        songDialog.setCancelable(false);

        final Button cancelButton = songDialog.findViewById(R.id.btn_cancel);
        final Button cropButton = songDialog.findViewById(R.id.btn_crop);
        final TextView timeView = songDialog.findViewById(R.id.tv_time);
        final TextView songNameView = songDialog.findViewById(R.id.tv_song_name);

        // The player's length in milliseconds is handed to Utils.getVideoMinute as a string for
        // display.
        timeView.setText(Utils.getVideoMinute(String.valueOf(songPlayer.getDuration())));
        songNameView.setText(songName);

        final ImageButton playButton = songDialog.findViewById(R.id.ib_play_audio);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isAudioPlay starts true, as playback has already begun. Every tap flips it and
                // starts or pauses the player to match.
                isAudioPlay = !isAudioPlay;
                if (isAudioPlay) {
                    playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_audio_pause));
                    songPlayer.start();
                } else {
                    playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_audio_player));
                    songPlayer.pause();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(songPlayer == null)
                    return;
                if(songPlayer.isPlaying())
                {
                    songPlayer.stop();
                }
                songPlayer.release();
                // a released player must not be queried again
                songPlayer = null;
                isAudioPlay = false;
                songDialog.dismiss();
            }
        });

        cropButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                clickedAudioUse(position);
                songDialog.dismiss();
            }
        });

        songDialog.show();
    }
    /**
     * Stops the dialog song if it is playing, without releasing songPlayer.
     */
    public void stopSong(){
        if (songPlayer!=null&&songPlayer.isPlaying())
            songPlayer.stop();
    }

    /**
     * doInBackground fills audioList off the main thread, and onPostExecute then builds the
     * adapter on the main thread, so the list is complete before the adapter sees it.
     */
    public class GetAudioAsync extends AsyncTask<Void, Void, Void>
    {

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            return  loadAudioFiles();
        }

        @Override
        public void onPostExecute(Void s) {
            showAudioList();
        }
    }

    /**
     * Queries all columns of external audio with no selection or sort order, so tracks come in the
     * media store's order. The Void return only fits GetAudioAsync.
     */
    private Void loadAudioFiles()
    {
        contentResolver = context.getContentResolver();
        mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        audioCursor = contentResolver.query(mediaUri, null, null, null, null);

        if(audioCursor != null) {
            while (audioCursor.moveToNext()) {

                int duration = audioCursor.getInt(audioCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                // Integer division drops the remainder. For example, 22999 ms gives 22 s, which
                // passes a minDuration of 22, while 420000 ms gives 420, which fails the under-420
                // limit.
                int durationSeconds = duration / 1000;

                // only tracks from minDuration seconds up to seven minutes
                if (durationSeconds >= minDuration && durationSeconds < 7 * 60) {

                    String songPath = audioCursor.getString(audioCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                    String songName = audioCursor.getString(audioCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                    String songArtistTitle = audioCursor.getString(audioCursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));

                    // The album id becomes the last path segment of albumArtUri.
                    Uri songImageUri = ContentUris.withAppendedId(albumArtUri, audioCursor.getLong(audioCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)));

                    // The suffix test is case-sensitive, so a path ending in ".MP3" is left out.
                    if (songPath != null && songPath.endsWith(".mp3")) {

                        // Duration is kept in milliseconds, and clickedAudioUse passes it on in
                        // that unit.
                        audioList.add(new AudioClass(songName, songPath, duration, songImageUri, songArtistTitle));
                    }
                }
            }
            audioCursor.close();
        }
        return null;
    }
    /**
     * The adapter is built even when no track passed the filters, so the search watcher's null
     * check passes once loading ends. An empty list swaps the recycler for the error view.
     */
    private void showAudioList(){

        if(audioList.size() == 0){
            audioListRecyclerView.setVisibility(View.GONE);
            audioErrorView.setVisibility(View.VISIBLE);
        }
        audioAdapter = new AudioListAdapter(this, audioList);
        audioListRecyclerView.setAdapter(audioAdapter);
    }

    @OnClick(R.id.iv_search)
    public void onClickSearch(){
        // The search box and the title take turns: a visible box is hidden and the title shown,
        // and otherwise the reverse.
        if(searchText.isShown()) {
            titleView.setVisibility(View.VISIBLE);
            searchText.setVisibility(View.GONE);
        }else{
            titleView.setVisibility(View.GONE);
            searchText.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_next)
    public void onClickNext(){

        // With no row clicked yet this passes -1, which shows the toast instead of the trim sheet.
        clickedAudioUse(selectedPosition);
    }
    @Override
    public void onPause() {
        super.onPause();
        // While the preview dialog is open, the song is stopped, released and the dialog closed.
        // Otherwise the song player is paused and released.
        if (songDialog!=null&&songDialog.isShowing()) {
            songDialog.dismiss();
            if (songPlayer!=null&&songPlayer.isPlaying())
                songPlayer.stop();
            if (songPlayer!=null)
                songPlayer.release();
        } else {
            try{
                if(songPlayer!=null){
                    if(songPlayer.isPlaying())
                        songPlayer.pause();
                    songPlayer.release();
                }

            }catch (Exception e){
                Log.e( "Error: ",e.toString());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending posts on handler, so none of them runs after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        // The row preview ends with the screen.
        if (listAudioPlayer != null)
            listAudioPlayer.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        stopOtherAppSong();
        // Each resume starts with the title shown and the search box hidden.
        titleView.setVisibility(View.VISIBLE);
        searchText.setVisibility(View.GONE);

        // With both positions cleared, rows show idle and the next row tap takes the fresh-start
        // path, which releases the old listAudioPlayer.
        playingPosition = -1;
        pausedPosition = -1;
    }

}
