/*
 * Stand-in for the SDK's native engine, which cannot be had here (see README.md): Connector's
 * natives. A connect joins the loopback conference of Conference; devices, views, frames and
 * listeners are the engine's plain stand-ins of Devices and Engine.
 */
package standin;

import com.mibevo.MibevoClient.Connector.Connector;
import com.mibevo.MibevoClient.Connector.Connector.ConnectorBaseTransportType;
import com.mibevo.MibevoClient.Connector.Connector.ConnectorDisconnectReason;
import com.mibevo.MibevoClient.Connector.Connector.ConnectorFailReason;
import com.mibevo.MibevoClient.Connector.Connector.ConnectorMode;
import com.mibevo.MibevoClient.Connector.Connector.ConnectorState;
import com.mibevo.MibevoClient.Connector.Connector.ConnectorTradeOffProfile;
import com.mibevo.MibevoClient.Connector.Connector.ConnectorViewStyle;
import com.mibevo.MibevoClient.Device.AudioFrame;
import com.mibevo.MibevoClient.Device.Device;
import com.mibevo.MibevoClient.Device.LocalCamera;
import com.mibevo.MibevoClient.Device.LocalMicrophone;
import com.mibevo.MibevoClient.Device.LocalMonitor;
import com.mibevo.MibevoClient.Device.LocalSpeaker;
import com.mibevo.MibevoClient.Device.LocalWindowShare;
import com.mibevo.MibevoClient.Device.RemoteCamera;
import com.mibevo.MibevoClient.Device.RemoteMicrophone;
import com.mibevo.MibevoClient.Device.RemoteWindowShare;
import com.mibevo.MibevoClient.Device.VirtualWindowShare;
import com.mibevo.MibevoClient.Endpoint.ChatMessage;
import com.mibevo.MibevoClient.NetworkInterface;
import com.mibevo.MibevoClient.NetworkInterface.NetworkInterfaceTransportType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import static com.mibevo.MibevoClient.Connector.Connector.ConnectorFailReason.MIBEVO_CONNECTORFAILREASON_ConnectionFailed;
import static com.mibevo.MibevoClient.Connector.Connector.ConnectorFailReason.MIBEVO_CONNECTORFAILREASON_InvalidDisplayNameLength;
import static com.mibevo.MibevoClient.Connector.Connector.ConnectorFailReason.MIBEVO_CONNECTORFAILREASON_InvalidResourceId;
import static com.mibevo.MibevoClient.Connector.Connector.ConnectorFailReason.MIBEVO_CONNECTORFAILREASON_InvalidToken;

@Implements(Connector.class)
public class ShadowConnector {
    @RealObject
    private Connector real;

    private static Engine.Handle h(long objPtr) {
        return Engine.get(objPtr);
    }

    private static Conference conference(long objPtr) {
        Engine.Handle h = h(objPtr);
        return h == null ? null : h.get("conference");
    }

    // Handles and views

    @Implementation
    protected long constructNative(Object viewId, ConnectorViewStyle viewStyle, int remoteParticipants, String logFileFilter, String logFileName, long userData) {
        long ptr = Engine.create(real);
        Engine.Handle h = h(ptr);
        h.state.put("remoteParticipants", remoteParticipants);
        Engine.fileLogger(h, logFileName, logFileFilter);
        Devices.install(h);
        Engine.place(h, viewId);
        return ptr;
    }

    @Implementation
    protected long constructCopyNative(long rPtr) {
        return Engine.copy(rPtr, real);
    }

    @Implementation
    protected void destructNative(long objPtr) {
        Engine.destroy(objPtr);
    }

    @Implementation
    protected boolean assignViewToCompositeRendererNative(long objPtr, Object viewId, ConnectorViewStyle viewStyle, int remoteParticipants) {
        return Engine.place(h(objPtr), viewId) && Engine.store(objPtr, "assignViewToCompositeRenderer", viewStyle, remoteParticipants);
    }

