package com.mibevo.MibevoClient.Endpoint;

import com.mibevo.MibevoClient.EventSchedule;
import com.mibevo.MibevoClient.Stats.UserStats;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Java-side handle for one native user object. Every public method passes objPtr to a matching
 * native call, and the native layer calls back into the on* methods below. Each listener kind has
 * exactly one slot, so the most recent request that takes a listener decides who receives the
 * results.
 */
public class User {

    /**
     * Address of the native object created in the constructor. It is set to 0 by dispose(), and
     * dispose() skips the native destructor for 0, so a second dispose() is harmless.
     */
    private long                objPtr;

    // Listeners passed to the public methods below; the native layer reports back through the
    // on* callbacks, which forward to these.
    private IAdvancedSearchRooms AdvancedSearchRooms;
    /**
     * Shared by advancedSearchUsers and searchUsers. Starting a second user search before the
     * first reports back replaces this, and both results reach the newer listener.
     */
    private IAdvancedSearchUsers AdvancedSearchUsers;
    /**
     * Overwritten by each createCall, so results from earlier calls still pending go to the latest
     * listener.
     */
    private ICreateCall CreateCall;
    /**
     * One slot shared by every room-creating request: createRoomFromId, createRoomFromKey,
     * createRoomWithId, createScheduledRoom, createTestCallRoom, createTopicRoom and
     * getConversationRoom. Use the createToken to tell concurrent results apart, because they all
     * arrive here.
     */
    private ICreateRoomFromId CreateRoomFromId;
    /**
     * Set by getAuthTypes and used for both onAuthTypes and onAuthTypesWebProxyCredentialsRequest.
     */
    private IGetAuthTypes GetAuthTypes;
    /**
     * Overwritten by each getContact call. Pending results go to whichever listener was passed
     * last.
     */
    private IGetContact GetContact;
    /**
     * Overwritten by each getFavoriteRooms call.
     */
    private IGetFavoriteRooms GetFavoriteRooms;
    /**
     * Overwritten by each getPasswordResetUrl call.
     */
    private IGetPasswordResetUrl GetPasswordResetUrl;
    /**
     * Overwritten by each getRecentRooms call.
     */
    private IGetRecentRooms GetRecentRooms;
    /**
     * Shared by all login variants. It also receives onConnectionStatusChanged, onLoggedOut,
     * onTokenReceived and onWebProxyCredentialsRequest for as long as it stays set. logout()
     * leaves it in place.
     */
    private ILogin Login;
    /**
     * Set only by registerCallEventListener. unregisterCallEventListener does not clear it.
     */
    private IRegisterCallEventListener RegisterCallEventListener;
    /**
     * Set only by registerContactEventListener. unregisterContactEventListener does not clear it.
     */
    private IRegisterContactEventListener RegisterContactEventListener;
    /**
     * Set only by registerLicenseEventListener. unregisterLicenseEventListener does not clear it.
     */
    private IRegisterLicenseEventListener RegisterLicenseEventListener;
    /**
     * Set only by registerRoomEventListener. unregisterRoomEventListener does not clear it.
     */
    private IRegisterRoomEventListener RegisterRoomEventListener;
    /**
     * Returns the raw native address. It is 0 after dispose(), and callers must not pass it on
     * once the object has been disposed.
     */
    public long GetObjectPtr(){return this.objPtr;}
    /// User Call Create Result
    public enum UserCallCreateResult{
        /// Call create request is accepted
        MIBEVO_USERCALLCREATERESULT_OK,
        /// Call create request timed out and a response was not received from the server.
        MIBEVO_USERCALLCREATERESULT_NoResponse,
        /// Not allowed to create a call.
        MIBEVO_USERCALLCREATERESULT_NotAllowed,
        /// Misc local error.
        MIBEVO_USERCALLCREATERESULT_MiscLocalError,
        /// Misc remote error.
        MIBEVO_USERCALLCREATERESULT_MiscRemoteError,
    };

    /// User Connection Status Changed Reason
    public enum UserConnectionStatusChangedReason{
         /// Clean disconnect.
        MIBEVO_USERCONNECTIONSTATUSCHANGEDREASON_OK,
        /// Connection lost (unable to contact server).
        MIBEVO_USERCONNECTIONSTATUSCHANGEDREASON_LostContactWithServer,
        /// No communication with the server.
        MIBEVO_USERCONNECTIONSTATUSCHANGEDREASON_NoCommunicationWithServer,
        /// No Valid Network Interfaces found.
        MIBEVO_USERCONNECTIONSTATUSCHANGEDREASON_NoValidNetworkInterfaces,
        /// Network Interface Changed (e.g. address change, interface up/down).
        MIBEVO_USERCONNECTIONSTATUSCHANGEDREASON_NetworkInterfaceChanged,
        /// Misc Networking Error. Please look at the logs for more details.
        MIBEVO_USERCONNECTIONSTATUSCHANGEDREASON_MiscNetworkError,
        /// Connection Failed. Please look at the logs for more details.
        /// (e.g certificate verification failed).
        MIBEVO_USERCONNECTIONSTATUSCHANGEDREASON_ConnectionError
    };

    /// User Get Auth Types Result
    public enum UserGetAuthTypesResult{
        /// Get Auth Types request is accepted
        MIBEVO_USERGETAUTHTYPESRESULT_OK,
        /// Connection to server failed.
        MIBEVO_USERGETAUTHTYPESRESULT_ConnectionFailed,
        /// Connection to server lost.
        MIBEVO_USERGETAUTHTYPESRESULT_ConnectionLost,
        /// Connection to server timeout.
        MIBEVO_USERGETAUTHTYPESRESULT_ConnectionTimeout,
        /// Get Auth Types timed out and a response was
        /// not received from the server.
        MIBEVO_USERGETAUTHTYPESRESULT_NoResponse,
        /// Web proxy authentication failed.
        MIBEVO_USERGETAUTHTYPESRESULT_WebProxyAuthenticationFailed,
        /// TLS failed.
        MIBEVO_USERGETAUTHTYPESRESULT_TlsFailed,
        /// Service Unavailable.
        /// There might be temporary issue with the service.
        /// Please ensure the server is up and running.
        MIBEVO_USERGETAUTHTYPESRESULT_ServiceUnavailable,
        /// Misc local error.
        MIBEVO_USERGETAUTHTYPESRESULT_MiscLocalError,
        /// Misc remote error.
        MIBEVO_USERGETAUTHTYPESRESULT_MiscRemoteError,
        /// Tenant Version in unsupported.
        MIBEVO_USERGETAUTHTYPESRESULT_UnSupportedTenantVersion,
        /// No Valid Network Interfaces found.
        MIBEVO_USERGETAUTHTYPESRESULT_NoValidNetworkInterface

    };

    /// User Get Contact Result
    public enum UserGetContactResult
    {
        /// Get Contact request is accepted
        MIBEVO_USERGETCONTACTRESULT_OK,
        /// Get Contact request timed out and a response was not received from the server.
        MIBEVO_USERGETCONTACTRESULT_NoResponse,
        /// The User is not authorized to get the contact.
        MIBEVO_USERGETCONTACTRESULT_Unauthorized,
        /// Misc local error.
        MIBEVO_USERGETCONTACTRESULT_MiscLocalError,
        /// Misc remote error.
        MIBEVO_USERGETCONTACTRESULT_MiscRemoteError
    };

    /// User Login Result
    public enum UserLoginResult {
        /// Login success
        MIBEVO_USERLOGINRESULT_OK,
        /// Connection to server failed
        MIBEVO_USERLOGINRESULT_ConnectionFailed,
        /// Connection to server lost
        MIBEVO_USERLOGINRESULT_ConnectionLost,
        /// Connection to server timeout
        MIBEVO_USERLOGINRESULT_ConnectionTimeout,
        /// Login timed out and a response was not received from the server.
        MIBEVO_USERLOGINRESULT_NoResponse,
        /// Protocol terminated.
        MIBEVO_USERLOGINRESULT_Terminated,
        /// Invalid user name or unregistered user.
        MIBEVO_USERLOGINRESULT_InvalidUser,
        /// Invalid password credentials.
        MIBEVO_USERLOGINRESULT_InvalidPassword,
        /// Authentication failed with miscellaneous error.
        MIBEVO_USERLOGINRESULT_MiscAuthError,
        /// Authentication cancelled.
        MIBEVO_USERLOGINRESULT_Cancelled,
        /// Miscellaneous error, Refer to logs for more details.
        MIBEVO_USERLOGINRESULT_MiscError,
        /// Credentials for web proxy authentication are required
        MIBEVO_USERLOGINRESULT_WebProxyAuthenticationRequired,
        /// Service Unavailable.
        /// There might be temporary issue with the service.
        /// Please ensure the server is up and running.
        MIBEVO_USERLOGINRESULT_ServiceUnavailable,
        /// Room is Full.
        MIBEVO_USERLOGINRESULT_RoomIsFull,
        /// Room is disabled.
        MIBEVO_USERLOGINRESULT_RoomIsDisabled,
        /// TLS failed.
        MIBEVO_USERLOGINRESULT_TlsFailed,
        /// Certificate verification failed
        MIBEVO_USERLOGINRESULT_CertificateVerificationFailed,
        /// Unsupported tenant version.
        MIBEVO_USERLOGINRESULT_UnsupportedTenantVersion,
        /// No Valid Network Interfaces found.
        MIBEVO_USERLOGINRESULT_NoValidNetworkInterface

    };

