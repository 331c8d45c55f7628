/*
 * Wraps one native room object, whose handle is kept in objPtr, so a client can enter a room,
 * manage media devices, chat, invitations and room properties. Each public action passes objPtr to
 * a matching native method. Asynchronous actions first store the caller's listener in a private
 * field. Native code later calls the public on* methods, which forward to that field when it is
 * not null. Several actions share one listener field, so a newer request replaces the listener of
 * an older one still pending. dispose, also run by finalize, releases the handle once and leaves
 * objPtr at zero.
 */
package com.mibevo.MibevoClient.Endpoint;

import com.mibevo.MibevoClient.Device.LocalCamera;
import com.mibevo.MibevoClient.Device.LocalMicrophone;
import com.mibevo.MibevoClient.Device.LocalMonitor;
import com.mibevo.MibevoClient.Device.LocalRenderer;
import com.mibevo.MibevoClient.Device.LocalSpeaker;
import com.mibevo.MibevoClient.Device.LocalWindowShare;
import com.mibevo.MibevoClient.Device.VirtualWindowShare;
import com.mibevo.MibevoClient.EventSchedule;
import com.mibevo.MibevoClient.Stats.RoomStats;

import java.util.ArrayList;
import java.util.Objects;

public class Room {

    /**
     * Native handle set by the constructor from constructCopyNative and reset to 0 by dispose.
     * Every native call below receives this value as its first argument, and no method checks it
     * for 0 before doing so.
     */
    private long objPtr;

    /**
     * Outcome reported through onDeleteResult to the listener that delete stored.
     */
    public enum RoomDeleteResult {
            MIBEVO_ROOMDELETERESULT_OK,
            MIBEVO_ROOMDELETERESULT_NoResponse,
            MIBEVO_ROOMDELETERESULT_Unauthorized,
            MIBEVO_ROOMDELETERESULT_OutOfResources,
            MIBEVO_ROOMDELETERESULT_MiscError
    }

    /**
     * Outcome reported by two callbacks: onEntered for rooms joined through enter, and
     * onIncomingEntered for rooms joined through acceptIncoming.
     */
    public enum RoomEnterResult {
            MIBEVO_ROOMENTERRESULT_OK,
            MIBEVO_ROOMENTERRESULT_Cancelled,
            MIBEVO_ROOMENTERRESULT_NoResponse,
            MIBEVO_ROOMENTERRESULT_InvalidPassword,
            MIBEVO_ROOMENTERRESULT_UnknownRoom,
            MIBEVO_ROOMENTERRESULT_RoomFull,
            MIBEVO_ROOMENTERRESULT_NotMember,
            MIBEVO_ROOMENTERRESULT_Banned,
            MIBEVO_ROOMENTERRESULT_MiscLocalError,
            MIBEVO_ROOMENTERRESULT_MiscRemoteError
    }

    /**
     * Reason reported by onExited to the enter listener, and by onIncomingExited to the
     * acceptIncoming listener.
     */
    public enum RoomExitReason {
            MIBEVO_ROOMEXITREASON_Left,
            MIBEVO_ROOMEXITREASON_ConnectionLost,
            MIBEVO_ROOMEXITREASON_SessionConnectionLost,
            MIBEVO_ROOMEXITREASON_MembershipConnectionLost,
            MIBEVO_ROOMEXITREASON_NoResponse,
            MIBEVO_ROOMEXITREASON_ProtocolViolation,
            MIBEVO_ROOMEXITREASON_Booted,
            MIBEVO_ROOMEXITREASON_ShuttingDown,
            MIBEVO_ROOMEXITREASON_MiscLocalError,
            MIBEVO_ROOMEXITREASON_MiscRemoteError
    }

    /**
     * Result code that onGetRoomPropertiesResult hands over together with the properties object.
     */
    public enum RoomGetPropertiesResult {
            MIBEVO_ROOMGETPROPERTIESRESULT_OK,
            MIBEVO_ROOMGETPROPERTIESRESULT_NoResponse,
            MIBEVO_ROOMGETPROPERTIESRESULT_Unauthorized,
            MIBEVO_ROOMGETPROPERTIESRESULT_MiscLocalError,
            MIBEVO_ROOMGETPROPERTIESRESULT_MiscRemoteError
    }

    /**
     * Per-invitee outcome that onInviteResult reports, whether the request came from invite,
     * inviteAll or inviteN.
     */
    public enum RoomInviteResult {
            MIBEVO_ROOMINVITERESULT_OK,
            MIBEVO_ROOMINVITERESULT_NoResponse,
            MIBEVO_ROOMINVITERESULT_Unauthorized,
            MIBEVO_ROOMINVITERESULT_OutOfResources,
            MIBEVO_ROOMINVITERESULT_MiscError,
            MIBEVO_ROOMINVITERESULT_UserIsOffline,
            MIBEVO_ROOMINVITERESULT_ServerError
    }

    /**
     * Reason passed to IEnableMedia.onMediaDisabled, which reaches the listener stored by
     * enableMedia.
     */
    public enum RoomMediaDisableReason {
            MIBEVO_ROOMMEDIADISABLEREASON_Disabled,
            MIBEVO_ROOMMEDIADISABLEREASON_SignalingConnectionLost,
            MIBEVO_ROOMMEDIADISABLEREASON_MediaConnectionLost,
            MIBEVO_ROOMMEDIADISABLEREASON_Booted,
            MIBEVO_ROOMMEDIADISABLEREASON_SessionTerminated,
            MIBEVO_ROOMMEDIADISABLEREASON_ServerShuttingDown,
            MIBEVO_ROOMMEDIADISABLEREASON_ConferenceDestroyed,
            MIBEVO_ROOMMEDIADISABLEREASON_MiscLocalError,
            MIBEVO_ROOMMEDIADISABLEREASON_MiscRemoteError
    }

    /**
     * Failure reason shared by two callbacks: onMediaFailed, whose listener comes from
     * enableMedia, and onMediaRouteAcquireFailed, whose listener comes from acquireMediaRoute.
     */
    public enum RoomMediaFailReason {
            MIBEVO_ROOMMEDIAFAILREASON_Cancelled,
            MIBEVO_ROOMMEDIAFAILREASON_NoConference,
            MIBEVO_ROOMMEDIAFAILREASON_SignalingConnectionLost,
            MIBEVO_ROOMMEDIAFAILREASON_MediaConnectionLost,
            MIBEVO_ROOMMEDIAFAILREASON_NoResponse,
            MIBEVO_ROOMMEDIAFAILREASON_InvalidPassword,
            MIBEVO_ROOMMEDIAFAILREASON_RoomIsFull,
            MIBEVO_ROOMMEDIAFAILREASON_InvalidRoomKey,
            MIBEVO_ROOMMEDIAFAILREASON_RoomDisabled,
            MIBEVO_ROOMMEDIAFAILREASON_AllLinesInUse,
            MIBEVO_ROOMMEDIAFAILREASON_ConnectionError,
            MIBEVO_ROOMMEDIAFAILREASON_InvalidRoom,
            MIBEVO_ROOMMEDIAFAILREASON_ConferenceLocked,
            MIBEVO_ROOMMEDIAFAILREASON_SeatLicenseExpired,
            MIBEVO_ROOMMEDIAFAILREASON_NotLicensed,
            MIBEVO_ROOMMEDIAFAILREASON_Rejected,
            MIBEVO_ROOMMEDIAFAILREASON_UnknownError,
            MIBEVO_ROOMMEDIAFAILREASON_MiscLocalError,
            MIBEVO_ROOMMEDIAFAILREASON_MiscRemoteError
    }

