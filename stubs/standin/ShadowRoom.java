/*
 * Stand-in for the SDK's native engine, which cannot be had here (see README.md): Room's natives.
 * The rooms of the stand-in server are Data; each Room object of a room shares it. Entering a
 * room joins its loopback conference (Conference): the far end joins on enter, shows what the room
 * shares once media is enabled, echoes each chat message and leaves on leave.
 */
package standin;

import com.mibevo.MibevoClient.Device.LocalCamera;
import com.mibevo.MibevoClient.Device.LocalMicrophone;
import com.mibevo.MibevoClient.Device.LocalMonitor;
import com.mibevo.MibevoClient.Device.LocalRenderer;
import com.mibevo.MibevoClient.Device.LocalSpeaker;
import com.mibevo.MibevoClient.Device.LocalWindowShare;
import com.mibevo.MibevoClient.Device.RemoteRenderer;
import com.mibevo.MibevoClient.Device.RemoteSpeaker;
import com.mibevo.MibevoClient.Device.VirtualWindowShare;
import com.mibevo.MibevoClient.Endpoint.ChatMessage;
import com.mibevo.MibevoClient.Endpoint.Room;
import com.mibevo.MibevoClient.Endpoint.Room.Role;
import com.mibevo.MibevoClient.Endpoint.Room.RoleAuthentication;
import com.mibevo.MibevoClient.Endpoint.Room.RoomProperties;
import com.mibevo.MibevoClient.Endpoint.Room.RoomSearchResult;
import com.mibevo.MibevoClient.Endpoint.Room.RoomType;
import com.mibevo.MibevoClient.Endpoint.User;
import com.mibevo.MibevoClient.EventSchedule;
import com.mibevo.MibevoClient.Stats.RoomStats;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Implements(Room.class)
public class ShadowRoom {
    /** A room of the stand-in server, shared by every Room object of it. */
    static final class Data {
        final String id;
        final RoomType type;
        final String owner;
        final String host;
        final long created = System.currentTimeMillis();
        String name;
        String description;
        String subject = "";
        RoomProperties properties;
        boolean deleted;
        final List<ChatMessage> messages = new ArrayList<>();
        final List<Long> times = new ArrayList<>();
        /** The handles of the Room objects of this room. */
        final List<Long> handles = new ArrayList<>();
        /** Pending invites: invitee id to message. */
        final Map<String, String> invites = new LinkedHashMap<>();

        Data(String id, RoomType type, String owner, String host, String name, String description) {
            this.id = id;
            this.type = type;
            this.owner = owner;
            this.host = host;
            this.name = name;
            this.description = description;
        }
    }

    private static final List<String> SHARED_KINDS = Arrays.asList(Devices.CAMERA, Devices.MICROPHONE, Devices.WINDOW_SHARE, Devices.VIRTUAL_WINDOW_SHARE);

    @RealObject
    private Room real;

    /** The rooms of the stand-in server. */
    private static List<Data> rooms() {
        return Engine.server("rooms", ArrayList::new);
    }

    private static Engine.Handle h(long objPtr) {
        return Engine.get(objPtr);
    }

    private static Data data(long objPtr) {
        return h(objPtr) == null ? null : h(objPtr).get("data");
    }

    private static Data data(Room room) {
        return data(room.GetObjectPtr());
    }

    private static Conference conference(long objPtr) {
        return h(objPtr) == null ? null : h(objPtr).get("conference");
    }

    // For ShadowUser: rooms and what searches match on

    /** The room of that id, or null. */
    static Data find(String id) {
        for (Data data : rooms()) {
            if (data.id.equals(id)) {
                return data;
            }
        }
        return null;
    }

    /** A new room of the user's, and the Room object that the user gets for it. */
    static Room create(User user, String id, RoomType type, String name, String description) {
        Data data = new Data(id, type, ShadowUser.id(user), h(user.GetObjectPtr()).get("host"), name, description);
        rooms().add(data);
        return join(user, data);
    }

    /** A Room object of the room for the user, made as the program makes it: new Room(handle). */
    static Room join(User user, Data data) {
        long ptr = Engine.create(null);
        h(ptr).state.put("data", data);
        h(ptr).state.put("user", user);
        Room room = new Room(ptr);
        Engine.destroy(ptr);
        list(ShadowUser.rooms(user), -1, room);
        return room;
    }

    /** Puts room in a list of the user's at index (-1: last) in place of any Room object of the same room: a list holds each room once. */
    private static void list(List<Room> rooms, int index, Room room) {
        Data data = data(room);
        rooms.removeIf(other -> data(other) == data);
        rooms.add(index < 0 ? rooms.size() : index, room);
    }

    static String name(Room room) {
        return data(room) == null ? null : data(room).name;
    }