    /// User Logout Reason
    public enum UserLogoutReason {
        /// Logged out by the user (user requested).
        MIBEVO_USERLOGOUTREASON_LoggedOut,
        /// Connection lost (unable to contact server).
        MIBEVO_USERLOGOUTREASON_ConnectionLost,
        /// Connection timeout (unable to contact server before timing out).
        MIBEVO_USERLOGOUTREASON_ConnectionTimeout,
        /// No response from the server.
        MIBEVO_USERLOGOUTREASON_NoResponse,
        /// Protocol terminated.
        MIBEVO_USERLOGOUTREASON_Terminated,
        /// Miscellaneous error. Please look at the logs for more details.
        MIBEVO_USERLOGOUTREASON_MiscError,
        /// User logged in to another device/app.
        MIBEVO_USERLOGOUTREASON_LoggedInElsewhere,
        /// Network Interface Changed (e.g. address change, interface up/down).
        MIBEVO_USERLOGOUTREASON_NetworkInterfaceChanged,
        /// User logged out because of out of licenses.
        MIBEVO_USERLOGOUTREASON_OutOfLicenses,
        /// Logged out due to a bad connection.
        MIBEVO_USERLOGOUTREASON_EpClientBadConnection,
        /// Logged out due to a bad version.
        MIBEVO_USERLOGOUTREASON_EpClientBadVersion,
        /// Logged out due to a bad session ID.
        MIBEVO_USERLOGOUTREASON_EpClientBadSessionId,
        /// Logged out due to a communication error.
        MIBEVO_USERLOGOUTREASON_EpClientBadComms,
        /// Logged out due to a reboot being requested.
        MIBEVO_USERLOGOUTREASON_EpClientRebootRequested,
        /// Logged out due to a shutdown being requested.
        MIBEVO_USERLOGOUTREASON_EpClientShutdownRequested,
        /// Logged out due to a restart being requested.
        MIBEVO_USERLOGOUTREASON_EpClientRestartRequested,
        /// Logged out due to an internal error.
        MIBEVO_USERLOGOUTREASON_EpClientInternalError,
        /// Logged out due to an endpoint not being bound.
        MIBEVO_USERLOGOUTREASON_EndpointNotBound,
        /// Logged out due to invalid authentication.
        MIBEVO_USERLOGOUTREASON_InvalidAuth,
        /// Logged out due to a start failure.
        MIBEVO_USERLOGOUTREASON_EpClientStartFailure
    };

    /// User Room Create Result
    public enum UserRoomCreateResult {
        /// Room Create request is accepted
        MIBEVO_USERROOMCREATERESULT_OK,
        /// Room Create request timed out and a response was not received from the server.
        MIBEVO_USERROOMCREATERESULT_NoResponse,
        /// The room was not found.
        MIBEVO_USERROOMCREATERESULT_NotFound,
        /// Not authorized to create the room.
        MIBEVO_USERROOMCREATERESULT_Unauthorized,
        /// Misc local error.
        MIBEVO_USERROOMCREATERESULT_MiscLocalError,
        /// Misc remote error.
        MIBEVO_USERROOMCREATERESULT_MiscRemoteError,
        /// Duplicate room name.
        MIBEVO_USERROOMCREATERESULT_DuplicateName,
        /// Room limit reached.
        MIBEVO_USERROOMCREATERESULT_LimitReached,
        /// Not supported.
        MIBEVO_USERROOMCREATERESULT_NotSupported
    };

    /// Search User Result
    public enum UserSearchResult
    {
        /// Search request is accepted
        MIBEVO_USERSEARCHRESULT_OK,
        /// Search did not find any records.
        MIBEVO_USERSEARCHRESULT_NoRecords,
        /// Search request timed out and a response was not received from the server.
        MIBEVO_USERSEARCHRESULT_NoResponse,
        /// Misc local error.
        MIBEVO_USERSEARCHRESULT_MiscLocalError,
        /// Misc remote error.
        MIBEVO_USERSEARCHRESULT_MiscRemoteError
    };

    /// Advanced Room Search Fields
    public enum RoomSearchField
    {
        /// Search for rooms by owner
        MIBEVO_ROOMSEARCHFIELD_Owner,
        /// Search for rooms by admin
        MIBEVO_ROOMSEARCHFIELD_Admin,
        /// Search for rooms by moderator
        MIBEVO_ROOMSEARCHFIELD_Moderator,
        /// Search for rooms by member
        MIBEVO_ROOMSEARCHFIELD_Member,
        /// Search for rooms by user
        MIBEVO_ROOMSEARCHFIELD_User,
        /// Search for rooms by name
        MIBEVO_ROOMSEARCHFIELD_Name,
        /// Search for rooms by subject
        MIBEVO_ROOMSEARCHFIELD_Subject,
        /// Search for rooms by type
        MIBEVO_ROOMSEARCHFIELD_Type,
        /// Search for public rooms
        MIBEVO_ROOMSEARCHFIELD_Public,
        /// Search for non-user members
        MIBEVO_ROOMSEARCHFIELD_NonMembers
    };

    /// Advanced Room Search Field Relations
    public enum RoomSearchFieldRelation
    {
        /// Search for rooms where 'all' of the specified search fields match
        MIBEVO_ROOMSEARCHFIELDRELATION_AND,
        /// Search for rooms where 'any' of the specified search fields match
        MIBEVO_ROOMSEARCHFIELDRELATION_OR
    };

    /// Advanced User Search Fields
    public enum UserSearchField
    {
        /// Search for contacts by user id
        MIBEVO_USERSEARCHFIELD_UID,
        /// Search for contacts by email address
        MIBEVO_USERSEARCHFIELD_EMAIL,
        /// Search for contacts by name
        MIBEVO_USERSEARCHFIELD_NAME,
        /// Search for contacts by telephone number
        MIBEVO_USERSEARCHFIELD_TELNO
    };

    /// User State
    public enum UserState
    {
        /// Logged out
        MIBEVO_USERSTATE_Idle,
        /// Logging in
        MIBEVO_USERSTATE_LoggingIn,
        /// Logged in
        MIBEVO_USERSTATE_LoggedIn,
        /// Reconnecting
        MIBEVO_USERSTATE_Reconnecting,
        /// Requesting authentication
        /// types.
        MIBEVO_USERSTATE_RequestingAuthenticationTypes
    };

    /// User Token Type
    public enum UserTokenType
    {
        /// Refresh Token
        MIBEVO_USERTOKENTYPE_RefreshToken,
        /// Access Token
        MIBEVO_USERTOKENTYPE_AccessToken
    };

    /// User Authentication Type
    public enum UserAuthType
    {
        /// Guest login
        MIBEVO_USERAUTHTYPE_Guest,
        /// Password based login
        MIBEVO_USERAUTHTYPE_Password,
        /// Access token login
        MIBEVO_USERAUTHTYPE_AccessToken,
        /// Refresh token login
        MIBEVO_USERAUTHTYPE_RefreshToken,
        /// Provision token login
        MIBEVO_USERAUTHTYPE_ProvisionToken,
        /// Facebook login
        MIBEVO_USERAUTHTYPE_Facebook,
        /// SAML Credentials
        MIBEVO_USERAUTHTYPE_Saml,
        /// CAC Certificate
        MIBEVO_USERAUTHTYPE_Cac
    };

    /**
     * Inner, non-static class, so every instance is bound to an enclosing User. It is built with
     * that User as its outer instance.
     */
    public class UserLoginInfo {
        ///Result of login attempt
        public String result;
        ///source of login attempt
        public String sourceIp;
        ///time of login attempt
        public String timestamp;

        /**
         * Compares all three strings by value; hashCode agrees with it.
         */
        @Override
        public boolean equals(Object o) {
            // instanceof is false for null, so equals(null) returns false without touching any
            // field.
            if(o instanceof UserLoginInfo)
            {
                UserLoginInfo comparator = (UserLoginInfo)o;
                // A null field equals only a null field.
                return Objects.equals(this.result, comparator.result) && Objects.equals(this.sourceIp, comparator.sourceIp) && Objects.equals(this.timestamp, comparator.timestamp);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Objects.hash(result, sourceIp, timestamp);
        }
    };

    /**
     * Tenant feature flags and settings delivered with ILogin.onLoginComplete. Inner, non-static
     * class, so each instance belongs to a User.
     */
    public class TenantCapabilities {

