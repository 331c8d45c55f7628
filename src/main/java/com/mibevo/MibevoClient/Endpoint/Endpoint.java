/*
 * Wraps one native endpoint object behind a Java class that holds its long handle. Calls flow
 * outward: each public operation passes objPtr as the first argument to a private native method
 * named after it plus Native, and returns that result unchanged, adding no checks or state of its
 * own. Events flow inward: a register... or compressLogs call first stores the caller's listener
 * in a private field and then enables reporting natively. The public on... forwarders then hand
 * each event to whatever that field holds at that moment. dispose releases the handle once and
 * zeroes it, and finalize calls dispose as a fallback.
 */
package com.mibevo.MibevoClient.Endpoint;

import com.mibevo.MibevoClient.Device.AudioFrame;
import com.mibevo.MibevoClient.Device.Device;
import com.mibevo.MibevoClient.Device.LocalCamera;
import com.mibevo.MibevoClient.Device.LocalMicrophone;
import com.mibevo.MibevoClient.Device.LocalMonitor;
import com.mibevo.MibevoClient.Device.LocalRenderer;
import com.mibevo.MibevoClient.Device.LocalSpeaker;
import com.mibevo.MibevoClient.Device.LocalWindowShare;
import com.mibevo.MibevoClient.Device.RemoteCamera;
import com.mibevo.MibevoClient.Device.RemoteMicrophone;
import com.mibevo.MibevoClient.Device.RemoteRenderer;
import com.mibevo.MibevoClient.Device.RemoteSpeaker;
import com.mibevo.MibevoClient.Device.RemoteWindowShare;
import com.mibevo.MibevoClient.Device.VideoFrame;
import com.mibevo.MibevoClient.Device.VirtualWindowShare;
import com.mibevo.MibevoClient.NetworkInterface;
import com.mibevo.MibevoClient.Stats.EndpointStats;

import java.util.ArrayList;

/**
 * Nothing about the endpoint is cached in Java beyond the handle and the listener references, so
 * getters such as getId, getStats or getCpuTradeOffProfile go to native code on every call. Each
 * listener kind has exactly one slot, so a second register call for the same kind replaces the
 * first listener rather than adding to it.
 */
public class Endpoint {
    /**
     * Severity for messages passed to appLog. The enum constant itself is handed to appLogNative,
     * so renaming, adding or reordering constants changes the name and ordinal() that the native
     * method receives.
     */
    public enum ClientAppLogLevel {
        MIBEVO_CLIENTAPPLOGLEVEL_Info,
        MIBEVO_CLIENTAPPLOGLEVEL_Debug,
        MIBEVO_CLIENTAPPLOGLEVEL_Warning,
        MIBEVO_CLIENTAPPLOGLEVEL_Error
    }

    /**
     * Base transport for the TURN server configured through setTURNAddressCredentials, the one
     * method in this class that takes it. The constant is forwarded unchanged alongside the
     * address, port and credentials.
     */
    public enum EndpointBaseTransportType {
        MIBEVO_ENDPOINTBASETRANSPORTTYPE_TLS,
        MIBEVO_ENDPOINTBASETRANSPORTTYPE_TCP,
        MIBEVO_ENDPOINTBASETRANSPORTTYPE_UDP
    }

    /**
     * Outcome value delivered to onLogCompressionComplete together with the compressed file name.
     * This class never creates one itself; it only passes the value it is given on to the callback
     * stored by compressLogs.
     */
    public enum EndpointLogCompressionResult {
        MIBEVO_ENDPOINTLOGCOMPRESSIONRESULT_Success,
        MIBEVO_ENDPOINTLOGCOMPRESSIONRESULT_MiscError
    }

    public enum EndpointMediaState {
        MIBEVO_ENDPOINTMEDIASTATE_Idle,
        MIBEVO_ENDPOINTMEDIASTATE_GreenRoom,
        MIBEVO_ENDPOINTMEDIASTATE_Live
    }

    /**
     * Mode handed unchanged to setModeNative by setMode. The class keeps no copy of the last mode
     * it set and has no method that reads one back.
     */
    public enum EndpointMode {
        MIBEVO_ENDPOINTMODE_Default,
        MIBEVO_ENDPOINTMODE_Foreground,
        MIBEVO_ENDPOINTMODE_Background
    }

    public enum EndpointTone {
        MIBEVO_ENDPOINTTONE_Join,
        MIBEVO_ENDPOINTTONE_Leave,
        MIBEVO_ENDPOINTTONE_MsgRecv,
        MIBEVO_ENDPOINTTONE_MsgSend,
        MIBEVO_ENDPOINTTONE_Ring,
        MIBEVO_ENDPOINTTONE_Max
    }

    /**
     * Used in both directions: setCpuTradeOffProfile sends a constant to native code and
     * getCpuTradeOffProfile returns one produced there, so renaming or reordering constants
     * affects both calls.
     */
    public enum EndpointTradeOffProfile {
        MIBEVO_ENDPOINTTRADEOFFPROFILE_High,
        MIBEVO_ENDPOINTTRADEOFFPROFILE_Medium,
        MIBEVO_ENDPOINTTRADEOFFPROFILE_Low
    }

    /**
     * Native handle owned by this object. A constructor sets it once, dispose resets it to 0, and
     * 0 is the one value dispose treats as already released. The wrappers below read it on every
     * call without checking it, so after dispose they pass 0 to native code.
     */
    private long objPtr;

    /**
     * Returns the handle unchanged so it can be passed elsewhere, for example to the
     * Endpoint(long) constructor; it reads 0 once dispose has run. The native object stays owned
     * by this instance, whose dispose destructs it no matter who else holds the number.
     */
    public long GetObjectPtr() { return objPtr; }