    static String owner(Room room) {
        return data(room) == null ? null : data(room).owner;
    }

    static String subject(Room room) {
        return data(room) == null ? null : data(room).subject;
    }

    static RoomType type(Room room) {
        return data(room) == null ? null : data(room).type;
    }

    /** A favourite of its user's, whichever of the user's Room objects of the room set it. */
    static boolean favorite(Room room) {
        return data(room) != null && favorites(h(room.GetObjectPtr()).get("user")).contains(data(room).id);
    }

    /** The ids of the user's favourite rooms. */
    private static List<String> favorites(User user) {
        return h(user.GetObjectPtr()).list("favorites");
    }

    /** Raises the event on every Room object of the room whose listener kind is marked. */
    private static void broadcast(Data data, String kind, String method, Object... args) {
        for (long ptr : data.handles) {
            Engine.raise(h(ptr), kind, method, args);
        }
    }

    /** A PIP that moves in a renderer moves in the rooms that show in that renderer. */
    static void pip(LocalRenderer renderer, int x, int y, int width, int height, boolean expanded) {
        for (Data data : rooms()) {
            for (long ptr : data.handles) {
                if (h(ptr) != null && h(ptr).get("setDynamicLocalRenderer") == renderer) {
                    Engine.raise(h(ptr), "PipEvent", "onPipLocationChanged", x, y, width, height, expanded);
                }
            }
        }
    }

    @Implementation
    protected long constructCopyNative(long rPtr) {
        long ptr = Engine.copy(rPtr, real);
        Data data = ptr == 0 ? null : h(ptr).get("data");
        if (data != null) {
            h(ptr).state.remove("conference");
            data.handles.add(ptr);
        }
        return ptr;
    }

    @Implementation
    protected void destructNative(long objPtr) {
        Data data = data(objPtr);
        if (data != null) {
            data.handles.remove(objPtr);
        }
        Engine.destroy(objPtr);
    }

    // Entering and leaving

    /**
     * Answers onEntered: UnknownRoom for a deleted room, InvalidPassword when the room's properties
     * hold a password that the pass phrase does not match, else OK, and the far end joins. False
     * while in the room.
     */
    @Implementation
    protected boolean enterNative(long objPtr, String roomPassPhrase) {
        Engine.Handle h = h(objPtr);
        if (h == null || h.state.containsKey("conference")) {
            return false;
        }
        Data data = h.get("data");
        String password = data.properties == null ? null : data.properties.password;
        if (data.deleted) {
            real.onEntered(Room.RoomEnterResult.MIBEVO_ROOMENTERRESULT_UnknownRoom);
        } else if (password != null && !password.isEmpty() && !password.equals(roomPassPhrase)) {
            real.onEntered(Room.RoomEnterResult.MIBEVO_ROOMENTERRESULT_InvalidPassword);
        } else {
            real.onEntered(Room.RoomEnterResult.MIBEVO_ROOMENTERRESULT_OK);
            join(h);
        }
        return true;
    }

    /** Joins an invite: answers onIncomingEntered and the far end joins. False without an invite. */
    @Implementation
    protected boolean acceptIncomingNative(long objPtr) {
        Engine.Handle h = h(objPtr);
        if (h == null || h.state.remove("incoming") == null) {
            return false;
        }
        h.state.put("accepted", true);
        real.onIncomingEntered(Room.RoomEnterResult.MIBEVO_ROOMENTERRESULT_OK);
        join(h);
        return true;
    }

    /** Turns an invite down; the inviter's invite ends. False without an invite. */
    @Implementation
    protected boolean rejectIncomingNative(long objPtr) {
        Engine.Handle h = h(objPtr);
        if (h == null || h.state.remove("incoming") == null) {
            return false;
        }
        ((Data) h.get("data")).invites.remove(ShadowUser.id(h.get("user")));
        return true;
    }

    private void join(Engine.Handle h) {
        User user = h.get("user");
        Engine.Handle endpoint = user.getEndpoint() == null ? null : h(user.getEndpoint().GetObjectPtr());
        Conference conference = new Conference(h, endpoint, ShadowUser.displayName(user), user, null, real);
        h.state.put("conference", conference);
        list(h(user.GetObjectPtr()).list("recent"), 0, real);
        conference.join(Boolean.TRUE.equals(h.values.get("reportLocalParticipantOnJoined")));
        conference.loudest();
        Engine.raise(h, "ResourceManagerEvent", "onAvailableResourcesChanged", 100, 100, 100, 100);
        Engine.raise(h, "RecorderInCallEvent", "recorderInCall", false);
        Engine.raise(h, "UnprocessedAudioEvent", "onUnprocessedAudioSupportChanged", false);
    }

