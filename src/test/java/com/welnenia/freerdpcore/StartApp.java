/*
 * Runs HomeActivity once against a local HTTPS SMS server and prints what a user would see instead
 * of asserting anything. It prints the title, the privacy dialog's heading and first line, every
 * sign-in field with its hint, and then the organisation and button text after a code request. The
 * server is started first so that the code request has something to answer it, and it is stopped
 * at the end.
 */
package com.welnenia.freerdpcore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpsServer;
import com.welnenia.freerdpcore.presentation.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import smsserver.SmsServer;

/** Starts the app in Robolectric against the SMS server stand-in and prints what the screen shows (see README). */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpsServer server = SmsServer.start("stubs/sms-server");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        System.out.println("Title: " + activity.getTitle());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Splitting on newlines and taking index 0 keeps only the first line of the notice, or the
        // whole text if it has no newline.
        System.out.println("Dialog: " + ((TextView) dialog.findViewById(R.id.tv_title)).getText()
                + " | " + ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().split("\n")[0]);
        dialog.findViewById(R.id.btn_agree).performClick();
        // Every id is read as a TextView, so getHint and getText work for the edit boxes, the
        // buttons and the checkbox alike.
        for (int id : new int[] {R.id.edt_phoneNumber, R.id.edt_code, R.id.btn_getcode, R.id.edt_orgn, R.id.ext_username,
                R.id.ext_password, R.id.inner_username, R.id.inner_password, R.id.cb_password, R.id.btn_enter}) {
            TextView view = activity.findViewById(id);
            System.out.println("  " + (view.getHint() == null ? "" : "[" + view.getHint() + "] ") + view.getText());
        }

        ((TextView) activity.findViewById(R.id.edt_phoneNumber)).setText("13800138000");
        activity.findViewById(R.id.btn_getcode).performClick();
        TextView org = activity.findViewById(R.id.edt_orgn);
        // The code request is answered asynchronously. Each pass idles the main looper so that a
        // posted result gets applied. The loop gives up after 200 passes of 25 ms (about 5
        // seconds) and prints whatever is there.
        for (int i = 0; i < 200 && org.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        System.out.println("After 获取验证码: org = " + org.getText() + ", button = "
                + ((TextView) activity.findViewById(R.id.btn_getcode)).getText());
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }
}