    /**
     * Apart from constructNative and constructCopyNative, each native method here takes the
     * endpoint handle as its first parameter, and its public wrapper below differs only in
     * supplying objPtr. Methods declared void give the caller no success flag; the boolean ones
     * pass the native result straight through, leaving the check to the caller.
     */
    private native void appLogNative(long objPtr, ClientAppLogLevel logLevel, String logMsg);
    /**
     * viewId is typed Object, so any object compiles at the call site; what kinds of view are
     * accepted is decided in native code, not in Java.
     */
    private native boolean assignViewToCompositeRendererNative(long objPtr, Object viewId, LocalRenderer.LocalRendererViewStyle viewStyle, int remoteParticipants);
    /**
     * The five assignView... natives share one shape: a view, the device whose video goes into it,
     * and the two flags displayCropped and allowZoom, forwarded as given with no defaults applied
     * in Java.
     */
    private native boolean assignViewToLocalCameraNative(long objPtr, Object viewId, LocalCamera localCamera, boolean displayCropped, boolean allowZoom);
    private native boolean assignViewToLocalMonitorNative(long objPtr, Object viewId, LocalMonitor localMonitor, boolean displayCropped, boolean allowZoom);
    private native boolean assignViewToLocalWindowShareNative(long objPtr, Object viewId, LocalWindowShare localWindowShare, boolean displayCropped, boolean allowZoom);
    private native boolean assignViewToRemoteCameraNative(long objPtr, Object viewId, RemoteCamera remoteCamera, boolean displayCropped, boolean allowZoom);
    private native boolean assignViewToRemoteWindowShareNative(long objPtr, Object viewId, RemoteWindowShare remoteWindowShare, boolean displayCropped, boolean allowZoom);
    private native boolean compressLogsNative(long objPtr, String compressedFileName);
    /**
     * Creates the native endpoint and returns its handle, which the first constructor stores
     * without inspecting. If it returns 0, the new object is in the same state as after dispose,
     * and dispose will skip destructNative for it.
     */
    private native long constructNative(Object viewId, LocalRenderer.LocalRendererViewStyle viewStyle, int remoteParticipants, String consoleLogFilter, String logFileFilter, String logFileName);
    /**
     * Builds this object's handle from another handle rPtr. The returned value, not rPtr, is what
     * this instance stores and later passes to destructNative.
     */
    private native long constructCopyNative(long rPtr);
    private native boolean createRendererNative(long objPtr, LocalMonitor monitor, int width, int height);
    private native boolean createRendererFromViewIdNative(long objPtr, Object viewId, int x, int y, int width, int height);
    private native boolean createRendererMultiScreenNative(long objPtr);
    private native boolean cycleCameraNative(long objPtr);
    private native boolean cycleMicrophoneNative(long objPtr);
    private native boolean cycleSpeakerNative(long objPtr);
    /**
     * Reached only through dispose, and there only when objPtr is non-zero, so this instance
     * passes each handle to it at most once.
     */
    private native void destructNative(long objPtr);
    private native void disableNative(long objPtr);
    private native void disableDebugNative(long objPtr);
    private native boolean enableDebugNative(long objPtr, int port, String logFilter);
    private native boolean enableFileLoggerNative(long objPtr, String logFileName, String logFileFilter);
    private native String getApplicationTagNative(long objPtr);
    private native EndpointTradeOffProfile getCpuTradeOffProfileNative(long objPtr);
    /**
     * The caller's own ArrayList is passed in, not one created here. What the list holds after the
     * call is decided by native code, and the boolean result is the only status the wrapper
     * reports.
     */
    private native boolean getFileLoggerCategoryListNative(long objPtr, ArrayList<LoggerCategory> categories);
    private native String getIdNative(long objPtr);
    private native boolean getProductInfoNative(long objPtr, ArrayList<Property> productInfo, ArrayList<Property> supportedFeature);
    /**
     * Returns an EndpointStats object built by native code. getStatsJsonNative is a separate
     * native call, so requesting both views of the statistics means two distinct reads.
     */
    private native EndpointStats getStatsNative(long objPtr);
    private native String getStatsJsonNative(long objPtr);
    private native boolean hideViewNative(long objPtr, Object viewId);
    private native boolean isDebugEnabledNative(long objPtr);
    private native void localCameraSelectAdvancedNative(long objPtr, LocalCamera localCamera);
    private native void localCameraUnselectAdvancedNative(long objPtr, LocalCamera localCamera);
    private native void localMicrophoneSelectAdvancedNative(long objPtr, LocalMicrophone localMicrophone, boolean previewedPreCall);
    private native void localMicrophoneUnselectAdvancedNative(long objPtr, LocalMicrophone localMicrophone);
    private native void localMonitorSelectAdvancedNative(long objPtr, LocalMonitor localMonitor);
    private native void localMonitorUnselectAdvancedNative(long objPtr, LocalMonitor localMonitor);
    private native void localRendererSelectAdvancedNative(long objPtr, LocalRenderer localRenderer);
    private native void localRendererUnselectAdvancedNative(long objPtr, LocalRenderer localRenderer);
    private native void localSpeakerSelectAdvancedNative(long objPtr, LocalSpeaker localSpeaker);
    private native void localSpeakerUnselectAdvancedNative(long objPtr, LocalSpeaker localSpeaker);
    private native void localWindowShareSelectAdvancedNative(long objPtr, LocalWindowShare localWindowShare);
    private native void localWindowShareUnselectAdvancedNative(long objPtr, LocalWindowShare localWindowShare);
    /**
     * Each register...Native method takes no listener argument: the Java listener stays in its
     * field and is reached only through the matching on... forwarder. The video frame variants add
     * the device and the requested width, height and frameInterval, all forwarded unchanged.
     */
    private native boolean registerLocalCameraEventListenerNative(long objPtr);
    private native boolean registerLocalCameraFrameListenerNative(long objPtr, LocalCamera localCamera, int width, int height, long frameInterval);
    private native boolean registerLocalMicrophoneEnergyListenerNative(long objPtr);
    private native boolean registerLocalMicrophoneEventListenerNative(long objPtr);
    private native boolean registerLocalMicrophoneFrameListenerNative(long objPtr, LocalMicrophone localMicrophone);
    private native boolean registerLocalMonitorEventListenerNative(long objPtr);
    private native boolean registerLocalMonitorFrameListenerNative(long objPtr, LocalMonitor localMonitor, int width, int height, long frameInterval);
    private native boolean registerLocalRendererEventListenerNative(long objPtr);
    private native boolean registerLocalSpeakerEventListenerNative(long objPtr);
    private native boolean registerLocalWindowShareEventListenerNative(long objPtr);
    private native boolean registerLocalWindowShareFrameListenerNative(long objPtr, LocalWindowShare localWindowShare, int width, int height, long frameInterval);
    /**
     * Receives the filter string given to registerLogEventListener. The Java listener is stored
     * separately and is reached only through onLog.
     */
    private native boolean registerLogEventListenerNative(long objPtr, String filter);
    private native boolean registerNetworkInterfaceEventListenerNative(long objPtr);
    private native boolean registerRemoteCameraEventListenerNative(long objPtr);
    private native boolean registerRemoteCameraFrameListenerNative(long objPtr, RemoteCamera remoteCamera, int width, int height, long frameInterval);
    private native boolean registerRemoteMicrophoneEnergyListenerNative(long objPtr);
    private native boolean registerRemoteMicrophoneEventListenerNative(long objPtr);
    private native boolean registerRemoteMicrophoneFrameListenerNative(long objPtr, RemoteMicrophone remoteMicrophone);
    private native boolean registerRemoteRendererEventListenerNative(long objPtr);
    private native boolean registerRemoteSpeakerEventListenerNative(long objPtr);
    private native boolean registerRemoteWindowShareEventListenerNative(long objPtr);
    private native boolean registerRemoteWindowShareFrameListenerNative(long objPtr, RemoteWindowShare remoteWindowShare, int width, int height, long frameInterval);
    /**
     * Declared void, so removeRenderer gives no success flag back, unlike the three createRenderer
     * natives, which return a boolean.
     */
    private native void removeRendererNative(long objPtr, LocalRenderer localRenderer);
    private native boolean selectAudioContentShareNative(long objPtr, LocalMicrophone localMicrophone);
    private native boolean selectDefaultCameraNative(long objPtr);
    private native boolean selectDefaultMicrophoneNative(long objPtr);
    private native boolean selectDefaultNetworkInterfaceForMediaNative(long objPtr);
    private native boolean selectDefaultNetworkInterfaceForSignalingNative(long objPtr);
    private native boolean selectDefaultSpeakerNative(long objPtr);
    private native boolean selectLocalCameraNative(long objPtr, LocalCamera localCamera);
    private native boolean selectLocalMicrophoneNative(long objPtr, LocalMicrophone localMicrophone);
    private native boolean selectLocalMonitorNative(long objPtr, LocalMonitor localMonitor);
    private native boolean selectLocalSpeakerNative(long objPtr, LocalSpeaker localSpeaker);
    private native boolean selectLocalWindowShareNative(long objPtr, LocalWindowShare localWindowShare);
    private native boolean selectNetworkInterfaceForMediaNative(long objPtr, NetworkInterface networkInterface);
    private native boolean selectNetworkInterfaceForSignalingNative(long objPtr, NetworkInterface networkInterface);
    private native boolean selectVideoContentShareNative(long objPtr, LocalCamera localCamera);
    private native boolean selectVirtualWindowShareNative(long objPtr, VirtualWindowShare virtualWindowShare);
    private native boolean setAdvancedOptionsNative(long objPtr, String options);
    private native boolean setApplicationTagNative(long objPtr, String applicationTag);
    private native boolean setCameraNudgeConfigurationNative(long objPtr, String cameraNudgeConfig);
    private native boolean setCameraPrivacyNative(long objPtr, boolean privacy);
    private native boolean setConsoleLoggerFilterNative(long objPtr, String consoleLogFilter);
    private native boolean setConsoleLoggerLevelAndCategoryNative(long objPtr, String levelName, String categoryName, boolean on);
    private native boolean setConsoleLoggerUTCNative(long objPtr, boolean utc);
    private native boolean setCpuTradeOffProfileNative(long objPtr, EndpointTradeOffProfile profile);
    private native boolean setDebugFilterNative(long objPtr, String debugLogFilter);
    private native boolean setFileLoggerFilterNative(long objPtr, String logFileFilter);
    private native boolean setFileLoggerLevelAndCategoryNative(long objPtr, String levelName, String categoryName, boolean on);
    /**
     * Three rotation settings forwarded as separate longs; this class applies no units, bounds or
     * defaults to maxSize, wrapPeriod or wrapCount.
     */
    private native boolean setFileLoggerRotationParametersNative(long objPtr, long maxSize, long wrapPeriod, long wrapCount);
    private native boolean setFileLoggerUTCNative(long objPtr, boolean utc);
    private native boolean setFontFileNameNative(long objPtr, String fontFileName);
    private native boolean setLicenseKeyNative(long objPtr, String licenseKey);
    private native boolean setLocationNative(long objPtr, double latitude, double longitude);
    private native void setMaxBitRateNative(long objPtr, int bitRate);
    private native boolean setMicrophonePrivacyNative(long objPtr, boolean privacy);
    private native boolean setModeNative(long objPtr, EndpointMode mode);
    private native boolean setPoolNative(long objPtr, String name);
    private native boolean setPreviewNative(long objPtr, boolean preview);
    private native boolean setProductInfoNative(long objPtr, ArrayList<Property> productInfo, ArrayList<Property> supportedFeature);
    private native boolean setSpeakerPrivacyNative(long objPtr, boolean privacy);
    /**
     * Takes the TURN server address, port, user name, password and base transport in one call.
     * port is a Java int forwarded without a range check, so a value such as 70000 reaches native
     * code as it is.
     */
    private native boolean setTURNAddressCredentialsNative(long objPtr, String turnAddress, int port, String username, String password, EndpointBaseTransportType baseTransport);
    private native boolean setTURNServerCertificateRequiredNative(long objPtr, boolean required);
    private native boolean setViewAnimationSpeedNative(long objPtr, Object viewId, int speedPercentage);
    private native boolean setViewBackgroundColorNative(long objPtr, Object viewId, byte red, byte green, byte blue);
    private native boolean showAudioMetersNative(long objPtr, Object viewId, boolean showMeters);
    private native boolean showPreviewNative(long objPtr, boolean preview);
    private native boolean showViewAtNative(long objPtr, Object viewId, int x, int y, int width, int height);
    private native boolean showViewAtPointsNative(long objPtr, Object viewId, int x, int y, int width, int height);
    private native boolean showViewLabelNative(long objPtr, Object viewId, boolean showLabel);
    private native boolean showWindowSharePreviewNative(long objPtr, boolean preview);
    /**
     * Detection natives come in start and stop pairs for each local device kind and for location.
     * Each start returns a boolean, while each stop is void and gives no status.
     */
    private native boolean startLocalCameraDetectionNative(long objPtr);
    private native boolean startLocalMicrophoneDetectionNative(long objPtr);
    private native boolean startLocalMonitorDetectionNative(long objPtr);
    private native boolean startLocalSpeakerDetectionNative(long objPtr);
    private native boolean startLocalWindowShareDetectionNative(long objPtr);
    private native boolean startLocationDetectionNative(long objPtr);
    private native void stopLocalCameraDetectionNative(long objPtr);
    private native void stopLocalMicrophoneDetectionNative(long objPtr);
    private native void stopLocalMonitorDetectionNative(long objPtr);
    private native void stopLocalSpeakerDetectionNative(long objPtr);
    private native void stopLocalWindowShareDetectionNative(long objPtr);
    private native void stopLocationDetectionNative(long objPtr);
    /**
     * Unregister natives take the handle and, for frame listeners, the device. None of them
     * touches the Java listener fields, which only the register methods and compressLogs write.
     */
    private native boolean unregisterLocalCameraEventListenerNative(long objPtr);
    private native boolean unregisterLocalCameraFrameListenerNative(long objPtr, LocalCamera localCamera);
    private native boolean unregisterLocalMicrophoneEnergyListenerNative(long objPtr);
    private native boolean unregisterLocalMicrophoneEventListenerNative(long objPtr);
    private native boolean unregisterLocalMicrophoneFrameListenerNative(long objPtr, LocalMicrophone localMicrophone);
    private native boolean unregisterLocalMonitorEventListenerNative(long objPtr);
    private native boolean unregisterLocalMonitorFrameListenerNative(long objPtr, LocalMonitor localMonitor);
    private native boolean unregisterLocalRendererEventListenerNative(long objPtr);
    private native boolean unregisterLocalSpeakerEventListenerNative(long objPtr);
    private native boolean unregisterLocalWindowShareEventListenerNative(long objPtr);
    private native boolean unregisterLocalWindowShareFrameListenerNative(long objPtr, LocalWindowShare localWindowShare);
    private native boolean unregisterLogEventListenerNative(long objPtr);
    private native boolean unregisterNetworkInterfaceEventListenerNative(long objPtr);
    private native boolean unregisterRemoteCameraEventListenerNative(long objPtr);
    private native boolean unregisterRemoteCameraFrameListenerNative(long objPtr, RemoteCamera remoteCamera);
    private native boolean unregisterRemoteMicrophoneEnergyListenerNative(long objPtr);
    private native boolean unregisterRemoteMicrophoneEventListenerNative(long objPtr);
    private native boolean unregisterRemoteMicrophoneFrameListenerNative(long objPtr, RemoteMicrophone remoteMicrophone);
    private native boolean unregisterRemoteRendererEventListenerNative(long objPtr);
    private native boolean unregisterRemoteSpeakerEventListenerNative(long objPtr);
    private native boolean unregisterRemoteWindowShareEventListenerNative(long objPtr);
    private native boolean unregisterRemoteWindowShareFrameListenerNative(long objPtr, RemoteWindowShare remoteWindowShare);
    /**
     * Takes a licence key together with a user name and returns the native boolean;
     * setLicenseKeyNative is a different native method that takes the key alone.
     */
    private native boolean validateLicenseKeyNative(long objPtr, String licenseKey, String userName);
    /**
     * Void in both directions, like the other ...SelectAdvanced and ...UnselectAdvanced natives
     * above.
     */
    private native void virtualWindowShareSelectAdvancedNative(long objPtr, VirtualWindowShare virtualWindowShare);
    private native void virtualWindowShareUnselectAdvancedNative(long objPtr, VirtualWindowShare virtualWindowShare);

