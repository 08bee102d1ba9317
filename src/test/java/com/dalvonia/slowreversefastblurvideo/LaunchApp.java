package com.dalvonia.slowreversefastblurvideo;

import android.app.Activity;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Starts the app as a launcher would, under Robolectric as its host, with the content server
 * stand-in running, and prints each screen it reaches. Not a test (surefire skips the name):
 * run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        HttpServer server = ContentServer.start(new File("stubs/contentserver/images"), 8765);
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Each started screen is opened in turn, as Android would, for up to 20 s of app time.
            for (int second = 0; intent != null && second < 20; ) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                System.out.println("Screen: " + activity.getClass().getSimpleName());
                intent = null;
                for (; intent == null && second < 20; second++) {
                    TestSupport.runFor(1000);
                    intent = Shadows.shadowOf(activity).getNextStartedActivity();
                }
            }
        } finally {
            server.stop(0);
        }
    }
}
