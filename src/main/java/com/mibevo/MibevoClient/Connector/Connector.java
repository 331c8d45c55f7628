/*
 * Wraps a native connector object behind a Java class. The constructor obtains a long handle, and
 * each api method passes that handle and its own arguments to a private native counterpart,
 * returning that call's result, if any, unchanged; dispose or finalization releases the handle.
 * Events run the other way: each register method stores a Java listener in its own field and then
 * makes its native register call, and the public on-methods hand each event to the stored listener
 * or drop it when the field is null. The connect methods share one outcome listener, Connect,
 * which receives success, failure and disconnect reasons. The nested enums define the values that
 * cross this boundary in both directions.
 */
package com.mibevo.MibevoClient.Connector;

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
import com.mibevo.MibevoClient.Device.VideoFrame;
import com.mibevo.MibevoClient.Device.VirtualWindowShare;
import com.mibevo.MibevoClient.Endpoint.ChatMessage;
import com.mibevo.MibevoClient.Endpoint.LogRecord;
import com.mibevo.MibevoClient.Endpoint.Participant;
import com.mibevo.MibevoClient.NetworkInterface;

import java.util.ArrayList;

/**
 * One instance owns exactly one native handle in objPtr plus at most one Java listener per event
 * kind. The on-methods listed under the internal callbacks heading are the entry points for
 * events, and each of them only checks its field and forwards. The api methods add no checks or
 * state of their own beyond storing listeners, so any rule about call order or argument ranges is
 * enforced on the native side, not here.
 */
public class Connector {
    /**
     * Transport beneath a TURN relay; the only method in this class that takes it is
     * setTURNAddressCredentials, as its baseTransport argument.
     */
    public enum ConnectorBaseTransportType {
        MIBEVO_CONNECTORBASETRANSPORTTYPE_TLS,
        MIBEVO_CONNECTORBASETRANSPORTTYPE_TCP,
        MIBEVO_CONNECTORBASETRANSPORTTYPE_UDP,
    }
    /**
     * Reason passed to onDisconnected and from there to IConnect.onDisconnected. It is a separate
     * type from ConnectorFailReason even where the constant names overlap, so a handler tells the
     * two cases apart by which callback fired, not by the constant's name.
     */
    public enum ConnectorDisconnectReason {
        MIBEVO_CONNECTORDISCONNECTREASON_Disconnected,
        MIBEVO_CONNECTORDISCONNECTREASON_ConnectionLost,
        MIBEVO_CONNECTORDISCONNECTREASON_ConnectionTimeout,
        MIBEVO_CONNECTORDISCONNECTREASON_NoResponse,
        MIBEVO_CONNECTORDISCONNECTREASON_Terminated,
        MIBEVO_CONNECTORDISCONNECTREASON_MiscLocalError,
        MIBEVO_CONNECTORDISCONNECTREASON_MiscRemoteError,
        MIBEVO_CONNECTORDISCONNECTREASON_MiscError,
    }
    /**
     * Reason passed to onFailure and from there to IConnect.onFailure. ConnectionLost,
     * ConnectionTimeout, NoResponse and Terminated also exist in ConnectorDisconnectReason; a
     * value of this type always comes through onFailure, never through onDisconnected, because the
     * two callbacks have different parameter types.
     */
    public enum ConnectorFailReason {
        MIBEVO_CONNECTORFAILREASON_ConnectionFailed,
        MIBEVO_CONNECTORFAILREASON_ConnectionLost,
        MIBEVO_CONNECTORFAILREASON_ConnectionTimeout,
        MIBEVO_CONNECTORFAILREASON_NoResponse,
        MIBEVO_CONNECTORFAILREASON_Terminated,
        MIBEVO_CONNECTORFAILREASON_InvalidToken,
        MIBEVO_CONNECTORFAILREASON_UnableToCreateResource,
        MIBEVO_CONNECTORFAILREASON_NoResponseFromResource,
        MIBEVO_CONNECTORFAILREASON_InvalidResourceId,
        MIBEVO_CONNECTORFAILREASON_ResourceFull,
        MIBEVO_CONNECTORFAILREASON_NotMember,
        MIBEVO_CONNECTORFAILREASON_Banned,
        MIBEVO_CONNECTORFAILREASON_MediaNotEnabled,
        MIBEVO_CONNECTORFAILREASON_MediaFailed,
        MIBEVO_CONNECTORFAILREASON_MiscLocalError,
        MIBEVO_CONNECTORFAILREASON_MiscRemoteError,
        MIBEVO_CONNECTORFAILREASON_MiscError,
        MIBEVO_CONNECTORFAILREASON_InvalidDisplayNameLength,
    }
    /**
     * Value accepted by setMode, which passes it to setModeNative and returns that call's boolean;
     * there is no getter for the mode in this class.
     */
    public enum ConnectorMode {
        MIBEVO_CONNECTORMODE_Default,
        MIBEVO_CONNECTORMODE_Foreground,
        MIBEVO_CONNECTORMODE_Background,
    }
    /**
     * Connection progress as returned by getState. No on-method carries a ConnectorState, so
     * callers that need the current stage have to poll getState rather than wait for an event.
     */
    public enum ConnectorState {
        MIBEVO_CONNECTORSTATE_Idle,
        MIBEVO_CONNECTORSTATE_Ready,
        MIBEVO_CONNECTORSTATE_EstablishingConnection,
        MIBEVO_CONNECTORSTATE_FindingResource,
        MIBEVO_CONNECTORSTATE_ConnectingToResource,
        MIBEVO_CONNECTORSTATE_EnablingMedia,
        MIBEVO_CONNECTORSTATE_Connected,
    }
    /**
     * CPU trade-off level; it goes out through setCpuTradeOffProfile and comes back through
     * getCpuTradeOffProfile, the only two methods that use it.
     */
    public enum ConnectorTradeOffProfile {
        MIBEVO_CONNECTORTRADEOFFPROFILE_High,
        MIBEVO_CONNECTORTRADEOFFPROFILE_Medium,
        MIBEVO_CONNECTORTRADEOFFPROFILE_Low,
    }
    /**
     * Layout style for the composite renderer, taken both by the constructor and by
     * assignViewToCompositeRenderer together with a view object and a participant count.
     */
    public enum ConnectorViewStyle {
        MIBEVO_CONNECTORVIEWSTYLE_Default,
        MIBEVO_CONNECTORVIEWSTYLE_Tiles,
    }
    /**
     * Native handle returned by constructNative or constructCopyNative. Zero means no native
     * object: it starts at zero, and dispose resets it to zero after destroying the object. Every
     * api method passes it as the first native argument without checking it.
     */
    private long objPtr = 0;
    /**
     * Outcome listener for the connection attempt. Each connect variant overwrites it before its
     * native call, so only the most recent IConnect receives onSuccess, onFailure and
     * onDisconnected; nothing in this class ever sets it back to null.
     */
    private IConnect Connect;
    /**
     * Each listener field from here down is written only by its matching register method and read
     * only by the on-methods that forward to it. While a field is null, the on-methods that read
     * it return without doing anything, so events of that kind are silently dropped.
     */
    private IRegisterResourceManagerEventListener RegisterResourceManagerEventListener;
    private IRegisterRemoteWindowShareFrameListener RegisterRemoteWindowShareFrameListener;
    private IRegisterRemoteWindowShareEventListener RegisterRemoteWindowShareEventListener;
    private IRegisterRemoteMicrophoneFrameListener RegisterRemoteMicrophoneFrameListener;
    private IRegisterRemoteMicrophoneEventListener RegisterRemoteMicrophoneEventListener;
    private IRegisterRemoteMicrophoneEnergyListener RegisterRemoteMicrophoneEnergyListener;
    /**
     * One field serves frames from every remote camera: the camera passed at registration goes to
     * native code only, so registering for a second camera replaces the listener that receives
     * frames of the first.
     */
    private IRegisterRemoteCameraFrameListener RegisterRemoteCameraFrameListener;
    private IRegisterRemoteCameraEventListener RegisterRemoteCameraEventListener;
    private IRegisterRecorderInCallEventListener RegisterRecorderInCallEventListener;
    private IRegisterParticipantEventListener RegisterParticipantEventListener;
    private IRegisterNetworkInterfaceEventListener RegisterNetworkInterfaceEventListener;
    private IRegisterMessageEventListener RegisterMessageEventListener;
    private IRegisterLogEventListener RegisterLogEventListener;
    private IRegisterLocalWindowShareFrameListener RegisterLocalWindowShareFrameListener;
    private IRegisterLocalWindowShareEventListener RegisterLocalWindowShareEventListener;
    private IRegisterLocalSpeakerEventListener RegisterLocalSpeakerEventListener;
    private IRegisterLocalMonitorFrameListener RegisterLocalMonitorFrameListener;
    private IRegisterLocalMonitorEventListener RegisterLocalMonitorEventListener;
    private IRegisterLocalMicrophoneFrameListener RegisterLocalMicrophoneFrameListener;
    private IRegisterLocalMicrophoneEventListener RegisterLocalMicrophoneEventListener;
    private IRegisterLocalMicrophoneEnergyListener RegisterLocalMicrophoneEnergyListener;
    /**
     * Single slot for frames of all local cameras, in the same way as the remote frame fields; the
     * LocalCamera given at registration is not kept in Java.
     */
    private IRegisterLocalCameraFrameListener RegisterLocalCameraFrameListener;
    private IRegisterLocalCameraEventListener RegisterLocalCameraEventListener;
    private IRegisterWebProxyEventListener RegisterWebProxyEventListener;

