package com.mibevo;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Records every call that the SDK makes on the listeners it hands out, in order. */
public class Recorder {
    public final List<String> events = new ArrayList<>();
    private final List<Object[]> args = new ArrayList<>();

    /** A listener of that interface whose every call is recorded. */
    public <T> T as(Class<T> type) {
        // Object methods answer without recording. Equals is identity, hashCode is 0, and toString
        // is the interface's simple name.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, a) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == a[0] : method.getName().equals("hashCode") ? 0 : type.getSimpleName();
            }
            events.add(method.getName());
            // A call without arguments stores an empty array, so events and args stay index for
            // index.
            args.add(a == null ? new Object[0] : a);
            // Only void listener methods fit; a primitive return type would make the proxy throw
            // NullPointerException on this null.
            return null;
        }));
    }

    public int count(String event) {
        int n = 0;
        for (String e : events) {
            n += e.equals(event) ? 1 : 0;
        }
        return n;
    }

    /** Argument i of the last call of event, or null when there was none. */
    @SuppressWarnings("unchecked")
    public <T> T arg(String event, int i) {
        int last = events.lastIndexOf(event);
        return last < 0 ? null : (T) args.get(last)[i];
    }

    /** Argument i of every call of event, in order. */
    @SuppressWarnings("unchecked")
    public <T> List<T> all(String event, int i) {
        List<T> found = new ArrayList<>();
        for (int k = 0; k < events.size(); k++) {
            if (events.get(k).equals(event)) {
                found.add((T) args.get(k)[i]);
            }
        }
        return found;
    }

    public void clear() {
        events.clear();
        args.clear();
    }
}