    /**
     * Callback for compressLogs, receiving the file name and the result. It is stored in
     * CompressLogs and reached only through onLogCompressionComplete.
     */
    public interface ICompressLogs {
        void onLogCompressionComplete(final String compressedFileName, final EndpointLogCompressionResult result);
    }

    /**
     * Replaced on each compressLogs call and never cleared. If a second compressLogs starts before
     * the first completes, both completion calls reach the second callback, because
     * onLogCompressionComplete consults only this one field.
     */
    private ICompressLogs CompressLogs;

    /**
     * Event interface for local cameras. Each of its four methods has a public on... forwarder
     * with the same name and parameters in this class, so adding a method here also needs a
     * forwarder below.
     */
    public interface IRegisterLocalCameraEventListener {
        void onLocalCameraAdded(LocalCamera localCamera);
        void onLocalCameraRemoved(LocalCamera localCamera);
        void onLocalCameraSelected(LocalCamera localCamera);
        void onLocalCameraStateUpdated(LocalCamera localCamera, Device.DeviceState state);
    }

    /**
     * The single slot for camera events. It is written by registerLocalCameraEventListener even
     * when the native registration returns false, read by the four camera forwarders, and not
     * cleared by unregisterLocalCameraEventListener.
     */
    private IRegisterLocalCameraEventListener RegisterLocalCameraEventListener;

    /**
     * Per-frame video callback for local cameras. The registration that stores it names one camera
     * and a frame size and interval, but the callback receives the camera with each frame.
     */
    public interface IRegisterLocalCameraFrameListener {
        void onLocalCameraFrame(LocalCamera localCamera, VideoFrame videoFrame);
    }

    /**
     * One field serves all cameras. Registering camera A with listener L1 and then camera B with
     * L2 leaves L2 here, so onLocalCameraFrame hands frames for A to L2 as well.
     */
    private IRegisterLocalCameraFrameListener RegisterLocalCameraFrameListener;

    /**
     * Energy callback carrying an int audioEnergy per microphone; the value is forwarded
     * untouched, and this class gives it no scale or range.
     */
    public interface IRegisterLocalMicrophoneEnergyListener {
        void onLocalMicrophoneEnergy(LocalMicrophone localMicrophone, int audioEnergy);
    }

    private IRegisterLocalMicrophoneEnergyListener RegisterLocalMicrophoneEnergyListener;

    public interface IRegisterLocalMicrophoneEventListener {
        void onLocalMicrophoneAdded(LocalMicrophone localMicrophone);
        void onLocalMicrophoneRemoved(LocalMicrophone localMicrophone);
        void onLocalMicrophoneSelected(LocalMicrophone localMicrophone);
        void onLocalMicrophoneStateUpdated(LocalMicrophone localMicrophone, Device.DeviceState state);
    }

    private IRegisterLocalMicrophoneEventListener RegisterLocalMicrophoneEventListener;

    /**
     * Audio frame callback. Unlike the video frame registrations,
     * registerLocalMicrophoneFrameListener takes no width, height or frameInterval, only the
     * microphone.
     */
    public interface IRegisterLocalMicrophoneFrameListener {
        void onLocalMicrophoneFrame(LocalMicrophone localMicrophone, AudioFrame audioFrame);
    }

    private IRegisterLocalMicrophoneFrameListener RegisterLocalMicrophoneFrameListener;

    /**
     * Local monitor events follow the same four-method shape as cameras, microphones, speakers,
     * renderers and window shares: added, removed, selected and state updated.
     */
    public interface IRegisterLocalMonitorEventListener {
        void onLocalMonitorAdded(LocalMonitor localMonitor);
        void onLocalMonitorRemoved(LocalMonitor localMonitor);
        void onLocalMonitorSelected(LocalMonitor localMonitor);
        void onLocalMonitorStateUpdated(LocalMonitor localMonitor, Device.DeviceState state);
    }

    private IRegisterLocalMonitorEventListener RegisterLocalMonitorEventListener;

    public interface IRegisterLocalMonitorFrameListener {
        void onLocalMonitorFrame(LocalMonitor localMonitor, VideoFrame videoFrame);
    }

    private IRegisterLocalMonitorFrameListener RegisterLocalMonitorFrameListener;

    public interface IRegisterLocalRendererEventListener {
        void onLocalRendererAdded(LocalRenderer localRenderer);
        void onLocalRendererRemoved(LocalRenderer localRenderer);
        void onLocalRendererSelected(LocalRenderer localRenderer);
        void onLocalRendererStateUpdated(LocalRenderer localRenderer, Device.DeviceState state);
    }

    private IRegisterLocalRendererEventListener RegisterLocalRendererEventListener;

    public interface IRegisterLocalSpeakerEventListener {
        void onLocalSpeakerAdded(LocalSpeaker localSpeaker);
        void onLocalSpeakerRemoved(LocalSpeaker localSpeaker);
        void onLocalSpeakerSelected(LocalSpeaker localSpeaker);
        void onLocalSpeakerStateUpdated(LocalSpeaker localSpeaker, Device.DeviceState state);
    }

    private IRegisterLocalSpeakerEventListener RegisterLocalSpeakerEventListener;

    public interface IRegisterLocalWindowShareEventListener {
        void onLocalWindowShareAdded(LocalWindowShare localWindowShare);
        void onLocalWindowShareRemoved(LocalWindowShare localWindowShare);
        void onLocalWindowShareSelected(LocalWindowShare localWindowShare);
        void onLocalWindowShareStateUpdated(LocalWindowShare localWindowShare, Device.DeviceState state);
    }

    private IRegisterLocalWindowShareEventListener RegisterLocalWindowShareEventListener;

    public interface IRegisterLocalWindowShareFrameListener {
        void onLocalWindowShareFrame(LocalWindowShare localWindowShare, VideoFrame videoFrame);
    }

    private IRegisterLocalWindowShareFrameListener RegisterLocalWindowShareFrameListener;

    /**
     * Log callback fed through onLog. The filter string given at registration goes to native code,
     * and onLog itself applies no filtering in Java.
     */
    public interface IRegisterLogEventListener {
        void onLog(LogRecord logRecord);
    }

    private IRegisterLogEventListener RegisterLogEventListener;

    /**
     * Network interface events. The selected event also carries a transport type, and the state
     * event uses NetworkInterface's own state enum rather than Device.DeviceState.
     */
    public interface IRegisterNetworkInterfaceEventListener {
        void onNetworkInterfaceAdded(NetworkInterface networkInterface);
        void onNetworkInterfaceRemoved(NetworkInterface networkInterface);
        void onNetworkInterfaceSelected(NetworkInterface networkInterface, NetworkInterface.NetworkInterfaceTransportType transportType);
        void onNetworkInterfaceStateUpdated(NetworkInterface networkInterface, NetworkInterface.NetworkInterfaceState state);
    }

    private IRegisterNetworkInterfaceEventListener RegisterNetworkInterfaceEventListener;

    /**
     * Remote device events carry the user, call, room and participant context along with the
     * device, and the forwarders pass all of them through in the same order.
     */
    public interface IRegisterRemoteCameraEventListener {
        void onRemoteCameraAdded(RemoteCamera remoteCamera, User user, Call call, Room room, Participant participant);
        void onRemoteCameraRemoved(RemoteCamera remoteCamera, User user, Call call, Room room, Participant participant);
        void onRemoteCameraStateUpdated(RemoteCamera remoteCamera, User user, Call call, Room room, Participant participant, Device.DeviceState state);
    }

    private IRegisterRemoteCameraEventListener RegisterRemoteCameraEventListener;

    /**
     * Remote frame callbacks carry only the device, the participant and the frame, not the user,
     * call or room that the remote event callbacks include.
     */
    public interface IRegisterRemoteCameraFrameListener {
        void onRemoteCameraFrame(RemoteCamera remoteCamera, Participant participant, VideoFrame videoFrame);
    }

    private IRegisterRemoteCameraFrameListener RegisterRemoteCameraFrameListener;

    public interface IRegisterRemoteMicrophoneEnergyListener {
        void onRemoteMicrophoneEnergy(RemoteMicrophone remoteMicrophone, Participant participant, int audioEnergy);
    }

    private IRegisterRemoteMicrophoneEnergyListener RegisterRemoteMicrophoneEnergyListener;

