/*
 * Stand-in for the SDK's native engine, which cannot be had here (see README.md): the loopback
 * conference that a successful connect or room enter joins. Its one remote participant is the far
 * end of the loopback: what the local side shares (camera, microphone, window share) comes back as
 * that participant's remote camera, microphone and window share.
 */
package standin;

import com.mibevo.MibevoClient.Device.Device;
import com.mibevo.MibevoClient.Device.RemoteCamera;
import com.mibevo.MibevoClient.Device.RemoteMicrophone;
import com.mibevo.MibevoClient.Device.RemoteWindowShare;
import com.mibevo.MibevoClient.Device.VideoFrame;
import com.mibevo.MibevoClient.Endpoint.Participant;
import com.mibevo.MibevoClient.Endpoint.Room;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Conference {
    private static final Map<String, String> REMOTE_KINDS = new HashMap<>();

    static {
        REMOTE_KINDS.put(Devices.CAMERA, "RemoteCamera");
        REMOTE_KINDS.put(Devices.MICROPHONE, "RemoteMicrophone");
        REMOTE_KINDS.put(Devices.WINDOW_SHARE, "RemoteWindowShare");
        REMOTE_KINDS.put(Devices.VIRTUAL_WINDOW_SHARE, "RemoteWindowShare");
    }

    /** The Connector or Room handle that participant events go to. */
    public final Engine.Handle events;
    /** The Connector or Endpoint handle that remote source events go to. */
    public final Engine.Handle sources;
    /** What a remote source event carries between the source and its participant. */
    private final Object[] context;
    public final Participant local;
    public final Participant remote = Engine.participant("Loopback");
    /** Whether the far end is in the conference: from join until it leaves or is booted. */
    public boolean present;
    private final Map<String, Object> locals = new LinkedHashMap<>();
    private final Map<String, Object> remotes = new LinkedHashMap<>();

    public Conference(Engine.Handle events, Engine.Handle sources, String localName, Object... context) {
        this.events = events;
        this.sources = sources;
        this.context = context;
        this.local = Engine.participant(localName);
    }

    /** The conferences that the far end is in. */
    private static List<Conference> live() {
        return Engine.server("conferences", ArrayList::new);
    }

    /** The live conferences whose remote sources the handle hears of. */
    public static List<Conference> sharingWith(Engine.Handle sources) {
        List<Conference> found = new ArrayList<>();
        for (Conference conference : live()) {
            if (conference.sources == sources) {
                found.add(conference);
            }
        }
        return found;
    }

    /** The far end joins, the local participant first when it is to be reported. */
    public void join(boolean reportLocal) {
        live().add(this);
        present = true;
        if (reportLocal) {
            Engine.raise(events, "ParticipantEvent", "onParticipantJoined", local);
        }
        Engine.raise(events, "ParticipantEvent", "onParticipantJoined", remote);
        Engine.raise(events, "ParticipantEvent", "onDynamicParticipantChanged", new ArrayList<>(Arrays.asList(remote)));
    }

    /** Reports the far end as the loudest, audio only while it shows no camera. */
    public void loudest() {
        boolean audioOnly = !remotes.containsKey("RemoteCamera");
        if (events.real instanceof Room) {
            Engine.raise(events, "ParticipantEvent", "onLoudestParticipantChanged", remote, audioOnly, false);
        } else {
            Engine.raise(events, "ParticipantEvent", "onLoudestParticipantChanged", remote, audioOnly);
        }
    }

    /** The far end leaves, taking its remote sources with it. */
    public void leave() {
        for (String kind : new ArrayList<>(remotes.keySet())) {
            remove(kind);
        }
        Engine.raise(events, "ParticipantEvent", "onParticipantLeft", remote);
        Engine.raise(events, "ParticipantEvent", "onDynamicParticipantChanged", new ArrayList<Participant>());
        live().remove(this);
        present = false;
    }

    /** The local side shares source as a device of the kind (null: shares none of it). */
    public void mirror(String kind, Object source) {
        String remoteKind = REMOTE_KINDS.get(kind);
        if (remoteKind == null) {
            return;
        }
        if (source == null) {
            locals.remove(kind);
        } else {
            locals.put(kind, source);
        }
        boolean wanted = false;
        for (String shared : locals.keySet()) {
            wanted |= REMOTE_KINDS.get(shared).equals(remoteKind);
        }
        if (wanted && !remotes.containsKey(remoteKind)) {
            add(remoteKind);
        } else if (!wanted && remotes.containsKey(remoteKind)) {
            remove(remoteKind);
        }
    }

    public Object remoteSource(String remoteKind) {
        return remotes.get(remoteKind);
    }

    /** A remote source's state follows the local side's privacy. */
    public void state(String remoteKind, Device.DeviceState state) {
        Object source = remotes.get(remoteKind);
        if (source != null) {
            Engine.raise(sources, remoteKind + "Event", "on" + remoteKind + "StateUpdated", with(source, remote, state));
        }
    }

    /** A frame that the local side's virtual window share hands in comes back on the far end's share. */
    public static void frameIn(Object localSource, VideoFrame frame) {
        for (Conference conference : new ArrayList<>(live())) {
            Object share = conference.remotes.get("RemoteWindowShare");
            if (conference.locals.containsValue(localSource) && share != null && conference.sources != null
                    && conference.sources.marks.contains("RemoteWindowShareFrame:" + System.identityHashCode(share))) {
                Engine.call(conference.sources.real, "onRemoteWindowShareFrame", share, conference.remote, frame);
            }
        }
    }

    private void add(String remoteKind) {
        Object source = remoteKind.equals("RemoteCamera") ? new RemoteCamera()
                : remoteKind.equals("RemoteMicrophone") ? new RemoteMicrophone() : new RemoteWindowShare();
        Engine.own(source, remote);
        remotes.put(remoteKind, source);
        Engine.raise(sources, remoteKind + "Event", "on" + remoteKind + "Added", with(source, remote));
    }

    private void remove(String remoteKind) {
        Object source = remotes.remove(remoteKind);
        Engine.raise(sources, remoteKind + "Event", "on" + remoteKind + "Removed", with(source, remote));
    }

    /** The arguments of a remote source event: the source, the context, then the rest. */
    private Object[] with(Object source, Object... rest) {
        List<Object> args = new ArrayList<>();
        args.add(source);
        args.addAll(Arrays.asList(context));
        args.addAll(Arrays.asList(rest));
        return args.toArray();
    }
}