    /** The far end leaves with what it showed; answers onExited (onIncomingExited for an accepted invite). */
    @Implementation
    protected boolean leaveNative(long objPtr) {
        Engine.Handle h = h(objPtr);
        Conference conference = conference(objPtr);
        if (conference == null) {
            return false;
        }
        media(h, false);
        if (conference.present) {
            conference.leave();
        }
        h.state.remove("conference");
        if (h.state.remove("accepted") != null) {
            real.onIncomingExited(Room.RoomExitReason.MIBEVO_ROOMEXITREASON_Left);
        } else {
            real.onExited(Room.RoomExitReason.MIBEVO_ROOMEXITREASON_Left);
        }
        return true;
    }

    /** Only the owner deletes a room; a deleted room is unknown to search and enter. */
    @Implementation
    protected void deleteNative(long objPtr) {
        Engine.Handle h = h(objPtr);
        if (h == null) {
            return;
        }
        Data data = h.get("data");
        if (!data.owner.equals(ShadowUser.id(h.get("user")))) {
            real.onDeleteResult(Room.RoomDeleteResult.MIBEVO_ROOMDELETERESULT_Unauthorized);
            return;
        }
        data.deleted = true;
        rooms().remove(data);
        ShadowUser.rooms(h.get("user")).removeIf(room -> data(room) == data);
        real.onDeleteResult(Room.RoomDeleteResult.MIBEVO_ROOMDELETERESULT_OK);
    }

    // Media

    @Implementation
    protected boolean acquireMediaRouteNative(long objPtr) {
        Engine.Handle h = h(objPtr);
        if (h == null) {
            return false;
        }
        if (h.state.containsKey("conference")) {
            real.onMediaRouteAcquired();
        } else {
            real.onMediaRouteAcquireFailed(Room.RoomMediaFailReason.MIBEVO_ROOMMEDIAFAILREASON_NoConference);
        }
        return true;
    }

    /** Answers onMediaEnabled, then the far end shows what the room shares. False while enabled. */
    @Implementation
    protected boolean enableMediaNative(long objPtr) {
        Engine.Handle h = h(objPtr);
        if (h == null || h.state.containsKey("media")) {
            return false;
        }
        if (!h.state.containsKey("conference")) {
            real.onMediaFailed(Room.RoomMediaFailReason.MIBEVO_ROOMMEDIAFAILREASON_NoConference);
            return true;
        }
        real.onMediaEnabled();
        media(h, true);
        return true;
    }

    @Implementation
    protected boolean disableMediaNative(long objPtr) {
        Engine.Handle h = h(objPtr);
        if (h == null || !h.state.containsKey("media")) {
            return false;
        }
        media(h, false);
        real.onMediaDisabled(Room.RoomMediaDisableReason.MIBEVO_ROOMMEDIADISABLEREASON_Disabled);
        return true;
    }

    /** Media on: the far end's speaker and renderer, and what the room shares; off: all of them go. */
    private void media(Engine.Handle h, boolean on) {
        Conference conference = h.get("conference");
        if (conference == null || on == h.state.containsKey("media") || !conference.present) {
            return;
        }
        User user = h.get("user");
        String change = on ? "Added" : "Removed";
        if (on) {
            h.state.put("media", true);
            RemoteSpeaker speaker = new RemoteSpeaker();
            RemoteRenderer renderer = new RemoteRenderer();
            Engine.own(speaker, conference.remote);
            Engine.own(renderer, conference.remote);
            h.state.put("remoteSpeaker", speaker);
            h.state.put("remoteRenderer", renderer);
        } else {
            h.state.remove("media");
        }
        Engine.raise(conference.sources, "RemoteSpeakerEvent", "onRemoteSpeaker" + change, h.get("remoteSpeaker"), user, null, real);
        Engine.raise(conference.sources, "RemoteRendererEvent", "onRemoteRenderer" + change, h.get("remoteRenderer"), user, null, real);
        for (String kind : SHARED_KINDS) {
            List<Object> added = h.list("added:" + kind);
            conference.mirror(kind, on && !added.isEmpty() ? added.get(0) : null);
        }
        if (on) {
            conference.loudest();
        }
    }

    // Local devices

    /** Adds an Endpoint's device (or the app's virtual window share) to what the room shares. */
    private static void add(long objPtr, String kind, Object device, boolean removeOthers) {
        Engine.Handle h = h(objPtr);
        if (h == null || device == null) {
            return;
        }
        User user = h.get("user");
        boolean own = kind.equals(Devices.VIRTUAL_WINDOW_SHARE) ? Engine.get(((VirtualWindowShare) device).GetObjectPtr()) != null
                : user.getEndpoint() != null && Devices.has(h(user.getEndpoint().GetObjectPtr()), kind, device);
        if (!own) {
            return;
        }
        List<Object> added = h.list("added:" + kind);
        if (removeOthers) {
            for (Object other : new ArrayList<>(added)) {
                if (other != device) {
                    remove(objPtr, kind, other);
                }
            }
        }
        if (!added.contains(device)) {
            added.add(device);
            if (device instanceof VirtualWindowShare) {
                Devices.startVirtual((VirtualWindowShare) device);
            }
        }
        share(h, kind);
    }