    public interface IRegisterRemoteMicrophoneEventListener {
        void onRemoteMicrophoneAdded(RemoteMicrophone remoteMicrophone, User user, Call call, Room room, Participant participant);
        void onRemoteMicrophoneRemoved(RemoteMicrophone remoteMicrophone, User user, Call call, Room room, Participant participant);
        void onRemoteMicrophoneStateUpdated(RemoteMicrophone remoteMicrophone, User user, Call call, Room room, Participant participant, Device.DeviceState state);
    }

    private IRegisterRemoteMicrophoneEventListener RegisterRemoteMicrophoneEventListener;

    public interface IRegisterRemoteMicrophoneFrameListener {
        void onRemoteMicrophoneFrame(RemoteMicrophone remoteMicrophone, Participant participant, AudioFrame audioFrame);
    }

    private IRegisterRemoteMicrophoneFrameListener RegisterRemoteMicrophoneFrameListener;

    /**
     * The remote renderer and speaker interfaces have only added and removed events and no
     * participant argument, unlike remote cameras, microphones and window shares.
     */
    public interface IRegisterRemoteRendererEventListener {
        void onRemoteRendererAdded(RemoteRenderer remoteRenderer, User user, Call call, Room room);
        void onRemoteRendererRemoved(RemoteRenderer remoteRenderer, User user, Call call, Room room);
    }

    private IRegisterRemoteRendererEventListener RegisterRemoteRendererEventListener;

    public interface IRegisterRemoteSpeakerEventListener {
        void onRemoteSpeakerAdded(RemoteSpeaker remoteSpeaker, User user, Call call, Room room);
        void onRemoteSpeakerRemoved(RemoteSpeaker remoteSpeaker, User user, Call call, Room room);
    }

    private IRegisterRemoteSpeakerEventListener RegisterRemoteSpeakerEventListener;

    public interface IRegisterRemoteWindowShareEventListener {
        void onRemoteWindowShareAdded(RemoteWindowShare remoteWindowShare, User user, Call call, Room room, Participant participant);
        void onRemoteWindowShareRemoved(RemoteWindowShare remoteWindowShare, User user, Call call, Room room, Participant participant);
        void onRemoteWindowShareStateUpdated(RemoteWindowShare remoteWindowShare, User user, Call call, Room room, Participant participant, Device.DeviceState state);
    }

    private IRegisterRemoteWindowShareEventListener RegisterRemoteWindowShareEventListener;

    public interface IRegisterRemoteWindowShareFrameListener {
        void onRemoteWindowShareFrame(RemoteWindowShare remoteWindowShare, Participant participant, VideoFrame videoFrame);
    }

    private IRegisterRemoteWindowShareFrameListener RegisterRemoteWindowShareFrameListener;

    /**
     * Creates the native endpoint in one native call, passing its initial view, layout style,
     * remote participant count and both logger settings. Whatever handle comes back is stored, and
     * no argument is validated in Java.
     */
    public Endpoint(Object viewId, LocalRenderer.LocalRendererViewStyle viewStyle, int remoteParticipants, String consoleLogFilter, String logFileFilter, String logFileName) {
        objPtr = constructNative(viewId, viewStyle, remoteParticipants, consoleLogFilter, logFileFilter, logFileName);
    }

    /**
     * Builds an instance around a handle returned by constructCopyNative for rPtr. This instance
     * then owns the returned handle and destructs it in its own dispose; rPtr itself is never
     * passed to destructNative here.
     */
    public Endpoint(long rPtr) {
        objPtr = constructCopyNative(rPtr);
    }

    /**
     * Idempotent: the first call with a non-zero handle passes it to destructNative and then sets
     * it to 0, so a second call finds 0 and skips the native call. Being protected, it can be
     * called only from this package, from subclasses, and from finalize.
     */
    protected void dispose() {
        if(objPtr != 0)
            destructNative(objPtr);
        objPtr = 0;
    }

    /**
     * Runs dispose when the collector finalizes this object, and calls super.finalize in the
     * finally block so that it still runs if dispose throws.
     */
    protected void finalize()  throws Throwable {
        try {
            dispose();
        } finally {
            super.finalize();
        }
    }

    /**
     * No code in this class calls the on... methods. Each one reads its listener field at call
     * time and returns without effect when the field is null, so events that arrive before any
     * register call are dropped, not queued.
     */
    public void onLocalCameraAdded(LocalCamera localCamera) {
        if(RegisterLocalCameraEventListener != null)
            RegisterLocalCameraEventListener.onLocalCameraAdded(localCamera);
    }

    /**
     * Frames for every local camera arrive here and go to the one stored frame listener, whichever
     * camera it was registered for.
     */
    public void onLocalCameraFrame(LocalCamera localCamera, VideoFrame videoFrame) {
        if(RegisterLocalCameraFrameListener != null)
            RegisterLocalCameraFrameListener.onLocalCameraFrame(localCamera, videoFrame);
    }

    public void onLocalCameraRemoved(LocalCamera localCamera) {
        if(RegisterLocalCameraEventListener != null)
            RegisterLocalCameraEventListener.onLocalCameraRemoved(localCamera);
    }

    public void onLocalCameraSelected(LocalCamera localCamera) {
        if(RegisterLocalCameraEventListener != null)
            RegisterLocalCameraEventListener.onLocalCameraSelected(localCamera);
    }

    public void onLocalCameraStateUpdated(LocalCamera localCamera, Device.DeviceState state) {
        if(RegisterLocalCameraEventListener != null)
            RegisterLocalCameraEventListener.onLocalCameraStateUpdated(localCamera, state);
    }

    public void onLocalMicrophoneAdded(LocalMicrophone localMicrophone) {
        if(RegisterLocalMicrophoneEventListener != null)
            RegisterLocalMicrophoneEventListener.onLocalMicrophoneAdded(localMicrophone);
    }

    /**
     * Energy values go only to the energy listener field, which is separate from the microphone
     * event field, so registering microphone events alone never delivers energy.
     */
    public void onLocalMicrophoneEnergy(LocalMicrophone localMicrophone, int audioEnergy) {
        if(RegisterLocalMicrophoneEnergyListener != null)
            RegisterLocalMicrophoneEnergyListener.onLocalMicrophoneEnergy(localMicrophone, audioEnergy);
    }

    public void onLocalMicrophoneFrame(LocalMicrophone localMicrophone, AudioFrame audioFrame) {
        if(RegisterLocalMicrophoneFrameListener != null)
            RegisterLocalMicrophoneFrameListener.onLocalMicrophoneFrame(localMicrophone, audioFrame);
    }

    public void onLocalMicrophoneRemoved(LocalMicrophone localMicrophone) {
        if(RegisterLocalMicrophoneEventListener != null)
            RegisterLocalMicrophoneEventListener.onLocalMicrophoneRemoved(localMicrophone);
    }

    public void onLocalMicrophoneSelected(LocalMicrophone localMicrophone) {
        if(RegisterLocalMicrophoneEventListener != null)
            RegisterLocalMicrophoneEventListener.onLocalMicrophoneSelected(localMicrophone);
    }

    public void onLocalMicrophoneStateUpdated(LocalMicrophone localMicrophone, Device.DeviceState state) {
        if(RegisterLocalMicrophoneEventListener != null)
            RegisterLocalMicrophoneEventListener.onLocalMicrophoneStateUpdated(localMicrophone, state);
    }

    public void onLocalMonitorAdded(LocalMonitor localMonitor) {
        if(RegisterLocalMonitorEventListener != null)
            RegisterLocalMonitorEventListener.onLocalMonitorAdded(localMonitor);
    }

    public void onLocalMonitorFrame(LocalMonitor localMonitor, VideoFrame videoFrame) {
        if(RegisterLocalMonitorFrameListener != null)
            RegisterLocalMonitorFrameListener.onLocalMonitorFrame(localMonitor, videoFrame);
    }

    public void onLocalMonitorRemoved(LocalMonitor localMonitor) {
        if(RegisterLocalMonitorEventListener != null)
            RegisterLocalMonitorEventListener.onLocalMonitorRemoved(localMonitor);
    }

    public void onLocalMonitorSelected(LocalMonitor localMonitor) {
        if(RegisterLocalMonitorEventListener != null)
            RegisterLocalMonitorEventListener.onLocalMonitorSelected(localMonitor);
    }

    public void onLocalMonitorStateUpdated(LocalMonitor localMonitor, Device.DeviceState state) {
        if(RegisterLocalMonitorEventListener != null)
            RegisterLocalMonitorEventListener.onLocalMonitorStateUpdated(localMonitor, state);
    }

    public void onLocalRendererAdded(LocalRenderer localRenderer) {
        if(RegisterLocalRendererEventListener != null)
            RegisterLocalRendererEventListener.onLocalRendererAdded(localRenderer);
    }

    public void onLocalRendererRemoved(LocalRenderer localRenderer) {
        if(RegisterLocalRendererEventListener != null)
            RegisterLocalRendererEventListener.onLocalRendererRemoved(localRenderer);
    }

    public void onLocalRendererSelected(LocalRenderer localRenderer) {
        if(RegisterLocalRendererEventListener != null)
            RegisterLocalRendererEventListener.onLocalRendererSelected(localRenderer);
    }

    public void onLocalRendererStateUpdated(LocalRenderer localRenderer, Device.DeviceState state) {
        if(RegisterLocalRendererEventListener != null)
            RegisterLocalRendererEventListener.onLocalRendererStateUpdated(localRenderer, state);
    }

    public void onLocalSpeakerAdded(LocalSpeaker localSpeaker) {
        if(RegisterLocalSpeakerEventListener != null)
            RegisterLocalSpeakerEventListener.onLocalSpeakerAdded(localSpeaker);
    }

    public void onLocalSpeakerRemoved(LocalSpeaker localSpeaker) {
        if(RegisterLocalSpeakerEventListener != null)
            RegisterLocalSpeakerEventListener.onLocalSpeakerRemoved(localSpeaker);
    }

    public void onLocalSpeakerSelected(LocalSpeaker localSpeaker) {
        if(RegisterLocalSpeakerEventListener != null)
            RegisterLocalSpeakerEventListener.onLocalSpeakerSelected(localSpeaker);
    }

