/*
 * Exercises monitors, window shares, renderers, virtual window shares, video frames and planes,
 * reaching each one the way an app does. setUp builds an endpoint on a TestApp view, registers the
 * Recorder for monitor, window-share and renderer events, and starts detection. Each test then
 * takes the announced devices straight from the recorder with rec.arg, which reads an argument of
 * the most recent call of the named callback. The renderer helper follows the same path, and
 * pngSize checks preview data URIs by their decoded image header.
 */
package com.mibevo.MibevoClient.Device;

import android.widget.FrameLayout;

import com.mibevo.MibevoClient.Connector.Connector;
import com.mibevo.MibevoClient.Endpoint.Endpoint;
import com.mibevo.MibevoClient.Endpoint.MediaFormat;
import com.mibevo.MibevoClient.Endpoint.Participant;
import com.mibevo.MibevoClient.Endpoint.Room;
import com.mibevo.MibevoClient.Endpoint.VideoPlane;
import com.mibevo.MibevoClient.Stats.LocalVideoSourceStats;
import com.mibevo.Recorder;
import com.mibevo.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The device classes, got the way an app gets them: from the engine's events. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    /**
     * Host view for the endpoint; the virtual-share test also hands it to a Connector.
     */
    private FrameLayout view;
    private Endpoint endpoint;
    /**
     * One recorder per test instance, so the events recorded during setUp are visible to every
     * test until rec.clear() is called.
     */
    private final Recorder rec = new Recorder();

    @Before
    public void setUp() {
        view = TestApp.view();
        endpoint = TestApp.endpoint(view);
        // The listeners are registered before detection starts, so the monitor and window-share
        // added events are already in the recorder when a test body begins, with no further
        // detection call.
        endpoint.registerLocalMonitorEventListener(rec.as(Endpoint.IRegisterLocalMonitorEventListener.class));
        endpoint.registerLocalWindowShareEventListener(rec.as(Endpoint.IRegisterLocalWindowShareEventListener.class));
        endpoint.registerLocalRendererEventListener(rec.as(Endpoint.IRegisterLocalRendererEventListener.class));
        endpoint.startLocalMonitorDetection();
        endpoint.startLocalWindowShareDetection();
    }

    /**
     * Returns the renderer named by the latest onLocalRendererAdded; two calls in a row still give
     * two distinct renderers because each call reads the event it has just caused.
     */
    private LocalRenderer renderer(int width, int height) {
        endpoint.createRenderer(null, width, height);
        return rec.arg("onLocalRendererAdded", 0);
    }

    /** The width and height of the PNG image of a data URI. */
    private static java.util.List<Integer> pngSize(String dataUri) {
        // Fails the test at once if the URI does not carry a base64 PNG, before any decoding
        // happens.
        assertTrue(dataUri.startsWith("data:image/png;base64,"));
        // Decodes everything after the first comma, which is the base64 payload of the data URI.
        ByteBuffer png = ByteBuffer.wrap(Base64.getDecoder().decode(dataUri.substring(dataUri.indexOf(',') + 1)));
        // A PNG starts with an 8-byte signature and then the IHDR chunk's 4-byte length and 4-byte
        // type, so width sits at byte 16 and height at byte 20; ByteBuffer reads big-endian by
        // default, so a 64 by 48 preview gives [64, 48].
        return Arrays.asList(png.getInt(16), png.getInt(20));
    }

    // D1

    @Test
    public void aMonitorShowsInRenderersWithItsSettingsAndPreviews() {
        // The first monitor announced by setUp's detection.
        LocalMonitor monitor = rec.arg("onLocalMonitorAdded", 0);
        assertEquals("monitor-1", monitor.getId());
        assertEquals("Monitor 1", monitor.getName());
        assertTrue(monitor.isPrimary());
        LocalRenderer renderer = renderer(640, 360);
        // Adding returns 1 on success; a renderer built directly with new LocalRenderer(0) instead
        // of through the endpoint gives 0 two lines below.
        assertEquals(1, monitor.addToLocalRenderer(renderer));
        assertTrue(monitor.setPositionInLocalRenderer(renderer, 0, 0, 320, 180, 0));
        assertTrue(monitor.removeFromLocalRenderer(renderer));
        // After removal, positioning in the same renderer is refused, so a position can only be
        // set while the monitor is in that renderer.
        assertFalse(monitor.setPositionInLocalRenderer(renderer, 0, 0, 320, 180, 0));
        assertEquals(0, monitor.addToLocalRenderer(new LocalRenderer(0)));
        // A bare RemoteRenderer is refused for both add and remove; a renderer announced by a room
        // is accepted in aMonitorShowsInTheFarEndsRenderer.
        assertFalse(monitor.addToRemoteRenderer(new RemoteRenderer()));
        assertFalse(monitor.removeFromRemoteRenderer(new RemoteRenderer()));

        assertTrue(monitor.setBoundsConstraints(66666, 33333, 1920, 640, 1080, 360));
        // Swapping 1920 and 640 makes the call fail, so the test expects the larger value of each
        // pair first, as with 1080 before 360.
        assertFalse(monitor.setBoundsConstraints(66666, 33333, 640, 1920, 1080, 360));
        assertTrue(monitor.setDiscreteConstraints(66666, 33333, 1280, 720, 1f));
        monitor.clearConstraints();
        assertTrue(monitor.setCaptureInterval(33333));
        assertTrue(monitor.setFrameInterval(33333));
        assertTrue(monitor.setLowLatencyProfile(true));
        // Both preclude calls take the window share announced in setUp; neither has a result to
        // check.
        monitor.precludeApplication(rec.arg("onLocalWindowShareAdded", 0));
        monitor.precludeWindow(rec.arg("onLocalWindowShareAdded", 0));

        StringBuilder frame = new StringBuilder();
        // The synchronous form writes the data URI into the caller's StringBuilder and returns the
        // state.
        assertEquals(LocalMonitor.LocalMonitorState.MIBEVO_LOCALMONITORSTATE_Ok, monitor.getPreviewFrameDataUri(64, 48, frame));
        assertEquals(Arrays.asList(64, 48), pngSize(frame.toString()));
        // The async result is read right after the call, so in this setup the listener runs before
        // getPreviewFrameDataUriAsync returns.
        assertTrue(monitor.getPreviewFrameDataUriAsync(64, 48, rec.as(LocalMonitor.IGetPreviewFrameDataUriAsync.class)));
        assertEquals(Arrays.asList(64, 48), pngSize(rec.arg("onPreviewDataUriComplete", 0)));
        assertEquals(LocalMonitor.LocalMonitorState.MIBEVO_LOCALMONITORSTATE_Ok, rec.arg("onPreviewDataUriComplete", 1));
        // A 0 by 0 request yields a 1920 by 1080 image, the size this test expects for the
        // monitor's full frame.
        monitor.getPreviewFrameDataUriAsync(0, 0, rec.as(LocalMonitor.IGetPreviewFrameDataUriAsync.class));
        assertEquals(Arrays.asList(1920, 1080), pngSize(rec.arg("onPreviewDataUriComplete", 0)));
    }

    @Test
    public void anAsyncRequestWithoutAListenerOrAfterDisposeIsHarmless() {
        LocalMonitor monitor = rec.arg("onLocalMonitorAdded", 0);
        LocalWindowShare share = rec.arg("onLocalWindowShareAdded", 0);
        // A null listener is accepted and the request still reports success.
        assertTrue(monitor.getPreviewFrameDataUriAsync(64, 48, null));
        assertTrue(share.getApplicationIconFrameDataUriAsync(16, 16, null));
        // Clearing drops the setUp events, so the final isEmpty check sees only what the calls
        // after this point produced.
        rec.clear();
        monitor.dispose();
        // A second dispose must not throw.
        monitor.dispose();
        assertNull(monitor.getId());
        assertFalse(monitor.getPreviewFrameDataUriAsync(64, 48, rec.as(LocalMonitor.IGetPreviewFrameDataUriAsync.class)));
        // With the monitor disposed, the synchronous call returns MiscError even though the
        // builder is null.
        assertEquals(LocalMonitor.LocalMonitorState.MIBEVO_LOCALMONITORSTATE_MiscError, monitor.getPreviewFrameDataUri(64, 48, null));
        share.dispose();
        assertFalse(share.getPreviewFrameDataUriAsync(64, 48, rec.as(LocalWindowShare.IGetPreviewFrameDataUriAsync.class)));
        // No listener ran, so refused requests on disposed objects report only through their
        // return value.
        assertTrue(rec.events.isEmpty());
    }

    @Test
    public void aMonitorShowsInTheFarEndsRenderer() {
        // Registered before the room is entered, so the remote renderer announced during enter and
        // enableMedia is recorded.
        endpoint.registerRemoteRendererEventListener(rec.as(Endpoint.IRegisterRemoteRendererEventListener.class));
        Room room = TestApp.room(TestApp.user(endpoint, "alice"), "standup");
        room.enter("", rec.as(Room.IEnter.class));
        room.enableMedia(rec.as(Room.IEnableMedia.class));
        LocalMonitor monitor = rec.arg("onLocalMonitorAdded", 0);
        RemoteRenderer remote = rec.arg("onRemoteRendererAdded", 0);
        assertTrue(monitor.addToRemoteRenderer(remote));
        assertTrue(monitor.removeFromRemoteRenderer(remote));
        // A second removal fails: removal only succeeds for a renderer the monitor is currently
        // in.
        assertFalse(monitor.removeFromRemoteRenderer(remote));
    }

    // D2

    @Test
    public void aRendererPausesResumesAndMovesItsPip() {
        // An 800 by 400 renderer; the pip numbers below follow from this size.
        LocalRenderer renderer = renderer(800, 400);
        assertTrue(renderer.getId().startsWith("renderer-"));
        assertTrue(renderer.getName().startsWith("Renderer "));
        assertFalse(renderer.isPaused());
        renderer.pause();
        assertTrue(renderer.isPaused());
        renderer.resume();
        assertFalse(renderer.isPaused());

        assertTrue(renderer.registerPipEventListener(rec.as(LocalRenderer.IRegisterPipEventListener.class)));
        // Minimum horizontally and centred vertically.
        assertTrue(renderer.setPipPosition(LocalRenderer.LocalRendererPipPosition.MIBEVO_LOCALRENDERERPIPPOSITION_MIN,
                LocalRenderer.LocalRendererPipPosition.MIBEVO_LOCALRENDERERPIPPOSITION_CENTER, true));
        // The expected values fit a pip a quarter of each side: 800/4 = 200 wide and 400/4 = 100
        // high, at x 0 and y (400 - 100) / 2 = 150.
        assertEquals(Arrays.asList(0, 150, 200, 100, false), Arrays.asList(rec.arg("onPipLocationChanged", 0), rec.arg("onPipLocationChanged", 1),
                rec.arg("onPipLocationChanged", 2), rec.arg("onPipLocationChanged", 3), rec.arg("onPipLocationChanged", 4)));
        assertTrue(renderer.setPosition(10, 10, 400, 200));
        // At 400 by 200 the pip becomes 100 by 50, so y is (200 - 50) / 2 = 75 and x stays 0.
        assertEquals(Arrays.asList(0, 75), Arrays.asList(rec.arg("onPipLocationChanged", 0), rec.arg("onPipLocationChanged", 1)));
        // A negative width is refused, and no pip event is counted for it.
        assertFalse(renderer.setPosition(0, 0, -1, 10));
        assertTrue(renderer.unregisterPipEventListener());
        renderer.setPosition(0, 0, 100, 100);
        // Two events: one from setPipPosition and one from the 400 by 200 resize; the resize after
        // unregistering adds none.
        assertEquals(2, rec.count("onPipLocationChanged"));

        assertTrue(renderer.setAnimationSpeed(50));
        assertTrue(renderer.setBackgroundColor((byte) 0, (byte) 0, (byte) 0));
        assertTrue(renderer.setTilesBackgroundColor((byte) 255, (byte) 255, (byte) 255));
        renderer.setBorderStyle(LocalRenderer.LocalRendererBorderStyle.MIBEVO_LOCALRENDERERBORDERSTYLE_Highlight);
        assertTrue(renderer.setCropped(true));
        assertTrue(renderer.setMaxStreams(4));
        // A negative stream count is refused, as is a negative screen index for content
        // multi-screen below.
        assertFalse(renderer.setMaxStreams(-1));
        assertTrue(renderer.showAudioMeters(true));
        assertTrue(renderer.showDebugStats(false));
        assertTrue(renderer.showLabel(true));
        renderer.enableSelfViewCustomLayout(true);
        assertTrue(renderer.setParametersForHighDPIDevice(300f, 1.5f, true));
        assertTrue(renderer.setAllowContentMultiScreen(true, 1));
        assertTrue(renderer.setAllowPreviewMultiScreen(false, 0));
        assertFalse(renderer.setAllowContentMultiScreen(true, -1));
        assertTrue(renderer.setMaxStreamsMultiScreen(2, 1));
        assertTrue(renderer.setPriorityMultiScreen(1, 1));
        assertTrue(renderer.setRemoteWindowSharePinMode(true));
        assertTrue(renderer.pinParticipant(new Participant(), true));
        // Pinning needs a participant; null is refused.
        assertFalse(renderer.pinParticipant(null, true));
        assertFalse(renderer.isSelectedTileControllingRemoteCamera());
        assertTrue(renderer.disable());
        renderer.dispose();
        // disable succeeds until dispose, and returns false afterwards.
        assertFalse(renderer.disable());
    }

    // D3

    @Test
    public void aWindowShareHasNamesLabelsAProcessAndPreviews() {
        // The first window share announced in setUp.
        LocalWindowShare share = rec.arg("onLocalWindowShareAdded", 0);
        assertEquals("window-1", share.getId());
        assertEquals("Window 1", share.getName());
        assertEquals("Stand-in", share.getApplicationName());
        assertTrue(share.isNameSet());
        assertTrue(share.isApplicationNameSet());
        assertEquals(4242, share.getProcessId());
        assertEquals("standin", share.getProcessName());
        assertNull(share.getUpdatedName());
        assertEquals("", share.getPreviewLabel());
        assertTrue(share.setPreviewLabel("Slides"));
        assertEquals("Slides", share.getPreviewLabel());
        assertEquals("", share.getName());

        // A 0 by 0 request gives the share's full 1280 by 720 frame.
        assertTrue(share.getPreviewFrameDataUriAsync(0, 0, rec.as(LocalWindowShare.IGetPreviewFrameDataUriAsync.class)));
        assertEquals(Arrays.asList(1280, 720), pngSize(rec.arg("onPreviewDataUriComplete", 0)));
        assertEquals(LocalWindowShare.LocalWindowShareState.MIBEVO_LOCALWINDOWSHARESTATE_Ok, rec.arg("onPreviewDataUriComplete", 1));
        // The icon comes back as 32 by 32 for a 0 by 256 request.
        assertTrue(share.getApplicationIconFrameDataUriAsync(0, 256, rec.as(LocalWindowShare.IGetApplicationIconFrameDataUriAsync.class)));
        assertEquals(Arrays.asList(32, 32), pngSize(rec.arg("onApplicationIconDataUriComplete", 0)));

        LocalRenderer first = renderer(640, 360);
        LocalRenderer second = renderer(640, 360);
        assertEquals(1, share.addToLocalRenderer(first));
        // While the share is in the first renderer, adding it to the second returns 0; once it has
        // been removed from the first, the same call returns 1.
        assertEquals(0, share.addToLocalRenderer(second));
        assertTrue(share.setPositionInLocalRenderer(first, 0, 0, 320, 180, 33333));
        assertTrue(share.removeFromLocalRenderer(first));
        assertEquals(1, share.addToLocalRenderer(second));
        assertFalse(share.addToRemoteRenderer(new RemoteRenderer()));
        assertFalse(share.removeFromRemoteRenderer(new RemoteRenderer()));

        assertTrue(share.setCapability(33333, false, true));
        assertFalse(share.setCursorVisibility(true));
        assertTrue(share.setCursorVisibility(false));
        assertTrue(share.setRedactOccludedAreas(false));
        assertTrue(share.setScaleFactor(0f));
        // A scale factor of 0 is accepted, but a negative one is refused; a frame interval of 0 is
        // refused below.
        assertFalse(share.setScaleFactor(-1f));
        assertTrue(share.setDiscreteConstraints(66666, 33333, 1280, 720, 1f));
        share.clearConstraints();
        assertTrue(share.setBoundsConstraints(66666, 33333, 1280, 320, 720, 180));
        assertTrue(share.setFrameInterval(33333));
        assertFalse(share.setFrameInterval(0));
        assertTrue(share.setLowLatencyProfile(true));
    }

    // D4

    @Test
    public void theEngineStartsReconfiguresAndStopsAVirtualShareAndTakesItsFrames() {
        // The IConstruct listener receives the start, reconfigure and stop callbacks that this
        // test counts.
        VirtualWindowShare share = new VirtualWindowShare("deck-1", "Slides", "Deck", rec.as(VirtualWindowShare.IConstruct.class));
        assertEquals(Arrays.asList("deck-1", "Slides", "Deck"), Arrays.asList(share.getId(), share.getName(), share.getApplicationName()));
        Connector connector = new Connector(view, Connector.ConnectorViewStyle.MIBEVO_CONNECTORVIEWSTYLE_Default, 4, "", "", 0);
        connector.registerRemoteWindowShareEventListener(rec.as(Connector.IRegisterRemoteWindowShareEventListener.class));
        // Selecting the share starts it: startCallback receives interval 33333, format I420 and
        // the share's user data as its third argument.
        assertTrue(connector.selectVirtualWindowShare(share));
        assertEquals(33333L, (long) rec.arg("startCallback", 0));
        assertEquals("I420", ((MediaFormat) rec.arg("startCallback", 1)).name);
        assertEquals(share.getUserData(), (long) rec.arg("startCallback", 2));
        // A new interval is passed on through reconfigureCallback.
        assertTrue(share.setFrameInterval(66666));
        assertEquals(66666L, (long) rec.arg("reconfigureCallback", 0));

        connector.connect("host", "token", "Alice", "room", rec.as(Connector.IConnect.class));
        // After connect, the selected virtual share appears as a remote window share.
        RemoteWindowShare remote = rec.arg("onRemoteWindowShareAdded", 0);
        connector.registerRemoteWindowShareFrameListener(rec.as(Connector.IRegisterRemoteWindowShareFrameListener.class), remote, 640, 360, 0);
        VideoFrame frame = new VideoFrame(new MediaFormat("RGB24"), new byte[12], 12, 2, 2);
        share.onFrame(frame, new MediaFormat("RGB24"));
        // The listener receives the very frame object passed to onFrame, not a copy.
        assertSame(frame, rec.arg("onRemoteWindowShareFrame", 2));
        // Two frames are counted although onFrame has run once up to here.
        assertEquals(2, rec.count("onRemoteWindowShareFrame"));

        assertTrue(connector.selectVirtualWindowShare(null));
        // Selecting null stops the share, passing the same user data, and the remote share is
        // removed.
        assertEquals(share.getUserData(), (long) rec.arg("stopCallback", 0));
        assertSame(remote, rec.arg("onRemoteWindowShareRemoved", 0));
        share.onFrame(frame, new MediaFormat("RGB24"));
        // Once stopped, pushed frames no longer reach the listener.
        assertEquals(2, rec.count("onRemoteWindowShareFrame"));

        endpoint.virtualWindowShareSelectAdvanced(share);
        // The start and stop counts add up over this whole test; the endpoint's advanced select
        // and unselect drive the same callbacks.
        assertEquals(2, rec.count("startCallback"));
        endpoint.virtualWindowShareUnselectAdvanced(share);
        assertEquals(2, rec.count("stopCallback"));
        Room room = TestApp.room(TestApp.user(endpoint, "alice"), "standup");
        room.addVirtualWindowShare(share, true);
        assertEquals(3, rec.count("startCallback"));
        share.dispose();
        // Disposing a started share stops it, and the connector refuses it afterwards.
        assertEquals(3, rec.count("stopCallback"));
        assertFalse(connector.selectVirtualWindowShare(share));
    }

    @Test
    public void aVirtualShareHasRenderersAndSettings() {
        // A null construct listener is allowed.
        VirtualWindowShare share = new VirtualWindowShare("deck-1", "Slides", "Deck", null);
        // A second wrapper built from the same pointer reads the same name.
        VirtualWindowShare copy = new VirtualWindowShare(share.GetObjectPtr());
        assertEquals("Slides", copy.getName());
        LocalRenderer renderer = renderer(640, 360);
        assertEquals(1, share.addToLocalRenderer(renderer));
        assertTrue(share.setPositionInLocalRenderer(renderer, 0, 0, 320, 180, 33333));
        assertTrue(share.removeFromLocalRenderer(renderer));
        // A second removal fails, as with monitors.
        assertFalse(share.removeFromLocalRenderer(renderer));
        assertFalse(share.addToRemoteRenderer(new RemoteRenderer()));
        assertFalse(share.removeFromRemoteRenderer(new RemoteRenderer()));
        assertTrue(share.setPreviewLabel("Deck"));
        assertEquals("Deck", share.getPreviewLabel());
        assertTrue(share.getStats(new LocalVideoSourceStats()));
        assertTrue(share.setDiscrerteConstraints(66666, 33333, 1280, 720, 1f));
        share.clearConstraints();
        assertTrue(share.setBoundsConstraints(66666, 33333, 1280, 320, 720, 180));
        assertTrue(share.setLowLatencyProfile(true));
        assertTrue(share.setScaleFactor(2f));
        assertFalse(share.setFrameInterval(-1));
        // A non-zero user data is what the callbacks in the previous test receive.
        assertNotEquals(0, share.getUserData());
    }

    // D5

    @Test
    public void aFrameWrapsTheAppsBytesAndReadsItsGeometryBack() {
        VideoFrame packed = new VideoFrame(new MediaFormat("RGB24"), new byte[12], 12, 2, 2);
        // RGB24 uses 3 bytes a pixel: pitch is 2 × 3 = 6, the single plane is 6 × 2 = 12 bytes,
        // and there is no Cb plane.
        assertEquals(Arrays.asList(2L, 2L, 12L, 6L, 12L, 0L), Arrays.asList(packed.getWidth(), packed.getHeight(), packed.getSize(),
                packed.getPitchY(), packed.getSizeY(), packed.getSizeCb()));
        assertEquals("RGB24", packed.getFormat());

        VideoFrame planar = new VideoFrame(new MediaFormat("I420"), new byte[12], 12, 4, 2);
        // For I420 at 4 by 2 the Y plane is 4 × 2 = 8 bytes at offset 0.
        assertEquals(Arrays.asList(4L, 2L, 8L, 4L, 0L), Arrays.asList(planar.getWidthY(), planar.getHeightY(), planar.getSizeY(), planar.getPitchY(), planar.getOffsetY()));
        // The chroma planes are half the size on each axis, 2 by 1 = 2 bytes; Cb follows Y at
        // offset 8 and Cr follows Cb at 8 + 2 = 10, for 12 bytes in all, the size of the buffer.
        assertEquals(Arrays.asList(2L, 1L, 2L, 2L, 8L), Arrays.asList(planar.getWidthCb(), planar.getHeightCb(), planar.getSizeCb(), planar.getPitchCb(), planar.getOffsetCb()));
        assertEquals(Arrays.asList(2L, 1L, 2L, 2L, 10L), Arrays.asList(planar.getWidthCr(), planar.getHeightCr(), planar.getSizeCr(), planar.getPitchCr(), planar.getOffsetCr()));
        // The data getters return the plane offsets.
        assertEquals(Arrays.asList(0L, 8L, 10L), Arrays.asList(planar.getDataY(), planar.getDataCb(), planar.getDataCr()));
        assertTrue(planar.getTimestamp() > 0);
        assertEquals(0, planar.getElapsedTime());

        // A wrapper made from the pointer keeps the geometry and the format.
        VideoFrame copy = new VideoFrame(planar.GetObjectPtr());
        assertEquals(planar.getOffsetCr(), copy.getOffsetCr());
        assertEquals("I420", copy.getFormat());
        assertEquals(0, new VideoFrame(0).GetObjectPtr());
        planar.dispose();
        planar.dispose();
        // After dispose the getters return 0 or null, while the copy still reports width 4, so it
        // outlives the disposed frame.
        assertEquals(0, planar.getWidth());
        assertNull(planar.getFormat());
        assertEquals(4, copy.getWidth());
    }

    @Test
    public void planesAreEqualByTheirGeometryAlone() {
        VideoPlane a = plane(4, 2, 4, 8, 0);
        VideoPlane b = plane(4, 2, 4, 8, 0);
        a.buffer = new byte[] {1};
        b.buffer = new byte[] {2};
        // Equality ignores the buffer contents and compares geometry only.
        assertTrue(a.equals(b));
        // A different pitch or offset makes planes unequal, and null or a different type gives
        // false.
        assertFalse(a.equals(plane(4, 2, 8, 8, 0)));
        assertFalse(a.equals(plane(4, 2, 4, 8, 2)));
        assertFalse(a.equals(null));
        assertFalse(a.equals("plane"));
    }

    /**
     * Sets the geometry only; the buffer is left unset.
     */
    private static VideoPlane plane(long width, long height, long pitch, long size, long offset) {
        VideoPlane plane = new VideoPlane();
        plane.width = width;
        plane.height = height;
        plane.pitch = pitch;
        plane.size = size;
        plane.offset = offset;
        return plane;
    }
}
