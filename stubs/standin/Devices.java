/*
 * Stand-in for the SDK's native engine, which cannot be had here (see README.md): the stand-in
 * devices of a Connector or an Endpoint (two cameras, one microphone, one speaker, one monitor,
 * one window share and one network interface), their announcement, selection, frames and energy.
 */
package standin;

import com.mibevo.MibevoClient.Device.LocalCamera;
import com.mibevo.MibevoClient.Device.LocalMicrophone;
import com.mibevo.MibevoClient.Device.LocalMonitor;
import com.mibevo.MibevoClient.Device.LocalRenderer;
import com.mibevo.MibevoClient.Device.LocalSpeaker;
import com.mibevo.MibevoClient.Device.LocalWindowShare;
import com.mibevo.MibevoClient.Device.VirtualWindowShare;
import com.mibevo.MibevoClient.Endpoint.MediaFormat;
import com.mibevo.MibevoClient.Endpoint.Participant;
import com.mibevo.MibevoClient.NetworkInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Devices {
    public static final String CAMERA = "LocalCamera";
    public static final String MICROPHONE = "LocalMicrophone";
    public static final String SPEAKER = "LocalSpeaker";
    public static final String MONITOR = "LocalMonitor";
    public static final String WINDOW_SHARE = "LocalWindowShare";
    public static final String VIRTUAL_WINDOW_SHARE = "VirtualWindowShare";
    public static final String NETWORK_INTERFACE = "NetworkInterface";
    public static final String RENDERER = "LocalRenderer";
    /** The frame interval (µs) that a virtual window share is started with unless it set its own. */
    public static final long FRAME_INTERVAL = 33333;

    private Devices() {
    }

    /** Gives a new Connector or Endpoint handle the stand-in devices. */
    public static void install(Engine.Handle h) {
        h.<Object>list(CAMERA).add(new LocalCamera());
        h.<Object>list(CAMERA).add(new LocalCamera());
        h.<Object>list(MICROPHONE).add(new LocalMicrophone());
        h.<Object>list(SPEAKER).add(new LocalSpeaker());
        h.<Object>list(MONITOR).add(Engine.device(LocalMonitor::new, "id", "monitor-1", "name", "Monitor 1", "width", 1920L, "height", 1080L));
        h.<Object>list(WINDOW_SHARE).add(Engine.device(LocalWindowShare::new, "id", "window-1", "name", "Window 1", "width", 1280L, "height", 720L,
                "applicationName", "Stand-in", "processName", "standin", "processId", 4242));
        h.<Object>list(NETWORK_INTERFACE).add(new NetworkInterface());
    }

    /** Announces every device of the kind through on<kind>Added, while its event listener is marked. */
    public static void announce(Engine.Handle h, String kind) {
        if (h != null) {
            for (Object device : h.list(kind)) {
                Engine.raise(h, kind + "Event", "on" + kind + "Added", device);
            }
        }
    }

    /** Marks or clears the event listener of the kind; a new mark announces the devices. */
    public static boolean listen(long ptr, String kind, boolean on) {
        if (!Engine.register(ptr, kind + "Event", on)) {
            return false;
        }
        if (on) {
            announce(Engine.get(ptr), kind);
        }
        return true;
    }

    /** An Endpoint announces the devices of a kind while it detects them and their listener is marked. */
    public static boolean listenWhileDetecting(long ptr, String kind, boolean on) {
        if (!Engine.register(ptr, kind + "Event", on)) {
            return false;
        }
        Engine.Handle h = Engine.get(ptr);
        if (on && h.state.containsKey("detecting:" + kind)) {
            announce(h, kind);
        }
        return true;
    }

    /** Starts (and announces) or stops the detection of a kind. */
    public static boolean detect(long ptr, String kind, boolean on) {
        Engine.Handle h = Engine.get(ptr);
        if (h == null) {
            return false;
        }
        if (on) {
            h.state.put("detecting:" + kind, true);
            announce(h, kind);
        } else {
            h.state.remove("detecting:" + kind);
        }
        return true;
    }

    /** A new renderer of an Endpoint at that place, announced with onLocalRendererAdded. */
    public static boolean addRenderer(long ptr, int x, int y, int width, int height) {
        Engine.Handle h = Engine.get(ptr);
        if (h == null) {
            return false;
        }
        long n = Engine.nextId();
        LocalRenderer renderer = Engine.device(LocalRenderer::new, "id", "renderer-" + n, "name", "Renderer " + n,
                "setPosition", new ArrayList<>(Arrays.asList(x, y, width, height)));
        h.list(RENDERER).add(renderer);
        Engine.raise(h, RENDERER + "Event", "onLocalRendererAdded", renderer);
        return true;
    }

    public static void removeRenderer(long ptr, LocalRenderer renderer) {
        Engine.Handle h = Engine.get(ptr);
        if (h != null && h.list(RENDERER).remove(renderer)) {
            Engine.raise(h, RENDERER + "Event", "onLocalRendererRemoved", renderer);
        }
    }

    /** An advanced selection is a selection that the engine also stores under name. */
    public static void selectAdvanced(long ptr, String kind, Object device, String name, Object... stored) {
        if (device != null && select(ptr, kind, device)) {
            Engine.store(ptr, name, stored.length == 0 ? new Object[] {device} : stored);
        }
    }

    /** Unselects the device when it is the selected one. */
    public static void unselectAdvanced(long ptr, String kind, Object device, String name) {
        Engine.Handle h = Engine.get(ptr);
        if (device != null && has(h, kind, device) && selected(h, kind) == device) {
            select(ptr, kind, null);
            Engine.store(ptr, name, device);
        }
    }

    public static boolean has(Engine.Handle h, String kind, Object device) {
        return h != null && h.list(kind).contains(device);
    }

    public static Object selected(Engine.Handle h, String kind) {
        return h.get("selected:" + kind);
    }

    /**
     * Selects a device of the kind (null selects none) and answers with on<kind>Selected; what a
     * connected conference shares follows the selection. False for a device that is not the
     * handle's own.
     */
    public static boolean select(long ptr, String kind, Object device) {
        Engine.Handle h = Engine.get(ptr);
        if (h == null || (device != null && !has(h, kind, device))) {
            return false;
        }
        h.state.put("selected:" + kind, device);
        Engine.raise(h, kind + "Event", "on" + kind + "Selected", device);
        Conference conference = h.get("conference");
        if (conference != null) {
            conference.mirror(kind, device);
        }
        return true;
    }

    public static boolean selectDefault(long ptr, String kind) {
        Engine.Handle h = Engine.get(ptr);
        return h != null && select(ptr, kind, h.list(kind).get(0));
    }

    /** Selects the device after the selected one, from the last back to the first. */
    public static boolean cycle(long ptr, String kind) {
        Engine.Handle h = Engine.get(ptr);
        if (h == null) {
            return false;
        }
        List<Object> devices = h.list(kind);
        int next = (devices.indexOf(selected(h, kind)) + 1) % devices.size();
        return select(ptr, kind, devices.get(next));
    }

    /** Selects a network interface for media or signaling; answers with onNetworkInterfaceSelected. */
    public static boolean selectNetworkInterface(long ptr, Object networkInterface, NetworkInterface.NetworkInterfaceTransportType type) {
        Engine.Handle h = Engine.get(ptr);
        if (!has(h, NETWORK_INTERFACE, networkInterface)) {
            return false;
        }
        h.state.put("selected:" + NETWORK_INTERFACE + ":" + type, networkInterface);
        Engine.raise(h, NETWORK_INTERFACE + "Event", "onNetworkInterfaceSelected", networkInterface, type);
        return true;
    }

    public static boolean selectDefaultNetworkInterface(long ptr, NetworkInterface.NetworkInterfaceTransportType type) {
        Engine.Handle h = Engine.get(ptr);
        return h != null && selectNetworkInterface(ptr, h.list(NETWORK_INTERFACE).get(0), type);
    }

    /**
     * Shares the app's virtual window share (null shares none): the engine starts it through its
     * startCallback and stops the one shared before through its stopCallback.
     */
    public static boolean selectVirtual(long ptr, VirtualWindowShare share) {
        Engine.Handle h = Engine.get(ptr);
        if (h == null || (share != null && Engine.get(share.GetObjectPtr()) == null)) {
            return false;
        }
        VirtualWindowShare before = h.get("selected:" + VIRTUAL_WINDOW_SHARE);
        if (before == share) {
            return true;
        }
        h.state.put("selected:" + VIRTUAL_WINDOW_SHARE, share);
        if (before != null) {
            stopVirtual(before);
        }
        if (share != null) {
            startVirtual(share);
        }
        Conference conference = h.get("conference");
        if (conference != null) {
            conference.mirror(VIRTUAL_WINDOW_SHARE, share);
        }
        return true;
    }

    public static void startVirtual(VirtualWindowShare share) {
        Engine.Handle h = Engine.get(share.GetObjectPtr());
        if (h != null && h.state.put("started", true) == null) {
            Long interval = h.get("frameInterval");
            share.startCallback(interval == null ? FRAME_INTERVAL : interval, new MediaFormat("I420"), share.GetObjectPtr());
        }
    }

    public static void stopVirtual(VirtualWindowShare share) {
        Engine.Handle h = Engine.get(share.GetObjectPtr());
        if (h != null && h.state.remove("started") != null) {
            share.stopCallback(share.GetObjectPtr());
        }
    }

    // Frames and energy: each listener gets one frame (or the energy) at once.

    /** A frame listener for a local device of the kind gets frame; false for another handle's device. */
    public static boolean frames(long ptr, String kind, Object device, Object frame) {
        Engine.Handle h = Engine.get(ptr);
        if (!has(h, kind, device)) {
            return false;
        }
        Engine.call(h.real, "on" + kind + "Frame", device, frame);
        return true;
    }

    /** A frame listener for a remote source of a conference gets frame; false for an unknown source. */
    public static boolean remoteFrames(long ptr, String kind, Object source, Object frame) {
        Engine.Handle h = Engine.get(ptr);
        Participant owner = Engine.owner(source);
        if (h == null || owner == null) {
            return false;
        }
        h.marks.add(kind + "Frame:" + System.identityHashCode(source));
        Engine.call(h.real, "on" + kind + "Frame", source, owner, frame);
        return true;
    }

    /** Ends a frame listener of one source; false for an unknown handle. */
    public static boolean stopFrames(long ptr, String kind, Object source) {
        Engine.Handle h = Engine.get(ptr);
        if (h == null) {
            return false;
        }
        h.marks.remove(kind + "Frame:" + System.identityHashCode(source));
        return true;
    }

    /** The stand-in microphone is silent: its energy is 0. */
    public static boolean energy(long ptr) {
        Engine.Handle h = Engine.get(ptr);
        if (!Engine.register(ptr, "LocalMicrophoneEnergy", true)) {
            return false;
        }
        for (Object microphone : h.list(MICROPHONE)) {
            Engine.raise(h, "LocalMicrophoneEnergy", "onLocalMicrophoneEnergy", microphone, 0);
        }
        return true;
    }

    /** The remote microphones of a loopback carry the local one's silence. */
    public static boolean remoteEnergy(long ptr) {
        Engine.Handle h = Engine.get(ptr);
        if (!Engine.register(ptr, "RemoteMicrophoneEnergy", true)) {
            return false;
        }
        for (Conference conference : Conference.sharingWith(h)) {
            Object microphone = conference.remoteSource("RemoteMicrophone");
            if (microphone != null) {
                Engine.raise(h, "RemoteMicrophoneEnergy", "onRemoteMicrophoneEnergy", microphone, conference.remote, 0);
            }
        }
        return true;
    }
}