    @Implementation
    protected boolean assignViewToLocalCameraNative(long objPtr, Object viewId, LocalCamera localCamera, boolean displayCropped, boolean allowZoom) {
        return Devices.has(h(objPtr), Devices.CAMERA, localCamera) && Engine.place(h(objPtr), viewId);
    }

    @Implementation
    protected boolean assignViewToLocalMonitorNative(long objPtr, Object viewId, LocalMonitor localMonitor, boolean displayCropped, boolean allowZoom) {
        return Devices.has(h(objPtr), Devices.MONITOR, localMonitor) && Engine.place(h(objPtr), viewId);
    }

    @Implementation
    protected boolean assignViewToLocalWindowShareNative(long objPtr, Object viewId, LocalWindowShare localWindowShare, boolean displayCropped, boolean allowZoom) {
        return Devices.has(h(objPtr), Devices.WINDOW_SHARE, localWindowShare) && Engine.place(h(objPtr), viewId);
    }

    @Implementation
    protected boolean assignViewToRemoteCameraNative(long objPtr, Object viewId, RemoteCamera remoteCamera, boolean displayCropped, boolean allowZoom) {
        return Engine.owner(remoteCamera) != null && Engine.place(h(objPtr), viewId);
    }

    @Implementation
    protected boolean assignViewToRemoteWindowShareNative(long objPtr, Object viewId, RemoteWindowShare remoteWindowShare, boolean displayCropped, boolean allowZoom) {
        return Engine.owner(remoteWindowShare) != null && Engine.place(h(objPtr), viewId);
    }

    @Implementation
    protected boolean hideViewNative(long objPtr, Object viewId) {
        return Engine.hide(h(objPtr), viewId);
    }

    @Implementation
    protected boolean showViewAtNative(long objPtr, Object viewId, int x, int y, int width, int height) {
        return Engine.move(h(objPtr), viewId, x, y, width, height);
    }

    @Implementation
    protected boolean showViewAtPointsNative(long objPtr, Object viewId, int x, int y, int width, int height) {
        return Engine.move(h(objPtr), viewId, x, y, width, height);
    }

    @Implementation
    protected boolean showViewLabelNative(long objPtr, Object viewId, boolean showLabel) {
        return Engine.storeForView(objPtr, viewId, "showViewLabel", showLabel);
    }

    @Implementation
    protected boolean showAudioMetersNative(long objPtr, Object viewId, boolean showMeters) {
        return Engine.storeForView(objPtr, viewId, "showAudioMeters", showMeters);
    }

    @Implementation
    protected boolean setViewAnimationSpeedNative(long objPtr, Object viewId, int speedPercentage) {
        return Engine.storeForView(objPtr, viewId, "setViewAnimationSpeed", speedPercentage);
    }

    @Implementation
    protected boolean setViewBackgroundColorNative(long objPtr, Object viewId, byte red, byte green, byte blue) {
        return Engine.storeForView(objPtr, viewId, "setViewBackgroundColor", red & 0xFF, green & 0xFF, blue & 0xFF);
    }

    @Implementation
    protected boolean showPreviewNative(long objPtr, boolean preview) {
        return Engine.store(objPtr, "showPreview", preview);
    }

    @Implementation
    protected boolean showWindowSharePreviewNative(long objPtr, boolean preview) {
        return Engine.store(objPtr, "showWindowSharePreview", preview);
    }

    @Implementation
    protected boolean setFontFileNameNative(long objPtr, String fontFileName) {
        return Engine.store(objPtr, "setFontFileName", fontFileName);
    }

    // Connecting

    @Implementation
    protected boolean connectNative(long objPtr, String host, String token, String displayName, String resourceId) {
        return connect(objPtr, host, displayName, new String[] {host, token, displayName, resourceId},
                MIBEVO_CONNECTORFAILREASON_ConnectionFailed, MIBEVO_CONNECTORFAILREASON_InvalidToken,
                MIBEVO_CONNECTORFAILREASON_InvalidDisplayNameLength, MIBEVO_CONNECTORFAILREASON_InvalidResourceId);
    }

