package com.mibevo.MibevoClient.Device;

/**
 * Java holder for a native local window share. objPtr is the native handle and 0 means none. Each
 * instance owns its handle and releases it in dispose() or at finalization.
 */
public class LocalWindowShare {

    /**
     * Single-shot listener for getPreviewFrameDataUriAsync. It receives the image as a data URI
     * together with the window's state.
     */
    public static interface IGetPreviewFrameDataUriAsync
    {
        void onPreviewDataUriComplete(String dataUri, LocalWindowShareState state);
    }

    /**
     * Single-shot listener for getApplicationIconFrameDataUriAsync.
     */
    public static interface IGetApplicationIconFrameDataUriAsync
    {
        void onApplicationIconDataUriComplete(String dataUri);
    }

    /**
     * Native handle. It stays 0 after dispose(), and every wrapper method below passes it
     * unchanged to native code.
     */
    private long objPtr;
    private native long constructCopyNative(long rPtr);
    private native void destructNative(long objPtr);

    /**
     * Only one listener slot per request kind. A new async request replaces the earlier listener,
     * so a completion for an older request goes to the newest listener.
     */
    private IGetPreviewFrameDataUriAsync GetPreviewFrameDataUriAsync;
    private IGetApplicationIconFrameDataUriAsync GetApplicationIconFrameDataUriAsync;

    /**
     * Forwards a preview completion to the listener stored by the last getPreviewFrameDataUriAsync
     * call. If no listener was ever given, or null was given, the result is dropped.
     */
    public void onPreviewDataUriComplete(String dataUri, LocalWindowShareState state) {
        if (GetPreviewFrameDataUriAsync != null) {
            GetPreviewFrameDataUriAsync.onPreviewDataUriComplete(dataUri, state);
        }
    }
    /**
     * Forwards an icon completion to the listener stored by the last
     * getApplicationIconFrameDataUriAsync call. The result is dropped if that listener is null.
     */
    public void onApplicationIconDataUriComplete(String dataUri) {
        if (GetApplicationIconFrameDataUriAsync != null) {
            GetApplicationIconFrameDataUriAsync.onApplicationIconDataUriComplete(dataUri);
        }
    }

    /**
     * Safe to call repeatedly. Zeroing the handle after the first destroy keeps a later call, or
     * finalize() after an explicit dispose(), from destroying it twice.
     */
    protected void dispose() {
        if (objPtr != 0) {
            destructNative(objPtr);
        }
        objPtr = 0;
    }

    @Override
    protected void finalize() throws Throwable {
        // dispose() runs inside try so super.finalize() still runs if the native destroy throws.
        try{
            dispose();
        }
        finally{
            super.finalize();
        }
    }

    /**
     * Raw native handle for passing to other native calls. It is 0 once disposed, and the caller
     * must not use it past this object's lifetime.
     */
    public long GetObjectPtr() {
        return objPtr;
    }

    public enum LocalWindowShareState {
        MIBEVO_LOCALWINDOWSHARESTATE_Ok, // The window is visible and its thumbnail is available
        MIBEVO_LOCALWINDOWSHARESTATE_NotVisible, // The window is not visible for security reason
        MIBEVO_LOCALWINDOWSHARESTATE_Minimized, // The window is minimized
        MIBEVO_LOCALWINDOWSHARESTATE_Closed, // The window is closed
        MIBEVO_LOCALWINDOWSHARESTATE_MiscError	// Unknown error
    }

    // Local ID of the window. The ID guaranteed to be persistent for only the time the window is open.
    public String id;

    // Name of the window
    public  String name;

    // Name of the application associated with this Local Window Share.
    public String applicationName;


    /**
     * Builds this object from a native copy of the share at rPtr. This instance then owns the
     * copy, not rPtr.
     */
    public LocalWindowShare(long rPtr) {
        objPtr = constructCopyNative(rPtr);
    }

    private native long addToLocalRendererNative(long objPtr, LocalRenderer localRenderer);
    // Add renderers to a local window share.
    // There can be at most 1 local renderer added.
    // Attaching the same renderer twice will cause nothing to be drawn.
    public long addToLocalRenderer(LocalRenderer localRenderer) {
        // Returns a long, unlike addToRemoteRenderer, which returns a boolean.
        return addToLocalRendererNative(objPtr, localRenderer);
    }

    private native boolean addToRemoteRendererNative(long objPtr, RemoteRenderer remoteRenderer);
    // Add renderers to a local window share in remote device.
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

    private native boolean getApplicationIconFrameDataUriAsyncNative(long objPtr, long maxWidth, long maxHeight);
    // Gets LocalWindowShare's application icon data asynchronously.
    // MaxWidth and MaxHeight of the resulting image are provided. The actual resolution may be lower
    // depending on the window screen resolution. Set to 0 to indicate the native resolution.
    public boolean getApplicationIconFrameDataUriAsync(long maxWidth, long maxHeight, IGetApplicationIconFrameDataUriAsync callback) {
        // The listener is stored before the native request starts, so a completion that arrives
        // before this method returns still reaches it. Passing null drops the result.
        GetApplicationIconFrameDataUriAsync = callback;
        return getApplicationIconFrameDataUriAsyncNative(objPtr, maxWidth, maxHeight);
    }

