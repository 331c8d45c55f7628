/*
 * Drives Connector as an app would, against the engine used in these tests. A single Recorder
 * serves as every listener through rec.as and keeps each callback's name in order in rec.events.
 * As the assertions read it, rec.arg gives an argument of the latest call of a name, rec.all gives
 * that argument for every call in order, and rec.count counts calls. Each test gets a fresh
 * Connector on TestApp's FrameLayout. State is read through getState, and stored settings and
 * inputs through getStatsJson, keyed by method name. The sections cover lifetime, connecting,
 * local devices, participants, frames, views, network, chat and diagnostics.
 */
package com.mibevo.MibevoClient.Connector;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.mibevo.LmiUi.LmiWindow;
import com.mibevo.MibevoClient.Connector.Connector.ConnectorDisconnectReason;
import com.mibevo.MibevoClient.Connector.Connector.ConnectorFailReason;
import com.mibevo.MibevoClient.Connector.Connector.ConnectorState;
import com.mibevo.MibevoClient.Connector.Connector.ConnectorTradeOffProfile;
import com.mibevo.MibevoClient.Device.Device;
import com.mibevo.MibevoClient.Device.LocalCamera;
import com.mibevo.MibevoClient.Device.LocalMicrophone;
import com.mibevo.MibevoClient.Device.RemoteCamera;
import com.mibevo.MibevoClient.Device.RemoteMicrophone;
import com.mibevo.MibevoClient.Device.RemoteWindowShare;
import com.mibevo.MibevoClient.Device.VideoFrame;
import com.mibevo.MibevoClient.Endpoint.ChatMessage;
import com.mibevo.MibevoClient.Endpoint.LogRecord;
import com.mibevo.MibevoClient.Endpoint.Participant;
import com.mibevo.MibevoClient.NetworkInterface;
import com.mibevo.Recorder;
import com.mibevo.TestApp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Connector as an app uses it: made on a FrameLayout of an Activity, with the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConnectorTest {
    /**
     * Gives the log-file test a new empty file that is removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity activity;
    private FrameLayout frame;
    private Connector connector;
    /**
     * JUnit makes a new instance per test method, so each test starts with an empty Recorder.
     * Events of all listener kinds share its one ordered list.
     */
    private final Recorder rec = new Recorder();

    @Before
    public void setUp() {
        frame = TestApp.view();
        activity = (Activity) frame.getContext();
        // The third argument is what onMaxRemoteSourcesChanged reports, as the diagnostics test
        // shows with 3.
        connector = new Connector(frame, Connector.ConnectorViewStyle.MIBEVO_CONNECTORVIEWSTYLE_Default, 4, "", "", 0);
    }

    /**
     * The return value only says whether the call was accepted; the outcome arrives as onSuccess
     * or onFailure. The display name "Alice" and host reappear in the local participant's name and
     * in the log text.
     */
    private boolean connect() {
        return connector.connect("conference.example", "token", "Alice", "room-1", rec.as(Connector.IConnect.class));
    }

    /**
     * Holds each setter's latest arguments, and for the view the surface, layout and touches it
     * passed on.
     */
    private JSONObject stats() throws Exception {
        return new JSONObject(connector.getStatsJson());
    }

    // C1

    @Test
    public void createsOnTheAppsViewCopiesAndDisposesTwice() {
        // The constructor adds a visible LmiWindow as child 0 whose layout width equals the
        // frame's width.
        LmiWindow window = (LmiWindow) frame.getChildAt(0);
        assertEquals(View.VISIBLE, window.getVisibility());
        assertEquals(frame.getWidth(), window.getLayoutParams().width);
        // A new Connector starts Ready; only disable (last test) brings it to Idle.
        assertEquals(ConnectorState.MIBEVO_CONNECTORSTATE_Ready, connector.getState());

        // Built from another Connector's object pointer, the copy gets its own nonzero pointer,
        // reports Ready, and stays usable after the original is disposed.
        Connector copy = new Connector(connector.GetObjectPtr());
        assertNotEquals(0, copy.GetObjectPtr());
        assertNotEquals(connector.GetObjectPtr(), copy.GetObjectPtr());
        assertEquals(ConnectorState.MIBEVO_CONNECTORSTATE_Ready, copy.getState());

        // A second dispose is a no-op, and a disposed Connector, like one built from pointer 0,
        // reports pointer 0.
        connector.dispose();
        connector.dispose();
        assertEquals(0, connector.GetObjectPtr());
        assertEquals(0, new Connector(0).GetObjectPtr());
        assertEquals(ConnectorState.MIBEVO_CONNECTORSTATE_Ready, copy.getState());
    }

    @Test
    public void aCallAfterDisposeDoesNothing() {
        // After dispose, boolean calls return false, calls that return objects give null, and no
        // listener hears anything.
        connector.dispose();
        assertFalse(connect());
        assertFalse(connector.selectDefaultCamera());
        assertNull(connector.getState());
        assertNull(connector.getStatsJson());
        assertTrue(rec.events.isEmpty());
    }

    // C2

    @Test
    public void connectsInAllSixWaysAndDisconnects() {
        // Every variant must give exactly one onSuccess and state Connected. Disconnect then
        // reports Disconnected and returns to Ready, which is what lets the loop connect again on
        // the same Connector; clearing the Recorder each round limits events to that round.
        Connector.IConnect listener = rec.as(Connector.IConnect.class);
        List<Runnable> connects = Arrays.asList(
                () -> assertTrue(connector.connect("host", "token", "Alice", "room", listener)),
                () -> assertTrue(connector.connectToRoomAsGuest("host", "Alice", "key", "", listener)),
                () -> assertTrue(connector.connectToRoomWithId("host", "alice", "secret", "id", "1234", listener)),
                () -> assertTrue(connector.connectToRoomWithKey("host", "alice", "secret", "key", "", listener)),
                () -> assertTrue(connector.connectToRoomWithTokenAndId("host", "alice", "token", "id", "", listener)),
                () -> assertTrue(connector.connectToRoomWithTokenAndKey("host", "alice", "token", "key", "", listener)));
        for (Runnable connect : connects) {
            rec.clear();
            connect.run();
            assertEquals(Arrays.asList("onSuccess"), rec.events);
            assertEquals(ConnectorState.MIBEVO_CONNECTORSTATE_Connected, connector.getState());
            connector.disconnect();
            assertEquals(ConnectorDisconnectReason.MIBEVO_CONNECTORDISCONNECTREASON_Disconnected, rec.arg("onDisconnected", 0));
            assertEquals(ConnectorState.MIBEVO_CONNECTORSTATE_Ready, connector.getState());
        }
    }

    @Test
    public void anEmptyArgumentFailsWithTheReasonThatFits() {
        Connector.IConnect listener = rec.as(Connector.IConnect.class);
        // An empty host is still accepted (true) but fails with ConnectionFailed. Each empty or
        // null argument maps to its own reason: a null token or empty secret gives InvalidToken,
        // an empty guest name gives InvalidDisplayNameLength, and an empty resource id gives
        // InvalidResourceId. rec.arg reads the latest failure each time, and the state never
        // leaves Ready.
        assertTrue(connector.connect("", "token", "Alice", "room", listener));
        assertEquals(ConnectorFailReason.MIBEVO_CONNECTORFAILREASON_ConnectionFailed, rec.arg("onFailure", 0));
        connector.connect("host", null, "Alice", "room", listener);
        assertEquals(ConnectorFailReason.MIBEVO_CONNECTORFAILREASON_InvalidToken, rec.arg("onFailure", 0));
        connector.connectToRoomAsGuest("host", "", "key", "", listener);
        assertEquals(ConnectorFailReason.MIBEVO_CONNECTORFAILREASON_InvalidDisplayNameLength, rec.arg("onFailure", 0));
        connector.connectToRoomWithKey("host", "alice", "", "key", "", listener);
        assertEquals(ConnectorFailReason.MIBEVO_CONNECTORFAILREASON_InvalidToken, rec.arg("onFailure", 0));
        connector.connectToRoomWithTokenAndId("host", "alice", "token", "", "", listener);
        assertEquals(ConnectorFailReason.MIBEVO_CONNECTORFAILREASON_InvalidResourceId, rec.arg("onFailure", 0));
        assertEquals(0, rec.count("onSuccess"));
        assertEquals(ConnectorState.MIBEVO_CONNECTORSTATE_Ready, connector.getState());
    }

    @Test
    public void aConnectWhileConnectedIsRefusedAndADisconnectWhileIdleIsSilent() {
        // Disconnecting while Ready fires no callback. Connecting while connected returns false
        // and fires nothing either.
        connector.disconnect();
        assertTrue(rec.events.isEmpty());
        assertTrue(connect());
        rec.clear();
        assertFalse(connect());
        assertTrue(rec.events.isEmpty());
    }

    // C3

    @Test
    public void localDevicesAreAnnouncedSelectedAndCycled() {
        // Registering announces present cameras at once, two of them. The default is the first,
        // cycling steps forward and wraps (0 → 1 → 0), and selecting fires onLocalCameraSelected
        // with the very object announced. A LocalCamera the engine did not announce is refused.
        connector.registerLocalCameraEventListener(rec.as(Connector.IRegisterLocalCameraEventListener.class));
        List<LocalCamera> cameras = rec.all("onLocalCameraAdded", 0);
        assertEquals(2, cameras.size());
        assertTrue(connector.selectDefaultCamera());
        assertSame(cameras.get(0), rec.arg("onLocalCameraSelected", 0));
        assertTrue(connector.cycleCamera());
        assertSame(cameras.get(1), rec.arg("onLocalCameraSelected", 0));
        assertTrue(connector.cycleCamera());
        assertSame(cameras.get(0), rec.arg("onLocalCameraSelected", 0));
        assertTrue(connector.selectLocalCamera(cameras.get(1)));
        assertSame(cameras.get(1), rec.arg("onLocalCameraSelected", 0));
        assertFalse(connector.selectLocalCamera(new LocalCamera()));

        // Each of these registrations also announces its devices at once, which is why their Added
        // arguments can be used right away below.
        connector.registerLocalMicrophoneEventListener(rec.as(Connector.IRegisterLocalMicrophoneEventListener.class));
        connector.registerLocalSpeakerEventListener(rec.as(Connector.IRegisterLocalSpeakerEventListener.class));
        connector.registerLocalMonitorEventListener(rec.as(Connector.IRegisterLocalMonitorEventListener.class));
        connector.registerLocalWindowShareEventListener(rec.as(Connector.IRegisterLocalWindowShareEventListener.class));
        assertTrue(connector.selectDefaultMicrophone());
        // The default microphone is the one that was announced.
        assertSame(rec.arg("onLocalMicrophoneAdded", 0), rec.arg("onLocalMicrophoneSelected", 0));
        assertTrue(connector.cycleMicrophone());
        assertTrue(connector.selectDefaultSpeaker());
        assertTrue(connector.cycleSpeaker());
        // After the default and one cycle, the selected speaker is the last one announced.
        assertSame(rec.arg("onLocalSpeakerAdded", 0), rec.arg("onLocalSpeakerSelected", 0));
        assertTrue(connector.selectLocalMonitor(rec.arg("onLocalMonitorAdded", 0)));
        assertNotNull(rec.arg("onLocalMonitorSelected", 0));
        assertTrue(connector.selectLocalWindowShare(rec.arg("onLocalWindowShareAdded", 0)));
        assertNotNull(rec.arg("onLocalWindowShareSelected", 0));
        // Null is accepted and reported as a selection of null, which clears the speaker.
        assertTrue(connector.selectLocalSpeaker(null));
        assertNull(rec.arg("onLocalSpeakerSelected", 0));

        // Audio content share takes an announced microphone; video content share takes an
        // announced camera and refuses one that was not announced.
        assertTrue(connector.selectAudioContentShare(rec.arg("onLocalMicrophoneAdded", 0)));
        assertTrue(connector.selectVideoContentShare(cameras.get(1)));
        assertFalse(connector.selectVideoContentShare(new LocalCamera()));
    }

    @Test
    public void privacyIsStoredAndPausesWhatTheFarEndShows() throws Exception {
        // With camera and microphone shared and connected, the far end mirrors privacy. Camera
        // privacy on reports the remote camera Paused in argument 2. Microphone on then off ends
        // with Resumed, and the stats keep only the last value (false).
        connector.registerRemoteCameraEventListener(rec.as(Connector.IRegisterRemoteCameraEventListener.class));
        connector.registerRemoteMicrophoneEventListener(rec.as(Connector.IRegisterRemoteMicrophoneEventListener.class));
        connector.selectDefaultCamera();
        connector.selectDefaultMicrophone();
        connect();
        assertTrue(connector.setCameraPrivacy(true));
        assertEquals(Device.DeviceState.MIBEVO_DEVICESTATE_Paused, rec.arg("onRemoteCameraStateUpdated", 2));
        assertTrue(connector.setMicrophonePrivacy(true));
        assertTrue(connector.setMicrophonePrivacy(false));
        assertEquals(Device.DeviceState.MIBEVO_DEVICESTATE_Resumed, rec.arg("onRemoteMicrophoneStateUpdated", 2));
        assertTrue(connector.setSpeakerPrivacy(true));
        JSONObject stats = stats();
        assertTrue(stats.getBoolean("setCameraPrivacy"));
        assertFalse(stats.getBoolean("setMicrophonePrivacy"));
        assertTrue(stats.getBoolean("setSpeakerPrivacy"));
    }

    // C4

    @Test
    public void theLoopbackParticipantJoinsWithWhatTheLocalSideSharesAndLeaves() {
        // Only a microphone is shared. The far participant "Loopback" joins as the only dynamic
        // participant and the loudest, with audioOnly true. Its remote microphone names it as
        // argument 1, and no remote camera appears yet.
        connector.registerParticipantEventListener(rec.as(Connector.IRegisterParticipantEventListener.class));
        connector.registerRemoteCameraEventListener(rec.as(Connector.IRegisterRemoteCameraEventListener.class));
        connector.registerRemoteMicrophoneEventListener(rec.as(Connector.IRegisterRemoteMicrophoneEventListener.class));
        connector.registerRemoteWindowShareEventListener(rec.as(Connector.IRegisterRemoteWindowShareEventListener.class));
        connector.selectDefaultMicrophone();
        connect();
        Participant far = rec.arg("onParticipantJoined", 0);
        assertEquals("Loopback", far.name);
        assertEquals(Arrays.asList(far), rec.arg("onDynamicParticipantChanged", 0));
        assertSame(far, rec.arg("onLoudestParticipantChanged", 0));
        assertEquals(true, rec.arg("onLoudestParticipantChanged", 1));
        assertSame(far, rec.arg("onRemoteMicrophoneAdded", 1));
        assertEquals(0, rec.count("onRemoteCameraAdded"));

        // Sharing after the connect reaches the far end at once: a camera adds a remote camera, a
        // window share adds a remote window share, and selecting null removes that same share
        // object.
        connector.selectDefaultCamera();
        assertSame(far, rec.arg("onRemoteCameraAdded", 1));
        connector.registerLocalWindowShareEventListener(rec.as(Connector.IRegisterLocalWindowShareEventListener.class));
        connector.selectLocalWindowShare(rec.arg("onLocalWindowShareAdded", 0));
        RemoteWindowShare share = rec.arg("onRemoteWindowShareAdded", 0);
        connector.selectLocalWindowShare(null);
        assertSame(share, rec.arg("onRemoteWindowShareRemoved", 0));

        // Disconnect removes the participant and every remote device it had, with the same objects
        // that were added, and leaves the dynamic list empty.
        connector.disconnect();
        assertSame(far, rec.arg("onParticipantLeft", 0));
        assertSame(rec.arg("onRemoteCameraAdded", 0), rec.arg("onRemoteCameraRemoved", 0));
        assertSame(rec.arg("onRemoteMicrophoneAdded", 0), rec.arg("onRemoteMicrophoneRemoved", 0));
        assertTrue(((List<?>) rec.arg("onDynamicParticipantChanged", 0)).isEmpty());
    }

    @Test
    public void theLocalParticipantIsReportedOnlyWhenAsked() {
        // By default only the far participant is reported. After
        // reportLocalParticipantOnJoined(true), the local one, named by the display name "Alice",
        // joins first and "Loopback" second.
        connector.registerParticipantEventListener(rec.as(Connector.IRegisterParticipantEventListener.class));
        connect();
        assertEquals(1, rec.count("onParticipantJoined"));
        connector.disconnect();
        rec.clear();
        assertTrue(connector.reportLocalParticipantOnJoined(true));
        connect();
        List<Participant> joined = rec.all("onParticipantJoined", 0);
        assertEquals("Alice", joined.get(0).name);
        assertEquals("Loopback", joined.get(1).name);
    }

    @Test
    public void anUnregisteredListenerGetsNoMoreEvents() {
        // Unregistering returns true and silences those listeners. The connect listener is passed
        // to connect separately, so onSuccess is the only event left.
        connector.registerParticipantEventListener(rec.as(Connector.IRegisterParticipantEventListener.class));
        connector.registerLocalCameraEventListener(rec.as(Connector.IRegisterLocalCameraEventListener.class));
        assertTrue(connector.unregisterParticipantEventListener());
        assertTrue(connector.unregisterLocalCameraEventListener());
        rec.clear();
        connector.selectDefaultCamera();
        connect();
        assertEquals(Arrays.asList("onSuccess"), rec.events);
    }

    // C5

    @Test
    public void frameAndEnergyListenersGetOneAtOnce() {
        // Listeners and device selections are set before connect so the remote camera and
        // microphone exist once it succeeds.
        connector.registerLocalCameraEventListener(rec.as(Connector.IRegisterLocalCameraEventListener.class));
        connector.registerLocalMicrophoneEventListener(rec.as(Connector.IRegisterLocalMicrophoneEventListener.class));
        connector.registerLocalMonitorEventListener(rec.as(Connector.IRegisterLocalMonitorEventListener.class));
        connector.registerLocalWindowShareEventListener(rec.as(Connector.IRegisterLocalWindowShareEventListener.class));
        connector.registerRemoteCameraEventListener(rec.as(Connector.IRegisterRemoteCameraEventListener.class));
        connector.registerRemoteMicrophoneEventListener(rec.as(Connector.IRegisterRemoteMicrophoneEventListener.class));
        LocalCamera camera = rec.arg("onLocalCameraAdded", 0);
        LocalMicrophone microphone = rec.arg("onLocalMicrophoneAdded", 0);
        connector.selectLocalCamera(camera);
        connector.selectLocalMicrophone(microphone);
        connect();

        // Each frame or energy listener gets one callback as soon as it is registered. Video
        // frames come at the size asked for, here 320 x 180, with the device as argument 0 and the
        // frame as argument 1.
        assertTrue(connector.registerLocalCameraFrameListener(rec.as(Connector.IRegisterLocalCameraFrameListener.class), camera, 320, 180, 33333));
        VideoFrame frame = rec.arg("onLocalCameraFrame", 1);
        assertEquals(320, frame.getWidth());
        assertEquals(180, frame.getHeight());
        assertTrue(connector.registerLocalMonitorFrameListener(rec.as(Connector.IRegisterLocalMonitorFrameListener.class), rec.arg("onLocalMonitorAdded", 0), 64, 48, 0));
        assertEquals(48, ((VideoFrame) rec.arg("onLocalMonitorFrame", 1)).getHeight());
        assertTrue(connector.registerLocalWindowShareFrameListener(rec.as(Connector.IRegisterLocalWindowShareFrameListener.class), rec.arg("onLocalWindowShareAdded", 0), 64, 48, 0));
        assertEquals(1, rec.count("onLocalWindowShareFrame"));
        assertTrue(connector.registerLocalMicrophoneFrameListener(rec.as(Connector.IRegisterLocalMicrophoneFrameListener.class), microphone));
        assertNotNull(rec.arg("onLocalMicrophoneFrame", 1));
        assertTrue(connector.registerLocalMicrophoneEnergyListener(rec.as(Connector.IRegisterLocalMicrophoneEnergyListener.class)));
        // Local energy arrives as argument 1, with value 0.
        assertEquals(0, (int) rec.arg("onLocalMicrophoneEnergy", 1));

        RemoteCamera remoteCamera = rec.arg("onRemoteCameraAdded", 0);
        RemoteMicrophone remoteMicrophone = rec.arg("onRemoteMicrophoneAdded", 0);
        assertTrue(connector.registerRemoteCameraFrameListener(rec.as(Connector.IRegisterRemoteCameraFrameListener.class), remoteCamera, 640, 360, 0));
        // A remote camera frame carries the participant as argument 1, matching
        // onRemoteCameraAdded, and the frame as argument 2.
        assertSame(rec.arg("onRemoteCameraAdded", 1), rec.arg("onRemoteCameraFrame", 1));
        assertEquals(640, ((VideoFrame) rec.arg("onRemoteCameraFrame", 2)).getWidth());
        assertTrue(connector.registerRemoteMicrophoneFrameListener(rec.as(Connector.IRegisterRemoteMicrophoneFrameListener.class), remoteMicrophone));
        assertEquals(1, rec.count("onRemoteMicrophoneFrame"));
        assertTrue(connector.registerRemoteMicrophoneEnergyListener(rec.as(Connector.IRegisterRemoteMicrophoneEnergyListener.class)));
        assertEquals(0, (int) rec.arg("onRemoteMicrophoneEnergy", 2));

        // Every unregister of a listener registered above returns true.
        assertTrue(connector.unregisterLocalCameraFrameListener(camera));
        assertTrue(connector.unregisterLocalMonitorFrameListener(rec.arg("onLocalMonitorAdded", 0)));
        assertTrue(connector.unregisterLocalWindowShareFrameListener(rec.arg("onLocalWindowShareAdded", 0)));
        assertTrue(connector.unregisterLocalMicrophoneFrameListener(microphone));
        assertTrue(connector.unregisterLocalMicrophoneEnergyListener());
        assertTrue(connector.unregisterRemoteCameraFrameListener(remoteCamera));
        assertTrue(connector.unregisterRemoteMicrophoneFrameListener(remoteMicrophone));
        assertTrue(connector.unregisterRemoteMicrophoneEnergyListener());
    }

    @Test
    public void framesOfADeviceThatIsNotTheConnectorsAreRefused() {
        // Devices the engine never announced are refused, and no callback fires.
        assertFalse(connector.registerLocalCameraFrameListener(rec.as(Connector.IRegisterLocalCameraFrameListener.class), new LocalCamera(), 320, 180, 0));
        assertFalse(connector.registerRemoteCameraFrameListener(rec.as(Connector.IRegisterRemoteCameraFrameListener.class), new RemoteCamera(), 320, 180, 0));
        assertTrue(rec.events.isEmpty());
    }

    // C6

    @Test
    public void viewsAreAssignedShownHiddenAndStyled() throws Exception {
        // assignViewToCompositeRenderer adds an LmiWindow as child 0 of the given ViewGroup. This
        // class runs at the default density of 1, so showViewAt and showViewAtPoints place it at
        // the same numbers: (x, y, width, height) = (10, 20, 120, 60) after idling. hideView sets
        // GONE at once, and showViewAtPoints makes it visible again.
        FrameLayout other = new FrameLayout(activity);
        frame.addView(other, 200, 100);
        assertTrue(connector.assignViewToCompositeRenderer(other, Connector.ConnectorViewStyle.MIBEVO_CONNECTORVIEWSTYLE_Tiles, 8));
        LmiWindow window = (LmiWindow) other.getChildAt(0);
        assertTrue(connector.showViewAt(other, 10, 20, 120, 60));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, window.getLeft());
        assertEquals(20, window.getTop());
        assertEquals(120, window.getWidth());
        assertEquals(60, window.getHeight());
        assertTrue(connector.hideView(other));
        assertEquals(View.GONE, window.getVisibility());
        assertTrue(connector.showViewAtPoints(other, 5, 0, 50, 40));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, window.getVisibility());
        assertEquals(5, window.getLeft());
        assertEquals(40, window.getHeight());
        assertTrue(connector.showViewLabel(other, true));
        assertTrue(connector.showAudioMeters(other, false));
        assertTrue(connector.setViewAnimationSpeed(other, 50));
        // (byte) 200 is -56 in Java, yet the stats show 200, so the colour is recorded as
        // unsigned.
        assertTrue(connector.setViewBackgroundColor(other, (byte) 200, (byte) 0, (byte) 10));
        assertTrue(connector.showPreview(true));
        assertTrue(connector.showWindowSharePreview(false));
        assertTrue(connector.setFontFileName("/system/fonts/Roboto-Regular.ttf"));
        JSONObject stats = stats();
        assertEquals("[200,0,10]", stats.get("setViewBackgroundColor").toString());
        assertEquals(50, stats.getInt("setViewAnimationSpeed"));
        assertEquals("/system/fonts/Roboto-Regular.ttf", stats.getString("setFontFileName"));

        connector.registerLocalCameraEventListener(rec.as(Connector.IRegisterLocalCameraEventListener.class));
        FrameLayout preview = new FrameLayout(activity);
        frame.addView(preview);
        // A local-camera preview also gets an LmiWindow as child 0.
        assertTrue(connector.assignViewToLocalCamera(preview, rec.arg("onLocalCameraAdded", 0), true, false));
        assertTrue(preview.getChildAt(0) instanceof LmiWindow);
    }

    @Test
    public void aViewThatIsNoViewGroupOrHasNoWindowIsRefused() {
        // The view parameter takes any object: a String and a plain View, which is not a
        // ViewGroup, are refused. A FrameLayout that never got a window is refused for show, hide
        // and label, and gets no child.
        assertFalse(connector.assignViewToCompositeRenderer("view", Connector.ConnectorViewStyle.MIBEVO_CONNECTORVIEWSTYLE_Default, 4));
        assertFalse(connector.assignViewToCompositeRenderer(new View(activity), Connector.ConnectorViewStyle.MIBEVO_CONNECTORVIEWSTYLE_Default, 4));
        FrameLayout empty = new FrameLayout(activity);
        assertFalse(connector.showViewAt(empty, 0, 0, 10, 10));
        assertFalse(connector.hideView(empty));
        assertFalse(connector.showViewLabel(empty, true));
        assertEquals(0, empty.getChildCount());
    }

    // C7

    @Test
    public void networkSettingsAreStoredAndInterfacesSelected() throws Exception {
        // Each setter's arguments are stored under its name; the TURN list even keeps the
        // transport enum as its name string. The CPU trade-off profile starts at Medium and reads
        // back Low once set.
        assertTrue(connector.setTCPTransport(true));
        assertTrue(connector.setUDPTransport(false));
        assertTrue(connector.setTURNAddressCredentials("turn.example", 3478, "user", "pass", Connector.ConnectorBaseTransportType.MIBEVO_CONNECTORBASETRANSPORTTYPE_UDP));
        assertTrue(connector.setTURNServerCertificateRequired(true));
        connector.setCertificateAuthorityList("-----BEGIN CERTIFICATE-----");
        assertTrue(connector.setPool("pool-a"));
        assertTrue(connector.setMode(Connector.ConnectorMode.MIBEVO_CONNECTORMODE_Background));
        connector.setMaxBitRate(512000);
        assertEquals(ConnectorTradeOffProfile.MIBEVO_CONNECTORTRADEOFFPROFILE_Medium, connector.getCpuTradeOffProfile());
        assertTrue(connector.setCpuTradeOffProfile(ConnectorTradeOffProfile.MIBEVO_CONNECTORTRADEOFFPROFILE_Low));
        assertEquals(ConnectorTradeOffProfile.MIBEVO_CONNECTORTRADEOFFPROFILE_Low, connector.getCpuTradeOffProfile());
        assertTrue(connector.setAdvancedOptions("{\"a\":1}"));
        assertTrue(connector.setCameraNudgeConfiguration("{}"));
        assertTrue(connector.setLocation(48.85, 2.35));
        JSONObject stats = stats();
        assertEquals("[\"turn.example\",3478,\"user\",\"pass\",\"MIBEVO_CONNECTORBASETRANSPORTTYPE_UDP\"]", stats.get("setTURNAddressCredentials").toString());
        assertEquals("MIBEVO_CONNECTORMODE_Background", stats.getString("setMode"));
        assertEquals(512000, stats.getInt("setMaxBitRate"));
        assertEquals("pool-a", stats.getString("setPool"));
        assertFalse(stats.getBoolean("setUDPTransport"));
        assertEquals("-----BEGIN CERTIFICATE-----", stats.getString("setCertificateAuthorityList"));

        // Registering announces an interface at once. Each selection reports argument 1 as the
        // transport it was chosen for, and an interface the engine did not announce is refused.
        connector.registerNetworkInterfaceEventListener(rec.as(Connector.IRegisterNetworkInterfaceEventListener.class));
        NetworkInterface nic = rec.arg("onNetworkInterfaceAdded", 0);
        assertTrue(connector.selectNetworkInterfaceForMedia(nic));
        assertEquals(NetworkInterface.NetworkInterfaceTransportType.MIBEVO_NETWORKINTERFACETRANSPORTTYPE_Media, rec.arg("onNetworkInterfaceSelected", 1));
        assertTrue(connector.selectDefaultNetworkInterfaceForSignaling());
        assertEquals(NetworkInterface.NetworkInterfaceTransportType.MIBEVO_NETWORKINTERFACETRANSPORTTYPE_Signaling, rec.arg("onNetworkInterfaceSelected", 1));
        assertTrue(connector.selectDefaultNetworkInterfaceForMedia());
        assertTrue(connector.selectNetworkInterfaceForSignaling(nic));
        assertFalse(connector.selectNetworkInterfaceForMedia(new NetworkInterface()));
    }

    @Test
    public void aWebProxyWithoutCredentialsAsksForThemOnConnect() {
        // With web-proxy transport on and no credentials, connect asks for them with the host as
        // argument 0. Once credentials are set, the second connect does not ask, so the count
        // stays 1.
        connector.registerWebProxyEventListener(rec.as(Connector.IRegisterWebProxyEventListener.class));
        assertTrue(connector.setWebProxyTransport(true));
        connect();
        assertEquals("conference.example", rec.arg("onWebProxyCredentialsRequest", 0));
        connector.disconnect();
        connector.setWebProxyAddressCredentials("proxy.example:8080", "user", "pass");
        connect();
        assertEquals(1, rec.count("onWebProxyCredentialsRequest"));
    }

    // C8

    @Test
    public void aChatMessageComesBackFromTheFarEnd() {
        // Chat is refused before connecting. Once connected, "Loopback" echoes each message. After
        // unregistering, sends still succeed but nothing is heard.
        connector.registerMessageEventListener(rec.as(Connector.IRegisterMessageEventListener.class));
        assertFalse(connector.sendChatMessage("too early"));
        connect();
        assertTrue(connector.sendChatMessage("hello"));
        assertEquals("Loopback", ((Participant) rec.arg("onChatMessageReceived", 0)).name);
        assertEquals("hello", ((ChatMessage) rec.arg("onChatMessageReceived", 1)).body);
        connector.unregisterMessageEventListener();
        assertTrue(connector.sendChatMessage("again"));
        assertEquals(1, rec.count("onChatMessageReceived"));
    }

    // C9

    @Test
    public void diagnosticsLogDebugVersionsStatsAndEvents() throws Exception {
        File log = folder.newFile("connector.log");
        // This Connector has no view, a limit of 3, file level "info" and a log file path. The
        // listener's level "warning" lets the failed connect through but not the successful one,
        // so onLog stays at 1 while the file gets both lines. Connect also accepts a null
        // listener.
        connector = new Connector(null, Connector.ConnectorViewStyle.MIBEVO_CONNECTORVIEWSTYLE_Default, 3, "info", log.getPath(), 0);
        assertTrue(connector.registerLogEventListener(rec.as(Connector.IRegisterLogEventListener.class), "warning"));
        connector.registerResourceManagerEventListener(rec.as(Connector.IRegisterResourceManagerEventListener.class));
        connector.registerRecorderInCallEventListener(rec.as(Connector.IRegisterRecorderInCallEventListener.class));
        connector.connect("", "token", "Alice", "room", null);
        assertEquals("connection failed: MIBEVO_CONNECTORFAILREASON_ConnectionFailed", ((LogRecord) rec.arg("onLog", 0)).message);
        connect();
        assertEquals(1, rec.count("onLog"));
        // The resource manager reports four values of 100, and the max remote sources equal the
        // constructor's 3.
        assertEquals(Arrays.asList(100, 100, 100, 100), Arrays.asList(rec.arg("onAvailableResourcesChanged", 0), rec.arg("onAvailableResourcesChanged", 1),
                rec.arg("onAvailableResourcesChanged", 2), rec.arg("onAvailableResourcesChanged", 3)));
        assertEquals(3, (int) rec.arg("onMaxRemoteSourcesChanged", 0));
        assertEquals(false, rec.arg("recorderInCall", 0));
        String written = new String(Files.readAllBytes(log.toPath()));
        assertTrue(written.contains("error connection failed"));
        assertTrue(written.contains("info connected to conference.example as Alice"));

        // enableDebug stores its two arguments, and disableDebug removes the entry altogether.
        assertTrue(connector.enableDebug(7777, "debug"));
        assertEquals("[7777,\"debug\"]", stats().get("enableDebug").toString());
        connector.disableDebug();
        assertFalse(stats().has("enableDebug"));
        // The full version is the version without build number, followed by a dot and more.
        assertTrue(connector.getVersion().startsWith(connector.getVersionWithoutBuildNumber() + "."));

        // disable reports Disconnected, leaves the state Idle and refuses further connects. The
        // unregister calls still return true afterwards.
        connector.disable();
        assertEquals(ConnectorDisconnectReason.MIBEVO_CONNECTORDISCONNECTREASON_Disconnected, rec.arg("onDisconnected", 0));
        assertEquals(ConnectorState.MIBEVO_CONNECTORSTATE_Idle, connector.getState());
        assertFalse(connect());
        assertTrue(connector.unregisterLogEventListener());
        assertTrue(connector.unregisterResourceManagerEventListener());
        assertTrue(connector.unregisterRecorderInCallEventListener());
        assertTrue(connector.unregisterWebProxyEventListener());
    }
}
