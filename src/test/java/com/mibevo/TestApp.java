package com.mibevo;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.mibevo.MibevoClient.Device.LocalRenderer;
import com.mibevo.MibevoClient.Endpoint.Endpoint;
import com.mibevo.MibevoClient.Endpoint.Room;
import com.mibevo.MibevoClient.Endpoint.User;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** What an app of the advanced API does before the part under test: its view, Endpoint, User and Room. */
public final class TestApp {
    private TestApp() {
    }

    /** A FrameLayout that an Activity shows. */
    public static FrameLayout view() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout view = new FrameLayout(activity);
        activity.setContentView(view);
        // Runs the tasks posted during activity setup, so the view is attached before an Endpoint
        // is made on it.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    public static Endpoint endpoint(FrameLayout view) {
        return new Endpoint(view, LocalRenderer.LocalRendererViewStyle.MIBEVO_LOCALRENDERERVIEWSTYLE_Default, 4, "warning", "", "");
    }

    /** A User of the endpoint, logged in as name. */
    public static User user(Endpoint endpoint, String name) {
        User user = new User(endpoint);
        // The login's own recorder is dropped, so its callbacks never reach the caller's recorder;
        // the result is not checked.
        user.login(name, "secret", "conference.example", 443, "tenant", new Recorder().as(User.ILogin.class));
        return user;
    }

    /** A new room of the user's, as onRoomCreated hands it out. */
    public static Room room(User user, String id) {
        Recorder created = new Recorder();
        user.createRoomWithId(id, "token", created.as(User.ICreateRoomFromId.class));
        // Null when creation fails, for example on a duplicate id.
        return created.arg("onRoomCreated", 0);
    }
}
