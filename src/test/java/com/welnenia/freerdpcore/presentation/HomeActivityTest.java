/*
 * Drives HomeActivity and the screens it opens in Robolectric: the first-use privacy dialog, SMS
 * code capture, tunnel lifetime, the session screen, menu items and the back-key exit prompt.
 * First use is decided by a boolean in the isFirstUse preferences, so tests that are not about the
 * dialog call notFirstUse before building the activity. setup() runs each activity through create,
 * start and resume. Posted work is flushed by idling the main looper.
 */
package com.welnenia.freerdpcore.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.provider.Telephony;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.peergine.tunnel.android.pgJniTunnel;
import com.welnenia.freerdpcore.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Writes the same preferences file and key that the privacy test reads back. commit() makes
     * the write finish before the activity is built.
     */
    private void notFirstUse() {
        app.getSharedPreferences("isFirstUse", 0).edit().putBoolean("isFirstUse", false).commit();
    }

    @Test
    public void startsWithTitleAndSignInForm() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(activity.getString(R.string.title_home), activity.getTitle().toString());
        for (int id : new int[] {R.id.edt_phoneNumber, R.id.edt_code, R.id.ext_username, R.id.ext_password,
                R.id.inner_username, R.id.inner_password, R.id.edt_orgn, R.id.btn_getcode, R.id.btn_enter,
                R.id.cb_password, R.id.id_tree}) {
            assertNotNull(activity.findViewById(id));
        }
        assertTrue(activity.onSearchRequested());
    }

    @Test
    public void privacyDialogOnFirstUseAgreeStoresAndAsksForSms() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("隐私政策", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // The dialog must show the privacy.txt asset verbatim, apart from leading and trailing
        // whitespace. The file is read by a path relative to the directory the tests run in.
        String notice = new String(Files.readAllBytes(new File("src/main/assets/privacy.txt").toPath()), StandardCharsets.UTF_8);
        String shown = ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
        assertEquals(notice.trim(), shown.trim());

        dialog.findViewById(R.id.btn_agree).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(app.getSharedPreferences("isFirstUse", 0).getBoolean("isFirstUse", true));
        // Agreeing must also request READ_SMS as the first permission of that request.
        assertEquals(Manifest.permission.READ_SMS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // A second activity built after agreeing must not show the dialog again. getShownDialogs
        // counts every dialog shown during this test, so a size of 1 means only the first one
        // appeared.
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void privacyDialogDisagreeFinishes() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void smsCodeGoesIntoCodeField() {
        notFirstUse();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The broadcast is built the way the system sends a received SMS: raw PDUs under pdus and
        // their encoding under format.
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // The reference number 654321 comes before the code. The assertion below therefore fails
        // if the activity takes the first six-digit run instead of 123456.
        sms.putExtra("pdus", new Object[] {deliverPdu("8613800138000", "Ref 654321, code 123456, valid 5 min")});
        sms.putExtra("format", "3gpp");
        app.sendBroadcast(sms);
        // Broadcast delivery is posted to the main looper, so the looper is idled before the field
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("123456", ((EditText) activity.findViewById(R.id.edt_code)).getText().toString());
    }

    /** A GSM 7-bit SMS-DELIVER PDU, as the radio hands it to the system. */
    private static byte[] deliverPdu(String sender, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);
        out.write(0x04);
        // The address length is the count of digits (13 for the sender used above), not the number
        // of bytes after packing.
        out.write(sender.length());
        out.write(0x91);
        // Digits are packed two per byte, with the second digit in the high nibble. An odd count
        // is padded with F, so 8613800138000 becomes 8613800138000F, and its pairs 86, 13 … 0F are
        // written as 0x68, 0x31 … 0xF0.
        String digits = sender.length() % 2 == 1 ? sender + "F" : sender;
        for (int i = 0; i < digits.length(); i += 2) {
            out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        out.write(0x00);
        out.write(0x00);
        for (int b : new int[] {0x62, 0x21, 0x61, 0x01, 0x00, 0x00, 0x00}) {
            out.write(b);
        }
        // The length field counts characters (septets), not the packed bytes that follow.
        out.write(text.length());
        int acc = 0;
        int bits = 0;
        // Each character keeps only its low 7 bits and is placed in acc above the bits still
        // waiting; whenever 8 or more bits are pending, the low byte is written. Example with R
        // (0x52) then e (0x65): acc is 0x52 with 7 bits; then 0x52 | 0x65<<7 = 0x32D2 with 14
        // bits, so 0xD2 is written and 0x32 stays with 6 bits.
        for (char c : text.toCharArray()) {
            acc |= (c & 0x7F) << bits;
            bits += 7;
            while (bits >= 8) {
                out.write(acc & 0xFF);
                acc >>= 8;
                bits -= 8;
            }
        }
        // Any leftover 1 to 7 bits go out in a final byte, with the unused high bits left at zero.
        if (bits > 0) {
            out.write(acc & 0xFF);
        }
        return out.toByteArray();
    }

    @Test
    public void tunnelRunsWhileActivityLivesAndLogsInAgainOnNetworkChange() throws Exception {
        notFirstUse();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // setup must have copied the demoTunnel.cfg asset into the files directory with its
        // newlines removed.
        File cfg = new File(controller.get().getFilesDir(), "demoTunnel.cfg");
        String asset = new String(Files.readAllBytes(new File("src/main/assets/demoTunnel.cfg").toPath()), StandardCharsets.UTF_8);
        assertEquals(asset.replace("\n", ""), new String(Files.readAllBytes(cfg.toPath()), StandardCharsets.UTF_8));
        pgJniTunnel.OutStatus status = new pgJniTunnel.OutStatus();
        // In the pgJniTunnel these tests run against, StatusGet reports 0 while logged in and 1
        // otherwise.
        pgJniTunnel.StatusGet(0, status);
        assertEquals(0, status.iStatus);

        List<Integer> events = new ArrayList<>();
        // pgJniTunnel holds a single callback, so this replaces whatever the activity registered.
        // Only events from this point on are recorded, so the login at start-up is not counted.
        pgJniTunnel.CallbackSet((event, param) -> events.add(event));
        // A connectivity change must make the tunnel log in again, which raises EVENT_LOGIN
        // through the callback.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.contains(pgJniTunnel.EVENT_LOGIN));

        // Destroying the activity must stop the tunnel, which leaves the status non-zero.
        controller.destroy();
        pgJniTunnel.StatusGet(0, status);
        assertNotEquals(0, status.iStatus);
    }

    @Test
    public void sessionScreenShowsTheDesktopOfTheDevice() {
        // These are the same extra keys the sign-in flow is checked to pass. The device id becomes
        // the title, and the listen address and port are passed as strings.
        Intent intent = new Intent(app, SessionActivity2.class)
                .putExtra("extUserName", "ext").putExtra("extPassword", "extpw")
                .putExtra("innerUserName", "inner").putExtra("innerPassword", "innerpw")
                .putExtra("remoteDeviceId", "研发一组台式机")
                .putExtra("extraInfoListenAddr", "127.0.0.1").putExtra("extraInfoListenPort", "9111");
        SessionActivity2 activity = Robolectric.buildActivity(SessionActivity2.class, intent).setup().get();
        assertEquals("研发一组台式机", activity.getTitle().toString());
        SessionView2 view = activity.findViewById(R.id.sessionView2);
        // The session view must hold a bitmap, and the activity must stay open with these extras.
        assertNotNull(view.getBitmap());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void menuOpensSettingsAndHelp() {
        notFirstUse();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A PopupMenu supplies a real Menu to inflate into without needing an anchor view. The
        // home menu must have exactly two items.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        assertEquals(2, menu.size());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.appSettings));
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // help intent.
        assertEquals(ApplicationSettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.help));
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());

        // The same intent starts HelpActivity, which must load the help.html asset into its web
        // view.
        HelpActivity helpActivity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        WebView webView = helpActivity.findViewById(R.id.activity_about_webview);
        assertEquals("file:///android_asset/help.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void backAsksBeforeExitOnlyWhenSet() {
        notFirstUse();
        HomeActivity closing = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With ask_on_exit unset, back finishes the activity at once.
        closing.onBackPressed();
        assertTrue(closing.isFinishing());

        ApplicationSettingsActivity settings = Robolectric.buildActivity(ApplicationSettingsActivity.class).setup().get();
        ((CheckBoxPreference) settings.findPreference("ask_on_exit")).setChecked(true);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("ask_on_exit", false));

        HomeActivity asking = Robolectric.buildActivity(HomeActivity.class).setup().get();
        asking.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(asking.isFinishing());
        // AlertDialog delivers button clicks through a handler message. The main looper is
        // therefore idled before checking that the positive button finished the activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(asking.isFinishing());
    }
}
