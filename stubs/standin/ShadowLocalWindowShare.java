/*
 * Stand-in for the SDK's native engine, which cannot be had here (see README.md): LocalWindowShare's
 * natives, for the one window (1280x720) that the engine announces. A share shows in at most one
 * local and one remote renderer, and its previews and icon are blank images of the asked size.
 */
package standin;

import com.mibevo.MibevoClient.Device.LocalRenderer;
import com.mibevo.MibevoClient.Device.LocalWindowShare;
import com.mibevo.MibevoClient.Device.RemoteRenderer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.List;

@Implements(LocalWindowShare.class)
public class ShadowLocalWindowShare {
    /** The size of the icon of the window's application. */
    private static final long ICON_SIZE = 32;

    @RealObject
    private LocalWindowShare real;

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

    @Implementation
    protected void destructNative(long objPtr) {
        Engine.destroy(objPtr);
    }

    /** Empty while a preview label is set. */
    @Implementation
    protected String getNameNative(long objPtr) {
        String label = Engine.stored(objPtr, "setPreviewLabel");
        return label != null && !label.isEmpty() ? "" : Engine.stored(objPtr, "name");
    }

    /** A window title that changed since it was last read, once; null when none did. */
    @Implementation
    protected String getUpdatedNameNative(long objPtr) {
        return Engine.get(objPtr) == null ? null : (String) Engine.get(objPtr).state.remove("updatedName");
    }

    @Implementation
    protected boolean isNameSetNative(long objPtr) {
        String name = Engine.stored(objPtr, "name");
        return name != null && !name.isEmpty();
    }

    @Implementation
    protected boolean isApplicationNameSetNative(long objPtr) {
        String name = Engine.stored(objPtr, "applicationName");
        return name != null && !name.isEmpty();
    }

    @Implementation
    protected int getProcessIdNative(long objPtr) {
        Integer pid = Engine.stored(objPtr, "processId");
        return pid == null ? 0 : pid;
    }

    @Implementation
    protected String getProcessNameNative(long objPtr) {
        return Engine.stored(objPtr, "processName");
    }

    @Implementation
    protected boolean getPreviewFrameDataUriAsyncNative(long objPtr, long maxWidth, long maxHeight) {
        if (Engine.get(objPtr) == null) {
            return false;
        }
        real.onPreviewDataUriComplete(Sources.preview(objPtr, maxWidth, maxHeight),
                LocalWindowShare.LocalWindowShareState.MIBEVO_LOCALWINDOWSHARESTATE_Ok);
        return true;
    }

    @Implementation
    protected boolean getApplicationIconFrameDataUriAsyncNative(long objPtr, long maxWidth, long maxHeight) {
        if (Engine.get(objPtr) == null) {
            return false;
        }
        real.onApplicationIconDataUriComplete(Engine.dataUri(Math.min(Sources.size(maxWidth, ICON_SIZE), ICON_SIZE), Math.min(Sources.size(maxHeight, ICON_SIZE), ICON_SIZE)));
        return true;
    }

    /** The capability caps what setCursorVisibility may turn on later. */
    @Implementation
    protected boolean setCapabilityNative(long objPtr, long frameIntervalUsec, boolean showCursor, boolean redactOccludedAreas) {
        return Engine.store(objPtr, "setCapability", frameIntervalUsec, showCursor, redactOccludedAreas);
    }

    /** A cursor that the capability hides cannot be shown. */
    @Implementation
    protected boolean setCursorVisibilityNative(long objPtr, boolean showCursor) {
        List<?> capability = Engine.stored(objPtr, "setCapability");
        return (!showCursor || capability == null || (Boolean) capability.get(1)) && Engine.store(objPtr, "setCursorVisibility", showCursor);
    }

    @Implementation
    protected boolean setRedactOccludedAreasNative(long objPtr, boolean redactOccludedAreas) {
        return Engine.store(objPtr, "setRedactOccludedAreas", redactOccludedAreas);
    }

    @Implementation
    protected boolean setDiscreteConstraintsNative(long objPtr, long maxFrameIntervalUsec, long minFrameIntervalUsec, int width, int height, float scaleFactor) {
        return Sources.discrete(objPtr, maxFrameIntervalUsec, minFrameIntervalUsec, width, height, scaleFactor);
    }

    @Implementation
    protected boolean setFrameIntervalNative(long objPtr, long frameIntervalUsec) {
        return frameIntervalUsec > 0 && Engine.store(objPtr, "setFrameInterval", frameIntervalUsec);
    }
}
