/*
 * Runs under Robolectric and checks Utils time formatting, output naming and file copying. It also
 * covers ButterKnife's click debouncing and no-op unbinder, the MessageHelpers arithmetic and
 * collection helpers, and MenuItemCompatBridge forwarding. Before each test, the device is reset
 * through TestSupport and a fresh plain Activity is built for the tests that need a context or a
 * window.
 */
package com.dalvonia.slowreversefastblurvideo;

import android.app.Activity;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.internal.view.SupportMenuItem;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.NoOpUnbinder;
import app.menu.compat.MenuItemCompatBridge;
import app.util.messages.MessageHelpers;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvonia.slowreversefastblurvideo.Utils.Utils;
import com.dalvonia.slowreversefastblurvideo.dashboard.ChangeVideoMotionActivity.MotionType;
import com.google.android.gms.internal.measurement.zzbl;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.UInt;
import kotlin.collections.ArrayDeque;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The library calls in app.* and Utils do what their comments say. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    private Activity activity;

    @Before
    public void setUp() {
        TestSupport.resetDevice();
        // setup() takes the activity through create, start and resume, so views can be attached to
        // its window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void utilsTimeFormats() {
        // 3725000 ms is 3725 s, which is 1 h 2 min 5 s; the input must be a whole-number string,
        // or parsing throws.
        assertEquals("01:02:05", Utils.getVideoHours("3725000"));
        assertThrows(NumberFormatException.class, () -> Utils.getVideoHours("1.5"));
        // The minute format drops the hours of the same value, and it returns "" for text that
        // won't parse or for null, instead of throwing.
        assertEquals("02:05", Utils.getVideoMinute("3725000"));
        assertEquals("", Utils.getVideoMinute("abc"));
        assertEquals("", Utils.getVideoMinute(null));
    }

    @Test
    public void utilsNamesPathsAndCopy() throws Exception {
        // Only the last extension is cut; a name that is only an extension, or has no dot, comes
        // back whole.
        assertEquals("a.b", Utils.getFileNameFromPath("a.b.mp4"));
        assertEquals(".mp4", Utils.getFileNameFromPath(".mp4"));
        assertEquals("clip", Utils.getFileNameFromPath("clip"));

        // Expected folder: the public Documents directory plus the saved_directory string, ending
        // in a separator.
        String saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                activity.getString(R.string.saved_directory)).getPath() + File.separator;
        String mp3 = Utils.getExternalOutputFileName(activity, MotionType.Mp3CONVERT);
        String mp4 = Utils.getExternalOutputFileName(activity, MotionType.VIDEOCUTTER);
        // After the folder, the name is fourteen digits, then non-digits, then the extension
        // chosen by MotionType.
        assertTrue(mp3, mp3.startsWith(saved) && mp3.substring(saved.length()).matches("\\d{14}\\D+\\.mp3"));
        assertTrue(mp4, mp4.startsWith(saved) && mp4.endsWith(".mp4"));
        // Asking for a name also creates the saved folder.
        assertTrue(new File(saved).isDirectory());

        File from = new File(activity.getCacheDir(), "from.bin");
        File to = new File(activity.getCacheDir(), "to.bin");
        Files.write(from.toPath(), "clip bytes".getBytes());
        Utils.copyFile(from.getPath(), to.getPath());
        assertEquals("clip bytes", new String(Files.readAllBytes(to.toPath())));
        to.delete();
        // A null source must neither throw nor create the target.
        Utils.copyFile(null, to.getPath());
        assertFalse(to.exists());
    }

    @Test
    public void debounceAndBinding() {
        View a = new View(activity);
        View b = new View(activity);
        activity.setContentView(a);
        // Two views in one window share one listener, to show that the debounce gate is not per
        // view.
        activity.addContentView(b, a.getLayoutParams());
        int[] clicks = new int[1];
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                clicks[0]++;
            }
        };
        a.setOnClickListener(listener);
        b.setOnClickListener(listener);
        a.performClick();
        a.performClick();
        // Dropped even though it is on a different view, because a's first tap already closed the
        // shared gate.
        b.performClick();
        assertEquals("taps before the main looper runs are dropped, on any view", 1, clicks[0]);
        // Runs the posted re-enable, reopening the gate.
        ShadowLooper.idleMainLooper();
        b.performClick();
        assertEquals("EnableDebouncingRunnable re-enabled clicks", 2, clicks[0]);

        // A plain Activity has no _ViewBinding: the shared no-op unbinder, harmless to call twice.
        assertSame(NoOpUnbinder.INSTANCE, ButterKnife.bind(activity));
        NoOpUnbinder.INSTANCE.unbind();
        NoOpUnbinder.INSTANCE.unbind();
    }

    @Test
    public void messageHelpersRules() {
        // 0xFFFFFFFF as an unsigned int is 4294967295; adding 1 wraps it to 0.
        assertEquals(0, MessageHelpers.addUInt(UInt.box_impl(0xFFFFFFFF), 1));

        // Head of the first deque, wrapped at the second deque's capacity.
        ArrayDeque first = new ArrayDeque(4);
        first.head = 2;
        // 2 + 3 = 5, which is under the second deque's capacity of 8, so no wrap happens.
        assertEquals(5, MessageHelpers.dequeIndexWrap(first, 3, new ArrayDeque(8)));

        // Checked with index, fetched with alt.
        List<String> list = Arrays.asList("a", "b", "c");
        // Index 0 is valid, so alt 2 fetches "c"; index 3 fails the check on a three-item list,
        // and alt 3 fails the fetch.
        assertEquals("c", MessageHelpers.logAndGetElement(zzbl.LOG_EVENT, 0, list, 2));
        assertThrows(IllegalArgumentException.class, () -> MessageHelpers.logAndGetElement(zzbl.LOG_EVENT, 3, list, 0));
        assertThrows(IndexOutOfBoundsException.class, () -> MessageHelpers.logAndGetElement(zzbl.LOG_EVENT, 0, list, 3));

        // The same text as RecyclerView's package-private exceptionLabel(), after what sb held.
        RecyclerView rv = new RecyclerView(activity);
        LinearLayoutManager layout = new LinearLayoutManager(activity);
        rv.setLayoutManager(layout);
        assertEquals("x " + rv + ", adapter:null, layout:" + layout + ", context:" + activity,
                MessageHelpers.appendExceptionLabel(rv, new StringBuilder("x")));

        // The helper throws rather than returning the exception.
        assertThrows(UnsupportedOperationException.class, MessageHelpers::noImplException);

        HashMap<Object, Object> map = new HashMap<>();
        MessageHelpers.putFourEntries(1, map, "a", 2, "b", 3, "a", 4, "c");
        // The duplicate key "a" keeps the later value, 3; the TreeMap sorts the keys so the
        // printed order is fixed.
        assertEquals("{a=3, b=2, c=4}", new java.util.TreeMap<>(map).toString());

        // 7 × 3 = 21, 21 / 2 = 10, and 10 + 1 = 11; with −7 the division truncates toward zero to
        // −10; MAX_VALUE × 2 overflows to −2, which halves to −1; a zero divisor throws.
        assertEquals(11, MessageHelpers.scaleDivideAdd(7, 3, 2, 1));
        assertEquals(-10, MessageHelpers.scaleDivideAdd(-7, 3, 2, 0));
        assertEquals(-1, MessageHelpers.scaleDivideAdd(Integer.MAX_VALUE, 2, 2, 0));
        assertThrows(ArithmeticException.class, () -> MessageHelpers.scaleDivideAdd(1, 1, 0, 1));
    }

    @Test
    public void menuItemCompatBridgeForwards() {
        // The menu builder returns an item that implements SupportMenuItem, so the cast holds.
        SupportMenuItem item = (SupportMenuItem) new MenuBuilder(activity).add("Save");
        // Each setter returns the same item it was given, and the text set is readable back from
        // it.
        assertSame(item, MenuItemCompatBridge.setMenuItemContentDescription(item, "Save the clip"));
        assertSame(item, MenuItemCompatBridge.setMenuItemTooltipText(item, "Saves"));
        assertEquals("Save the clip", item.getContentDescription());
        assertEquals("Saves", item.getTooltipText());
    }
}