    @Implementation
    protected boolean connectToRoomAsGuestNative(long objPtr, String host, String displayName, String roomKey, String roomPin) {
        return connect(objPtr, host, displayName, new String[] {host, displayName, roomKey},
                MIBEVO_CONNECTORFAILREASON_ConnectionFailed, MIBEVO_CONNECTORFAILREASON_InvalidDisplayNameLength,
                MIBEVO_CONNECTORFAILREASON_InvalidResourceId);
    }

    @Implementation
    protected boolean connectToRoomWithIdNative(long objPtr, String host, String userName, String password, String roomId, String roomPin) {
        return connectAsUser(objPtr, host, userName, password, roomId);
    }

    @Implementation
    protected boolean connectToRoomWithKeyNative(long objPtr, String host, String userName, String password, String roomKey, String roomPin) {
        return connectAsUser(objPtr, host, userName, password, roomKey);
    }

    @Implementation
    protected boolean connectToRoomWithTokenAndIdNative(long objPtr, String host, String userName, String token, String roomId, String roomPin) {
        return connectAsUser(objPtr, host, userName, token, roomId);
    }

    @Implementation
    protected boolean connectToRoomWithTokenAndKeyNative(long objPtr, String host, String userName, String token, String roomKey, String roomPin) {
        return connectAsUser(objPtr, host, userName, token, roomKey);
    }

    /** A user's name and password (or token) are its credentials: a missing one is an invalid token. */
    private boolean connectAsUser(long objPtr, String host, String userName, String secret, String room) {
        return connect(objPtr, host, userName, new String[] {host, userName, secret, room},
                MIBEVO_CONNECTORFAILREASON_ConnectionFailed, MIBEVO_CONNECTORFAILREASON_InvalidToken,
                MIBEVO_CONNECTORFAILREASON_InvalidToken, MIBEVO_CONNECTORFAILREASON_InvalidResourceId);
    }

    /**
     * Answers through IConnect before returning: onFailure with the reason of the first required
     * argument that is empty, else onSuccess and the loopback conference. False while connected or
     * disabled.
     */
    private boolean connect(long objPtr, String host, String displayName, String[] required, ConnectorFailReason... reasons) {
        Engine.Handle h = h(objPtr);
        if (h == null || h.state.containsKey("conference") || h.state.containsKey("disabled")) {
            return false;
        }
        int empty = Engine.firstEmpty(required);
        if (empty >= 0) {
            Engine.log(h, "error", "connection failed: " + reasons[empty].name());
            real.onFailure(reasons[empty]);
            return true;
        }
        Conference conference = new Conference(h, h, displayName);
        h.state.put("conference", conference);
        Engine.log(h, "info", "connected to " + host + " as " + displayName);
        if (Engine.proxyWithoutCredentials(h)) {
            Engine.raise(h, "WebProxyEvent", "onWebProxyCredentialsRequest", host);
        }
        real.onSuccess();
        conference.join(Boolean.TRUE.equals(Engine.stored(objPtr, "reportLocalParticipantOnJoined")));
        conference.mirror(Devices.CAMERA, Devices.selected(h, Devices.CAMERA));
        conference.mirror(Devices.MICROPHONE, Devices.selected(h, Devices.MICROPHONE));
        conference.mirror(Devices.WINDOW_SHARE, Devices.selected(h, Devices.WINDOW_SHARE));
        conference.mirror(Devices.VIRTUAL_WINDOW_SHARE, Devices.selected(h, Devices.VIRTUAL_WINDOW_SHARE));
        conference.loudest();
        Engine.raise(h, "ResourceManagerEvent", "onAvailableResourcesChanged", 100, 100, 100, 100);
        Engine.raise(h, "ResourceManagerEvent", "onMaxRemoteSourcesChanged", (int) h.get("remoteParticipants"));
        Engine.raise(h, "RecorderInCallEvent", "recorderInCall", false);
        return true;
    }

