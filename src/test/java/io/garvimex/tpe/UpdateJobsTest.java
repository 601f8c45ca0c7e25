/*
 * Checks the update check the app runs at start. startWith writes a temporary JSON file holding
 * the served version and starts the update server on port 443 with it and a sample apk. It then
 * starts the app and waits up to 3 s for a LatestVersionDialog. A newer version is offered;
 * accepting downloads the apk into the public Downloads folder and starts a view intent for the
 * package installer. The @After method stops whichever server is left running.
 */
package io.garvimex.tpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import io.garvimex.tpe.dialogs.LatestVersionDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {

    private UpdateServer server;

    @After
    public void stopServer() {
        // server stays null when a test never starts one (startGoesOnWithoutTheServer) or has
        // already stopped it (onlyANewerVersionIsOffered).
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the update server stand-in with that version, then the app. */
    private Terminal startWith(String version) throws Exception {
        File versionFile = File.createTempFile("version", ".json");
        // For "23.03" the file holds {"version":"23.03"}.
        Files.write(versionFile.toPath(), ("{\"version\":\"" + version + "\"}").getBytes(StandardCharsets.UTF_8));
        server = UpdateServer.start(443, versionFile, new File("stubs/standin/updates/ptio-tpe.apk"));
        Terminal terminal = new Terminal();
        // The result is ignored on purpose: the tests check the dialog themselves, so a "not
        // offered" case just waits out the 3000 ms.
        terminal.waitFor(() -> terminal.topDialogFragment() instanceof LatestVersionDialog, 3000);
        return terminal;
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        Terminal terminal = startWith("23.03");
        assertTrue(terminal.topDialogFragment() instanceof LatestVersionDialog);
        assertEquals("Update available\nVersion 23.03 is available. Install it now?\nLater\nInstall", terminal.dialogText());

        terminal.click(R.id.accept_button);
        // The download finishes in the background, so this polls up to 5 s; peek leaves the intent
        // in place for getNextStartedActivity to take.
        assertTrue(terminal.waitFor(() -> shadowOf(terminal.activity.getApplication()).peekNextStartedActivity() != null, 5000));
        Intent installer = shadowOf(terminal.activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        File downloaded = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ptio-tpe.apk");
        assertEquals(downloaded.getPath(), installer.getData().getPath());
        // Compares the contents as text, proving the downloaded file equals the one served.
        assertEquals(Files.readString(new File("stubs/standin/updates/ptio-tpe.apk").toPath()), Files.readString(downloaded.toPath()));
    }

    @Test
    public void declineClosesTheOffer() throws Exception {
        Terminal terminal = startWith("23.02u1");
        assertTrue(terminal.topDialogFragment() instanceof LatestVersionDialog);
        terminal.click(R.id.decline_button);
        assertNull(terminal.topDialog());
        // Null means declining started no installer.
        assertNull(shadowOf(terminal.activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void onlyANewerVersionIsOffered() throws Exception {
        // Pairs of served version and expected outcome against the app's 23.02: both "u" releases
        // count as newer, the same version and an older one do not.
        String[][] versions = {{"23.02u12", "offered"}, {"23.02u1", "offered"}, {"23.02", "not offered"},
                {"23.01u9", "not offered"}};
        for (String[] version : versions) {
            Terminal terminal = startWith(version[0]);
            // The version string is the assertion message, so a failure names the case.
            assertEquals(version[0], version[1], terminal.topDialogFragment() instanceof LatestVersionDialog ? "offered" : "not offered");
            // Stopping and clearing the server each round frees port 443 for the next startWith
            // and keeps @After from stopping it twice.
            server.stop();
            server = null;
        }
    }

    @Test
    public void startGoesOnWithoutTheServer() {
        Terminal terminal = new Terminal();
        // With nothing listening, the start must still reach the keypad at 0.00 and show no
        // dialog.
        terminal.idle(1500);
        assertNull(terminal.topDialog());
        assertEquals("0.00", ((android.widget.TextView) terminal.activity.findViewById(R.id.currentTypingAmount)).getText().toString());
    }
}
