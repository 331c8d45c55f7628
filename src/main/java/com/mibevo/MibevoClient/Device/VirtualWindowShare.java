package com.mibevo.MibevoClient.Device;

import com.mibevo.MibevoClient.Endpoint.MediaFormat;
import com.mibevo.MibevoClient.Stats.LocalVideoSourceStats;

/**
 * Java holder for a native window share whose frames the application supplies through onFrame().
 * objPtr is the native handle and 0 means none.
 */
public class VirtualWindowShare {

    /**
     * Callbacks tied to the share created by the four-argument constructor. start, reconfigure and
     * stop each carry an extra uintptr_t value.
     */
    public static interface IConstruct
    {
        void reconfigureCallback(long frameIntervalUsec, MediaFormat mediaFormat, long uintptr_t);
        void startCallback(long frameIntervalUsec, MediaFormat mediaFormat, long uintptr_t);
        void stopCallback(long uintptr_t);
    }

    private long objPtr;
    /**
     * Set only by the four-argument constructor. Copies made from a handle leave it null, so their
     * callbacks are ignored.
     */
    private IConstruct Construct;
    private native long constructNative(String id, String windowName, String applicationName);
    private native long constructCopyNative(long rPtr);
    private native void destructNative(long objPtr);

    /**
     * Forwards to the callbacks given at construction, or does nothing if none were given.
     */
    public void reconfigureCallback(long frameIntervalUsec, MediaFormat mediaFormat, long uintptr_t)
    {
        if (Construct != null){
            Construct.reconfigureCallback(frameIntervalUsec, mediaFormat, uintptr_t);
        }
    }
    /**
     * Forwards the requested frame interval in microseconds and the media format. It does nothing
     * without callbacks.
     */
    public void startCallback(long frameIntervalUsec, MediaFormat mediaFormat, long uintptr_t)
    {
        if (Construct != null) {
            Construct.startCallback(frameIntervalUsec, mediaFormat, uintptr_t);
        }
    }
    /**
     * Forwards only the uintptr_t value. It does nothing without callbacks.
     */
    public void stopCallback(long uintptr_t)
    {
        if (Construct != null) {
            Construct.stopCallback(uintptr_t);
        }
    }

    /**
     * Idempotent. Clearing the handle prevents a second native destroy from finalize() after an
     * explicit dispose().
     */
    protected void dispose() {
        if (objPtr != 0) {
            destructNative(objPtr);
        }
        objPtr = 0;
    }

    @Override
    protected void finalize() throws Throwable {
        // super.finalize() still runs if dispose() throws.
        try{
            dispose();
        }
        finally{
            super.finalize();
        }
    }

    /**
     * Raw native handle, 0 after dispose().
     */
    public long GetObjectPtr() {
        return objPtr;
    }

    public enum VirtualWindowShareState {
        MIBEVO_VIRTUALWINDOWSHARESTATE_Ok, // The window is visible and its thumbnail is available
        MIBEVO_VIRTUALWINDOWSHARESTATE_NotVisible, // The window is not visible for security reason
        MIBEVO_VIRTUALWINDOWSHARESTATE_Minimized, // The window is minimized
        MIBEVO_VIRTUALWINDOWSHARESTATE_Closed, // The window is closed
        MIBEVO_VIRTUALWINDOWSHARESTATE_MiscError	// Unknown error
    }

    public String applicationName;

    public String name;

    public String id;

    /**
     * Callbacks are stored before the native object is built, so any callback that fires during
     * construction already finds them.
     */
    public VirtualWindowShare(String id, String windowName, String applicationName, IConstruct callbacks) {
        Construct = callbacks;
        objPtr = constructNative(id, windowName, applicationName);
    }

    /**
     * Builds from a native copy of the share at rPtr, which this instance then owns. No callbacks
     * are attached.
     */
    public VirtualWindowShare(long rPtr) {
        objPtr = constructCopyNative(rPtr);
    }