    /**
     * Mode held by each of the camera, chat, microphone and windowShare fields of
     * RoomParticipantProfile.
     */
    public enum RoomProfileControlMode {
            MIBEVO_ROOMPROFILECONTROLMODE_AlwaysOn,
            MIBEVO_ROOMPROFILECONTROLMODE_AlwaysOff,
            MIBEVO_ROOMPROFILECONTROLMODE_Default
    }

    /**
     * Result code shared by the three history requests and by messageSearch, through their result
     * callbacks.
     */
    public enum RoomSearchResult {
            MIBEVO_ROOMSEARCHRESULT_OK,
            MIBEVO_ROOMSEARCHRESULT_NoRecords,
            MIBEVO_ROOMSEARCHRESULT_NoResponse,
            MIBEVO_ROOMSEARCHRESULT_Unauthorized,
            MIBEVO_ROOMSEARCHRESULT_MiscLocalError,
            MIBEVO_ROOMSEARCHRESULT_MiscRemoteError
    }

    /**
     * Result passed to onSetFavoriteResult alongside the favorite flag.
     */
    public enum RoomSetFavoriteResult {
            MIBEVO_ROOMSETFAVORITERESULT_OK,
            MIBEVO_ROOMSETFAVORITERESULT_NoResponse,
            MIBEVO_ROOMSETFAVORITERESULT_Conflict,
            MIBEVO_ROOMSETFAVORITERESULT_Unauthorized,
            MIBEVO_ROOMSETFAVORITERESULT_NotAcceptable,
            MIBEVO_ROOMSETFAVORITERESULT_NotAllowed,
            MIBEVO_ROOMSETFAVORITERESULT_MiscLocalError,
            MIBEVO_ROOMSETFAVORITERESULT_MiscRemoteError
    }

    /**
     * Result of setRoomProperties. onRequestRoleChangeResult reports this same type for role
     * change requests.
     */
    public enum RoomSetPropertiesResult {
            MIBEVO_ROOMSETPROPERTIESRESULT_OK,
            MIBEVO_ROOMSETPROPERTIESRESULT_NoResponse,
            MIBEVO_ROOMSETPROPERTIESRESULT_Conflict,
            MIBEVO_ROOMSETPROPERTIESRESULT_Unauthorized,
            MIBEVO_ROOMSETPROPERTIESRESULT_NotAcceptable,
            MIBEVO_ROOMSETPROPERTIESRESULT_NotAllowed,
            MIBEVO_ROOMSETPROPERTIESRESULT_MiscLocalError,
            MIBEVO_ROOMSETPROPERTIESRESULT_MiscRemoteError
    }

    public enum RoomState {
            MIBEVO_ROOMSTATE_Creating,
            MIBEVO_ROOMSTATE_Created,
            MIBEVO_ROOMSTATE_Entering,
            MIBEVO_ROOMSTATE_Entered,
            MIBEVO_ROOMSTATE_MediaRouteAcquiring,
            MIBEVO_ROOMSTATE_MediaRouteAcquired,
            MIBEVO_ROOMSTATE_MediaEnabling,
            MIBEVO_ROOMSTATE_MediaEnabled,
            MIBEVO_ROOMSTATE_MediaDisabling,
            MIBEVO_ROOMSTATE_MediaDisabled,
            MIBEVO_ROOMSTATE_Exiting,
            MIBEVO_ROOMSTATE_Exited
    }

    /**
     * Type returned from native code by getType.
     */
    public enum RoomType {
            MIBEVO_ROOMTYPE_Unknown,
            MIBEVO_ROOMTYPE_Conversation,
            MIBEVO_ROOMTYPE_Topic,
            MIBEVO_ROOMTYPE_Scheduled,
            MIBEVO_ROOMTYPE_Personal,
            MIBEVO_ROOMTYPE_TestCall,
            MIBEVO_ROOMTYPE_Legacy
    }

    /**
     * Role value passed to requestRoleChange.
     */
    public enum Role {
            MIBEVO_ROLE_Moderator,
            MIBEVO_ROLE_None
    }

    public String id;
    public RoomType type;