        /**
         * List of previous login attempts. It is compared element by element through
         * UserLoginInfo.equals.
         */
        public ArrayList<UserLoginInfo> LoginAttemptInfo;
        /**
         * Address of the WSG microservice. It is compared by value in equals.
         */
        public String WSGMicroserviceAddress;
        /**@name Tenant Capabilities
         */
        ////@{
        ///If scheduled rooms are enabled.
        public boolean isScheduledRoomEnabled;
        ///If public chat is enabled.
        public boolean isPublicChatEnabled;
        ///If room moderation is enabled.
        public boolean isRoomModerationEnabled;
        ///If guest login is enabled.
        public boolean isGuestEnabled;
        ///EndPoint based behavior properties.
        public ArrayList<Property> endpointBehavior;
        ///If SDK2.0 is enabled.
        public boolean isSdk220Enabled;
        ///If WSG micro service is enabled.
        public boolean isWSGMicroserviceEnabled;
        ///If test call is enabled.
        public boolean isTestCallEnabled;
        ///If opus audio is enabled.
        public boolean isOpusAudioEnabled;
        ///If personal rooms are enabled.
        public boolean isPersonalRoomEnabled;
        ///If login banner is enabled.
        public boolean isLoginBannerEnabled;
        ///If welcome banner is enabled.
        public boolean isWelcomeBannerEnabled;
        ///If creating public rooms are enabled.
        public boolean isCreatePublicRoomEnabled;
        ///Maximum length Room Pin can be set to.
        public int maximumRoomPinLength;
        ///Minimum length Room Pin can be set to.
        public int minimumRoomPinLength;
        ///Change password URL.
        public String changePasswordUrl;
        ////@}
        public String loginBannerData;
        /**
         * Banner text. Like loginBannerData, it is compared by value in equals.
         */
        public String welcomeBannerData;

        /**
         * Value equality over every field. Any field added to this class must be added to the
         * comparison here, or two objects that differ only in that field will compare equal.
         */
        @Override
        public boolean equals(Object o) {
            // Null or a different type gives false before any field is read.
            if(o instanceof TenantCapabilities)
            {
                // The cast is safe after the instanceof check above.
                TenantCapabilities comparator = (TenantCapabilities)o;
                // Object fields are compared with Objects.equals, so a null field equals only
                // null. Booleans and the two pin lengths are compared with ==.
                return Objects.equals(this.LoginAttemptInfo, comparator.LoginAttemptInfo) && Objects.equals(this.WSGMicroserviceAddress, comparator.WSGMicroserviceAddress) && Objects.equals(this.changePasswordUrl, comparator.changePasswordUrl) && Objects.equals(this.endpointBehavior, comparator.endpointBehavior) && this.isCreatePublicRoomEnabled == comparator.isCreatePublicRoomEnabled && this.isGuestEnabled == comparator.isGuestEnabled && this.isLoginBannerEnabled == comparator.isLoginBannerEnabled && this.isOpusAudioEnabled == comparator.isOpusAudioEnabled && this.isPersonalRoomEnabled == comparator.isPersonalRoomEnabled && this.isPublicChatEnabled == comparator.isPublicChatEnabled && this.isRoomModerationEnabled == comparator.isRoomModerationEnabled && this.isScheduledRoomEnabled == comparator.isScheduledRoomEnabled && this.isSdk220Enabled == comparator.isSdk220Enabled && this.isTestCallEnabled == comparator.isTestCallEnabled && this.isWSGMicroserviceEnabled == comparator.isWSGMicroserviceEnabled && this.isWelcomeBannerEnabled == comparator.isWelcomeBannerEnabled && Objects.equals(this.loginBannerData, comparator.loginBannerData) && this.maximumRoomPinLength == comparator.maximumRoomPinLength && this.minimumRoomPinLength == comparator.minimumRoomPinLength && Objects.equals(this.welcomeBannerData, comparator.welcomeBannerData);
            }
            // Reached for null or a non-TenantCapabilities argument.
            return false;
        }
    };

    /**
     * One authentication option reported by onAuthTypes. Inner, non-static class tied to a User.
     */
    public class UserAuthenticationInfo {
        ///<Supported Authentication Type by the Server
        public UserAuthType authType;
        ///Provider properties
        public Property property;

        /**
         * Equal when authType is the same constant and property matches by its own equals.
         */
        @Override
        public boolean equals(Object o) {
            // Null or another type gives false.
            if(o instanceof UserAuthenticationInfo)
            {
                // The cast is safe after the instanceof check above.
                UserAuthenticationInfo comparator = (UserAuthenticationInfo)o;
                // authType is an enum, so == is exact and null-tolerant; property may be null too.
                return this.authType == comparator.authType && Objects.equals(this.property, comparator.property);
            }
            // Reached for null or a non-UserAuthenticationInfo argument.
            return false;
        }
    }

    /**
     * Creates a new native user attached to the given endpoint and keeps its address.
     */
    public User(Endpoint endpoint) {
        // If the native constructor returns 0, every later call passes 0 as objPtr, and dispose()
        // skips destruction.
        objPtr = constructNative(endpoint);
    }
    /**
     * Returns the address of the new native object.
     */
    private native long constructNative(Endpoint endpoint);

    /**
     * Wraps a native user identified by rPtr through a native copy. The resulting objPtr is owned
     * by this instance and destroyed by its dispose().
     */
    public User(long rPtr) {
        // The copy gives this instance its own handle, so disposing it does not go through rPtr
        // directly.
        objPtr = constructCopyNative(rPtr);
    }
    /**
     * Returns the address of the copy made from rPtr.
     */
    private native long constructCopyNative(long rPtr);

    /**
     * Frees the native object once. It is protected, so outside the package and subclasses only
     * finalize() triggers it.
     */
    protected void dispose() {
        // 0 means never created or already destroyed. The guard prevents a double destroy.
        if(objPtr != 0) {
            // Destroys the native object at the given address.
            destructNative(objPtr);
        }
        // Cleared unconditionally so any later dispose() or finalize() is a no-op.
        objPtr = 0;
    }
    /**
     * Frees the native object at objPtr.
     */
    private native void destructNative(long objPtr);

    /**
     * Runs dispose() when the garbage collector finalizes the object, so native memory is freed
     * even when nobody disposes explicitly.
     */
    @Override
    protected void finalize() throws Throwable {
        // Ensures that dispose() runs before the superclass finalizer.
        try {
            // Frees the native object if it has not been freed yet.
            dispose();
        } finally {
            // Runs even if dispose() throws, so superclass finalization is never skipped.
            super.finalize();
        }
    }

    /**
     * Called from native code with the result of getAuthTypes. With no listener set, the result is
     * dropped.
     */
    public void onAuthTypes(UserGetAuthTypesResult result, ArrayList<UserAuthenticationInfo> authTypes) {
        // A null listener means nobody asked, or null was passed to getAuthTypes, so the result is
        // dropped.
        if(GetAuthTypes != null) {
            // Forwards the result to the getAuthTypes listener.
            this.GetAuthTypes.onAuthTypes(result, authTypes);
        }
    }

    /**
     * A proxy credential request during getAuthTypes. It goes to the GetAuthTypes listener, not to
     * Login.
     */
    public void onAuthTypesWebProxyCredentialsRequest(String webProxyAddress) {
        // With no GetAuthTypes listener, the request is dropped.
        if(this.GetAuthTypes != null) {
            // Forwards the proxy credential request.
            this.GetAuthTypes.onAuthTypesWebProxyCredentialsRequest(webProxyAddress);
        }
    }

    /**
     * Result of createCall. It is routed to the last ICreateCall passed in.
     */
    public void onCallCreated(Call call, UserCallCreateResult result, String callUri) {
        // With no listener set, the result is dropped.
        if(CreateCall != null) {
            // Forwards the call creation result.
            this.CreateCall.onCallCreated(call, result, callUri);
        }
    }

    /**
     * Incoming call invite. It is delivered only after registerCallEventListener has stored a
     * listener.
     */
    public void onCallCreatedByInvite(Call call, Contact remoteUser) {
        // With no listener registered, the invite is dropped.
        if(RegisterCallEventListener != null) {
            // Forwards the incoming call invite.
            this.RegisterCallEventListener.onCallCreatedByInvite(call, remoteUser);
        }
    }

    /**
     * Connection changes go to the login listener. Before any login call they are dropped.
     */
    public void onConnectionStatusChanged(UserConnectionStatusChangedReason reason) {
        // Dropped when no login listener has been set.
        if(Login != null) {
            // Forwards the connection status change.
            this.Login.onConnectionStatusChanged(reason);
        }
    }

    /**
     * Result of getFavoriteRooms, forwarded to the last listener passed in.
     */
    public void onFavoriteRoomResults(UserSearchResult searchResult, ArrayList<RoomInfo> roomInfo) {
        // Dropped when no listener has been set.
        if(GetFavoriteRooms != null) {
            // Forwards the favorite room results.
            this.GetFavoriteRooms.onFavoriteRoomResults(searchResult, roomInfo);
        }
    }

    /**
     * Result of getContact, forwarded to the last listener passed in.
     */
    public void onGetContactResult(Contact contact, UserGetContactResult result) {
        // Dropped when no listener has been set.
        if(this.GetContact != null) {
            // Forwards the contact result.
            this.GetContact.onGetContactResult(contact, result);
        }
    }

    /**
     * License callbacks reach the listener only after registerLicenseEventListener.
     */
    public void onGetLicenseKey(String licenseKey) {
        // Dropped when no license listener has been registered.
        if(this.RegisterLicenseEventListener != null) {
            // Forwards the license key.
            this.RegisterLicenseEventListener.onGetLicenseKey(licenseKey);
        }
    }