    private native long addToLocalRendererNative(long objPtr, LocalRenderer localRenderer);
    // Add renderers to a Virtual Window Share.
    // There can be at most 1 local renderer added.
    // Attaching the same renderer twice will cause nothing to be drawn.
    public long addToLocalRenderer(LocalRenderer localRenderer) {
        // Returns a long, unlike addToRemoteRenderer, which returns a boolean.
        return addToLocalRendererNative(objPtr, localRenderer);
    }

    private native boolean addToRemoteRendererNative(long objPtr, RemoteRenderer remoteRenderer);
    // Add renderers to a Virtual Window Share in remote device.
    // There can be at most 1 remote renderer added.
    // Attaching the same renderer twice will cause nothing to be drawn.
    public boolean addToRemoteRenderer(RemoteRenderer remoteRenderer) {
        return addToRemoteRendererNative(objPtr, remoteRenderer);
    }

    private native void clearConstraintsNative(long objPtr);
    // Remove constraints applied by last setDiscreteConstraints call.
    public void clearConstraints() {
        clearConstraintsNative(objPtr);
    }

    private native String getApplicationNameNative(long objPtr);
    // Application name of this Virtual Window Share.
    public String getApplicationName() {
        return getApplicationNameNative(objPtr);
    }

    private native String getIdNative(long objPtr);
    // ID of this Virtual Window Share.
    public String getId() {
        return getIdNative(objPtr);
    }

    private native String getNameNative(long objPtr);
    // Name of this Virtual Window Share.
    public String getName() {
        return getNameNative(objPtr);
    }

    private native String getPreviewLabelNative(long objPtr);
    // Retrieves the preview label of the Virtual Window Share.
    // The preview label is empty if setPreviewLabel() wasn't called.
    public String getPreviewLabel() {
        return getPreviewLabelNative(objPtr);
    }

    private native boolean getStatsNative(long objPtr, LocalVideoSourceStats stats);
    // Retrieves LocalVideoSourceStats of the Virtual Window Share. The data in stats is only valid when the function returns true.
    public boolean getStats(LocalVideoSourceStats stats) {
        // Fills the caller's stats object in place. Use its contents only when this returns true.
        return getStatsNative(objPtr, stats);
    }

    private native long getUserDataNative(long objPtr);
    // User Data of this Virtual Window Share.
    public long getUserData(){
        return getUserDataNative(objPtr);
    }

    private native void onFrameNative(long objPtr, VideoFrame frame, MediaFormat format);
    //  Function called on each frame struct. The receiver must call retainForUse on frame to acquire ownership and must be disposed after use (see RemoteVideoFrame docs).
    public void onFrame(VideoFrame frame, MediaFormat format) {
        // Hands an application-produced frame and its format to the native share. Ownership rules
        // for the frame follow the note above.
        onFrameNative(objPtr, frame, format);
    }

    private native boolean  removeFromLocalRendererNative(long objPtr, LocalRenderer localRenderer);
    // Removes a LocalRenderer from the Virtual Window Share
    public boolean removeFromLocalRenderer(LocalRenderer localRenderer)
    {
        return  removeFromLocalRendererNative(objPtr, localRenderer);
    }

    private native boolean removeFromRemoteRendererNative(long objPtr, RemoteRenderer remoteRenderer);
    // Removes a RemoteRenderer from the Virtual Window Share
    public boolean removeFromRemoteRenderer(RemoteRenderer remoteRenderer)
    {
        return  removeFromRemoteRendererNative(objPtr, remoteRenderer);
    }

    private native boolean setBoundsConstraintsNative(long objPtr, long  maxFrameIntervalUsec, long minFrameIntervalUsec, int maxWidth, int minWidth,
    int  maxHeight, int minHeight);
    // Sets the constraints of this source by specifying the minimum and maximum frame interval, width and height allowed for the output.
    // Lower values of frame interval and higher resolutions can be implicitly ignored,
    // resulting in a effective output impossible to determine based on these values only.
    // The source options passed to the corresponding MibevoEndpointRegisterVirtualWindowShare call act as a cap to these constraints.
    // Once the limit is reached values are ignored.
    // For example, if the source does not support a multi-rate configuration a frame interval lower than the initial one cannot be set.
    public boolean setBoundsConstraints(long maxFrameIntervalUsec, long minFrameIntervalUsec, int maxWidth,
            int minWidth, int maxHeight, int minHeight) {
        // Arguments go max before min, and width before height. The types match, so a swap
        // compiles silently.
        return setBoundsConstraintsNative(objPtr, maxFrameIntervalUsec, minFrameIntervalUsec, maxWidth, minWidth,
                maxHeight, minHeight);
    }