    @Implementation
    protected void disconnectNative(long objPtr) {
        Conference conference = conference(objPtr);
        if (conference != null) {
            leave(objPtr, conference);
        }
    }

    private void leave(long objPtr, Conference conference) {
        conference.leave();
        h(objPtr).state.remove("conference");
        Engine.log(h(objPtr), "info", "disconnected");
        real.onDisconnected(ConnectorDisconnectReason.MIBEVO_CONNECTORDISCONNECTREASON_Disconnected);
    }

    /** Ends the conference; the connector then stays idle and connects no more. */
    @Implementation
    protected void disableNative(long objPtr) {
        Conference conference = conference(objPtr);
        if (conference != null) {
            leave(objPtr, conference);
        }
        if (h(objPtr) != null) {
            h(objPtr).state.put("disabled", true);
        }
    }

    @Implementation
    protected ConnectorState getStateNative(long objPtr) {
        Engine.Handle h = h(objPtr);
        if (h == null) {
            return null;
        }
        return h.state.containsKey("conference") ? ConnectorState.MIBEVO_CONNECTORSTATE_Connected
                : h.state.containsKey("disabled") ? ConnectorState.MIBEVO_CONNECTORSTATE_Idle : ConnectorState.MIBEVO_CONNECTORSTATE_Ready;
    }

    @Implementation
    protected boolean reportLocalParticipantOnJoinedNative(long objPtr, boolean reportLocalParticipant) {
        return Engine.store(objPtr, "reportLocalParticipantOnJoined", reportLocalParticipant);
    }

    @Implementation
    protected boolean sendChatMessageNative(long objPtr, String message) {
        Conference conference = conference(objPtr);
        if (conference == null || message == null) {
            return false;
        }
        ChatMessage echo = new ChatMessage();
        echo.id = Engine.nextId();
        echo.body = message;
        Engine.raise(h(objPtr), "MessageEvent", "onChatMessageReceived", conference.remote, echo);
        return true;
    }

    // Local devices

    @Implementation
    protected boolean selectLocalCameraNative(long objPtr, LocalCamera localCamera) {
        return Devices.select(objPtr, Devices.CAMERA, localCamera);
    }

    @Implementation
    protected boolean selectLocalMicrophoneNative(long objPtr, LocalMicrophone localMicrophone) {
        return Devices.select(objPtr, Devices.MICROPHONE, localMicrophone);
    }

    @Implementation
    protected boolean selectLocalMonitorNative(long objPtr, LocalMonitor localMonitor) {
        return Devices.select(objPtr, Devices.MONITOR, localMonitor);
    }

    @Implementation
    protected boolean selectLocalSpeakerNative(long objPtr, LocalSpeaker localSpeaker) {
        return Devices.select(objPtr, Devices.SPEAKER, localSpeaker);
    }

    @Implementation
    protected boolean selectLocalWindowShareNative(long objPtr, LocalWindowShare localWindowShare) {
        return Devices.select(objPtr, Devices.WINDOW_SHARE, localWindowShare);
    }

    @Implementation
    protected boolean selectVirtualWindowShareNative(long objPtr, VirtualWindowShare virtualWindowShare) {
        return Devices.selectVirtual(objPtr, virtualWindowShare);
    }

    @Implementation
    protected boolean selectDefaultCameraNative(long objPtr) {
        return Devices.selectDefault(objPtr, Devices.CAMERA);
    }

    @Implementation
    protected boolean selectDefaultMicrophoneNative(long objPtr) {
        return Devices.selectDefault(objPtr, Devices.MICROPHONE);
    }

    @Implementation
    protected boolean selectDefaultSpeakerNative(long objPtr) {
        return Devices.selectDefault(objPtr, Devices.SPEAKER);
    }

    @Implementation
    protected boolean cycleCameraNative(long objPtr) {
        return Devices.cycle(objPtr, Devices.CAMERA);
    }

