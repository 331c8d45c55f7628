/*
 * Stand-in for the SDK's native engine, which cannot be had here (see README.md): Endpoint's
 * natives. Devices are announced while detected, renderers are made for monitors and views, log
 * lines go to the log listener and to the file logger, and the licence is always refused. Remote
 * sources come from the loopback conferences of the rooms that its Users enter (ShadowRoom).
 */
package standin;

import com.mibevo.MibevoClient.Device.AudioFrame;
import com.mibevo.MibevoClient.Device.LocalCamera;
import com.mibevo.MibevoClient.Device.LocalMicrophone;
import com.mibevo.MibevoClient.Device.LocalMonitor;
import com.mibevo.MibevoClient.Device.LocalRenderer;
import com.mibevo.MibevoClient.Device.LocalSpeaker;
import com.mibevo.MibevoClient.Device.LocalWindowShare;
import com.mibevo.MibevoClient.Device.RemoteCamera;
import com.mibevo.MibevoClient.Device.RemoteMicrophone;
import com.mibevo.MibevoClient.Device.RemoteWindowShare;
import com.mibevo.MibevoClient.Device.VirtualWindowShare;
import com.mibevo.MibevoClient.Endpoint.Endpoint;
import com.mibevo.MibevoClient.Endpoint.Endpoint.ClientAppLogLevel;
import com.mibevo.MibevoClient.Endpoint.Endpoint.EndpointBaseTransportType;
import com.mibevo.MibevoClient.Endpoint.Endpoint.EndpointLogCompressionResult;
import com.mibevo.MibevoClient.Endpoint.Endpoint.EndpointMode;
import com.mibevo.MibevoClient.Endpoint.Endpoint.EndpointTradeOffProfile;
import com.mibevo.MibevoClient.Endpoint.LoggerCategory;
import com.mibevo.MibevoClient.Endpoint.Property;
import com.mibevo.MibevoClient.NetworkInterface;
import com.mibevo.MibevoClient.NetworkInterface.NetworkInterfaceTransportType;
import com.mibevo.MibevoClient.Stats.EndpointStats;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

@Implements(Endpoint.class)
public class ShadowEndpoint {
    /** The categories of the engine's log: its own lines and the app's (appLog). */
    private static final List<String> LOG_CATEGORIES = Arrays.asList("engine", "app");

    @RealObject
    private Endpoint real;

    private static Engine.Handle h(long objPtr) {
        return Engine.get(objPtr);
    }

    // Handles and views