    private native boolean setDiscrerteConstraintsNative(long objPtr, long maxFrameIntervalUsec,long  minFrameIntervalUsec, int  width,
            int  height, float scaleFactor);
    // Sets fixed parameters for this source's output.
    // When setDiscreteConstraints is called, the possible combination of resolution, frame rate and scale factor is restricted to those provided.
    // A better match is computed based on the higher frame interval and higher resolutions to yield the best possible combination that will be then applied.
    // Each combination of width, height and scale factor should be specified in a different call to setDiscreteConstraints.
    // Once the limit is reached MIBEVO_FALSE is returned.
    public boolean setDiscrerteConstraints(long maxFrameIntervalUsec, long minFrameIntervalUsec, int width,
            int height, float scaleFactor) {
        // Each width, height and scale combination needs its own call, and clearConstraints()
        // removes them.
        return setDiscrerteConstraintsNative(objPtr, maxFrameIntervalUsec, minFrameIntervalUsec, width, height,
                scaleFactor);
    }



    private native boolean setFrameIntervalNative(long objPtr, long frameIntervalUsec);
    // Sets frame interval in microseconds.
    // Parameter frameIntervalUsec specifies the desired frame interval.
    // The default value is the value set when the VirtualWindowShare gets registered with an Endpoint.
    public boolean setFrameInterval(long frameIntervalUsec) {
        // Interval is in microseconds, e.g. 33333 for about 30 frames per second.
        return setFrameIntervalNative(objPtr, frameIntervalUsec);
    }

    private native boolean setLowLatencyProfileNative(long objPtr, boolean lowLatencyProfile);
    // Whenever possible, set the virtual window share to send frames to the SDK as they arrive, reducing latency.
    // If this is setVirtualWindow is disable, frames can be duplicated, delayed, dropped, or repeated.
    // Note that the Virtual Window Share framerate overrides this setVirtualWindow; if the Virtual Window Share signals a 5 fps frame rate, it can transmit up to a 5 fps rate regardless of the low-latency setting.
    // Note that frames may be delayed, duplicated or dropped in order to keep a constant framerate, when lowLatencyProfile is false.
    public boolean setLowLatencyProfile(boolean lowLatencyProfile) {
        return setLowLatencyProfileNative(objPtr, lowLatencyProfile);
    }

    private native boolean  setPositionInLocalRendererNative(long objPtr, LocalRenderer localRenderer,int x, int y, int width, int height, long frameIntervalUsec);
    // Sets the Virtual Window Share's position within a local renderer
    public boolean  setPositionInLocalRenderer(LocalRenderer localRenderer, int x, int y, int width, int height,
            long frameIntervalUsec) {
        return setPositionInLocalRendererNative(objPtr, localRenderer, x, y, width, height, frameIntervalUsec);
    }

    private native boolean setPreviewLabelNative(long objPtr, String label);
    // Sets the preview label which appears in the source selection dialog. It is an alias for Virtual Window Share name.
    public boolean setPreviewLabel(String label) {
        return setPreviewLabelNative(objPtr, label);
    }

    private native boolean setScaleFactorNative(long objPtr, float scaleFactor);
    // Changes the scale parameter without affecting the resolution, e.g. the effective output cannot be modified.
    // If the scale factor is zero, it will default to 1.
    // Once the limit is reached MIBEVO_FALSE is returned.
    public boolean setScaleFactor(float scaleFactor) {
        // A zero scale factor is treated as 1 per the note above.
        return setScaleFactorNative(objPtr, scaleFactor);
    }

}
