/*
 * Stand-in for the SDK's native engine, which cannot be had here (see README.md): User's natives.
 * The stand-in server knows the Users that are logged in by their id, so that they can call and
 * invite each other; a User's rooms are those it created, got or entered, its contacts those it
 * added. It never raises a licence event.
 */
package standin;

import com.mibevo.MibevoClient.Endpoint.Call;
import com.mibevo.MibevoClient.Endpoint.Contact;
import com.mibevo.MibevoClient.Endpoint.ContactInfo;
import com.mibevo.MibevoClient.Endpoint.Endpoint;
import com.mibevo.MibevoClient.Endpoint.Property;
import com.mibevo.MibevoClient.Endpoint.Room;
import com.mibevo.MibevoClient.Endpoint.Room.RoomType;
import com.mibevo.MibevoClient.Endpoint.RoomInfo;
import com.mibevo.MibevoClient.Endpoint.User;
import com.mibevo.MibevoClient.Endpoint.User.RoomSearchField;
import com.mibevo.MibevoClient.Endpoint.User.RoomSearchFieldRelation;
import com.mibevo.MibevoClient.Endpoint.User.UserAuthType;
import com.mibevo.MibevoClient.Endpoint.User.UserLoginResult;
import com.mibevo.MibevoClient.Endpoint.User.UserRoomCreateResult;
import com.mibevo.MibevoClient.Endpoint.User.UserSearchField;
import com.mibevo.MibevoClient.Endpoint.User.UserSearchResult;
import com.mibevo.MibevoClient.Endpoint.User.UserTokenType;
import com.mibevo.MibevoClient.EventSchedule;
import com.mibevo.MibevoClient.Stats.UserStats;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static com.mibevo.MibevoClient.Endpoint.User.UserLoginResult.MIBEVO_USERLOGINRESULT_ConnectionFailed;
import static com.mibevo.MibevoClient.Endpoint.User.UserLoginResult.MIBEVO_USERLOGINRESULT_InvalidPassword;
import static com.mibevo.MibevoClient.Endpoint.User.UserLoginResult.MIBEVO_USERLOGINRESULT_InvalidUser;
import static com.mibevo.MibevoClient.Endpoint.User.UserLoginResult.MIBEVO_USERLOGINRESULT_MiscAuthError;

@Implements(User.class)
public class ShadowUser {
    @RealObject
    private User real;

    /** The Users that are logged in, by id. */
    private static Map<String, User> online() {
        return Engine.server("online", HashMap::new);
    }

    /** The tokens that a logout invalidated. */
    private static Set<String> invalidTokens() {
        return Engine.server("invalidTokens", HashSet::new);
    }

    private static Engine.Handle h(long objPtr) {
        return Engine.get(objPtr);
    }

    /** The logged-in User of that id, or null. */
    public static User online(String id) {
        return id == null ? null : online().get(id);
    }

    /** The User's id while it is logged in, else null. */
    public static String id(User user) {
        Engine.Handle h = h(user.GetObjectPtr());
        return h == null ? null : h.get("id");
    }

    /** The name that the User shows in rooms: its display name, else its id. */
    public static String displayName(User user) {
        String name = Engine.stored(user.GetObjectPtr(), "setDisplayName");
        return name == null ? id(user) : name;
    }

    /** A Contact of the user of that id, with the presence that it set; Available when it set none, Offline while logged out. */
    static Contact contact(String userId) {
        User user = online(userId);
        List<?> presence = user == null ? null : Engine.stored(user.GetObjectPtr(), "updatePresence");
        return contact(userId, user == null ? Contact.ContactPresenceState.MIBEVO_CONTACTPRESENCESTATE_Offline
                : presence == null ? Contact.ContactPresenceState.MIBEVO_CONTACTPRESENCESTATE_Available : (Contact.ContactPresenceState) presence.get(0));
    }

    private static Contact contact(String userId, Contact.ContactPresenceState presence) {
        Contact contact = new Contact();
        contact.userId = userId;
        contact.presence = presence;
        return contact;
    }

    /** A RoomInfo of the room of that id. */
    static RoomInfo info(String id) {
        RoomInfo info = new RoomInfo();
        info.id = id;
        return info;
    }

    /** The User's rooms: those it created, got or entered. */
    public static List<Room> rooms(User user) {
        return h(user.GetObjectPtr()).list("rooms");
    }