    @Implementation
    protected boolean cycleMicrophoneNative(long objPtr) {
        return Devices.cycle(objPtr, Devices.MICROPHONE);
    }

    @Implementation
    protected boolean cycleSpeakerNative(long objPtr) {
        return Devices.cycle(objPtr, Devices.SPEAKER);
    }

    @Implementation
    protected boolean selectAudioContentShareNative(long objPtr, LocalMicrophone localMicrophone) {
        return (localMicrophone == null || Devices.has(h(objPtr), Devices.MICROPHONE, localMicrophone))
                && Engine.store(objPtr, "selectAudioContentShare", localMicrophone);
    }

    @Implementation
    protected boolean selectVideoContentShareNative(long objPtr, LocalCamera localCamera) {
        return (localCamera == null || Devices.has(h(objPtr), Devices.CAMERA, localCamera))
                && Engine.store(objPtr, "selectVideoContentShare", localCamera);
    }

    /** The far end's camera pauses with the local camera's privacy. */
    @Implementation
    protected boolean setCameraPrivacyNative(long objPtr, boolean privacy) {
        return privacy(objPtr, "setCameraPrivacy", "RemoteCamera", privacy);
    }

    @Implementation
    protected boolean setMicrophonePrivacyNative(long objPtr, boolean privacy) {
        return privacy(objPtr, "setMicrophonePrivacy", "RemoteMicrophone", privacy);
    }

    private static boolean privacy(long objPtr, String name, String remoteKind, boolean privacy) {
        Conference conference = conference(objPtr);
        if (conference != null) {
            conference.state(remoteKind, privacy ? Device.DeviceState.MIBEVO_DEVICESTATE_Paused : Device.DeviceState.MIBEVO_DEVICESTATE_Resumed);
        }
        return Engine.store(objPtr, name, privacy);
    }

    @Implementation
    protected boolean setSpeakerPrivacyNative(long objPtr, boolean privacy) {
        return Engine.store(objPtr, "setSpeakerPrivacy", privacy);
    }

    // Network and settings

    @Implementation
    protected boolean selectNetworkInterfaceForMediaNative(long objPtr, NetworkInterface networkInterface) {
        return Devices.selectNetworkInterface(objPtr, networkInterface, NetworkInterfaceTransportType.MIBEVO_NETWORKINTERFACETRANSPORTTYPE_Media);
    }

    @Implementation
    protected boolean selectNetworkInterfaceForSignalingNative(long objPtr, NetworkInterface networkInterface) {
        return Devices.selectNetworkInterface(objPtr, networkInterface, NetworkInterfaceTransportType.MIBEVO_NETWORKINTERFACETRANSPORTTYPE_Signaling);
    }

    @Implementation
    protected boolean selectDefaultNetworkInterfaceForMediaNative(long objPtr) {
        return Devices.selectDefaultNetworkInterface(objPtr, NetworkInterfaceTransportType.MIBEVO_NETWORKINTERFACETRANSPORTTYPE_Media);
    }

    @Implementation
    protected boolean selectDefaultNetworkInterfaceForSignalingNative(long objPtr) {
        return Devices.selectDefaultNetworkInterface(objPtr, NetworkInterfaceTransportType.MIBEVO_NETWORKINTERFACETRANSPORTTYPE_Signaling);
    }

    @Implementation
    protected boolean setTCPTransportNative(long objPtr, boolean enable) {
        return Engine.store(objPtr, "setTCPTransport", enable);
    }

    @Implementation
    protected boolean setUDPTransportNative(long objPtr, boolean enable) {
        return Engine.store(objPtr, "setUDPTransport", enable);
    }

    @Implementation
    protected boolean setWebProxyTransportNative(long objPtr, boolean enable) {
        return Engine.store(objPtr, "setWebProxyTransport", enable);
    }

    @Implementation
    protected void setWebProxyAddressCredentialsNative(long objPtr, String proxyAddress, String username, String password) {
        Engine.store(objPtr, "setWebProxyAddressCredentials", proxyAddress, username, password);
    }