    /**
     * Same routing as onGetLicenseKey. Both callbacks go through the same listener.
     */
    public void onLicenseReceived(String licenseKey) {
        // Dropped when no license listener has been registered.
        if(this.RegisterLicenseEventListener != null) {
            // Forwards the received license.
            this.RegisterLicenseEventListener.onLicenseReceived(licenseKey);
        }
    }

    /**
     * Logout notice. It goes to the listener from the most recent login call.
     */
    public void onLoggedOut(UserLogoutReason reason) {
        // Dropped when no login has set a listener.
        if(this.Login != null) {
            // Forwards the logout reason.
            this.Login.onLoggedOut(reason);
        }
    }

    /**
     * Final outcome of any login variant. capabilities belongs to this User as an inner-class
     * instance.
     */
    public void onLoginComplete(UserLoginResult result, boolean secure, TenantCapabilities capabilities) {
        // Dropped when no login listener has been set.
        if(this.Login != null) {
            // Forwards the login result.
            this.Login.onLoginComplete(result, secure, capabilities);
        }
    }

    /**
     * Result of getPasswordResetUrl.
     */
    public void onPasswordResetUrl(String url) {
        // Dropped when no listener has been set.
        if(this.GetPasswordResetUrl != null) {
            // Forwards the password reset URL.
            this.GetPasswordResetUrl.onPasswordResetUrl(url);
        }
    }

    /**
     * Result of getRecentRooms.
     */
    public void onRecentRoomResults(UserSearchResult searchResult, ArrayList<RoomInfo> roomInfo) {
        // Dropped when no listener has been set.
        if(this.GetRecentRooms != null) {
            // Forwards the recent room results.
            this.GetRecentRooms.onRecentRoomResults(searchResult, roomInfo);
        }
    }

    /**
     * Roster removal. It is passed to onRemoveRosterContact, whose parameter is named userId.
     */
    public void onRemoveRosterContact(String rosterUri) {
        // Dropped when no contact listener has been registered.
        if(this.RegisterContactEventListener != null) {
            // Forwards the roster removal.
            this.RegisterContactEventListener.onRemoveRosterContact(rosterUri);
        }
    }

    /**
     * Shared by every room-creating request. Match results to requests with createToken.
     */
    public void onRoomCreated(Room room, UserRoomCreateResult result, String createToken) {
        // Dropped when no listener has been set.
        if(this.CreateRoomFromId != null) {
            // Forwards the room creation result.
            this.CreateRoomFromId.onRoomCreated(room, result, createToken);
        }
    }

    /**
     * The message argument lands in the interface parameter named callUri.
     */
    public void onRoomCreatedByInvite(Room room, Contact remoteUser, String message) {
        // Dropped when no room listener has been registered.
        if(this.RegisterRoomEventListener != null) {
            // Forwards the room invite.
            this.RegisterRoomEventListener.onRoomCreatedByInvite(room, remoteUser, message);
        }
    }

    /**
     * Cancellation of a room invite. The message is passed to the parameter named callUri.
     */
    public void onRoomInviteCancelled(RoomInfo roomInfo, String message) {
        // Dropped when no room listener has been registered.
        if(this.RegisterRoomEventListener != null) {
            // Forwards the invite cancellation.
            this.RegisterRoomEventListener.onRoomInviteCancelled(roomInfo, message);
        }
    }

    /**
     * Results from every room search method. searchQuery tells apart searches that share the one
     * listener slot.
     */
    public void onRoomSearchResults(String searchQuery, UserSearchResult searchResult,
                                    ArrayList<RoomInfo> roomInfo, long numFound) {
        // Dropped when no search listener has been set.
        if(this.AdvancedSearchRooms != null) {
            // Forwards the room search results.
            this.AdvancedSearchRooms.onRoomSearchResults(searchQuery, searchResult, roomInfo, numFound);
        }
    }

    /**
     * A token issued during or after login, delivered to the login listener.
     */
    public void onTokenReceived(String token, UserTokenType type) {
        // Dropped when no login listener has been set.
        if(this.Login != null) {
            // Forwards the token.
            this.Login.onTokenReceived(token, type);
        }
    }

    /**
     * Roster contact update.
     */
    public void onUpdateRosterContact(Contact contact) {
        // Dropped when no contact listener has been registered.
        if(this.RegisterContactEventListener != null) {
            // Forwards the roster contact update.
            this.RegisterContactEventListener.onUpdateRosterContact(contact);
        }
    }

    /**
     * Update for the current user, sent through the same contact listener.
     */
    public void onUpdateSelf(Contact contact) {
        // Dropped when no contact listener has been registered.
        if(this.RegisterContactEventListener != null) {
            // Forwards the update for the current user.
            this.RegisterContactEventListener.onUpdateSelf(contact);
        }
    }

    /**
     * Results of advancedSearchUsers and searchUsers.
     */
    public void onUserSearchResults(String searchQuery, UserSearchResult searchResult,
                                    ArrayList<ContactInfo> contactInfo, long numFound) {
        // Dropped when no listener has been set.
        if(this.AdvancedSearchUsers != null) {
            // Forwards the user search results.
            this.AdvancedSearchUsers.onUserSearchResults(searchQuery, searchResult, contactInfo, numFound);
        }
    }

    /**
     * Proxy credential request during login, as opposed to the getAuthTypes variant above.
     */
    public void onWebProxyCredentialsRequest(String webProxyAddress) {
        // Dropped when no login listener has been set.
        if(this.Login != null) {
            // Forwards the proxy credential request.
            this.Login.onWebProxyCredentialsRequest(webProxyAddress);
        }
    }

    /**param[in] userId username of the contact to add*/
    public boolean addRosterContact(java.lang.String userId)
    {
        // Synchronous native call. No listener is involved.
        return addRosterContactNative(objPtr, userId);
    }
    private native boolean addRosterContactNative(long objPtr, java.lang.String userId);

    /**
     * param[in] fieldSet set of fields to search for
     * param[in] fieldRelations relation of fields in fieldSet
     * param[in] fieldValues set of values to search for. Index of each field corresponds to the type of field specified by the corresponding index in fieldSet.
     * param[in] searchToken token of the search
     * param[in] startOffset offset into the search results to start the retrieval of matches
     * param[in] numRecords the number of records to retrieve in the search results
     * retval   true on success, otherwise false
     * <p>Results are passed back asynchronously using the IAdvancedSearchRooms::onRoomSearchResults callback.</p>*/
    public boolean advancedSearchRooms(ArrayList<RoomSearchField> fieldSet,
                                                       ArrayList<RoomSearchFieldRelation> fieldRelations,
                                                       ArrayList<java.lang.String> fieldValues,
                                                       java.lang.String searchToken, int startOffset, int numRecords,
                                                       IAdvancedSearchRooms AdvancedSearchRooms)
    {
        // Stored before the native call so a result that arrives quickly still finds a listener.
        // It is stored even when the call returns false.
        this.AdvancedSearchRooms = AdvancedSearchRooms;
        // fieldSet and fieldValues are matched by index. For example, fieldSet [Name, Owner] with
        // fieldValues ["lab", "kim"] searches name "lab" and owner "kim".
        return advancedSearchRoomsNative(objPtr,fieldSet,fieldRelations,fieldValues,searchToken,
                startOffset,numRecords);
    }
    private native boolean advancedSearchRoomsNative(long objPtr, ArrayList<RoomSearchField> fieldSet,
                                                     ArrayList<RoomSearchFieldRelation> fieldRelations,
                                                     ArrayList<java.lang.String> fieldValues,
                                                     java.lang.String searchToken, int startOffset, int numRecords);
    /**
     * param[in] fieldSet set of fields to search for
     * param[in] fieldValues set of values to search for. Index of each field corresponds to the type of field specified by the corresponding index in fieldSet.
     * param[in] searchToken token of the search
     * param[in] startOffset offset into the search results to start the retrieval of matches
     * param[in] numRecords  the number of records to retrieve in the search results
     * retval   true on success, otherwise false
     * <p>Results are passed back asynchronously using the IAdvancedSearchUsers::onUserSearchResults callback.</p>*/
    public boolean advancedSearchUsers(ArrayList<UserSearchField> fieldSet, ArrayList<java.lang.String> fieldValues,
                                    java.lang.String searchToken, int startOffset, int numRecords, IAdvancedSearchUsers AdvancedSearchUsers)
    {
        // Stored before the native call so an early callback is not dropped. It replaces any
        // earlier search listener.
        this.AdvancedSearchUsers = AdvancedSearchUsers;
        // fieldSet and fieldValues are matched index by index.
        return advancedSearchUsersNative(objPtr,fieldSet,fieldValues,searchToken,startOffset,numRecords);
    }
    private native boolean advancedSearchUsersNative(long objPtr, ArrayList<UserSearchField> fieldSet,
                                                     ArrayList<java.lang.String> fieldValues,
                                                     java.lang.String searchToken, int startOffset, int numRecords);

    /**param[in] userId ID of the user to allow*/
    public boolean allowSubscriber(java.lang.String userId)
    {
        // Synchronous native call with no callback.
        return allowSubscriberNative(objPtr, userId);
    }
    private native boolean allowSubscriberNative(long objPtr, java.lang.String userId);