    // native function declarations
    private native long constructCopyNative(long rPtr);
    /**
     * destructNative is called only from dispose, and only while objPtr is non-zero.
     */
    private native void destructNative(long objPtr);
    private native boolean acceptIncomingNative(long objPtr);
    private native boolean acquireMediaRouteNative(long objPtr);
    private native void addLocalCameraNative(long objPtr, LocalCamera selectedCamera, boolean removeOthers);
    private native void addLocalMicrophoneNative(long objPtr, LocalMicrophone selectedMicrophone, boolean removeOthers, boolean isAES);
    private native void addLocalMonitorNative(long objPtr, LocalMonitor selectedMonitor, boolean removeOthers);
    private native void addLocalRendererNative(long objPtr, LocalRenderer selectedLocalRenderer, boolean removeOthers);
    private native void addLocalSpeakerNative(long objPtr, LocalSpeaker selectedSpeaker, boolean removeOthers, boolean isAES);
    private native void addLocalWindowShareNative(long objPtr, LocalWindowShare selectedLocalWindowShare, boolean removeOthers);
    private native void addVirtualWindowShareNative(long objPtr, VirtualWindowShare virtualWindowShare, boolean removeOthers);
    private native boolean bootAllParticipantsNative(long objPtr, String message);
    private native boolean bootParticipantNative(long objPtr, String participantId, String message);
    private native boolean cancelInviteNative(long objPtr, String inviteeId);
    private native void deleteNative(long objPtr);
    private native boolean disableMediaNative(long objPtr);
    private native boolean enableMediaNative(long objPtr);
    private native boolean enterNative(long objPtr, String roomPassPhrase);
    private native boolean getHistoryNative(long objPtr, int numMessages);
    private native boolean getHistoryByIdNative(long objPtr, long id, int numMessagesBefore, int numMessagesAfter);
    private native boolean getHistoryByTimeNative(long objPtr, long time, int numMessagesBefore, int numMessagesAfter);
    private native String getIdNative(long objPtr);
    private native boolean getRoomPropertiesNative(long objPtr);
    /**
     * These getters return nothing; the native side writes its results into the list the caller
     * passes in.
     */
    private native void getSelectedLocalCamerasNative(long objPtr, ArrayList<LocalCamera> cameras);
    private native void getSelectedLocalMicrophonesNative(long objPtr, ArrayList<LocalMicrophone> microphones);
    private native void getSelectedLocalMonitorsNative(long objPtr, ArrayList<LocalMonitor> monitors);
    private native void getSelectedLocalRenderersNative(long objPtr, ArrayList<LocalRenderer> renderers);
    private native void getSelectedLocalSpeakersNative(long objPtr, ArrayList<LocalSpeaker> speakers);
    private native void getSelectedLocalWindowSharesNative(long objPtr, ArrayList<LocalWindowShare> windowShares);
    /**
     * Writes into the RoomStats object passed in and also returns a success flag.
     */
    private native boolean getStatsNative(long objPtr, RoomStats roomStats);
    private native RoomType getTypeNative(long objPtr);
    private native User getUserNative(long objPtr);
    private native void hideStatisticsDialogNative(long objPtr);
    private native boolean inviteNative(long objPtr, String participantId, String message);
    private native boolean inviteAllNative(long objPtr, String message);
    private native boolean inviteNNative(long objPtr, ArrayList<String> participantIds, String message);
    private native boolean leaveNative(long objPtr);
    private native boolean messageSearchNative(long objPtr, String text, int offset, int limit);
    private native boolean registerMessageEventListenerNative(long objPtr);
    private native boolean registerParticipantEventListenerNative(long objPtr);
    private native boolean registerPipEventListenerNative(long objPtr);
    private native boolean registerRecorderInCallEventListenerNative(long objPtr);
    private native boolean registerResourceManagerEventListenerNative(long objPtr);
    private native boolean registerRoomPropertiesEventListenerNative(long objPtr);
    private native boolean registerSubjectEventListenerNative(long objPtr);
    private native boolean registerUnprocessedAudioEventListenerNative(long objPtr);
    private native boolean rejectIncomingNative(long objPtr);
    private native void removeLocalCameraNative(long objPtr, LocalCamera selectedCamera);
    private native void removeLocalMicrophoneNative(long objPtr, LocalMicrophone selectedMicrophone);
    private native void removeLocalMonitorNative(long objPtr, LocalMonitor selectedMonitor);
    private native void removeLocalRendererNative(long objPtr, LocalRenderer selectedLocalRenderer);
    private native void removeLocalSpeakerNative(long objPtr, LocalSpeaker selectedSpeaker);
    private native void removeLocalWindowShareNative(long objPtr, LocalWindowShare selectedWindowShare);
    private native void removeVirtualWindowShareNative(long objPtr, VirtualWindowShare virtualWindowShare);
    private native boolean reportLocalParticipantOnJoinedNative(long objPtr, boolean enable);
    private native boolean requestRoleChangeNative(long objPtr, Role role, RoleAuthentication auth, String requestId);
    private native void resizeStatisticsDialogNative(long objPtr, int width, int height);
    private native boolean sendMessageNative(long objPtr, String chatMessageBody);
    private native boolean sendMessageAcknowledgedNative(long objPtr, long chatMessageId);
    private native boolean sendMessageTypingIndicationNative(long objPtr, ChatMessage.ChatMessageTypingIndication indication);
    private native boolean setDynamicGenerationPositionNative(long objPtr, int generation, int x, int y, int width, int height, long frameInterval);
    private native boolean setDynamicLocalRendererNative(long objPtr, LocalRenderer selectedLocalRenderer);
    private native void setFavoriteNative(long objPtr, boolean flag);
    private native boolean setMaxAudioSourcesNative(long objPtr, int maxSources);
    private native void setMaxBitRateNative(long objPtr, int maxBitRate);
    private native boolean setMaxVideoSourcesNative(long objPtr, int maxSources);
    private native boolean setRoomPropertiesNative(long objPtr, RoomProperties roomProperties);
    private native boolean setSubjectNative(long objPtr, String subject);
    private native void showStatisticsDialogNative(long objPtr);
    private native boolean unregisterMessageEventListenerNative(long objPtr);
    private native boolean unregisterParticipantEventListenerNative(long objPtr);
    private native boolean unregisterPipEventListenerNative(long objPtr);
    private native boolean unregisterRecorderInCallEventListenerNative(long objPtr);
    private native boolean unregisterResourceManagerEventListenerNative(long objPtr);
    private native boolean unregisterRoomPropertiesEventListenerNative(long objPtr);
    private native boolean unregisterSubjectEventListenerNative(long objPtr);
    private native boolean unregisterUnprocessedAudioEventListenerNative(long objPtr);

