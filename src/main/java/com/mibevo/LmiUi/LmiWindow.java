/*
 * A TextureView that passes its surface lifecycle, layout changes and touch events to native
 * methods, with pixel values turned into density-independent units. Pixels are divided by the
 * display density and rounded half away from zero. The view starts GONE and registers itself as
 * its own surface, layout, touch and key listener; stopCallbacks undoes all four registrations.
 * The static helpers go the other way: they multiply density-independent sizes by the density, run
 * the view change on the Activity's UI thread and block the calling thread until it has run.
 */
package com.mibevo.LmiUi;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

public class LmiWindow
        extends  TextureView
        implements TextureView.SurfaceTextureListener, View.OnLayoutChangeListener, View.OnTouchListener, View.OnKeyListener
{
    private static String TAG = "LmiWindow";

    private long nativePtr = 0;

    public LmiWindow(Context context, long nativePtr)
    {
        super(context);
        this.nativePtr = nativePtr;

        int id;
        // View.generateViewId exists only from API 17, so older devices use the local counter
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            id = generateViewId();
        } else {
            id = generateViewIdFallback();
        }
        setId(id);

        setSurfaceTextureListener(this);
        addOnLayoutChangeListener(this);
        setOnTouchListener(this);
        setOnKeyListener(this);
        // The view stays hidden until a caller changes its visibility, for example through
        // setVisibilityOnUiThread.
        setVisibility(GONE);

        Log.d(TAG, "LmiWindow constructed in Java");
    }

    // For apis < 17, generateViewId() wasn't existent, so we share it here.
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
    /**
     * Lock-free id allocation: if another thread moves the counter between get and compareAndSet,
     * the swap fails and the loop reads again. Each caller therefore gets a distinct value until
     * the counter wraps. At 0x00FFFFFF the method returns that value and stores 1.
     */
    private static int generateViewIdFallback() {
        for (;;) {
            final int result = sNextGeneratedId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * After this the view no longer forwards surface, layout, touch or key events to the native
     * methods.
     */
    public void stopCallbacks()
    {
        setSurfaceTextureListener(null);
        removeOnLayoutChangeListener(this);
        setOnTouchListener(null);
        setOnKeyListener(null);
    }

    /// SurfaceTextureListener interface methods

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height)
    {
        Log.d(TAG, "Surface texture available: " + width + "x" + height);
        // Surface sizes arrive in pixels; at density 2.0 the factor is 0.5, so 1080x1920 px is
        // reported as 540x960.
        final float inverseDensity = 1.0f / getPixelDensity();
        notifySurfaceTextureAvailable(scaleCoord(width, inverseDensity), scaleCoord(height, inverseDensity));
    }
    public native void notifySurfaceTextureAvailable(int width, int height);

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture)
    {
        // Native code is told first. Returning true lets the TextureView release the
        // SurfaceTexture itself.
        notifySurfaceTextureDestroyed();
        Log.d(TAG, "Surface texture destroyed");
        return true;
    }
    public native void notifySurfaceTextureDestroyed();

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height)
    {
        final float inverseDensity = 1.0f / getPixelDensity();
        int scaledWidth = scaleCoord(width, inverseDensity);
        int scaledHeight = scaleCoord(height, inverseDensity);
        Log.d(TAG, "Surface texture size changed: " + width + "x" + height + " px = " + scaledWidth + "x" + scaledHeight + " dip");
        notifySurfaceTextureSizeChanged(scaledWidth, scaledHeight);
    }
    public native void notifySurfaceTextureSizeChanged(int width, int height);

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture)
    {

    }


    /// OnLayoutChangeListener interface method

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        // The listener is registered only on this view, so any other source is rejected with an
        // exception.
        if (view != this)
        {
            throw new IllegalArgumentException("only want to listen for my own layout changes");
        }

        final float inverseDensity = 1.0f / getPixelDensity();
        int width = right-left;
        int height = bottom-top;
        // Left and top are relative to the parent and are scaled the same way as the size.
        int scaledLeft = scaleCoord(left, inverseDensity);
        int scaledTop = scaleCoord(top, inverseDensity);
        int scaledWidth = scaleCoord(width, inverseDensity);
        int scaledHeight = scaleCoord(height, inverseDensity);
        Log.d(TAG, "Layout changed: " + width + "x" + height + "@" + left + "," + top + " px = " +
              scaledWidth + "x" + scaledHeight + "@" + scaledLeft + "," + scaledTop + " dip");
        notifyLayoutChanged(scaledWidth, scaledHeight, scaledLeft, scaledTop);
    }
    public native void notifyLayoutChanged(int width, int height, int left, int top);


    /// OnTouchListener interface method

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        if (view != this)
        {
            throw new IllegalArgumentException("only want to listen for my own touch events");
        }

        // The action packs a pointer index in its upper bits and the action code in its low bits;
        // ACTION_MASK below keeps only the code.
        int action = motionEvent.getAction();
        // State codes sent to notifyTouchEvent: 0 for a press, 1 for a move, 2 for a release.
        final int LMI_TOUCHSTATE_START = 0;
        final int LMI_TOUCHSTATE_MOVE = 1;
        final int LMI_TOUCHSTATE_STOP = 2;

        final float inverseDensity = 1.0f / getPixelDensity();
        switch (action & MotionEvent.ACTION_MASK)
        {
            // The first finger down is always at pointer index 0, so the no-argument getX and getY
            // read it.
            case MotionEvent.ACTION_DOWN: {
                notifyTouchEvent(motionEvent.getPointerId(0), LMI_TOUCHSTATE_START, scaleCoord((int) motionEvent.getX(), inverseDensity), scaleCoord((int) motionEvent.getY(), inverseDensity));
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // A single move event carries the positions of every active pointer, so each one
                // is reported, keyed by its stable pointer id.
                for (int idx = 0; idx < motionEvent.getPointerCount(); ++idx)
                {
                    notifyTouchEvent(motionEvent.getPointerId(idx), LMI_TOUCHSTATE_MOVE, scaleCoord((int) motionEvent.getX(idx), inverseDensity), scaleCoord((int) motionEvent.getY(idx), inverseDensity));
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                notifyTouchEvent(motionEvent.getPointerId(0), LMI_TOUCHSTATE_STOP, scaleCoord((int) motionEvent.getX(), inverseDensity), scaleCoord((int) motionEvent.getY(), inverseDensity));
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // Index of the pointer that went down. For example, 0x0105 masks to 0x0100 and
                // shifts by 8 to give index 1.
                int idx = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                notifyTouchEvent(motionEvent.getPointerId(idx), LMI_TOUCHSTATE_START, scaleCoord((int) motionEvent.getX(idx), inverseDensity), scaleCoord((int) motionEvent.getY(idx), inverseDensity));
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int idx = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                notifyTouchEvent(motionEvent.getPointerId(idx), LMI_TOUCHSTATE_STOP, scaleCoord((int) motionEvent.getX(idx), inverseDensity), scaleCoord((int) motionEvent.getY(idx), inverseDensity));
                return true;
            }
            // Other actions, such as cancel, return false, so the event is not consumed here.
            default:
                return false;
        }
    }
    public native void notifyTouchEvent(int pointerId, int state, int x, int y);

    // OnKeyListener method

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent)
    {
        if (view != this)
        {
            throw new IllegalArgumentException("only want to listen for my own key events");
        }

        // Keys are never consumed, so they pass on to the view's normal key handling.
        return false;
    }

    // helpers to get pixel density

    private static int scaleCoord(int px, float factor)
    {
        // Rounds half away from zero: 3 px at factor 0.5 gives 1.5, then 2; -3 gives -1.5, then
        // -2. Zero stays 0.
        float value = px * factor;
        return (value > 0.0f) ? (int)(value + 0.5) : (int)(value - 0.5);
    }

    public static float getPixelDensity(View window)
    {
        return window.getResources().getDisplayMetrics().density;
    }

    public static float getPixelDensity(Context context)
    {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Tries the view's display metrics first, then the context's. If both report 0, it logs a
     * warning and returns 1.0, so coordinates pass through unscaled.
     */
    public static float getPixelDensity(View contentView, Context context)
    {
        float value = getPixelDensity(contentView);
        if (value != 0.0f)
        {
            return value;
        }

        value = getPixelDensity(context);
        if (value == 0.0f)
        {
            Log.w(TAG, "Couldn't get pixel density");
            return 1.0f;
        }

        return value;
    }

    public float getPixelDensity()
    {
        return getPixelDensity(this);
    }

    // helpers that run view operations on the UI thread and wait for them to complete.

    // (replacement for setContentView(...) )
    public static void setContentViewOnUiThread(final Activity activity, final View view, final int width, final int height, final int left, final int top) throws Exception {
        // Density is read on the calling thread here, unlike the other helpers, which read it
        // inside the task. Values are multiplied: 320x240 at density 2.0 becomes 640x480 px.
        final float pixelDensity = getPixelDensity(view, activity);
        final ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(scaleCoord(width, pixelDensity), scaleCoord(height, pixelDensity));
        // Left and top are carried as margins, so that the parent's layout passes keep them.
        layoutParams.setMargins(scaleCoord(left, pixelDensity), scaleCoord(top, pixelDensity), 0, 0);
        Runnable task = new Runnable() {
            public void run() {
                activity.setContentView(view, layoutParams);
            }
        };
        // runOnUiThread runs the task at once when already on the UI thread, or posts it
        // otherwise. get() then blocks until it has run and rethrows any failure as an
        // ExecutionException.
        final FutureTask<Void> action = new FutureTask<Void>(task, null);
        activity.runOnUiThread(action);
        action.get();
    }

    // (replacement for ViewGroup.addView(...) )
    public static void addViewOnUiThread(final Activity activity, final ViewGroup viewGroup, final View view, final int width, final int height, final int left, final int top) throws Exception {
        Runnable task = new Runnable() {
            public void run() {
                // Density and margins are computed on the UI thread, using the parent group's
                // metrics, with the context as fallback.
                float pixelDensity = getPixelDensity(viewGroup, activity);
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(scaleCoord(width, pixelDensity), scaleCoord(height, pixelDensity));
                layoutParams.setMargins(scaleCoord(left, pixelDensity), scaleCoord(top, pixelDensity), 0, 0);
                viewGroup.addView(view, layoutParams);
            }
        };
        final FutureTask<Void> action = new FutureTask<Void>(task, null);
        activity.runOnUiThread(action);
        action.get();
    }

    public static void setVisibilityOnUiThread(final Activity activity, final View view, final int visibility) throws Exception {
        Runnable task = new Runnable() {
            public void run() {
                view.setVisibility(visibility);
            }
        };
        // Same blocking pattern: the caller returns only after the visibility change has been
        // applied.
        final FutureTask<Void> action = new FutureTask<Void>(task, null);
        activity.runOnUiThread(action);
        action.get();
    }

    public static void setPositionOnUiThread(final Activity activity, final View view, final int width, final int height, final int left, final int top) throws Exception {
        Runnable task = new Runnable() {
            public void run() {
                float pixelDensity = getPixelDensity(view, activity);

                // This assumes the view already has margin layout parameters, meaning it was added
                // to a parent that keeps margins first.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // The existing params object is changed in place. setLayoutParams below then asks
                // for a new layout with the new size and margins.
                layoutParams.width = scaleCoord(width, pixelDensity);
                layoutParams.height = scaleCoord(height, pixelDensity);
                layoutParams.leftMargin = scaleCoord(left, pixelDensity);
                layoutParams.topMargin = scaleCoord(top, pixelDensity);
                view.setLayoutParams(layoutParams);
            }
        };
        final FutureTask<Void> action = new FutureTask<Void>(task, null);
        activity.runOnUiThread(action);
        action.get();
    }

    public static void removeViewOnUiThread(final Activity activity, final View view) throws Exception {
        Runnable task = new Runnable() {
            public void run() {
                // The view's parent is cast to ViewGroup and the view is removed from it, on the
                // UI thread.
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                viewGroup.removeView(view);
            }
        };
        final FutureTask<Void> action = new FutureTask<Void>(task, null);
        activity.runOnUiThread(action);
        action.get();
    }
}
