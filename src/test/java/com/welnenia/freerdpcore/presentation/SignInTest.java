/*
 * Exercises SMS-code sign-in on HomeActivity and CodeActivity against a local HTTPS server;
 * SmsServer.lastSms returns the last message that server sent to a number. One server is shared by
 * every test in the class. Before each test, READ_SMS is granted and the first-use flag is
 * cleared, so neither a permission prompt nor the privacy dialog gets in the way. Answers arrive
 * asynchronously, so each step polls until a toast or a started activity shows that the answer was
 * handled.
 */
package com.welnenia.freerdpcore.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.peergine.tunnel.android.pgJniTunnel;
import com.sun.net.httpserver.HttpsServer;
import com.welnenia.freerdpcore.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import smsserver.SmsServer;

/** Sign-in against the SMS server stand-in, over HTTPS through CustomTrust. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final String PHONE = "13800138000";
    /**
     * Static so that one server outlives each test instance, since JUnit creates a new instance
     * for every test.
     */
    private static HttpsServer server;

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Started from the first test, not @BeforeClass: there TLS comes up before the test's security providers. */
    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = SmsServer.start("stubs/sms-server");
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        RuntimeEnvironment.getApplication().getSharedPreferences("isFirstUse", 0).edit()
                .putBoolean("isFirstUse", false).commit();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 400 times, 25 ms apart (about 10 seconds), idling the main looper each time
        // so that posted results run. The final assertion fails the test if the condition never
        // held.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static void requestCode(Activity activity, String phone) throws InterruptedException {
        type(activity, R.id.edt_phoneNumber, phone);
        // Clearing toasts first makes the wait end on this request's toast rather than an earlier
        // one. Every outcome, success included, is expected to end in a toast.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_getcode).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    /** Asks again and, once the answer is in but not yet handled, opens the first node of the tree shown. */
    private static void assertTreeKeptUntilAnswerHandled(Activity activity) throws InterruptedException {
        ListView tree = activity.findViewById(R.id.id_tree);
        activity.findViewById(R.id.btn_getcode).performClick();
        // The first idle runs the click's own queued work. The loop then sleeps while the looper
        // stays idle, so it stops once the answer has been posted but before it runs.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 400 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(25);
        }
        // The tree still holds the earlier answer, so expanding row 0 gives 3 rows. Idling then
        // handles the new answer, which resets the tree to its 2 top rows.
        tree.performItemClick(null, 0, 0);
        assertEquals(3, tree.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tree.getAdapter().getCount());
    }

    /** A code request that the server answers with an error and no body. */
    private static void requestCodeOnServerError(Activity activity) throws InterruptedException {
        // The normal handler is swapped for one that answers 500; a length of -1 means no response
        // body is sent.
        server.removeContext("/sms");
        server.createContext("/sms", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        try {
            requestCode(activity, PHONE);
        } finally {
            server.removeContext("/sms");
            server.createContext("/sms", SmsServer::handle);
        }
        assertEquals("获取验证码失败", ShadowToast.getTextOfLatestToast());
    }

    private static void fillCredentials(Activity activity) {
        type(activity, R.id.ext_username, "extuser");
        type(activity, R.id.ext_password, "extpw");
        type(activity, R.id.inner_username, "inneruser");
        type(activity, R.id.inner_password, "innerpw");
    }

    private static Intent signIn(Activity activity, String code) throws InterruptedException {
        type(activity, R.id.edt_code, code);
        ShadowToast.reset();
        activity.findViewById(R.id.btn_enter).performClick();
        // The wait ends on either outcome: a started activity for success or a toast for refusal.
        // peekNextStartedActivity leaves the intent queued, so the next line returns it, or null
        // if only a toast came.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertSessionWithCredentials(Intent session) {
        assertEquals(SessionActivity2.class.getName(), session.getComponent().getClassName());
        assertEquals("extuser", session.getStringExtra("extUserName"));
        assertEquals("extpw", session.getStringExtra("extPassword"));
        assertEquals("inneruser", session.getStringExtra("innerUserName"));
        assertEquals("innerpw", session.getStringExtra("innerPassword"));
    }

    private static String sentCode() {
        // The code is the last six characters of the latest message sent to PHONE, so a
        // requestCode for that number must come first.
        String sms = SmsServer.lastSms(PHONE);
        return sms.substring(sms.length() - 6);
    }

    @Test
    public void requestingACodeFillsTheOrganisationOrSaysWhy() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        requestCode(activity, PHONE);
        assertEquals("研发一组", text(activity, R.id.edt_orgn));
        requestCodeOnServerError(activity);

        // An unknown number gets a refusal toast instead of an organisation.
        requestCode(activity, "13700137000");
        assertEquals("无此用户，请向管理员确认！", ShadowToast.getTextOfLatestToast());

        // A malformed number is refused at once with no network wait, so the toast is read without
        // waitFor.
        type(activity, R.id.edt_phoneNumber, "12345");
        activity.findViewById(R.id.btn_getcode).performClick();
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInStartsTheSessionThroughTheTunnel() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        requestCode(activity, PHONE);
        fillCredentials(activity);
        Intent session = signIn(activity, sentCode());

        assertSessionWithCredentials(session);
        assertEquals("研发一组台式机", session.getStringExtra("remoteDeviceId"));
        assertEquals("127.0.0.1", session.getStringExtra("extraInfoListenAddr"));
        assertEquals("9111", session.getStringExtra("extraInfoListenPort"));
        pgJniTunnel.OutConnectInfo info = new pgJniTunnel.OutConnectInfo();
        assertEquals(0, pgJniTunnel.ConnectLocalQuery("127.0.0.1:9111", info));
    }

    @Test
    public void signInRefusesMissingOrWrongInput() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        requestCode(activity, PHONE);
        // A well-formed code with blank credentials is refused, and the missing outer user name is
        // reported first.
        type(activity, R.id.edt_code, "123456");
        activity.findViewById(R.id.btn_enter).performClick();
        assertEquals("请输入外机用户名", ShadowToast.getTextOfLatestToast());

        fillCredentials(activity);
        // A five-digit code is refused without waiting for any answer.
        type(activity, R.id.edt_code, "12345");
        activity.findViewById(R.id.btn_enter).performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        // Picks a code that is sure to differ from the one sent. signIn returns null because only
        // a toast follows, with no session started.
        String wrong = sentCode().equals("000000") ? "111111" : "000000";
        assertNull(signIn(activity, wrong));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rememberedCredentialsComeBackOnlyWhileTheBoxIsTicked() throws Exception {
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((CheckBox) first.findViewById(R.id.cb_password)).setChecked(true);
        requestCode(first, PHONE);
        fillCredentials(first);
        signIn(first, sentCode());

        HomeActivity second = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(((CheckBox) second.findViewById(R.id.cb_password)).isChecked());
        // The phone number is restored at once, but the credentials come back only after a new
        // code request, as the checks below show.
        assertEquals(PHONE, text(second, R.id.edt_phoneNumber));
        requestCode(second, PHONE);
        assertEquals("extuser", text(second, R.id.ext_username));
        assertEquals("extpw", text(second, R.id.ext_password));
        assertEquals("inneruser", text(second, R.id.inner_username));
        assertEquals("innerpw", text(second, R.id.inner_password));

        ((CheckBox) second.findViewById(R.id.cb_password)).setChecked(false);
        // Signing in with the box unticked must clear what was stored, so a fresh activity starts
        // unticked with an empty phone field.
        signIn(second, sentCode());
        HomeActivity third = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertFalse(((CheckBox) third.findViewById(R.id.cb_password)).isChecked());
        assertEquals("", text(third, R.id.edt_phoneNumber));
    }

    @Test
    public void departmentTreeExpandsAndCollapses() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        requestCode(activity, PHONE);
        ListView tree = activity.findViewById(R.id.id_tree);
        // Two top-level departments show after the first answer.
        assertEquals(2, tree.getAdapter().getCount());
        assertTreeKeptUntilAnswerHandled(activity);

        // Clicking row 0 toggles it. Opening it shows its child 研发一组 at row 1, and closing it
        // again brings the next top-level department, 市场部, back to row 1.
        tree.performItemClick(null, 0, 0);
        assertEquals(3, tree.getAdapter().getCount());
        assertEquals("研发一组", rowLabel(tree, 1));
        tree.performItemClick(null, 0, 0);
        assertEquals(2, tree.getAdapter().getCount());
        assertEquals("市场部", rowLabel(tree, 1));
    }

    private static String rowLabel(ListView tree, int position) {
        // Each label is read from a fresh row view built by the adapter; passing null means no
        // view is recycled.
        return ((TextView) tree.getAdapter().getView(position, null, tree).findViewById(R.id.id_treenode_label)).getText().toString();
    }

    @Test
    public void codeActivitySignsInWithTheParentOrganisation() throws Exception {
        CodeActivity activity = Robolectric.buildActivity(CodeActivity.class).setup().get();
        requestCode(activity, PHONE);
        // For the same number, CodeActivity fills in 研发部, the parent of the 研发一组 that HomeActivity
        // shows.
        assertEquals("研发部", text(activity, R.id.edt_orgn));
        assertEquals(2, ((ListView) activity.findViewById(R.id.id_tree)).getAdapter().getCount());
        assertTreeKeptUntilAnswerHandled(activity);
        requestCodeOnServerError(activity);
        fillCredentials(activity);
        Intent session = signIn(activity, sentCode());

        assertSessionWithCredentials(session);

        // A new CodeActivity signs in without asking for a code again, using the code from the
        // earlier request, which the server must still accept.
        CodeActivity recreated = Robolectric.buildActivity(CodeActivity.class).setup().get();
        ((CheckBox) recreated.findViewById(R.id.cb_password)).setChecked(true);
        type(recreated, R.id.edt_phoneNumber, PHONE);
        fillCredentials(recreated);
        assertSessionWithCredentials(signIn(recreated, sentCode()));
    }
}