    public void onLocalSpeakerStateUpdated(LocalSpeaker localSpeaker, Device.DeviceState state) {
        if(RegisterLocalSpeakerEventListener != null)
            RegisterLocalSpeakerEventListener.onLocalSpeakerStateUpdated(localSpeaker, state);
    }

    public void onLocalWindowShareAdded(LocalWindowShare localWindowShare) {
        if(RegisterLocalWindowShareEventListener != null)
            RegisterLocalWindowShareEventListener.onLocalWindowShareAdded(localWindowShare);
    }

    public void onLocalWindowShareFrame(LocalWindowShare localWindowShare, VideoFrame videoFrame) {
        if(RegisterLocalWindowShareFrameListener != null)
            RegisterLocalWindowShareFrameListener.onLocalWindowShareFrame(localWindowShare, videoFrame);
    }

    public void onLocalWindowShareRemoved(LocalWindowShare localWindowShare) {
        if(RegisterLocalWindowShareEventListener != null)
            RegisterLocalWindowShareEventListener.onLocalWindowShareRemoved(localWindowShare);
    }

    public void onLocalWindowShareSelected(LocalWindowShare localWindowShare) {
        if(RegisterLocalWindowShareEventListener != null)
            RegisterLocalWindowShareEventListener.onLocalWindowShareSelected(localWindowShare);
    }

    public void onLocalWindowShareStateUpdated(LocalWindowShare localWindowShare, Device.DeviceState state) {
        if(RegisterLocalWindowShareEventListener != null)
            RegisterLocalWindowShareEventListener.onLocalWindowShareStateUpdated(localWindowShare, state);
    }

    /**
     * Hands each record to the log listener; any filtering was set up natively at registration,
     * and none happens here.
     */
    public void onLog(LogRecord logRecord) {
        if(RegisterLogEventListener != null)
            RegisterLogEventListener.onLog(logRecord);
    }

    /**
     * Completion goes to whatever CompressLogs holds when this runs, which is the callback from
     * the most recent compressLogs call.
     */
    public void onLogCompressionComplete(String compressedFileName, EndpointLogCompressionResult result) {
        if(CompressLogs != null)
            CompressLogs.onLogCompressionComplete(compressedFileName, result);
    }

    public void onNetworkInterfaceAdded(NetworkInterface networkInterface) {
        if(RegisterNetworkInterfaceEventListener != null)
            RegisterNetworkInterfaceEventListener.onNetworkInterfaceAdded(networkInterface);
    }

    public void onNetworkInterfaceRemoved(NetworkInterface networkInterface) {
        if(RegisterNetworkInterfaceEventListener != null)
            RegisterNetworkInterfaceEventListener.onNetworkInterfaceRemoved(networkInterface);
    }

    public void onNetworkInterfaceSelected(NetworkInterface networkInterface, NetworkInterface.NetworkInterfaceTransportType transportType) {
        if(RegisterNetworkInterfaceEventListener != null)
            RegisterNetworkInterfaceEventListener.onNetworkInterfaceSelected(networkInterface, transportType);
    }

    public void onNetworkInterfaceStateUpdated(NetworkInterface networkInterface, NetworkInterface.NetworkInterfaceState state) {
        if(RegisterNetworkInterfaceEventListener != null)
            RegisterNetworkInterfaceEventListener.onNetworkInterfaceStateUpdated(networkInterface, state);
    }

    /**
     * All five arguments, from the device through the participant, go to the remote camera
     * listener in the order received.
     */
    public void onRemoteCameraAdded(RemoteCamera remoteCamera, User user, Call call, Room room, Participant participant) {
        if(RegisterRemoteCameraEventListener != null)
            RegisterRemoteCameraEventListener.onRemoteCameraAdded(remoteCamera, user, call, room, participant);
    }

    /**
     * Remote camera frames for every participant and camera share this forwarder and the one frame
     * listener stored by the latest registerRemoteCameraFrameListener call.
     */
    public void onRemoteCameraFrame(RemoteCamera remoteCamera, Participant participant, VideoFrame videoFrame) {
        if(RegisterRemoteCameraFrameListener != null)
            RegisterRemoteCameraFrameListener.onRemoteCameraFrame(remoteCamera, participant, videoFrame);
    }

    public void onRemoteCameraRemoved(RemoteCamera remoteCamera, User user, Call call, Room room, Participant participant) {
        if(RegisterRemoteCameraEventListener != null)
            RegisterRemoteCameraEventListener.onRemoteCameraRemoved(remoteCamera, user, call, room, participant);
    }

    public void onRemoteCameraStateUpdated(RemoteCamera remoteCamera, User user, Call call, Room room, Participant participant, Device.DeviceState state) {
        if(RegisterRemoteCameraEventListener != null)
            RegisterRemoteCameraEventListener.onRemoteCameraStateUpdated(remoteCamera, user, call, room, participant, state);
    }

    public void onRemoteMicrophoneAdded(RemoteMicrophone remoteMicrophone, User user, Call call, Room room, Participant participant) {
        if(RegisterRemoteMicrophoneEventListener != null)
            RegisterRemoteMicrophoneEventListener.onRemoteMicrophoneAdded(remoteMicrophone, user, call, room, participant);
    }

    /**
     * Remote energy values are forwarded with their participant, and the int is passed unchanged.
     */
    public void onRemoteMicrophoneEnergy(RemoteMicrophone remoteMicrophone, Participant participant, int audioEnergy) {
        if(RegisterRemoteMicrophoneEnergyListener != null)
            RegisterRemoteMicrophoneEnergyListener.onRemoteMicrophoneEnergy(remoteMicrophone, participant, audioEnergy);
    }

    public void onRemoteMicrophoneFrame(RemoteMicrophone remoteMicrophone, Participant participant, AudioFrame audioFrame) {
        if(RegisterRemoteMicrophoneFrameListener != null)
            RegisterRemoteMicrophoneFrameListener.onRemoteMicrophoneFrame(remoteMicrophone, participant, audioFrame);
    }

    public void onRemoteMicrophoneRemoved(RemoteMicrophone remoteMicrophone, User user, Call call, Room room, Participant participant) {
        if(RegisterRemoteMicrophoneEventListener != null)
            RegisterRemoteMicrophoneEventListener.onRemoteMicrophoneRemoved(remoteMicrophone, user, call, room, participant);
    }

    public void onRemoteMicrophoneStateUpdated(RemoteMicrophone remoteMicrophone, User user, Call call, Room room, Participant participant, Device.DeviceState state) {
        if(RegisterRemoteMicrophoneEventListener != null)
            RegisterRemoteMicrophoneEventListener.onRemoteMicrophoneStateUpdated(remoteMicrophone, user, call, room, participant, state);
    }

    /**
     * Remote renderer events have no state-updated counterpart in this class, so only added and
     * removed events reach the listener.
     */
    public void onRemoteRendererAdded(RemoteRenderer remoteRenderer, User user, Call call, Room room) {
        if(RegisterRemoteRendererEventListener != null)
            RegisterRemoteRendererEventListener.onRemoteRendererAdded(remoteRenderer, user, call, room);
    }

    public void onRemoteRendererRemoved(RemoteRenderer remoteRenderer, User user, Call call, Room room) {
        if(RegisterRemoteRendererEventListener != null)
            RegisterRemoteRendererEventListener.onRemoteRendererRemoved(remoteRenderer, user, call, room);
    }

    public void onRemoteSpeakerAdded(RemoteSpeaker remoteSpeaker, User user, Call call, Room room) {
        if(RegisterRemoteSpeakerEventListener != null)
            RegisterRemoteSpeakerEventListener.onRemoteSpeakerAdded(remoteSpeaker, user, call, room);
    }

    public void onRemoteSpeakerRemoved(RemoteSpeaker remoteSpeaker, User user, Call call, Room room) {
        if(RegisterRemoteSpeakerEventListener != null)
            RegisterRemoteSpeakerEventListener.onRemoteSpeakerRemoved(remoteSpeaker, user, call, room);
    }

    public void onRemoteWindowShareAdded(RemoteWindowShare remoteWindowShare, User user, Call call, Room room, Participant participant) {
        if(RegisterRemoteWindowShareEventListener != null)
            RegisterRemoteWindowShareEventListener.onRemoteWindowShareAdded(remoteWindowShare, user, call, room, participant);
    }

    public void onRemoteWindowShareFrame(RemoteWindowShare remoteWindowShare, Participant participant, VideoFrame videoFrame) {
        if(RegisterRemoteWindowShareFrameListener != null)
            RegisterRemoteWindowShareFrameListener.onRemoteWindowShareFrame(remoteWindowShare, participant, videoFrame);
    }

    public void onRemoteWindowShareRemoved(RemoteWindowShare remoteWindowShare, User user, Call call, Room room, Participant participant) {
        if(RegisterRemoteWindowShareEventListener != null)
            RegisterRemoteWindowShareEventListener.onRemoteWindowShareRemoved(remoteWindowShare, user, call, room, participant);
    }

    /**
     * Every forwarder follows this null-check-then-call shape. A new event kind therefore needs an
     * interface method, a listener field, a register method that sets the field, and a forwarder
     * like this one.
     */
    public void onRemoteWindowShareStateUpdated(RemoteWindowShare remoteWindowShare, User user, Call call, Room room, Participant participant, Device.DeviceState state) {
        if(RegisterRemoteWindowShareEventListener != null)
            RegisterRemoteWindowShareEventListener.onRemoteWindowShareStateUpdated(remoteWindowShare, user, call, room, participant, state);
    }

    /**
     * Passes the level constant and the message unchanged; as a void native call, it returns no
     * status.
     */
    public void appLog(ClientAppLogLevel logLevel, String logMsg) {
        appLogNative(objPtr, logLevel, logMsg);
    }

    /**
     * Each public wrapper from here on adds objPtr and returns the native result unchanged; none
     * checks objPtr for 0 or validates its arguments.
     */
    public boolean assignViewToCompositeRenderer(Object viewId, LocalRenderer.LocalRendererViewStyle viewStyle, int remoteParticipants) {
        return assignViewToCompositeRendererNative(objPtr, viewId, viewStyle, remoteParticipants);
    }

