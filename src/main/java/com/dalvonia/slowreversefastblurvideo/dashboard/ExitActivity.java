/*
 * Shows the exit layout, then after a 2000 ms delay calls finishAffinity, which finishes this
 * activity and the activities below it in the same task.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvonia.slowreversefastblurvideo.R;

public class ExitActivity extends AppCompatActivity {

    /**
     * Created on the main thread in onCreate, so the posted runnable runs there.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
            }
        }, 2000);
    }
}
