/*
 * Exercises User on an Endpoint that TestApp builds, checking each call's boolean return and then
 * the callbacks it caused. Every listener comes from one Recorder. Its proxies append each
 * callback name and its arguments to one shared history, and rec.arg reads an argument of the
 * latest call with that name, so assertions depend on the order of calls within a test. setUp runs
 * before each test, so each test starts with a fresh Endpoint, a logged-out User and, since JUnit
 * makes a new instance per test, an empty Recorder.
 */
package com.mibevo.MibevoClient.Endpoint;

import com.mibevo.MibevoClient.EventSchedule;
import com.mibevo.MibevoClient.Stats.UserStats;
import com.mibevo.Recorder;
import com.mibevo.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** User as an app uses it: made on an Endpoint, with the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserTest {
    /**
     * Host given to every login and lookup. The password reset URL asserted later is built from
     * it, and an empty host in its place yields ConnectionFailed.
     */
    private static final String HOST = "conference.example";

    private Endpoint endpoint;
    private User user;
    /**
     * One recorder behind every listener in a test, so count and arg see callbacks from all
     * listeners in a single ordered history.
     */
    private final Recorder rec = new Recorder();

    @Before
    public void setUp() {
        // TestApp.view sets up an Activity showing a FrameLayout and idles the main looper before
        // the Endpoint is made on that view.
        endpoint = TestApp.endpoint(TestApp.view());
        user = new User(endpoint);
    }

    /**
     * Each call returns a new proxy, but all of them record into rec, so earlier callbacks stay
     * visible.
     */
    private User.ILogin login() {
        return rec.as(User.ILogin.class);
    }

    private Room created() {
        // The room from the latest onRoomCreated, or null when that callback passed none or never
        // came. Calling it twice after one creation gives the same object.
        return rec.arg("onRoomCreated", 0);
    }

    // U1

    @Test
    public void logsInInAllSevenWaysAndOut() {
        // getEndpoint returns the very Endpoint the User was made with.
        assertSame(endpoint, user.getEndpoint());
        // One supplier per login method, each with its own kind of credential; host, port and
        // tenant are the same for all.
        List<Supplier<Boolean>> logins = Arrays.asList(
                () -> user.login("alice", "secret", HOST, 443, "tenant", login()),
                () -> user.loginAsGuest("Guest", "room-key", HOST, 443, "tenant", login()),
                () -> user.loginWithAccessToken("access", HOST, 443, "tenant", login()),
                () -> user.loginWithCAC("certificate", HOST, 443, "tenant", login()),
                () -> user.loginWithRefreshToken("refresh", HOST, 443, "tenant", login()),
                () -> user.loginWithSAML("saml-key", HOST, 443, "tenant", login()),
                () -> user.loginWithTenantToken("provision", HOST, 443, "tenant", login()));
        for (Supplier<Boolean> login : logins) {
            // Clearing first keeps callbacks from the previous round from passing this round's
            // assertions if a login raised none.
            rec.clear();
            assertTrue(login.get());
            assertEquals(User.UserLoginResult.MIBEVO_USERLOGINRESULT_OK, rec.arg("onLoginComplete", 0));
            // Argument 2 of onLoginComplete is the tenant capabilities. The reflexive equals check
            // fails with an exception if it is null.
            User.TenantCapabilities capabilities = rec.arg("onLoginComplete", 2);
            assertTrue(capabilities.equals(capabilities));
            assertNotNull(user.getId());
            // Logging out is needed before the next round, because a login while logged in returns
            // false.
            assertTrue(user.logout());
            assertEquals(User.UserLogoutReason.MIBEVO_USERLOGOUTREASON_LoggedOut, rec.arg("onLoggedOut", 0));
            // The id is set only while logged in and cleared by logout.
            assertNull(user.getId());
        }
    }

    @Test
    public void anEmptyCredentialFailsAndALoginNeedsToBeLoggedOut() {
        // Each failed login leaves the user logged out. The results map as: empty user gives
        // InvalidUser, empty password InvalidPassword, empty host ConnectionFailed, null access
        // token MiscAuthError.
        user.login("", "secret", HOST, 443, "tenant", login());
        assertEquals(User.UserLoginResult.MIBEVO_USERLOGINRESULT_InvalidUser, rec.arg("onLoginComplete", 0));
        user.login("alice", "", HOST, 443, "tenant", login());
        assertEquals(User.UserLoginResult.MIBEVO_USERLOGINRESULT_InvalidPassword, rec.arg("onLoginComplete", 0));
        user.login("alice", "secret", "", 443, "tenant", login());
        assertEquals(User.UserLoginResult.MIBEVO_USERLOGINRESULT_ConnectionFailed, rec.arg("onLoginComplete", 0));
        user.loginWithAccessToken(null, HOST, 443, "tenant", login());
        assertEquals(User.UserLoginResult.MIBEVO_USERLOGINRESULT_MiscAuthError, rec.arg("onLoginComplete", 0));
        // logout returns false when nobody is logged in, which shows that none of the four
        // failures logged in.
        assertFalse(user.logout());
        assertTrue(user.login("alice", "secret", HOST, 443, "tenant", login()));
        assertEquals("alice", user.getId());
        // A second login while logged in returns false instead of replacing the session.
        assertFalse(user.login("alice", "secret", HOST, 443, "tenant", login()));
    }

    @Test
    public void aTokenIsInvalidatedOnLogoutOnlyWhenAsked() {
        user.login("alice", "secret", HOST, 443, "tenant", login());
        // A password login sends onTokenReceived with the token as argument 0 and its type, here
        // RefreshToken, as argument 1.
        String kept = rec.arg("onTokenReceived", 0);
        assertEquals(User.UserTokenType.MIBEVO_USERTOKENTYPE_RefreshToken, rec.arg("onTokenReceived", 1));
        // This logout runs without invalidation requested, so the refresh token kept above still
        // logs in afterwards.
        user.logout();
        assertTrue(user.loginWithRefreshToken(kept, HOST, 443, "tenant", login()));
        assertEquals(User.UserLoginResult.MIBEVO_USERLOGINRESULT_OK, rec.arg("onLoginComplete", 0));
        // A refresh-token login hands out an access token, not another refresh token.
        assertEquals(User.UserTokenType.MIBEVO_USERTOKENTYPE_AccessToken, rec.arg("onTokenReceived", 1));
        String access = rec.arg("onTokenReceived", 0);
        // With invalidation requested, the token received in this session is refused at the next
        // login with MiscAuthError.
        assertTrue(user.invalidateTokenOnLogout(true));
        user.logout();
        user.loginWithRefreshToken(access, HOST, 443, "tenant", login());
        assertEquals(User.UserLoginResult.MIBEVO_USERLOGINRESULT_MiscAuthError, rec.arg("onLoginComplete", 0));
    }

    @Test
    public void aCallAfterDisposeDoesNothing() {
        user.dispose();
        // A second dispose neither throws nor changes the state checked below.
        user.dispose();
        assertEquals(0, user.GetObjectPtr());
        // After dispose every call returns false or null and raises no callback, so the shared
        // history stays empty.
        assertFalse(user.login("alice", "secret", HOST, 443, "tenant", login()));
        assertNull(user.getEndpoint());
        assertFalse(user.addRosterContact("bob"));
        assertTrue(rec.events.isEmpty());
    }

    // U2

    @Test
    public void authenticationTypesAndThePasswordResetUrl() {
        // The auth type query needs no login. It reports OK with seven entries, and the second of
        // them is Password.
        assertTrue(user.getAuthTypes(HOST, 443, "tenant", rec.as(User.IGetAuthTypes.class)));
        assertEquals(User.UserGetAuthTypesResult.MIBEVO_USERGETAUTHTYPESRESULT_OK, rec.arg("onAuthTypes", 0));
        List<User.UserAuthenticationInfo> types = rec.arg("onAuthTypes", 1);
        assertEquals(7, types.size());
        assertEquals(User.UserAuthType.MIBEVO_USERAUTHTYPE_Password, types.get(1).authType);
        // An empty host gives ConnectionFailed, as it does for login.
        user.getAuthTypes("", 443, "tenant", rec.as(User.IGetAuthTypes.class));
        assertEquals(User.UserGetAuthTypesResult.MIBEVO_USERGETAUTHTYPESRESULT_ConnectionFailed, rec.arg("onAuthTypes", 0));

        // The reset URL needs a login: before one the call returns false and no URL arrives.
        assertFalse(user.getPasswordResetUrl(rec.as(User.IGetPasswordResetUrl.class)));
        user.login("alice", "secret", HOST, 443, "tenant", login());
        assertTrue(user.getPasswordResetUrl(rec.as(User.IGetPasswordResetUrl.class)));
        // The URL is built from the login host.
        assertEquals("https://conference.example/password/reset", rec.arg("onPasswordResetUrl", 0));
    }

    // U3

    @Test
    public void roomsAreCreatedInEveryWay() {
        User.ICreateRoomFromId listener = rec.as(User.ICreateRoomFromId.class);
        // Creating a room before login returns false.
        assertFalse(user.createTestCallRoom("t0", listener));
        user.login("alice", "secret", HOST, 443, "tenant", login());
        // onRoomCreated passes the room as argument 0, the result as argument 1 and the caller's
        // token back as argument 2. The room points back to the creating user.
        assertTrue(user.createRoomWithId("standup", "t1", listener));
        Room standup = created();
        assertEquals("standup", standup.getId());
        assertEquals("t1", rec.arg("onRoomCreated", 2));
        assertSame(user, standup.getUser());
        // Looking up an existing id yields a new Room object for the same id, not the one handed
        // out before.
        assertTrue(user.createRoomFromId("standup", "t2", listener));
        assertEquals("standup", created().getId());
        assertNotSame(standup, created());
        assertTrue(user.createRoomFromKey("standup", "t3", listener));
        assertEquals(User.UserRoomCreateResult.MIBEVO_USERROOMCREATERESULT_OK, rec.arg("onRoomCreated", 1));
        assertTrue(user.createScheduledRoom(new EventSchedule(), "t4", listener));
        assertEquals(Room.RoomType.MIBEVO_ROOMTYPE_Scheduled, created().getType());
        assertTrue(user.createTestCallRoom("t5", listener));
        assertEquals(Room.RoomType.MIBEVO_ROOMTYPE_TestCall, created().getType());
        assertTrue(user.createTopicRoom("Design", "weekly", "t6", listener));
        assertEquals(Room.RoomType.MIBEVO_ROOMTYPE_Topic, created().getType());
        // Asking again for a conversation with the same participants returns the same Room object,
        // unlike createRoomFromId.
        assertTrue(user.getConversationRoom(new ArrayList<>(Arrays.asList("bob", "carol")), "t7", listener));
        Room conversation = created();
        assertEquals(Room.RoomType.MIBEVO_ROOMTYPE_Conversation, conversation.getType());
        user.getConversationRoom(new ArrayList<>(Arrays.asList("bob", "carol")), "t8", listener);
        assertSame(conversation, created());
    }

    @Test
    public void roomCreationFailsWithTheResultThatFits() {
        User.ICreateRoomFromId listener = rec.as(User.ICreateRoomFromId.class);
        user.login("alice", "secret", HOST, 443, "tenant", login());
        // An unknown id gives NotFound with a null room argument, which created() passes through.
        user.createRoomFromId("nowhere", "t", listener);
        assertEquals(User.UserRoomCreateResult.MIBEVO_USERROOMCREATERESULT_NotFound, rec.arg("onRoomCreated", 1));
        assertNull(created());
        user.createRoomWithId("standup", "t", listener);
        // Creating the same id twice fails with DuplicateName; topic rooms with the same name do
        // the same below.
        user.createRoomWithId("standup", "t", listener);
        assertEquals(User.UserRoomCreateResult.MIBEVO_USERROOMCREATERESULT_DuplicateName, rec.arg("onRoomCreated", 1));
        user.createTopicRoom("Design", "", "t", listener);
        user.createTopicRoom("Design", "", "t", listener);
        assertEquals(User.UserRoomCreateResult.MIBEVO_USERROOMCREATERESULT_DuplicateName, rec.arg("onRoomCreated", 1));
        // An empty topic name, like a null schedule below, fails locally with MiscLocalError.
        user.createTopicRoom("", "", "t", listener);
        assertEquals(User.UserRoomCreateResult.MIBEVO_USERROOMCREATERESULT_MiscLocalError, rec.arg("onRoomCreated", 1));
        user.createScheduledRoom(null, "t", listener);
        assertEquals(User.UserRoomCreateResult.MIBEVO_USERROOMCREATERESULT_MiscLocalError, rec.arg("onRoomCreated", 1));
    }

    // U4

    @Test
    public void favouriteRecentAndSearchedRoomsAreTheUsersOwn() {
        User.ICreateRoomFromId listener = rec.as(User.ICreateRoomFromId.class);
        User.IAdvancedSearchRooms search = rec.as(User.IAdvancedSearchRooms.class);
        user.login("alice", "secret", HOST, 443, "tenant", login());
        // Setup: alice owns a topic room, which gets a subject and is entered and left, and a
        // conversation with bob. The topic room is then fetched again by id, marked favorite and
        // entered again.
        user.createTopicRoom("Design review", "", "t", listener);
        Room design = created();
        user.getConversationRoom(new ArrayList<>(Arrays.asList("bob")), "t", listener);
        design.setSubject("Q3 roadmap");
        design.enter("", rec.as(Room.IEnter.class));
        design.leave();
        user.createRoomFromId(design.getId(), "t", listener);
        Room again = created();
        again.setFavorite(true, rec.as(Room.ISetFavorite.class));
        again.enter("", rec.as(Room.IEnter.class));

        assertTrue(user.getFavoriteRooms(0, 10, rec.as(User.IGetFavoriteRooms.class)));
        // One favorite. Recent rooms also hold one entry, since both entries were of the same
        // room.
        assertEquals(1, ((List<?>) rec.arg("onFavoriteRoomResults", 1)).size());
        assertTrue(user.getRecentRooms(0, 10, rec.as(User.IGetRecentRooms.class)));
        assertEquals(User.UserSearchResult.MIBEVO_USERSEARCHRESULT_OK, rec.arg("onRecentRoomResults", 0));
        assertEquals(1, ((List<?>) rec.arg("onRecentRoomResults", 1)).size());

        assertTrue(user.searchRoomsWithName("review", 0, 10, search));
        // For room searches argument 2 is the page of RoomInfo and argument 3 the total match
        // count as a long.
        assertEquals(1L, (long) rec.arg("onRoomSearchResults", 3));
        assertEquals(design.getId(), rec.<List<RoomInfo>>arg("onRoomSearchResults", 2).get(0).id);
        user.searchRoomsWithOwner("alice", 0, 10, search);
        // Owner alice matches both the topic room and the conversation, so the total is 2.
        assertEquals(2L, (long) rec.arg("onRoomSearchResults", 3));
        // Offset 1 skips the first of those two matches, leaving one room in a page of up to ten.
        user.searchRoomsWithOwner("alice", 1, 10, search);
        assertEquals(1, ((List<?>) rec.arg("onRoomSearchResults", 2)).size());
        user.searchRoomsWithSubject("roadmap", 0, 10, search);
        assertEquals(1L, (long) rec.arg("onRoomSearchResults", 3));
        // Matching ignores case: "q3" finds the subject "Q3 roadmap". For this search argument 0
        // echoes the search text.
        user.searchRooms("q3", 0, 10, search);
        assertEquals("q3", rec.arg("onRoomSearchResults", 0));
        assertEquals(1L, (long) rec.arg("onRoomSearchResults", 3));
        user.searchTopicRooms("design", 0, 10, search);
        assertEquals(1L, (long) rec.arg("onRoomSearchResults", 3));
        user.searchConversationRooms("bob", 0, 10, search);
        assertEquals(1L, (long) rec.arg("onRoomSearchResults", 3));

        ArrayList<User.RoomSearchField> fields = new ArrayList<>(Arrays.asList(User.RoomSearchField.MIBEVO_ROOMSEARCHFIELD_Name, User.RoomSearchField.MIBEVO_ROOMSEARCHFIELD_Owner));
        ArrayList<String> values = new ArrayList<>(Arrays.asList("review", "alice"));
        // One relation joins the two field/value pairs. AND needs name "review" and owner alice,
        // which fits only the topic room, so the total is 1. OR accepts either pair, so both of
        // alice's rooms match and the total is 2. Argument 0 echoes the request token.
        user.advancedSearchRooms(fields, new ArrayList<>(Arrays.asList(User.RoomSearchFieldRelation.MIBEVO_ROOMSEARCHFIELDRELATION_AND)), values, "s1", 0, 10, search);
        assertEquals("s1", rec.arg("onRoomSearchResults", 0));
        assertEquals(1L, (long) rec.arg("onRoomSearchResults", 3));
        user.advancedSearchRooms(fields, new ArrayList<>(Arrays.asList(User.RoomSearchFieldRelation.MIBEVO_ROOMSEARCHFIELDRELATION_OR)), values, "s2", 0, 10, search);
        assertEquals(2L, (long) rec.arg("onRoomSearchResults", 3));
    }

    @Test
    public void aSearchWithNoMatchFindsNoRecords() {
        user.login("alice", "secret", HOST, 443, "tenant", login());
        user.searchRoomsWithName("nothing", 0, 10, rec.as(User.IAdvancedSearchRooms.class));
        // With no match the result is NoRecords and the total 0. The result is argument 1 here but
        // argument 0 for the favorites callback.
        assertEquals(User.UserSearchResult.MIBEVO_USERSEARCHRESULT_NoRecords, rec.arg("onRoomSearchResults", 1));
        assertEquals(0L, (long) rec.arg("onRoomSearchResults", 3));
        user.getFavoriteRooms(0, 10, rec.as(User.IGetFavoriteRooms.class));
        assertEquals(User.UserSearchResult.MIBEVO_USERSEARCHRESULT_NoRecords, rec.arg("onFavoriteRoomResults", 0));
        user.searchUsers("nobody", 0, 10, rec.as(User.IAdvancedSearchUsers.class));
        assertEquals(User.UserSearchResult.MIBEVO_USERSEARCHRESULT_NoRecords, rec.arg("onUserSearchResults", 1));
    }

    // U5

    @Test
    public void contactsAreAddedFoundSearchedAndRemoved() {
        user.login("alice", "secret", HOST, 443, "tenant", login());
        assertTrue(user.registerContactEventListener(rec.as(User.IRegisterContactEventListener.class)));
        // Adding a contact reports it through onUpdateRosterContact; repeating the id or passing
        // an empty one returns false.
        assertTrue(user.addRosterContact("bob"));
        assertNotNull(rec.arg("onUpdateRosterContact", 0));
        assertFalse(user.addRosterContact("bob"));
        assertFalse(user.addRosterContact(""));
        // While updates are paused, adding carol and changing presence both succeed, but no roster
        // or self notification is sent.
        assertTrue(user.pauseUpdateNotification(true));
        assertTrue(user.addRosterContact("carol"));
        assertTrue(user.updatePresence(Contact.ContactPresenceState.MIBEVO_CONTACTPRESENCESTATE_Away, "lunch"));
        assertEquals(1, rec.count("onUpdateRosterContact"));
        assertEquals(0, rec.count("onUpdateSelf"));
        user.pauseUpdateNotification(false);
        // After resuming, the presence change reaches onUpdateSelf with alice's id and the new
        // state.
        user.updatePresence(Contact.ContactPresenceState.MIBEVO_CONTACTPRESENCESTATE_Available, "");
        assertEquals(1, rec.count("onUpdateSelf"));
        assertEquals("alice", rec.<Contact>arg("onUpdateSelf", 0).userId);
        assertEquals(Contact.ContactPresenceState.MIBEVO_CONTACTPRESENCESTATE_Available, rec.<Contact>arg("onUpdateSelf", 0).presence);
        // bob logs in as a separate User on the same Endpoint and sets DoNotDisturb, which
        // getContact reports below.
        TestApp.user(endpoint, "bob").updatePresence(Contact.ContactPresenceState.MIBEVO_CONTACTPRESENCESTATE_DoNotDisturb, "busy");

        ArrayList<Contact> roster = new ArrayList<>();
        // The roster lists bob and carol in the order they were added; carol never logged in, so
        // she shows Offline.
        assertTrue(user.getCurrentRoster(roster));
        assertEquals(2, roster.size());
        assertEquals("carol", roster.get(1).userId);
        assertEquals(Contact.ContactPresenceState.MIBEVO_CONTACTPRESENCESTATE_Offline, roster.get(1).presence);
        assertTrue(user.getContact("bob", rec.as(User.IGetContact.class)));
        assertEquals("bob", rec.<Contact>arg("onGetContactResult", 0).userId);
        assertEquals(Contact.ContactPresenceState.MIBEVO_CONTACTPRESENCESTATE_DoNotDisturb, rec.<Contact>arg("onGetContactResult", 0).presence);
        assertEquals(User.UserGetContactResult.MIBEVO_USERGETCONTACTRESULT_OK, rec.arg("onGetContactResult", 1));
        user.getContact("dave", rec.as(User.IGetContact.class));
        // An unknown user id gives MiscRemoteError.
        assertEquals(User.UserGetContactResult.MIBEVO_USERGETCONTACTRESULT_MiscRemoteError, rec.arg("onGetContactResult", 1));

        // bob and carol both contain "o", so the total is 2, but a page size of 1 returns only
        // bob.
        assertTrue(user.searchUsers("o", 0, 1, rec.as(User.IAdvancedSearchUsers.class)));
        assertEquals(2L, (long) rec.arg("onUserSearchResults", 3));
        assertEquals("bob", rec.<List<ContactInfo>>arg("onUserSearchResults", 2).get(0).userId);
        // A UID search for "car" finds only carol. The TELNO search below matches nobody, so its
        // total is 0.
        user.advancedSearchUsers(new ArrayList<>(Arrays.asList(User.UserSearchField.MIBEVO_USERSEARCHFIELD_UID)), new ArrayList<>(Arrays.asList("car")), "s", 0, 10,
                rec.as(User.IAdvancedSearchUsers.class));
        assertEquals(1L, (long) rec.arg("onUserSearchResults", 3));
        user.advancedSearchUsers(new ArrayList<>(Arrays.asList(User.UserSearchField.MIBEVO_USERSEARCHFIELD_TELNO)), new ArrayList<>(Arrays.asList("555")), "s", 0, 10,
                rec.as(User.IAdvancedSearchUsers.class));
        assertEquals(0L, (long) rec.arg("onUserSearchResults", 3));

        assertTrue(user.allowSubscriber("bob"));
        assertTrue(user.blockSubscriber("mallory"));
        // Blocking with an empty id returns false.
        assertFalse(user.blockSubscriber(""));
        assertTrue(user.removeRosterContact("bob"));
        assertEquals("bob", rec.arg("onRemoveRosterContact", 0));
        // Removing a contact a second time returns false.
        assertFalse(user.removeRosterContact("bob"));
        assertTrue(user.unregisterContactEventListener());
        // With the listener gone, removing carol raises no callback, so the count stays at the one
        // from bob.
        user.removeRosterContact("carol");
        assertEquals(1, rec.count("onRemoveRosterContact"));
    }

    // U6

    @Test
    public void aCallInvitesTheUserLoggedInUnderTheCalledId() {
        user.login("alice", "secret", HOST, 443, "tenant", login());
        // The callee must be logged in under the called id, and on the same Endpoint, to receive
        // the invite.
        User bob = TestApp.user(endpoint, "bob");
        assertTrue(bob.registerCallEventListener(rec.as(User.IRegisterCallEventListener.class)));
        assertTrue(user.createCall("bob", "call-1", rec.as(User.ICreateCall.class)));
        // The caller's onCallCreated has the result at argument 1 and the call token at argument
        // 2. The callee's onCallCreatedByInvite carries the caller as a Contact at argument 1.
        assertEquals(User.UserCallCreateResult.MIBEVO_USERCALLCREATERESULT_OK, rec.arg("onCallCreated", 1));
        assertEquals("call-1", rec.arg("onCallCreated", 2));
        assertEquals("alice", rec.<Contact>arg("onCallCreatedByInvite", 1).userId);
        // An empty callee id fails with MiscLocalError.
        user.createCall("", "call-2", rec.as(User.ICreateCall.class));
        assertEquals(User.UserCallCreateResult.MIBEVO_USERCALLCREATERESULT_MiscLocalError, rec.arg("onCallCreated", 1));
        bob.unregisterCallEventListener();
        // Once bob's listener is unregistered a new call no longer reaches it, so only the first
        // invite was recorded.
        user.createCall("bob", "call-3", rec.as(User.ICreateCall.class));
        assertEquals(1, rec.count("onCallCreatedByInvite"));
    }

    // U7

    @Test
    public void transportProxyAndIdentityAndNoLicenceEvent() {
        // Registered before any request so that a license callback, if one came, would be
        // recorded.
        assertTrue(user.registerLicenseEventListener(rec.as(User.IRegisterLicenseEventListener.class)));
        // CA and transport settings are applied before the requests below, which then run with the
        // web proxy transport on.
        user.setCA("-----BEGIN CERTIFICATE-----", "/etc/ca.pem", "/etc/ssl");
        user.setTCPTransport(true);
        user.setUDPTransport(false);
        user.setWebProxyTransport(true);
        user.getAuthTypes(HOST, 443, "tenant", rec.as(User.IGetAuthTypes.class));
        // With the web proxy transport on, the auth type query asks for proxy credentials and
        // names the host.
        assertEquals(HOST, rec.arg("onAuthTypesWebProxyCredentialsRequest", 0));
        user.login("alice", "secret", HOST, 443, "tenant", login());
        // Login asks for proxy credentials through its own callback, also naming the host.
        assertEquals(HOST, rec.arg("onWebProxyCredentialsRequest", 0));
        // No proxy address is known until credentials are set; afterwards the given address is
        // returned unchanged.
        assertNull(user.getWebProxyAddress());
        user.setWebProxyAddressCredentials("proxy.example:8080", "alice", "pw");
        assertEquals("proxy.example:8080", user.getWebProxyAddress());
        assertTrue(user.setDisplayName("Alice A."));
        // An empty display name is refused, and setting a display name leaves the login id
        // unchanged.
        assertFalse(user.setDisplayName(""));
        assertEquals("alice", user.getId());
        assertTrue(user.getStats(new UserStats()));
        user.logout();
        // No license callback arrives across login and logout.
        assertEquals(0, rec.count("onGetLicenseKey") + rec.count("onLicenseReceived"));
        assertTrue(user.unregisterLicenseEventListener());
        assertTrue(user.registerRoomEventListener(rec.as(User.IRegisterRoomEventListener.class)));
        assertTrue(user.unregisterRoomEventListener());
    }
}