    /**
     * displayCropped and allowZoom are forwarded as given; the same two flags appear on the
     * assignViewTo... wrappers for local monitors, local window shares, remote cameras and remote
     * window shares.
     */
    public boolean assignViewToLocalCamera(Object viewId, LocalCamera localCamera, boolean displayCropped, boolean allowZoom) {
        return assignViewToLocalCameraNative(objPtr, viewId, localCamera, displayCropped, allowZoom);
    }

    public boolean assignViewToLocalMonitor(Object viewId, LocalMonitor localMonitor, boolean displayCropped, boolean allowZoom) {
        return assignViewToLocalMonitorNative(objPtr, viewId, localMonitor, displayCropped, allowZoom);
    }

    public boolean assignViewToLocalWindowShare(Object viewId, LocalWindowShare localWindowShare, boolean displayCropped, boolean allowZoom) {
        return assignViewToLocalWindowShareNative(objPtr, viewId, localWindowShare, displayCropped, allowZoom);
    }

    public boolean assignViewToRemoteCamera(Object viewId, RemoteCamera remoteCamera, boolean displayCropped, boolean allowZoom) {
        return assignViewToRemoteCameraNative(objPtr, viewId, remoteCamera, displayCropped, allowZoom);
    }

    public boolean assignViewToRemoteWindowShare(Object viewId, RemoteWindowShare remoteWindowShare, boolean displayCropped, boolean allowZoom) {
        return assignViewToRemoteWindowShareNative(objPtr, viewId, remoteWindowShare, displayCropped, allowZoom);
    }

    /**
     * The callback is stored before the native call, so a completion delivered through
     * onLogCompressionComplete once compression is under way already finds it. It is stored even
     * if compressLogsNative returns false, and it replaces any callback from an earlier
     * compressLogs call.
     */
    public boolean compressLogs(String compressedFileName, ICompressLogs CompressLogs) {
        this.CompressLogs = CompressLogs;
        return compressLogsNative(objPtr, compressedFileName);
    }

    /**
     * Three renderer creators sit side by side: createRenderer takes a monitor and a size,
     * createRendererFromViewId takes a view plus a position and size, and
     * createRendererMultiScreen takes nothing beyond the handle. Each returns the native boolean.
     */
    public boolean createRenderer(LocalMonitor monitor, int width, int height) {
        return createRendererNative(objPtr, monitor, width, height);
    }

    public boolean createRendererFromViewId(Object viewId, int x, int y, int width, int height) {
        return createRendererFromViewIdNative(objPtr, viewId, x, y, width, height);
    }

    public boolean createRendererMultiScreen() {
        return createRendererMultiScreenNative(objPtr);
    }

    /**
     * cycleCamera, cycleMicrophone and cycleSpeaker take no device argument, so which device comes
     * next is chosen in native code, not here.
     */
    public boolean cycleCamera() {
        return cycleCameraNative(objPtr);
    }

    public boolean cycleMicrophone() {
        return cycleMicrophoneNative(objPtr);
    }

    public boolean cycleSpeaker() {
        return cycleSpeakerNative(objPtr);
    }

    /**
     * Void, and it leaves objPtr untouched; the native object is released only in dispose.
     */
    public void disable() {
        disableNative(objPtr);
    }

    public void disableDebug() {
        disableDebugNative(objPtr);
    }

    /**
     * enableDebug, setDebugFilter, isDebugEnabled and disableDebug are separate native calls. None
     * of them keeps any debug state in Java, and disableDebug returns nothing.
     */
    public boolean enableDebug(int port, String logFilter) {
        return enableDebugNative(objPtr, port, logFilter);
    }

    public boolean enableFileLogger(String logFileName, String logFileFilter) {
        return enableFileLoggerNative(objPtr, logFileName, logFileFilter);
    }

    public String getApplicationTag() {
        return getApplicationTagNative(objPtr);
    }

    public EndpointTradeOffProfile getCpuTradeOffProfile() {
        return getCpuTradeOffProfileNative(objPtr);
    }

    /**
     * The list is filled or left alone by native code; only the boolean tells the caller how the
     * call went.
     */
    public boolean getFileLoggerCategoryList(ArrayList<LoggerCategory> categories) {
        return getFileLoggerCategoryListNative(objPtr, categories);
    }

    public String getId() {
        return getIdNative(objPtr);
    }

    /**
     * Both lists belong to the caller and are passed through as they are. setProductInfo takes the
     * same two list types, but nothing in Java links the two calls.
     */
    public boolean getProductInfo(ArrayList<Property> productInfo, ArrayList<Property> supportedFeature) {
        return getProductInfoNative(objPtr, productInfo, supportedFeature);
    }

    /**
     * Each call builds a fresh result natively; no earlier EndpointStats is kept or reused here.
     */
    public EndpointStats getStats() {
        return getStatsNative(objPtr);
    }

    /**
     * The JSON text comes from a separate native call, so it is not derived from a getStats result
     * in Java.
     */
    public String getStatsJson() {
        return getStatsJsonNative(objPtr);
    }

    public boolean hideView(Object viewId) {
        return hideViewNative(objPtr, viewId);
    }

    public boolean isDebugEnabled() {
        return isDebugEnabledNative(objPtr);
    }

    /**
     * The ...SelectAdvanced and ...UnselectAdvanced wrappers are void, unlike selectLocalCamera
     * and the other plain selectors, which return a boolean.
     */
    public void localCameraSelectAdvanced(LocalCamera localCamera) {
        localCameraSelectAdvancedNative(objPtr, localCamera);
    }

    public void localCameraUnselectAdvanced(LocalCamera localCamera) {
        localCameraUnselectAdvancedNative(objPtr, localCamera);
    }

    /**
     * previewedPreCall is the only extra argument among the advanced selectors and is forwarded as
     * given.
     */
    public void localMicrophoneSelectAdvanced(LocalMicrophone localMicrophone, boolean previewedPreCall) {
        localMicrophoneSelectAdvancedNative(objPtr, localMicrophone, previewedPreCall);
    }

    public void localMicrophoneUnselectAdvanced(LocalMicrophone localMicrophone) {
        localMicrophoneUnselectAdvancedNative(objPtr, localMicrophone);
    }

    public void localMonitorSelectAdvanced(LocalMonitor localMonitor) {
        localMonitorSelectAdvancedNative(objPtr, localMonitor);
    }

    public void localMonitorUnselectAdvanced(LocalMonitor localMonitor) {
        localMonitorUnselectAdvancedNative(objPtr, localMonitor);
    }

    public void localRendererSelectAdvanced(LocalRenderer localRenderer) {
        localRendererSelectAdvancedNative(objPtr, localRenderer);
    }

    public void localRendererUnselectAdvanced(LocalRenderer localRenderer) {
        localRendererUnselectAdvancedNative(objPtr, localRenderer);
    }

    public void localSpeakerSelectAdvanced(LocalSpeaker localSpeaker) {
        localSpeakerSelectAdvancedNative(objPtr, localSpeaker);
    }

    public void localSpeakerUnselectAdvanced(LocalSpeaker localSpeaker) {
        localSpeakerUnselectAdvancedNative(objPtr, localSpeaker);
    }

    public void localWindowShareSelectAdvanced(LocalWindowShare localWindowShare) {
        localWindowShareSelectAdvancedNative(objPtr, localWindowShare);
    }

    public void localWindowShareUnselectAdvanced(LocalWindowShare localWindowShare) {
        localWindowShareUnselectAdvancedNative(objPtr, localWindowShare);
    }

    /**
     * The listener is stored first and the native side registered second, so any event forwarded
     * after registration finds it. The field is written even when the native call returns false,
     * and passing null stores null, after which the camera forwarders drop events.
     */
    public boolean registerLocalCameraEventListener(IRegisterLocalCameraEventListener RegisterLocalCameraEventListener) {
        this.RegisterLocalCameraEventListener = RegisterLocalCameraEventListener;
        return registerLocalCameraEventListenerNative(objPtr);
    }

    /**
     * Registers frames for one camera at the requested width, height and frameInterval. The
     * listener goes into the single camera-frame field, so it also becomes the target for frames
     * of any camera registered earlier.
     */
    public boolean registerLocalCameraFrameListener(LocalCamera localCamera, IRegisterLocalCameraFrameListener RegisterLocalCameraFrameListener, int width, int height, long frameInterval) {
        this.RegisterLocalCameraFrameListener = RegisterLocalCameraFrameListener;
        return registerLocalCameraFrameListenerNative(objPtr, localCamera, width, height, frameInterval);
    }

    public boolean registerLocalMicrophoneEnergyListener(IRegisterLocalMicrophoneEnergyListener RegisterLocalMicrophoneEnergyListener) {
        this.RegisterLocalMicrophoneEnergyListener = RegisterLocalMicrophoneEnergyListener;
        return registerLocalMicrophoneEnergyListenerNative(objPtr);
    }

    public boolean registerLocalMicrophoneEventListener(IRegisterLocalMicrophoneEventListener RegisterLocalMicrophoneEventListener) {
        this.RegisterLocalMicrophoneEventListener = RegisterLocalMicrophoneEventListener;
        return registerLocalMicrophoneEventListenerNative(objPtr);
    }

    /**
     * Microphone frames need only the device; no size or interval is passed.
     */
    public boolean registerLocalMicrophoneFrameListener(LocalMicrophone localMicrophone, IRegisterLocalMicrophoneFrameListener RegisterLocalMicrophoneFrameListener) {
        this.RegisterLocalMicrophoneFrameListener = RegisterLocalMicrophoneFrameListener;
        return registerLocalMicrophoneFrameListenerNative(objPtr, localMicrophone);
    }

    public boolean registerLocalMonitorEventListener(IRegisterLocalMonitorEventListener RegisterLocalMonitorEventListener) {
        this.RegisterLocalMonitorEventListener = RegisterLocalMonitorEventListener;
        return registerLocalMonitorEventListenerNative(objPtr);
    }

    public boolean registerLocalMonitorFrameListener(LocalMonitor localMonitor, IRegisterLocalMonitorFrameListener RegisterLocalMonitorFrameListener, int width, int height, long frameInterval) {
        this.RegisterLocalMonitorFrameListener = RegisterLocalMonitorFrameListener;
        return registerLocalMonitorFrameListenerNative(objPtr, localMonitor, width, height, frameInterval);
    }