    /**param[in] userId ID of the user to block*/
    public boolean blockSubscriber(java.lang.String userId)
    {
        // Synchronous native call with no callback.
        return blockSubscriberNative(objPtr, userId);
    }
    private native boolean blockSubscriberNative(long objPtr, java.lang.String userId);

    /**
     * @param[in] callUri
     * ID of the recipient
     * @param[in] token
     * Token from the user.
     * <p>The token is returned in the ICreateCall::onCallCreated response.</p>
     * @retval   true if the request was accepted, otherwise false
     * <p>Results are passed back asynchronously using the ICreateCall::onCallCreated callback.</p>*/
    public boolean createCall(java.lang.String callUri, java.lang.String token, ICreateCall CreateCall)
    {
        // Stored before the request, even when the request is rejected.
        this.CreateCall = CreateCall;
        // Starts the call request. The result arrives through onCallCreated.
        return createCallNative(objPtr, callUri, token);
    }
    private native boolean createCallNative(long objPtr, java.lang.String callUri, java.lang.String token);

    /**
     * param[in] roomKey
     * ID of the room
     * param[in] createToken
     * CreateToken from the user.
     * <p>The CreateToken is returned in the ICreateRoomFromId::onRoomCreated response.</p>
     * retval   true if the request was accepted, otherwise false
     * <p>Results are passed back asynchronously using the ICreateRoomFromId::onRoomCreated callback.</p>*/
    public boolean createRoomFromId(java.lang.String roomKey,
                                 java.lang.String createToken,
                                 ICreateRoomFromId CreateRoomFromId)
    {
        // Stored before the request, replacing any listener from another room-creating call.
        this.CreateRoomFromId = CreateRoomFromId;
        // Starts the request. The result arrives through onRoomCreated.
        return createRoomFromIdNative(objPtr,roomKey,createToken);
    }
    private native boolean createRoomFromIdNative(long objPtr, java.lang.String roomKey,
                                                  java.lang.String createToken);

    /**
     * param[in] roomKey
     * key of the room.
     * param[in] createToken
     * CreateToken from the user.
     * <p>The CreateToken is returned in the ICreateRoomFromId::onRoomCreated response.</p>
     * retval   true if the request was accepted, otherwise false
     * <p>Results are passed back asynchronously using the ICreateRoomFromId::onRoomCreated callback.</p>*/
    public boolean createRoomFromKey(java.lang.String roomKey,
                                     java.lang.String createToken, ICreateRoomFromId CreateRoomFromId
                                     ) {
        // Same shared slot as createRoomFromId.
        this.CreateRoomFromId = CreateRoomFromId;
        // Starts the request. The result arrives through onRoomCreated.
        return createRoomFromKeyNative(objPtr,roomKey,createToken);
    }
    private native boolean createRoomFromKeyNative(long objPtr,java.lang.String roomKey,
                                                  java.lang.String createToken);

    /**
     * param[in] roomKey
     * ID of the room.
     * param[in] createToken
     * CreateToken from the user.
     * <p>The CreateToken is returned in the ICreateRoomFromId::onRoomCreated response.</p>
     * retval   true if the request was accepted, otherwise false
     * <p>Results are passed back asynchronously using the ICreateRoomFromId::onRoomCreated callback.</p>*/
    public boolean createRoomWithId(java.lang.String roomKey,
                                    java.lang.String createToken,
                                    ICreateRoomFromId CreateRoomFromId)
    {
        // Same shared slot as createRoomFromId.
        this.CreateRoomFromId = CreateRoomFromId;
        // Starts the request. The result arrives through onRoomCreated.
        return createRoomWithIdNative(objPtr,roomKey,createToken);
    }
    private native boolean createRoomWithIdNative(long objPtr,java.lang.String roomKey,
                                                  java.lang.String createToken);

    /**
     * param[in] eventSchedule
     * The eventSchedule object.
     * @param[in] createToken
     * CreateToken for data association.
     * <p>The CreateToken is returned in the ICreateRoomFromId::onRoomCreated response.</p>
     * retval   true if the request was accepted, otherwise false
     * <p>Results are passed back asynchronously using the ICreateRoomFromId::onRoomCreated callback.</p>*/
    public boolean createScheduledRoom(EventSchedule eventSchedule, java.lang.String createToken, ICreateRoomFromId CreateRoomFromId)
    {
        // Same shared slot as createRoomFromId.
        this.CreateRoomFromId = CreateRoomFromId;
        // Starts the request. The result arrives through onRoomCreated.
        return createScheduledRoomNative(objPtr,eventSchedule,createToken);
    }
    private native boolean createScheduledRoomNative(long objPtr,EventSchedule eventSchedule,
                                                     java.lang.String createToken);

    /**
     * Requests a test call room. The result arrives through onRoomCreated with createToken echoed
     * back.
     */
    public boolean createTestCallRoom(java.lang.String createToken,
                                    ICreateRoomFromId CreateRoomFromId)
    {
        // Same shared slot as the other room-creating methods.
        this.CreateRoomFromId = CreateRoomFromId;
        // Starts the request.
        return createTestCallRoomNative(objPtr,createToken);
    }
    private native boolean createTestCallRoomNative(long objPtr,java.lang.String createToken);

    /**param[in] name Name of the room.
     * param[in] description Description of the room.
     * param[in] createToken
     * CreateToken from the user.
     * <p>The CreateToken is returned in the ICreateRoomFromId::onRoomCreated response.</p>
     * retval   true if the request was accepted, otherwise false
     * <p>Results are passed back asynchronously using the ICreateRoomFromId::onRoomCreated callback.</p>*/

    public boolean createTopicRoom(java.lang.String name, java.lang.String description, java.lang.String createToken,
                                ICreateRoomFromId CreateRoomFromId)
    {
        // Same shared slot as the other room-creating methods.
        this.CreateRoomFromId = CreateRoomFromId;
        // Starts the request. The result arrives through onRoomCreated.
        return createTopicRoomNative(objPtr,name,description,createToken);
    }
    private native boolean createTopicRoomNative(long objPtr, java.lang.String name,
                                                  java.lang.String description, java.lang.String createToken);

    /**
     * @param[in] host Tenant host name.
     * @param[in] port Tenant host port.
     * @param[in] serviceType Service type.
     * retval true if the request was accepted, otherwise false
     * <p>Results are passed back asynchronously using the IGetAuthTypes callback.</p>*/
    public boolean getAuthTypes(java.lang.String host, int port, java.lang.String serviceType,
                             IGetAuthTypes GetAuthTypes)
    {
        // Stored before the request, so a proxy credential request during the query also reaches
        // it.
        this.GetAuthTypes = GetAuthTypes;
        // Starts the query. Results arrive through onAuthTypes.
        return getAuthTypesNative(objPtr,host,port, serviceType);
    }
    private native boolean getAuthTypesNative(long objPtr, java.lang.String host, int port, java.lang.String serviceType);

    /**param[in] userId ID of the contact
     * retval true if a request to retrieve the contact from the server was accepted
     * <p>Results are passed back asynchronously using the IGetContact::onGetContactResult callback.</p>*/
    public boolean getContact(java.lang.String userId, IGetContact GetContact)
    {
        // Stored before the request.
        this.GetContact = GetContact;
        // Starts the lookup. The result arrives through onGetContactResult.
        return getContactNative(objPtr, userId);
    }
    private native boolean getContactNative(long objPtr, java.lang.String userId);

    /**
     * param[in] participantUris
     * IDs of the participants.
     * param[in] createToken
     * CreateToken from the user.
     * <p>The CreateToken is returned in the ICreateRoomFromId::onRoomCreated response.</p>
     * retval   true if the request was accepted, otherwise false
     * <p>Results are passed back asynchronously using the ICreateRoomFromId::onRoomCreated callback.</p>*/
    public boolean getConversationRoom(ArrayList<java.lang.String> participantUris, java.lang.String createToken,
                                    ICreateRoomFromId CreateRoomFromId)
    {
        // Same shared slot as the room-creating methods.
        this.CreateRoomFromId = CreateRoomFromId;
        // Starts the request. The result arrives through onRoomCreated.
        return getConversationRoomNative(objPtr,participantUris,createToken);
    }
    private native boolean getConversationRoomNative(long objPtr,
                                                     ArrayList<java.lang.String> participantUris,
                                                     java.lang.String createToken);

    /**
     * The caller supplies the list, which the native call fills in. No listener is involved.
     */
    public boolean getCurrentRoster(ArrayList<Contact> roster)
    {
        // Synchronous native call.
        return getCurrentRosterNative(objPtr,roster);
    }
    private native boolean getCurrentRosterNative(long objPtr,ArrayList<Contact> roster);

    /**
     * Returns the endpoint as the native layer reports it.
     */
    public Endpoint getEndpoint(){
        // Synchronous native call.
        return getEndpointNative(objPtr);
    }
    private native Endpoint getEndpointNative(long objPtr);