    /**
     * Returns the raw native handle, which is 0 once dispose has run.
     */
    public long GetObjectPtr() {
        return objPtr;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing Room instance. It overrides
     * equals and hashCode.
     */
    public class GenerationDiff
    {
        /**
         * The three fields below are the only ones equals and hashCode look at. Diffs created
         * under different Room instances still compare equal when these fields match.
         */
        public int oldIndex;
        public int newIndex;
        public Participant participant;

        @Override
        public boolean equals (Object o) {
            // instanceof is false for null, so equals(null) returns false before any cast happens.
            if (!(o instanceof GenerationDiff))
                return false;
            else {
                GenerationDiff item = (GenerationDiff) o;
                // Example: (oldIndex 3, newIndex 1, p) equals (3, 1, q) only when
                // Objects.equals(p, q) holds. A swapped (1, 3, p) does not match.
                return this.newIndex == item.newIndex &&
                        this.oldIndex == item.oldIndex &&
                        Objects.equals(this.participant, item.participant);
            }
        }

        @Override
        public int hashCode() {
            // Hashes exactly the fields that equals compares, so equal diffs always get the same
            // hash.
            return Objects.hash(oldIndex, newIndex, participant);
        }
    }

    /**
     * A non-static inner class that carries the pass code sent with a role change request. equals
     * and hashCode are overridden.
     */
    public class RoleAuthentication {
        /**
         * Instances need an enclosing Room, created as room.new RoleAuthentication(), before being
         * passed to requestRoleChange.
         */
        public boolean hasPassCode;
        public String passCode;

        @Override
        public boolean equals (Object o) {
            if (!(o instanceof Room.RoleAuthentication))
                return false;
            else {
                Room.RoleAuthentication item = (Room.RoleAuthentication) o;
                // Both the flag and the pass code must match. A null passCode equals only another
                // null passCode.
                return this.hasPassCode == item.hasPassCode &&
                        Objects.equals(this.passCode, item.passCode);
            }
        }

        @Override
        public int hashCode() {
            return Objects.hash(hasPassCode, passCode);
        }
    }

    /**
     * A non-static inner class holding every room setting that can be read or written. equals and
     * hashCode are overridden.
     */
    public class RoomProperties {
        /**
         * Constructing one needs a Room instance, as room.new RoomProperties(). The nested
         * RoomParticipantProfile in turn needs a RoomProperties instance.
         */
        public ArrayList<String> administrators;
        public String calendarInviteBody;
        public String calendarInviteHTMLBody;
        public String calendarInviteSubject;
        public long creationTime;
        public RoomParticipantProfile defaultProfile;
        public String description;
        public String designatedPresenter;
        public boolean hasCalendarInviteText;
        public boolean hasPassword;
        public boolean isBroadcastingEnabled;
        public boolean isLoggingEnabled;
        public boolean isLoggingPaused;
        public boolean isLoggingSupported;
        public boolean isMembersOnly;
        public boolean isModerated;
        public boolean isPasswordProtected;
        public boolean isPublic;
        public boolean isSecure;
        public boolean isWaitingRoomEnabled;
        public String language;
        public String loggingLocation;
        public int maxParticipants;
        public ArrayList<String> members;
        public String moderatorUrl;
        public ArrayList<String> moderators;
        public String name;
        public ArrayList<String> outcasts;
        public ArrayList<String> owners;
        public ArrayList<RoomParticipantProfile> participantProfiles;
        public String password;
        public EventSchedule schedule;
        public String webLink;



        /**
         * Per-user control modes plus a userId. A profile is created from a RoomProperties
         * instance, as props.new RoomParticipantProfile(), and can serve as defaultProfile or as
         * an entry of participantProfiles.
         */
        public class RoomParticipantProfile {
            public RoomProfileControlMode camera;
            public RoomProfileControlMode chat;
            public RoomProfileControlMode microphone;
            public String userId;
            public RoomProfileControlMode windowShare;

            @Override
            public boolean equals (Object o) {
                // Returns false for null as well, because the instanceof test fails.
                if (!(o instanceof RoomParticipantProfile))
                    return false;
                else {
                    RoomParticipantProfile item = (RoomParticipantProfile) o;
                    // Enum fields compare by identity, userId by value; null fields are allowed.
                    return
                            this.camera == item.camera &&
                            this.chat == item.chat &&
                            this.microphone == item.microphone &&
                            Objects.equals(this.userId, item.userId) &&
                            this.windowShare == item.windowShare;
                }
            }
        }

        @Override
        public boolean equals (Object o) {
            if (!(o instanceof RoomProperties))
                return false;
            else {
                RoomProperties item = (RoomProperties) o;
                // Reference fields are compared with Objects.equals, so a null field (e.g. no
                // password or schedule) equals only null. Lists are compared in order, so the same
                // members in a different order are not equal.
                return
                        Objects.equals(this.administrators, item.administrators) &&
                        Objects.equals(this.calendarInviteBody, item.calendarInviteBody) &&
                        Objects.equals(this.calendarInviteHTMLBody, item.calendarInviteHTMLBody) &&
                        Objects.equals(this.calendarInviteSubject, item.calendarInviteSubject) &&
                        this.creationTime == item.creationTime &&
                        Objects.equals(this.defaultProfile, item.defaultProfile) &&
                        Objects.equals(this.description, item.description) &&
                        Objects.equals(this.designatedPresenter, item.designatedPresenter) &&
                        this.hasCalendarInviteText == item.hasCalendarInviteText &&
                        this.hasPassword == item.hasPassword &&
                        this.isBroadcastingEnabled == item.isBroadcastingEnabled &&
                        this.isLoggingEnabled == item.isLoggingEnabled &&
                        this.isLoggingPaused == item.isLoggingPaused &&
                        this.isLoggingSupported == item.isLoggingSupported &&
                        this.isMembersOnly == item.isMembersOnly &&
                        this.isModerated == item.isModerated &&
                        this.isPasswordProtected == item.isPasswordProtected &&
                        this.isPublic == item.isPublic &&
                        this.isSecure == item.isSecure &&
                        this.isWaitingRoomEnabled == item.isWaitingRoomEnabled &&
                        Objects.equals(this.language, item.language) &&
                        Objects.equals(this.loggingLocation, item.loggingLocation) &&
                        this.maxParticipants == item.maxParticipants &&
                        Objects.equals(this.members, item.members) &&
                        Objects.equals(this.moderatorUrl, item.moderatorUrl) &&
                        Objects.equals(this.moderators, item.moderators) &&
                        Objects.equals(this.name, item.name) &&
                        Objects.equals(this.outcasts, item.outcasts) &&
                        Objects.equals(this.owners, item.owners) &&
                        Objects.equals(this.participantProfiles, item.participantProfiles) &&
                        Objects.equals(this.password, item.password) &&
                        Objects.equals(this.schedule, item.schedule) &&
                        Objects.equals(this.webLink, item.webLink);
            }
        }

        @Override
        public int hashCode() {
            // Hashes only name, webLink and creationTime, which equals also compares, so equal
            // objects still hash alike. Objects that differ only in other fields share a hash but
            // stay unequal.
            return Objects.hash(name, webLink, creationTime);
        }
    }

    /**
     * Stores the handle that constructCopyNative returns for rPtr; rPtr itself is not kept.
     */
    public Room(long rPtr) {
        objPtr = constructCopyNative(rPtr);
    }

    /**
     * Releases the native object at most once. The zero check skips destructNative on later calls,
     * and resetting objPtr afterward turns a second call from finalize into a no-op.
     */
    protected void dispose() {
        if(objPtr != 0) {
            destructNative(objPtr);
        }
        objPtr = 0;
    }

    @Override
    protected void finalize() throws Throwable {
        // try/finally keeps super.finalize running even when dispose throws.
        try {
            dispose();
        } finally {
            super.finalize();
        }
    }

    // Callbacks invoked from native code; each is forwarded to the registered listener, if any.
    public void onAvailableResourcesChanged(int cpuEncode, int cpuDecode, int bandwidthSend, int bandwidthReceive) {
        // The listener comes from registerResourceManagerEventListener. The four values are passed
        // through unchanged.
        if (RegisterResourceManagerEventListener != null) {
            RegisterResourceManagerEventListener.onAvailableResourcesChanged(cpuEncode, cpuDecode, bandwidthSend, bandwidthReceive);
        }
    }

    public void onDeleteResult(RoomDeleteResult result) {
        // delete returns void, so this callback is the only way the delete outcome reaches Java.
        if (Delete != null) {
            Delete.onDeleteResult(result);
        }
    }

    public void onDynamicParticipantChanged(ArrayList<Participant> selectedParticipants) {
        // The participant listener also receives the joined, left and loudest-participant events.
        // The list is handed over as received.
        if (RegisterParticipantEventListener != null) {
            RegisterParticipantEventListener.onDynamicParticipantChanged(selectedParticipants);
        }
    }

    public void onEntered(RoomEnterResult result) {
        // Goes to the listener most recently given to enter.
        if (Enter != null) {
            Enter.onEntered(result);
        }
    }

    public void onExited(RoomExitReason reason) {
        // Exit reasons go to the enter listener, not the acceptIncoming one. Exits of an accepted
        // incoming room come through onIncomingExited instead.
        if (Enter != null) {
            Enter.onExited(reason);
        }
    }

    public void onGetHistoryResults(ArrayList<ChatMessage> records, long historySize, RoomSearchResult result) {
        // getHistory, getHistoryById and getHistoryByTime all store into GetHistory, so results
        // reach whichever listener was given last.
        if (GetHistory != null) {
            GetHistory.onGetHistoryResults(records, historySize, result);
        }
    }

    public void onGetRoomPropertiesResult(RoomGetPropertiesResult result, RoomProperties roomProperties) {
        // The result code and the properties object go to the listener stored by
        // getRoomProperties.
        if (GetRoomProperties != null) {
            GetRoomProperties.onGetRoomPropertiesResult(result, roomProperties);
        }
    }

    public void onIncomingEntered(RoomEnterResult result) {
        // Counterpart of onEntered for rooms joined via acceptIncoming.
        if (AcceptIncoming != null) {
            AcceptIncoming.onIncomingEntered(result);
        }
    }

    public void onIncomingExited(RoomExitReason reason) {
        // Reaches only the listener stored by acceptIncoming.
        if (AcceptIncoming != null) {
            AcceptIncoming.onIncomingExited(reason);
        }
    }

    public void onInviteResult(String inviteeId, RoomInviteResult result) {
        // inviteeId lets one listener tell apart the per-person results of an inviteN or inviteAll
        // request.
        if (Invite != null) {
            Invite.onInviteResult(inviteeId, result);
        }
    }

    public void onLoudestParticipantChanged(Participant participant, boolean isAudioOnly, boolean isStatic) {
        // Part of the participant listener set by registerParticipantEventListener. Both flags
        // pass through unchanged.
        if (RegisterParticipantEventListener != null) {
            RegisterParticipantEventListener.onLoudestParticipantChanged(participant, isAudioOnly, isStatic);
        }
    }

    public void onMaxRemoteSourcesChanged(int maxRemoteSources) {
        // Second method of the resource-manager listener, fed by the same register call as
        // onAvailableResourcesChanged.
        if (RegisterResourceManagerEventListener != null) {
            RegisterResourceManagerEventListener.onMaxRemoteSourcesChanged(maxRemoteSources);
        }
    }

    public void onMediaDisabled(RoomMediaDisableReason reason) {
        // All three media callbacks share the listener stored by enableMedia. disableMedia stores
        // none, so a disable is reported to whatever enableMedia stored last.
        if (EnableMedia != null) {
            EnableMedia.onMediaDisabled(reason);
        }
    }

    public void onMediaEnabled() {
        if (EnableMedia != null) {
            EnableMedia.onMediaEnabled();
        }
    }

    public void onMediaFailed(RoomMediaFailReason reason) {
        // Failure during enabling goes to the same enableMedia listener as success.
        if (EnableMedia != null) {
            EnableMedia.onMediaFailed(reason);
        }
    }

    public void onMediaRouteAcquireFailed(RoomMediaFailReason reason) {
        // Goes to the listener stored by acquireMediaRoute. It uses the same reason type as
        // onMediaFailed.
        if (AcquireMediaRoute != null) {
            AcquireMediaRoute.onMediaRouteAcquireFailed(reason);
        }
    }

    public void onMediaRouteAcquired() {
        if (AcquireMediaRoute != null) {
            AcquireMediaRoute.onMediaRouteAcquired();
        }
    }

    public void onMessageAcknowledged(ChatMessage chatMessage) {
        // The four message events share the listener from registerMessageEventListener.
        if (RegisterMessageEventListener != null) {
            RegisterMessageEventListener.onMessageAcknowledged(chatMessage);
        }
    }

    public void onMessageRead(Participant participant, long messageId) {
        // messageId arrives at the listener as its lastReadId parameter.
        if (RegisterMessageEventListener != null) {
            RegisterMessageEventListener.onMessageRead(participant, messageId);
        }
    }

    public void onMessageReceived(Participant participant, ChatMessage chatMessage) {
        if (RegisterMessageEventListener != null) {
            RegisterMessageEventListener.onMessageReceived(participant, chatMessage);
        }
    }

    public void onMessageSearchResults(String searchText, ArrayList<ChatMessage> records, RoomSearchResult result) {
        // searchText is echoed back, so results can be matched to the query given to
        // messageSearch.
        if (MessageSearch != null) {
            MessageSearch.onMessageSearchResults(searchText, records, result);
        }
    }

    public void onMessageTypingIndication(Participant participant, ChatMessage.ChatMessageTypingIndication typingIndication) {
        if (RegisterMessageEventListener != null) {
            RegisterMessageEventListener.onMessageTypingIndication(participant, typingIndication);
        }
    }

    public void onParticipantJoined(Participant participant) {
        // Joined and left events share the participant listener with the dynamic and
        // loudest-participant events.
        if (RegisterParticipantEventListener != null) {
            RegisterParticipantEventListener.onParticipantJoined(participant);
        }
    }

    public void onParticipantLeft(Participant participant) {
        if (RegisterParticipantEventListener != null) {
            RegisterParticipantEventListener.onParticipantLeft(participant);
        }
    }

    public void onPipLocationChanged(int x, int y, int width, int height, boolean isExpanded) {
        // The rectangle and the expanded flag go to the listener from registerPipEventListener.
        if (RegisterPipEventListener != null) {
            RegisterPipEventListener.onPipLocationChanged(x, y, width, height, isExpanded);
        }
    }

    public void onRequestRoleChangeResult(RoomSetPropertiesResult result, String requestId) {
        // requestId is returned as given, so a caller can pair results with requests. The listener
        // is the one from the most recent requestRoleChange.
        if (RequestRoleChange != null) {
            RequestRoleChange.onRequestRoleChangeResult(result, requestId);
        }
    }

    public void onRoomPropertiesChanged(RoomProperties roomProperties) {
        // Goes to the listener from registerRoomPropertiesEventListener.
        // onGetRoomPropertiesResult, by contrast, uses the getRoomProperties listener.
        if (RegisterRoomPropertiesEventListener != null) {
            RegisterRoomPropertiesEventListener.onRoomPropertiesChanged(roomProperties);
        }
    }

    public void onSetFavoriteResult(boolean isFavorite, RoomSetFavoriteResult result) {
        // Listener from setFavorite. isFavorite is reported next to the result.
        if (SetFavorite != null) {
            SetFavorite.onSetFavoriteResult(isFavorite, result);
        }
    }

    public void onSetRoomPropertiesResult(RoomSetPropertiesResult result) {
        // Listener from setRoomProperties.
        if (SetRoomProperties != null) {
            SetRoomProperties.onSetRoomPropertiesResult(result);
        }
    }

    public void onSetSubject(String subject) {
        // Listener from registerSubjectEventListener. setSubject itself stores no listener.
        if (RegisterSubjectEventListener != null) {
            RegisterSubjectEventListener.onSetSubject(subject);
        }
    }

    public void onUnprocessedAudioStarted(boolean started) {
        // Both unprocessed-audio events share one listener.
        if (RegisterUnprocessedAudioEventListener != null) {
            RegisterUnprocessedAudioEventListener.onUnprocessedAudioStarted(started);
        }
    }

    public void onUnprocessedAudioSupportChanged(boolean supported) {
        if (RegisterUnprocessedAudioEventListener != null) {
            RegisterUnprocessedAudioEventListener.onUnprocessedAudioSupportChanged(supported);
        }
    }

    public void recorderInCall(boolean recorderInCall) {
        // Unlike the other forwarders, this one has no on prefix. It passes the flag to the
        // listener from registerRecorderInCallEventListener.
        if (RegisterRecorderInCallEventListener != null) {
            RegisterRecorderInCallEventListener.recorderInCall(recorderInCall);
        }
    }

    public boolean acceptIncoming(IAcceptIncoming cbs) {
        // The listener is stored before the native call, so a callback arriving during or after
        // that call finds it. It stays stored even when the call returns false.
        AcceptIncoming = cbs;
        return acceptIncomingNative(objPtr);
    }

    /**
     * Set only by acceptIncoming and read by onIncomingEntered and onIncomingExited. It is null
     * until the first call.
     */
    private IAcceptIncoming AcceptIncoming;
    public interface IAcceptIncoming {
        void onIncomingEntered(RoomEnterResult result);
        void onIncomingExited(RoomExitReason reason);
    }

    public boolean acquireMediaRoute(IAcquireMediaRoute cbs) {
        // Same store-then-call order as acceptIncoming. Results arrive through
        // onMediaRouteAcquired or onMediaRouteAcquireFailed.
        AcquireMediaRoute = cbs;
        return acquireMediaRouteNative(objPtr);
    }

    /**
     * Set only by acquireMediaRoute; null until then.
     */
    private IAcquireMediaRoute AcquireMediaRoute;
    public interface IAcquireMediaRoute {
        void onMediaRouteAcquired();
        void onMediaRouteAcquireFailed(RoomMediaFailReason reason);
    }

    public void addLocalCamera(LocalCamera selectedCamera, boolean removeOthers) {
        // The device add methods return nothing, so the caller gets no status. removeOthers goes
        // to native code unchanged, with no check here.
        addLocalCameraNative(objPtr, selectedCamera, removeOthers);
    }

    public void addLocalMicrophone(LocalMicrophone selectedMicrophone, boolean removeOthers, boolean isAES) {
        // isAES appears only on the microphone and speaker variants and is passed through
        // unchanged.
        addLocalMicrophoneNative(objPtr, selectedMicrophone, removeOthers, isAES);
    }

    public void addLocalMonitor(LocalMonitor selectedMonitor, boolean removeOthers) {
        addLocalMonitorNative(objPtr, selectedMonitor, removeOthers);
    }

    public void addLocalRenderer(LocalRenderer selectedLocalRenderer, boolean removeOthers) {
        addLocalRendererNative(objPtr, selectedLocalRenderer, removeOthers);
    }

    public void addLocalSpeaker(LocalSpeaker selectedSpeaker, boolean removeOthers, boolean isAES) {
        addLocalSpeakerNative(objPtr, selectedSpeaker, removeOthers, isAES);
    }

    public void addLocalWindowShare(LocalWindowShare selectedLocalWindowShare, boolean removeOthers) {
        addLocalWindowShareNative(objPtr, selectedLocalWindowShare, removeOthers);
    }

    public void addVirtualWindowShare(VirtualWindowShare virtualWindowShare, boolean removeOthers) {
        addVirtualWindowShareNative(objPtr, virtualWindowShare, removeOthers);
    }

    public boolean bootAllParticipants(String message) {
        // Returns the native flag directly; no listener is involved.
        return bootAllParticipantsNative(objPtr, message);
    }

    public boolean bootParticipant(String participantId, String message) {
        return bootParticipantNative(objPtr, participantId, message);
    }

    public boolean cancelInvite(String inviteeId) {
        // Takes the same invitee id that onInviteResult reports.
        return cancelInviteNative(objPtr, inviteeId);
    }

    public void delete(IDelete cbs) {
        // Returns void, so the outcome arrives only through onDeleteResult.
        Delete = cbs;
        deleteNative(objPtr);
    }

    /**
     * Set only by delete and read only by onDeleteResult.
     */
    private IDelete Delete;
    public interface IDelete {
        void onDeleteResult(RoomDeleteResult result);
    }

    public boolean disableMedia() {
        // Stores no listener. Disable events reach the listener stored by enableMedia.
        return disableMediaNative(objPtr);
    }

    public boolean enableMedia(IEnableMedia cbs) {
        // A single listener receives enable, failure and later disable events, and it keeps
        // receiving them until another enableMedia call replaces it.
        EnableMedia = cbs;
        return enableMediaNative(objPtr);
    }

    /**
     * Shared by onMediaEnabled, onMediaFailed and onMediaDisabled.
     */
    private IEnableMedia EnableMedia;
    public interface IEnableMedia {
        void onMediaEnabled();
        void onMediaFailed(RoomMediaFailReason reason);
        void onMediaDisabled(RoomMediaDisableReason reason);
    }

    public boolean enter(String roomPassPhrase, IEnter cbs) {
        // roomPassPhrase is passed through as given. The same listener also receives onExited for
        // this room.
        Enter = cbs;
        return enterNative(objPtr, roomPassPhrase);
    }

    /**
     * Set only by enter; read by onEntered and onExited.
     */
    private IEnter Enter;
    public interface IEnter {
        void onEntered(RoomEnterResult result);
        void onExited(RoomExitReason reason);
    }

    public boolean getHistory(int numMessages, IGetHistory cbs) {
        // numMessages is passed through as is. The three history methods share one listener field.
        GetHistory = cbs;
        return getHistoryNative(objPtr, numMessages);
    }

    public boolean getHistoryById(long id, int numMessagesBefore, int numMessagesAfter, IGetHistory cbs)
    {
        // Requests a window around message id, with separate counts for messages before and after
        // it.
        GetHistory = cbs;
        return getHistoryByIdNative(objPtr, id, numMessagesBefore, numMessagesAfter);
    }

    public boolean getHistoryByTime(long time, int numMessagesBefore, int numMessagesAfter, IGetHistory cbs)
    {
        // Same window form as getHistoryById, but anchored on a time value instead of a message
        // id.
        GetHistory = cbs;
        return getHistoryByTimeNative(objPtr, time, numMessagesBefore, numMessagesAfter);
    }

    /**
     * Written by all three history methods; read only by onGetHistoryResults.
     */
    private IGetHistory GetHistory;
    public interface IGetHistory {
        void onGetHistoryResults(ArrayList<ChatMessage> records, long historySize, RoomSearchResult result);
    }

    public String getId() {
        // Queries native code on each call; the public id field is neither read nor written here.
        return getIdNative(objPtr);
    }

    public boolean getRoomProperties(IGetRoomProperties cbs) {
        // Result and properties arrive later through onGetRoomPropertiesResult.
        GetRoomProperties = cbs;
        return getRoomPropertiesNative(objPtr);
    }

    private IGetRoomProperties GetRoomProperties;
    public interface IGetRoomProperties {
        void onGetRoomPropertiesResult(RoomGetPropertiesResult result, RoomProperties roomProperties);
    }

    public void getSelectedLocalCameras(ArrayList<LocalCamera> cameras) {
        // The selected cameras are written into the caller's list; nothing is returned.
        getSelectedLocalCamerasNative(objPtr, cameras);
    }

    public void getSelectedLocalMicrophones(ArrayList<LocalMicrophone> microphones) {
        getSelectedLocalMicrophonesNative(objPtr, microphones);
    }

    public void getSelectedLocalMonitors(ArrayList<LocalMonitor> monitors) {
        getSelectedLocalMonitorsNative(objPtr, monitors);
    }

    public void getSelectedLocalRenderers(ArrayList<LocalRenderer> renderers) {
        getSelectedLocalRenderersNative(objPtr, renderers);
    }

    public void getSelectedLocalSpeakers(ArrayList<LocalSpeaker> speakers) {
        getSelectedLocalSpeakersNative(objPtr, speakers);
    }

    public void getSelectedLocalWindowShares(ArrayList<LocalWindowShare> windowShares) {
        getSelectedLocalWindowSharesNative(objPtr, windowShares);
    }

    public boolean getStats(RoomStats roomStats) {
       // Fills roomStats in place and returns the native success flag.
       return getStatsNative(objPtr, roomStats);
    }

    public RoomType getType() {
        // Queries native code; the public type field is not consulted.
        return getTypeNative(objPtr);
    }

    public User getUser() {
        return getUserNative(objPtr);
    }

    public void hideStatisticsDialog() {
        // The statistics dialog calls have no return value and no listener.
        hideStatisticsDialogNative(objPtr);
    }

    public boolean invite(String participantId, String message, IInvite cbs) {
        // invite, inviteAll and inviteN all store into Invite, so a newer call replaces the
        // listener for results still pending from an older one.
        Invite = cbs;
        return inviteNative(objPtr, participantId, message);
    }

    public boolean inviteAll(String message, IInvite cbs) {
        Invite = cbs;
        return inviteAllNative(objPtr, message);
    }

    public boolean inviteN(ArrayList<String> participantIds, String message, IInvite cbs) {
        Invite = cbs;
        // All ids travel in one list; results come back per invitee through onInviteResult.
        return inviteNNative(objPtr, participantIds, message);
    }

    /**
     * Shared by the three invite methods; read only by onInviteResult.
     */
    private IInvite Invite;
    public interface IInvite {
        void onInviteResult(String inviteeId, RoomInviteResult result);
    }

    public boolean leave() {
        // Stores no listener. Any onExited that follows goes to the enter listener.
        return leaveNative(objPtr);
    }

    public boolean messageSearch(String text, int offset, int limit, IMessageSearch cbs)
    {
        // offset and limit are passed through unchanged. The query text comes back in the result
        // callback.
        MessageSearch = cbs;
        return messageSearchNative(objPtr, text, offset, limit);
    }

    private IMessageSearch MessageSearch;
    public interface IMessageSearch {
        void onMessageSearchResults(String text, ArrayList<ChatMessage> records, RoomSearchResult result);
    }

    public boolean registerMessageEventListener(IRegisterMessageEventListener cbs) {
        // As with every register method, the new listener replaces any earlier one before native
        // registration runs. The field is set even when native code returns false.
        RegisterMessageEventListener = cbs;
        return registerMessageEventListenerNative(objPtr);
    }

    private IRegisterMessageEventListener RegisterMessageEventListener;
    public interface IRegisterMessageEventListener {
        void onMessageReceived(Participant from, ChatMessage message);
        void onMessageAcknowledged(ChatMessage message);
        void onMessageRead(Participant from, long lastReadId);
        void onMessageTypingIndication(Participant from, ChatMessage.ChatMessageTypingIndication indication);
    }

    public boolean registerParticipantEventListener(IRegisterParticipantEventListener cbs) {
        // One listener receives all four participant events.
        RegisterParticipantEventListener = cbs;
        return registerParticipantEventListenerNative(objPtr);
    }

    private IRegisterParticipantEventListener RegisterParticipantEventListener;
    public interface IRegisterParticipantEventListener {
        void onParticipantJoined(Participant participant);
        void onParticipantLeft(Participant participant);
        void onDynamicParticipantChanged(ArrayList<Participant> participants);
        void onLoudestParticipantChanged(Participant participant, boolean audioOnly, boolean isStatic);
    }

    public boolean registerPipEventListener(IRegisterPipEventListener cbs) {
        // Same store-then-register order; only onPipLocationChanged uses this field.
        RegisterPipEventListener = cbs;
        return registerPipEventListenerNative(objPtr);
    }

    private IRegisterPipEventListener RegisterPipEventListener;
    public interface IRegisterPipEventListener {
        void onPipLocationChanged(int x, int y, int width, int height, boolean isExpanded);
    }

    public boolean registerRecorderInCallEventListener(IRegisterRecorderInCallEventListener cbs) {
        // Same store-then-register order; only recorderInCall reads this field.
        RegisterRecorderInCallEventListener = cbs;
        return registerRecorderInCallEventListenerNative(objPtr);
    }

    private IRegisterRecorderInCallEventListener RegisterRecorderInCallEventListener;
    public interface IRegisterRecorderInCallEventListener {
        void recorderInCall(boolean recording);
    }

    public boolean registerResourceManagerEventListener(IRegisterResourceManagerEventListener cbs) {
        // Feeds both onAvailableResourcesChanged and onMaxRemoteSourcesChanged.
        RegisterResourceManagerEventListener = cbs;
        return registerResourceManagerEventListenerNative(objPtr);
    }

    private IRegisterResourceManagerEventListener RegisterResourceManagerEventListener;
    public interface IRegisterResourceManagerEventListener {
        void onAvailableResourcesChanged(int cpuEncode, int cpuDecode, int bandwidthSend, int bandwidthReceive);
        void onMaxRemoteSourcesChanged(int maxRemoteSources);
    }

    public boolean registerRoomPropertiesEventListener(IRegisterRoomPropertiesEventListener cbs) {
        // Feeds only onRoomPropertiesChanged, not the getRoomProperties result.
        RegisterRoomPropertiesEventListener = cbs;
        return registerRoomPropertiesEventListenerNative(objPtr);
    }

    private IRegisterRoomPropertiesEventListener RegisterRoomPropertiesEventListener;
    public interface IRegisterRoomPropertiesEventListener {
        void onRoomPropertiesChanged(RoomProperties properties);
    }

    public boolean registerSubjectEventListener(IRegisterSubjectEventListener cbs) {
        // Feeds only onSetSubject.
        RegisterSubjectEventListener = cbs;
        return registerSubjectEventListenerNative(objPtr);
    }

    private IRegisterSubjectEventListener RegisterSubjectEventListener;
    public interface IRegisterSubjectEventListener {
        void onSetSubject(String subject);
    }

    public boolean registerUnprocessedAudioEventListener(IRegisterUnprocessedAudioEventListener cbs) {
        // Feeds both unprocessed-audio callbacks.
        RegisterUnprocessedAudioEventListener = cbs;
        return registerUnprocessedAudioEventListenerNative(objPtr);
    }

    private IRegisterUnprocessedAudioEventListener RegisterUnprocessedAudioEventListener;
    public interface IRegisterUnprocessedAudioEventListener {
        void onUnprocessedAudioStarted(boolean started);
        void onUnprocessedAudioSupportChanged(boolean isAvailable);
    }

    public boolean rejectIncoming() {
        // Stores no listener; returns the native flag directly.
        return rejectIncomingNative(objPtr);
    }

    public void removeLocalCamera(LocalCamera selectedCamera) {
         removeLocalCameraNative(objPtr, selectedCamera);
    }

    public void removeLocalMicrophone(LocalMicrophone selectedMicrophone) {
        removeLocalMicrophoneNative(objPtr, selectedMicrophone);
    }

    public void removeLocalMonitor(LocalMonitor selectedMonitor) {
        removeLocalMonitorNative(objPtr, selectedMonitor);
    }

    public void removeLocalRenderer(LocalRenderer localRendererToClose) {
        removeLocalRendererNative(objPtr, localRendererToClose);
    }

    public void removeLocalSpeaker(LocalSpeaker selectedSpeaker) {
        removeLocalSpeakerNative(objPtr, selectedSpeaker);
    }

    public void removeLocalWindowShare(LocalWindowShare selectedWindowShare) {
        removeLocalWindowShareNative(objPtr, selectedWindowShare);
    }

    public void removeVirtualWindowShare(VirtualWindowShare virtualWindowShare) {
        removeVirtualWindowShareNative(objPtr, virtualWindowShare);
    }

    public boolean reportLocalParticipantOnJoined(boolean enable) {
        // The enable flag is passed to native code unchanged.
        return reportLocalParticipantOnJoinedNative(objPtr, enable);
    }

    public boolean requestRoleChange(Role role, RoleAuthentication auth, IRequestRoleChange cbs, String requestId) {
        // The listener comes before requestId in the argument order. requestId is echoed in
        // onRequestRoleChangeResult.
        RequestRoleChange = cbs;
        return requestRoleChangeNative(objPtr, role, auth, requestId);
    }

    private IRequestRoleChange RequestRoleChange;
    public interface IRequestRoleChange {
        void onRequestRoleChangeResult(RoomSetPropertiesResult result, String requestId);
    }

    public void resizeStatisticsDialog(int width, int height) {
        // Width and height go to native code unchanged, with no range check here.
        resizeStatisticsDialogNative(objPtr, width, height);
    }

    public boolean sendMessage(String chatMessageBody) {
        // Sends the body as given and returns the native flag; no listener is involved.
        return sendMessageNative(objPtr, chatMessageBody);
    }

    public boolean sendMessageAcknowledged(long chatMessageId) {
        // Takes a message id as a long, the same type onMessageRead reports.
        return sendMessageAcknowledgedNative(objPtr, chatMessageId);
    }

    public boolean sendMessageTypingIndication(ChatMessage.ChatMessageTypingIndication indication) {
        // Sends the indication as given; returns the native flag.
        return sendMessageTypingIndicationNative(objPtr, indication);
    }

    public boolean setDynamicGenerationPosition(int generation, int x, int y, int width, int height, long frameInterval)
    {
        // generation and the x, y, width and height rectangle pass through unchanged, along with
        // frameInterval as a long.
        return setDynamicGenerationPositionNative(objPtr, generation, x, y, width, height, frameInterval);
    }

    public boolean setDynamicLocalRenderer(LocalRenderer renderer) {
        return setDynamicLocalRendererNative(objPtr, renderer);
    }

    public void setFavorite(boolean flag, ISetFavorite cbs) {
        // Returns void; the result reaches onSetFavoriteResult together with the flag.
        SetFavorite = cbs;
        setFavoriteNative(objPtr, flag);
    }

    private ISetFavorite SetFavorite;
    public interface ISetFavorite {
        void onSetFavoriteResult(boolean flag, RoomSetFavoriteResult result);
    }

    public boolean setMaxAudioSources(int maxSources) {
        // The audio and video limits return the native flag, while setMaxBitRate returns nothing.
        return setMaxAudioSourcesNative(objPtr, maxSources);
    }

    public void setMaxBitRate(int maxBitRate) {
       setMaxBitRateNative(objPtr, maxBitRate);
    }

    public boolean setMaxVideoSources(int maxSources) {
        return setMaxVideoSourcesNative(objPtr, maxSources);
    }

    public boolean setRoomProperties(RoomProperties roomProperties, ISetRoomProperties cbs) {
        SetRoomProperties = cbs;
        // The properties object goes to native code as is. The result arrives through
        // onSetRoomPropertiesResult.
        return setRoomPropertiesNative(objPtr, roomProperties);
    }

    private ISetRoomProperties SetRoomProperties;
    public interface ISetRoomProperties {
        void onSetRoomPropertiesResult(RoomSetPropertiesResult result);
    }

    public boolean setSubject(String subject) {
        // Returns the native flag. onSetSubject reaches only the listener from
        // registerSubjectEventListener.
        return setSubjectNative(objPtr, subject);
    }

    public void showStatisticsDialog() {
        showStatisticsDialogNative(objPtr);
    }

    public boolean unregisterMessageEventListener() {
        // The unregister methods call native code only; the matching Java listener field keeps its
        // value.
        return unregisterMessageEventListenerNative(objPtr);
    }

    public boolean unregisterParticipantEventListener() {
        return unregisterParticipantEventListenerNative(objPtr);
    }

    public boolean unregisterPipEventListener() {
        return unregisterPipEventListenerNative(objPtr);
    }

    public boolean unregisterRecorderInCallEventListener() {
        return unregisterRecorderInCallEventListenerNative(objPtr);
    }

    public boolean unregisterResourceManagerEventListener() {
        return unregisterResourceManagerEventListenerNative(objPtr);
    }

    public boolean unregisterRoomPropertiesEventListener() {
        return unregisterRoomPropertiesEventListenerNative(objPtr);
    }

    public boolean unregisterSubjectEventListener() {
        return unregisterSubjectEventListenerNative(objPtr);
    }

    public boolean unregisterUnprocessedAudioEventListener() {
        return unregisterUnprocessedAudioEventListenerNative(objPtr);
    }

}