    private static void remove(long objPtr, String kind, Object device) {
        Engine.Handle h = h(objPtr);
        if (h != null && h.list("added:" + kind).remove(device)) {
            if (device instanceof VirtualWindowShare) {
                Devices.stopVirtual((VirtualWindowShare) device);
            }
            share(h, kind);
        }
    }

    /** While media is on, the far end shows the first device of the kind that the room shares. */
    private static void share(Engine.Handle h, String kind) {
        Conference conference = h.get("conference");
        if (conference != null && h.state.containsKey("media")) {
            List<Object> added = h.list("added:" + kind);
            conference.mirror(kind, added.isEmpty() ? null : added.get(0));
        }
    }

    private static <T> void selected(long objPtr, String kind, ArrayList<T> into) {
        if (h(objPtr) != null) {
            into.addAll(h(objPtr).<T>list("added:" + kind));
        }
    }

    @Implementation
    protected void addLocalCameraNative(long objPtr, LocalCamera selectedCamera, boolean removeOthers) {
        add(objPtr, Devices.CAMERA, selectedCamera, removeOthers);
    }

    @Implementation
    protected void addLocalMicrophoneNative(long objPtr, LocalMicrophone selectedMicrophone, boolean removeOthers, boolean isAES) {
        add(objPtr, Devices.MICROPHONE, selectedMicrophone, removeOthers);
    }

    @Implementation
    protected void addLocalMonitorNative(long objPtr, LocalMonitor selectedMonitor, boolean removeOthers) {
        add(objPtr, Devices.MONITOR, selectedMonitor, removeOthers);
    }

    @Implementation
    protected void addLocalRendererNative(long objPtr, LocalRenderer selectedLocalRenderer, boolean removeOthers) {
        add(objPtr, Devices.RENDERER, selectedLocalRenderer, removeOthers);
    }

    @Implementation
    protected void addLocalSpeakerNative(long objPtr, LocalSpeaker selectedSpeaker, boolean removeOthers, boolean isAES) {
        add(objPtr, Devices.SPEAKER, selectedSpeaker, removeOthers);
    }

    @Implementation
    protected void addLocalWindowShareNative(long objPtr, LocalWindowShare selectedLocalWindowShare, boolean removeOthers) {
        add(objPtr, Devices.WINDOW_SHARE, selectedLocalWindowShare, removeOthers);
    }

    @Implementation
    protected void addVirtualWindowShareNative(long objPtr, VirtualWindowShare virtualWindowShare, boolean removeOthers) {
        add(objPtr, Devices.VIRTUAL_WINDOW_SHARE, virtualWindowShare, removeOthers);
    }

    @Implementation
    protected void removeLocalCameraNative(long objPtr, LocalCamera selectedCamera) {
        remove(objPtr, Devices.CAMERA, selectedCamera);
    }

    @Implementation
    protected void removeLocalMicrophoneNative(long objPtr, LocalMicrophone selectedMicrophone) {
        remove(objPtr, Devices.MICROPHONE, selectedMicrophone);
    }

    @Implementation
    protected void removeLocalMonitorNative(long objPtr, LocalMonitor selectedMonitor) {
        remove(objPtr, Devices.MONITOR, selectedMonitor);
    }

    @Implementation
    protected void removeLocalRendererNative(long objPtr, LocalRenderer selectedLocalRenderer) {
        remove(objPtr, Devices.RENDERER, selectedLocalRenderer);
    }

    @Implementation
    protected void removeLocalSpeakerNative(long objPtr, LocalSpeaker selectedSpeaker) {
        remove(objPtr, Devices.SPEAKER, selectedSpeaker);
    }

    @Implementation
    protected void removeLocalWindowShareNative(long objPtr, LocalWindowShare selectedWindowShare) {
        remove(objPtr, Devices.WINDOW_SHARE, selectedWindowShare);
    }

    @Implementation
    protected void removeVirtualWindowShareNative(long objPtr, VirtualWindowShare virtualWindowShare) {
        remove(objPtr, Devices.VIRTUAL_WINDOW_SHARE, virtualWindowShare);
    }

    @Implementation
    protected void getSelectedLocalCamerasNative(long objPtr, ArrayList<LocalCamera> cameras) {
        selected(objPtr, Devices.CAMERA, cameras);
    }

