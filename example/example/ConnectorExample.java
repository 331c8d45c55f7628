package example;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the README's example under Robolectric, with the engine stand-in:
 * mvn -B -q test -Dtest=ConnectorExample -Dhost=... -Dtoken=... -DdisplayName=... -DresourceId=...
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectorExample {
    @Test
    public void run() {
        // A missing -D flag makes System.getProperty return null, and that null goes into the
        // Intent. The failure then arrives through onFailure, not as an exception here.
        Intent intent = new Intent()
                .putExtra("host", System.getProperty("host"))
                .putExtra("token", System.getProperty("token"))
                .putExtra("displayName", System.getProperty("displayName"))
                .putExtra("resourceId", System.getProperty("resourceId"));
        ActivityController<ExampleActivity> app = Robolectric.buildActivity(ExampleActivity.class, intent).setup();
        // Pausing, stopping and destroying runs the activity's onDestroy, so the connector
        // disconnects before the test ends.
        app.pause().stop().destroy();
    }
}
