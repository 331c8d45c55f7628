/*
 * Stand-in for the SDK's native engine, which cannot be had here (see README.md): the state that
 * every shadow of stubs/ shares. It is plain on purpose: no threads, no sockets, no timers; every
 * call answers at once, on the calling thread.
 */
package standin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.mibevo.LmiUi.LmiWindow;
import com.mibevo.MibevoClient.Device.VideoFrame;
import com.mibevo.MibevoClient.Endpoint.LogRecord;
import com.mibevo.MibevoClient.Endpoint.MediaFormat;
import com.mibevo.MibevoClient.Endpoint.Participant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.LongFunction;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

public final class Engine {
    public static final String VERSION = "1.0.0";
    public static final String BUILD = "1";
    /** The log levels, least severe first; a filter names the least severe level it lets through. */
    private static final List<String> LEVELS = Arrays.asList("debug", "info", "warning", "error");

    /** What the engine keeps for one handle. */
    public static final class Handle {
        public final long ptr;
        /** The Java object that the handle belongs to, whose on* methods the engine calls. */
        public Object real;
        /** What setter-like calls stored, under their own names; getStatsJson shows these. */
        public final Map<String, Object> values = new LinkedHashMap<>();
        /** The engine's own state for the handle. */
        public final Map<String, Object> state = new HashMap<>();
        /** The listener kinds that are registered. */
        public final Set<String> marks = new HashSet<>();

        Handle(long ptr, Object real) {
            this.ptr = ptr;
            this.real = real;
        }

        @SuppressWarnings("unchecked")
        public <T> T get(String key) {
            return (T) state.get(key);
        }

        @SuppressWarnings("unchecked")
        public <T> List<T> list(String key) {
            return (List<T>) state.computeIfAbsent(key, k -> new ArrayList<>());
        }
    }

    private static final Map<Long, Handle> HANDLES = new HashMap<>();
    /** What the stand-in server keeps while the app's process lives, by name. */
    private static final Map<String, Object> SERVER = new HashMap<>();
    /** The app whose process the server state belongs to. */
    private static Object process;
    /** The participant that each remote source belongs to. */
    private static final Map<Object, Participant> OWNERS = new IdentityHashMap<>();
    private static long lastPtr = 0;
    private static long lastId = 0;

    private Engine() {
    }

    /**
     * The stand-in server's state of that name, made on first use; a new app process (Robolectric
     * makes one for each test) starts with none.
     */
    @SuppressWarnings("unchecked")
    public static <T> T server(String name, Supplier<T> make) {
        if (process != RuntimeEnvironment.getApplication()) {
            process = RuntimeEnvironment.getApplication();
            SERVER.clear();
        }
        return (T) SERVER.computeIfAbsent(name, k -> make.get());
    }

    public static long create(Object real) {
        long ptr = ++lastPtr;
        HANDLES.put(ptr, new Handle(ptr, real));
        return ptr;
    }

    /** The handle, or null for 0 and for a handle that the engine does not know. */
    public static Handle get(long ptr) {
        return HANDLES.get(ptr);
    }

    /** A new handle for real that carries a copy of what rPtr holds, or 0 when rPtr is unknown. */
    public static long copy(long rPtr, Object real) {
        Handle from = get(rPtr);
        if (from == null) {
            return 0;
        }
        long ptr = create(real);
        Handle to = get(ptr);
        to.values.putAll(from.values);
        to.state.putAll(from.state);
        return ptr;
    }

    public static void destroy(long ptr) {
        HANDLES.remove(ptr);
    }

    /** A number that no other message, room or device of this run has. */
    public static long nextId() {
        return ++lastId;
    }

    /** Stores a setter's arguments under its name; false for an unknown handle. */
    public static boolean store(long ptr, String name, Object... args) {
        Handle h = get(ptr);
        if (h == null) {
            return false;
        }
        h.values.put(name, args.length == 1 ? args[0] : new ArrayList<>(Arrays.asList(args)));
        return true;
    }

    /** What a setter stored under name, or null. */
    @SuppressWarnings("unchecked")
    public static <T> T stored(long ptr, String name) {
        Handle h = get(ptr);
        return h == null ? null : (T) h.values.get(name);
    }

