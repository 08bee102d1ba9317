/*
 * Records a short clip while the record button is held and turns it into a looping video with
 * FFmpeg. A press starts GPUCameraRecorder and posts a stop 2 s later on timerHandler. A release
 * that comes before onRecordStart has been handled cancels that stop and posts one 1 s later on
 * delayHandler. When the recorder reports completion, a task posted 800 ms later builds an FFmpeg
 * command from the clip's length, runs it and either hands the result on or re-enables the button.
 * Switching cameras releases the recorder, and onCameraThreadFinish rebuilds it. The flags
 * touchHeld, recordingActive and recordingStopped, shared by the touch listener, the recorder
 * callbacks and the click handlers, decide which of these steps run.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import VideoHandle.FFmpegCmd;
import VideoHandle.OnEditorListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daasuu.gpuv.camerarecorder.CameraRecordListener;
import com.daasuu.gpuv.camerarecorder.GPUCameraRecorder;
import com.daasuu.gpuv.camerarecorder.GPUCameraRecorderBuilder;
import com.daasuu.gpuv.camerarecorder.LensFacing;
import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.Utils.BaseActivity;
import com.dalvonia.slowreversefastblurvideo.Utils.SampleCameraGLView;
import com.dalvonia.slowreversefastblurvideo.Utils.Utils;
import com.dalvonia.slowreversefastblurvideo.custom.Circle;
import com.dalvonia.slowreversefastblurvideo.custom.CircleAngleAnimation;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen capture screen. Holding the record button records a short clip with
 * GPUCameraRecorder. FFmpeg (through FFmpegCmd) then repeats that clip at double speed into one
 * video of at most 5 seconds, which is passed to checkAndOpenEffectScreenFromBoomerang.
 */
public class BoomerangActivity extends BaseActivity {
    @BindView(R.id.cv_record_video)
    public CardView startRecordingCardView;
    @BindView(R.id.circle)
    public Circle circle;
    @BindView(R.id.rl_camera)
    public RelativeLayout relativeLayout;

    @BindView(R.id.iv_camera_switch)
    public ImageView cameraSwitchImage;
    @BindView(R.id.iv_flash_icon)
    public ImageView flashIcon;

