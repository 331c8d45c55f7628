/*
 * Stand-in for the SDK's native engine, which cannot be had here (see README.md):
 * VirtualWindowShare's natives. The share is the app's own: the engine starts it (startCallback)
 * when a Connector, Endpoint or Room shares it, reconfigures it when its frame interval changes and
 * stops it when it is unshared or disposed; the frames that the app hands in while it is started
 * come back on the far end's window share of a loopback conference.
 */
package standin;

import com.mibevo.MibevoClient.Device.LocalRenderer;
import com.mibevo.MibevoClient.Device.RemoteRenderer;
import com.mibevo.MibevoClient.Device.VideoFrame;
import com.mibevo.MibevoClient.Device.VirtualWindowShare;
import com.mibevo.MibevoClient.Endpoint.MediaFormat;
import com.mibevo.MibevoClient.Stats.LocalVideoSourceStats;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(VirtualWindowShare.class)
public class ShadowVirtualWindowShare {
    @RealObject
    private VirtualWindowShare real;

    @Implementation
    protected long constructNative(String id, String windowName, String applicationName) {
        long ptr = Engine.create(real);
        Engine.store(ptr, "id", id);
        Engine.store(ptr, "name", windowName);
        Engine.store(ptr, "applicationName", applicationName);
        return ptr;
    }

    @Implementation
    protected long constructCopyNative(long rPtr) {
        return Engine.copy(rPtr, real);
    }

    @Implementation
    protected String getIdNative(long objPtr) {
        return Engine.stored(objPtr, "id");
    }

    @Implementation
    protected String getApplicationNameNative(long objPtr) {
        return Engine.stored(objPtr, "applicationName");
    }

    /** Empty until setPreviewLabel is called. */
    @Implementation
    protected String getPreviewLabelNative(long objPtr) {
        String label = Engine.stored(objPtr, "setPreviewLabel");
        return label == null && Engine.get(objPtr) != null ? "" : label;
    }

    @Implementation
    protected boolean setPreviewLabelNative(long objPtr, String label) {
        return Engine.store(objPtr, "setPreviewLabel", label == null ? "" : label);
    }

    /** 1 when the share shows in the renderer; 0 for an unknown renderer or a second one. */
    @Implementation
    protected long addToLocalRendererNative(long objPtr, LocalRenderer localRenderer) {
        return Sources.attach(objPtr, "localRenderers", localRenderer, true) ? 1 : 0;
    }

    @Implementation
    protected boolean addToRemoteRendererNative(long objPtr, RemoteRenderer remoteRenderer) {
        return Sources.attach(objPtr, "remoteRenderers", remoteRenderer, true);
    }

    @Implementation
    protected boolean removeFromLocalRendererNative(long objPtr, LocalRenderer localRenderer) {
        return Sources.detach(objPtr, "localRenderers", localRenderer);
    }

    @Implementation
    protected boolean removeFromRemoteRendererNative(long objPtr, RemoteRenderer remoteRenderer) {
        return Sources.detach(objPtr, "remoteRenderers", remoteRenderer);
    }

    @Implementation
    protected boolean setPositionInLocalRendererNative(long objPtr, LocalRenderer localRenderer, int x, int y, int width, int height, long frameIntervalUsec) {
        return Sources.position(objPtr, localRenderer, x, y, width, height, frameIntervalUsec);
    }

    @Implementation
    protected boolean setBoundsConstraintsNative(long objPtr, long maxFrameIntervalUsec, long minFrameIntervalUsec, int maxWidth, int minWidth, int maxHeight, int minHeight) {
        return maxWidth >= minWidth && maxHeight >= minHeight
                && Engine.store(objPtr, "setBoundsConstraints", maxFrameIntervalUsec, minFrameIntervalUsec, maxWidth, minWidth, maxHeight, minHeight);
    }

    @Implementation
    protected void clearConstraintsNative(long objPtr) {
        Sources.clear(objPtr);
    }

    @Implementation
    protected boolean setLowLatencyProfileNative(long objPtr, boolean lowLatencyProfile) {
        return Engine.store(objPtr, "setLowLatencyProfile", lowLatencyProfile);
    }

    @Implementation
    protected boolean setScaleFactorNative(long objPtr, float scaleFactor) {
        return Sources.scale(objPtr, scaleFactor);
    }

    /** A started share is stopped first. */
    @Implementation
    protected void destructNative(long objPtr) {
        Devices.stopVirtual(real);
        Engine.destroy(objPtr);
    }

    @Implementation
    protected String getNameNative(long objPtr) {
        return Engine.stored(objPtr, "name");
    }

    /** The value that the start, reconfigure and stop callbacks carry: the share's handle. */
    @Implementation
    protected long getUserDataNative(long objPtr) {
        return Engine.get(objPtr) == null ? 0 : objPtr;
    }

    @Implementation
    protected boolean getStatsNative(long objPtr, LocalVideoSourceStats stats) {
        return Engine.get(objPtr) != null && stats != null;
    }

    @Implementation
    protected boolean setDiscrerteConstraintsNative(long objPtr, long maxFrameIntervalUsec, long minFrameIntervalUsec, int width, int height, float scaleFactor) {
        return Sources.discrete(objPtr, maxFrameIntervalUsec, minFrameIntervalUsec, width, height, scaleFactor);
    }

    /** A started share is reconfigured to the new interval. */
    @Implementation
    protected boolean setFrameIntervalNative(long objPtr, long frameIntervalUsec) {
        Engine.Handle h = Engine.get(objPtr);
        if (h == null || frameIntervalUsec <= 0) {
            return false;
        }
        h.state.put("frameInterval", frameIntervalUsec);
        h.values.put("setFrameInterval", frameIntervalUsec);
        if (h.state.containsKey("started")) {
            real.reconfigureCallback(frameIntervalUsec, new MediaFormat("I420"), objPtr);
        }
        return true;
    }

    /** Frames of a share that is not started are dropped. */
    @Implementation
    protected void onFrameNative(long objPtr, VideoFrame frame, MediaFormat format) {
        Engine.Handle h = Engine.get(objPtr);
        if (h != null && frame != null && h.state.containsKey("started")) {
            Conference.frameIn(real, frame);
        }
    }
}