    /**
     * @param[in] offset Index into search results from which to retrieve the number of records specified by maxRecords.
     * param[in] maxRecords  Maximum number of records to retrieve.
     * <p>Results are passed back asynchronously using the IGetFavoriteRooms::onFavoriteRoomResults callback.</p>*/
    public boolean getFavoriteRooms(int offset, int maxRecords, IGetFavoriteRooms GetFavoriteRooms)
    {
        // Stored before the request.
        this.GetFavoriteRooms = GetFavoriteRooms;
        // Starts the request. Results arrive through onFavoriteRoomResults.
        return getFavoriteRoomsNative(objPtr,offset,maxRecords);
    }
    private native boolean getFavoriteRoomsNative(long objPtr, int offset, int maxRecords);

    /**retval id Id of the identity currently bound to this User.*/
    public String getId()
    {
        // Synchronous native call.
        return getIdNative(objPtr);
    }
    private native String getIdNative(long objPtr);

    /**
     * <p>Requests the password reset URL.</p>
     * <p>Results are passed back asynchronously using the IGetPasswordResetUrl::onPasswordResetUrl callback.</p>*/
    public boolean getPasswordResetUrl(IGetPasswordResetUrl GetPasswordResetUrl)
    {
        // Stored before the request.
        this.GetPasswordResetUrl = GetPasswordResetUrl;
        // Starts the request. The URL arrives through onPasswordResetUrl.
        return  getPasswordResetUrlNative(objPtr);
    }
    private native boolean getPasswordResetUrlNative(long objPtr);

    /**
     * @param[in] offset
     * Index into search results from which to retrieve the number of records specified by maxRecords.
     * @param[in] maxRecords
     * Maximum number of records to retrieve.
     * <p>Results are passed back asynchronously using the IGetRecentRooms::onRecentRoomResults callback.</p>*/
    public boolean getRecentRooms(int offset, int maxRecords, IGetRecentRooms GetRecentRooms)
    {
        // Stored before the request.
        this.GetRecentRooms = GetRecentRooms;
        // Starts the request. Results arrive through onRecentRoomResults.
        return getRecentRoomsNative(objPtr,offset,maxRecords);
    }
    private native boolean getRecentRoomsNative(long objPtr, int offset, int maxRecords);

    /**
     * The caller supplies statsObj, which the native call fills in.
     */
    public boolean getStats(UserStats statsObj)
    {
        // Synchronous native call.
        return getStatsNative(objPtr,statsObj);
    }
    private native boolean getStatsNative(long objPtr, UserStats statsObj);

    /**retval proxyAddress Currently configured web proxy address.*/
    public String getWebProxyAddress()
    {
        // Synchronous native call.
        return getWebProxyAddressNative(objPtr);
    }
    private native String getWebProxyAddressNative(long objPtr);

    /**
     * Synchronous setting passed straight to the native layer.
     */
    public boolean invalidateTokenOnLogout(boolean invalidate)
    {
        // Synchronous native call.
        return invalidateTokenOnLogoutNative(objPtr,invalidate);
    }
    private native boolean invalidateTokenOnLogoutNative(long objPtr, boolean invalidate);

    /**
    * @param[in]  username username (or email address) for login
    * @param[in] password password for password based authentication
    * @param[in] host Tenant host name
    * @param[in] port Tenant host port
    * @param[in] serviceType Service type
    * @param[in] Login call back for login result
    * @retval true if request was accepted, otherwise false*/
    public boolean login(java.lang.String username, java.lang.String password, java.lang.String host,
                      int port, java.lang.String serviceType, ILogin Login)
    {
        // Every login variant replaces this same listener before calling native. Connection and
        // logout events afterwards go to it.
        this.Login = Login;
        // Starts the login. The outcome arrives through onLoginComplete.
        return loginNative(objPtr,username,password,host,port, serviceType);
    }
    private native boolean loginNative(long objPtr, java.lang.String username, java.lang.String password,
                                                    java.lang.String host,int port, java.lang.String serviceType);
    /**
     * param[in] displayName Display name for the user.
     * param[in] roomKey Room key.
     * param[in] host Tenant host name.
     * param[in] port Tenant host port.
     * param[in] serviceType Service type
     * retval
     * true if request was accepted, otherwise false*/
    public boolean loginAsGuest(String displayName, String roomKey, String host,
                             int port, String serviceType, ILogin Login)
    {
        // Same shared login slot.
        this.Login = Login;
        // Starts the guest login. The outcome arrives through onLoginComplete.
        return loginAsGuestNative(objPtr,displayName, roomKey,host, port, serviceType);
    }
    private native boolean loginAsGuestNative(long objPtr, String displayName, String roomKey,
                                              String host,int port, String serviceType);
    /**
     * @param[in] accessToken access token
     * @param[in] host Tenant host name
     * @param[in] port Tenant host port
     * @param[in] serviceType Service type
     * @retval true if request was accepted, otherwise false*/
    public boolean loginWithAccessToken(java.lang.String accessToken,java.lang.String host,
                                     int port, java.lang.String serviceType, ILogin Login)
    {
        // Same shared login slot.
        this.Login = Login;
        // Starts the login. The outcome arrives through onLoginComplete.
        return loginWithAccessTokenNative(objPtr, accessToken,host,port, serviceType);
    }
    private native boolean loginWithAccessTokenNative(long objPtr, java.lang.String accessToken,
                                                      java.lang.String host,int port, java.lang.String serviceType);

    /**
     * @param[in] certificate
     * contains Common Access Card certificate
     * @param[in] host
     * Tenant host name
     * @param[in] port
     * Tenant host port
     * @param[in] serviceType
     * Service type
     * @param[in] Login
     * call back for login result
     * @retval true if request was accepted, otherwise false*/
    public boolean loginWithCAC(java.lang.String certificate,java.lang.String host,
                             int port, java.lang.String serviceType, ILogin Login)
    {
        // Same shared login slot.
        this.Login = Login;
        // Starts the login. The outcome arrives through onLoginComplete.
        return loginWithCACNative(objPtr, certificate,host, port, serviceType);
    }
    private native boolean loginWithCACNative(long objPtr, java.lang.String certificate, java.lang.String host, int port, java.lang.String serviceType);

    /**
     * @param[in] refreshToken refresh token
     * @param[in] host
     * Tenant host name
     * @param[in] port
     * Tenant host port
     * @param[in] serviceType Service type
     * @param[in] Login call back for result
     * @retval true if request was accepted, otherwise false*/
    public boolean loginWithRefreshToken(java.lang.String refreshToken,java.lang.String host,
                                      int port, java.lang.String serviceType, ILogin Login)
    {
        // Same shared login slot.
        this.Login = Login;
        // Starts the login. The outcome arrives through onLoginComplete.
        return loginWithRefreshTokenNative(objPtr,refreshToken,host,port, serviceType);
    }
    private native boolean loginWithRefreshTokenNative(long objPtr, java.lang.String refreshToken,
                                                       java.lang.String host,int port, java.lang.String serviceType);

    /**
     * Login with a SAML key. The outcome arrives through the ILogin callbacks.
     */
    public boolean loginWithSAML(String key, String host, int port, String serviceType, ILogin Login)
    {
        // Same shared login slot.
        this.Login = Login;
        // Starts the login.
        return loginWithSAMLNative(objPtr, key, host, port, serviceType);
    }
    private native boolean loginWithSAMLNative(long objPtr, String key, String host, int port, String serviceType);

    /**
     * Logs in with a provision token.
     * <p>Results are passed back asynchronously using the ILogin callbacks.</p>*/
    public boolean loginWithTenantToken(String provisionToken, String host, int port, String serviceType, ILogin Login)
    {
        // Same shared login slot.
        this.Login = Login;
       // Starts the login.
       return loginWithTenantTokenNative(objPtr,provisionToken, host, port, serviceType);
    }
    private native boolean loginWithTenantTokenNative(long objPtr, String provisionToken, String host, int port, String serviceType);

    /**@retval
     * Logs out the user.
     * <p> Results are passed back asynchronously using the ILogin::onLoggedOut callback.</P>*/
    public boolean logout()
    {
        // Takes no listener. onLoggedOut goes to whatever listener the last login stored.
        return logoutNative(objPtr);
    }
    private native boolean logoutNative(long objPtr);

    /**
     * @param[in] pauseUpdateNotification
     * If auto notification is to be controlled manually
     * retval true if the request was accepted, otherwise false*/
    public boolean pauseUpdateNotification(boolean pauseUpdateNotification)
    {
        // Synchronous native call.
        return pauseUpdateNotificationNative(objPtr,pauseUpdateNotification);
    }
    private native boolean pauseUpdateNotificationNative(long objPtr, boolean pauseUpdateNotification);

    /**
     * Stores the listener for call invites, then registers natively.
     */
    public boolean registerCallEventListener(IRegisterCallEventListener RegisterCallEventListener)
    {
        // Stored before native registration so no invite is lost. It stays stored even if
        // registration fails.
        this.RegisterCallEventListener = RegisterCallEventListener;
        // Registers natively.
        return  registerCallEventListenerNative(objPtr);
    }
    private native boolean registerCallEventListenerNative(long objPtr);

