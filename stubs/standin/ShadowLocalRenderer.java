/*
 * Stand-in for the SDK's native engine, which cannot be had here (see README.md): LocalRenderer's
 * natives. A renderer's PIP window is a quarter of its size, placed at its PIP position (the
 * maximum corner until set); each move is reported to the renderer's PIP listener and to the rooms
 * that show in the renderer.
 */
package standin;

import com.mibevo.MibevoClient.Device.LocalRenderer;
import com.mibevo.MibevoClient.Device.LocalRenderer.LocalRendererBorderStyle;
import com.mibevo.MibevoClient.Device.LocalRenderer.LocalRendererPipPosition;
import com.mibevo.MibevoClient.Endpoint.Participant;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.List;

@Implements(LocalRenderer.class)
public class ShadowLocalRenderer {
    @RealObject
    private LocalRenderer real;

    /** Reports where the PIP window is now, relative to the renderer. */
    private void pip(long rPtr) {
        List<Integer> position = Engine.stored(rPtr, "setPosition");
        List<?> pip = Engine.stored(rPtr, "setPipPosition");
        int width = position.get(2) / 4;
        int height = position.get(3) / 4;
        int x = place(pip == null ? LocalRendererPipPosition.MIBEVO_LOCALRENDERERPIPPOSITION_MAX : (LocalRendererPipPosition) pip.get(0), position.get(2), width);
        int y = place(pip == null ? LocalRendererPipPosition.MIBEVO_LOCALRENDERERPIPPOSITION_MAX : (LocalRendererPipPosition) pip.get(1), position.get(3), height);
        Engine.raise(Engine.get(rPtr), "PipEvent", "onPipLocationChanged", x, y, width, height, false);
        ShadowRoom.pip(real, x, y, width, height, false);
    }

    private static int place(LocalRendererPipPosition position, int total, int size) {
        switch (position) {
            case MIBEVO_LOCALRENDERERPIPPOSITION_MIN:
                return 0;
            case MIBEVO_LOCALRENDERERPIPPOSITION_CENTER:
                return (total - size) / 2;
            default:
                return total - size;
        }
    }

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
    protected void pauseNative(long rPtr) {
        Engine.store(rPtr, "paused", true);
    }

    @Implementation
    protected void resumeNative(long rPtr) {
        Engine.store(rPtr, "paused", false);
    }

    @Implementation
    protected boolean isPausedNative(long rPtr) {
        return Boolean.TRUE.equals(Engine.stored(rPtr, "paused"));
    }

    @Implementation
    protected boolean disableNative(long rPtr) {
        return Engine.store(rPtr, "disabled", true);
    }

    @Implementation
    protected boolean setPositionNative(long rPtr, int x, int y, int width, int height) {
        if (width < 0 || height < 0 || !Engine.store(rPtr, "setPosition", x, y, width, height)) {
            return false;
        }
        pip(rPtr);
        return true;
    }

    @Implementation
    protected boolean setPipPositionNative(long rPtr, LocalRendererPipPosition x, LocalRendererPipPosition y, boolean lock) {
        if (x == null || y == null || !Engine.store(rPtr, "setPipPosition", x, y, lock)) {
            return false;
        }
        pip(rPtr);
        return true;
    }

    @Implementation
    protected boolean pinParticipantNative(long rPtr, Participant participant, boolean pinMode) {
        return participant != null && Engine.store(rPtr, "pinParticipant", participant.name, pinMode);
    }

    @Implementation
    protected boolean isSelectedTileControllingRemoteCameraNative(long rPtr) {
        return false;
    }

    @Implementation
    protected void enableSelfViewCustomLayoutNative(long rPtr, boolean enable) {
        Engine.store(rPtr, "enableSelfViewCustomLayout", enable);
    }

    @Implementation
    protected boolean setAllowContentMultiScreenNative(long rPtr, boolean allow, int screenIndex) {
        return screenIndex >= 0 && Engine.store(rPtr, "setAllowContentMultiScreen:" + screenIndex, allow);
    }

    @Implementation
    protected boolean setAllowPreviewMultiScreenNative(long rPtr, boolean allow, int screenIndex) {
        return screenIndex >= 0 && Engine.store(rPtr, "setAllowPreviewMultiScreen:" + screenIndex, allow);
    }

    @Implementation
    protected boolean setAnimationSpeedNative(long rPtr, int animationSpeed) {
        return Engine.store(rPtr, "setAnimationSpeed", animationSpeed);
    }

    @Implementation
    protected boolean setBackgroundColorNative(long rPtr, byte red, byte green, byte blue) {
        return Engine.store(rPtr, "setBackgroundColor", red & 0xFF, green & 0xFF, blue & 0xFF);
    }

    @Implementation
    protected boolean setTilesBackgroundColorNative(long rPtr, byte red, byte green, byte blue) {
        return Engine.store(rPtr, "setTilesBackgroundColor", red & 0xFF, green & 0xFF, blue & 0xFF);
    }

    @Implementation
    protected void setBorderStyleNative(long rPtr, LocalRendererBorderStyle border) {
        Engine.store(rPtr, "setBorderStyle", border);
    }

    @Implementation
    protected boolean setCroppedNative(long rPtr, boolean cropped) {
        return Engine.store(rPtr, "setCropped", cropped);
    }

    @Implementation
    protected boolean setMaxStreamsNative(long rPtr, int maxStreams) {
        return maxStreams >= 0 && Engine.store(rPtr, "setMaxStreams", maxStreams);
    }

    @Implementation
    protected boolean setMaxStreamsMultiScreenNative(long rPtr, int maxStreams, int screenIndex) {
        return maxStreams >= 0 && screenIndex >= 0 && Engine.store(rPtr, "setMaxStreamsMultiScreen:" + screenIndex, maxStreams);
    }

    @Implementation
    protected boolean setPriorityMultiScreenNative(long rPtr, int priority, int screenIndex) {
        return screenIndex >= 0 && Engine.store(rPtr, "setPriorityMultiScreen:" + screenIndex, priority);
    }

    @Implementation
    protected boolean setParametersForHighDPIDeviceNative(long rPtr, float minPixelsPerInch, float aspectRatio, boolean useRoundCorners) {
        return Engine.store(rPtr, "setParametersForHighDPIDevice", minPixelsPerInch, aspectRatio, useRoundCorners);
    }

    @Implementation
    protected boolean setRemoteWindowSharePinModeNative(long rPtr, boolean setting) {
        return Engine.store(rPtr, "setRemoteWindowSharePinMode", setting);
    }

    @Implementation
    protected boolean showAudioMetersNative(long rPtr, boolean visible) {
        return Engine.store(rPtr, "showAudioMeters", visible);
    }

    @Implementation
    protected boolean showDebugStatsNative(long rPtr, boolean visible) {
        return Engine.store(rPtr, "showDebugStats", visible);
    }

    @Implementation
    protected boolean showLabelNative(long rPtr, boolean visible) {
        return Engine.store(rPtr, "showLabel", visible);
    }

    @Implementation
    protected boolean registerPipEventListenerNative(long rPtr) {
        return Engine.register(rPtr, "PipEvent", true);
    }

    @Implementation
    protected boolean unregisterPipEventListenerNative(long rPtr) {
        return Engine.register(rPtr, "PipEvent", false);
    }
}