    public boolean registerLocalRendererEventListener(IRegisterLocalRendererEventListener RegisterLocalRendererEventListener) {
        this.RegisterLocalRendererEventListener = RegisterLocalRendererEventListener;
        return registerLocalRendererEventListenerNative(objPtr);
    }

    public boolean registerLocalSpeakerEventListener(IRegisterLocalSpeakerEventListener RegisterLocalSpeakerEventListener) {
        this.RegisterLocalSpeakerEventListener = RegisterLocalSpeakerEventListener;
        return registerLocalSpeakerEventListenerNative(objPtr);
    }

    public boolean registerLocalWindowShareEventListener(IRegisterLocalWindowShareEventListener RegisterLocalWindowShareEventListener) {
        this.RegisterLocalWindowShareEventListener = RegisterLocalWindowShareEventListener;
        return registerLocalWindowShareEventListenerNative(objPtr);
    }

    public boolean registerLocalWindowShareFrameListener(LocalWindowShare localWindowShare, IRegisterLocalWindowShareFrameListener RegisterLocalWindowShareFrameListener, int width, int height, long frameInterval) {
        this.RegisterLocalWindowShareFrameListener = RegisterLocalWindowShareFrameListener;
        return registerLocalWindowShareFrameListenerNative(objPtr, localWindowShare, width, height, frameInterval);
    }

    /**
     * Parameter order differs from the other register methods: listener first, then the filter
     * string that goes to native code.
     */
    public boolean registerLogEventListener(IRegisterLogEventListener RegisterLogEventListener, String filter) {
        this.RegisterLogEventListener = RegisterLogEventListener;
        return registerLogEventListenerNative(objPtr, filter);
    }

    public boolean registerNetworkInterfaceEventListener(IRegisterNetworkInterfaceEventListener RegisterNetworkInterfaceEventListener) {
        this.RegisterNetworkInterfaceEventListener = RegisterNetworkInterfaceEventListener;
        return registerNetworkInterfaceEventListenerNative(objPtr);
    }

    public boolean registerRemoteCameraEventListener(IRegisterRemoteCameraEventListener RegisterRemoteCameraEventListener) {
        this.RegisterRemoteCameraEventListener = RegisterRemoteCameraEventListener;
        return registerRemoteCameraEventListenerNative(objPtr);
    }

    public boolean registerRemoteCameraFrameListener(RemoteCamera remoteCamera, IRegisterRemoteCameraFrameListener RegisterRemoteCameraFrameListener, int width, int height, long frameInterval) {
        this.RegisterRemoteCameraFrameListener = RegisterRemoteCameraFrameListener;
        return registerRemoteCameraFrameListenerNative(objPtr, remoteCamera, width, height, frameInterval);
    }

    public boolean registerRemoteMicrophoneEnergyListener(IRegisterRemoteMicrophoneEnergyListener RegisterRemoteMicrophoneEnergyListener) {
        this.RegisterRemoteMicrophoneEnergyListener = RegisterRemoteMicrophoneEnergyListener;
        return registerRemoteMicrophoneEnergyListenerNative(objPtr);
    }

    public boolean registerRemoteMicrophoneEventListener(IRegisterRemoteMicrophoneEventListener RegisterRemoteMicrophoneEventListener) {
        this.RegisterRemoteMicrophoneEventListener = RegisterRemoteMicrophoneEventListener;
        return registerRemoteMicrophoneEventListenerNative(objPtr);
    }

    public boolean registerRemoteMicrophoneFrameListener(RemoteMicrophone remoteMicrophone, IRegisterRemoteMicrophoneFrameListener RegisterRemoteMicrophoneFrameListener) {
        this.RegisterRemoteMicrophoneFrameListener = RegisterRemoteMicrophoneFrameListener;
        return registerRemoteMicrophoneFrameListenerNative(objPtr, remoteMicrophone);
    }

    public boolean registerRemoteRendererEventListener(IRegisterRemoteRendererEventListener RegisterRemoteRendererEventListener) {
        this.RegisterRemoteRendererEventListener = RegisterRemoteRendererEventListener;
        return registerRemoteRendererEventListenerNative(objPtr);
    }

    public boolean registerRemoteSpeakerEventListener(IRegisterRemoteSpeakerEventListener RegisterRemoteSpeakerEventListener) {
        this.RegisterRemoteSpeakerEventListener = RegisterRemoteSpeakerEventListener;
        return registerRemoteSpeakerEventListenerNative(objPtr);
    }

    public boolean registerRemoteWindowShareEventListener(IRegisterRemoteWindowShareEventListener RegisterRemoteWindowShareEventListener) {
        this.RegisterRemoteWindowShareEventListener = RegisterRemoteWindowShareEventListener;
        return registerRemoteWindowShareEventListenerNative(objPtr);
    }

    public boolean registerRemoteWindowShareFrameListener(RemoteWindowShare remoteWindowShare, IRegisterRemoteWindowShareFrameListener RegisterRemoteWindowShareFrameListener, int width, int height, long frameInterval) {
        this.RegisterRemoteWindowShareFrameListener = RegisterRemoteWindowShareFrameListener;
        return registerRemoteWindowShareFrameListenerNative(objPtr, remoteWindowShare, width, height, frameInterval);
    }

    /**
     * The LocalRenderer is handed over as it is, and being void, the method gives the caller no
     * confirmation.
     */
    public void removeRenderer(LocalRenderer localRenderer) {
        removeRendererNative(objPtr, localRenderer);
    }

    /**
     * selectAudioContentShare takes a LocalMicrophone and selectVideoContentShare a LocalCamera.
     * Both are separate from selectLocalMicrophone and selectLocalCamera, and each makes its own
     * native call returning a boolean.
     */
    public boolean selectAudioContentShare(LocalMicrophone localMicrophone) {
        return selectAudioContentShareNative(objPtr, localMicrophone);
    }

    /**
     * The selectDefault... wrappers take no device argument and leave the choice to native code;
     * the explicit selectors below take the device.
     */
    public boolean selectDefaultCamera() {
        return selectDefaultCameraNative(objPtr);
    }

    public boolean selectDefaultMicrophone() {
        return selectDefaultMicrophoneNative(objPtr);
    }

    /**
     * Media and signalling each have a default selector and an explicit selector, four methods in
     * all, and each reaches a distinct native call.
     */
    public boolean selectDefaultNetworkInterfaceForMedia() {
        return selectDefaultNetworkInterfaceForMediaNative(objPtr);
    }

    public boolean selectDefaultNetworkInterfaceForSignaling() {
        return selectDefaultNetworkInterfaceForSignalingNative(objPtr);
    }

    public boolean selectDefaultSpeaker() {
        return selectDefaultSpeakerNative(objPtr);
    }

    public boolean selectLocalCamera(LocalCamera localCamera) {
        return selectLocalCameraNative(objPtr, localCamera);
    }

    public boolean selectLocalMicrophone(LocalMicrophone localMicrophone) {
        return selectLocalMicrophoneNative(objPtr, localMicrophone);
    }

    public boolean selectLocalMonitor(LocalMonitor localMonitor) {
        return selectLocalMonitorNative(objPtr, localMonitor);
    }

    public boolean selectLocalSpeaker(LocalSpeaker localSpeaker) {
        return selectLocalSpeakerNative(objPtr, localSpeaker);
    }

    public boolean selectLocalWindowShare(LocalWindowShare localWindowShare) {
        return selectLocalWindowShareNative(objPtr, localWindowShare);
    }

    public boolean selectNetworkInterfaceForMedia(NetworkInterface networkInterface) {
        return selectNetworkInterfaceForMediaNative(objPtr, networkInterface);
    }

    public boolean selectNetworkInterfaceForSignaling(NetworkInterface networkInterface) {
        return selectNetworkInterfaceForSignalingNative(objPtr, networkInterface);
    }

    public boolean selectVideoContentShare(LocalCamera localCamera) {
        return selectVideoContentShareNative(objPtr, localCamera);
    }

    public boolean selectVirtualWindowShare(VirtualWindowShare virtualWindowShare) {
        return selectVirtualWindowShareNative(objPtr, virtualWindowShare);
    }

    /**
     * Java neither parses nor checks the options string, so the boolean from native code is the
     * only feedback.
     */
    public boolean setAdvancedOptions(String options) {
        return setAdvancedOptionsNative(objPtr, options);
    }

    public boolean setApplicationTag(String applicationTag) {
        return setApplicationTagNative(objPtr, applicationTag);
    }

    public boolean setCameraNudgeConfiguration(String cameraNudgeConfig) {
        return setCameraNudgeConfigurationNative(objPtr, cameraNudgeConfig);
    }

    public boolean setCameraPrivacy(boolean privacy) {
        return setCameraPrivacyNative(objPtr, privacy);
    }

    public boolean setConsoleLoggerFilter(String consoleLogFilter) {
        return setConsoleLoggerFilterNative(objPtr, consoleLogFilter);
    }

    /**
     * Level and category are plain strings with an on flag. setFileLoggerLevelAndCategory has the
     * same parameters but reaches a different native method, so each logger must be set
     * separately.
     */
    public boolean setConsoleLoggerLevelAndCategory(String levelName, String categoryName, boolean on) {
        return setConsoleLoggerLevelAndCategoryNative(objPtr, levelName, categoryName, on);
    }

    public boolean setConsoleLoggerUTC(boolean utc) {
        return setConsoleLoggerUTCNative(objPtr, utc);
    }

    public boolean setCpuTradeOffProfile(EndpointTradeOffProfile profile) {
        return setCpuTradeOffProfileNative(objPtr, profile);
    }

    public boolean setDebugFilter(String debugLogFilter) {
        return setDebugFilterNative(objPtr, debugLogFilter);
    }

    public boolean setFileLoggerFilter(String logFileFilter) {
        return setFileLoggerFilterNative(objPtr, logFileFilter);
    }

    public boolean setFileLoggerLevelAndCategory(String levelName, String categoryName, boolean on) {
        return setFileLoggerLevelAndCategoryNative(objPtr, levelName, categoryName, on);
    }

    /**
     * The three longs are forwarded in the order maxSize, wrapPeriod, wrapCount. Swapping two of
     * them still compiles because they share a type, so call sites must keep this order.
     */
    public boolean setFileLoggerRotationParameters(long maxSize, long wrapPeriod, long wrapCount) {
        return setFileLoggerRotationParametersNative(objPtr, maxSize, wrapPeriod, wrapCount);
    }

