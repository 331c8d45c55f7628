/*
 * Stand-in for the SDK's native engine, which cannot be had here (see README.md): LocalMonitor's
 * natives, for the one monitor that the engine announces (1920x1080, the primary one).
 */
package standin;

import com.mibevo.MibevoClient.Device.LocalMonitor;
import com.mibevo.MibevoClient.Device.LocalMonitor.LocalMonitorState;
import com.mibevo.MibevoClient.Device.LocalRenderer;
import com.mibevo.MibevoClient.Device.LocalWindowShare;
import com.mibevo.MibevoClient.Device.RemoteRenderer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(LocalMonitor.class)
public class ShadowLocalMonitor {
    @RealObject
    private LocalMonitor real;

    @Implementation
    protected long constructCopyNative(long rPtr) {
        return Engine.copy(rPtr, real);
    }

    @Implementation
    protected void destructNative(long rPtr) {
        Engine.destroy(rPtr);
    }

    @Implementation
    protected String getIdNative(long rPtr) {
        return Engine.stored(rPtr, "id");
    }

    @Implementation
    protected String getNameNative(long rPtr) {
        return Engine.stored(rPtr, "name");
    }

    @Implementation
    protected boolean isPrimaryNative(long rPtr) {
        return Engine.get(rPtr) != null;
    }

    /** 1 when the monitor shows in the renderer, 0 for an unknown renderer. */
    @Implementation
    protected long addToLocalRendererNative(long rPtr, LocalRenderer localRenderer) {
        return Sources.attach(rPtr, "localRenderers", localRenderer, false) ? 1 : 0;
    }

    @Implementation
    protected boolean addToRemoteRendererNative(long rPtr, RemoteRenderer remoteRenderer) {
        return Sources.attach(rPtr, "remoteRenderers", remoteRenderer, false);
    }

    @Implementation
    protected boolean removeFromLocalRendererNative(long rPtr, LocalRenderer localRenderer) {
        return Sources.detach(rPtr, "localRenderers", localRenderer);
    }

    @Implementation
    protected boolean removeFromRemoteRendererNative(long rPtr, RemoteRenderer remoteRenderer) {
        return Sources.detach(rPtr, "remoteRenderers", remoteRenderer);
    }

    @Implementation
    protected boolean setPositionInLocalRendererNative(long rPtr, LocalRenderer localRenderer, int x, int y, int width, int height, long animationSpeed) {
        return Sources.position(rPtr, localRenderer, x, y, width, height, animationSpeed);
    }

    @Implementation
    protected boolean setBoundsConstraintsNative(long rPtr, long maxFrameInterval, long minFrameInterval, int maxWidth, int minWidth, int maxHeight, int minHeight) {
        return maxWidth >= minWidth && maxHeight >= minHeight
                && Engine.store(rPtr, "setBoundsConstraints", maxFrameInterval, minFrameInterval, maxWidth, minWidth, maxHeight, minHeight);
    }

    @Implementation
    protected boolean setDiscreteConstraintsNative(long rPtr, long maxFrameInterval, long minFrameInterval, int width, int height, float scaleFactor) {
        return Sources.discrete(rPtr, maxFrameInterval, minFrameInterval, width, height, scaleFactor);
    }

    @Implementation
    protected void clearConstraintsNative(long rPtr) {
        Sources.clear(rPtr);
    }

    @Implementation
    protected boolean setCaptureIntervalNative(long rPtr, long frameInterval) {
        return Engine.store(rPtr, "setCaptureInterval", frameInterval);
    }

    @Implementation
    protected boolean setFrameIntervalNative(long rPtr, long frameInterval) {
        return Engine.store(rPtr, "setFrameInterval", frameInterval);
    }

    @Implementation
    protected boolean setLowLatencyProfileNative(long rPtr, boolean isLowLatency) {
        return Engine.store(rPtr, "setLowLatencyProfile", isLowLatency);
    }

    @Implementation
    protected void precludeApplicationNative(long rPtr, LocalWindowShare localWindowShare) {
        if (Engine.get(rPtr) != null && localWindowShare != null) {
            Engine.get(rPtr).list("precludeApplication").add(localWindowShare);
        }
    }

    @Implementation
    protected void precludeWindowNative(long rPtr, LocalWindowShare localWindowShare) {
        if (Engine.get(rPtr) != null && localWindowShare != null) {
            Engine.get(rPtr).list("precludeWindow").add(localWindowShare);
        }
    }

    /** Puts the same image as the async call into the caller's buffer; a failure leaves it alone. */
    @Implementation
    protected LocalMonitorState getPreviewFrameDataUriNative(long rPtr, long width, long height, StringBuilder videoFrame) {
        if (Engine.get(rPtr) == null) {
            return LocalMonitorState.MIBEVO_LOCALMONITORSTATE_MiscError;
        }
        videoFrame.setLength(0);
        videoFrame.append(Sources.preview(rPtr, width, height));
        return LocalMonitorState.MIBEVO_LOCALMONITORSTATE_Ok;
    }

    @Implementation
    protected boolean getPreviewFrameDataUriAsyncNative(long rPtr, long width, long height) {
        if (Engine.get(rPtr) == null) {
            return false;
        }
        real.onPreviewDataUriComplete(Sources.preview(rPtr, width, height),
                LocalMonitorState.MIBEVO_LOCALMONITORSTATE_Ok);
        return true;
    }
}