    /**
     * Stores the listener for roster events, then registers natively.
     */
    public boolean registerContactEventListener(IRegisterContactEventListener RegisterContactEventListener)
    {
        // Stored before native registration. It stays stored even if registration fails.
        this.RegisterContactEventListener = RegisterContactEventListener;
        // Registers natively.
        return registerContactEventListenerNative(objPtr);
    }
    private native boolean registerContactEventListenerNative(long objPtr);

    /**
     * Stores the listener for license events, then registers natively.
     */
    public boolean registerLicenseEventListener(IRegisterLicenseEventListener RegisterLicenseEventListener)
    {
        // Stored before native registration. It stays stored even if registration fails.
        this.RegisterLicenseEventListener = RegisterLicenseEventListener;
        // Registers natively.
        return registerLicenseEventListenerNative(objPtr);
    }
    private native boolean registerLicenseEventListenerNative(long objPtr);

    /**
     * Stores the listener for room invites, then registers natively.
     */
    public boolean registerRoomEventListener(IRegisterRoomEventListener RegisterRoomEventListener)
    {
        // Stored before native registration. It stays stored even if registration fails.
        this.RegisterRoomEventListener = RegisterRoomEventListener;
        // Registers natively.
        return registerRoomEventListenerNative(objPtr);
    }

    private native boolean registerRoomEventListenerNative(long objPtr);

    /**param[in] userId Id of the contact to be removed*/
    public boolean removeRosterContact(java.lang.String userId)
    {
        // Synchronous native call.
        return removeRosterContactNative(objPtr,userId);
    }
    private native boolean removeRosterContactNative(long objPtr,java.lang.String userId);

    /**
    * param[in] roomNameSearchString Search string.
    * param[in] startOffset Index into the search results to start the retrieval of matches.
    * param[in] numRecords Number of records to retrieve in the search results.
    * <p>Results are passed back asynchronously using the IAdvancedSearchRooms::onRoomSearchResults callback.</p>*/
    public boolean searchConversationRooms(java.lang.String roomNameSearchString, int startOffset,
                                           int numRecords, IAdvancedSearchRooms AdvancedSearchRooms)
    {
        // Room searches share one listener slot. Tell results apart by searchQuery.
        this.AdvancedSearchRooms = AdvancedSearchRooms;
        // Starts the search. Results arrive through onRoomSearchResults.
        return searchConversationRoomsNative(objPtr,roomNameSearchString,startOffset,numRecords);
    }

    private native boolean searchConversationRoomsNative(long objPtr, java.lang.String roomNameSearchString,
                                                         int startOffset, int numRecords);
    /**
    * param[in] roomSearchString  Search string.
    * param[in]  startOffset Index into the search results to start the retrieval of matches.
    * param[in] numRecords Number of records to retrieve in the search results.
    * <p>Results are passed back asynchronously using the IAdvancedSearchRooms::onRoomSearchResults callback.</p>*/
    public boolean searchRooms(java.lang.String roomSearchString, int startOffset, int numRecords,
                            IAdvancedSearchRooms AdvancedSearchRooms)
    {
        // Shared room search slot.
        this.AdvancedSearchRooms = AdvancedSearchRooms;
        // Starts the search. Results arrive through onRoomSearchResults.
        return  searchRoomsNative(objPtr,roomSearchString,startOffset,numRecords);
    }
    private native boolean searchRoomsNative(long objPtr, java.lang.String roomSearchString,
                                             int startOffset, int numRecords);
    /**
     * param[in]  roomNameSearchString Search string for the room name.
     * param[in] startOffset  Index into the search results to start the retrieval of matches.
     * param[in] numRecords Number of records to retrieve in the search results.
     * <p>Results are passed back asynchronously using the IAdvancedSearchRooms::onRoomSearchResults callback.</p>*/
    public boolean searchRoomsWithName(java.lang.String roomNameSearchString, int startOffset,
                                    int numRecords, IAdvancedSearchRooms AdvancedSearchRooms)
    {
        // Shared room search slot.
        this.AdvancedSearchRooms = AdvancedSearchRooms;
        // Starts the search. Results arrive through onRoomSearchResults.
        return searchRoomsWithNameNative(objPtr,roomNameSearchString,startOffset,numRecords);
    }
    private native boolean searchRoomsWithNameNative(long objPtr,java.lang.String roomNameSearchString,
                                                     int startOffset,int numRecords);

    /**
     * param[in]  roomSearchOwnerName Search string for the room owner.
     * param[in] startOffset Index into the search results to start the retrieval of matches.
     * param[in]  numRecords Number of records to retrieve in the search results.
     * <p>Results are passed back asynchronously using the IAdvancedSearchRooms::onRoomSearchResults callback.</p>*/
    public boolean searchRoomsWithOwner(java.lang.String roomSearchOwnerName, int startOffset,
                                     int numRecords, IAdvancedSearchRooms AdvancedSearchRooms)
    {
        // Shared room search slot.
        this.AdvancedSearchRooms = AdvancedSearchRooms;
        // Starts the search. Results arrive through onRoomSearchResults.
        return searchRoomsWithOwnerNative(objPtr,roomSearchOwnerName,startOffset,numRecords);
    }
    private native boolean searchRoomsWithOwnerNative(long objPtr, java.lang.String roomSearchOwnerName,
                                                      int startOffset,int numRecords);

    /**
     * @param[in] subject Search string for the room subject.
     * @param[in] startOffset Index into the search results to start the retrieval of matches.
     * @param[in]  numRecords Number of records to retrieve in the search results.
     * <p>Results are passed back asynchronously using the IAdvancedSearchRooms::onRoomSearchResults callback.</p>*/
    public boolean searchRoomsWithSubject(java.lang.String subject, int startOffset, int numRecords,
                                       IAdvancedSearchRooms AdvancedSearchRooms)
    {
        // Shared room search slot.
        this.AdvancedSearchRooms = AdvancedSearchRooms;
        // Starts the search. Results arrive through onRoomSearchResults.
        return searchRoomsWithSubjectNative(objPtr,subject,startOffset,numRecords);
    }
    private native boolean searchRoomsWithSubjectNative(long objPtr, java.lang.String subject,
                                                        int startOffset,int numRecords);

    /**
     * param[in] roomNameSearchString
     * Search string.
     * param[in]  startOffset
     * Index into the search results to start the retrieval of matches.
     * param[in] numRecords
     * Number of records to retrieve in the search results.
     * <p>Results are passed back asynchronously using the IAdvancedSearchRooms::onRoomSearchResults callback.</p>*/
    public boolean searchTopicRooms(java.lang.String roomNameSearchString, int startOffset,
                                    int numRecords, IAdvancedSearchRooms AdvancedSearchRooms)
    {
        // Shared room search slot.
        this.AdvancedSearchRooms = AdvancedSearchRooms;
        // Starts the search. Results arrive through onRoomSearchResults.
        return searchTopicRoomsNative(objPtr,roomNameSearchString,startOffset,numRecords);
    }
    private native boolean searchTopicRoomsNative(long objPtr, java.lang.String roomNameSearchString,
                                                  int startOffset, int numRecords);

    /**
     * param[in]  userSearchString Search string for users.
     * param[in] startOffset  Index into the search results to start the retrieval of matches.
     * param[in] numRecords Number of records to retrieve in the search results.
     * <p>Results are passed back asynchronously using the IAdvancedSearchUsers::onUserSearchResults callback.</p>*/
    public boolean searchUsers(java.lang.String userSearchString, int startOffset, int numRecords,
                            IAdvancedSearchUsers AdvancedSearchUsers)
    {
        // Shared user search slot, the same one advancedSearchUsers uses.
        this.AdvancedSearchUsers = AdvancedSearchUsers;
        // Starts the search. Results arrive through onUserSearchResults.
        return searchUsersNative(objPtr,userSearchString,startOffset,numRecords);
    }
    private native boolean searchUsersNative(long objPtr, java.lang.String userSearchString,
                                             int startOffset, int numRecords);

    /**
     * param[in] ca
     * contains certificate authority
     * @param[in]filePath
     * contains file path
     * @param[in]directory
     * CA directory*/
    public void setCA(java.lang.String ca, java.lang.String filePath, java.lang.String directory)
    {
        // Returns nothing, so a failure is not reported to the caller.
        setCANative(objPtr,ca,filePath,directory);
    }
    private native void setCANative(long objPtr, java.lang.String ca, java.lang.String filePath,
                                    java.lang.String directory);

    /**params[in] displayName Display name for the user.*/
    public boolean setDisplayName(java.lang.String displayName)
    {
        // Synchronous native call.
        return setDisplayNameNative(objPtr,displayName);
    }
    private native boolean setDisplayNameNative(long objPtr, java.lang.String displayName);

    /**param[in] enable A value of true allows use of TCP for media connections.*/
    public void setTCPTransport(boolean enable)
    {
        // Returns nothing. The setting is passed straight to native code.
        setTCPTransportNative(objPtr,enable);
    }
    private native void setTCPTransportNative(long objPtr, boolean enable);

