/*
 * Stand-in for the SDK's native engine, which cannot be had here (see README.md): LmiWindow's
 * natives record, on the handle that the window was made with, the last surface size, layout and
 * touch of each pointer, in dip, so that getStatsJson shows what the view reported.
 */
package standin;

import com.mibevo.LmiUi.LmiWindow;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

@Implements(LmiWindow.class)
public class ShadowLmiWindow extends ShadowTextureView {
    @RealObject
    private LmiWindow window;

    private Engine.Handle handle() {
        long ptr = ReflectionHelpers.getField(window, "nativePtr");
        return Engine.get(ptr);
    }

    private void report(String name, Object value) {
        Engine.Handle h = handle();
        if (h != null) {
            h.values.put(name, value);
        }
    }

    @Implementation
    protected void notifySurfaceTextureAvailable(int width, int height) {
        report("surface", Arrays.asList(width, height));
    }

    @Implementation
    protected void notifySurfaceTextureDestroyed() {
        report("surface", null);
    }

    @Implementation
    protected void notifySurfaceTextureSizeChanged(int width, int height) {
        report("surface", Arrays.asList(width, height));
    }

    @Implementation
    protected void notifyLayoutChanged(int width, int height, int left, int top) {
        report("layout", Arrays.asList(width, height, left, top));
    }

    @Implementation
    protected void notifyTouchEvent(int pointerId, int state, int x, int y) {
        Engine.Handle h = handle();
        if (h != null) {
            @SuppressWarnings("unchecked")
            Map<Integer, Object> touches = (Map<Integer, Object>) h.values.computeIfAbsent("touch", k -> new TreeMap<>());
            touches.put(pointerId, Arrays.asList(state, x, y));
        }
    }
}