    /** Marks (register) or clears (unregister) a listener kind; false for an unknown handle. */
    public static boolean register(long ptr, String kind, boolean on) {
        Handle h = get(ptr);
        if (h == null) {
            return false;
        }
        if (on) {
            h.marks.add(kind);
        } else {
            h.marks.remove(kind);
        }
        return true;
    }

    /** Calls the Java object's method when the listener kind is marked (always, for a null kind). */
    public static boolean raise(Handle h, String kind, String method, Object... args) {
        if (h == null || h.real == null || (kind != null && !h.marks.contains(kind))) {
            return false;
        }
        call(h.real, method, args);
        return true;
    }

    /** Calls the public method of that name and number of arguments. */
    public static void call(Object target, String method, Object... args) {
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                try {
                    m.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
        throw new IllegalArgumentException(target.getClass().getSimpleName() + " has no " + method);
    }

    /** The index of the first argument that is null or empty, or -1. */
    public static int firstEmpty(String... args) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null || args[i].isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    /** Whether a web proxy is to be used and the credentials for it are still missing. */
    public static boolean proxyWithoutCredentials(Handle h) {
        return Boolean.TRUE.equals(h.values.get("setWebProxyTransport")) && h.values.get("setWebProxyAddressCredentials") == null;
    }

    /** The stored values of the handle as one JSON object, or null for an unknown handle. */
    public static String statsJson(long ptr) {
        Handle h = get(ptr);
        return h == null ? null : json(h.values).toString();
    }

    private static Object json(Object value) {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof Number || value instanceof Boolean || value instanceof String) {
            return value;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(json(item));
            }
            return array;
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            try {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    object.put(String.valueOf(e.getKey()), json(e.getValue()));
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return object;
        }
        return value.getClass().getSimpleName();
    }

    /**
     * A device object built through its (long rPtr) constructor from an engine handle that holds
     * the given names and values.
     */
    public static <T> T device(LongFunction<T> constructor, Object... namesAndValues) {
        long ptr = create(null);
        for (int i = 0; i < namesAndValues.length; i += 2) {
            store(ptr, (String) namesAndValues[i], namesAndValues[i + 1]);
        }
        T device = constructor.apply(ptr);
        destroy(ptr);
        return device;
    }

    public static Participant participant(String name) {
        Participant participant = new Participant();
        participant.name = name;
        return participant;
    }

    public static void own(Object remoteSource, Participant participant) {
        OWNERS.put(remoteSource, participant);
    }

    public static Participant owner(Object remoteSource) {
        return OWNERS.get(remoteSource);
    }

    /** One blank I420 frame of that size. */
    public static VideoFrame frame(int width, int height) {
        int size = width * height * 3 / 2;
        return new VideoFrame(new MediaFormat("I420"), new byte[size], size, width, height);
    }

    /** A blank (transparent) PNG image of that size, as a data URI. */
    public static String dataUri(long width, long height) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(new BufferedImage((int) width, (int) height, BufferedImage.TYPE_INT_ARGB), "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
    }

    // Logging

