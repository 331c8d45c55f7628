/*
 * Runs a conference inside an Activity. onCreate makes a FrameLayout the content view, builds a
 * Connector that draws into it, and registers the activity for participant, chat and local-camera
 * events. It then selects the default camera, microphone and speaker, and connects with the
 * Intent's four extras, passing the activity itself as the connect listener. Every callback prints
 * a line to standard output, and onParticipantJoined also answers each joiner in the chat.
 * onDestroy disconnects before the Activity is torn down.
 */
package example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.mibevo.MibevoClient.Connector.Connector;
import com.mibevo.MibevoClient.Device.Device;
import com.mibevo.MibevoClient.Device.LocalCamera;
import com.mibevo.MibevoClient.Endpoint.ChatMessage;
import com.mibevo.MibevoClient.Endpoint.Participant;

import java.util.ArrayList;

/**
 * The README's example: an app's Activity that shows a conference in its view, joins it with the
 * host, token, display name and resource id of its Intent, greets who joins in the chat and prints
 * each callback.
 */
public class ExampleActivity extends Activity implements Connector.IConnect,
        Connector.IRegisterParticipantEventListener, Connector.IRegisterMessageEventListener,
        Connector.IRegisterLocalCameraEventListener {
    /**
     * Set in onCreate; onParticipantJoined and onDestroy rely on it having been set there.
     */
    private Connector connector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout view = new FrameLayout(this);
        // The view is attached before the Connector is made, because the Connector adds its video
        // view to it as child 0.
        setContentView(view);
        // The third argument is the remote-source limit that onMaxRemoteSourcesChanged later
        // reports (ConnectorTest builds with 3 and reads back 3).
        connector = new Connector(view, Connector.ConnectorViewStyle.MIBEVO_CONNECTORVIEWSTYLE_Default, 8, "", "", 0);
        // Listeners go in before connect so the join and chat events of this connect arrive here.
        // Registering the camera listener announces present cameras at once, so onLocalCameraAdded
        // prints before any connect.
        connector.registerParticipantEventListener(this);
        connector.registerMessageEventListener(this);
        connector.registerLocalCameraEventListener(this);
        // The selections come before connect so the far end gets camera and microphone as it
        // joins. Each selection also fires onLocalCameraSelected and its kin at once.
        connector.selectDefaultCamera();
        connector.selectDefaultMicrophone();
        connector.selectDefaultSpeaker();
        // A missing extra arrives as null. Connect does not throw on it: it reports onFailure, for
        // example InvalidToken for a null token.
        connector.connect(getIntent().getStringExtra("host"), getIntent().getStringExtra("token"),
                getIntent().getStringExtra("displayName"), getIntent().getStringExtra("resourceId"), this);
    }

    @Override
    protected void onDestroy() {
        // If the activity never connected, disconnect reports nothing; otherwise onDisconnected
        // prints the reason.
        connector.disconnect();
        super.onDestroy();
    }

    @Override
    public void onSuccess() {
        System.out.println("connected");
    }

    @Override
    public void onFailure(Connector.ConnectorFailReason reason) {
        System.out.println("connection failed: " + reason);
    }

    @Override
    public void onDisconnected(Connector.ConnectorDisconnectReason reason) {
        System.out.println("disconnected: " + reason);
    }

    @Override
    public void onParticipantJoined(Participant participant) {
        System.out.println("participant joined: " + participant.name);
        // The local user is not reported as joining by default, so it never greets itself. With
        // the engine in these tests, the "Loopback" participant echoes the text, so
        // onChatMessageReceived prints "chat from Loopback: Hello, Loopback".
        connector.sendChatMessage("Hello, " + participant.name);
    }

    @Override
    public void onParticipantLeft(Participant participant) {
        System.out.println("participant left: " + participant.name);
    }

    @Override
    public void onDynamicParticipantChanged(ArrayList<Participant> participants) {
        // After disconnect the list arrives empty, so this prints 0.
        System.out.println("participants shown: " + participants.size());
    }

    @Override
    public void onLoudestParticipantChanged(Participant participant, boolean audioOnly) {
        // With only a microphone shared, the engine reports audioOnly true, which adds the suffix.
        System.out.println("loudest participant: " + participant.name + (audioOnly ? " (audio only)" : ""));
    }

    @Override
    public void onChatMessageReceived(Participant participant, ChatMessage chatMessage) {
        System.out.println("chat from " + participant.name + ": " + chatMessage.body);
    }

    @Override
    public void onLocalCameraAdded(LocalCamera localCamera) {
        System.out.println("camera added");
    }

    @Override
    public void onLocalCameraRemoved(LocalCamera localCamera) {
        System.out.println("camera removed");
    }

    @Override
    public void onLocalCameraSelected(LocalCamera localCamera) {
        System.out.println("camera selected");
    }

    @Override
    public void onLocalCameraStateUpdated(LocalCamera localCamera, Device.DeviceState state) {
        System.out.println("camera state: " + state);
    }
}