    @Implementation
    protected boolean setTURNAddressCredentialsNative(long objPtr, String turnAddress, int port, String username, String password, ConnectorBaseTransportType baseTransport) {
        return Engine.store(objPtr, "setTURNAddressCredentials", turnAddress, port, username, password, baseTransport);
    }

    @Implementation
    protected boolean setTURNServerCertificateRequiredNative(long objPtr, boolean required) {
        return Engine.store(objPtr, "setTURNServerCertificateRequired", required);
    }

    @Implementation
    protected void setCertificateAuthorityListNative(long objPtr, String certificateAuthorityList) {
        Engine.store(objPtr, "setCertificateAuthorityList", certificateAuthorityList);
    }

    @Implementation
    protected boolean setPoolNative(long objPtr, String name) {
        return Engine.store(objPtr, "setPool", name);
    }

    @Implementation
    protected boolean setModeNative(long objPtr, ConnectorMode mode) {
        return Engine.store(objPtr, "setMode", mode);
    }

    @Implementation
    protected void setMaxBitRateNative(long objPtr, int bitRate) {
        Engine.store(objPtr, "setMaxBitRate", bitRate);
    }

    @Implementation
    protected boolean setCpuTradeOffProfileNative(long objPtr, ConnectorTradeOffProfile profile) {
        return Engine.store(objPtr, "setCpuTradeOffProfile", profile);
    }

    /** What setCpuTradeOffProfile stored, Medium before that. */
    @Implementation
    protected ConnectorTradeOffProfile getCpuTradeOffProfileNative(long objPtr) {
        if (h(objPtr) == null) {
            return null;
        }
        ConnectorTradeOffProfile profile = Engine.stored(objPtr, "setCpuTradeOffProfile");
        return profile == null ? ConnectorTradeOffProfile.MIBEVO_CONNECTORTRADEOFFPROFILE_Medium : profile;
    }

    @Implementation
    protected boolean setAdvancedOptionsNative(long objPtr, String options) {
        return Engine.store(objPtr, "setAdvancedOptions", options);
    }

    @Implementation
    protected boolean setCameraNudgeConfigurationNative(long objPtr, String cameraNudgeConfig) {
        return Engine.store(objPtr, "setCameraNudgeConfiguration", cameraNudgeConfig);
    }

    @Implementation
    protected boolean setLocationNative(long objPtr, double latitude, double longitude) {
        return Engine.store(objPtr, "setLocation", latitude, longitude);
    }

    // Diagnostics

    @Implementation
    protected boolean enableDebugNative(long objPtr, int port, String logFilter) {
        return Engine.store(objPtr, "enableDebug", port, logFilter);
    }

    @Implementation
    protected void disableDebugNative(long objPtr) {
        if (h(objPtr) != null) {
            h(objPtr).values.remove("enableDebug");
        }
    }

    @Implementation
    protected String getStatsJsonNative(long objPtr) {
        return Engine.statsJson(objPtr);
    }

    @Implementation
    protected String getVersionNative(long objPtr) {
        return h(objPtr) == null ? null : Engine.VERSION + "." + Engine.BUILD;
    }

    @Implementation
    protected String getVersionWithoutBuildNumberNative(long objPtr) {
        return h(objPtr) == null ? null : Engine.VERSION;
    }

    // Listeners

    @Implementation
    protected boolean registerLocalCameraEventListenerNative(long objPtr) {
        return Devices.listen(objPtr, Devices.CAMERA, true);
    }

    @Implementation
    protected boolean unregisterLocalCameraEventListenerNative(long objPtr) {
        return Devices.listen(objPtr, Devices.CAMERA, false);
    }

    @Implementation
    protected boolean registerLocalMicrophoneEventListenerNative(long objPtr) {
        return Devices.listen(objPtr, Devices.MICROPHONE, true);
    }