    @Implementation
    protected void getSelectedLocalMicrophonesNative(long objPtr, ArrayList<LocalMicrophone> microphones) {
        selected(objPtr, Devices.MICROPHONE, microphones);
    }

    @Implementation
    protected void getSelectedLocalMonitorsNative(long objPtr, ArrayList<LocalMonitor> monitors) {
        selected(objPtr, Devices.MONITOR, monitors);
    }

    @Implementation
    protected void getSelectedLocalRenderersNative(long objPtr, ArrayList<LocalRenderer> renderers) {
        selected(objPtr, Devices.RENDERER, renderers);
    }

    @Implementation
    protected void getSelectedLocalSpeakersNative(long objPtr, ArrayList<LocalSpeaker> speakers) {
        selected(objPtr, Devices.SPEAKER, speakers);
    }

    @Implementation
    protected void getSelectedLocalWindowSharesNative(long objPtr, ArrayList<LocalWindowShare> windowShares) {
        selected(objPtr, Devices.WINDOW_SHARE, windowShares);
    }

    // Chat

    private static ChatMessage message(Data data, String body) {
        ChatMessage message = new ChatMessage();
        message.id = Engine.nextId();
        message.body = body;
        data.messages.add(message);
        data.times.add(System.currentTimeMillis());
        return message;
    }

    /** Answers onMessageAcknowledged; the far end echoes the message. False outside the room. */
    @Implementation
    protected boolean sendMessageNative(long objPtr, String chatMessageBody) {
        Engine.Handle h = h(objPtr);
        Conference conference = conference(objPtr);
        if (conference == null || chatMessageBody == null) {
            return false;
        }
        Data data = h.get("data");
        Engine.raise(h, "MessageEvent", "onMessageAcknowledged", message(data, chatMessageBody));
        if (conference.present) {
            Engine.raise(h, "MessageEvent", "onMessageReceived", conference.remote, message(data, chatMessageBody));
        }
        return true;
    }

    /** The far end reads along: onMessageRead up to a message of the room. */
    @Implementation
    protected boolean sendMessageAcknowledgedNative(long objPtr, long chatMessageId) {
        Engine.Handle h = h(objPtr);
        Conference conference = conference(objPtr);
        if (conference == null || index(h.get("data"), chatMessageId) < 0) {
            return false;
        }
        if (conference.present) {
            Engine.raise(h, "MessageEvent", "onMessageRead", conference.remote, chatMessageId);
        }
        return true;
    }

    @Implementation
    protected boolean sendMessageTypingIndicationNative(long objPtr, com.mibevo.MibevoClient.Endpoint.ChatMessage.ChatMessageTypingIndication indication) {
        Engine.Handle h = h(objPtr);
        Conference conference = conference(objPtr);
        if (conference == null || indication == null) {
            return false;
        }
        if (conference.present) {
            Engine.raise(h, "MessageEvent", "onMessageTypingIndication", conference.remote, indication);
        }
        return true;
    }