    /**
     * param[in] enable
     * A value of true allows use of UDP for media connections*/
    public void setUDPTransport(boolean enable)
    {
        // Returns nothing. The setting is passed straight to native code.
        setUDPTransportNative(objPtr,enable);
    }
    private native void setUDPTransportNative(long objPtr,boolean enable);
    /**
     * param[in] proxyAddress
     * Web proxy address (e.g. myproxy.example:80).
     * @param[in] userName  username (or email address) for proxy login
     * @param[in]  password password for proxy authentication*/
    public void setWebProxyAddressCredentials(java.lang.String proxyAddress, java.lang.String userName,
                                                                 java.lang.String password)
    {
        // Returns nothing. The credentials are handed straight to native code.
        setWebProxyAddressCredentialsNative(objPtr,proxyAddress,userName,password);

    }
    private native void setWebProxyAddressCredentialsNative(long objPtr,java.lang.String proxyAddress,
                                                            java.lang.String userName,java.lang.String password);

    /**
    * param[in] enable
    * A value of true allows use of web proxy for connection to the backend.*/
    public void setWebProxyTransport(boolean enable)
    {
        // Returns nothing. The setting is passed straight to native code.
        setWebProxyTransportNative(objPtr, enable);
    }
    private native void setWebProxyTransportNative(long objPtr, boolean enable);

    /**
     * Undoes only the native registration. The Java field keeps the old listener, so a later
     * callback would still reach it.
     */
    public boolean unregisterCallEventListener() {
        // Synchronous native call.
        return unregisterCallEventListenerNative(objPtr);
    }
    private native boolean unregisterCallEventListenerNative(long objPtr);

    /**
     * Same as unregisterCallEventListener. The Java field is left set.
     */
    public boolean unregisterContactEventListener() {
        // Synchronous native call.
        return unregisterContactEventListenerNative(objPtr);
    }
    private native boolean unregisterContactEventListenerNative(long objPtr);

    /**
     * Same as unregisterCallEventListener. The Java field is left set.
     */
    public boolean unregisterLicenseEventListener() {
        // Synchronous native call.
        return unregisterLicenseEventListenerNative(objPtr);
    }
    private native boolean unregisterLicenseEventListenerNative(long objPtr);

    /**
     * Same as unregisterCallEventListener. The Java field is left set.
     */
    public boolean unregisterRoomEventListener() {
        // Synchronous native call.
        return unregisterRoomEventListenerNative(objPtr);
    }
    private native boolean unregisterRoomEventListenerNative(long objPtr);

    /**param[in] presence New presence state.
     * param[in] presenceStr Status string, can contain any free-form text.
     * retval true if a request to update the presence was accepted, otherwise false*/
    public boolean updatePresence(Contact.ContactPresenceState presence, java.lang.String presenceStr)
    {
        // Synchronous native call.
        return updatePresenceNative(objPtr,presence,presenceStr);
    }
    private native boolean updatePresenceNative(long objPtr, Contact.ContactPresenceState presence, String presenceStr);


    //////////////////////////////////////////////////////////////////////////////
    // Listener interfaces
    //////////////////////////////////////////////////////////////////////////////
    public interface ILogin{

        /**
         * @param reason The reason why the connection state changed. @see UserConnectionStatusChangedReason
         */
        void onConnectionStatusChanged(UserConnectionStatusChangedReason reason);

        /**
         * Also reached when a logout is triggered by the server or by a connection loss, as long
         * as this listener is still set.
         */
        void onLoggedOut(UserLogoutReason reason);

        /**
         * Receives the result of any login variant, together with a flag and the tenant
         * capabilities.
         */
        void onLoginComplete(UserLoginResult result, boolean secure, TenantCapabilities capabilities);

        /**
         * Receives a token and its type after login.
         */
        void onTokenReceived(java.lang.String token, UserTokenType type);

        /**
         * Asked for proxy credentials during login.
         */
        void onWebProxyCredentialsRequest(java.lang.String webProxyAddress);
    }

    /**
     * Set through registerCallEventListener.
     */
    public interface IRegisterCallEventListener{

        /**<p>The onCallCreatedByInvite method indicates that an invite was received from</p>
         * <p>a user.</p>
         * @param call Call object for the invite.
         * @param inviter Contact of the user who sent the invite.*/
        void onCallCreatedByInvite(Call call, Contact inviter);
    }

    /**
     * Set through registerContactEventListener.
     */
    public interface IRegisterContactEventListener{
        /// <p>The onRemoveRosterContact method indicates that a contact has been</p>
        /// <p>removed from the roster. </p>
        /// @param userId URI of the removed contact.
        void onRemoveRosterContact(java.lang.String userId);

        /**<p>The onUpdateRosterContact method indicates that a roster contact was updated</p>
         * @param contact Contact object with more information      about the contact*/
        void onUpdateRosterContact(Contact contact);

        /**<p>The onUpdateSelf method indicates that the current user was updated</p>
         *  @param contact Contact object of the current user*/
        void onUpdateSelf(Contact contact);
    }

    /**
     * Set through registerLicenseEventListener.
     */
    public interface IRegisterLicenseEventListener{

        ///<p>The onGetLicenseKey method delivers a license key.</p>
        void onGetLicenseKey(java.lang.String licenseKey);

        /**
         * Receives a license key, like onGetLicenseKey, from a separate native event.
         */
        void onLicenseReceived(java.lang.String licenseKey);
    }

    /**
     * Set through registerRoomEventListener.
     */
    public interface IRegisterRoomEventListener{

        /**The onRoomCreatedByInvite method indicates that an invite was received from
         * a user.
         * @param room Room object of the invite
         * @param inviter Contact of the user who sent the invite.
         * @param callUri Message associated with the invite.*/
        void onRoomCreatedByInvite(Room room, Contact inviter, java.lang.String callUri);

        /**The onRoomInviteCancelled method indicates that an invite for a room was cancelled.
         * @param roomInfo RoomInfo of the cancelled invite.
         * @param callUri Message associated with the invite that was cancelled.*/
        void onRoomInviteCancelled(RoomInfo roomInfo, java.lang.String callUri);
    }

    /**
     * One listener shared by advancedSearchRooms and every searchRooms variant.
     */
    public interface IAdvancedSearchRooms{
        /**
         * param[in] searchQuery field query for the search
         * param[in] result
         * Result of the request @see enum UserSearchResult.
         * param[in] roomInfo
         * roomInfo list of matching RoomInfo objects
         *  param[in]  numFound
         * Total number of matching records found.*/
        void onRoomSearchResults(java.lang.String searchQuery, UserSearchResult result,
                                 java.util.ArrayList<RoomInfo> roomInfo,
                                 long numFound);
    }

    /**
     * One listener shared by advancedSearchUsers and searchUsers.
     */
    public interface IAdvancedSearchUsers{

        /**
         * @param[in] searchQuery field query for the search
         * @param[in] result
         * Result of the request @see enum UserSearchResult.
         * @param[in] contactInfo
         * List of matching ContactInfo objects
         * @param[in] numFound
         * Total number of matching records found.*/
        void onUserSearchResults(java.lang.String searchQuery, UserSearchResult result,
                                 java.util.ArrayList<ContactInfo> contactInfo,
                                 long numFound);
    }

    /**
     * Set through createCall.
     */
    public interface ICreateCall{
        /**
         * Receives the call, the result and the callUri.
         */
        void onCallCreated(Call call, UserCallCreateResult result, java.lang.String callUri);
    }

    /**
     * One listener shared by every room-creating request. createToken identifies the request.
     */
    public interface ICreateRoomFromId{
        /**<p>handle room creation in onRoomCreated callback.</p>
         * @param room Room object that was created.
         * @param result result of the room creation.
         * @param createToken createToken from the requester.*/
        void onRoomCreated(Room room, UserRoomCreateResult result, java.lang.String createToken);
    }

    /**
     * Set through getAuthTypes.
     */
    public interface IGetAuthTypes{
        /**
         * Receives the result and the list of supported authentication options.
         */
        void onAuthTypes(UserGetAuthTypesResult result,java.util.ArrayList<UserAuthenticationInfo> types);

        /**
         * Asked for proxy credentials while authentication types are being fetched.
         */
        void onAuthTypesWebProxyCredentialsRequest(java.lang.String webProxyAddress);
    }

    /**
     * Set through getContact.
     */
    public interface IGetContact{
        /**
         * Receives the contact and the result of the lookup.
         */
        void onGetContactResult(Contact contact, UserGetContactResult result);

    }

    /**
     * Set through getFavoriteRooms.
     */
    public interface IGetFavoriteRooms{

        /**
         * @param[in] result
         * Result of the request. @see enum UserSearchResult.
         * @param[in] roomInfo
         * List of matching RoomInfo object.*/
        void onFavoriteRoomResults(UserSearchResult result,java.util.ArrayList<RoomInfo> roomInfo);
    }

    /**
     * Set through getPasswordResetUrl.
     */
    public interface IGetPasswordResetUrl{
        /**
         * Receives the password reset URL.
         */
        void onPasswordResetUrl(java.lang.String url);
    }

    /**
     * Set through getRecentRooms.
     */
    public interface IGetRecentRooms{
        /**
         * @param[in] result
         * Result of the request. @see enum UserSearchResult.
         * @param[in] roomInfo
         * List of matching RoomInfo object.*/
        void onRecentRoomResults(UserSearchResult result, java.util.ArrayList<RoomInfo> roomInfo);
    }

}