    /** The level of a ClientAppLogLevel or a level name: "info", "warning", ... */
    public static String level(Object level) {
        String name = level instanceof Enum ? ((Enum<?>) level).name() : String.valueOf(level);
        return name.substring(name.lastIndexOf('_') + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * A filter is a list of tokens "level" or "level@category"; a line passes when one token names
     * its level or a less severe one, and the line's category if the token names one. A null or
     * blank filter lets every line through.
     */
    public static boolean passes(String filter, String category, String level) {
        if (filter == null || filter.trim().isEmpty()) {
            return true;
        }
        for (String token : filter.trim().split("\\s+")) {
            int at = token.indexOf('@');
            String name = (at < 0 ? token : token.substring(0, at)).toLowerCase(Locale.ROOT);
            if (at >= 0 && !token.substring(at + 1).equalsIgnoreCase(category)) {
                continue;
            }
            if (!LEVELS.contains(name) || LEVELS.indexOf(name) <= LEVELS.indexOf(level)) {
                return true;
            }
        }
        return false;
    }

    /** Writes the engine's log lines that pass the filter to the named file; false without a name. */
    public static boolean fileLogger(Handle h, String fileName, String filter) {
        if (h == null || fileName == null || fileName.isEmpty()) {
            return false;
        }
        h.state.put("logFile", fileName);
        h.state.put("logFileFilter", filter);
        return true;
    }

    /** Marks the log listener, which gets the log lines that pass the filter. */
    public static boolean logListener(long ptr, String filter) {
        if (get(ptr) != null) {
            get(ptr).state.put("logFilter", filter);
        }
        return register(ptr, "LogEvent", true);
    }

    /** One of the engine's own lines (category "engine") of its log. */
    public static void log(Handle h, String level, String message) {
        log(h, "engine", level, message);
    }

    /** One line of the engine's log: to the log listener and to the file logger, each filtered. */
    public static void log(Handle h, String category, String level, String message) {
        if (h == null) {
            return;
        }
        if (passes(h.get("logFilter"), category, level)) {
            LogRecord record = new LogRecord();
            record.message = message;
            raise(h, "LogEvent", "onLog", record);
        }
        String file = h.get("logFile");
        if (file != null && passes(h.get("logFileFilter"), category, level)) {
            try (FileWriter out = new FileWriter(file, true)) {
                out.write(level + " " + message + "\n");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // Views

    /** The Activity that shows viewId, or null when viewId is no ViewGroup inside an Activity. */
    public static Activity activity(Object viewId) {
        if (!(viewId instanceof ViewGroup)) {
            return null;
        }
        Context context = ((View) viewId).getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Places the engine's LmiWindow for this handle in viewId (once a view), filling it; false when
     * viewId is no ViewGroup inside an Activity.
     */
    public static boolean place(Handle h, Object viewId) {
        Activity activity = activity(viewId);
        if (h == null || activity == null) {
            return false;
        }
        Map<Object, LmiWindow> windows = windows(h);
        if (windows.containsKey(viewId)) {
            return true;
        }
        ViewGroup group = (ViewGroup) viewId;
        LmiWindow window = new LmiWindow(activity, h.ptr);
        windows.put(viewId, window);
        float density = LmiWindow.getPixelDensity(group, activity);
        try {
            LmiWindow.addViewOnUiThread(activity, group, window, Math.round(group.getWidth() / density),
                    Math.round(group.getHeight() / density), 0, 0);
            LmiWindow.setVisibilityOnUiThread(activity, window, View.VISIBLE);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /** The LmiWindow that the engine placed in viewId for this handle, or null. */
    public static LmiWindow window(Handle h, Object viewId) {
        return h == null ? null : windows(h).get(viewId);
    }

    private static Map<Object, LmiWindow> windows(Handle h) {
        @SuppressWarnings("unchecked")
        Map<Object, LmiWindow> windows = (Map<Object, LmiWindow>) h.state.computeIfAbsent("windows", k -> new IdentityHashMap<>());
        return windows;
    }

    /** Shows the engine's window in viewId at x, y at width x height (dip); false for a view without one. */
    public static boolean move(Handle h, Object viewId, int x, int y, int width, int height) {
        LmiWindow window = window(h, viewId);
        if (window == null) {
            return false;
        }
        try {
            LmiWindow.setPositionOnUiThread(activity(viewId), window, width, height, x, y);
            LmiWindow.setVisibilityOnUiThread(activity(viewId), window, View.VISIBLE);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /** Hides the engine's window in viewId; false for a view without one. */
    public static boolean hide(Handle h, Object viewId) {
        LmiWindow window = window(h, viewId);
        if (window == null) {
            return false;
        }
        try {
            LmiWindow.setVisibilityOnUiThread(activity(viewId), window, View.GONE);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /** Stores a per-view setting when the engine has a window in viewId; false otherwise. */
    public static boolean storeForView(long ptr, Object viewId, String name, Object... args) {
        return window(get(ptr), viewId) != null && store(ptr, name, args);
    }
}