    private static int index(Data data, long id) {
        for (int i = 0; i < data.messages.size(); i++) {
            if (data.messages.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }

    /** Answers onGetHistoryResults with the messages from..to (exclusive) of the room. */
    private boolean history(long objPtr, int from, int to) {
        Data data = data(objPtr);
        if (data == null) {
            return false;
        }
        ArrayList<ChatMessage> records = new ArrayList<>(data.messages.subList(Math.max(from, 0), Math.max(Math.min(to, data.messages.size()), Math.max(from, 0))));
        real.onGetHistoryResults(records, data.messages.size(), records.isEmpty() ? RoomSearchResult.MIBEVO_ROOMSEARCHRESULT_NoRecords : RoomSearchResult.MIBEVO_ROOMSEARCHRESULT_OK);
        return true;
    }

    /** The last numMessages messages. */
    @Implementation
    protected boolean getHistoryNative(long objPtr, int numMessages) {
        Data data = data(objPtr);
        return data != null && history(objPtr, data.messages.size() - Math.max(numMessages, 0), data.messages.size());
    }

    /** The message of that id with up to numMessagesBefore messages before and numMessagesAfter after it. */
    @Implementation
    protected boolean getHistoryByIdNative(long objPtr, long id, int numMessagesBefore, int numMessagesAfter) {
        Data data = data(objPtr);
        int at = data == null ? -1 : index(data, id);
        return data != null && (at < 0 ? history(objPtr, 0, 0) : history(objPtr, at - numMessagesBefore, at + 1 + numMessagesAfter));
    }

    /** The first message sent at or after time (ms), with messages before and after it as by id. */
    @Implementation
    protected boolean getHistoryByTimeNative(long objPtr, long time, int numMessagesBefore, int numMessagesAfter) {
        Data data = data(objPtr);
        if (data == null) {
            return false;
        }
        int at = 0;
        while (at < data.times.size() && data.times.get(at) < time) {
            at++;
        }
        return history(objPtr, at - numMessagesBefore, at + 1 + numMessagesAfter);
    }

    /** Answers onMessageSearchResults with the messages that contain text, from offset, at most limit. */
    @Implementation
    protected boolean messageSearchNative(long objPtr, String text, int offset, int limit) {
        Data data = data(objPtr);
        if (data == null) {
            return false;
        }
        ArrayList<ChatMessage> records = new ArrayList<>();
        int skipped = 0;
        for (ChatMessage message : data.messages) {
            if (text != null && !text.isEmpty() && message.body.contains(text) && skipped++ >= offset && records.size() < limit) {
                records.add(message);
            }
        }
        real.onMessageSearchResults(text, records, records.isEmpty() ? RoomSearchResult.MIBEVO_ROOMSEARCHRESULT_NoRecords : RoomSearchResult.MIBEVO_ROOMSEARCHRESULT_OK);
        return true;
    }

    // Participants and moderation

    /**
     * Answers onInviteResult: MiscError for an empty id, UserIsOffline for an id that no logged-in
     * User has, else OK, and that User gets the room through onRoomCreatedByInvite.
     */
    private void invite(Engine.Handle h, String participantId, String message) {
        Data data = h.get("data");
        User invitee = ShadowUser.online(participantId);
        Room.RoomInviteResult result = participantId == null || participantId.isEmpty() ? Room.RoomInviteResult.MIBEVO_ROOMINVITERESULT_MiscError
                : invitee == null ? Room.RoomInviteResult.MIBEVO_ROOMINVITERESULT_UserIsOffline : Room.RoomInviteResult.MIBEVO_ROOMINVITERESULT_OK;
        if (invitee != null) {
            data.invites.put(participantId, message);
            Room room = join(invitee, data);
            h(room.GetObjectPtr()).state.put("incoming", true);
            Engine.raise(h(invitee.GetObjectPtr()), "RoomEvent", "onRoomCreatedByInvite", room, ShadowUser.contact(ShadowUser.id(h.get("user"))), message);
        }
        real.onInviteResult(participantId, result);
    }

    @Implementation
    protected boolean inviteNative(long objPtr, String participantId, String message) {
        if (h(objPtr) == null) {
            return false;
        }
        invite(h(objPtr), participantId, message);
        return true;
    }

    /** Invites every contact on the User's roster. */
    @Implementation
    protected boolean inviteAllNative(long objPtr, String message) {
        if (h(objPtr) == null) {
            return false;
        }
        User user = h(objPtr).get("user");
        for (String userId : new ArrayList<>(ShadowUser.roster(user.GetObjectPtr()))) {
            invite(h(objPtr), userId, message);
        }
        return true;
    }

    @Implementation
    protected boolean inviteNNative(long objPtr, ArrayList<String> participantIds, String message) {
        if (h(objPtr) == null || participantIds == null || participantIds.isEmpty()) {
            return false;
        }
        for (String participantId : participantIds) {
            invite(h(objPtr), participantId, message);
        }
        return true;
    }

    /** Ends a pending invite; the invitee gets onRoomInviteCancelled. False for no such invite. */
    @Implementation
    protected boolean cancelInviteNative(long objPtr, String inviteeId) {
        Data data = data(objPtr);
        if (data == null || !data.invites.containsKey(inviteeId)) {
            return false;
        }
        String message = data.invites.remove(inviteeId);
        User invitee = ShadowUser.online(inviteeId);
        if (invitee != null) {
            Engine.raise(h(invitee.GetObjectPtr()), "RoomEvent", "onRoomInviteCancelled", ShadowUser.info(data.id), message);
        }
        return true;
    }

    private static boolean moderator(Engine.Handle h) {
        return h.get("role") == Role.MIBEVO_ROLE_Moderator || ((Data) h.get("data")).owner.equals(ShadowUser.id(h.get("user")));
    }

    /** A moderator boots the far end (by its name), which leaves. */
    @Implementation
    protected boolean bootParticipantNative(long objPtr, String participantId, String message) {
        Engine.Handle h = h(objPtr);
        Conference conference = conference(objPtr);
        if (conference == null || !moderator(h) || !conference.present || !conference.remote.name.equals(participantId)) {
            return false;
        }
        media(h, false);
        conference.leave();
        return true;
    }

    @Implementation
    protected boolean bootAllParticipantsNative(long objPtr, String message) {
        Conference conference = conference(objPtr);
        return conference != null && bootParticipantNative(objPtr, conference.remote.name, message);
    }

    /** None is granted; Moderator to the owner, or with the room's password as pass code. */
    @Implementation
    protected boolean requestRoleChangeNative(long objPtr, Role role, RoleAuthentication auth, String requestId) {
        Engine.Handle h = h(objPtr);
        if (h == null || role == null) {
            return false;
        }
        Data data = h.get("data");
        String password = data.properties == null ? null : data.properties.password;
        boolean granted = role == Role.MIBEVO_ROLE_None || moderator(h)
                || (auth != null && auth.hasPassCode && password != null && !password.isEmpty() && password.equals(auth.passCode));
        if (granted) {
            h.state.put("role", role);
        }
        real.onRequestRoleChangeResult(granted ? Room.RoomSetPropertiesResult.MIBEVO_ROOMSETPROPERTIESRESULT_OK
                : Room.RoomSetPropertiesResult.MIBEVO_ROOMSETPROPERTIESRESULT_Unauthorized, requestId);
        return true;
    }

    @Implementation
    protected boolean reportLocalParticipantOnJoinedNative(long objPtr, boolean enable) {
        return Engine.store(objPtr, "reportLocalParticipantOnJoined", enable);
    }

    // Room information

    @Implementation
    protected String getIdNative(long objPtr) {
        return h(objPtr) == null ? null : ((Data) h(objPtr).get("data")).id;
    }

    @Implementation
    protected RoomType getTypeNative(long objPtr) {
        return h(objPtr) == null ? null : ((Data) h(objPtr).get("data")).type;
    }

    @Implementation
    protected User getUserNative(long objPtr) {
        return h(objPtr) == null ? null : h(objPtr).get("user");
    }

    @Implementation
    protected boolean getStatsNative(long objPtr, RoomStats roomStats) {
        return h(objPtr) != null && roomStats != null;
    }

    /** The properties that the owner set, else the room's own, with no null field. */
    @Implementation
    protected boolean getRoomPropertiesNative(long objPtr) {
        Data data = data(objPtr);
        if (data == null) {
            return false;
        }
        real.onGetRoomPropertiesResult(Room.RoomGetPropertiesResult.MIBEVO_ROOMGETPROPERTIESRESULT_OK, data.properties != null ? data.properties : properties(data));
        return true;
    }

    private RoomProperties properties(Data data) {
        RoomProperties properties = real.new RoomProperties();
        properties.administrators = new ArrayList<>();
        properties.members = new ArrayList<>();
        properties.moderators = new ArrayList<>();
        properties.outcasts = new ArrayList<>();
        properties.owners = new ArrayList<>(Arrays.asList(data.owner));
        properties.participantProfiles = new ArrayList<>();
        properties.calendarInviteBody = "";
        properties.calendarInviteHTMLBody = "";
        properties.calendarInviteSubject = "";
        properties.creationTime = data.created;
        properties.defaultProfile = properties.new RoomParticipantProfile();
        properties.defaultProfile.camera = Room.RoomProfileControlMode.MIBEVO_ROOMPROFILECONTROLMODE_Default;
        properties.defaultProfile.chat = Room.RoomProfileControlMode.MIBEVO_ROOMPROFILECONTROLMODE_Default;
        properties.defaultProfile.microphone = Room.RoomProfileControlMode.MIBEVO_ROOMPROFILECONTROLMODE_Default;
        properties.defaultProfile.windowShare = Room.RoomProfileControlMode.MIBEVO_ROOMPROFILECONTROLMODE_Default;
        properties.defaultProfile.userId = "";
        properties.description = data.description == null ? "" : data.description;
        properties.designatedPresenter = "";
        properties.language = "";
        properties.loggingLocation = "";
        properties.maxParticipants = 100;
        properties.moderatorUrl = "";
        properties.name = data.name == null ? "" : data.name;
        properties.password = "";
        properties.schedule = new EventSchedule();
        properties.webLink = "https://" + data.host + "/join/" + data.id;
        return properties;
    }

    /** The owner sets the properties (and so the name); every Room object of the room hears of it. */
    @Implementation
    protected boolean setRoomPropertiesNative(long objPtr, RoomProperties roomProperties) {
        Engine.Handle h = h(objPtr);
        if (h == null) {
            return false;
        }
        Data data = h.get("data");
        if (roomProperties == null) {
            real.onSetRoomPropertiesResult(Room.RoomSetPropertiesResult.MIBEVO_ROOMSETPROPERTIESRESULT_MiscLocalError);
        } else if (!data.owner.equals(ShadowUser.id(h.get("user")))) {
            real.onSetRoomPropertiesResult(Room.RoomSetPropertiesResult.MIBEVO_ROOMSETPROPERTIESRESULT_Unauthorized);
        } else {
            data.properties = roomProperties;
            data.name = roomProperties.name;
            real.onSetRoomPropertiesResult(Room.RoomSetPropertiesResult.MIBEVO_ROOMSETPROPERTIESRESULT_OK);
            broadcast(data, "RoomPropertiesEvent", "onRoomPropertiesChanged", roomProperties);
        }
        return true;
    }

    @Implementation
    protected boolean setSubjectNative(long objPtr, String subject) {
        Data data = data(objPtr);
        if (data == null || subject == null) {
            return false;
        }
        data.subject = subject;
        broadcast(data, "SubjectEvent", "onSetSubject", subject);
        return true;
    }

    @Implementation
    protected void setFavoriteNative(long objPtr, boolean flag) {
        if (h(objPtr) != null) {
            List<String> favorites = favorites(h(objPtr).get("user"));
            favorites.remove(data(objPtr).id);
            if (flag) {
                favorites.add(data(objPtr).id);
            }
            real.onSetFavoriteResult(flag, Room.RoomSetFavoriteResult.MIBEVO_ROOMSETFAVORITERESULT_OK);
        }
    }

    // Layout and limits

    @Implementation
    protected boolean setDynamicGenerationPositionNative(long objPtr, int generation, int x, int y, int width, int height, long frameInterval) {
        return generation >= 0 && Engine.store(objPtr, "setDynamicGenerationPosition:" + generation, x, y, width, height, frameInterval);
    }

    /** The room shows in an Endpoint's renderer, and its PIP follows that renderer's. */
    @Implementation
    protected boolean setDynamicLocalRendererNative(long objPtr, LocalRenderer selectedLocalRenderer) {
        Engine.Handle h = h(objPtr);
        User user = h == null ? null : h.get("user");
        if (user == null || user.getEndpoint() == null || !Devices.has(h(user.getEndpoint().GetObjectPtr()), Devices.RENDERER, selectedLocalRenderer)) {
            return false;
        }
        h.state.put("setDynamicLocalRenderer", selectedLocalRenderer);
        return true;
    }

    @Implementation
    protected boolean setMaxAudioSourcesNative(long objPtr, int maxSources) {
        return maxSources >= 0 && Engine.store(objPtr, "setMaxAudioSources", maxSources);
    }

    /** The resource manager listener hears of the new limit. */
    @Implementation
    protected boolean setMaxVideoSourcesNative(long objPtr, int maxSources) {
        if (maxSources < 0 || !Engine.store(objPtr, "setMaxVideoSources", maxSources)) {
            return false;
        }
        Engine.raise(h(objPtr), "ResourceManagerEvent", "onMaxRemoteSourcesChanged", maxSources);
        return true;
    }

    @Implementation
    protected void setMaxBitRateNative(long objPtr, int maxBitRate) {
        Engine.store(objPtr, "setMaxBitRate", maxBitRate);
    }

    @Implementation
    protected void showStatisticsDialogNative(long objPtr) {
        Engine.store(objPtr, "statisticsDialog", true);
    }

    @Implementation
    protected void hideStatisticsDialogNative(long objPtr) {
        Engine.store(objPtr, "statisticsDialog", false);
    }

    @Implementation
    protected void resizeStatisticsDialogNative(long objPtr, int width, int height) {
        Engine.store(objPtr, "resizeStatisticsDialog", width, height);
    }

    // Listeners

    @Implementation
    protected boolean registerMessageEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "MessageEvent", true);
    }