    @Implementation
    protected boolean unregisterLocalMicrophoneEventListenerNative(long objPtr) {
        return Devices.listen(objPtr, Devices.MICROPHONE, false);
    }

    @Implementation
    protected boolean registerLocalSpeakerEventListenerNative(long objPtr) {
        return Devices.listen(objPtr, Devices.SPEAKER, true);
    }

    @Implementation
    protected boolean unregisterLocalSpeakerEventListenerNative(long objPtr) {
        return Devices.listen(objPtr, Devices.SPEAKER, false);
    }

    @Implementation
    protected boolean registerLocalMonitorEventListenerNative(long objPtr) {
        return Devices.listen(objPtr, Devices.MONITOR, true);
    }

    @Implementation
    protected boolean unregisterLocalMonitorEventListenerNative(long objPtr) {
        return Devices.listen(objPtr, Devices.MONITOR, false);
    }

    @Implementation
    protected boolean registerLocalWindowShareEventListenerNative(long objPtr) {
        return Devices.listen(objPtr, Devices.WINDOW_SHARE, true);
    }

    @Implementation
    protected boolean unregisterLocalWindowShareEventListenerNative(long objPtr) {
        return Devices.listen(objPtr, Devices.WINDOW_SHARE, false);
    }

    @Implementation
    protected boolean registerNetworkInterfaceEventListenerNative(long objPtr) {
        return Devices.listen(objPtr, Devices.NETWORK_INTERFACE, true);
    }

    @Implementation
    protected boolean unregisterNetworkInterfaceEventListenerNative(long objPtr) {
        return Devices.listen(objPtr, Devices.NETWORK_INTERFACE, false);
    }

    @Implementation
    protected boolean registerLocalCameraFrameListenerNative(long objPtr, LocalCamera localCamera, int width, int height, long frameInterval) {
        return Devices.frames(objPtr, Devices.CAMERA, localCamera, Engine.frame(width, height));
    }

    @Implementation
    protected boolean unregisterLocalCameraFrameListenerNative(long objPtr, LocalCamera localCamera) {
        return Devices.stopFrames(objPtr, Devices.CAMERA, localCamera);
    }

    @Implementation
    protected boolean registerLocalMonitorFrameListenerNative(long objPtr, LocalMonitor localMonitor, int width, int height, long frameInterval) {
        return Devices.frames(objPtr, Devices.MONITOR, localMonitor, Engine.frame(width, height));
    }

    @Implementation
    protected boolean unregisterLocalMonitorFrameListenerNative(long objPtr, LocalMonitor localMonitor) {
        return Devices.stopFrames(objPtr, Devices.MONITOR, localMonitor);
    }

    @Implementation
    protected boolean registerLocalWindowShareFrameListenerNative(long objPtr, LocalWindowShare localWindowShare, int width, int height, long frameInterval) {
        return Devices.frames(objPtr, Devices.WINDOW_SHARE, localWindowShare, Engine.frame(width, height));
    }

    @Implementation
    protected boolean unregisterLocalWindowShareFrameListenerNative(long objPtr, LocalWindowShare localWindowShare) {
        return Devices.stopFrames(objPtr, Devices.WINDOW_SHARE, localWindowShare);
    }

    @Implementation
    protected boolean registerLocalMicrophoneFrameListenerNative(long objPtr, LocalMicrophone localMicrophone) {
        return Devices.frames(objPtr, Devices.MICROPHONE, localMicrophone, new AudioFrame());
    }

    @Implementation
    protected boolean unregisterLocalMicrophoneFrameListenerNative(long objPtr, LocalMicrophone localMicrophone) {
        return Devices.stopFrames(objPtr, Devices.MICROPHONE, localMicrophone);
    }

    @Implementation
    protected boolean registerLocalMicrophoneEnergyListenerNative(long objPtr) {
        return Devices.energy(objPtr);
    }

    @Implementation
    protected boolean unregisterLocalMicrophoneEnergyListenerNative(long objPtr) {
        return Engine.register(objPtr, "LocalMicrophoneEnergy", false);
    }