    /**
     * Exposes the raw handle, for example to build a second Connector through the long
     * constructor. After dispose it returns 0.
     */
    public long GetObjectPtr() {
        return objPtr;
    }
    /**
     * Creates the native object from the view, view style, remote participant count, log filter
     * and log file name, plus an opaque userData value, and keeps the returned handle. No
     * listeners are set yet, so events that arrive before any register call reach null fields and
     * are dropped.
     */
    public Connector(Object viewId, ConnectorViewStyle viewStyle, int remoteParticipants, String logFileFilter, String logFileName, long userData) {
        objPtr = constructNative(viewId, viewStyle, remoteParticipants, logFileFilter, logFileName, userData);
    }
    /**
     * Builds an instance around the handle that constructCopyNative returns for rPtr, typically a
     * value read with GetObjectPtr. This instance treats that returned handle as its own and
     * destroys it in dispose, whatever happens to rPtr.
     */
    public Connector(long rPtr) {
        objPtr = constructCopyNative(rPtr);
    }
    /**
     * Releases the native object at most once per handle. For example, an explicit dispose
     * destroys the object and zeroes objPtr; the later finalize call runs dispose again, sees 0
     * and skips destructNative.
     */
    protected void dispose() {
        // The zero test keeps destructNative from receiving a handle that was never created or was
        // already released.
        if(objPtr != 0) {
            destructNative(objPtr);
        }
        // Reset after destruction so that GetObjectPtr and any later dispose see that no native
        // object remains.
        objPtr = 0;
    }
    /**
     * Garbage-collection hook that routes to dispose, so an instance dropped without an explicit
     * dispose still releases its native object, though only when the collector finalizes it.
     */
    protected void finalize() throws Throwable {
        try {
            dispose();
        } finally {
            // Placed in finally so that the superclass finalizer still runs if dispose throws.
            super.finalize();
        }
    }
    // internal callbacks
    public void onAvailableResourcesChanged(int cpuEncode, int cpuDecode, int bandwidthSend, int bandwidthReceive) {
        // Every on-method has this shape: read one listener field, and forward the arguments
        // unchanged if the field is set. This one and onMaxRemoteSourcesChanged both read the
        // resource manager field, so a single listener receives both kinds of resource event.
        if(RegisterResourceManagerEventListener != null) {
            RegisterResourceManagerEventListener.onAvailableResourcesChanged(cpuEncode, cpuDecode, bandwidthSend, bandwidthReceive);
        }
    }
    public void onChatMessageReceived(Participant participant, ChatMessage chatMessage) {
        // Chat messages go to the message listener together with the sending Participant;
        // sendChatMessage is the outgoing direction and takes a plain String.
        if(RegisterMessageEventListener != null) {
            RegisterMessageEventListener.onChatMessageReceived(participant, chatMessage);
        }
    }
    public void onDisconnected(ConnectorDisconnectReason reason) {
        // Forwards to whatever IConnect the latest connect variant stored. If no connect method
        // has been called, Connect is null and the reason is lost.
        if(Connect != null) {
            Connect.onDisconnected(reason);
        }
    }
    public void onDynamicParticipantChanged(ArrayList<Participant> participants) {
        // The ArrayList reference is handed on as received, so the listener sees the same list
        // object, not a copy made here.
        if(RegisterParticipantEventListener != null) {
            RegisterParticipantEventListener.onDynamicParticipantChanged(participants);
        }
    }
    public void onFailure(ConnectorFailReason reason) {
        // Failure reasons take the same route as disconnects; both read the single Connect field.
        if(Connect != null) {
            Connect.onFailure(reason);
        }
    }
    public void onLocalCameraAdded(LocalCamera localCamera) {
        // Added, removed, selected and state-updated camera events all read the same field, so one
        // IRegisterLocalCameraEventListener receives all four.
        if(RegisterLocalCameraEventListener != null) {
            RegisterLocalCameraEventListener.onLocalCameraAdded(localCamera);
        }
    }
    public void onLocalCameraFrame(LocalCamera localCamera, VideoFrame videoFrame) {
        // Frames are forwarded together with the camera they came from; because the field is
        // shared across cameras, the listener must use the localCamera argument to tell sources
        // apart.
        if(RegisterLocalCameraFrameListener != null) {
            RegisterLocalCameraFrameListener.onLocalCameraFrame(localCamera, videoFrame);
        }
    }
    public void onLocalCameraRemoved(LocalCamera localCamera) {
        if(RegisterLocalCameraEventListener != null) {
            RegisterLocalCameraEventListener.onLocalCameraRemoved(localCamera);
        }
    }
    public void onLocalCameraSelected(LocalCamera localCamera) {
        if(RegisterLocalCameraEventListener != null) {
            RegisterLocalCameraEventListener.onLocalCameraSelected(localCamera);
        }
    }
    public void onLocalCameraStateUpdated(LocalCamera localCamera, Device.DeviceState state) {
        // The state is a Device.DeviceState, shared with the other device kinds, rather than a
        // type specific to cameras.
        if(RegisterLocalCameraEventListener != null) {
            RegisterLocalCameraEventListener.onLocalCameraStateUpdated(localCamera, state);
        }
    }
    public void onLocalMicrophoneAdded(LocalMicrophone localMicrophone) {
        if(RegisterLocalMicrophoneEventListener != null) {
            RegisterLocalMicrophoneEventListener.onLocalMicrophoneAdded(localMicrophone);
        }
    }
    public void onLocalMicrophoneEnergy(LocalMicrophone localMicrophone, int audioEnergy) {
        // The energy value is an int forwarded without scaling or clamping; its range is whatever
        // the caller of this method supplies.
        if(RegisterLocalMicrophoneEnergyListener != null) {
            RegisterLocalMicrophoneEnergyListener.onLocalMicrophoneEnergy(localMicrophone, audioEnergy);
        }
    }
    public void onLocalMicrophoneFrame(LocalMicrophone localMicrophone, AudioFrame audioFrame) {
        // Audio frames have no width, height or interval settings; the matching register method
        // takes only the microphone.
        if(RegisterLocalMicrophoneFrameListener != null) {
            RegisterLocalMicrophoneFrameListener.onLocalMicrophoneFrame(localMicrophone, audioFrame);
        }
    }
    public void onLocalMicrophoneRemoved(LocalMicrophone localMicrophone) {
        if(RegisterLocalMicrophoneEventListener != null) {
            RegisterLocalMicrophoneEventListener.onLocalMicrophoneRemoved(localMicrophone);
        }
    }
    public void onLocalMicrophoneSelected(LocalMicrophone localMicrophone) {
        if(RegisterLocalMicrophoneEventListener != null) {
            RegisterLocalMicrophoneEventListener.onLocalMicrophoneSelected(localMicrophone);
        }
    }
    public void onLocalMicrophoneStateUpdated(LocalMicrophone localMicrophone, Device.DeviceState state) {
        if(RegisterLocalMicrophoneEventListener != null) {
            RegisterLocalMicrophoneEventListener.onLocalMicrophoneStateUpdated(localMicrophone, state);
        }
    }
    public void onLocalMonitorAdded(LocalMonitor localMonitor) {
        // Monitor events use their own field, separate from the window share fields, even though
        // both kinds of event feed the same view and share methods.
        if(RegisterLocalMonitorEventListener != null) {
            RegisterLocalMonitorEventListener.onLocalMonitorAdded(localMonitor);
        }
    }
    public void onLocalMonitorFrame(LocalMonitor localMonitor, VideoFrame videoFrame) {
        // Monitor frames pass through the same single-slot pattern as camera frames; the
        // LocalMonitor argument identifies the source.
        if(RegisterLocalMonitorFrameListener != null) {
            RegisterLocalMonitorFrameListener.onLocalMonitorFrame(localMonitor, videoFrame);
        }
    }
    public void onLocalMonitorRemoved(LocalMonitor localMonitor) {
        if(RegisterLocalMonitorEventListener != null) {
            RegisterLocalMonitorEventListener.onLocalMonitorRemoved(localMonitor);
        }
    }
    public void onLocalMonitorSelected(LocalMonitor localMonitor) {
        if(RegisterLocalMonitorEventListener != null) {
            RegisterLocalMonitorEventListener.onLocalMonitorSelected(localMonitor);
        }
    }
    public void onLocalMonitorStateUpdated(LocalMonitor localMonitor, Device.DeviceState state) {
        if(RegisterLocalMonitorEventListener != null) {
            RegisterLocalMonitorEventListener.onLocalMonitorStateUpdated(localMonitor, state);
        }
    }
    public void onLocalSpeakerAdded(LocalSpeaker localSpeaker) {
        // Speakers have event callbacks only; this class has no speaker frame or energy listener.
        if(RegisterLocalSpeakerEventListener != null) {
            RegisterLocalSpeakerEventListener.onLocalSpeakerAdded(localSpeaker);
        }
    }
    public void onLocalSpeakerRemoved(LocalSpeaker localSpeaker) {
        if(RegisterLocalSpeakerEventListener != null) {
            RegisterLocalSpeakerEventListener.onLocalSpeakerRemoved(localSpeaker);
        }
    }
    public void onLocalSpeakerSelected(LocalSpeaker localSpeaker) {
        if(RegisterLocalSpeakerEventListener != null) {
            RegisterLocalSpeakerEventListener.onLocalSpeakerSelected(localSpeaker);
        }
    }
    public void onLocalSpeakerStateUpdated(LocalSpeaker localSpeaker, Device.DeviceState state) {
        if(RegisterLocalSpeakerEventListener != null) {
            RegisterLocalSpeakerEventListener.onLocalSpeakerStateUpdated(localSpeaker, state);
        }
    }
    public void onLocalWindowShareAdded(LocalWindowShare localWindowShare) {
        if(RegisterLocalWindowShareEventListener != null) {
            RegisterLocalWindowShareEventListener.onLocalWindowShareAdded(localWindowShare);
        }
    }
    public void onLocalWindowShareFrame(LocalWindowShare localWindowShare, VideoFrame videoFrame) {
        // Window share frames read the frame field, not the event field, so the two listeners can
        // be registered separately and either one can be left unset.
        if(RegisterLocalWindowShareFrameListener != null) {
            RegisterLocalWindowShareFrameListener.onLocalWindowShareFrame(localWindowShare, videoFrame);
        }
    }
    public void onLocalWindowShareRemoved(LocalWindowShare localWindowShare) {
        if(RegisterLocalWindowShareEventListener != null) {
            RegisterLocalWindowShareEventListener.onLocalWindowShareRemoved(localWindowShare);
        }
    }
    public void onLocalWindowShareSelected(LocalWindowShare localWindowShare) {
        if(RegisterLocalWindowShareEventListener != null) {
            RegisterLocalWindowShareEventListener.onLocalWindowShareSelected(localWindowShare);
        }
    }
    public void onLocalWindowShareStateUpdated(LocalWindowShare localWindowShare, Device.DeviceState state) {
        if(RegisterLocalWindowShareEventListener != null) {
            RegisterLocalWindowShareEventListener.onLocalWindowShareStateUpdated(localWindowShare, state);
        }
    }
    public void onLog(LogRecord logRecord) {
        // Which records reach this point depends on the filter string passed to
        // registerLogEventListener; the record is forwarded as received.
        if(RegisterLogEventListener != null) {
            RegisterLogEventListener.onLog(logRecord);
        }
    }
    public void onLoudestParticipantChanged(Participant participant, boolean audioOnly) {
        // The participant and the audioOnly flag are forwarded together to the participant
        // listener, the same field that handles joins, departures and dynamic participant changes.
        if(RegisterParticipantEventListener != null) {
            RegisterParticipantEventListener.onLoudestParticipantChanged(participant, audioOnly);
        }
    }
    public void onMaxRemoteSourcesChanged(int maxRemoteSources) {
        // Shares the resource manager field with onAvailableResourcesChanged; the count is passed
        // through unchanged.
        if(RegisterResourceManagerEventListener != null) {
            RegisterResourceManagerEventListener.onMaxRemoteSourcesChanged(maxRemoteSources);
        }
    }
    public void onNetworkInterfaceAdded(NetworkInterface networkInterface) {
        // Network interface added, removed, selected and state events all read one field.
        if(RegisterNetworkInterfaceEventListener != null) {
            RegisterNetworkInterfaceEventListener.onNetworkInterfaceAdded(networkInterface);
        }
    }
    public void onNetworkInterfaceRemoved(NetworkInterface networkInterface) {
        if(RegisterNetworkInterfaceEventListener != null) {
            RegisterNetworkInterfaceEventListener.onNetworkInterfaceRemoved(networkInterface);
        }
    }
    public void onNetworkInterfaceSelected(NetworkInterface networkInterface, NetworkInterface.NetworkInterfaceTransportType transportType) {
        // Selection carries a NetworkInterface.NetworkInterfaceTransportType beside the interface;
        // the api separately offers selection for media and for signaling.
        if(RegisterNetworkInterfaceEventListener != null) {
            RegisterNetworkInterfaceEventListener.onNetworkInterfaceSelected(networkInterface, transportType);
        }
    }
    public void onNetworkInterfaceStateUpdated(NetworkInterface networkInterface, NetworkInterface.NetworkInterfaceState state) {
        if(RegisterNetworkInterfaceEventListener != null) {
            RegisterNetworkInterfaceEventListener.onNetworkInterfaceStateUpdated(networkInterface, state);
        }
    }
    public void onParticipantJoined(Participant participant) {
        // Joins and departures share the participant field; reportLocalParticipantOnJoined is the
        // api method whose name refers to these events, and it passes its flag straight to native
        // code.
        if(RegisterParticipantEventListener != null) {
            RegisterParticipantEventListener.onParticipantJoined(participant);
        }
    }
    public void onParticipantLeft(Participant participant) {
        if(RegisterParticipantEventListener != null) {
            RegisterParticipantEventListener.onParticipantLeft(participant);
        }
    }
    public void onRemoteCameraAdded(RemoteCamera remoteCamera, Participant participant) {
        if(RegisterRemoteCameraEventListener != null) {
            RegisterRemoteCameraEventListener.onRemoteCameraAdded(remoteCamera, participant);
        }
    }
    public void onRemoteCameraFrame(RemoteCamera remoteCamera, Participant participant, VideoFrame videoFrame) {
        // Remote frame callbacks carry the owning Participant as well as the source device and the
        // frame.
        if(RegisterRemoteCameraFrameListener != null) {
            RegisterRemoteCameraFrameListener.onRemoteCameraFrame(remoteCamera, participant, videoFrame);
        }
    }
    public void onRemoteCameraRemoved(RemoteCamera remoteCamera, Participant participant) {
        if(RegisterRemoteCameraEventListener != null) {
            RegisterRemoteCameraEventListener.onRemoteCameraRemoved(remoteCamera, participant);
        }
    }
    public void onRemoteCameraStateUpdated(RemoteCamera remoteCamera, Participant participant, Device.DeviceState state) {
        if(RegisterRemoteCameraEventListener != null) {
            RegisterRemoteCameraEventListener.onRemoteCameraStateUpdated(remoteCamera, participant, state);
        }
    }
    public void onRemoteMicrophoneAdded(RemoteMicrophone remoteMicrophone, Participant participant) {
        if(RegisterRemoteMicrophoneEventListener != null) {
            RegisterRemoteMicrophoneEventListener.onRemoteMicrophoneAdded(remoteMicrophone, participant);
        }
    }
    public void onRemoteMicrophoneEnergy(RemoteMicrophone remoteMicrophone, Participant participant, int audioEnergy) {
        // Remote energy adds the Participant to the arguments of the local variant and reads its
        // own field.
        if(RegisterRemoteMicrophoneEnergyListener != null) {
            RegisterRemoteMicrophoneEnergyListener.onRemoteMicrophoneEnergy(remoteMicrophone, participant, audioEnergy);
        }
    }
    public void onRemoteMicrophoneFrame(RemoteMicrophone remoteMicrophone, Participant participant, AudioFrame audioFrame) {
        // Remote audio frames, like remote video frames, read a field that holds one listener for
        // all remote microphones.
        if(RegisterRemoteMicrophoneFrameListener != null) {
            RegisterRemoteMicrophoneFrameListener.onRemoteMicrophoneFrame(remoteMicrophone, participant, audioFrame);
        }
    }
    public void onRemoteMicrophoneRemoved(RemoteMicrophone remoteMicrophone, Participant participant) {
        if(RegisterRemoteMicrophoneEventListener != null) {
            RegisterRemoteMicrophoneEventListener.onRemoteMicrophoneRemoved(remoteMicrophone, participant);
        }
    }
    public void onRemoteMicrophoneStateUpdated(RemoteMicrophone remoteMicrophone, Participant participant, Device.DeviceState state) {
        if(RegisterRemoteMicrophoneEventListener != null) {
            RegisterRemoteMicrophoneEventListener.onRemoteMicrophoneStateUpdated(remoteMicrophone, participant, state);
        }
    }
    public void onRemoteWindowShareAdded(RemoteWindowShare remoteWindowShare, Participant participant) {
        if(RegisterRemoteWindowShareEventListener != null) {
            RegisterRemoteWindowShareEventListener.onRemoteWindowShareAdded(remoteWindowShare, participant);
        }
    }
    public void onRemoteWindowShareFrame(RemoteWindowShare remoteWindowShare, Participant participant, VideoFrame videoFrame) {
        // Remote window share frames follow the same single-slot rule as remote camera frames.
        if(RegisterRemoteWindowShareFrameListener != null) {
            RegisterRemoteWindowShareFrameListener.onRemoteWindowShareFrame(remoteWindowShare, participant, videoFrame);
        }
    }
    public void onRemoteWindowShareRemoved(RemoteWindowShare remoteWindowShare, Participant participant) {
        if(RegisterRemoteWindowShareEventListener != null) {
            RegisterRemoteWindowShareEventListener.onRemoteWindowShareRemoved(remoteWindowShare, participant);
        }
    }
    public void onRemoteWindowShareStateUpdated(RemoteWindowShare remoteWindowShare, Participant participant, Device.DeviceState state) {
        if(RegisterRemoteWindowShareEventListener != null) {
            RegisterRemoteWindowShareEventListener.onRemoteWindowShareStateUpdated(remoteWindowShare, participant, state);
        }
    }
    public void onSuccess() {
        // Takes no arguments, so a listener learns which connect call succeeded only from which
        // IConnect instance was stored last.
        if(Connect != null) {
            Connect.onSuccess();
        }
    }
    public void onWebProxyCredentialsRequest(String webProxyAddress) {
        // Only the proxy address arrives here. setWebProxyAddressCredentials is the api method
        // that accepts an address together with a username and password.
        if(RegisterWebProxyEventListener != null) {
            RegisterWebProxyEventListener.onWebProxyCredentialsRequest(webProxyAddress);
        }
    }
    public void recorderInCall(boolean recorderInCall) {
        // The only forwarding method here without the on prefix; it relays a single boolean to the
        // recorder listener.
        if(RegisterRecorderInCallEventListener != null) {
            RegisterRecorderInCallEventListener.recorderInCall(recorderInCall);
        }
    }
    // api
    public boolean assignViewToCompositeRenderer(Object viewId, ConnectorViewStyle viewStyle, int remoteParticipants) {
        // Each api method from here on passes objPtr first, then its own arguments unchanged, and
        // returns the native result as is; none of them validates arguments or checks for a zero
        // handle.
        return assignViewToCompositeRendererNative(objPtr, viewId, viewStyle, remoteParticipants);
    }
    public boolean assignViewToLocalCamera(Object viewId, LocalCamera localCamera, boolean displayCropped, boolean allowZoom) {
        // displayCropped and allowZoom are forwarded as given; the four assignViewTo methods for
        // single sources share this parameter order.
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
    public boolean connect(String host, String token, String displayName, String resourceId, IConnect Connect) {
        // Connect is stored before the native call, so outcome callbacks that run during or after
        // connectNative find it. If connectNative returns false, the field keeps the new IConnect
        // anyway.
        this.Connect = Connect;
        return connectNative(objPtr, host, token, displayName, resourceId);
    }
    public boolean connectToRoomAsGuest(String host, String displayName, String roomKey, String roomPin, IConnect Connect) {
        // The guest variant sends host, display name, room key and PIN, with no user name,
        // password or token.
        this.Connect = Connect;
        return connectToRoomAsGuestNative(objPtr, host, displayName, roomKey, roomPin);
    }
    public boolean connectToRoomWithId(String host, String userName, String password, String roomId, String roomPin, IConnect Connect) {
        this.Connect = Connect;
        // The room-id variant takes a user name and password; the key variant below differs only
        // in taking a room key instead of a room id.
        return connectToRoomWithIdNative(objPtr, host, userName, password, roomId, roomPin);
    }
    public boolean connectToRoomWithKey(String host, String userName, String password, String roomKey, String roomPin, IConnect Connect) {
        this.Connect = Connect;
        return connectToRoomWithKeyNative(objPtr, host, userName, password, roomKey, roomPin);
    }
    public boolean connectToRoomWithTokenAndId(String host, String userName, String token, String roomId, String roomPin, IConnect Connect) {
        this.Connect = Connect;
        // The token variants replace the password with a token; each of these variants overwrites
        // the shared Connect field in the same way.
        return connectToRoomWithTokenAndIdNative(objPtr, host, userName, token, roomId, roomPin);
    }
    public boolean connectToRoomWithTokenAndKey(String host, String userName, String token, String roomKey, String roomPin, IConnect Connect) {
        this.Connect = Connect;
        return connectToRoomWithTokenAndKeyNative(objPtr, host, userName, token, roomKey, roomPin);
    }
    public boolean cycleCamera() {
        // The three cycle methods take no device argument and return the native boolean without
        // change.
        return cycleCameraNative(objPtr);
    }
    public boolean cycleMicrophone() {
        return cycleMicrophoneNative(objPtr);
    }
    public boolean cycleSpeaker() {
        return cycleSpeakerNative(objPtr);
    }
    public void disable() {
        // Returns nothing, so the caller gets no success signal from this call.
        disableNative(objPtr);
    }
    public void disableDebug() {
        disableDebugNative(objPtr);
    }
    public void disconnect() {
        // Does not clear Connect, so the IConnect stored by the last connect call remains the
        // target of onDisconnected after this call.
        disconnectNative(objPtr);
    }
    public boolean enableDebug(int port, String logFilter) {
        // Sends a port number and a log filter string together; disableDebug has no arguments.
        return enableDebugNative(objPtr, port, logFilter);
    }
    public ConnectorTradeOffProfile getCpuTradeOffProfile() {
        return getCpuTradeOffProfileNative(objPtr);
    }
    public ConnectorState getState() {
        // Reads the current ConnectorState straight from native code each time; no value is cached
        // in Java.
        return getStateNative(objPtr);
    }
    public String getStatsJson() {
        // Returns the statistics as one JSON String; any parsing is left to the caller.
        return getStatsJsonNative(objPtr);
    }
    public String getVersion() {
        // Two version getters exist; the one below returns a String that, by its name, leaves out
        // the build number.
        return getVersionNative(objPtr);
    }
    public String getVersionWithoutBuildNumber() {
        return getVersionWithoutBuildNumberNative(objPtr);
    }
    public boolean hideView(Object viewId) {
        // Takes only the view object; the assignViewTo and showViewAt methods refer to views by
        // the same Object type.
        return hideViewNative(objPtr, viewId);
    }
    public boolean registerLocalCameraEventListener(IRegisterLocalCameraEventListener RegisterLocalCameraEventListener) {
        // Each register method sets its field first and then makes the native register call, so
        // the listener is already in place when events start to arrive. A false result still
        // leaves the field set.
        this.RegisterLocalCameraEventListener = RegisterLocalCameraEventListener;
        return registerLocalCameraEventListenerNative(objPtr);
    }
    public boolean registerLocalCameraFrameListener(IRegisterLocalCameraFrameListener RegisterLocalCameraFrameListener, LocalCamera localCamera, int width, int height, long frameInterval) {
        // Width, height and frameInterval go to native code only. Java keeps just the listener, so
        // registering a second camera replaces the listener that receives frames of the first.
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
    public boolean registerLocalMicrophoneFrameListener(IRegisterLocalMicrophoneFrameListener RegisterLocalMicrophoneFrameListener, LocalMicrophone localMicrophone) {
        // Microphone frame registration takes the device but no size or interval, unlike the video
        // frame variants.
        this.RegisterLocalMicrophoneFrameListener = RegisterLocalMicrophoneFrameListener;
        return registerLocalMicrophoneFrameListenerNative(objPtr, localMicrophone);
    }
    public boolean registerLocalMonitorEventListener(IRegisterLocalMonitorEventListener RegisterLocalMonitorEventListener) {
        this.RegisterLocalMonitorEventListener = RegisterLocalMonitorEventListener;
        return registerLocalMonitorEventListenerNative(objPtr);
    }
    public boolean registerLocalMonitorFrameListener(IRegisterLocalMonitorFrameListener RegisterLocalMonitorFrameListener, LocalMonitor localMonitor, int width, int height, long frameInterval) {
        this.RegisterLocalMonitorFrameListener = RegisterLocalMonitorFrameListener;
        return registerLocalMonitorFrameListenerNative(objPtr, localMonitor, width, height, frameInterval);
    }
    public boolean registerLocalSpeakerEventListener(IRegisterLocalSpeakerEventListener RegisterLocalSpeakerEventListener) {
        this.RegisterLocalSpeakerEventListener = RegisterLocalSpeakerEventListener;
        return registerLocalSpeakerEventListenerNative(objPtr);
    }
    public boolean registerLocalWindowShareEventListener(IRegisterLocalWindowShareEventListener RegisterLocalWindowShareEventListener) {
        this.RegisterLocalWindowShareEventListener = RegisterLocalWindowShareEventListener;
        return registerLocalWindowShareEventListenerNative(objPtr);
    }
    public boolean registerLocalWindowShareFrameListener(IRegisterLocalWindowShareFrameListener RegisterLocalWindowShareFrameListener, LocalWindowShare localWindowShare, int width, int height, long frameInterval) {
        this.RegisterLocalWindowShareFrameListener = RegisterLocalWindowShareFrameListener;
        return registerLocalWindowShareFrameListenerNative(objPtr, localWindowShare, width, height, frameInterval);
    }
    public boolean registerLogEventListener(IRegisterLogEventListener RegisterLogEventListener, String filter) {
        // The filter string is forwarded to native code; onLog forwards every record that reaches
        // it without filtering again in Java.
        this.RegisterLogEventListener = RegisterLogEventListener;
        return registerLogEventListenerNative(objPtr, filter);
    }
    public boolean registerMessageEventListener(IRegisterMessageEventListener RegisterMessageEventListener) {
        this.RegisterMessageEventListener = RegisterMessageEventListener;
        return registerMessageEventListenerNative(objPtr);
    }
    public boolean registerNetworkInterfaceEventListener(IRegisterNetworkInterfaceEventListener RegisterNetworkInterfaceEventListener) {
        this.RegisterNetworkInterfaceEventListener = RegisterNetworkInterfaceEventListener;
        return registerNetworkInterfaceEventListenerNative(objPtr);
    }
    public boolean registerParticipantEventListener(IRegisterParticipantEventListener RegisterParticipantEventListener) {
        this.RegisterParticipantEventListener = RegisterParticipantEventListener;
        return registerParticipantEventListenerNative(objPtr);
    }
    public boolean registerRecorderInCallEventListener(IRegisterRecorderInCallEventListener RegisterRecorderInCallEventListener) {
        this.RegisterRecorderInCallEventListener = RegisterRecorderInCallEventListener;
        return registerRecorderInCallEventListenerNative(objPtr);
    }
    public boolean registerRemoteCameraEventListener(IRegisterRemoteCameraEventListener RegisterRemoteCameraEventListener) {
        this.RegisterRemoteCameraEventListener = RegisterRemoteCameraEventListener;
        return registerRemoteCameraEventListenerNative(objPtr);
    }
    public boolean registerRemoteCameraFrameListener(IRegisterRemoteCameraFrameListener RegisterRemoteCameraFrameListener, RemoteCamera remoteCamera, int width, int height, long frameInterval) {
        // Remote camera frame registration takes the same width, height and frameInterval set as
        // the local video variants.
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
    public boolean registerRemoteMicrophoneFrameListener(IRegisterRemoteMicrophoneFrameListener RegisterRemoteMicrophoneFrameListener, RemoteMicrophone remoteMicrophone) {
        this.RegisterRemoteMicrophoneFrameListener = RegisterRemoteMicrophoneFrameListener;
        return registerRemoteMicrophoneFrameListenerNative(objPtr, remoteMicrophone);
    }
    public boolean registerRemoteWindowShareEventListener(IRegisterRemoteWindowShareEventListener RegisterRemoteWindowShareEventListener) {
        this.RegisterRemoteWindowShareEventListener = RegisterRemoteWindowShareEventListener;
        return registerRemoteWindowShareEventListenerNative(objPtr);
    }
    public boolean registerRemoteWindowShareFrameListener(IRegisterRemoteWindowShareFrameListener RegisterRemoteWindowShareFrameListener, RemoteWindowShare remoteWindowShare, int width, int height, long frameInterval) {
        this.RegisterRemoteWindowShareFrameListener = RegisterRemoteWindowShareFrameListener;
        return registerRemoteWindowShareFrameListenerNative(objPtr, remoteWindowShare, width, height, frameInterval);
    }
    public boolean registerResourceManagerEventListener(IRegisterResourceManagerEventListener RegisterResourceManagerEventListener) {
        this.RegisterResourceManagerEventListener = RegisterResourceManagerEventListener;
        return registerResourceManagerEventListenerNative(objPtr);
    }
    public boolean registerWebProxyEventListener(IRegisterWebProxyEventListener RegisterWebProxyEventListener) {
        this.RegisterWebProxyEventListener = RegisterWebProxyEventListener;
        return registerWebProxyEventListenerNative(objPtr);
    }
    public boolean reportLocalParticipantOnJoined(boolean reportLocalParticipant) {
        // The flag is passed straight through to native code, and this class keeps no copy of it.
        return reportLocalParticipantOnJoinedNative(objPtr, reportLocalParticipant);
    }
    public boolean selectAudioContentShare(LocalMicrophone localMicrophone) {
        // The audio content share takes a LocalMicrophone, while selectVideoContentShare below
        // takes a LocalCamera.
        return selectAudioContentShareNative(objPtr, localMicrophone);
    }
    public boolean selectDefaultCamera() {
        return selectDefaultCameraNative(objPtr);
    }
    public boolean selectDefaultMicrophone() {
        return selectDefaultMicrophoneNative(objPtr);
    }
    public boolean selectDefaultNetworkInterfaceForMedia() {
        // Media and signaling have separate default and explicit interface selection methods, four
        // in all.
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
        // An explicit interface choice for media; selectNetworkInterfaceForSignaling is its
        // separate counterpart for signaling.
        return selectNetworkInterfaceForMediaNative(objPtr, networkInterface);
    }
    public boolean selectNetworkInterfaceForSignaling(NetworkInterface networkInterface) {
        return selectNetworkInterfaceForSignalingNative(objPtr, networkInterface);
    }
    public boolean selectVideoContentShare(LocalCamera localCamera) {
        return selectVideoContentShareNative(objPtr, localCamera);
    }
    public boolean selectVirtualWindowShare(VirtualWindowShare virtualWindowShare) {
        // The only method in this class that takes a VirtualWindowShare.
        return selectVirtualWindowShareNative(objPtr, virtualWindowShare);
    }
    public boolean sendChatMessage(String message) {
        // Outgoing text goes through here as a plain String; incoming messages arrive through
        // onChatMessageReceived.
        return sendChatMessageNative(objPtr, message);
    }
    public boolean setAdvancedOptions(String options) {
        // The options String is forwarded as one opaque value; its format is not checked here.
        return setAdvancedOptionsNative(objPtr, options);
    }
    public boolean setCameraNudgeConfiguration(String cameraNudgeConfig) {
        return setCameraNudgeConfigurationNative(objPtr, cameraNudgeConfig);
    }
    public boolean setCameraPrivacy(boolean privacy) {
        // Camera, microphone and speaker privacy each have their own boolean setter with the same
        // shape.
        return setCameraPrivacyNative(objPtr, privacy);
    }
    public void setCertificateAuthorityList(String certificateAuthorityList) {
        // One of the api methods with a void result; there is no way here to learn whether the
        // list was accepted.
        setCertificateAuthorityListNative(objPtr, certificateAuthorityList);
    }
    public boolean setCpuTradeOffProfile(ConnectorTradeOffProfile profile) {
        return setCpuTradeOffProfileNative(objPtr, profile);
    }
    public boolean setFontFileName(String fontFileName) {
        return setFontFileNameNative(objPtr, fontFileName);
    }
    public boolean setLocation(double latitude, double longitude) {
        // Latitude and longitude are passed as doubles with no range check here.
        return setLocationNative(objPtr, latitude, longitude);
    }
    public void setMaxBitRate(int bitRate) {
        // void like setCertificateAuthorityList; the bit rate is an int forwarded without bounds.
        setMaxBitRateNative(objPtr, bitRate);
    }
    public boolean setMicrophonePrivacy(boolean privacy) {
        return setMicrophonePrivacyNative(objPtr, privacy);
    }
    public boolean setMode(ConnectorMode mode) {
        return setModeNative(objPtr, mode);
    }
    public boolean setPool(String name) {
        return setPoolNative(objPtr, name);
    }
    public boolean setSpeakerPrivacy(boolean privacy) {
        return setSpeakerPrivacyNative(objPtr, privacy);
    }
    public boolean setTCPTransport(boolean enable) {
        // TCP and UDP are toggled by two independent booleans, so both calls are needed to change
        // both transports.
        return setTCPTransportNative(objPtr, enable);
    }
    public boolean setTURNAddressCredentials(String turnAddress, int port, String username, String password, ConnectorBaseTransportType baseTransport) {
        // Address, port, username, password and base transport go to native code in one call.
        return setTURNAddressCredentialsNative(objPtr, turnAddress, port, username, password, baseTransport);
    }
    public boolean setTURNServerCertificateRequired(boolean required) {
        return setTURNServerCertificateRequiredNative(objPtr, required);
    }
    public boolean setUDPTransport(boolean enable) {
        return setUDPTransportNative(objPtr, enable);
    }
    public boolean setViewAnimationSpeed(Object viewId, int speedPercentage) {
        // The speed is an int named as a percentage and is forwarded unchecked.
        return setViewAnimationSpeedNative(objPtr, viewId, speedPercentage);
    }
    public boolean setViewBackgroundColor(Object viewId, byte red, byte green, byte blue) {
        // Java bytes are signed, so color components above 127 must be cast: 200 becomes
        // (byte)200, which is -56, and the native side receives that signed value.
        return setViewBackgroundColorNative(objPtr, viewId, red, green, blue);
    }
    public void setWebProxyAddressCredentials(String proxyAddress, String username, String password) {
        // Accepts a proxy address with a username and password; it returns void, unlike
        // setWebProxyTransport below.
        setWebProxyAddressCredentialsNative(objPtr, proxyAddress, username, password);
    }
    public boolean setWebProxyTransport(boolean enable) {
        return setWebProxyTransportNative(objPtr, enable);
    }
    public boolean showAudioMeters(Object viewId, boolean showMeters) {
        return showAudioMetersNative(objPtr, viewId, showMeters);
    }
    public boolean showPreview(boolean preview) {
        // showPreview and showWindowSharePreview each take a single boolean and forward it.
        return showPreviewNative(objPtr, preview);
    }
    public boolean showViewAt(Object viewId, int x, int y, int width, int height) {
        // Position and size are four ints; showViewAtPoints below has the identical signature and
        // differs only in which native method it calls.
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
    public boolean unregisterLocalCameraEventListener() {
        // Each unregister method makes only the native call; the listener field set by the
        // matching register method is left in place.
        return unregisterLocalCameraEventListenerNative(objPtr);
    }
    public boolean unregisterLocalCameraFrameListener(LocalCamera localCamera) {
        // Frame unregistration names the device, mirroring the register call, while the event
        // unregistrations take no arguments.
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
    public boolean unregisterLocalSpeakerEventListener() {
        return unregisterLocalSpeakerEventListenerNative(objPtr);
    }
    public boolean unregisterLocalWindowShareEventListener() {
        return unregisterLocalWindowShareEventListenerNative(objPtr);
    }
    public boolean unregisterLocalWindowShareFrameListener(LocalWindowShare localWindowShare) {
        return unregisterLocalWindowShareFrameListenerNative(objPtr, localWindowShare);
    }
    public boolean unregisterLogEventListener() {
        return unregisterLogEventListenerNative(objPtr);
    }
    public boolean unregisterMessageEventListener() {
        return unregisterMessageEventListenerNative(objPtr);
    }
    public boolean unregisterNetworkInterfaceEventListener() {
        return unregisterNetworkInterfaceEventListenerNative(objPtr);
    }
    public boolean unregisterParticipantEventListener() {
        return unregisterParticipantEventListenerNative(objPtr);
    }
    public boolean unregisterRecorderInCallEventListener() {
        return unregisterRecorderInCallEventListenerNative(objPtr);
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
    public boolean unregisterRemoteWindowShareEventListener() {
        return unregisterRemoteWindowShareEventListenerNative(objPtr);
    }
    public boolean unregisterRemoteWindowShareFrameListener(RemoteWindowShare remoteWindowShare) {
        return unregisterRemoteWindowShareFrameListenerNative(objPtr, remoteWindowShare);
    }
    public boolean unregisterResourceManagerEventListener() {
        return unregisterResourceManagerEventListenerNative(objPtr);
    }
    public boolean unregisterWebProxyEventListener() {
        return unregisterWebProxyEventListenerNative(objPtr);
    }
    // callback interfaces
    public interface IRegisterWebProxyEventListener {
        /**
         * Receives the proxy address forwarded by onWebProxyCredentialsRequest.
         */
        void onWebProxyCredentialsRequest(String webProxyAddress);
    }
    public interface IRegisterResourceManagerEventListener {
        /**
         * The two resource callbacks share one interface, so an implementer must provide both even
         * if only one is needed.
         */
        void onAvailableResourcesChanged(int cpuEncode, int cpuDecode, int bandwidthSend, int bandwidthReceive);
        void onMaxRemoteSourcesChanged(int maxRemoteSources);
    }
    public interface IRegisterRemoteWindowShareFrameListener {
        /**
         * Single-method frame interfaces like this one are kept apart from event interfaces, so
         * frames and device events can go to different objects.
         */
        void onRemoteWindowShareFrame(RemoteWindowShare remoteWindowShare, Participant participant, VideoFrame videoFrame);
    }
    public interface IRegisterRemoteWindowShareEventListener {
        void onRemoteWindowShareAdded(RemoteWindowShare remoteWindowShare, Participant participant);
        void onRemoteWindowShareRemoved(RemoteWindowShare remoteWindowShare, Participant participant);
        void onRemoteWindowShareStateUpdated(RemoteWindowShare remoteWindowShare, Participant participant, Device.DeviceState state);
    }
    public interface IRegisterRemoteMicrophoneFrameListener {
        void onRemoteMicrophoneFrame(RemoteMicrophone remoteMicrophone, Participant participant, AudioFrame audioFrame);
    }
    public interface IRegisterRemoteMicrophoneEventListener {
        void onRemoteMicrophoneAdded(RemoteMicrophone remoteMicrophone, Participant participant);
        void onRemoteMicrophoneRemoved(RemoteMicrophone remoteMicrophone, Participant participant);
        void onRemoteMicrophoneStateUpdated(RemoteMicrophone remoteMicrophone, Participant participant, Device.DeviceState state);
    }
    public interface IRegisterRemoteMicrophoneEnergyListener {
        void onRemoteMicrophoneEnergy(RemoteMicrophone remoteMicrophone, Participant participant, int audioEnergy);
    }
    public interface IRegisterRemoteCameraFrameListener {
        void onRemoteCameraFrame(RemoteCamera remoteCamera, Participant participant, VideoFrame videoFrame);
    }
    public interface IRegisterRemoteCameraEventListener {
        void onRemoteCameraAdded(RemoteCamera remoteCamera, Participant participant);
        void onRemoteCameraRemoved(RemoteCamera remoteCamera, Participant participant);
        void onRemoteCameraStateUpdated(RemoteCamera remoteCamera, Participant participant, Device.DeviceState state);
    }
    public interface IRegisterRecorderInCallEventListener {
        /**
         * Implemented by the object stored in RegisterRecorderInCallEventListener; recorderInCall
         * forwards its boolean here.
         */
        void recorderInCall(boolean recorderInCall);
    }
    public interface IRegisterParticipantEventListener {
        /**
         * Four participant callbacks share one interface and one field.
         */
        void onParticipantJoined(Participant participant);
        void onParticipantLeft(Participant participant);
        void onDynamicParticipantChanged(ArrayList<Participant> participants);
        void onLoudestParticipantChanged(Participant participant, boolean audioOnly);
    }
    public interface IRegisterNetworkInterfaceEventListener {
        /**
         * Network interface events use the NetworkInterface class from the parent package rather
         * than a Device type.
         */
        void onNetworkInterfaceAdded(NetworkInterface networkInterface);
        void onNetworkInterfaceRemoved(NetworkInterface networkInterface);
        void onNetworkInterfaceSelected(NetworkInterface networkInterface, NetworkInterface.NetworkInterfaceTransportType transportType);
        void onNetworkInterfaceStateUpdated(NetworkInterface networkInterface, NetworkInterface.NetworkInterfaceState state);
    }
    public interface IRegisterMessageEventListener {
        void onChatMessageReceived(Participant participant, ChatMessage chatMessage);
    }
    public interface IRegisterLogEventListener {
        void onLog(LogRecord logRecord);
    }
    public interface IRegisterLocalWindowShareFrameListener {
        void onLocalWindowShareFrame(LocalWindowShare localWindowShare, VideoFrame videoFrame);
    }
    public interface IRegisterLocalWindowShareEventListener {
        void onLocalWindowShareAdded(LocalWindowShare localWindowShare);
        void onLocalWindowShareRemoved(LocalWindowShare localWindowShare);
        void onLocalWindowShareSelected(LocalWindowShare localWindowShare);
        void onLocalWindowShareStateUpdated(LocalWindowShare localWindowShare, Device.DeviceState state);
    }
    public interface IRegisterLocalSpeakerEventListener {
        void onLocalSpeakerAdded(LocalSpeaker localSpeaker);
        void onLocalSpeakerRemoved(LocalSpeaker localSpeaker);
        void onLocalSpeakerSelected(LocalSpeaker localSpeaker);
        void onLocalSpeakerStateUpdated(LocalSpeaker localSpeaker, Device.DeviceState state);
    }
    public interface IRegisterLocalMonitorFrameListener {
        void onLocalMonitorFrame(LocalMonitor localMonitor, VideoFrame videoFrame);
    }
    public interface IRegisterLocalMonitorEventListener {
        void onLocalMonitorAdded(LocalMonitor localMonitor);
        void onLocalMonitorRemoved(LocalMonitor localMonitor);
        void onLocalMonitorSelected(LocalMonitor localMonitor);
        void onLocalMonitorStateUpdated(LocalMonitor localMonitor, Device.DeviceState state);
    }
    public interface IRegisterLocalMicrophoneFrameListener {
        void onLocalMicrophoneFrame(LocalMicrophone localMicrophone, AudioFrame audioFrame);
    }
    public interface IRegisterLocalMicrophoneEventListener {
        void onLocalMicrophoneAdded(LocalMicrophone localMicrophone);
        void onLocalMicrophoneRemoved(LocalMicrophone localMicrophone);
        void onLocalMicrophoneSelected(LocalMicrophone localMicrophone);
        void onLocalMicrophoneStateUpdated(LocalMicrophone localMicrophone, Device.DeviceState state);
    }
    public interface IRegisterLocalMicrophoneEnergyListener {
        void onLocalMicrophoneEnergy(LocalMicrophone localMicrophone, int audioEnergy);
    }
    public interface IRegisterLocalCameraFrameListener {
        void onLocalCameraFrame(LocalCamera localCamera, VideoFrame videoFrame);
    }
    public interface IRegisterLocalCameraEventListener {
        void onLocalCameraAdded(LocalCamera localCamera);
        void onLocalCameraRemoved(LocalCamera localCamera);
        void onLocalCameraSelected(LocalCamera localCamera);
        void onLocalCameraStateUpdated(LocalCamera localCamera, Device.DeviceState state);
    }
    public interface IConnect {
        /**
         * The three outcomes of a connect call, delivered through onSuccess, onFailure and
         * onDisconnected.
         */
        void onSuccess();
        void onFailure(ConnectorFailReason reason);
        void onDisconnected(ConnectorDisconnectReason reason);
    }
    /**
     * Native entry points: every one except constructNative and constructCopyNative takes the
     * handle as its first argument, and each api method above calls exactly one of them.
     */
    private native boolean assignViewToCompositeRendererNative(long objPtr, Object viewId, ConnectorViewStyle viewStyle, int remoteParticipants);
    private native boolean assignViewToLocalCameraNative(long objPtr, Object viewId, LocalCamera localCamera, boolean displayCropped, boolean allowZoom);
    private native boolean assignViewToLocalMonitorNative(long objPtr, Object viewId, LocalMonitor localMonitor, boolean displayCropped, boolean allowZoom);
    private native boolean assignViewToLocalWindowShareNative(long objPtr, Object viewId, LocalWindowShare localWindowShare, boolean displayCropped, boolean allowZoom);
    private native boolean assignViewToRemoteCameraNative(long objPtr, Object viewId, RemoteCamera remoteCamera, boolean displayCropped, boolean allowZoom);
    private native boolean assignViewToRemoteWindowShareNative(long objPtr, Object viewId, RemoteWindowShare remoteWindowShare, boolean displayCropped, boolean allowZoom);
    private native boolean connectNative(long objPtr, String host, String token, String displayName, String resourceId);
    private native boolean connectToRoomAsGuestNative(long objPtr, String host, String displayName, String roomKey, String roomPin);
    private native boolean connectToRoomWithIdNative(long objPtr, String host, String userName, String password, String roomId, String roomPin);
    private native boolean connectToRoomWithKeyNative(long objPtr, String host, String userName, String password, String roomKey, String roomPin);
    private native boolean connectToRoomWithTokenAndIdNative(long objPtr, String host, String userName, String token, String roomId, String roomPin);
    private native boolean connectToRoomWithTokenAndKeyNative(long objPtr, String host, String userName, String token, String roomKey, String roomPin);
    /**
     * Returns the handle that the first constructor stores in objPtr.
     */
    private native long constructNative(Object viewId, ConnectorViewStyle viewStyle, int remoteParticipants, String logFileFilter, String logFileName, long userData);
    /**
     * Returns the handle stored by the long constructor for a given rPtr.
     */
    private native long constructCopyNative(long rPtr);
    private native boolean cycleCameraNative(long objPtr);
    private native boolean cycleMicrophoneNative(long objPtr);
    private native boolean cycleSpeakerNative(long objPtr);
    /**
     * Called only from dispose in the shown code, and only when objPtr is non-zero.
     */
    private native void destructNative(long objPtr);
    private native void disableNative(long objPtr);
    private native void disableDebugNative(long objPtr);
    private native void disconnectNative(long objPtr);
    private native boolean enableDebugNative(long objPtr, int port, String logFilter);
    /**
     * Returns the enum object directly, as getStateNative does, so no conversion happens in Java.
     */
    private native ConnectorTradeOffProfile getCpuTradeOffProfileNative(long objPtr);
    private native ConnectorState getStateNative(long objPtr);
    private native String getStatsJsonNative(long objPtr);
    private native String getVersionNative(long objPtr);
    private native String getVersionWithoutBuildNumberNative(long objPtr);
    private native boolean hideViewNative(long objPtr, Object viewId);
    private native boolean registerLocalCameraEventListenerNative(long objPtr);
    private native boolean registerLocalCameraFrameListenerNative(long objPtr, LocalCamera localCamera, int width, int height, long frameInterval);
    private native boolean registerLocalMicrophoneEnergyListenerNative(long objPtr);
    private native boolean registerLocalMicrophoneEventListenerNative(long objPtr);
    private native boolean registerLocalMicrophoneFrameListenerNative(long objPtr, LocalMicrophone localMicrophone);
    private native boolean registerLocalMonitorEventListenerNative(long objPtr);
    private native boolean registerLocalMonitorFrameListenerNative(long objPtr, LocalMonitor localMonitor, int width, int height, long frameInterval);
    private native boolean registerLocalSpeakerEventListenerNative(long objPtr);
    private native boolean registerLocalWindowShareEventListenerNative(long objPtr);
    private native boolean registerLocalWindowShareFrameListenerNative(long objPtr, LocalWindowShare localWindowShare, int width, int height, long frameInterval);
    private native boolean registerLogEventListenerNative(long objPtr, String filter);
    private native boolean registerMessageEventListenerNative(long objPtr);
    private native boolean registerNetworkInterfaceEventListenerNative(long objPtr);
    private native boolean registerParticipantEventListenerNative(long objPtr);
    private native boolean registerRecorderInCallEventListenerNative(long objPtr);
    private native boolean registerRemoteCameraEventListenerNative(long objPtr);
    private native boolean registerRemoteCameraFrameListenerNative(long objPtr, RemoteCamera remoteCamera, int width, int height, long frameInterval);
    private native boolean registerRemoteMicrophoneEnergyListenerNative(long objPtr);
    private native boolean registerRemoteMicrophoneEventListenerNative(long objPtr);
    private native boolean registerRemoteMicrophoneFrameListenerNative(long objPtr, RemoteMicrophone remoteMicrophone);
    private native boolean registerRemoteWindowShareEventListenerNative(long objPtr);
    private native boolean registerRemoteWindowShareFrameListenerNative(long objPtr, RemoteWindowShare remoteWindowShare, int width, int height, long frameInterval);
    private native boolean registerResourceManagerEventListenerNative(long objPtr);
    private native boolean registerWebProxyEventListenerNative(long objPtr);
    private native boolean reportLocalParticipantOnJoinedNative(long objPtr, boolean reportLocalParticipant);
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
    private native boolean sendChatMessageNative(long objPtr, String message);
    private native boolean setAdvancedOptionsNative(long objPtr, String options);
    private native boolean setCameraNudgeConfigurationNative(long objPtr, String cameraNudgeConfig);
    private native boolean setCameraPrivacyNative(long objPtr, boolean privacy);
    private native void setCertificateAuthorityListNative(long objPtr, String certificateAuthorityList);
    private native boolean setCpuTradeOffProfileNative(long objPtr, ConnectorTradeOffProfile profile);
    private native boolean setFontFileNameNative(long objPtr, String fontFileName);
    private native boolean setLocationNative(long objPtr, double latitude, double longitude);
    private native void setMaxBitRateNative(long objPtr, int bitRate);
    private native boolean setMicrophonePrivacyNative(long objPtr, boolean privacy);
    private native boolean setModeNative(long objPtr, ConnectorMode mode);
    private native boolean setPoolNative(long objPtr, String name);
    private native boolean setSpeakerPrivacyNative(long objPtr, boolean privacy);
    private native boolean setTCPTransportNative(long objPtr, boolean enable);
    private native boolean setTURNAddressCredentialsNative(long objPtr, String turnAddress, int port, String username, String password, ConnectorBaseTransportType baseTransport);
    private native boolean setTURNServerCertificateRequiredNative(long objPtr, boolean required);
    private native boolean setUDPTransportNative(long objPtr, boolean enable);
    private native boolean setViewAnimationSpeedNative(long objPtr, Object viewId, int speedPercentage);
    private native boolean setViewBackgroundColorNative(long objPtr, Object viewId, byte red, byte green, byte blue);
    private native void setWebProxyAddressCredentialsNative(long objPtr, String proxyAddress, String username, String password);
    private native boolean setWebProxyTransportNative(long objPtr, boolean enable);
    private native boolean showAudioMetersNative(long objPtr, Object viewId, boolean showMeters);
    private native boolean showPreviewNative(long objPtr, boolean preview);
    private native boolean showViewAtNative(long objPtr, Object viewId, int x, int y, int width, int height);
    private native boolean showViewAtPointsNative(long objPtr, Object viewId, int x, int y, int width, int height);
    private native boolean showViewLabelNative(long objPtr, Object viewId, boolean showLabel);
    private native boolean showWindowSharePreviewNative(long objPtr, boolean preview);
    private native boolean unregisterLocalCameraEventListenerNative(long objPtr);
    private native boolean unregisterLocalCameraFrameListenerNative(long objPtr, LocalCamera localCamera);
    private native boolean unregisterLocalMicrophoneEnergyListenerNative(long objPtr);
    private native boolean unregisterLocalMicrophoneEventListenerNative(long objPtr);
    private native boolean unregisterLocalMicrophoneFrameListenerNative(long objPtr, LocalMicrophone localMicrophone);
    private native boolean unregisterLocalMonitorEventListenerNative(long objPtr);
    private native boolean unregisterLocalMonitorFrameListenerNative(long objPtr, LocalMonitor localMonitor);
    private native boolean unregisterLocalSpeakerEventListenerNative(long objPtr);
    private native boolean unregisterLocalWindowShareEventListenerNative(long objPtr);
    private native boolean unregisterLocalWindowShareFrameListenerNative(long objPtr, LocalWindowShare localWindowShare);
    private native boolean unregisterLogEventListenerNative(long objPtr);
    private native boolean unregisterMessageEventListenerNative(long objPtr);
    private native boolean unregisterNetworkInterfaceEventListenerNative(long objPtr);
    private native boolean unregisterParticipantEventListenerNative(long objPtr);
    private native boolean unregisterRecorderInCallEventListenerNative(long objPtr);
    private native boolean unregisterRemoteCameraEventListenerNative(long objPtr);
    private native boolean unregisterRemoteCameraFrameListenerNative(long objPtr, RemoteCamera remoteCamera);
    private native boolean unregisterRemoteMicrophoneEnergyListenerNative(long objPtr);
    private native boolean unregisterRemoteMicrophoneEventListenerNative(long objPtr);
    private native boolean unregisterRemoteMicrophoneFrameListenerNative(long objPtr, RemoteMicrophone remoteMicrophone);
    private native boolean unregisterRemoteWindowShareEventListenerNative(long objPtr);
    private native boolean unregisterRemoteWindowShareFrameListenerNative(long objPtr, RemoteWindowShare remoteWindowShare);
    private native boolean unregisterResourceManagerEventListenerNative(long objPtr);
    /**
     * The last unregister entry point; like the others it receives only the handle.
     */
    private native boolean unregisterWebProxyEventListenerNative(long objPtr);
}