    @Implementation
    protected boolean unregisterMessageEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "MessageEvent", false);
    }

    @Implementation
    protected boolean registerParticipantEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "ParticipantEvent", true);
    }

    @Implementation
    protected boolean unregisterParticipantEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "ParticipantEvent", false);
    }

    @Implementation
    protected boolean registerPipEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "PipEvent", true);
    }

    @Implementation
    protected boolean unregisterPipEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "PipEvent", false);
    }

    @Implementation
    protected boolean registerRecorderInCallEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "RecorderInCallEvent", true);
    }

    @Implementation
    protected boolean unregisterRecorderInCallEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "RecorderInCallEvent", false);
    }

    @Implementation
    protected boolean registerResourceManagerEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "ResourceManagerEvent", true);
    }

    @Implementation
    protected boolean unregisterResourceManagerEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "ResourceManagerEvent", false);
    }

    @Implementation
    protected boolean registerRoomPropertiesEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "RoomPropertiesEvent", true);
    }

    @Implementation
    protected boolean unregisterRoomPropertiesEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "RoomPropertiesEvent", false);
    }

    @Implementation
    protected boolean registerSubjectEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "SubjectEvent", true);
    }

    @Implementation
    protected boolean unregisterSubjectEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "SubjectEvent", false);
    }

    @Implementation
    protected boolean registerUnprocessedAudioEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "UnprocessedAudioEvent", true);
    }

    @Implementation
    protected boolean unregisterUnprocessedAudioEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "UnprocessedAudioEvent", false);
    }
}