    @Implementation
    protected long constructNative(Object viewId, LocalRenderer.LocalRendererViewStyle viewStyle, int remoteParticipants, String consoleLogFilter, String logFileFilter, String logFileName) {
        long ptr = Engine.create(real);
        Engine.Handle h = h(ptr);
        h.values.put("id", "endpoint-" + ptr);
        Engine.store(ptr, "setConsoleLoggerFilter", consoleLogFilter);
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
    protected boolean assignViewToCompositeRendererNative(long objPtr, Object viewId, LocalRenderer.LocalRendererViewStyle viewStyle, int remoteParticipants) {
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
    protected boolean setPreviewNative(long objPtr, boolean preview) {
        return Engine.store(objPtr, "setPreview", preview);
    }

    @Implementation
    protected boolean showWindowSharePreviewNative(long objPtr, boolean preview) {
        return Engine.store(objPtr, "showWindowSharePreview", preview);
    }

    @Implementation
    protected boolean setFontFileNameNative(long objPtr, String fontFileName) {
        return Engine.store(objPtr, "setFontFileName", fontFileName);
    }

    // Renderers

    @Implementation
    protected boolean createRendererNative(long objPtr, LocalMonitor monitor, int width, int height) {
        return (monitor == null || Devices.has(h(objPtr), Devices.MONITOR, monitor)) && Devices.addRenderer(objPtr, 0, 0, width, height);
    }

    @Implementation
    protected boolean createRendererFromViewIdNative(long objPtr, Object viewId, int x, int y, int width, int height) {
        return Engine.place(h(objPtr), viewId) && Engine.move(h(objPtr), viewId, x, y, width, height) && Devices.addRenderer(objPtr, x, y, width, height);
    }

    @Implementation
    protected boolean createRendererMultiScreenNative(long objPtr) {
        return Devices.addRenderer(objPtr, 0, 0, 1920, 1080);
    }

    @Implementation
    protected void removeRendererNative(long objPtr, LocalRenderer localRenderer) {
        Devices.removeRenderer(objPtr, localRenderer);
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
    protected boolean selectDefaultCameraNative(long objPtr) {
        return Devices.selectDefault(objPtr, Devices.CAMERA);
    }

    @Implementation
    protected boolean cycleCameraNative(long objPtr) {
        return Devices.cycle(objPtr, Devices.CAMERA);
    }

    @Implementation
    protected boolean selectDefaultMicrophoneNative(long objPtr) {
        return Devices.selectDefault(objPtr, Devices.MICROPHONE);
    }

    @Implementation
    protected boolean cycleMicrophoneNative(long objPtr) {
        return Devices.cycle(objPtr, Devices.MICROPHONE);
    }

    @Implementation
    protected boolean selectDefaultSpeakerNative(long objPtr) {
        return Devices.selectDefault(objPtr, Devices.SPEAKER);
    }

    @Implementation
    protected boolean cycleSpeakerNative(long objPtr) {
        return Devices.cycle(objPtr, Devices.SPEAKER);
    }

    @Implementation
    protected void localCameraSelectAdvancedNative(long objPtr, LocalCamera localCamera) {
        Devices.selectAdvanced(objPtr, Devices.CAMERA, localCamera, "localCameraSelectAdvanced");
    }

    @Implementation
    protected void localCameraUnselectAdvancedNative(long objPtr, LocalCamera localCamera) {
        Devices.unselectAdvanced(objPtr, Devices.CAMERA, localCamera, "localCameraUnselectAdvanced");
    }

    @Implementation
    protected void localMicrophoneSelectAdvancedNative(long objPtr, LocalMicrophone localMicrophone, boolean previewedPreCall) {
        Devices.selectAdvanced(objPtr, Devices.MICROPHONE, localMicrophone, "localMicrophoneSelectAdvanced", localMicrophone, previewedPreCall);
    }

    @Implementation
    protected void localMicrophoneUnselectAdvancedNative(long objPtr, LocalMicrophone localMicrophone) {
        Devices.unselectAdvanced(objPtr, Devices.MICROPHONE, localMicrophone, "localMicrophoneUnselectAdvanced");
    }

    @Implementation
    protected void localMonitorSelectAdvancedNative(long objPtr, LocalMonitor localMonitor) {
        Devices.selectAdvanced(objPtr, Devices.MONITOR, localMonitor, "localMonitorSelectAdvanced");
    }

    @Implementation
    protected void localMonitorUnselectAdvancedNative(long objPtr, LocalMonitor localMonitor) {
        Devices.unselectAdvanced(objPtr, Devices.MONITOR, localMonitor, "localMonitorUnselectAdvanced");
    }

    @Implementation
    protected void localSpeakerSelectAdvancedNative(long objPtr, LocalSpeaker localSpeaker) {
        Devices.selectAdvanced(objPtr, Devices.SPEAKER, localSpeaker, "localSpeakerSelectAdvanced");
    }

    @Implementation
    protected void localSpeakerUnselectAdvancedNative(long objPtr, LocalSpeaker localSpeaker) {
        Devices.unselectAdvanced(objPtr, Devices.SPEAKER, localSpeaker, "localSpeakerUnselectAdvanced");
    }

    @Implementation
    protected void localWindowShareSelectAdvancedNative(long objPtr, LocalWindowShare localWindowShare) {
        Devices.selectAdvanced(objPtr, Devices.WINDOW_SHARE, localWindowShare, "localWindowShareSelectAdvanced");
    }

    @Implementation
    protected void localWindowShareUnselectAdvancedNative(long objPtr, LocalWindowShare localWindowShare) {
        Devices.unselectAdvanced(objPtr, Devices.WINDOW_SHARE, localWindowShare, "localWindowShareUnselectAdvanced");
    }

    @Implementation
    protected void localRendererSelectAdvancedNative(long objPtr, LocalRenderer localRenderer) {
        Devices.selectAdvanced(objPtr, Devices.RENDERER, localRenderer, "localRendererSelectAdvanced");
    }

    @Implementation
    protected void localRendererUnselectAdvancedNative(long objPtr, LocalRenderer localRenderer) {
        Devices.unselectAdvanced(objPtr, Devices.RENDERER, localRenderer, "localRendererUnselectAdvanced");
    }

    @Implementation
    protected boolean selectVirtualWindowShareNative(long objPtr, VirtualWindowShare virtualWindowShare) {
        return Devices.selectVirtual(objPtr, virtualWindowShare);
    }

    @Implementation
    protected void virtualWindowShareSelectAdvancedNative(long objPtr, VirtualWindowShare virtualWindowShare) {
        if (virtualWindowShare != null && Devices.selectVirtual(objPtr, virtualWindowShare)) {
            Engine.store(objPtr, "virtualWindowShareSelectAdvanced", virtualWindowShare);
        }
    }

    @Implementation
    protected void virtualWindowShareUnselectAdvancedNative(long objPtr, VirtualWindowShare virtualWindowShare) {
        Engine.Handle h = h(objPtr);
        if (h != null && virtualWindowShare != null && Devices.selected(h, Devices.VIRTUAL_WINDOW_SHARE) == virtualWindowShare) {
            Devices.selectVirtual(objPtr, null);
            Engine.store(objPtr, "virtualWindowShareUnselectAdvanced", virtualWindowShare);
        }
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

    @Implementation
    protected boolean setCameraPrivacyNative(long objPtr, boolean privacy) {
        return Engine.store(objPtr, "setCameraPrivacy", privacy);
    }

    @Implementation
    protected boolean setMicrophonePrivacyNative(long objPtr, boolean privacy) {
        return Engine.store(objPtr, "setMicrophonePrivacy", privacy);
    }

    @Implementation
    protected boolean setSpeakerPrivacyNative(long objPtr, boolean privacy) {
        return Engine.store(objPtr, "setSpeakerPrivacy", privacy);
    }

    @Implementation
    protected boolean startLocalCameraDetectionNative(long objPtr) {
        return Devices.detect(objPtr, Devices.CAMERA, true);
    }

    @Implementation
    protected void stopLocalCameraDetectionNative(long objPtr) {
        Devices.detect(objPtr, Devices.CAMERA, false);
    }

    @Implementation
    protected boolean startLocalMicrophoneDetectionNative(long objPtr) {
        return Devices.detect(objPtr, Devices.MICROPHONE, true);
    }

    @Implementation
    protected void stopLocalMicrophoneDetectionNative(long objPtr) {
        Devices.detect(objPtr, Devices.MICROPHONE, false);
    }

    @Implementation
    protected boolean startLocalMonitorDetectionNative(long objPtr) {
        return Devices.detect(objPtr, Devices.MONITOR, true);
    }

    @Implementation
    protected void stopLocalMonitorDetectionNative(long objPtr) {
        Devices.detect(objPtr, Devices.MONITOR, false);
    }

    @Implementation
    protected boolean startLocalSpeakerDetectionNative(long objPtr) {
        return Devices.detect(objPtr, Devices.SPEAKER, true);
    }

    @Implementation
    protected void stopLocalSpeakerDetectionNative(long objPtr) {
        Devices.detect(objPtr, Devices.SPEAKER, false);
    }

    @Implementation
    protected boolean startLocalWindowShareDetectionNative(long objPtr) {
        return Devices.detect(objPtr, Devices.WINDOW_SHARE, true);
    }

    @Implementation
    protected void stopLocalWindowShareDetectionNative(long objPtr) {
        Devices.detect(objPtr, Devices.WINDOW_SHARE, false);
    }

    // Network and settings

    @Implementation
    protected boolean selectNetworkInterfaceForMediaNative(long objPtr, NetworkInterface networkInterface) {
        return Devices.selectNetworkInterface(objPtr, networkInterface, NetworkInterfaceTransportType.MIBEVO_NETWORKINTERFACETRANSPORTTYPE_Media);
    }

    @Implementation
    protected boolean selectDefaultNetworkInterfaceForMediaNative(long objPtr) {
        return Devices.selectDefaultNetworkInterface(objPtr, NetworkInterfaceTransportType.MIBEVO_NETWORKINTERFACETRANSPORTTYPE_Media);
    }

    @Implementation
    protected boolean selectNetworkInterfaceForSignalingNative(long objPtr, NetworkInterface networkInterface) {
        return Devices.selectNetworkInterface(objPtr, networkInterface, NetworkInterfaceTransportType.MIBEVO_NETWORKINTERFACETRANSPORTTYPE_Signaling);
    }

    @Implementation
    protected boolean selectDefaultNetworkInterfaceForSignalingNative(long objPtr) {
        return Devices.selectDefaultNetworkInterface(objPtr, NetworkInterfaceTransportType.MIBEVO_NETWORKINTERFACETRANSPORTTYPE_Signaling);
    }

    @Implementation
    protected boolean setTURNAddressCredentialsNative(long objPtr, String turnAddress, int port, String username, String password, EndpointBaseTransportType baseTransport) {
        return Engine.store(objPtr, "setTURNAddressCredentials", turnAddress, port, username, password, baseTransport);
    }

    @Implementation
    protected boolean setTURNServerCertificateRequiredNative(long objPtr, boolean required) {
        return Engine.store(objPtr, "setTURNServerCertificateRequired", required);
    }

    @Implementation
    protected boolean setPoolNative(long objPtr, String name) {
        return Engine.store(objPtr, "setPool", name);
    }

    @Implementation
    protected boolean setModeNative(long objPtr, EndpointMode mode) {
        return Engine.store(objPtr, "setMode", mode);
    }

    @Implementation
    protected void setMaxBitRateNative(long objPtr, int bitRate) {
        Engine.store(objPtr, "setMaxBitRate", bitRate);
    }

    @Implementation
    protected boolean setCpuTradeOffProfileNative(long objPtr, EndpointTradeOffProfile profile) {
        return Engine.store(objPtr, "setCpuTradeOffProfile", profile);
    }

    /** What setCpuTradeOffProfile stored, Medium before that. */
    @Implementation
    protected EndpointTradeOffProfile getCpuTradeOffProfileNative(long objPtr) {
        if (h(objPtr) == null) {
            return null;
        }
        EndpointTradeOffProfile profile = Engine.stored(objPtr, "setCpuTradeOffProfile");
        return profile == null ? EndpointTradeOffProfile.MIBEVO_ENDPOINTTRADEOFFPROFILE_Medium : profile;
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

    @Implementation
    protected boolean startLocationDetectionNative(long objPtr) {
        return Engine.store(objPtr, "locationDetection", true);
    }

    @Implementation
    protected void stopLocationDetectionNative(long objPtr) {
        Engine.store(objPtr, "locationDetection", false);
    }

    @Implementation
    protected boolean setApplicationTagNative(long objPtr, String applicationTag) {
        return Engine.store(objPtr, "setApplicationTag", applicationTag);
    }

    @Implementation
    protected String getApplicationTagNative(long objPtr) {
        return Engine.stored(objPtr, "setApplicationTag");
    }

    @Implementation
    protected String getIdNative(long objPtr) {
        return Engine.stored(objPtr, "id");
    }

    @Implementation
    protected boolean setProductInfoNative(long objPtr, ArrayList<Property> productInfo, ArrayList<Property> supportedFeature) {
        return Engine.store(objPtr, "setProductInfo", new ArrayList<>(productInfo), new ArrayList<>(supportedFeature));
    }

    /** Fills the caller's lists with what setProductInfo stored. */
    @Implementation
    protected boolean getProductInfoNative(long objPtr, ArrayList<Property> productInfo, ArrayList<Property> supportedFeature) {
        List<List<Property>> stored = Engine.stored(objPtr, "setProductInfo");
        if (h(objPtr) == null) {
            return false;
        }
        if (stored != null) {
            productInfo.addAll(stored.get(0));
            supportedFeature.addAll(stored.get(1));
        }
        return true;
    }

    @Implementation
    protected EndpointStats getStatsNative(long objPtr) {
        return h(objPtr) == null ? null : new EndpointStats();
    }

    @Implementation
    protected String getStatsJsonNative(long objPtr) {
        return Engine.statsJson(objPtr);
    }

    @Implementation
    protected void disableNative(long objPtr) {
        Engine.store(objPtr, "disable", true);
    }

    // Licence: the stand-in never issues one.

    @Implementation
    protected boolean setLicenseKeyNative(long objPtr, String licenseKey) {
        return false;
    }

    @Implementation
    protected boolean validateLicenseKeyNative(long objPtr, String licenseKey, String userName) {
        return false;
    }

    // Logging and debug

    @Implementation
    protected void appLogNative(long objPtr, ClientAppLogLevel logLevel, String logMsg) {
        Engine.log(h(objPtr), "app", Engine.level(logLevel), logMsg);
    }

    @Implementation
    protected boolean enableFileLoggerNative(long objPtr, String logFileName, String logFileFilter) {
        return Engine.fileLogger(h(objPtr), logFileName, logFileFilter);
    }

    @Implementation
    protected boolean setFileLoggerFilterNative(long objPtr, String logFileFilter) {
        Engine.Handle h = h(objPtr);
        if (h == null) {
            return false;
        }
        h.state.put("logFileFilter", logFileFilter);
        return true;
    }

    /** Adds (on) or takes out the token level@category of the file logger's filter. */
    @Implementation
    protected boolean setFileLoggerLevelAndCategoryNative(long objPtr, String levelName, String categoryName, boolean on) {
        Engine.Handle h = h(objPtr);
        if (h == null || !LOG_CATEGORIES.contains(categoryName)) {
            return false;
        }
        String filter = h.get("logFileFilter");
        Set<String> tokens = new LinkedHashSet<>(Arrays.asList(filter == null || filter.trim().isEmpty() ? new String[0] : filter.trim().split("\\s+")));
        if (on) {
            tokens.add(levelName + "@" + categoryName);
        } else {
            tokens.remove(levelName + "@" + categoryName);
        }
        h.state.put("logFileFilter", String.join(" ", tokens));
        return true;
    }

    @Implementation
    protected boolean setFileLoggerRotationParametersNative(long objPtr, long maxSize, long wrapPeriod, long wrapCount) {
        return Engine.store(objPtr, "setFileLoggerRotationParameters", maxSize, wrapPeriod, wrapCount);
    }

    @Implementation
    protected boolean setFileLoggerUTCNative(long objPtr, boolean utc) {
        return Engine.store(objPtr, "setFileLoggerUTC", utc);
    }

    @Implementation
    protected boolean setConsoleLoggerFilterNative(long objPtr, String consoleLogFilter) {
        return Engine.store(objPtr, "setConsoleLoggerFilter", consoleLogFilter);
    }

    @Implementation
    protected boolean setConsoleLoggerLevelAndCategoryNative(long objPtr, String levelName, String categoryName, boolean on) {
        return LOG_CATEGORIES.contains(categoryName) && Engine.store(objPtr, "setConsoleLoggerLevelAndCategory", levelName, categoryName, on);
    }

    @Implementation
    protected boolean setConsoleLoggerUTCNative(long objPtr, boolean utc) {
        return Engine.store(objPtr, "setConsoleLoggerUTC", utc);
    }

    @Implementation
    protected boolean getFileLoggerCategoryListNative(long objPtr, ArrayList<LoggerCategory> categories) {
        if (h(objPtr) == null) {
            return false;
        }
        for (String name : LOG_CATEGORIES) {
            LoggerCategory category = new LoggerCategory();
            category.name = name;
            categories.add(category);
        }
        return true;
    }

    /** Compresses the log file (gzip) and answers through ICompressLogs; an error without one. */
    @Implementation
    protected boolean compressLogsNative(long objPtr, String compressedFileName) {
        Engine.Handle h = h(objPtr);
        if (h == null) {
            return false;
        }
        String logFile = h.get("logFile");
        EndpointLogCompressionResult result = EndpointLogCompressionResult.MIBEVO_ENDPOINTLOGCOMPRESSIONRESULT_MiscError;
        if (logFile != null && new File(logFile).isFile() && compressedFileName != null && !compressedFileName.isEmpty()) {
            try (OutputStream out = new GZIPOutputStream(new FileOutputStream(compressedFileName))) {
                Files.copy(new File(logFile).toPath(), out);
                result = EndpointLogCompressionResult.MIBEVO_ENDPOINTLOGCOMPRESSIONRESULT_Success;
            } catch (IOException e) {
                Engine.log(h, "error", "log compression failed: " + e.getMessage());
            }
        }
        real.onLogCompressionComplete(compressedFileName, result);
        return true;
    }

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
    protected boolean isDebugEnabledNative(long objPtr) {
        return Engine.stored(objPtr, "enableDebug") != null;
    }

    @Implementation
    protected boolean setDebugFilterNative(long objPtr, String debugLogFilter) {
        return Engine.store(objPtr, "setDebugFilter", debugLogFilter);
    }

    // Listeners

    @Implementation
    protected boolean registerLocalCameraEventListenerNative(long objPtr) {
        return Devices.listenWhileDetecting(objPtr, Devices.CAMERA, true);
    }

    @Implementation
    protected boolean unregisterLocalCameraEventListenerNative(long objPtr) {
        return Devices.listenWhileDetecting(objPtr, Devices.CAMERA, false);
    }

    @Implementation
    protected boolean registerLocalMicrophoneEventListenerNative(long objPtr) {
        return Devices.listenWhileDetecting(objPtr, Devices.MICROPHONE, true);
    }

    @Implementation
    protected boolean unregisterLocalMicrophoneEventListenerNative(long objPtr) {
        return Devices.listenWhileDetecting(objPtr, Devices.MICROPHONE, false);
    }

    @Implementation
    protected boolean registerLocalMonitorEventListenerNative(long objPtr) {
        return Devices.listenWhileDetecting(objPtr, Devices.MONITOR, true);
    }

    @Implementation
    protected boolean unregisterLocalMonitorEventListenerNative(long objPtr) {
        return Devices.listenWhileDetecting(objPtr, Devices.MONITOR, false);
    }

    @Implementation
    protected boolean registerLocalSpeakerEventListenerNative(long objPtr) {
        return Devices.listenWhileDetecting(objPtr, Devices.SPEAKER, true);
    }

    @Implementation
    protected boolean unregisterLocalSpeakerEventListenerNative(long objPtr) {
        return Devices.listenWhileDetecting(objPtr, Devices.SPEAKER, false);
    }

    @Implementation
    protected boolean registerLocalWindowShareEventListenerNative(long objPtr) {
        return Devices.listenWhileDetecting(objPtr, Devices.WINDOW_SHARE, true);
    }

    @Implementation
    protected boolean unregisterLocalWindowShareEventListenerNative(long objPtr) {
        return Devices.listenWhileDetecting(objPtr, Devices.WINDOW_SHARE, false);
    }

    @Implementation
    protected boolean registerLocalRendererEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "LocalRendererEvent", true);
    }

    @Implementation
    protected boolean unregisterLocalRendererEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "LocalRendererEvent", false);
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
    protected boolean registerRemoteRendererEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "RemoteRendererEvent", true);
    }

    @Implementation
    protected boolean unregisterRemoteRendererEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "RemoteRendererEvent", false);
    }

    @Implementation
    protected boolean registerRemoteSpeakerEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "RemoteSpeakerEvent", true);
    }

    @Implementation
    protected boolean unregisterRemoteSpeakerEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "RemoteSpeakerEvent", false);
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
    protected boolean registerLogEventListenerNative(long objPtr, String filter) {
        return Engine.logListener(objPtr, filter);
    }

    @Implementation
    protected boolean unregisterLogEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "LogEvent", false);
    }
}