    /** Raises a contact event unless update notifications are paused. */
    private static void contactEvent(Engine.Handle h, String method, Object arg) {
        if (!Boolean.TRUE.equals(h.values.get("pauseUpdateNotification"))) {
            Engine.raise(h, "ContactEvent", method, arg);
        }
    }

    @Implementation
    protected long constructNative(Endpoint endpoint) {
        long ptr = Engine.create(real);
        h(ptr).state.put("endpoint", endpoint);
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
    protected Endpoint getEndpointNative(long objPtr) {
        return h(objPtr) == null ? null : h(objPtr).get("endpoint");
    }

    @Implementation
    protected String getIdNative(long objPtr) {
        return h(objPtr) == null ? null : h(objPtr).get("id");
    }

    // Logging in

    @Implementation
    protected boolean loginNative(long objPtr, String username, String password, String host, int port, String serviceType) {
        return login(objPtr, username, host, UserTokenType.MIBEVO_USERTOKENTYPE_RefreshToken, new String[] {host, username, password},
                MIBEVO_USERLOGINRESULT_ConnectionFailed, MIBEVO_USERLOGINRESULT_InvalidUser, MIBEVO_USERLOGINRESULT_InvalidPassword);
    }

    @Implementation
    protected boolean loginAsGuestNative(long objPtr, String displayName, String roomKey, String host, int port, String serviceType) {
        return login(objPtr, displayName, host, null, new String[] {host, displayName, roomKey},
                MIBEVO_USERLOGINRESULT_ConnectionFailed, MIBEVO_USERLOGINRESULT_InvalidUser, MIBEVO_USERLOGINRESULT_MiscAuthError);
    }

    @Implementation
    protected boolean loginWithAccessTokenNative(long objPtr, String accessToken, String host, int port, String serviceType) {
        return loginWith(objPtr, accessToken, host, null);
    }

    @Implementation
    protected boolean loginWithCACNative(long objPtr, String certificate, String host, int port, String serviceType) {
        return loginWith(objPtr, certificate, host, UserTokenType.MIBEVO_USERTOKENTYPE_RefreshToken);
    }

    @Implementation
    protected boolean loginWithRefreshTokenNative(long objPtr, String refreshToken, String host, int port, String serviceType) {
        return loginWith(objPtr, refreshToken, host, UserTokenType.MIBEVO_USERTOKENTYPE_AccessToken);
    }

    @Implementation
    protected boolean loginWithSAMLNative(long objPtr, String key, String host, int port, String serviceType) {
        return loginWith(objPtr, key, host, UserTokenType.MIBEVO_USERTOKENTYPE_RefreshToken);
    }

    @Implementation
    protected boolean loginWithTenantTokenNative(long objPtr, String provisionToken, String host, int port, String serviceType) {
        return loginWith(objPtr, provisionToken, host, UserTokenType.MIBEVO_USERTOKENTYPE_RefreshToken);
    }

    /** A login with one credential (a token, key or certificate): a missing or invalidated one is refused. */
    private boolean loginWith(long objPtr, String credential, String host, UserTokenType issued) {
        String id = credential == null || invalidTokens().contains(credential) ? "" : "user-" + Integer.toHexString(credential.hashCode());
        return login(objPtr, id, host, issued, new String[] {host, credential, id},
                MIBEVO_USERLOGINRESULT_ConnectionFailed, MIBEVO_USERLOGINRESULT_MiscAuthError, MIBEVO_USERLOGINRESULT_MiscAuthError);
    }

    /**
     * Answers through ILogin before returning: onLoginComplete with the result of the first
     * required argument that is empty, else OK with the tenant's capabilities, then the token that
     * the engine issues for the kind of login. False while logged in.
     */
    private boolean login(long objPtr, String id, String host, UserTokenType issued, String[] required, UserLoginResult... failures) {
        Engine.Handle h = h(objPtr);
        if (h == null || h.state.containsKey("id")) {
            return false;
        }
        if (Engine.proxyWithoutCredentials(h)) {
            real.onWebProxyCredentialsRequest(host);
        }
        int empty = Engine.firstEmpty(required);
        if (empty >= 0) {
            real.onLoginComplete(failures[empty], false, null);
            return true;
        }
        h.state.put("id", id);
        h.state.put("host", host);
        online().put(id, real);
        real.onLoginComplete(UserLoginResult.MIBEVO_USERLOGINRESULT_OK, true, capabilities());
        if (issued != null) {
            String token = issued.name().substring(issued.name().lastIndexOf('_') + 1) + "-" + Engine.nextId();
            h.list("tokens").add(token);
            real.onTokenReceived(token, issued);
        }
        return true;
    }

    private User.TenantCapabilities capabilities() {
        User.TenantCapabilities capabilities = real.new TenantCapabilities();
        capabilities.LoginAttemptInfo = new ArrayList<>();
        capabilities.WSGMicroserviceAddress = "";
        capabilities.endpointBehavior = new ArrayList<>();
        capabilities.isScheduledRoomEnabled = true;
        capabilities.isPublicChatEnabled = true;
        capabilities.isRoomModerationEnabled = true;
        capabilities.isGuestEnabled = true;
        capabilities.isTestCallEnabled = true;
        capabilities.isPersonalRoomEnabled = true;
        capabilities.isCreatePublicRoomEnabled = true;
        capabilities.maximumRoomPinLength = 12;
        capabilities.minimumRoomPinLength = 4;
        capabilities.changePasswordUrl = "";
        capabilities.loginBannerData = "";
        capabilities.welcomeBannerData = "";
        return capabilities;
    }

    /** Answers onLoggedOut; the tokens of this login stop working when asked to. False while logged out. */
    @Implementation
    protected boolean logoutNative(long objPtr) {
        Engine.Handle h = h(objPtr);
        if (h == null || !h.state.containsKey("id")) {
            return false;
        }
        online().remove((String) h.state.remove("id"));
        if (Boolean.TRUE.equals(h.values.get("invalidateTokenOnLogout"))) {
            invalidTokens().addAll(h.<String>list("tokens"));
        }
        h.list("tokens").clear();
        real.onLoggedOut(User.UserLogoutReason.MIBEVO_USERLOGOUTREASON_LoggedOut);
        return true;
    }

    @Implementation
    protected boolean invalidateTokenOnLogoutNative(long objPtr, boolean invalidate) {
        return Engine.store(objPtr, "invalidateTokenOnLogout", invalidate);
    }

    /** The ways of logging in that the stand-in supports. */
    @Implementation
    protected boolean getAuthTypesNative(long objPtr, String host, int port, String serviceType) {
        Engine.Handle h = h(objPtr);
        if (h == null) {
            return false;
        }
        if (Engine.proxyWithoutCredentials(h)) {
            real.onAuthTypesWebProxyCredentialsRequest(host);
        }
        ArrayList<User.UserAuthenticationInfo> types = new ArrayList<>();
        if (host == null || host.isEmpty()) {
            real.onAuthTypes(User.UserGetAuthTypesResult.MIBEVO_USERGETAUTHTYPESRESULT_ConnectionFailed, types);
            return true;
        }
        for (UserAuthType type : UserAuthType.values()) {
            if (type != UserAuthType.MIBEVO_USERAUTHTYPE_Facebook) {
                User.UserAuthenticationInfo info = real.new UserAuthenticationInfo();
                info.authType = type;
                info.property = new Property();
                types.add(info);
            }
        }
        real.onAuthTypes(User.UserGetAuthTypesResult.MIBEVO_USERGETAUTHTYPESRESULT_OK, types);
        return true;
    }

    @Implementation
    protected boolean getPasswordResetUrlNative(long objPtr) {
        String host = h(objPtr) == null ? null : h(objPtr).get("host");
        if (host == null || !h(objPtr).state.containsKey("id")) {
            return false;
        }
        real.onPasswordResetUrl("https://" + host + "/password/reset");
        return true;
    }

    // Rooms

    /**
     * Answers onRoomCreated: the failure when there is one, DuplicateName for a name or id that
     * one of the User's rooms (or, for an id, any room) has already, else OK with a new room.
     * False while logged out.
     */
    private boolean create(long objPtr, String createToken, UserRoomCreateResult failure, RoomType type, String id, String name, String description) {
        Engine.Handle h = h(objPtr);
        if (h == null || !h.state.containsKey("id")) {
            return false;
        }
        if (failure == null && ((id != null && ShadowRoom.find(id) != null) || (name != null && !find(objPtr, room -> name.equals(ShadowRoom.name(room))).isEmpty()))) {
            failure = UserRoomCreateResult.MIBEVO_USERROOMCREATERESULT_DuplicateName;
        }
        if (failure != null) {
            real.onRoomCreated(null, failure, createToken);
            return true;
        }
        Room room = ShadowRoom.create(real, id == null ? type.name().substring(type.name().lastIndexOf('_') + 1).toLowerCase(Locale.ROOT) + "-" + Engine.nextId() : id,
                type, name, description);
        real.onRoomCreated(room, UserRoomCreateResult.MIBEVO_USERROOMCREATERESULT_OK, createToken);
        return true;
    }

    /** Answers onRoomCreated with a Room of an existing room, NotFound for an unknown id. */
    private boolean get(long objPtr, String id, String createToken) {
        Engine.Handle h = h(objPtr);
        if (h == null || !h.state.containsKey("id")) {
            return false;
        }
        Room room = ShadowRoom.find(id) == null ? null : ShadowRoom.join(real, ShadowRoom.find(id));
        real.onRoomCreated(room, room == null ? UserRoomCreateResult.MIBEVO_USERROOMCREATERESULT_NotFound : UserRoomCreateResult.MIBEVO_USERROOMCREATERESULT_OK, createToken);
        return true;
    }

    private static UserRoomCreateResult emptyFails(String value) {
        return value == null || value.isEmpty() ? UserRoomCreateResult.MIBEVO_USERROOMCREATERESULT_MiscLocalError : null;
    }

    @Implementation
    protected boolean createRoomFromIdNative(long objPtr, String roomKey, String createToken) {
        return get(objPtr, roomKey, createToken);
    }

    /** A room's key is the id that its web link ends with. */
    @Implementation
    protected boolean createRoomFromKeyNative(long objPtr, String roomKey, String createToken) {
        return get(objPtr, roomKey, createToken);
    }

    @Implementation
    protected boolean createRoomWithIdNative(long objPtr, String roomKey, String createToken) {
        return create(objPtr, createToken, emptyFails(roomKey), RoomType.MIBEVO_ROOMTYPE_Personal, roomKey, null, null);
    }

    @Implementation
    protected boolean createScheduledRoomNative(long objPtr, EventSchedule eventSchedule, String createToken) {
        UserRoomCreateResult failure = eventSchedule == null ? UserRoomCreateResult.MIBEVO_USERROOMCREATERESULT_MiscLocalError : null;
        return create(objPtr, createToken, failure, RoomType.MIBEVO_ROOMTYPE_Scheduled, null, null, null);
    }

    @Implementation
    protected boolean createTestCallRoomNative(long objPtr, String createToken) {
        return create(objPtr, createToken, null, RoomType.MIBEVO_ROOMTYPE_TestCall, null, null, null);
    }

    @Implementation
    protected boolean createTopicRoomNative(long objPtr, String name, String description, String createToken) {
        return create(objPtr, createToken, emptyFails(name), RoomType.MIBEVO_ROOMTYPE_Topic, null, name, description);
    }

    /** The conversation with these participants: the User's existing one, else a new one. */
    @Implementation
    protected boolean getConversationRoomNative(long objPtr, ArrayList<String> participantUris, String createToken) {
        String name = participantUris == null ? "" : String.join(", ", participantUris);
        List<Room> existing = h(objPtr) == null ? new ArrayList<>() : find(objPtr, room -> ShadowRoom.type(room) == RoomType.MIBEVO_ROOMTYPE_Conversation && name.equals(ShadowRoom.name(room)));
        if (!existing.isEmpty() && h(objPtr).state.containsKey("id")) {
            real.onRoomCreated(existing.get(0), UserRoomCreateResult.MIBEVO_USERROOMCREATERESULT_OK, createToken);
            return true;
        }
        return create(objPtr, createToken, emptyFails(name), RoomType.MIBEVO_ROOMTYPE_Conversation, null, name, null);
    }

    /** The User's rooms that match. */
    private static List<Room> find(long objPtr, Predicate<Room> match) {
        List<Room> found = new ArrayList<>();
        for (Room room : h(objPtr).<Room>list("rooms")) {
            if (match.test(room)) {
                found.add(room);
            }
        }
        return found;
    }

    private static boolean contains(String text, String part) {
        return text != null && part != null && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    private static ArrayList<RoomInfo> infos(List<Room> found, int offset, int count) {
        ArrayList<RoomInfo> infos = new ArrayList<>();
        for (int i = Math.max(offset, 0); i < found.size() && infos.size() < count; i++) {
            infos.add(info(found.get(i).getId()));
        }
        return infos;
    }

    private static UserSearchResult result(List<?> found) {
        return found.isEmpty() ? UserSearchResult.MIBEVO_USERSEARCHRESULT_NoRecords : UserSearchResult.MIBEVO_USERSEARCHRESULT_OK;
    }

    /** Answers onRoomSearchResults with the User's rooms that match, from offset on. */
    private boolean search(long objPtr, String query, int offset, int count, Predicate<Room> match) {
        if (h(objPtr) == null) {
            return false;
        }
        List<Room> found = find(objPtr, match);
        real.onRoomSearchResults(query, result(found), infos(found, offset, count), found.size());
        return true;
    }

    @Implementation
    protected boolean searchRoomsNative(long objPtr, String roomSearchString, int startOffset, int numRecords) {
        return search(objPtr, roomSearchString, startOffset, numRecords, room -> contains(ShadowRoom.name(room), roomSearchString)
                || contains(ShadowRoom.owner(room), roomSearchString) || contains(ShadowRoom.subject(room), roomSearchString) || contains(room.getId(), roomSearchString));
    }

    @Implementation
    protected boolean searchRoomsWithNameNative(long objPtr, String roomNameSearchString, int startOffset, int numRecords) {
        return search(objPtr, roomNameSearchString, startOffset, numRecords, room -> contains(ShadowRoom.name(room), roomNameSearchString));
    }

    @Implementation
    protected boolean searchRoomsWithOwnerNative(long objPtr, String roomSearchOwnerName, int startOffset, int numRecords) {
        return search(objPtr, roomSearchOwnerName, startOffset, numRecords, room -> contains(ShadowRoom.owner(room), roomSearchOwnerName));
    }

    @Implementation
    protected boolean searchRoomsWithSubjectNative(long objPtr, String subject, int startOffset, int numRecords) {
        return search(objPtr, subject, startOffset, numRecords, room -> contains(ShadowRoom.subject(room), subject));
    }

    @Implementation
    protected boolean searchTopicRoomsNative(long objPtr, String roomNameSearchString, int startOffset, int numRecords) {
        return search(objPtr, roomNameSearchString, startOffset, numRecords,
                room -> ShadowRoom.type(room) == RoomType.MIBEVO_ROOMTYPE_Topic && contains(ShadowRoom.name(room), roomNameSearchString));
    }

    @Implementation
    protected boolean searchConversationRoomsNative(long objPtr, String roomNameSearchString, int startOffset, int numRecords) {
        return search(objPtr, roomNameSearchString, startOffset, numRecords,
                room -> ShadowRoom.type(room) == RoomType.MIBEVO_ROOMTYPE_Conversation && contains(ShadowRoom.name(room), roomNameSearchString));
    }

    /**
     * Each field matches its value; the matches combine from left to right with the relation
     * between them (AND where none is given). Owner, Admin, Moderator, Member and User match the
     * owner, Type the type's name, Public and NonMembers nothing.
     */
    @Implementation
    protected boolean advancedSearchRoomsNative(long objPtr, ArrayList<RoomSearchField> fieldSet, ArrayList<RoomSearchFieldRelation> fieldRelations,
            ArrayList<String> fieldValues, String searchToken, int startOffset, int numRecords) {
        return search(objPtr, searchToken, startOffset, numRecords, room -> {
            boolean matches = !fieldSet.isEmpty();
            for (int i = 0; i < fieldSet.size(); i++) {
                boolean field = matches(room, fieldSet.get(i), i < fieldValues.size() ? fieldValues.get(i) : null);
                boolean or = i > 0 && i - 1 < fieldRelations.size() && fieldRelations.get(i - 1) == RoomSearchFieldRelation.MIBEVO_ROOMSEARCHFIELDRELATION_OR;
                matches = i == 0 ? field : or ? matches || field : matches && field;
            }
            return matches;
        });
    }

    private static boolean matches(Room room, RoomSearchField field, String value) {
        switch (field) {
            case MIBEVO_ROOMSEARCHFIELD_Name:
                return contains(ShadowRoom.name(room), value);
            case MIBEVO_ROOMSEARCHFIELD_Subject:
                return contains(ShadowRoom.subject(room), value);
            case MIBEVO_ROOMSEARCHFIELD_Type:
                return contains(ShadowRoom.type(room).name(), value);
            case MIBEVO_ROOMSEARCHFIELD_Public:
            case MIBEVO_ROOMSEARCHFIELD_NonMembers:
                return false;
            default:
                return contains(ShadowRoom.owner(room), value);
        }
    }

    @Implementation
    protected boolean getFavoriteRoomsNative(long objPtr, int offset, int maxRecords) {
        if (h(objPtr) == null) {
            return false;
        }
        List<Room> found = find(objPtr, ShadowRoom::favorite);
        real.onFavoriteRoomResults(result(found), infos(found, offset, maxRecords));
        return true;
    }

    /** The rooms that the User entered, the last one first. */
    @Implementation
    protected boolean getRecentRoomsNative(long objPtr, int offset, int maxRecords) {
        if (h(objPtr) == null) {
            return false;
        }
        List<Room> recent = h(objPtr).list("recent");
        real.onRecentRoomResults(result(recent), infos(recent, offset, maxRecords));
        return true;
    }

    // Calls

    /**
     * Answers onCallCreated with the caller's token; a User logged in under the called id gets
     * onCallCreatedByInvite. False while logged out.
     */
    @Implementation
    protected boolean createCallNative(long objPtr, String callUri, String token) {
        Engine.Handle h = h(objPtr);
        if (h == null || !h.state.containsKey("id")) {
            return false;
        }
        if (callUri == null || callUri.isEmpty()) {
            real.onCallCreated(null, User.UserCallCreateResult.MIBEVO_USERCALLCREATERESULT_MiscLocalError, token);
            return true;
        }
        real.onCallCreated(new Call(), User.UserCallCreateResult.MIBEVO_USERCALLCREATERESULT_OK, token);
        User callee = online(callUri);
        if (callee != null) {
            Engine.raise(h(callee.GetObjectPtr()), "CallEvent", "onCallCreatedByInvite", new Call(), contact(h.<String>get("id")));
        }
        return true;
    }

    // Contacts

    /** The user ids on the User's roster. */
    static Set<String> roster(long objPtr) {
        @SuppressWarnings("unchecked")
        Set<String> roster = (Set<String>) h(objPtr).state.computeIfAbsent("roster", k -> new LinkedHashSet<>());
        return roster;
    }

    @Implementation
    protected boolean addRosterContactNative(long objPtr, String userId) {
        if (h(objPtr) == null || userId == null || userId.isEmpty() || !roster(objPtr).add(userId)) {
            return false;
        }
        contactEvent(h(objPtr), "onUpdateRosterContact", contact(userId));
        return true;
    }

    @Implementation
    protected boolean removeRosterContactNative(long objPtr, String userId) {
        if (h(objPtr) == null || !roster(objPtr).remove(userId)) {
            return false;
        }
        contactEvent(h(objPtr), "onRemoveRosterContact", userId);
        return true;
    }

    @Implementation
    protected boolean getCurrentRosterNative(long objPtr, ArrayList<Contact> roster) {
        if (h(objPtr) == null) {
            return false;
        }
        for (String userId : roster(objPtr)) {
            roster.add(contact(userId));
        }
        return true;
    }

    /** Answers onGetContactResult: OK for a contact on the roster, an error otherwise. */
    @Implementation
    protected boolean getContactNative(long objPtr, String userId) {
        if (h(objPtr) == null) {
            return false;
        }
        Contact contact = roster(objPtr).contains(userId) ? contact(userId) : null;
        real.onGetContactResult(contact, contact != null ? User.UserGetContactResult.MIBEVO_USERGETCONTACTRESULT_OK
                : userId == null || userId.isEmpty() ? User.UserGetContactResult.MIBEVO_USERGETCONTACTRESULT_MiscLocalError
                : User.UserGetContactResult.MIBEVO_USERGETCONTACTRESULT_MiscRemoteError);
        return true;
    }

    /** Answers onUserSearchResults with the contacts whose id matches, from offset on. */
    private boolean searchContacts(long objPtr, String query, int offset, int count, Predicate<String> match) {
        if (h(objPtr) == null) {
            return false;
        }
        List<String> found = new ArrayList<>();
        for (String userId : roster(objPtr)) {
            if (match.test(userId)) {
                found.add(userId);
            }
        }
        ArrayList<ContactInfo> infos = new ArrayList<>();
        for (int i = Math.max(offset, 0); i < found.size() && infos.size() < count; i++) {
            ContactInfo info = new ContactInfo();
            info.userId = found.get(i);
            infos.add(info);
        }
        real.onUserSearchResults(query, result(found), infos, found.size());
        return true;
    }

    @Implementation
    protected boolean searchUsersNative(long objPtr, String userSearchString, int startOffset, int numRecords) {
        return searchContacts(objPtr, userSearchString, startOffset, numRecords, userId -> contains(userId, userSearchString));
    }

    /** Every field must match its value; the stand-in knows a contact by id only, so TELNO never matches. */
    @Implementation
    protected boolean advancedSearchUsersNative(long objPtr, ArrayList<UserSearchField> fieldSet, ArrayList<String> fieldValues, String searchToken, int startOffset, int numRecords) {
        return searchContacts(objPtr, searchToken, startOffset, numRecords, userId -> {
            for (int i = 0; i < fieldSet.size(); i++) {
                if (fieldSet.get(i) == UserSearchField.MIBEVO_USERSEARCHFIELD_TELNO || !contains(userId, i < fieldValues.size() ? fieldValues.get(i) : null)) {
                    return false;
                }
            }
            return !fieldSet.isEmpty();
        });
    }

    @Implementation
    protected boolean allowSubscriberNative(long objPtr, String userId) {
        return userId != null && !userId.isEmpty() && Engine.store(objPtr, "allowSubscriber", userId);
    }

    @Implementation
    protected boolean blockSubscriberNative(long objPtr, String userId) {
        return userId != null && !userId.isEmpty() && Engine.store(objPtr, "blockSubscriber", userId);
    }

    /** Stores the presence and tells the contact listener of the User's own update. */
    @Implementation
    protected boolean updatePresenceNative(long objPtr, Contact.ContactPresenceState presence, String presenceStr) {
        if (!Engine.store(objPtr, "updatePresence", presence, presenceStr)) {
            return false;
        }
        contactEvent(h(objPtr), "onUpdateSelf", contact(h(objPtr).get("id"), presence));
        return true;
    }

    @Implementation
    protected boolean pauseUpdateNotificationNative(long objPtr, boolean pauseUpdateNotification) {
        return Engine.store(objPtr, "pauseUpdateNotification", pauseUpdateNotification);
    }

    // Transport, proxy and identity

    @Implementation
    protected void setCANative(long objPtr, String ca, String filePath, String directory) {
        Engine.store(objPtr, "setCA", ca, filePath, directory);
    }

    @Implementation
    protected boolean setDisplayNameNative(long objPtr, String displayName) {
        return displayName != null && !displayName.isEmpty() && Engine.store(objPtr, "setDisplayName", displayName);
    }

    @Implementation
    protected void setTCPTransportNative(long objPtr, boolean enable) {
        Engine.store(objPtr, "setTCPTransport", enable);
    }

    @Implementation
    protected void setUDPTransportNative(long objPtr, boolean enable) {
        Engine.store(objPtr, "setUDPTransport", enable);
    }

    @Implementation
    protected void setWebProxyTransportNative(long objPtr, boolean enable) {
        Engine.store(objPtr, "setWebProxyTransport", enable);
    }

    @Implementation
    protected void setWebProxyAddressCredentialsNative(long objPtr, String proxyAddress, String userName, String password) {
        Engine.store(objPtr, "setWebProxyAddressCredentials", proxyAddress, userName, password);
    }

    @Implementation
    protected String getWebProxyAddressNative(long objPtr) {
        List<?> credentials = Engine.stored(objPtr, "setWebProxyAddressCredentials");
        return credentials == null ? null : (String) credentials.get(0);
    }

    @Implementation
    protected boolean getStatsNative(long objPtr, UserStats statsObj) {
        return h(objPtr) != null && statsObj != null;
    }

    // Listeners

    @Implementation
    protected boolean registerCallEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "CallEvent", true);
    }

    @Implementation
    protected boolean unregisterCallEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "CallEvent", false);
    }

    @Implementation
    protected boolean registerContactEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "ContactEvent", true);
    }

    @Implementation
    protected boolean unregisterContactEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "ContactEvent", false);
    }

    /** Marked, but the stand-in never issues a licence, so no licence event is raised. */
    @Implementation
    protected boolean registerLicenseEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "LicenseEvent", true);
    }

    @Implementation
    protected boolean unregisterLicenseEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "LicenseEvent", false);
    }

    @Implementation
    protected boolean registerRoomEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "RoomEvent", true);
    }

    @Implementation
    protected boolean unregisterRoomEventListenerNative(long objPtr) {
        return Engine.register(objPtr, "RoomEvent", false);
    }
}
