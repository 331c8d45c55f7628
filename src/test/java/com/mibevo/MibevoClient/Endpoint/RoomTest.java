/*
 * Exercises the Room API end to end under Robolectric, as seen by an app: one user creates the
 * room, and other users open the same room by its id. setUp wires every local-device event to a
 * separate Recorder, starts device detection, then creates alice and her room "standup". Each test
 * drives a Room method and reads the callback arguments back from a Recorder, so each assertion
 * checks both the boolean a call returns and what its listener received. Room events and device
 * events go to different Recorders so that room assertions never see device callbacks.
 */
package com.mibevo.MibevoClient.Endpoint;

import com.mibevo.MibevoClient.Device.LocalCamera;
import com.mibevo.MibevoClient.Device.LocalMicrophone;
import com.mibevo.MibevoClient.Device.LocalMonitor;
import com.mibevo.MibevoClient.Device.LocalRenderer;
import com.mibevo.MibevoClient.Device.LocalSpeaker;
import com.mibevo.MibevoClient.Device.LocalWindowShare;
import com.mibevo.MibevoClient.Stats.RoomStats;
import com.mibevo.Recorder;
import com.mibevo.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Room as an app gets it from a User (onRoomCreated), with the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RoomTest {
    private Endpoint endpoint;
    private User alice;
    private Room room;
    /**
     * Collects room callbacks; the assertions rely on arg returning the argument of the most
     * recent call with that name, because several tests reuse it for repeated events.
     */
    private final Recorder rec = new Recorder();
    /**
     * Collects only local-device callbacks, so tests can fetch detected devices without mixing
     * them into room events.
     */
    private final Recorder devices = new Recorder();

    @Before
    public void setUp() {
        endpoint = TestApp.endpoint(TestApp.view());
        // The listeners are registered before detection starts, so the devices Recorder receives
        // every Added event that detection produces.
        endpoint.registerLocalCameraEventListener(devices.as(Endpoint.IRegisterLocalCameraEventListener.class));
        endpoint.registerLocalMicrophoneEventListener(devices.as(Endpoint.IRegisterLocalMicrophoneEventListener.class));
        endpoint.registerLocalSpeakerEventListener(devices.as(Endpoint.IRegisterLocalSpeakerEventListener.class));
        endpoint.registerLocalMonitorEventListener(devices.as(Endpoint.IRegisterLocalMonitorEventListener.class));
        endpoint.registerLocalWindowShareEventListener(devices.as(Endpoint.IRegisterLocalWindowShareEventListener.class));
        endpoint.registerLocalRendererEventListener(devices.as(Endpoint.IRegisterLocalRendererEventListener.class));
        // Renderer detection has no start call here; a renderer only shows up through
        // createRendererMultiScreen, which the tests call before reading onLocalRendererAdded.
        endpoint.startLocalCameraDetection();
        endpoint.startLocalMicrophoneDetection();
        endpoint.startLocalSpeakerDetection();
        endpoint.startLocalMonitorDetection();
        endpoint.startLocalWindowShareDetection();
        // alice creates the room, so she is its owner; the other users' rooms are opened by id
        // through roomOf.
        alice = TestApp.user(endpoint, "alice");
        room = TestApp.room(alice, "standup");
    }

    /** The room as another User gets it by its id. */
    private Room roomOf(User user) {
        // A fresh Recorder per call keeps this room's onRoomCreated from overwriting or reading
        // the shared rec.
        Recorder created = new Recorder();
        user.createRoomFromId("standup", "t", created.as(User.ICreateRoomFromId.class));
        // The callback's first argument is the Room, which is tied to the given user rather than
        // to alice.
        return created.arg("onRoomCreated", 0);
    }

    private Room.RoomProperties properties(Room of) {
        Recorder got = new Recorder();
        of.getRoomProperties(got.as(Room.IGetRoomProperties.class));
        // The properties are the second argument of the result callback, so index 1 is read.
        return got.arg("onGetRoomPropertiesResult", 1);
    }

    // R1

    @Test
    public void entersWithTheRightPassPhraseAndLeaves() {
        Room.IEnter enter = rec.as(Room.IEnter.class);
        // With no password set, an empty pass phrase enters; a second enter while inside returns
        // false, and so does a second leave.
        assertTrue(room.enter("", enter));
        assertEquals(Room.RoomEnterResult.MIBEVO_ROOMENTERRESULT_OK, rec.arg("onEntered", 0));
        assertFalse(room.enter("", enter));
        assertTrue(room.leave());
        assertEquals(Room.RoomExitReason.MIBEVO_ROOMEXITREASON_Left, rec.arg("onExited", 0));
        assertFalse(room.leave());

        Room.RoomProperties properties = properties(room);
        // Setting a password through the owner's room makes bob's later enters check it: the wrong
        // phrase gives InvalidPassword and the matching one gives OK.
        properties.password = "1234";
        room.setRoomProperties(properties, rec.as(Room.ISetRoomProperties.class));
        Room bobs = roomOf(TestApp.user(endpoint, "bob"));
        // The same enter listener serves both attempts, so each assertion reads the latest
        // onEntered result.
        bobs.enter("4321", enter);
        assertEquals(Room.RoomEnterResult.MIBEVO_ROOMENTERRESULT_InvalidPassword, rec.arg("onEntered", 0));
        bobs.enter("1234", enter);
        assertEquals(Room.RoomEnterResult.MIBEVO_ROOMENTERRESULT_OK, rec.arg("onEntered", 0));
    }

    @Test
    public void anInviteIsAcceptedOrRejected() {
        User bob = TestApp.user(endpoint, "bob");
        // The invite reaches bob through his room event listener, which gets the new Room, the
        // inviting contact and the invite text as arguments 0, 1 and 2.
        bob.registerRoomEventListener(rec.as(User.IRegisterRoomEventListener.class));
        room.invite("bob", "join us", rec.as(Room.IInvite.class));
        Room invited = rec.arg("onRoomCreatedByInvite", 0);
        assertEquals("alice", rec.<Contact>arg("onRoomCreatedByInvite", 1).userId);
        assertEquals("join us", rec.arg("onRoomCreatedByInvite", 2));
        assertEquals("standup", invited.getId());
        // Accepting an incoming room enters it and reports through onIncomingEntered; leaving it
        // reports onIncomingExited.
        assertTrue(invited.acceptIncoming(rec.as(Room.IAcceptIncoming.class)));
        assertEquals(Room.RoomEnterResult.MIBEVO_ROOMENTERRESULT_OK, rec.arg("onIncomingEntered", 0));
        assertTrue(invited.leave());
        assertEquals(Room.RoomExitReason.MIBEVO_ROOMEXITREASON_Left, rec.arg("onIncomingExited", 0));
        // Once the invited room has been left, accepting it again returns false.
        assertFalse(invited.acceptIncoming(rec.as(Room.IAcceptIncoming.class)));

        room.invite("bob", "again", rec.as(Room.IInvite.class));
        Room again = rec.arg("onRoomCreatedByInvite", 0);
        // A second invite gives a new Room to reject; rejecting twice returns false the second
        // time.
        assertTrue(again.rejectIncoming());
        assertFalse(again.rejectIncoming());
        // After the invite has been rejected, cancelling it finds nothing and returns false.
        assertFalse(room.cancelInvite("bob"));
    }

    @Test
    public void onlyTheOwnerDeletesARoomWhichIsThenUnknown() {
        Room bobs = roomOf(TestApp.user(endpoint, "bob"));
        // Bob is not an owner, so his delete is refused with Unauthorized, while alice's delete
        // succeeds.
        bobs.delete(rec.as(Room.IDelete.class));
        assertEquals(Room.RoomDeleteResult.MIBEVO_ROOMDELETERESULT_Unauthorized, rec.arg("onDeleteResult", 0));
        room.delete(rec.as(Room.IDelete.class));
        assertEquals(Room.RoomDeleteResult.MIBEVO_ROOMDELETERESULT_OK, rec.arg("onDeleteResult", 0));
        // After the owner deletes the room, entering it from any user's Room reports UnknownRoom.
        bobs.enter("", rec.as(Room.IEnter.class));
        assertEquals(Room.RoomEnterResult.MIBEVO_ROOMENTERRESULT_UnknownRoom, rec.arg("onEntered", 0));
    }

    @Test
    public void aCallAfterDisposeDoesNothing() {
        room.dispose();
        // A second dispose must be harmless, and every later call returns false without firing a
        // callback, which the empty events list confirms.
        room.dispose();
        assertFalse(room.enter("", rec.as(Room.IEnter.class)));
        assertFalse(room.sendMessage("hi"));
        assertFalse(room.getRoomProperties(rec.as(Room.IGetRoomProperties.class)));
        assertTrue(rec.events.isEmpty());
    }

    // R2

    @Test
    public void mediaNeedsTheRoomAndLocalDevicesAreAddedAndRemoved() {
        room.acquireMediaRoute(rec.as(Room.IAcquireMediaRoute.class));
        // Both media calls fail with NoConference before the room is entered.
        assertEquals(Room.RoomMediaFailReason.MIBEVO_ROOMMEDIAFAILREASON_NoConference, rec.arg("onMediaRouteAcquireFailed", 0));
        room.enableMedia(rec.as(Room.IEnableMedia.class));
        assertEquals(Room.RoomMediaFailReason.MIBEVO_ROOMMEDIAFAILREASON_NoConference, rec.arg("onMediaFailed", 0));
        room.enter("", rec.as(Room.IEnter.class));
        assertTrue(room.acquireMediaRoute(rec.as(Room.IAcquireMediaRoute.class)));
        assertEquals(1, rec.count("onMediaRouteAcquired"));

        // Collects every camera detection reported, in order of arrival.
        List<LocalCamera> cameras = devices.all("onLocalCameraAdded", 0);
        room.addLocalCamera(cameras.get(0), false);
        room.addLocalCamera(cameras.get(1), false);
        // A camera created directly, not reported by detection, is not added, so the selection
        // still equals exactly the detected cameras.
        room.addLocalCamera(new LocalCamera(), false);
        ArrayList<LocalCamera> selected = new ArrayList<>();
        room.getSelectedLocalCameras(selected);
        assertEquals(cameras, selected);
        room.addLocalCamera(cameras.get(1), true);
        // After re-adding the second camera with true and removing the first, only the second
        // remains selected.
        room.removeLocalCamera(cameras.get(0));
        selected.clear();
        room.getSelectedLocalCameras(selected);
        assertEquals(Arrays.asList(cameras.get(1)), selected);

        room.addLocalMicrophone(devices.arg("onLocalMicrophoneAdded", 0), true, true);
        room.addLocalSpeaker(devices.arg("onLocalSpeakerAdded", 0), true, false);
        room.addLocalMonitor(devices.arg("onLocalMonitorAdded", 0), true);
        room.addLocalWindowShare(devices.arg("onLocalWindowShareAdded", 0), true);
        // Creates the renderer whose onLocalRendererAdded event is read on the next line; without
        // it there would be no renderer to add.
        endpoint.createRendererMultiScreen();
        room.addLocalRenderer(devices.arg("onLocalRendererAdded", 0), true);
        ArrayList<LocalMicrophone> microphones = new ArrayList<>();
        ArrayList<LocalSpeaker> speakers = new ArrayList<>();
        ArrayList<LocalMonitor> monitors = new ArrayList<>();
        ArrayList<LocalWindowShare> shares = new ArrayList<>();
        ArrayList<LocalRenderer> renderers = new ArrayList<>();
        room.getSelectedLocalMicrophones(microphones);
        room.getSelectedLocalSpeakers(speakers);
        room.getSelectedLocalMonitors(monitors);
        room.getSelectedLocalWindowShares(shares);
        room.getSelectedLocalRenderers(renderers);
        // Each device kind was added once, so each selection list holds one entry.
        assertEquals(Arrays.asList(1, 1, 1, 1, 1), Arrays.asList(microphones.size(), speakers.size(), monitors.size(), shares.size(), renderers.size()));
        room.removeLocalMicrophone(microphones.get(0));
        room.removeLocalSpeaker(speakers.get(0));
        room.removeLocalMonitor(monitors.get(0));
        room.removeLocalWindowShare(shares.get(0));
        room.removeLocalRenderer(renderers.get(0));
        microphones.clear();
        room.getSelectedLocalMicrophones(microphones);
        assertTrue(microphones.isEmpty());

        // Media can be enabled now that the room is entered; enabling twice returns false, and
        // disabling reports the Disabled reason once before a repeat disable returns false.
        assertTrue(room.enableMedia(rec.as(Room.IEnableMedia.class)));
        assertEquals(1, rec.count("onMediaEnabled"));
        assertFalse(room.enableMedia(rec.as(Room.IEnableMedia.class)));
        assertTrue(room.disableMedia());
        assertEquals(Room.RoomMediaDisableReason.MIBEVO_ROOMMEDIADISABLEREASON_Disabled, rec.arg("onMediaDisabled", 0));
        assertFalse(room.disableMedia());
    }

    // R3

    @Test
    public void chatIsEchoedAcknowledgedAndKeptInTheHistory() {
        // Sending fails before the room is entered.
        assertFalse(room.sendMessage("too early"));
        room.registerMessageEventListener(rec.as(Room.IRegisterMessageEventListener.class));
        room.enter("", rec.as(Room.IEnter.class));
        // Taken before the first successful send, so getHistoryByTime can later start from it.
        long sent = System.currentTimeMillis();
        assertTrue(room.sendMessage("hello"));
        assertEquals("hello", ((ChatMessage) rec.arg("onMessageAcknowledged", 0)).body);
        // A sent message is acknowledged to the sender and also received back from a participant
        // named "Loopback", whose echo is argument 1 of onMessageReceived.
        assertEquals("Loopback", ((Participant) rec.arg("onMessageReceived", 0)).name);
        ChatMessage echo = rec.arg("onMessageReceived", 1);
        assertEquals("hello", echo.body);
        room.sendMessage("second");
        room.sendMessage("third");
        assertTrue(room.sendMessageAcknowledged(echo.id));
        // The read receipt carries the acknowledged message id as its second argument; an id of -1
        // is refused.
        assertEquals(echo.id, (long) rec.arg("onMessageRead", 1));
        assertFalse(room.sendMessageAcknowledged(-1));
        assertTrue(room.sendMessageTypingIndication(ChatMessage.ChatMessageTypingIndication.MIBEVO_CHATMESSAGETYPINGINDICATION_Active));
        assertEquals(ChatMessage.ChatMessageTypingIndication.MIBEVO_CHATMESSAGETYPINGINDICATION_Active, rec.arg("onMessageTypingIndication", 1));

        Room.IGetHistory history = rec.as(Room.IGetHistory.class);
        // The expected records show each sent message stored twice, its own copy and its echo, so
        // after hello, second and third the total is 6 and the last two records are both "third".
        assertTrue(room.getHistory(2, history));
        List<ChatMessage> records = rec.arg("onGetHistoryResults", 0);
        assertEquals(Arrays.asList("third", "third"), Arrays.asList(records.get(0).body, records.get(1).body));
        assertEquals(6L, (long) rec.arg("onGetHistoryResults", 1));
        // One record before and one after the echo's id, with the echo itself in the middle:
        // hello, hello, second.
        assertTrue(room.getHistoryById(echo.id, 1, 1, history));
        records = rec.arg("onGetHistoryResults", 0);
        assertEquals(Arrays.asList("hello", "hello", "second"), Arrays.asList(records.get(0).body, records.get(1).body, records.get(2).body));
        // An unknown id yields NoRecords as the third argument of the results callback.
        room.getHistoryById(-1, 1, 1, history);
        assertEquals(Room.RoomSearchResult.MIBEVO_ROOMSEARCHRESULT_NoRecords, rec.arg("onGetHistoryResults", 2));
        // With zero records before or after, the lookup from the first send time returns the first
        // "hello".
        assertTrue(room.getHistoryByTime(sent, 0, 0, history));
        assertEquals("hello", rec.<List<ChatMessage>>arg("onGetHistoryResults", 0).get(0).body);
        // Looking up from the largest possible time with two records before gives a list whose
        // second entry is "third".
        room.getHistoryByTime(Long.MAX_VALUE, 2, 0, history);
        assertEquals("third", ((List<ChatMessage>) rec.arg("onGetHistoryResults", 0)).get(1).body);

        Room.IMessageSearch search = rec.as(Room.IMessageSearch.class);
        // "ir" occurs in "third" but not in "hello" or "second"; the test expects one result for
        // this search.
        assertTrue(room.messageSearch("ir", 1, 10, search));
        assertEquals(1, ((List<?>) rec.arg("onMessageSearchResults", 1)).size());
        room.messageSearch("nothing", 0, 10, search);
        assertEquals(Room.RoomSearchResult.MIBEVO_ROOMSEARCHRESULT_NoRecords, rec.arg("onMessageSearchResults", 2));
        assertTrue(room.unregisterMessageEventListener());
        room.sendMessage("unheard");
        // Only the three echoes of hello, second and third were received; "unheard" was sent after
        // unregistering, so the count stays 3.
        assertEquals(3, rec.count("onMessageReceived"));
    }

    // R4

    @Test
    public void participantsInvitesAndModeration() {
        room.registerParticipantEventListener(rec.as(Room.IRegisterParticipantEventListener.class));
        // Turned on before entering and before the display name is set, so the local participant
        // is reported on join with the name "Alice", ahead of "Loopback".
        assertTrue(room.reportLocalParticipantOnJoined(true));
        alice.setDisplayName("Alice");
        room.enter("", rec.as(Room.IEnter.class));
        List<Participant> joined = rec.all("onParticipantJoined", 0);
        assertEquals(Arrays.asList("Alice", "Loopback"), Arrays.asList(joined.get(0).name, joined.get(1).name));
        // The second argument of the loudest-participant event is expected to be true after
        // entering.
        assertEquals(true, rec.arg("onLoudestParticipantChanged", 1));

        User bob = TestApp.user(endpoint, "bob");
        bob.registerRoomEventListener(rec.as(User.IRegisterRoomEventListener.class));
        Room.IInvite invite = rec.as(Room.IInvite.class);
        assertTrue(room.invite("bob", "hi", invite));
        // The invite result is the second argument; an unknown user id gives UserIsOffline and an
        // empty id gives MiscError.
        assertEquals(Room.RoomInviteResult.MIBEVO_ROOMINVITERESULT_OK, rec.arg("onInviteResult", 1));
        room.invite("carol", "hi", invite);
        assertEquals(Room.RoomInviteResult.MIBEVO_ROOMINVITERESULT_UserIsOffline, rec.arg("onInviteResult", 1));
        room.invite("", "hi", invite);
        assertEquals(Room.RoomInviteResult.MIBEVO_ROOMINVITERESULT_MiscError, rec.arg("onInviteResult", 1));
        alice.addRosterContact("bob");
        alice.addRosterContact("carol");
        // Clearing drops earlier invite results, so the next list holds only those from inviteAll.
        rec.clear();
        assertTrue(room.inviteAll("all", invite));
        // inviteAll invites the roster contacts, reported in the order they were added.
        assertEquals(Arrays.asList("bob", "carol"), rec.all("onInviteResult", 0));
        assertTrue(room.inviteN(new ArrayList<>(Arrays.asList("bob")), "one", invite));
        // An empty list of user ids is refused.
        assertFalse(room.inviteN(new ArrayList<>(), "none", invite));
        // Cancelling bob's pending invite tells him the room info and the text of the latest
        // invite, "one"; a second cancel finds nothing.
        assertTrue(room.cancelInvite("bob"));
        assertEquals("standup", rec.<RoomInfo>arg("onRoomInviteCancelled", 0).id);
        assertEquals("one", rec.arg("onRoomInviteCancelled", 1));
        assertFalse(room.cancelInvite("bob"));

        Room bobs = roomOf(bob);
        bobs.enter("", rec.as(Room.IEnter.class));
        // Bob is not a moderator yet, so he cannot boot a participant.
        assertFalse(bobs.bootParticipant("Loopback", "bye"));
        Room.RoleAuthentication auth = bobs.new RoleAuthentication();
        auth.hasPassCode = true;
        auth.passCode = "guess";
        bobs.requestRoleChange(Room.Role.MIBEVO_ROLE_Moderator, auth, rec.as(Room.IRequestRoleChange.class), "r1");
        // The pass code "guess" fails until the owner sets the room password to the same value,
        // after which the role request returns OK; the request id comes back as the second
        // argument.
        assertEquals(Room.RoomSetPropertiesResult.MIBEVO_ROOMSETPROPERTIESRESULT_Unauthorized, rec.arg("onRequestRoleChangeResult", 0));
        assertEquals("r1", rec.arg("onRequestRoleChangeResult", 1));
        Room.RoomProperties properties = properties(room);
        properties.password = "guess";
        room.setRoomProperties(properties, rec.as(Room.ISetRoomProperties.class));
        bobs.requestRoleChange(Room.Role.MIBEVO_ROLE_Moderator, auth, rec.as(Room.IRequestRoleChange.class), "r2");
        assertEquals(Room.RoomSetPropertiesResult.MIBEVO_ROOMSETPROPERTIESRESULT_OK, rec.arg("onRequestRoleChangeResult", 0));
        assertTrue(bobs.bootParticipant("Loopback", "bye"));
        // Loopback was already booted, so a second boot returns false.
        assertFalse(bobs.bootParticipant("Loopback", "bye"));
        assertTrue(room.bootAllParticipants("bye all"));
        // Booting everyone reports Loopback as the participant who left.
        assertEquals("Loopback", ((Participant) rec.arg("onParticipantLeft", 0)).name);
        assertTrue(room.unregisterParticipantEventListener());
    }

    // R5

    @Test
    public void roomInformationPropertiesSubjectAndFavourite() {
        assertEquals("standup", room.getId());
        assertEquals(Room.RoomType.MIBEVO_ROOMTYPE_Personal, room.getType());
        assertSame(alice, room.getUser());
        assertTrue(room.getStats(new RoomStats()));
        Room.RoomProperties properties = properties(room);
        // The web link and the owner list come from the room's properties; alice is the only
        // owner.
        assertEquals("https://conference.example/join/standup", properties.webLink);
        assertEquals(Arrays.asList("alice"), properties.owners);
        Room.RoomProperties open = properties(room), copy = properties(room);
        // Password and schedule are nulled on both copies before comparing, so equality rests on
        // the remaining fields; changing the password afterwards breaks it.
        open.password = copy.password = null;
        open.schedule = copy.schedule = null;
        assertTrue(open.equals(copy));
        copy.password = "1234";
        assertFalse(open.equals(copy));

        // A second Room for the same id and user, used to observe changes made through the first.
        Room second = roomOf(alice);
        second.registerRoomPropertiesEventListener(rec.as(Room.IRegisterRoomPropertiesEventListener.class));
        second.registerSubjectEventListener(rec.as(Room.IRegisterSubjectEventListener.class));
        properties.name = "Daily standup";
        assertTrue(room.setRoomProperties(properties, rec.as(Room.ISetRoomProperties.class)));
        assertEquals(Room.RoomSetPropertiesResult.MIBEVO_ROOMSETPROPERTIESRESULT_OK, rec.arg("onSetRoomPropertiesResult", 0));
        // The properties listener on the second Room receives the very object passed to
        // setRoomProperties, and reading properties through it shows the new name.
        assertSame(properties, rec.arg("onRoomPropertiesChanged", 0));
        assertEquals("Daily standup", properties(second).name);
        // A non-owner's attempt to change properties is refused with Unauthorized.
        roomOf(TestApp.user(endpoint, "bob")).setRoomProperties(properties, rec.as(Room.ISetRoomProperties.class));
        assertEquals(Room.RoomSetPropertiesResult.MIBEVO_ROOMSETPROPERTIESRESULT_Unauthorized, rec.arg("onSetRoomPropertiesResult", 0));

        assertTrue(room.setSubject("Sprint 12"));
        assertEquals("Sprint 12", rec.arg("onSetSubject", 0));
        room.setFavorite(true, rec.as(Room.ISetFavorite.class));
        assertEquals(true, rec.arg("onSetFavoriteResult", 0));
        // The favourite callback carries the requested flag, then the result code.
        assertEquals(Room.RoomSetFavoriteResult.MIBEVO_ROOMSETFAVORITERESULT_OK, rec.arg("onSetFavoriteResult", 1));
        assertTrue(second.unregisterRoomPropertiesEventListener());
        assertTrue(second.unregisterSubjectEventListener());
        room.setSubject("Sprint 13");
        // The subject listener was unregistered before "Sprint 13", so only the first subject
        // change was recorded.
        assertEquals(1, rec.count("onSetSubject"));
    }

    // R6

    @Test
    public void layoutLimitsAndTheRoomsListeners() {
        room.registerResourceManagerEventListener(rec.as(Room.IRegisterResourceManagerEventListener.class));
        room.registerRecorderInCallEventListener(rec.as(Room.IRegisterRecorderInCallEventListener.class));
        room.registerUnprocessedAudioEventListener(rec.as(Room.IRegisterUnprocessedAudioEventListener.class));
        room.registerPipEventListener(rec.as(Room.IRegisterPipEventListener.class));
        room.enter("", rec.as(Room.IEnter.class));
        // The enter triggers all three registered listeners: 100 available resources, no recorder
        // in the call and no unprocessed audio support.
        assertEquals(100, (int) rec.arg("onAvailableResourcesChanged", 0));
        assertEquals(false, rec.arg("recorderInCall", 0));
        assertEquals(false, rec.arg("onUnprocessedAudioSupportChanged", 0));

        assertTrue(room.setDynamicGenerationPosition(0, 0, 0, 640, 360, 33333));
        // A negative first argument is rejected.
        assertFalse(room.setDynamicGenerationPosition(-1, 0, 0, 640, 360, 33333));
        endpoint.createRendererMultiScreen();
        LocalRenderer renderer = devices.arg("onLocalRendererAdded", 0);
        // A renderer built directly, not one reported by the endpoint, is refused.
        assertFalse(room.setDynamicLocalRenderer(new LocalRenderer(0)));
        assertTrue(room.setDynamicLocalRenderer(renderer));
        renderer.setPosition(0, 0, 800, 400);
        // With the renderer at 800 by 400, the expected picture-in-picture values fit a 200 by 100
        // box, a quarter of each side, at 800 − 200 = 600 and 400 − 100 = 300.
        assertEquals(Arrays.asList(600, 300, 200, 100), Arrays.asList(rec.arg("onPipLocationChanged", 0), rec.arg("onPipLocationChanged", 1),
                rec.arg("onPipLocationChanged", 2), rec.arg("onPipLocationChanged", 3)));
        assertTrue(room.setMaxAudioSources(2));
        assertTrue(room.setMaxVideoSources(3));
        // The remote-source event is expected to report 3, the value given to setMaxVideoSources;
        // a negative count is refused.
        assertEquals(3, (int) rec.arg("onMaxRemoteSourcesChanged", 0));
        assertFalse(room.setMaxVideoSources(-1));
        // These calls have no assertions; the test only requires that none of them throws.
        room.setMaxBitRate(1000000);
        room.showStatisticsDialog();
        room.resizeStatisticsDialog(400, 300);
        room.hideStatisticsDialog();

        assertTrue(room.unregisterPipEventListener());
        // With the picture-in-picture listener gone, moving the renderer again adds no event, so
        // the count stays 1.
        renderer.setPosition(0, 0, 400, 200);
        assertEquals(1, rec.count("onPipLocationChanged"));
        assertTrue(room.unregisterResourceManagerEventListener());
        assertTrue(room.unregisterRecorderInCallEventListener());
        assertTrue(room.unregisterUnprocessedAudioEventListener());
        assertNotNull(room.getUser());
    }
}
