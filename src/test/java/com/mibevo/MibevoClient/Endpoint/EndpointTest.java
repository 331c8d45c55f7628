/*
 * Drives Endpoint the way an app does, with a fresh endpoint built on a TestApp view before every
 * test. Each test registers Recorder-backed listeners, triggers detection, selection, rendering,
 * logging or room activity, and checks the recorded callbacks. When a setter has no getter, its
 * effect is read back from getStatsJson through the stats helper, whose keys are the called method
 * names. The view-placement checks idle the main looper first, so that posted layout changes have
 * already run.
 */
package com.mibevo.MibevoClient.Endpoint;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.mibevo.LmiUi.LmiWindow;
import com.mibevo.MibevoClient.Device.LocalCamera;
import com.mibevo.MibevoClient.Device.LocalMicrophone;
import com.mibevo.MibevoClient.Device.LocalMonitor;
import com.mibevo.MibevoClient.Device.LocalRenderer;
import com.mibevo.MibevoClient.Device.RemoteCamera;
import com.mibevo.MibevoClient.Device.VideoFrame;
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
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPInputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Endpoint as an app uses it: made on a FrameLayout of an Activity, with the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EndpointTest {
    /**
     * Each test gets its own directory for the log file and the compressed archive.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FrameLayout view;
    private Endpoint endpoint;
    private final Recorder rec = new Recorder();

    @Before
    public void setUp() {
        view = TestApp.view();
        endpoint = TestApp.endpoint(view);
    }

    /**
     * Parses getStatsJson; each key holds the last value given to the method of that name, and
     * calls with several arguments appear as a JSON array such as [52.5,13.4].
     */
    private JSONObject stats() throws Exception {
        return new JSONObject(endpoint.getStatsJson());
    }

    // E1

    @Test
    public void createsOnAViewCopiesAndDisposesWithItsIdentity() {
        // Building the endpoint put an LmiWindow in the view as its first child.
        assertTrue(view.getChildAt(0) instanceof LmiWindow);
        assertTrue(endpoint.getId().startsWith("endpoint-"));
        assertTrue(endpoint.setApplicationTag("my-app"));
        assertEquals("my-app", endpoint.getApplicationTag());
        ArrayList<Property> info = new ArrayList<>(Arrays.asList(new Property()));
        ArrayList<Property> features = new ArrayList<>(Arrays.asList(new Property(), new Property()));
        assertTrue(endpoint.setProductInfo(info, features));
        ArrayList<Property> gotInfo = new ArrayList<>();
        ArrayList<Property> gotFeatures = new ArrayList<>();
        // The caller's lists are filled in, and they equal the lists passed to setProductInfo.
        assertTrue(endpoint.getProductInfo(gotInfo, gotFeatures));
        assertEquals(info, gotInfo);
        assertEquals(features, gotFeatures);

        Endpoint copy = new Endpoint(endpoint.GetObjectPtr());
        // The copy gets its own pointer but sees the same tag.
        assertNotEquals(endpoint.GetObjectPtr(), copy.GetObjectPtr());
        assertEquals("my-app", copy.getApplicationTag());
        endpoint.dispose();
        // A second dispose must not throw.
        endpoint.dispose();
        // After dispose the pointer is 0, the id is null, and calls return false or null.
        assertEquals(0, endpoint.GetObjectPtr());
        assertNull(endpoint.getId());
        assertFalse(endpoint.getProductInfo(gotInfo, gotFeatures));
        assertFalse(endpoint.startLocalCameraDetection());
        assertNull(endpoint.getStats());
    }

    // E2

    @Test
    public void detectedDevicesAreAnnouncedSelectedAndSelectedInAdvance() throws Exception {
        endpoint.registerLocalCameraEventListener(rec.as(Endpoint.IRegisterLocalCameraEventListener.class));
        // Registering alone announces nothing; starting detection announces two cameras.
        assertEquals(0, rec.count("onLocalCameraAdded"));
        assertTrue(endpoint.startLocalCameraDetection());
        List<LocalCamera> cameras = rec.all("onLocalCameraAdded", 0);
        assertEquals(2, cameras.size());
        assertTrue(endpoint.selectDefaultCamera());
        assertTrue(endpoint.cycleCamera());
        // After selectDefaultCamera and cycleCamera, the latest selection names the second camera.
        assertSame(cameras.get(1), rec.arg("onLocalCameraSelected", 0));
        assertTrue(endpoint.selectLocalCamera(cameras.get(0)));
        endpoint.localCameraSelectAdvanced(cameras.get(1));
        assertSame(cameras.get(1), rec.arg("onLocalCameraSelected", 0));
        endpoint.localCameraUnselectAdvanced(cameras.get(0));
        // Unselecting a camera that is not selected leaves the latest selection on the second
        // camera; unselecting that one reports null.
        assertSame(cameras.get(1), rec.arg("onLocalCameraSelected", 0));
        endpoint.localCameraUnselectAdvanced(cameras.get(1));
        assertNull(rec.arg("onLocalCameraSelected", 0));
        // The stats record the argument by its class name.
        assertEquals("LocalCamera", stats().getString("localCameraUnselectAdvanced"));

        endpoint.registerLocalMicrophoneEventListener(rec.as(Endpoint.IRegisterLocalMicrophoneEventListener.class));
        endpoint.registerLocalSpeakerEventListener(rec.as(Endpoint.IRegisterLocalSpeakerEventListener.class));
        endpoint.registerLocalMonitorEventListener(rec.as(Endpoint.IRegisterLocalMonitorEventListener.class));
        endpoint.registerLocalWindowShareEventListener(rec.as(Endpoint.IRegisterLocalWindowShareEventListener.class));
        assertTrue(endpoint.startLocalMicrophoneDetection());
        assertTrue(endpoint.startLocalSpeakerDetection());
        assertTrue(endpoint.startLocalMonitorDetection());
        assertTrue(endpoint.startLocalWindowShareDetection());
        endpoint.localMicrophoneSelectAdvanced(rec.arg("onLocalMicrophoneAdded", 0), true);
        // Several arguments are recorded as an array, here the microphone's class name followed by
        // true.
        assertEquals("[\"LocalMicrophone\",true]", stats().get("localMicrophoneSelectAdvanced").toString());
        endpoint.localSpeakerSelectAdvanced(rec.arg("onLocalSpeakerAdded", 0));
        endpoint.localMonitorSelectAdvanced(rec.arg("onLocalMonitorAdded", 0));
        endpoint.localWindowShareSelectAdvanced(rec.arg("onLocalWindowShareAdded", 0));
        assertNotNull(rec.arg("onLocalSpeakerSelected", 0));
        assertNotNull(rec.arg("onLocalMonitorSelected", 0));
        assertNotNull(rec.arg("onLocalWindowShareSelected", 0));
        assertTrue(endpoint.selectDefaultMicrophone());
        assertTrue(endpoint.cycleSpeaker());
        assertTrue(endpoint.setCameraPrivacy(true));
        assertTrue(endpoint.setMicrophonePrivacy(true));
        assertTrue(endpoint.setSpeakerPrivacy(false));
        assertTrue(stats().getBoolean("setMicrophonePrivacy"));
    }

    @Test
    public void stoppedDetectionOrAnUnregisteredListenerAnnouncesNothing() {
        assertTrue(endpoint.startLocalCameraDetection());
        endpoint.stopLocalCameraDetection();
        endpoint.registerLocalCameraEventListener(rec.as(Endpoint.IRegisterLocalCameraEventListener.class));
        // Unregistering before detection restarts means the restarted detection and the default
        // selection record nothing.
        assertTrue(endpoint.unregisterLocalCameraEventListener());
        endpoint.startLocalCameraDetection();
        endpoint.selectDefaultCamera();
        assertTrue(rec.events.isEmpty());
        // An advanced select of a bare camera and stopping detections that were never started must
        // not throw.
        endpoint.localCameraSelectAdvanced(new LocalCamera());
        endpoint.stopLocalMicrophoneDetection();
        endpoint.stopLocalSpeakerDetection();
        endpoint.stopLocalMonitorDetection();
        endpoint.stopLocalWindowShareDetection();
        // A camera that detection did not produce cannot be selected.
        assertFalse(endpoint.selectLocalCamera(new LocalCamera()));
    }

    // E3

    @Test
    public void renderersAreMadeForMonitorsAndViewsAndRemoved() {
        endpoint.registerLocalRendererEventListener(rec.as(Endpoint.IRegisterLocalRendererEventListener.class));
        endpoint.registerLocalMonitorEventListener(rec.as(Endpoint.IRegisterLocalMonitorEventListener.class));
        endpoint.startLocalMonitorDetection();
        assertTrue(endpoint.createRenderer(rec.arg("onLocalMonitorAdded", 0), 640, 360));
        LocalRenderer first = rec.arg("onLocalRendererAdded", 0);
        assertTrue(first.getId().startsWith("renderer-"));

        FrameLayout other = new FrameLayout(view.getContext());
        view.addView(other);
        // Given a View, the endpoint places an LmiWindow inside it at the requested left 10, top
        // 20 and width 300.
        assertTrue(endpoint.createRendererFromViewId(other, 10, 20, 300, 200));
        LmiWindow window = (LmiWindow) other.getChildAt(0);
        // The layout is applied on the main looper, so it is idled before the window's bounds are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, window.getLeft());
        assertEquals(20, window.getTop());
        assertEquals(300, window.getWidth());
        assertTrue(endpoint.createRendererMultiScreen());
        // Three renderers: one for the monitor, one for the view and one multi-screen.
        assertEquals(3, rec.count("onLocalRendererAdded"));
        endpoint.removeRenderer(first);
        assertSame(first, rec.arg("onLocalRendererRemoved", 0));
        endpoint.localRendererSelectAdvanced(first);
        // A removed renderer produces no selection event.
        assertEquals(0, rec.count("onLocalRendererSelected"));
        List<LocalRenderer> renderers = rec.all("onLocalRendererAdded", 0);
        endpoint.localRendererSelectAdvanced(renderers.get(1));
        endpoint.localRendererUnselectAdvanced(renderers.get(1));
        // Selecting and unselecting a live renderer each record an event.
        assertEquals(2, rec.count("onLocalRendererSelected"));

        assertTrue(endpoint.hideView(other));
        assertEquals(View.GONE, window.getVisibility());
        assertTrue(endpoint.showViewAt(other, 0, 0, 100, 80));
        // The later showViewAtPoints call sets the final bounds, top 6 and height 80.
        assertTrue(endpoint.showViewAtPoints(other, 5, 6, 100, 80));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, window.getVisibility());
        assertEquals(6, window.getTop());
        assertEquals(80, window.getHeight());
        assertTrue(endpoint.showViewLabel(other, true));
        assertTrue(endpoint.showAudioMeters(other, true));
        assertTrue(endpoint.setViewAnimationSpeed(other, 10));
        assertTrue(endpoint.setViewBackgroundColor(other, (byte) 0, (byte) 0, (byte) 0));
        assertTrue(endpoint.assignViewToCompositeRenderer(other, LocalRenderer.LocalRendererViewStyle.MIBEVO_LOCALRENDERERVIEWSTYLE_Tiles, 6));
        assertTrue(endpoint.assignViewToLocalMonitor(other, rec.arg("onLocalMonitorAdded", 0), false, false));
        assertTrue(endpoint.showPreview(true));
        assertTrue(endpoint.setPreview(false));
        assertTrue(endpoint.showWindowSharePreview(true));

        // A String in place of a View is refused.
        assertFalse(endpoint.createRendererFromViewId("view", 0, 0, 10, 10));
        LocalMonitor another = new LocalMonitor(((LocalMonitor) rec.arg("onLocalMonitorAdded", 0)).GetObjectPtr());
        // A second wrapper over the announced monitor's pointer is refused, as is a bare camera,
        // and none of these failures announces a renderer.
        assertFalse(endpoint.createRenderer(another, 1, 1));
        assertFalse(endpoint.assignViewToLocalCamera(other, new LocalCamera(), false, false));
        assertEquals(3, rec.count("onLocalRendererAdded"));
    }

    // E4

    @Test
    public void logLinesReachTheFileAndTheListenerThroughTheirFilters() throws Exception {
        File log = folder.newFile("endpoint.log");
        assertTrue(endpoint.enableFileLogger(log.getPath(), "info"));
        // The file takes info and above, while the listener takes error only.
        assertTrue(endpoint.registerLogEventListener(rec.as(Endpoint.IRegisterLogEventListener.class), "error"));
        endpoint.appLog(Endpoint.ClientAppLogLevel.MIBEVO_CLIENTAPPLOGLEVEL_Info, "started");
        endpoint.appLog(Endpoint.ClientAppLogLevel.MIBEVO_CLIENTAPPLOGLEVEL_Debug, "detail");
        endpoint.appLog(Endpoint.ClientAppLogLevel.MIBEVO_CLIENTAPPLOGLEVEL_Error, "broken");
        assertEquals(Arrays.asList("broken"), Arrays.asList(((LogRecord) rec.arg("onLog", 0)).message));
        // Only "broken" meets the listener's error filter; the debug line reaches neither the
        // listener nor the file.
        assertEquals(1, rec.count("onLog"));

        assertTrue(endpoint.setFileLoggerFilter("warning"));
        // The level and category setting lets debug lines of category app into the file despite
        // the warning filter.
        assertTrue(endpoint.setFileLoggerLevelAndCategory("debug", "app", true));
        endpoint.appLog(Endpoint.ClientAppLogLevel.MIBEVO_CLIENTAPPLOGLEVEL_Debug, "now shown");
        assertTrue(endpoint.setFileLoggerLevelAndCategory("debug", "app", false));
        assertTrue(endpoint.setFileLoggerLevelAndCategory("debug", "engine", true));
        // With app switched off again, this info line is dropped, and an unknown category is
        // refused.
        endpoint.appLog(Endpoint.ClientAppLogLevel.MIBEVO_CLIENTAPPLOGLEVEL_Info, "hidden again");
        assertFalse(endpoint.setFileLoggerLevelAndCategory("debug", "nowhere", true));
        String written = new String(Files.readAllBytes(log.toPath()));
        // The file holds "started" and "broken" from the info filter and "now shown" from the app
        // debug setting.
        assertEquals("info started\nerror broken\ndebug now shown\n", written);

        ArrayList<LoggerCategory> categories = new ArrayList<>();
        assertTrue(endpoint.getFileLoggerCategoryList(categories));
        // The second category listed is app.
        assertEquals("app", categories.get(1).name);
        assertTrue(endpoint.setFileLoggerRotationParameters(1 << 20, 3600, 5));
        assertTrue(endpoint.setFileLoggerUTC(true));
        assertTrue(endpoint.setConsoleLoggerFilter("info"));
        assertTrue(endpoint.setConsoleLoggerLevelAndCategory("debug", "engine", true));
        assertTrue(endpoint.setConsoleLoggerUTC(false));
        // 1 << 20 is 1048576, recorded together with the other two arguments.
        assertEquals("[1048576,3600,5]", stats().get("setFileLoggerRotationParameters").toString());

        File compressed = new File(folder.getRoot(), "logs.gz");
        // The result arrives as the listener's second argument, and the archive is a gzip of the
        // log file's bytes.
        assertTrue(endpoint.compressLogs(compressed.getPath(), rec.as(Endpoint.ICompressLogs.class)));
        assertEquals(Endpoint.EndpointLogCompressionResult.MIBEVO_ENDPOINTLOGCOMPRESSIONRESULT_Success, rec.arg("onLogCompressionComplete", 1));
        try (GZIPInputStream in = new GZIPInputStream(new FileInputStream(compressed))) {
            assertArrayEquals(written.getBytes(), in.readAllBytes());
        }

        assertFalse(endpoint.isDebugEnabled());
        assertTrue(endpoint.enableDebug(7777, "debug"));
        assertTrue(endpoint.isDebugEnabled());
        assertTrue(endpoint.setDebugFilter("info"));
        endpoint.disableDebug();
        assertFalse(endpoint.isDebugEnabled());
        assertTrue(endpoint.unregisterLogEventListener());
        endpoint.appLog(Endpoint.ClientAppLogLevel.MIBEVO_CLIENTAPPLOGLEVEL_Error, "unheard");
        // Once unregistered, the listener receives no further errors, so the count stays 1.
        assertEquals(1, rec.count("onLog"));
    }

    @Test
    public void compressingWithoutALogFileFails() {
        // Without a file logger the call still returns true, but the listener reports MiscError;
        // an empty path is refused by enableFileLogger.
        assertTrue(endpoint.compressLogs(new File(folder.getRoot(), "none.gz").getPath(), rec.as(Endpoint.ICompressLogs.class)));
        assertEquals(Endpoint.EndpointLogCompressionResult.MIBEVO_ENDPOINTLOGCOMPRESSIONRESULT_MiscError, rec.arg("onLogCompressionComplete", 1));
        assertFalse(endpoint.enableFileLogger("", "info"));
    }

    // E5

    @Test
    public void theLicenceIsAlwaysRefused() {
        // Every key given here is refused, the empty one included.
        assertFalse(endpoint.setLicenseKey("ABCD-EFGH-IJKL"));
        assertFalse(endpoint.validateLicenseKey("ABCD-EFGH-IJKL", "alice"));
        assertFalse(endpoint.validateLicenseKey("", ""));
    }

    // E6

    @Test
    public void remoteSourcesComeWithTheirUserRoomAndParticipant() {
        endpoint.registerRemoteCameraEventListener(rec.as(Endpoint.IRegisterRemoteCameraEventListener.class));
        endpoint.registerRemoteMicrophoneEventListener(rec.as(Endpoint.IRegisterRemoteMicrophoneEventListener.class));
        endpoint.registerRemoteWindowShareEventListener(rec.as(Endpoint.IRegisterRemoteWindowShareEventListener.class));
        endpoint.registerRemoteRendererEventListener(rec.as(Endpoint.IRegisterRemoteRendererEventListener.class));
        endpoint.registerRemoteSpeakerEventListener(rec.as(Endpoint.IRegisterRemoteSpeakerEventListener.class));
        endpoint.registerLocalCameraEventListener(rec.as(Endpoint.IRegisterLocalCameraEventListener.class));
        endpoint.registerLocalMicrophoneEventListener(rec.as(Endpoint.IRegisterLocalMicrophoneEventListener.class));
        // Detection runs before the devices are added to the room, because the room takes the
        // announced camera and microphone.
        endpoint.startLocalCameraDetection();
        endpoint.startLocalMicrophoneDetection();
        User user = TestApp.user(endpoint, "alice");
        Room room = TestApp.room(user, "standup");
        room.addLocalCamera(rec.arg("onLocalCameraAdded", 0), true);
        room.addLocalMicrophone(rec.arg("onLocalMicrophoneAdded", 0), true, false);
        room.enter("", rec.as(Room.IEnter.class));
        room.enableMedia(rec.as(Room.IEnableMedia.class));

        RemoteCamera camera = rec.arg("onRemoteCameraAdded", 0);
        // Each remote source comes with its user, a null third argument, its room and a
        // participant named "Loopback".
        assertSame(user, rec.arg("onRemoteCameraAdded", 1));
        assertNull(rec.arg("onRemoteCameraAdded", 2));
        assertSame(room, rec.arg("onRemoteCameraAdded", 3));
        assertEquals("Loopback", ((Participant) rec.arg("onRemoteCameraAdded", 4)).name);
        assertSame(room, rec.arg("onRemoteMicrophoneAdded", 3));
        assertSame(room, rec.arg("onRemoteSpeakerAdded", 3));
        assertSame(room, rec.arg("onRemoteRendererAdded", 3));
        // No window share is added to the room, so none is announced.
        assertEquals(0, rec.count("onRemoteWindowShareAdded"));

        assertTrue(endpoint.registerRemoteCameraFrameListener(camera, rec.as(Endpoint.IRegisterRemoteCameraFrameListener.class), 320, 240, 0));
        // Registering delivers a frame at once at the requested height of 240.
        assertEquals(240, ((VideoFrame) rec.arg("onRemoteCameraFrame", 2)).getHeight());
        assertTrue(endpoint.registerRemoteMicrophoneFrameListener(rec.arg("onRemoteMicrophoneAdded", 0), rec.as(Endpoint.IRegisterRemoteMicrophoneFrameListener.class)));
        assertTrue(endpoint.registerRemoteMicrophoneEnergyListener(rec.as(Endpoint.IRegisterRemoteMicrophoneEnergyListener.class)));
        // Registering the energy listener reports an energy of 0 straight away.
        assertEquals(0, (int) rec.arg("onRemoteMicrophoneEnergy", 2));
        assertTrue(endpoint.registerLocalCameraFrameListener(rec.arg("onLocalCameraAdded", 0), rec.as(Endpoint.IRegisterLocalCameraFrameListener.class), 160, 90, 0));
        // The local camera frame is the listener's second argument, with the requested width of
        // 160.
        assertEquals(160, ((VideoFrame) rec.arg("onLocalCameraFrame", 1)).getWidth());
        LocalMicrophone microphone = rec.arg("onLocalMicrophoneAdded", 0);
        assertTrue(endpoint.registerLocalMicrophoneFrameListener(microphone, rec.as(Endpoint.IRegisterLocalMicrophoneFrameListener.class)));
        assertTrue(endpoint.registerLocalMicrophoneEnergyListener(rec.as(Endpoint.IRegisterLocalMicrophoneEnergyListener.class)));
        assertSame(microphone, rec.arg("onLocalMicrophoneEnergy", 0));

        room.leave();
        // Leaving the room removes the remote sources along with their user and room.
        assertSame(camera, rec.arg("onRemoteCameraRemoved", 0));
        assertSame(room, rec.arg("onRemoteSpeakerRemoved", 3));
        assertSame(room, rec.arg("onRemoteRendererRemoved", 3));
        // A bare RemoteCamera cannot get a frame listener.
        assertFalse(endpoint.registerRemoteCameraFrameListener(new RemoteCamera(), rec.as(Endpoint.IRegisterRemoteCameraFrameListener.class), 320, 240, 0));
    }

    // E7

    @Test
    public void networkSettingsStatsAndInterfaces() throws Exception {
        assertTrue(endpoint.setTURNAddressCredentials("turn.example", 443, "u", "p", Endpoint.EndpointBaseTransportType.MIBEVO_ENDPOINTBASETRANSPORTTYPE_TLS));
        assertTrue(endpoint.setTURNServerCertificateRequired(false));
        assertTrue(endpoint.setPool("eu"));
        assertTrue(endpoint.setMode(Endpoint.EndpointMode.MIBEVO_ENDPOINTMODE_Foreground));
        // setMaxBitRate returns nothing, so its value is checked in the stats.
        endpoint.setMaxBitRate(256000);
        // The trade-off profile starts at Medium.
        assertEquals(Endpoint.EndpointTradeOffProfile.MIBEVO_ENDPOINTTRADEOFFPROFILE_Medium, endpoint.getCpuTradeOffProfile());
        assertTrue(endpoint.setCpuTradeOffProfile(Endpoint.EndpointTradeOffProfile.MIBEVO_ENDPOINTTRADEOFFPROFILE_High));
        assertEquals(Endpoint.EndpointTradeOffProfile.MIBEVO_ENDPOINTTRADEOFFPROFILE_High, endpoint.getCpuTradeOffProfile());
        assertTrue(endpoint.setAdvancedOptions("{}"));
        assertTrue(endpoint.startLocationDetection());
        assertTrue(endpoint.setLocation(52.5, 13.4));
        endpoint.stopLocationDetection();
        assertTrue(endpoint.setCameraNudgeConfiguration("{\"nudge\":1}"));
        assertTrue(endpoint.setFontFileName("font.ttf"));
        endpoint.disable();
        // After disable the stats are still available, unlike after dispose.
        assertNotNull(endpoint.getStats());
        JSONObject stats = stats();
        assertEquals("eu", stats.getString("setPool"));
        assertEquals(256000, stats.getInt("setMaxBitRate"));
        assertEquals("[52.5,13.4]", stats.get("setLocation").toString());
        // Stopping location detection records it as false, and the mode is recorded by its enum
        // name.
        assertFalse(stats.getBoolean("locationDetection"));
        assertEquals("MIBEVO_ENDPOINTMODE_Foreground", stats.getString("setMode"));

        endpoint.registerNetworkInterfaceEventListener(rec.as(Endpoint.IRegisterNetworkInterfaceEventListener.class));
        // Registering the listener announces an interface straight away.
        NetworkInterface nic = rec.arg("onNetworkInterfaceAdded", 0);
        assertTrue(endpoint.selectNetworkInterfaceForSignaling(nic));
        assertTrue(endpoint.selectDefaultNetworkInterfaceForMedia());
        // The selection event gives the transport type as its second argument.
        assertEquals(NetworkInterface.NetworkInterfaceTransportType.MIBEVO_NETWORKINTERFACETRANSPORTTYPE_Media, rec.arg("onNetworkInterfaceSelected", 1));
        assertTrue(endpoint.unregisterNetworkInterfaceEventListener());
        assertTrue(endpoint.selectNetworkInterfaceForMedia(nic));
        assertTrue(endpoint.selectDefaultNetworkInterfaceForSignaling());
        // After unregistering, selections still succeed but record nothing: the two events come
        // from the signalling selection and the default media selection.
        assertEquals(2, rec.count("onNetworkInterfaceSelected"));
    }
}