    /**
     * Path of the FFmpeg result. It is set just before each export and read later when onSuccess's
     * posted task hands it to the next screen.
     */
    public String outputPath;
    public File videoFile;
    public CircleAngleAnimation circleAnimation;
    /**
     * Path of the clip being recorded, named from the current time in whole seconds, so two
     * presses in the same second give the same name.
     */
    public String inputPath;
    public GPUCameraRecorder cameraRecorder;
    /**
     * Whole seconds of the last clip, truncated from milliseconds. It chooses between the 12-copy
     * and the 7-copy filter.
     */
    public int videoDurationSeconds;
    public LensFacing lensFacing = LensFacing.BACK;
    public int cameraWidth = 1280;
    public int cameraHeight = 720;
    /**
     * Last task posted on timerHandler: the delayed show of the controls or the 2 s auto-stop.
     * Pending tasks are cancelled with removeCallbacksAndMessages(null), not through this
     * reference.
     */
    public Runnable pendingTask;
    /**
     * Holds either the 1 s stop posted after release or the post-recording export task, both
     * posted on delayHandler.
     */
    public Runnable recordCompleteTask;
    private SampleCameraGLView sampleGLView;
    /**
     * True from a camera switch until onCameraThreadFinish, which builds a new recorder only while
     * it is set.
     */
    private boolean isCameraSwitching = false;
    /**
     * Set by the 2 s auto-stop so that a later release posts no second stop. Each press that
     * starts recording clears it.
     */
    public boolean recordingStopped = false;
    /**
     * Set on any press and cleared once the clip's export ends or no clip is found. From the
     * first touch until then, flash toggling and camera switching are ignored.
     */
    public boolean touchHeld = false;
    /**
     * Set from onRecordStart and cleared by the export task or onError. While it is set, a press
     * starts no recording and a release leaves the stop timers alone.
     */
    public boolean recordingActive = false;
    /**
     * Follows the flash icon. It flips on each accepted tap, even when the recorder is null or has
     * no flash.
     */
    public boolean flashOn = false;
    /**
     * Both handlers are created with the activity on the main thread, so their tasks run there.
     */
    public Handler delayHandler = new Handler();
    public Handler timerHandler = new Handler();
    /**
     * ffmpegArgs and filterBuilder are appended to on every export and cleared in onSuccess and
     * onFailure.
     */
    public ArrayList<String> ffmpegArgs = new ArrayList<>();
    public StringBuilder filterBuilder = new StringBuilder();
    /**
     * Set by validationChangesCamera for 2.5 s after an accepted switch tap.
     */
    public boolean cameraSwitchLocked = false;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_boomerang);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Sets this window's screen brightness to the maximum, 1.0, while the window is shown.
        layoutParams.screenBrightness = 1.0f;
        getWindow().setAttributes(layoutParams);
        ButterKnife.bind(BoomerangActivity.this);
        // Builds the preview view and the recorder. onResume keeps this recorder because
        // cameraRecorder is then no longer null.
        setUpCamera();
        flashIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_frant));

        pendingTask = new Runnable() {
            @Override
            public void run() {
                relativeLayout.setVisibility(View.VISIBLE);
            }
        };
        // Shows the camera controls layout 800 ms after creation.
        timerHandler.postDelayed(pendingTask, 800);
        // On a normal start, onResume later installs an identical listener that replaces this one.
        startRecordingCardView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Example: a press at 0 s and a release at 0.3 s, before onRecordStart has run,
                // cancel the 2 s stop and stop the clip at about 1.3 s. A release after
                // onRecordStart has run skips the release branch, so the stop posted on press
                // still ends the clip at 2 s.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchHeld = true;
                        // Once onRecordStart has set recordingActive, a press only sets touchHeld.
                        if (!recordingActive) {
                            startCircleAnimation(2000);
                            inputPath = Utils.getDataDirectoryPath(BoomerangActivity.this) + System.currentTimeMillis() / 1000 + ".mp4";
                            if (cameraRecorder != null) {
                                // A new clip, which the 2 s limit has not ended yet.
                                recordingStopped = false;
                                cameraRecorder.start(inputPath);
                                cameraRecorder.changeAutoFocus();
                                pendingTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        recordingStopped = true;
                                        timerHandler.removeCallbacksAndMessages(null);
                                        delayHandler.removeCallbacksAndMessages(null);
                                        cameraRecorder.stop();
                                    }
                                };
                                // Posted on timerHandler so that the release branch can cancel it
                                // with removeCallbacksAndMessages.
                                timerHandler.postDelayed(pendingTask, 2000);
                            }
                        }
                        // Returning true for the press keeps the rest of this gesture, including
                        // ACTION_UP, coming to this listener.
                        return true;
                    case MotionEvent.ACTION_UP:
                        touchHeld = true;
                        // Stays disabled until the export ends or no clip is found, so only one
                        // clip is processed at a time.
                        startRecordingCardView.setEnabled(false);
                        if (!recordingActive) {
                            startCircleAnimation(1000);
                            // Drops the pending 2 s auto-stop, and the show-controls task too if
                            // it is still waiting.
                            timerHandler.removeCallbacksAndMessages(null);
                            // If the 2 s stop has already run, the clip is over and nothing more
                            // is posted.
                            if (!recordingStopped) {
                                // The press already started recording; it stops 1 s after
                                // release.
                                recordCompleteTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        delayHandler.removeCallbacksAndMessages(null);
                                        cameraRecorder.stop();
                                    }
                                };
                                delayHandler.postDelayed(recordCompleteTask, 1000);
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Builds a recorder for the current lensFacing at cameraWidth by cameraHeight on a fresh
     * preview view. It is called on the UI thread from onCreate, onResume and
     * onCameraThreadFinish, so setUpCameraView's runOnUiThread runs at once and sampleGLView is
     * set before the builder reads it.
     */
    private void setUpCamera() {
        setUpCameraView();
        cameraRecorder = new GPUCameraRecorderBuilder(this, sampleGLView)
                .cameraRecordListener(new CameraRecordListener() {
                    @Override
                    public void onGetFlashSupport(boolean flashSupport) {
                        // Recorder callbacks are not assumed to arrive on the UI thread, so view
                        // changes are posted with runOnUiThread.
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                findViewById(R.id.iv_flash_icon).setEnabled(flashSupport);
                            }
                        });
                    }

                    @Override
                    public void onRecordStart() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // From here on, presses and releases leave the stop timers alone
                                // until the export task clears the flag.
                                recordingActive = true;
                            }
                        });
                    }

                    @Override
                    public void onRecordComplete() {
                        // The export work runs 800 ms after completion is reported, on the main
                        // thread through delayHandler.
                        recordCompleteTask = new Runnable() {
                            @Override
                            public void run() {
                                // onDestroy's releaseCamera ends a recording still running, and
                                // no screen is left to take its clip.
                                if (isDestroyed()) return;
                                videoFile = new File(inputPath);
                                if (videoFile.exists()) {
                                    if (inputPath == null) {
                                        Toast.makeText(BoomerangActivity.this, "Please Try Again...", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The duration is read here, on the UI thread, before
                                        // the filter below is chosen from it.
                                        String duration = Utils.getVideoDuration(inputPath);
                                        try {
                                            // Example: a reading of 1850 ms gives 1, and one of
                                            // 900 ms gives 0.
                                            videoDurationSeconds = Integer.parseInt(duration) / 1000;
                                        } catch (NumberFormatException ex) {
                                        }
                                        // Under a second reads as 0. onSuccess resets it to 0, and
                                        // an unreadable length keeps the value from before.
                                        if(videoDurationSeconds == 0) {
                                            // Twelve half-speed copies of the single input, joined
                                            // end to end. Example: a 0.8 s clip becomes twelve 0.4
                                            // s copies, 4.8 s in all, which is under the 5 s cap.
                                            filterBuilder.append("[0]setpts=0.5*PTS[1];[0]setpts=0.5*PTS[2];[0]setpts=0.5*PTS[3];[0]setpts=0.5*PTS[4];[0]setpts=0.5*PTS[5];[0]setpts=0.5*PTS[6];[0]setpts=0.5*PTS[7];[0]setpts=0.5*PTS[8];[0]setpts=0.5*PTS[9];[0]setpts=0.5*PTS[10];[0]setpts=0.5*PTS[11];[0]setpts=0.5*PTS[12];" + "[1][2][3][4][5][6][7][8][9][10][11][12]concat=12[v]");
                                        } else {
                                            // Seven half-speed copies. Example: a 1.5 s clip gives
                                            // 7 × 0.75 s = 5.25 s and a 2 s clip gives 7 s; the -t
                                            // option below cuts both to 5 s.
                                            filterBuilder.append("[0]setpts=0.5*PTS[1];[0]setpts=0.5*PTS[2];[0]setpts=0.5*PTS[3];[0]setpts=0.5*PTS[4];[0]setpts=0.5*PTS[5];[0]setpts=0.5*PTS[6];[0]setpts=0.5*PTS[7];" + "[1][2][3][4][5][6][7]concat=7[v]");
                                        }
                                    }
                                    // The output is named from the current time in seconds and
                                    // goes in the same data directory as the clip.
                                    outputPath = Utils.getDataDirectoryPath(BoomerangActivity.this)+System.currentTimeMillis() / 1000 + ".mp4";

                                    // The first argument is the program name, followed by the
                                    // recorded clip as the only input.
                                    ffmpegArgs.add("ffmpeg");
                                    ffmpegArgs.add("-i");
                                    ffmpegArgs.add(inputPath);
                                    ffmpegArgs.add("-filter_complex");
                                    ffmpegArgs.add(filterBuilder.toString());
                                    ffmpegArgs.add("-map");
                                    // Only the joined stream [v] is mapped, so the output carries
                                    // no audio from the clip.
                                    ffmpegArgs.add("[v]");
                                    ffmpegArgs.add("-t");
                                    ffmpegArgs.add("5"); // limit total duration to 5 seconds
                                    ffmpegArgs.add("-pix_fmt");
                                    ffmpegArgs.add("yuv420p");
                                    ffmpegArgs.add("-preset");
                                    ffmpegArgs.add("ultrafast");
                                    ffmpegArgs.add(outputPath);

                                    // Each argument reaches FFmpeg whole, so a space or a comma
                                    // in a path stays inside it.
                                    FFmpegCmd.exec(ffmpegArgs.toArray(new String[0]), 0, new OnEditorListener() {
                                        @Override
                                        public void onSuccess() {
                                            runOnUiThread(new Runnable() {
                                                public void run() {
                                                    hideProgressView();
                                                    Toast.makeText(BoomerangActivity.this, "Boomerang creating successfully", Toast.LENGTH_SHORT).show();
                                                    checkAndOpenEffectScreenFromBoomerang(outputPath);
                                                    circle.setAngle(0.0f);
                                                    // With cameraRecorder left null, onResume builds a
                                                    // new recorder when this screen returns.
                                                    releaseCamera();
                                                    touchHeld = false;
                                                    videoDurationSeconds = 0;
                                                    flashIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_frant));
                                                    startRecordingCardView.setEnabled(true);
                                                    flashOn = false;
                                                }
                                            });
                                            // Cleared here, outside the posted task, so that the
                                            // next export starts from an empty command and filter.
                                            ffmpegArgs.clear();
                                            filterBuilder.setLength(0);
                                        }

                                        @Override
                                        public void onFailure() {
                                            runOnUiThread(new Runnable() {
                                                public void run() {
                                                    hideProgressView();
                                                    Toast.makeText(BoomerangActivity.this, "Boomerang creating failed", Toast.LENGTH_SHORT).show();
                                                    // The camera is kept, so the next clip can be
                                                    // recorded at once.
                                                    touchHeld = false;
                                                    startRecordingCardView.setEnabled(true);
                                                }
                                            });
                                            // Same reset as in onSuccess, so a failed export
                                            // leaves no arguments behind for the next clip.
                                            ffmpegArgs.clear();
                                            filterBuilder.setLength(0);

                                        }

                                        @Override
                                        public void onProgress(float progress) {
                                            runOnUiThread(new Runnable() {
                                                public void run() {
                                                    Log.e(String.valueOf(progress), "progress");
                                                }
                                            });

                                        }
                                    });
                                }
                                // Turns the torch off with one toggle if it was on. flashOn itself
                                // is reset only in onSuccess or on a camera switch.
                                if (flashOn) {
                                    cameraRecorder.switchFlashMode();
                                }
                                flashIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_frant));
                                // The progress view stays up until onSuccess or onFailure hides
                                // it. With no clip no export starts, and the next press may
                                // record again.
                                if (videoFile.exists()) {
                                    showProgressView();
                                } else {
                                    touchHeld = false;
                                    startRecordingCardView.setEnabled(true);
                                }
                                // Cleared whether or not a clip was found, so the next press can
                                // start recording.
                                recordingActive = false;
                            }
                        };
                        delayHandler.postDelayed(recordCompleteTask, 800);
                    }

                    @Override
                    public void onError(Exception exception) {
                        // Only recordingActive is cleared here. touchHeld and the record card's
                        // enabled state keep their values.
                        recordingActive = false;
                        Log.e("GPUCameraRecorder", exception.toString());
                    }

                    @Override
                    public void onCameraThreadFinish() {
                        // A new recorder is built only after a camera switch. After onSuccess or
                        // onDestroy releases the camera, nothing is built here.
                        if (isCameraSwitching) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setUpCamera();
                                }
                            });
                        }
                        isCameraSwitching = false;
                    }

                    @Override
                    public void onVideoFileReady() {
                    }
                })
                .cameraSize(cameraWidth, cameraHeight)
                .lensFacing(lensFacing)
                .build();
    }

    private void setUpCameraView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout frameLayout = findViewById(R.id.wrap_view);
                // Removes any preview left from an earlier recorder before the new one is added.
                frameLayout.removeAllViews();
                sampleGLView = new SampleCameraGLView(getApplicationContext());
                sampleGLView.setTouchListener(new SampleCameraGLView.TouchListener() {
                    @Override
                    public void onTouch(MotionEvent event, int width, int height) {
                        // Touches are ignored while no recorder exists, as between a release and
                        // the rebuild. Otherwise the touch point and the view's width and height
                        // are passed on for manual focus.
                        if (cameraRecorder == null) return;
                        cameraRecorder.changeManualFocusPoint(event.getX(), event.getY(), width, height);
                    }
                });
                frameLayout.addView(sampleGLView);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        stopOtherAppSong();
        // Rebuilds the camera when the screen returns without one, as after onSuccess releases
        // it; the one onCreate built is kept.
        if (cameraRecorder == null) setUpCamera();
        // Installs the same press and release handling as onCreate, replacing that listener.
        startRecordingCardView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchHeld = true;
                        if (!recordingActive) {
                            startCircleAnimation(2000);
                            inputPath = Utils.getDataDirectoryPath(BoomerangActivity.this) + System.currentTimeMillis() / 1000 + ".mp4";
                            if (cameraRecorder != null) {
                                recordingStopped = false;
                                cameraRecorder.start(inputPath);
                                cameraRecorder.changeAutoFocus();
                                pendingTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        recordingStopped = true;
                                        timerHandler.removeCallbacksAndMessages(null);
                                        delayHandler.removeCallbacksAndMessages(null);
                                        cameraRecorder.stop();
                                    }
                                };
                                timerHandler.postDelayed(pendingTask, 2000);
                            }
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        touchHeld = true;
                        startRecordingCardView.setEnabled(false);
                        if (!recordingActive) {
                            startCircleAnimation(1000);
                            timerHandler.removeCallbacksAndMessages(null);
                            if (!recordingStopped) {
                                recordCompleteTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        delayHandler.removeCallbacksAndMessages(null);
                                        cameraRecorder.stop();
                                    }
                                };
                                delayHandler.postDelayed(recordCompleteTask, 1000);
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Animates the ring to 360 degrees over the given milliseconds: 2000 on press, matching the
     * auto-stop, and 1000 on release, matching the delayed stop. Each call starts a new animation
     * on the circle in place of the running one.
     */
    public void startCircleAnimation(int duration) {
        circleAnimation = new CircleAngleAnimation(circle, 360);
        circleAnimation.setDuration(duration);
        circle.startAnimation(circleAnimation);
    }

    /**
     * Pauses the preview, stops and frees the recorder, then removes the preview from wrap_view.
     * The null checks make a second call, such as onDestroy's after onSuccess, do nothing.
     */
    public void releaseCamera() {
        if (sampleGLView != null) {
            sampleGLView.onPause();
        }
        if (cameraRecorder != null) {
            cameraRecorder.stop();
            cameraRecorder.release();
            cameraRecorder = null;
        }
        if (sampleGLView != null) {
            ((FrameLayout) findViewById(R.id.wrap_view)).removeView(sampleGLView);
            sampleGLView = null;
        }
    }

    @OnClick(R.id.ib_back)
    public void onClickBack() {
        // Finishes only when BaseActivity's checkClickValidation returns true.
        if (checkClickValidation()) finish();

    }

    @OnClick(R.id.iv_camera_switch)
    public void onClickSwitchCamera() {
        // The 2.5 s lock is taken even when touchHeld then blocks the switch.
        if (validationChangesCamera()) {
            // Taps are ignored without a message from the first press until the export ends.
            if (!touchHeld) {
                // Hides the controls while the recorder is being replaced. They come back 1 s
                // later.
                startRecordingCardView.setVisibility(View.INVISIBLE);
                flashIcon.setVisibility(View.INVISIBLE);
                cameraSwitchImage.setVisibility(View.INVISIBLE);
                cameraSwitchImage.setClickable(true);
                // The new recorder is built in onCameraThreadFinish, which acts only because
                // isCameraSwitching is set below.
                releaseCamera();
                // Both directions reset the flash icon and flashOn.
                if (lensFacing == LensFacing.BACK) {
                    lensFacing = LensFacing.FRONT;
                    flashIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_frant));
                    flashOn = false;

                } else {
                    lensFacing = LensFacing.BACK;
                    flashIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_frant));
                    flashOn = false;

                }
                isCameraSwitching = true;
                pendingTask = new Runnable() {
                    @Override
                    public void run() {
                        cameraSwitchImage.setVisibility(View.VISIBLE);
                        startRecordingCardView.setVisibility(View.VISIBLE);
                        flashIcon.setVisibility(View.VISIBLE);
                    }
                };
                // Posted on timerHandler, so onDestroy's removeCallbacksAndMessages drops it if
                // the screen closes first.
                timerHandler.postDelayed(pendingTask, 1000);
            }
        } else {
            Toast.makeText(this, "Please Wait", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.iv_flash_icon)
    public void onClickFlash() {
        if (checkClickValidation()) {
            if (touchHeld) {
                return;
            }

            if (flashOn) {
                flashIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_frant));

            } else {
                flashIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_back));
            }
            // The torch changes only when a recorder exists and reports flash support.
            flashOn = !flashOn;
            if (cameraRecorder != null && cameraRecorder.isFlashSupport()) {
                cameraRecorder.switchFlashMode();
                cameraRecorder.changeAutoFocus();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending stop, export and show-controls tasks are dropped before the camera is released,
        // so none of them runs after destruction.
        timerHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        releaseCamera();

    }

    @Override
    public void onPause() {
        // The camera is kept while paused. It is released only in onSuccess, on a camera switch
        // and in onDestroy.
        super.onPause();
    }

    /**
     * Allows one camera switch per 2.5 s: it returns true and sets the lock, and a delayed task
     * clears it. Example: taps at 0 s and 1 s give true, then false with a "Please Wait" toast. A
     * tap at 2.6 s gives true again.
     */
    public boolean validationChangesCamera() {
        if (cameraSwitchLocked) {
            return false;
        }
        cameraSwitchLocked = true;

        // new Handler() uses the calling thread's looper. The click handler calls this on the main
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cameraSwitchLocked = false;
            }
        }, 2500);
        return true;
    }
}
