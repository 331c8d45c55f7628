/*
 * Checks the video view that a Connector puts as child 0 of the app's FrameLayout. Each test makes
 * a fresh Connector in setUp and reads, through getStatsJson, what the view passed on to the
 * engine. The tests cover surface sizes, layout and touch coordinates, all halved from pixels to
 * dip at density 2. They also check that events from any other view are refused, that cancel and
 * key events pass through unconsumed, and that the static UI helpers double dip back to pixels.
 * The last tests cover the density fallback and show that stopCallbacks ends all reporting.
 */
package com.mibevo.LmiUi;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mibevo.MibevoClient.Connector.Connector;
import com.mibevo.TestApp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The engine's video view, as a Connector places it in an app's view; density 2 (xhdpi), so every
 * pixel value reaches the engine halved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class LmiWindowTest {
    private Activity activity;
    private FrameLayout frame;
    private Connector connector;
    private LmiWindow window;

    @Before
    public void setUp() {
        frame = TestApp.view();
        activity = (Activity) frame.getContext();
        // The Connector constructor inserts its LmiWindow into the frame, which lets the next step
        // read it back as child 0.
        connector = new Connector(frame, Connector.ConnectorViewStyle.MIBEVO_CONNECTORVIEWSTYLE_Default, 4, "", "", 0);
        window = (LmiWindow) frame.getChildAt(0);
    }

    /**
     * Parsed again on each call, so each read sees what the engine holds at that moment.
     */
    private JSONObject stats() throws Exception {
        return new JSONObject(connector.getStatsJson());
    }

    /**
     * Each pointer is {id, x, y}. The id comes from element 0, so a pointer's id can differ from
     * its index, as with id 7 at index 1 below.
     */
    private static MotionEvent touch(int action, float[]... pointers) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers.length];
        for (int i = 0; i < pointers.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = (int) pointers[i][0];
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = pointers[i][1];
            coords[i].y = pointers[i][2];
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, pointers.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void surfaceAndLayoutReachTheEngineInDip() throws Exception {
        assertEquals(View.VISIBLE, window.getVisibility());
        // Sizes reach the engine halved and rounded half up: 1080 x 1921 becomes 540 x 960.5,
        // stored as [540,961].
        window.getSurfaceTextureListener().onSurfaceTextureAvailable(null, 1080, 1921);
        assertEquals("[540,961]", stats().get("surface").toString());
        window.getSurfaceTextureListener().onSurfaceTextureSizeChanged(null, 640, 480);
        assertEquals("[320,240]", stats().get("surface").toString());
        // Layout is stored as [width, height, left, top] in dip. Bounds 10,20 to 210,121 give
        // width 200 → 100, height 101 → 50.5 → 51, left 10 → 5 and top 20 → 10.
        window.layout(10, 20, 210, 121);
        assertEquals("[100,51,5,10]", stats().get("layout").toString());
        // Returning true lets Android release the SurfaceTexture. The surface entry becomes JSON
        // null, not absent.
        assertTrue(window.getSurfaceTextureListener().onSurfaceTextureDestroyed(null));
        assertTrue(stats().isNull("surface"));
    }

    @Test
    public void touchesReachTheEngineWithPointerIdsInDip() throws Exception {
        // Touches are keyed by pointer id as [phase, x, y]. Phase is 0 for down, 1 for move and 2
        // for up, and (100, 50) becomes (50, 25).
        assertTrue(window.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, new float[] {0, 100, 50})));
        assertEquals("[0,50,25]", stats().getJSONObject("touch").get("0").toString());
        // The pointer-index bits name index 1, so only pointer id 7 goes down. Its (301, 200)
        // becomes 150.5 → 151 and 100.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        assertTrue(window.dispatchTouchEvent(touch(secondDown, new float[] {0, 100, 50}, new float[] {7, 301, 200})));
        assertEquals("[0,151,100]", stats().getJSONObject("touch").get("7").toString());
        // A move updates every pointer of the event, each to phase 1.
        assertTrue(window.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, new float[] {0, 120, 60}, new float[] {7, 320, 220})));
        assertEquals("{\"0\":[1,60,30],\"7\":[1,160,110]}", stats().get("touch").toString());
        int secondUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // A pointer-up marks only the pointer at the encoded index, here id 7 at (330, 230) →
        // (165, 115). Id 0 ends with the final ACTION_UP, and both entries stay in the map at
        // phase 2.
        assertTrue(window.dispatchTouchEvent(touch(secondUp, new float[] {0, 120, 60}, new float[] {7, 330, 230})));
        assertTrue(window.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, new float[] {0, 130, 70})));
        assertEquals("{\"0\":[2,65,35],\"7\":[2,165,115]}", stats().get("touch").toString());
    }

    @Test
    public void cancelAndKeysAreNotConsumedNorReported() throws Exception {
        // Cancel returns false and leaves no touch entry; a key event is likewise unconsumed.
        assertFalse(window.dispatchTouchEvent(touch(MotionEvent.ACTION_CANCEL, new float[] {0, 100, 50})));
        assertFalse(window.onKey(window, KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertFalse(stats().has("touch"));
    }

    @Test
    public void eventsOfAForeignViewAreRefused() {
        // Each of the three listener methods throws IllegalArgumentException when the source is
        // not the window itself.
        View other = new View(activity);
        try {
            window.onLayoutChange(other, 0, 0, 10, 10, 0, 0, 0, 0);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            window.onTouch(other, touch(MotionEvent.ACTION_DOWN, new float[] {0, 1, 1}));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            window.onKey(other, KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void viewHelpersWorkOnTheUiThreadInDip() throws Exception {
        View view = new View(activity);
        // The four numbers are width, height, left and top in dip, doubled to pixels: height 40 →
        // 80 and top 2 → 4. The view is attached at once, but its bounds only show after the main
        // looper runs, hence the idle.
        LmiWindow.addViewOnUiThread(activity, frame, view, 30, 40, 1, 2);
        assertSame(frame, view.getParent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, view.getTop());
        assertEquals(80, view.getHeight());
        // 15, 25, 3, 4 become width 30, height 50, left 6 and top 8 pixels, again only after
        // idling.
        LmiWindow.setPositionOnUiThread(activity, view, 15, 25, 3, 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, view.getLeft());
        assertEquals(8, view.getTop());
        assertEquals(30, view.getWidth());
        assertEquals(50, view.getHeight());
        // Visibility and removal take effect without idling the looper.
        LmiWindow.setVisibilityOnUiThread(activity, view, View.INVISIBLE);
        assertEquals(View.INVISIBLE, view.getVisibility());
        LmiWindow.removeViewOnUiThread(activity, view);
        assertNull(view.getParent());

        View content = new View(activity);
        // The view replaces the activity's content. 100 x 50 at (10, 5) dip gives width 200, left
        // 20 and top 10 pixels.
        LmiWindow.setContentViewOnUiThread(activity, content, 100, 50, 10, 5);
        assertSame(content, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, content.getLeft());
        assertEquals(10, content.getTop());
        assertEquals(200, content.getWidth());
    }

    @Test
    public void densityFallsBackToOneWhenNoneIsKnown() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // xhdpi gives density 2, and a density of 0 is reported as 1. The finally block puts the
        // old value back even when an assertion fails.
        assertEquals(2.0f, LmiWindow.getPixelDensity(window, activity), 0f);
        float density = metrics.density;
        metrics.density = 0f;
        try {
            assertEquals(1.0f, LmiWindow.getPixelDensity(window, activity), 0f);
        } finally {
            metrics.density = density;
        }
    }

    @Test
    public void stopCallbacksEndsAllReports() throws Exception {
        // After stopCallbacks the surface listener is gone, touches return false, and neither
        // touches nor later layouts are reported.
        window.stopCallbacks();
        assertNull(window.getSurfaceTextureListener());
        assertFalse(window.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, new float[] {0, 100, 50})));
        window.layout(0, 0, 40, 40);
        assertFalse(stats().has("touch"));
        assertFalse(stats().has("layout"));
    }
}
