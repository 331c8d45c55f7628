/*
 * Stand-in for the SDK's native engine, which cannot be had here (see README.md): what a monitor,
 * a window share and a virtual window share have alike: the renderers that they are added to,
 * their capture settings and their preview images.
 */
package standin;

import com.mibevo.MibevoClient.Device.LocalRenderer;

import java.util.Arrays;
import java.util.List;

public final class Sources {
    private Sources() {
    }

    /** A renderer that the engine knows: a local renderer with a handle, or a remote one of a conference. */
    private static boolean known(Object renderer) {
        return renderer instanceof LocalRenderer ? Engine.get(((LocalRenderer) renderer).GetObjectPtr()) != null : Engine.owner(renderer) != null;
    }

    /**
     * Adds the source to a renderer; false for an unknown renderer, and for a second renderer of
     * the kind where the source takes only one.
     */
    public static boolean attach(long ptr, String kind, Object renderer, boolean single) {
        Engine.Handle h = Engine.get(ptr);
        if (h == null || !known(renderer)) {
            return false;
        }
        List<Object> renderers = h.list(kind);
        if (single && !renderers.isEmpty() && !renderers.contains(renderer)) {
            return false;
        }
        if (!renderers.contains(renderer)) {
            renderers.add(renderer);
        }
        return true;
    }

    public static boolean detach(long ptr, String kind, Object renderer) {
        Engine.Handle h = Engine.get(ptr);
        return h != null && h.list(kind).remove(renderer);
    }

    /** Stores where the source shows in a local renderer that it was added to. */
    public static boolean position(long ptr, LocalRenderer renderer, int x, int y, int width, int height, long interval) {
        Engine.Handle h = Engine.get(ptr);
        return h != null && h.list("localRenderers").contains(renderer)
                && Engine.store(ptr, "setPositionInLocalRenderer", x, y, width, height, interval);
    }

    /** A size asked for, or the source's own where 0 is asked. */
    public static long size(long asked, long own) {
        return asked > 0 ? asked : own;
    }

    /** The source's preview image as a data URI, at the size asked for or its own. */
    public static String preview(long ptr, long width, long height) {
        return Engine.dataUri(size(width, Engine.<Long>stored(ptr, "width")), size(height, Engine.<Long>stored(ptr, "height")));
    }

    /** A scale factor of 0 is 1; a negative one is refused. */
    public static boolean scale(long ptr, float scaleFactor) {
        return scaleFactor >= 0 && Engine.store(ptr, "setScaleFactor", scaleFactor == 0 ? 1f : scaleFactor);
    }

    /** Adds one combination to the discrete constraints; clearConstraints removes them. */
    public static boolean discrete(long ptr, long maxFrameInterval, long minFrameInterval, int width, int height, float scaleFactor) {
        Engine.Handle h = Engine.get(ptr);
        if (h == null || width < 0 || height < 0) {
            return false;
        }
        h.list("discreteConstraints").add(Arrays.asList(maxFrameInterval, minFrameInterval, width, height, scaleFactor));
        h.values.put("setDiscreteConstraints", h.list("discreteConstraints"));
        return true;
    }

    public static void clear(long ptr) {
        Engine.Handle h = Engine.get(ptr);
        if (h != null) {
            h.state.remove("discreteConstraints");
            h.values.remove("setDiscreteConstraints");
        }
    }
}