    private native String getApplicationNameNative(long objPtr);
    // Retrieves the name of the application associated with this Local Window Share.
    // The name will be an empty string if the name could not be extracted.
    public String getApplicationName() {
        return getApplicationNameNative(objPtr);
    }

    private native String getIdNative(long objPtr);
    // Retrieves the id of the window
    public String getId() {
        return getIdNative(objPtr);
    }

    private native String getNameNative(long objPtr);
    // Retrieves the name of the window.
    // The name will be an empty string if setPreviewLabel() was called with a non-empty string.
    public String getName() {
        return getNameNative(objPtr);
    }

    private native boolean getPreviewFrameDataUriAsyncNative(long objPtr, long maxWidth, long maxHeight);
    // Gets LocalWindowShare's preview data asynchronously.
    // MaxWidth and MaxHeight of the resulting image are provided. The actual resolution may be lower
    // depending on the LocalWindowShare source resolution. Set to 0 to indicate the native source resolution.
    public boolean getPreviewFrameDataUriAsync(long maxWidth, long maxHeight, IGetPreviewFrameDataUriAsync callback) {
        // Set before the request for the same reason as the icon request. It also replaces any
        // listener still waiting on an earlier preview request.
        GetPreviewFrameDataUriAsync = callback;
        return getPreviewFrameDataUriAsyncNative(objPtr, maxWidth, maxHeight);
    }


    private native String getPreviewLabelNative(long objPtr);
    // Retrieves the preview label of the window.
    // The preview label is empty if setPreviewLabel() wasn't called.
    public String getPreviewLabel() {
        return getPreviewLabelNative(objPtr);
    }

    private native int getProcessIdNative(long objPtr);
    // Retrieves the window's process ID
    // For Windows, the return process ID is a WORD.
    // For Mac and Linux, the return process ID is a pid_t
    public int getProcessId() {
        return getProcessIdNative(objPtr);
    }

    private native String getProcessNameNative(long objPtr);
    // Retrieves the window's process name
    // The name will be an empty string if the name could not be extracted
    public String getProcessName() {
        return getProcessNameNative(objPtr);
    }

    private native String getUpdatedNameNative(long objPtr);
    // Gets LocalWindowShare's updated name and destroys the internal updated string.
    public String getUpdatedName() {
        // Not idempotent: per the note above, the updated name is consumed, so a second call may
        // not return the same string.
        return getUpdatedNameNative(objPtr);
    }

    private native boolean isApplicationNameSetNative(long objPtr);
    // Returns true if the application associated with this Local Window Share has set its Application Name
    public boolean isApplicationNameSet() {
        return isApplicationNameSetNative(objPtr);
    }

    private native boolean isNameSetNative(long objPtr);
    // Returns true if the Local Window Share's name has been set
    public boolean isNameSet() {
        return isNameSetNative(objPtr);
    }

    private native boolean  removeFromLocalRendererNative(long objPtr, LocalRenderer localRenderer);
    // Removes a Local Renderer from a Local Window Share
    public boolean removeFromLocalRenderer(LocalRenderer localRenderer) {
        return  removeFromLocalRendererNative(objPtr, localRenderer);
    }

    private native boolean removeFromRemoteRendererNative(long objPtr, RemoteRenderer remoteRenderer);
    // Removes a Remote Renderer from a Local Window Share
    public boolean removeFromRemoteRenderer(RemoteRenderer remoteRenderer) {
        return  removeFromRemoteRendererNative(objPtr, remoteRenderer);
    }

    private native boolean setBoundsConstraintsNative(long objPtr, long maxFrameIntervalUsec,long  minFrameIntervalUsec, int  maxWidth,
    int  minWidth, int maxHeight, int minHeight);
    // Sets the constraints of this source by specifying the minimum and maximum frame interval, width and height allowed for the output.
    // Lower values of frame interval and higher resolutions can be implicitly ignored,
    // resulting in a effective output impossible to determine based on these values only.
    // The source options passed to the corresponding MibevoEndpointRegisterLocalWindowShare call act as a cap to these constraints.
    // Once the limit is reached values are ignored.
    // For example, if the source does not support a multi-rate configuration a frame interval lower than the initial one cannot be set.
    public boolean setBoundsConstraints(long maxFrameIntervalUsec, long minFrameIntervalUsec, int maxWidth,
            int minWidth, int maxHeight, int minHeight) {
        // Arguments keep the order max before min, and width before height. Swapping them
        // compiles, because the types match, but it sends different bounds.
        return setBoundsConstraintsNative(objPtr, maxFrameIntervalUsec, minFrameIntervalUsec, maxWidth, minWidth,
                maxHeight, minHeight);
    }

