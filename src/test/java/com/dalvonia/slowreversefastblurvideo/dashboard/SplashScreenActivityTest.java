/*
 * Launches the splash through the manifest's launcher intent and checks the two ways it reaches
 * Home. With ads on, it fetches ads.json from a local HttpServer and reads a Firebase flag into
 * AdGlob's static fields, then goes Home after the ad wait. With REMOVE_AD set, it goes Home at 4
 * s. Tests point adsBaseUrl at the server between building the activity and setup, so the request
 * made during setup reaches it. settle pumps the main looper in real time to pick up replies from
 * other threads, while after moves the looper's clock to check the timed hand-off.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.app.Application;
import android.content.Intent;

import com.dalvonia.slowreversefastblurvideo.TestSupport;
import com.dalvonia.slowreversefastblurvideo.Utils.AdGlob;
import com.dalvonia.slowreversefastblurvideo.Utils.StringUtils;
import com.google.firebase.database.FirebaseDatabase;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's splash reads the ad config and the Firebase flag, then goes home. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void setUp() {
        TestSupport.resetDevice();
        // AdGlob's ids are static and outlive a test; clearing them lets the tests wait for them
        // to be set and assert null when nothing should store them.
        AdGlob.Banner = AdGlob.Interstitial = AdGlob.Native_Advanced = AdGlob.checkAd = null;
    }

    @After
    public void tearDown() {
        // Stops with no delay; the server stays null in the test that never creates one.
        if (server != null) server.stop(0);
        ((Map<?, ?>) ReflectionHelpers.getField(FirebaseDatabase.getInstance(), "values")).clear();
    }

    private ActivityController<SplashScreenActivity> launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launcher.getComponent().getClassName());
        // Only builds the activity: onCreate waits for setup, so tests can change fields such as
        // adsBaseUrl first.
        return Robolectric.buildActivity(SplashScreenActivity.class, launcher);
    }

    /** Runs what is due on the main looper, without moving app time, until the condition holds. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 s of wall time; on timeout it returns quietly and
        // leaves the failure to the assertions that follow.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // Sleeping between idles gives the HTTP callback and other threads time to post to the
            // main looper.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static Intent after(SplashScreenActivity activity, long ms) {
        // Moves the looper clock forward by ms and runs whatever falls due; successive calls add
        // up.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherReadsAdConfigAndGoesHomeAfterTheAdPath() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Two configs, the first with a banner and a native id only; only the first one's ids are
        // expected below.
        byte[] json = "{\"data\":[{\"google\":{\"banner\":\"b-1\",\"native\":\"n-1\"}},{\"google\":{\"banner\":\"b-2\"}}]}".getBytes();
        server.createContext("/cfg/ads.json", exchange -> {
            exchange.sendResponseHeaders(200, json.length);
            exchange.getResponseBody().write(json);
            exchange.close();
        });
        server.start();
        // Seeds the value the splash reads for HomeScreeAds; the Long 1 shows up in AdGlob.checkAd
        // as the string "1".
        ReflectionHelpers.<Map<String, Object>>getField(FirebaseDatabase.getInstance(), "values").put("HomeScreeAds", 1L);

        ActivityController<SplashScreenActivity> controller = launch();
        SplashScreenActivity activity = controller.get();
        activity.adsBaseUrl = "http://localhost:" + server.getAddress().getPort() + "/cfg/";
        controller.setup();
        // Waits for both the HTTP reply and the Firebase read, which may land in either order.
        settle(() -> AdGlob.Banner != null && AdGlob.checkAd != null);

        // The first config's ids; its missing interstitial becomes "0a".
        assertEquals("b-1", AdGlob.Banner);
        assertEquals("0a", AdGlob.Interstitial);
        assertEquals("n-1", AdGlob.Native_Advanced);
        assertEquals("1", AdGlob.checkAd);

        // No ad is ever ready: at 4 s it reloads and waits 4 s more, then home.
        assertNull(after(activity, 3900));
        assertNull(after(activity, 4000));
        Intent home = after(activity, 100);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anErrorStatusStoresNothingAndLeavesTheIds() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        AtomicBoolean answered = new AtomicBoolean();
        server.createContext("/cfg/ads.json", exchange -> {
            // A 500 status with length -1 sends headers only, with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            // Set only after the exchange closes, so settle waits until the reply has been sent.
            answered.set(true);
        });
        server.start();

        ActivityController<SplashScreenActivity> controller = launch();
        SplashScreenActivity activity = controller.get();
        activity.adsBaseUrl = "http://localhost:" + server.getAddress().getPort() + "/cfg/";
        controller.setup();
        settle(answered::get);
        // The callback runs a moment after the server answers; an error status has no body.
        long until = System.currentTimeMillis() + 500;
        // Stops as soon as a model appears or after 500 ms of wall time, so a late callback that
        // did store something still fails the test.
        settle(() -> !activity.adsModels.isEmpty() || System.currentTimeMillis() > until);

        assertTrue(activity.adsModels.isEmpty());
        assertNull(AdGlob.Banner);
        assertNull(AdGlob.Interstitial);
        assertNull(AdGlob.Native_Advanced);
    }

    @Test
    public void removedAdsGoHomeAtFourSeconds() {
        // No server is started, so the splash must go Home on its timer alone.
        StringUtils.REMOVE_AD = true;
        SplashScreenActivity activity = launch().setup().get();

        // Nothing happens by 3.9 s; 100 ms more reaches 4 s and Home.
        assertNull(after(activity, 3900));
        assertEquals(HomeActivity.class.getName(), after(activity, 100).getComponent().getClassName());
    }
}