    @Implementation
    protected boolean registerRemoteCameraEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "RemoteCameraEvent", true);
    }

    @Implementation
    protected boolean unregisterRemoteCameraEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "RemoteCameraEvent", false);
    }

    @Implementation
    protected boolean registerRemoteMicrophoneEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "RemoteMicrophoneEvent", true);
    }

    @Implementation
    protected boolean unregisterRemoteMicrophoneEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "RemoteMicrophoneEvent", false);
    }

    @Implementation
    protected boolean registerRemoteWindowShareEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "RemoteWindowShareEvent", true);
    }

    @Implementation
    protected boolean unregisterRemoteWindowShareEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "RemoteWindowShareEvent", false);
    }

    @Implementation
    protected boolean registerRemoteCameraFrameListenerNative(long objPtr, RemoteCamera remoteCamera, int width, int height, long frameInterval) {
        return Devices.remoteFrames(objPtr, "RemoteCamera", remoteCamera, Engine.frame(width, height));
    }

    @Implementation
    protected boolean unregisterRemoteCameraFrameListenerNative(long objPtr, RemoteCamera remoteCamera) {
        return Devices.stopFrames(objPtr, "RemoteCamera", remoteCamera);
    }

    @Implementation
    protected boolean registerRemoteWindowShareFrameListenerNative(long objPtr, RemoteWindowShare remoteWindowShare, int width, int height, long frameInterval) {
        return Devices.remoteFrames(objPtr, "RemoteWindowShare", remoteWindowShare, Engine.frame(width, height));
    }

    @Implementation
    protected boolean unregisterRemoteWindowShareFrameListenerNative(long objPtr, RemoteWindowShare remoteWindowShare) {
        return Devices.stopFrames(objPtr, "RemoteWindowShare", remoteWindowShare);
    }

    @Implementation
    protected boolean registerRemoteMicrophoneFrameListenerNative(long objPtr, RemoteMicrophone remoteMicrophone) {
        return Devices.remoteFrames(objPtr, "RemoteMicrophone", remoteMicrophone, new AudioFrame());
    }

    @Implementation
    protected boolean unregisterRemoteMicrophoneFrameListenerNative(long objPtr, RemoteMicrophone remoteMicrophone) {
        return Devices.stopFrames(objPtr, "RemoteMicrophone", remoteMicrophone);
    }

    @Implementation
    protected boolean registerRemoteMicrophoneEnergyListenerNative(long objPtr) {
        return Devices.remoteEnergy(objPtr);
    }

    @Implementation
    protected boolean unregisterRemoteMicrophoneEnergyListenerNative(long objPtr) {
        return Engine.register(objPtr, "RemoteMicrophoneEnergy", false);
    }

    @Implementation
    protected boolean registerParticipantEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "ParticipantEvent", true);
    }

    @Implementation
    protected boolean unregisterParticipantEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "ParticipantEvent", false);
    }

    @Implementation
    protected boolean registerMessageEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "MessageEvent", true);
    }

    @Implementation
    protected boolean unregisterMessageEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "MessageEvent", false);
    }

    @Implementation
    protected boolean registerLogEventListenerNative(long objPtr, String filter) {
        return Engine.logListener(objPtr, filter);
    }

    @Implementation
    protected boolean unregisterLogEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "LogEvent", false);
    }

    @Implementation
    protected boolean registerRecorderInCallEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "RecorderInCallEvent", true);
    }

    @Implementation
    protected boolean unregisterRecorderInCallEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "RecorderInCallEvent", false);
    }

    @Implementation
    protected boolean registerResourceManagerEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "ResourceManagerEvent", true);
    }

    @Implementation
    protected boolean unregisterResourceManagerEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "ResourceManagerEvent", false);
    }

    @Implementation
    protected boolean registerWebProxyEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "WebProxyEvent", true);
    }

    @Implementation
    protected boolean unregisterWebProxyEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "WebProxyEvent", false);
    }
}