    private native boolean setCapabilityNative(long objPtr, long frameIntervalUsec, boolean showCursor,
                                               boolean redactOccludedAreas);
    // Sets the capability set for this LocalWindowShare.
    // This can be later set to different values with the other set APIs.
    // Its highest values represent the cap and can't be set afterwards.
    public boolean setCapability(long frameIntervalUsec, boolean showCursor,
                                  boolean redactOccludedAreas) {
        // Call this before setCursorVisibility or setRedactOccludedAreas, because the values set
        // here become their cap.
        return setCapabilityNative(objPtr, frameIntervalUsec, showCursor, redactOccludedAreas);
    }

    private native boolean setCursorVisibilityNative(long objPtr, boolean showCursor);
    // Sets if this LocalWindowShare's cursor is visible.
    // This can be set to show up to the highest cap set earlier.
    public boolean setCursorVisibility(boolean showCursor) {
        return setCursorVisibilityNative(objPtr, showCursor);
    }
    private native boolean setDiscreteConstraintsNative(long objPtr, long maxFrameIntervalUsec,long  minFrameIntervalUsec, int  width,
    int  height, float scaleFactor);
    // Sets fixed parameters for this source's output.
    // When setDiscreteConstraints is called, the possible combination of resolution, frame rate and scale factor is restricted to those provided.
    // A better match is computed based on the higher frame interval and higher resolutions to yield the best possible combination that will be then applied.
    // Each combination of width, height and scale factor should be specified in a different call to setDiscreteConstraints.
    // Once the limit is reached MIBEVO_FALSE is returned.
    public boolean setDiscreteConstraints(long maxFrameIntervalUsec, long minFrameIntervalUsec, int width,
            int height, float scaleFactor) {
        // Each width, height and scale combination needs its own call. clearConstraints() removes
        // them.
        return setDiscreteConstraintsNative(objPtr, maxFrameIntervalUsec, minFrameIntervalUsec, width, height,
                scaleFactor);
    }


    private native boolean setFrameIntervalNative(long objPtr, long frameIntervalUsec);
    // Sets frame interval in microseconds.
    // Parameter frameIntervalUsec specifies the desired frame interval.
    // The default value is the value set when the LocalWindowShare gets registered with an Endpoint.
    public boolean setFrameInterval(long frameIntervalUsec) {
        return setFrameIntervalNative(objPtr, frameIntervalUsec);
    }

    private native boolean setLowLatencyProfileNative(long objPtr, boolean lowLatencyProfile);
    // Whenever possible, set the local window share to send frames to the SDK as they arrive, reducing latency.
    // If this is setLocalWindow is disable, frames can be duplicated, delayed, dropped, or repeated.
    // Note that the local window share framerate overrides this setLocalWindow; if the local window share signals a 5 fps frame rate, it can transmit up to a 5 fps rate regardless of the low-latency setting.
    public boolean setLowLatencyProfile(boolean lowLatencyProfile) {
        return setLowLatencyProfileNative(objPtr, lowLatencyProfile);
    }

    /**
     * Takes the renderer by reference along with its position rectangle and frame interval in
     * microseconds.
     */
    private native boolean  setPositionInLocalRendererNative(long objPtr, LocalRenderer localRenderer,int x, int y, int width, int height, long frameIntervalUsec);
    // Sets the Local Window Share's position within a local renderer
    public boolean  setPositionInLocalRenderer(LocalRenderer localRenderer, int x, int y, int width, int height,
            long frameIntervalUsec) {
        return setPositionInLocalRendererNative(objPtr, localRenderer, x, y, width, height, frameIntervalUsec);
    }


    private native boolean setPreviewLabelNative(long objPtr, String label);
    // Sets the preview label which appears in the source selection dialog. It is an alias for Local Window Share name.
    public boolean setPreviewLabel(String label) {
        return setPreviewLabelNative(objPtr, label);
    }

    private native boolean setRedactOccludedAreasNative(long objPtr, boolean redactOccludedAreas);
    // Sets if this LocalWindowShare's occluded areas are redacted.
    // This can later set to not redact up to the highest cap set earlier.
    public boolean setRedactOccludedAreas(boolean redactOccludedAreas) {
        return setRedactOccludedAreasNative(objPtr, redactOccludedAreas);
    }

    private native boolean setScaleFactorNative(long objPtr, float scaleFactor);
    // Changes the scale parameter without affecting the resolution, e.g. the effective output cannot be modified.
    // If the scale factor is zero, it will default to 1.
    // Once the limit is reached MIBEVO_FALSE is returned.
    public boolean setScaleFactor(float scaleFactor) {
        // A zero scale factor is treated as 1 per the note above, so passing 0 means "no scaling".
        return setScaleFactorNative(objPtr, scaleFactor);
    }
}