    public boolean setFileLoggerUTC(boolean utc) {
        return setFileLoggerUTCNative(objPtr, utc);
    }

    public boolean setFontFileName(String fontFileName) {
        return setFontFileNameNative(objPtr, fontFileName);
    }

    public boolean setLicenseKey(String licenseKey) {
        return setLicenseKeyNative(objPtr, licenseKey);
    }

    /**
     * Latitude comes first, then longitude, both doubles. Java applies no range check, so values
     * outside ±90 and ±180 are passed on as they are.
     */
    public boolean setLocation(double latitude, double longitude) {
        return setLocationNative(objPtr, latitude, longitude);
    }

    /**
     * Void: the caller cannot learn from here whether bitRate was accepted.
     */
    public void setMaxBitRate(int bitRate) {
        setMaxBitRateNative(objPtr, bitRate);
    }

    public boolean setMicrophonePrivacy(boolean privacy) {
        return setMicrophonePrivacyNative(objPtr, privacy);
    }

    public boolean setMode(EndpointMode mode) {
        return setModeNative(objPtr, mode);
    }

    public boolean setPool(String name) {
        return setPoolNative(objPtr, name);
    }

    /**
     * setPreview, showPreview and showWindowSharePreview each take one boolean and reach different
     * native methods; none of them stores the flag in Java.
     */
    public boolean setPreview(boolean preview) {
        return setPreviewNative(objPtr, preview);
    }

    public boolean setProductInfo(ArrayList<Property> productInfo, ArrayList<Property> supportedFeature) {
        return setProductInfoNative(objPtr, productInfo, supportedFeature);
    }

    public boolean setSpeakerPrivacy(boolean privacy) {
        return setSpeakerPrivacyNative(objPtr, privacy);
    }

    /**
     * All five values go in one native call, so changing only the password still means passing the
     * address, port, user name and transport again.
     */
    public boolean setTURNAddressCredentials(String turnAddress, int port, String username, String password, EndpointBaseTransportType baseTransport) {
        return setTURNAddressCredentialsNative(objPtr, turnAddress, port, username, password, baseTransport);
    }

    public boolean setTURNServerCertificateRequired(boolean required) {
        return setTURNServerCertificateRequiredNative(objPtr, required);
    }

    /**
     * Java enforces no range on speedPercentage; the int is forwarded unchanged with the view.
     */
    public boolean setViewAnimationSpeed(Object viewId, int speedPercentage) {
        return setViewAnimationSpeedNative(objPtr, viewId, speedPercentage);
    }

    /**
     * Colour channels are Java bytes, which are signed. A channel intensity of 200 must be passed
     * as (byte) 200, which Java holds as -56 with the same eight bits, 11001000.
     */
    public boolean setViewBackgroundColor(Object viewId, byte red, byte green, byte blue) {
        return setViewBackgroundColorNative(objPtr, viewId, red, green, blue);
    }

    public boolean showAudioMeters(Object viewId, boolean showMeters) {
        return showAudioMetersNative(objPtr, viewId, showMeters);
    }

    public boolean showPreview(boolean preview) {
        return showPreviewNative(objPtr, preview);
    }

    /**
     * showViewAt and showViewAtPoints take the same view, position and size and differ only in
     * which native method they reach; hideView is the counterpart that takes only the view.
     */
    public boolean showViewAt(Object viewId, int x, int y, int width, int height) {
        return showViewAtNative(objPtr, viewId, x, y, width, height);
    }

    public boolean showViewAtPoints(Object viewId, int x, int y, int width, int height) {
        return showViewAtPointsNative(objPtr, viewId, x, y, width, height);
    }

    public boolean showViewLabel(Object viewId, boolean showLabel) {
        return showViewLabelNative(objPtr, viewId, showLabel);
    }

    public boolean showWindowSharePreview(boolean preview) {
        return showWindowSharePreviewNative(objPtr, preview);
    }

    /**
     * Each start...Detection returns a boolean and has a void stop...Detection partner below; none
     * records in Java whether detection is running.
     */
    public boolean startLocalCameraDetection() {
        return startLocalCameraDetectionNative(objPtr);
    }

    public boolean startLocalMicrophoneDetection() {
        return startLocalMicrophoneDetectionNative(objPtr);
    }

    public boolean startLocalMonitorDetection() {
        return startLocalMonitorDetectionNative(objPtr);
    }

    public boolean startLocalSpeakerDetection() {
        return startLocalSpeakerDetectionNative(objPtr);
    }

    public boolean startLocalWindowShareDetection() {
        return startLocalWindowShareDetectionNative(objPtr);
    }

    public boolean startLocationDetection() {
        return startLocationDetectionNative(objPtr);
    }

    /**
     * The stop counterparts are void and report nothing back, whatever state detection was in.
     */
    public void stopLocalCameraDetection() {
        stopLocalCameraDetectionNative(objPtr);
    }

    public void stopLocalMicrophoneDetection() {
        stopLocalMicrophoneDetectionNative(objPtr);
    }

    public void stopLocalMonitorDetection() {
        stopLocalMonitorDetectionNative(objPtr);
    }

    public void stopLocalSpeakerDetection() {
        stopLocalSpeakerDetectionNative(objPtr);
    }

    public void stopLocalWindowShareDetection() {
        stopLocalWindowShareDetectionNative(objPtr);
    }

    public void stopLocationDetection() {
        stopLocationDetectionNative(objPtr);
    }

    /**
     * Only the native registration is cancelled. The camera event field keeps its listener, so the
     * forwarders still pass events to it if they are called, until a register call stores a new
     * value.
     */
    public boolean unregisterLocalCameraEventListener() {
        return unregisterLocalCameraEventListenerNative(objPtr);
    }

    /**
     * Frame unregistration names the device, and the single camera-frame listener field is left as
     * it is.
     */
    public boolean unregisterLocalCameraFrameListener(LocalCamera localCamera) {
        return unregisterLocalCameraFrameListenerNative(objPtr, localCamera);
    }

    public boolean unregisterLocalMicrophoneEnergyListener() {
        return unregisterLocalMicrophoneEnergyListenerNative(objPtr);
    }

    public boolean unregisterLocalMicrophoneEventListener() {
        return unregisterLocalMicrophoneEventListenerNative(objPtr);
    }

    public boolean unregisterLocalMicrophoneFrameListener(LocalMicrophone localMicrophone) {
        return unregisterLocalMicrophoneFrameListenerNative(objPtr, localMicrophone);
    }

    public boolean unregisterLocalMonitorEventListener() {
        return unregisterLocalMonitorEventListenerNative(objPtr);
    }

    public boolean unregisterLocalMonitorFrameListener(LocalMonitor localMonitor) {
        return unregisterLocalMonitorFrameListenerNative(objPtr, localMonitor);
    }

    public boolean unregisterLocalRendererEventListener() {
        return unregisterLocalRendererEventListenerNative(objPtr);
    }

    public boolean unregisterLocalSpeakerEventListener() {
        return unregisterLocalSpeakerEventListenerNative(objPtr);
    }

    public boolean unregisterLocalWindowShareEventListener() {
        return unregisterLocalWindowShareEventListenerNative(objPtr);
    }

    public boolean unregisterLocalWindowShareFrameListener(LocalWindowShare localWindowShare) {
        return unregisterLocalWindowShareFrameListenerNative(objPtr, localWindowShare);
    }

    /**
     * Log unregistration takes only the handle; the filter given at registration is not repeated.
     */
    public boolean unregisterLogEventListener() {
        return unregisterLogEventListenerNative(objPtr);
    }

    public boolean unregisterNetworkInterfaceEventListener() {
        return unregisterNetworkInterfaceEventListenerNative(objPtr);
    }

    public boolean unregisterRemoteCameraEventListener() {
        return unregisterRemoteCameraEventListenerNative(objPtr);
    }

    public boolean unregisterRemoteCameraFrameListener(RemoteCamera remoteCamera) {
        return unregisterRemoteCameraFrameListenerNative(objPtr, remoteCamera);
    }

    public boolean unregisterRemoteMicrophoneEnergyListener() {
        return unregisterRemoteMicrophoneEnergyListenerNative(objPtr);
    }

    public boolean unregisterRemoteMicrophoneEventListener() {
        return unregisterRemoteMicrophoneEventListenerNative(objPtr);
    }

    public boolean unregisterRemoteMicrophoneFrameListener(RemoteMicrophone remoteMicrophone) {
        return unregisterRemoteMicrophoneFrameListenerNative(objPtr, remoteMicrophone);
    }

    public boolean unregisterRemoteRendererEventListener() {
        return unregisterRemoteRendererEventListenerNative(objPtr);
    }

    public boolean unregisterRemoteSpeakerEventListener() {
        return unregisterRemoteSpeakerEventListenerNative(objPtr);
    }

    public boolean unregisterRemoteWindowShareEventListener() {
        return unregisterRemoteWindowShareEventListenerNative(objPtr);
    }

    public boolean unregisterRemoteWindowShareFrameListener(RemoteWindowShare remoteWindowShare) {
        return unregisterRemoteWindowShareFrameListenerNative(objPtr, remoteWindowShare);
    }

    /**
     * Takes the key and a user name and returns the native boolean. It is a separate call from
     * setLicenseKey and stores neither value in Java.
     */
    public boolean validateLicenseKey(String licenseKey, String userName) {
        return validateLicenseKeyNative(objPtr, licenseKey, userName);
    }

    /**
     * Virtual window shares have their own selectVirtualWindowShare, which returns a boolean,
     * while this advanced select and its unselect partner are void.
     */
    public void virtualWindowShareSelectAdvanced(VirtualWindowShare virtualWindowShare) {
        virtualWindowShareSelectAdvancedNative(objPtr, virtualWindowShare);
    }

    /**
     * Like every wrapper, it reads objPtr at call time, so after dispose it passes 0 to native
     * code.
     */
    public void virtualWindowShareUnselectAdvanced(VirtualWindowShare virtualWindowShare) {
        virtualWindowShareUnselectAdvancedNative(objPtr, virtualWindowShare);
    }
}
