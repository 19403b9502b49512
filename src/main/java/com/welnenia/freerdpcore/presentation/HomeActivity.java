/*
 * Phone-number login screen that puts an SMS verification code and a local tunnel in front of
 * remote sessions. On start it launches the pgJniTunnel client from a config asset. The get-code
 * button calls the SMS service, and its JSON reply fills the user, the device list and the
 * department tree; the enter button then checks the code. Both HTTP calls run on OkHttp threads
 * and report back only by sending numbered messages to handler, which updates the UI on the main
 * thread. A successful check opens two local tunnel listeners to the first device and starts
 * SessionActivity2 with the typed credentials.
 */
package com.welnenia.freerdpcore.presentation;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.welnenia.freerdpcore.R;
import com.welnenia.freerdpcore.application.GlobalApp;
import com.welnenia.freerdpcore.domain.BookmarkBase;
import com.welnenia.freerdpcore.domain.ConnectionReference;
import com.welnenia.freerdpcore.domain.Dept;
import com.welnenia.freerdpcore.domain.DeviceInfo;
import com.welnenia.freerdpcore.domain.PlaceholderBookmark;
import com.welnenia.freerdpcore.domain.QuickConnectBookmark;
import com.welnenia.freerdpcore.domain.Role;
import com.welnenia.freerdpcore.domain.User;
import com.welnenia.freerdpcore.domain.UserInfo;
import com.welnenia.freerdpcore.services.SMSBroadcastReceiver;
import com.welnenia.freerdpcore.tree.Node;
import com.welnenia.freerdpcore.tree.NodeHelper;
import com.welnenia.freerdpcore.tree.NodeTreeAdapter;
import com.welnenia.freerdpcore.utils.BookmarkArrayAdapter;
import com.welnenia.freerdpcore.utils.CustomTrust;
import com.welnenia.freerdpcore.utils.SPUtils;
import com.welnenia.freerdpcore.utils.SeparatedListAdapter;
import com.peergine.tunnel.android.pgJniTunnel;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class HomeActivity extends AppCompatActivity {


	private NodeTreeAdapter mAdapter;
	private ListView mListView;

	User user;
	/**
	 * Shared with NodeTreeAdapter by reference in onCreate. initData clears and refills this same
	 * object rather than replacing it, so the adapter keeps seeing the current nodes.
	 */
	private LinkedList<Node> mLinkedList = new LinkedList<>();

	/**
	 * Registered by ReceiveRegister for screen-on and connectivity-change broadcasts, but it acts
	 * only on connectivity changes. When at least one network reports CONNECTED it issues
	 * pgJniTunnel.Control(0, ""), the same call StartTunnel makes before starting and LoginNow
	 * wraps. Losing every network does nothing.
	 */
	private BroadcastReceiver m_BroadcastReceiver = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
				ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				boolean isConNetwork = false;
				if(conMan != null) {
					NetworkInfo[] netInfo = conMan.getAllNetworkInfo();
					if(netInfo != null) {
						for(int i=0; i<netInfo.length; ++i) {
							if(netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
								isConNetwork = true;
								break;
							}
						}
					}
				}
				if(isConNetwork) {
					pgJniTunnel.Control(0, "");
				}
			}
		}
	};

	private static final int REQUEST_PERMISSION_CODE = 0;


	/**
	 * Converts the flattened department list from the last get-code reply into tree nodes and
	 * skips entries whose parent id is 0. Ids arrive as strings, so a non-numeric deptId or
	 * parentId makes Integer.parseInt throw NumberFormatException. Example: deptId "12" with
	 * parentId "3" becomes a node with id 12 under parent 3, while an entry with parentId "0" is
	 * left out.
	 */
	private void addOne(List<Node> data) {
		for(Dept v : deptList){
			if(Integer.parseInt(v.getParentId())!=0) {
				data.add(new com.welnenia.freerdpcore.tree.Dept(
						Integer.parseInt(v.getDeptId()),
						Integer.parseInt(v.getParentId()),
						v.getDeptName()));
			}
		}
	}

	/**
	 * Rebuilds the department tree shown in mListView, with NodeHelper.sortNodes ordering the
	 * nodes before they replace mLinkedList's contents. It touches the adapter, so it is called
	 * from handler on the main thread after a successful get-code reply.
	 */
	private void initData() {
		ArrayList<Node> data = new ArrayList<>();
		addOne(data);
		mLinkedList.clear();
		mLinkedList.addAll(NodeHelper.sortNodes(data));
		mAdapter.notifyDataSetChanged();
	}


	/**
	 * Paired with ReceiveUnregister, which onDestroy calls.
	 */
	private void ReceiveRegister()
	{
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.SCREEN_ON");
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(m_BroadcastReceiver, filter);
	}

	/**
	 * unregisterReceiver throws IllegalArgumentException when the receiver is not registered.
	 * Catching it lets onDestroy go on to the rest of its cleanup.
	 */
	private void ReceiveUnregister()
	{
		try {
			unregisterReceiver(m_BroadcastReceiver);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Result of the last TunnelStart, set in StartTunnel.
	 */
	private boolean m_ispgstarted = false;
	private boolean m_isconnadded = false;
	/**
	 * Filled from the "devices" array of the get-code reply. On verification the first entry's
	 * name is used as the remote device.
	 */
	List<DeviceInfo> deviceInfoList = new ArrayList<>();
	/**
	 * Every department from all roles in the get-code reply. Duplicates are skipped with contains,
	 * which depends on Dept's equality. addOne reads this list.
	 */
	List<Dept> deptList = new ArrayList<>();
	/**
	 * Local listen addresses opened on the last successful verification. They are deleted from the
	 * tunnel before the next pair is added.
	 */
	List<String> localListenList = new ArrayList<String>();

	/**
	 * 60-second countdown that locks the get-code button. It starts on each request and is
	 * cancelled by every failure message and by onDestroy.
	 */
	private TimeCount time;
	/**
	 * Base URL shared by the send-code and verify-code requests; the endpoint path and query are
	 * appended to it.
	 */
	private static final String HTTPS_ADDRESS="https://sms.example:9098/sms";
	private EditText edtPhoneNumber;
	private EditText edtCode;
	private EditText superBarEditText;
	private EditText innerPassword;
	private EditText extPassword;
	private EditText extUserName;
	private EditText innerUserName;
	private EditText edtOrgn;
	private CheckBox remPassword;
    private ListView listViewBookmarks;
	private BookmarkArrayAdapter manualBookmarkAdapter;
	private PlaceholderBookmark addBookmarkPlaceholder;
	private static final String ADD_BOOKMARK_PLACEHOLDER = "add_bookmark";
	private SeparatedListAdapter separatedListAdapter;
	private Button btnGetcode, btnEnter;
	private Button clearTextButton;
	private String sectionLabelBookmarks;
	private static final String TAG = "HomeActivity";
	private static final String PARAM_SUPERBAR_TEXT = "superbar_text";
	public static final String PARAM_CONNECTION_REFERENCE = "conRef";
    private boolean isFirstUse;
	Dialog dialog;
	/**
	 * Server address spliced into m_sCfgParamCode below. Java runs field initializers in
	 * declaration order, so this field must stay above that string or null would be concatenated
	 * instead.
	 */
	String m_sSvrAddrDef = "203.0.113.10";
	/**
	 * Tunnel client configuration in nested (Key){value} text form. It holds one relay at the
	 * server address on port 443, the client limits and timeouts, the server node on port 7885 and
	 * the logging switches.
	 */
	private String m_sCfgParamCode =
			"(RelayList){" +
			"  (Relay0){" +
			"    (Type){0}" +
			"    (Addr){" + m_sSvrAddrDef + ":443}" +
			"  }" +
			"}" +
			"(ModeClient){" +
			"  (Base){" +
			"    (MaxSess){128}" +
			"    (MaxHttp){8}" +
			"    (MaxTunnel){128}" +
			"    (ConnectTimeout){30}" +
			"    (SessBufSize){256}" +
			"    (P2PTryTime){1}" +
			"    (LoginDelayInterval){1}" +
			"    (LoginDelayMax){30}" +
			"  }" +
			"  (Node){" +
			"    (SvrAddr){" + m_sSvrAddrDef + ":7885}" +
			"    (CltAddr){0:0:0:127.0.0.1:0:0}" +
			"    (SvrName){pgTunnelSvr0}" +
			"    (ClientOnly){1}" +
			"  }" +
			"  (AccountCode){" +
			"    (Prefix){_DEV_}" +
			"    (Domain){pptun.com}" +
			"    (Comment){tunnel client for Android}" +
			"  }" +
			"  (Log){" +
			"    (Level0){1}" +
			"    (Level1){1}" +
			"    (Level2){1}" +
			"    (Level3){1}" +
			"    (Debug){1}" +
			"  }" +
			"  (Utilize){" +
			"    (ForwardSpeed){0}" +
			"    (DirectTunnelEnable){1}" +
			"  }" +
			"}";
	/**
	 * Target for tunnel events forwarded by m_eventCB. It is created while the activity is built
	 * on the main thread, so its messages run on the main looper; handleMessage ignores them.
	 */
	private Handler m_hdrEventCB = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};

	/**
	 * Registered with pgJniTunnel.CallbackSet in TunnelStart. Each native event is wrapped in a
	 * Message (what = event code, obj = parameter) and handed to m_hdrEventCB. Exceptions are
	 * caught so none propagate back into the library callback.
	 */
	private pgJniTunnel.OnCallback m_eventCB = new pgJniTunnel.OnCallback() {
		@Override
		public void EventProc(int iEvent, String sParam) {
			try {
				Message msg = new Message();
				msg.what = iEvent;
				msg.obj = sParam;
				m_hdrEventCB.sendMessage(msg);
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
	};


	/**
	 * Dismisses the dialog created by showPrivacy, so it must only run while that dialog exists.
	 * It then asks for READ_SMS if not yet granted and stores isFirstUse=false so onCreate skips
	 * the dialog on later launches. commit writes synchronously.
	 */
	public void onClickAgree(View v) {
		dialog.dismiss();
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{
					Manifest.permission.READ_SMS}, REQUEST_PERMISSION_CODE);
		}
		SharedPreferences.Editor editor = getSharedPreferences("isFirstUse", MODE_PRIVATE).edit();
		editor.putBoolean("isFirstUse", false);
		// 提交修改
		editor.commit();
	}

	/**
	 * Declining closes the activity. isFirstUse stays true, so the privacy dialog appears again on
	 * the next launch.
	 */
	public void onClickDisagree(View v) {
		finish();
	}


	/**
	 * Wires the whole screen. It restores the saved phone number, builds the department tree view,
	 * binds the remember-password box to the "rempwd" preference and registers the SMS and
	 * connectivity receivers. It shows the privacy dialog on first use (otherwise it requests
	 * READ_SMS directly) and installs the get-code and enter handlers. The intent extras read here
	 * are later forwarded untouched to SessionActivity2.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTitle(R.string.title_home);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_code);
		setFinishOnTouchOutside(false);

		time=new TimeCount(60000, 1000);
		btnGetcode = findViewById(R.id.btn_getcode);
		btnEnter = findViewById(R.id.btn_enter);
		edtPhoneNumber = findViewById(R.id.edt_phoneNumber);

		// SPUtils holds the last UserInfo under "user" when remember-password was ticked at login.
		// Only the phone number is prefilled here; the credentials are filled after a successful
		// get-code reply.
		Object object = SPUtils.queryObject(HomeActivity.this, "user");
		if (object != null) {
			UserInfo userInfo = (UserInfo) object;
			edtPhoneNumber.setText(userInfo.getPhoneNumber());
		}

		edtCode = findViewById(R.id.edt_code);
		extPassword = findViewById(R.id.ext_password);
		innerPassword = findViewById(R.id.inner_password);
		extUserName = findViewById(R.id.ext_username);
		innerUserName = findViewById(R.id.inner_username);
		edtOrgn = findViewById(R.id.edt_orgn);
		remPassword = findViewById(R.id.cb_password);

		mListView = findViewById(R.id.id_tree);
		mAdapter = new NodeTreeAdapter(HomeActivity.this, mListView, mLinkedList);
		mListView.setAdapter(mAdapter);
		if((Boolean) SPUtils.get(HomeActivity.this, "rempwd", false)) {
			remPassword.setChecked(true);
		}else {
			remPassword.setChecked(false);
		}
		// Each toggle rewrites "rempwd" so the next onCreate restores the box. The stored
		// credentials themselves are written or erased only when verification succeeds.
		remPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if (b) {
					SPUtils.remove(HomeActivity.this, "rempwd");
					SPUtils.put(HomeActivity.this, "rempwd", true);
				} else {
					SPUtils.remove(HomeActivity.this, "rempwd");
					SPUtils.put(HomeActivity.this, "rempwd", false);
				}
			}
		});

		// Incoming SMS broadcasts go to SMSBroadcastReceiver. Its listener below extracts a
		// six-digit code into edtCode, so the user need not type it.
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.provider.Telephony.SMS_RECEIVED");
		mSMSBroadcastReceiver = new SMSBroadcastReceiver();
		registerReceiver(mSMSBroadcastReceiver,filter);
		ReceiveRegister();
		//接口回调并通过EditText显示验证码
		mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {
			@Override
			public void OnReceived(String message) {
				Log.e(TAG, "1=" + message.length());
				// getDynamicPwd returns "" when the message has no standalone six-digit number,
				// which clears the field.
				edtCode.setText(getDynamicPwd(message));
			}
		});


		SharedPreferences preferences = getSharedPreferences("isFirstUse", MODE_PRIVATE);
		isFirstUse = preferences.getBoolean("isFirstUse", true);
		if (isFirstUse) {
			showPrivacy("privacy.txt");
		}else {
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[]{
						Manifest.permission.READ_SMS}, REQUEST_PERMISSION_CODE);
			}
		}

		// Extras of the launching intent, carried through verifyCode into the message and then
		// into the SessionActivity2 intent.
		Bundle bundle = getIntent().getExtras();
        btnGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only a nonempty number that passes isPhoneNumber starts the countdown and the
                // request. The countdown starts first, so the button is locked before any reply
                // can arrive.
                if (!"".equals(edtPhoneNumber.getText().toString()) && isPhoneNumber(edtPhoneNumber.getText().toString())){
                	time.start();
                	// post only defers the call onto the main thread's queue; getVerifyCode itself
                	// enqueues the HTTP request asynchronously.
                	handler.post(new Runnable() {
						@Override
						public void run() {
							getVerifyCode(edtPhoneNumber.getText().toString());
						}
					});
				}else {
					Toast.makeText(HomeActivity.this,"请输入正确手机号码",Toast.LENGTH_SHORT).show();
					edtPhoneNumber.requestFocus();
				}
            }
        });

		// 登录进入其他页面
		btnEnter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// All six fields must be nonempty before the format checks run. Otherwise the else
				// branch reports the first empty field in a fixed order: phone, code, external
				// user name, internal user name, external password, internal password.
				if (!"".equals(edtPhoneNumber.getText().toString()) && !"".equals(edtCode.getText().toString()) &&
					!"".equals(extPassword.getText().toString()) && !"".equals(innerPassword.getText().toString()) &&
					!"".equals(extUserName.getText().toString()) && !"".equals(innerUserName.getText().toString())) {

					if (!isPhoneNumber(edtPhoneNumber.getText().toString())){
						Toast.makeText(HomeActivity.this,"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
						edtPhoneNumber.requestFocus();
						return;
					}

					if(!isCode(edtCode.getText().toString())){
						Toast.makeText(HomeActivity.this,"请输入正确的验证码",Toast.LENGTH_SHORT).show();
						edtCode.requestFocus();
						return;
					}

					// Both checks already returned above when false, so this condition always
					// holds here.
					if (isPhoneNumber(edtPhoneNumber.getText().toString()) && isCode(edtCode.getText().toString())){
						try {
							handler.post(new Runnable() {
								@Override
								public void run() {
									verifyCode(edtPhoneNumber.getText().toString(),edtCode.getText().toString(), bundle);
								}
							});

						}catch (Exception e) {
							Toast.makeText(HomeActivity.this, "验证异常", Toast.LENGTH_SHORT).show();
						}
					}

				}else{
					if ("".equals(edtPhoneNumber.getText().toString())){
						Toast.makeText(HomeActivity.this,"请输入手机号码",Toast.LENGTH_SHORT).show();
						edtPhoneNumber.requestFocus();
						return;
					}

					if ("".equals(edtCode.getText().toString())){
						Toast.makeText(HomeActivity.this,"请输入验证码",Toast.LENGTH_SHORT).show();
						edtCode.requestFocus();
						return;
					}

					if ("".equals(extUserName.getText().toString())){
						Toast.makeText(HomeActivity.this,"请输入外机用户名",Toast.LENGTH_SHORT).show();
						extUserName.requestFocus();
						return;
					}

					if ("".equals(innerUserName.getText().toString())){
						Toast.makeText(HomeActivity.this,"请输入内机用户名",Toast.LENGTH_SHORT).show();
						innerUserName.requestFocus();
						return;
					}

					if ("".equals(extPassword.getText().toString())){
						Toast.makeText(HomeActivity.this,"请输入外机密码",Toast.LENGTH_SHORT).show();
						extPassword.requestFocus();
						return;
					}

					if ("".equals(innerPassword.getText().toString())){
						Toast.makeText(HomeActivity.this,"请输入内机密码",Toast.LENGTH_SHORT).show();
						innerPassword.requestFocus();
						return;
					}
				}
			}
		});

		// Hides the navigation bar in sticky immersive mode; onConfigurationChanged reapplies the
		// same flags.
		mDecor = getWindow().getDecorView();

		mDecor.setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

		Log.i(TAG, "Max HeapSize: " + String.valueOf(Runtime.getRuntime().maxMemory()));
        Log.i(TAG, "App data folder: " + this.getFilesDir().toString());


	}
	/**
	 * Stops the countdown so it no longer updates the button. It then stops the tunnel and removes
	 * both receivers that onCreate registered.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		time.cancel();
		TunnelStop();
		ReceiveUnregister();
		unregisterReceiver(mSMSBroadcastReceiver);
		mSMSBroadcastReceiver = null;
	}
	//监听短信验证码
	SMSBroadcastReceiver mSMSBroadcastReceiver;


	/**
	 * Stops before starting, so each return to the foreground restarts the tunnel with a fresh
	 * config file and device id rather than calling Start on a running instance.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		TunnelStop();
		StartTunnel();
	}

	/**
	 * An empty grantResults array means the request was interrupted. A denial only warns that the
	 * code must be typed by hand; the screen stays usable.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case REQUEST_PERMISSION_CODE:
				if (grantResults.length == 0) {
					Log.e(TAG, "获取权限");
				} else {
					if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
						Toast.makeText(this, "您阻止了app读取您的短信，您可以自己手动输入验证码", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			default:
				break;
		}
	}



	/**
	 * 关键代码就是利用正则表达式对短信内容中的六位数字动态密码进行匹配
	 * @param smsBody
	 * @return
	 */
	public String getDynamicPwd(String smsBody){
		// The lookbehind and lookahead reject digits next to the match, so only runs of exactly
		// six digits count, and the loop keeps the last one. Example: "ref 1234567, code 654321"
		// skips the seven-digit run and returns "654321". A body with no such run returns "".
		String REGEX = "(?<![0-9])([0-9]{6})(?![0-9])";
		Pattern pattern = Pattern.compile(REGEX);
		Matcher matcher = pattern.matcher(smsBody);
		String client_code = "";
		while (matcher.find()) {
			client_code = matcher.group();
			Log.i(TAG, "getDynamicPwd: find pwd");
		}
		return client_code;
	}

	/**
	 * Drives the get-code button: each tick disables it and shows the seconds left, and onFinish
	 * enables it again. millisUntilFinished / 1000 truncates, so 59600 ms shows 59.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished){
			btnGetcode.setBackgroundColor(Color.parseColor("#B6B6D8"));
			btnGetcode.setClickable(false);
			btnGetcode.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
		}

		@Override
		public void onFinish() {
			btnGetcode.setText("重新获取验证码");
			btnGetcode.setClickable(true);
			btnGetcode.setBackgroundColor(Color.parseColor("#4EB84A"));
		}
	}

	// 发送验证码请求
	public boolean getVerifyCode(String phoneNumber){
		final boolean[] res = {false};
			try {
				Request request = new Request.Builder()
						.url(HTTPS_ADDRESS+"/sendAuthenticationCode?phoneNumber="+phoneNumber)
						.build();
				// CustomTrust supplies the OkHttp client, and a new instance is built for each
				// request.
				new CustomTrust(this).client.newCall(request).enqueue(new okhttp3.Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						Log.i(TAG, "--------------onFailure--------------"+e.toString());
						res[0] = false;
						Message message = new Message();
						message.what = -1;
						handler.sendMessage(message);
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {

						// A body that fastjson cannot parse as an object is routed through
						// onFailure, so it produces the same -1 message as a network error.
						String body = response.body().string();
						JSONObject retObject;
						try {
							retObject = JSONObject.parseObject(body);
						} catch (JSONException e) {
							retObject = null;
						}
						if (retObject == null) {
							onFailure(call, new IOException("not a JSON object: " + body));
							return;
						}

						// A missing retcode defaults to "-1", which falls into the generic failure
						// branch.
						String ret = "-1";
						if (retObject.get("retcode")!=null){
							ret = retObject.get("retcode").toString();
						}
						// A reply without "user" resets the field to null. The what-0 handler then
						// leaves the organisation, tree and credential fields untouched.
						if (retObject.get("user")!=null){
							JSONObject user = JSONObject.parseObject(retObject.get("user").toString());
							HomeActivity.this.user = JSON.toJavaObject(user, User.class);
						}else{
							user = null;
						}
						if (retObject.get("devices")!=null){
							JSONArray devices = JSONObject.parseArray(retObject.get("devices").toString());
							deviceInfoList.clear();
							for(int i =0;i<devices.size();i++){
								String deviceId = devices.getJSONObject(i).get("deviceId").toString();
								String deviceName = devices.getJSONObject(i).get("deviceName").toString();
								DeviceInfo deviceInfo = new DeviceInfo();
								deviceInfo.setDeviceId(deviceId);
								deviceInfo.setDeviceName(deviceName);
								deviceInfoList.add(deviceInfo);
							}
						}
						// Each role's departments are collected per role and also merged into the
						// activity-wide deptList. The local deptList below shadows that field,
						// which is why the merge uses the HomeActivity.this qualifier.
						if (retObject.get("roles")!=null){
							JSONArray roles = JSONObject.parseArray(retObject.get("roles").toString());
							deptList.clear();
							for(int i =0;i<roles.size();i++){
								Role role = new Role();
								String roleId = roles.getJSONObject(i).get("roleId").toString();
								String roleName = roles.getJSONObject(i).get("roleName").toString();
								JSONArray depts = JSONObject.parseArray(roles.getJSONObject(i).get("depts").toString());
								role.setRoleId(roleId);
								role.setRoleName(roleName);
								List<Dept> deptList = new ArrayList<Dept>();
								for(int j = 0;j<depts.size();j++){
									String deptId = depts.getJSONObject(j).get("deptId").toString();
									String deptName = depts.getJSONObject(j).get("deptName").toString();
									String parentId = depts.getJSONObject(j).get("parentId").toString();
									Dept dept = new Dept();
									dept.setDeptId(deptId);
									dept.setDeptName(deptName);
									dept.setParentId(parentId);
									deptList.add(dept);
									if(!HomeActivity.this.deptList.contains(dept)){
										HomeActivity.this.deptList.add(dept);
									}
								}
								role.setDepts(deptList);
							}
						}

						// Only retcode decides which message is sent, and the lists above are
						// already updated before it is checked. "-2" marks an unknown user.
						if ("1".equals(ret)){
							res[0] = true;
							Message message = new Message();
							message.what = 0;
							handler.sendMessage(message);
						}else {
							if ("-2".equals(ret)){
								res[0] = true;
								Message message = new Message();
								message.what = -3;
								handler.sendMessage(message);
							}else{
								res[0] = false;
								Message message = new Message();
								message.what = -1;
								handler.sendMessage(message);
							}
						}

					}
				});
			}catch (Exception e){
				Toast.makeText(this,"验证失败"+e.getMessage(),Toast.LENGTH_SHORT).show();
				res[0] = false;
			}

		return res[0];
	}

	// 	验证验证码请求
	public boolean verifyCode(String phoneNumber,String code,Bundle bundle){
		final boolean[] res = {false};
			try {
				Request request = new Request.Builder()
						.url(HTTPS_ADDRESS+"/verifyCode?phoneNumber="+phoneNumber+"&code="+code)
						.build();
				new CustomTrust(this).client.newCall(request).enqueue(new okhttp3.Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						System.out.println("--------------onFailure--------------"+e.toString());
						res[0] = false;
						Message message = new Message();
						message.what = -2;
						handler.sendMessage(message);
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {

						String body = response.body().string();
						if ("ok".equals(body)) {
							res[0] = true;
							Message message = new Message();
							message.what = 1;
							message.setData(bundle);
							handler.sendMessage(message);
						}else{
							res[0] = false;
							Message message = new Message();
							message.what = -2;
							handler.sendMessage(message);
						}
					}
				});
			}catch (Exception e){
				res[0] = false;
			}
		return res[0];
	}

	/**
	 *  验证验证码
	 */
	public static boolean isCode(String code){
		String regexStr = "([0-9][0-9][0-9][0-9][0-9][0-9])";
		return Pattern.matches(regexStr, code);
	}

	/**
	 *  验证手机号
	 */
	public static boolean isPhoneNumber(String phoneNumber){
		String regexStr = "(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}";
		return Pattern.matches(regexStr, phoneNumber);

	}

	/**
	 * Control(0, "") is issued first, then TunnelStart. m_ispgstarted records whether startup
	 * succeeded.
	 */
	public void StartTunnel()
	{
		pgJniTunnel.Control(0, "");
		m_ispgstarted = TunnelStart();
	}

	View mDecor;
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mDecor.setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

	}

	/**
	 * Returning true tells the system the search request was handled, so no system search UI
	 * opens.
	 */
	@Override
	public boolean onSearchRequested() {
		if (superBarEditText != null) {
			superBarEditText.requestFocus();
		}
		return true;
	}

	/**
	 * Each row's tag holds a connection reference string. Connect and edit pass it to
	 * SessionActivity or BookmarkActivity under PARAM_CONNECTION_REFERENCE. Delete removes the
	 * bookmark from the gateway and the adapter only for manual bookmark references, then clears
	 * the search text so SuperBarTextWatcher rebuilds the list.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
		String connectionReferenceString = info.targetView.getTag().toString();

		int itemId = item.getItemId();
		if (itemId == R.id.bookmark_connect) {
			Bundle bundle = new Bundle();
			bundle.putString(PARAM_CONNECTION_REFERENCE, connectionReferenceString);
			Intent connectionIntent = new Intent(this, SessionActivity.class);
			connectionIntent.putExtras(bundle);
			startActivity(connectionIntent);
			return true;
		} else if (itemId == R.id.bookmark_edit) {
			Bundle bundle = new Bundle();
			bundle.putString(HomeActivity.PARAM_CONNECTION_REFERENCE, connectionReferenceString);
			Intent intent = new Intent(getApplicationContext(), BookmarkActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
			return true;
		} else if (itemId == R.id.bookmark_delete) {
			if (ConnectionReference.isManualBookmarkReference(connectionReferenceString)) {
				long bookmarkId = ConnectionReference.getManualBookmarkId(connectionReferenceString);
				GlobalApp.getManualBookmarkGateway().delete(bookmarkId);
				manualBookmarkAdapter.remove(bookmarkId);
				separatedListAdapter.notifyDataSetChanged();
			}
			superBarEditText.setText("");
			return true;
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();

		Log.v(TAG, "HomeActivity.onResume");
	}

	@Override
	protected void onPause() {
		super.onPause();

		Log.v(TAG, "HomeActivity.onPause");
	}

	/**
	 * When the exit-confirmation setting is on, the activity finishes only from the dialog's yes
	 * button. Otherwise the default back behaviour applies.
	 */
	@Override
	public void onBackPressed() {
		if (ApplicationSettingsActivity.getAskOnExit(this)) {
			AlertDialog dialog = new AlertDialog.Builder(this)
					.setTitle(R.string.dlg_title_exit)
					.setMessage(R.string.dlg_msg_exit)
					.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							finish();
						}
					})
					.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
						}
					})
					.create();
			dialog.show();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Rebuilds the bookmark list as the search text changes. With text, it lists history and
	 * manual bookmarks whose label or host match, headed by a quick-connect entry whose label and
	 * host are the typed text. With empty text, it lists all manual bookmarks headed by the
	 * add-bookmark placeholder. It does nothing while separatedListAdapter is null.
	 */
	private class SuperBarTextWatcher implements TextWatcher {
		public void afterTextChanged(Editable text) {
			if (separatedListAdapter != null) {
				String filterText = text.toString();
				if (filterText.length() > 0) {
					ArrayList<BookmarkBase> bookmarkList = GlobalApp.getQuickConnectHistoryGateway().findHistory(filterText);
					bookmarkList.addAll(GlobalApp.getManualBookmarkGateway().findByLabelOrHostnameLike(filterText));
					manualBookmarkAdapter.replaceItems(bookmarkList);
					QuickConnectBookmark quickConnectBookmark = new QuickConnectBookmark();
					quickConnectBookmark.setLabel(filterText);
					quickConnectBookmark.setHostname(filterText);
					manualBookmarkAdapter.insert(quickConnectBookmark, 0);

				} else {
					ArrayList<BookmarkBase> bookmarkList = GlobalApp.getManualBookmarkGateway().findAll();
					manualBookmarkAdapter.replaceItems(bookmarkList);
					manualBookmarkAdapter.insert(addBookmarkPlaceholder, 0);
				}
				separatedListAdapter.notifyDataSetChanged();
			}
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.home_menu, menu);
		return true;
	}

	/**
	 * Every item returns true, including unrecognised ones, so no item falls through to default
	 * handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == R.id.appSettings) {
			startActivity(new Intent(this, ApplicationSettingsActivity.class));
		} else if (itemId == R.id.help) {
			startActivity(new Intent(this, HelpActivity.class));
		}
		return true;
	}

	/**
	 * Reads the demoTunnel.cfg asset and joins its lines with no separator, so the result is a
	 * single line. Any read failure returns "".
	 */
	private String CfgFileLoadDef()
	{
		String sCfgFileCode = "";
		AssetManager am = getAssets();
		try {
			InputStream istr = am.open("demoTunnel.cfg");
			BufferedReader br = new BufferedReader(new InputStreamReader(istr));
			String strLine = "";
			while ((strLine=br.readLine()) != null ) {
				sCfgFileCode += strLine;
			}
			istr.close();
		}
		catch(Exception ex) {
			ex.printStackTrace();
			sCfgFileCode = "";
		}
		return sCfgFileCode;
	}

	/**
	 * Writes the config text to demoTunnel.cfg in the app's files directory, overwriting any
	 * earlier copy. It returns the absolute path, or "" if writing fails; TunnelStart treats "" as
	 * a startup failure.
	 */
	private String CfgFileSave(String sCfgParam)
	{
		String sCfgPathName = "";
		FileWriter fwr;
		try {
			sCfgPathName = getFilesDir().getAbsolutePath() + "/demoTunnel.cfg";
			fwr = new FileWriter(sCfgPathName);
			fwr.write(sCfgParam);
			fwr.close();
		}
		catch(Exception e) {
			e.printStackTrace();
			sCfgPathName = "";
		}
		return sCfgPathName;
	}

	/**
	 * Startup sequence: copy the config asset to a file, build a device info string, register
	 * m_eventCB, then call Start with the file path. VersionGet and CommentGet must also succeed.
	 * Any non-zero error code returns false at that step.
	 */
	private boolean TunnelStart()
	{
		boolean bRet = true;
		String sSvrAddr = "203.0.113.10:443";
		Log.d("demoTunnel", "sSvrAddr: " + sSvrAddr);
		String sCfgParam = CfgFileLoadDef();
		String sCfgPathName = CfgFileSave(sCfgParam);
		if(sCfgPathName.equals("")) { return false; }
		Log.d("demoTunnel", "sCfgParam: " + sCfgParam);

		// The device id is the first ten characters of a random double's string form, so each
		// start presents a new id. Example: 0.4821937561 gives "0.48219375".
		String sDevInfo = "(DevID){" + String.valueOf(Math.random()).substring(0, 10) + "}(MacAddr){ }(CpuMHz){0}(MemSize){0}(BrwVer){}(OSVer){}(OSSpk){}(OSType){Android}";
		pgJniTunnel.CallbackSet(m_eventCB);
		int iStart = pgJniTunnel.Start(sCfgPathName, sDevInfo);
		if(iStart != 0) {
			Log.d("demoTunnel", "pgJniTunnel.Start: iError=" + iStart);
			bRet = false;
			return bRet;
		}
		pgJniTunnel.OutVersion Ver = new pgJniTunnel.OutVersion();
		int iErr = pgJniTunnel.VersionGet(Ver);
		if(iErr != 0) {
			bRet = false;
			return bRet;
		}
		pgJniTunnel.OutComment Comment = new pgJniTunnel.OutComment();
		iErr = pgJniTunnel.CommentGet(Comment);
		if(iErr != 0) {
			bRet = false;
			return bRet;
		}
		Log.d("demoTunnel", " TunnelStart is called. iErr:"+iErr);

		return bRet;
	}

	/**
	 * onStart calls this before every start, and onDestroy calls it at teardown.
	 */
	private void TunnelStop()
	{
		pgJniTunnel.Stop();
	}

	/**
	 * Maps a local listen address to a remote device through the tunnel. It refuses unless
	 * StatusGet reports status 0, then adds the connection and confirms it with ConnectLocalQuery,
	 * returning false at the first failing step. Being static, it uses only pgJniTunnel's static
	 * calls.
	 */
	public static boolean ConnectAdd(String remotedev,String sListenAddr,String sClientAddr)
	{

		Log.d("demoTunnel", " Enter ConnectAdd.");
		int iErr = 0;
		pgJniTunnel.OutStatus status = new pgJniTunnel.OutStatus();
		pgJniTunnel.StatusGet(0, status);
		if(status.iStatus != 0) {
			Log.d("demoTunnel", "Leave ConnectAdd for Errof login status.");
			return false;
		}

		pgJniTunnel.OutClientAddr ClientAddr = new pgJniTunnel.OutClientAddr();
		iErr = pgJniTunnel.ConnectAdd("", remotedev, 0, 1, sListenAddr, sClientAddr, ClientAddr);
		if(iErr != 0) {
			return false;
		}
		pgJniTunnel.OutConnectInfo ConnectInfo = new pgJniTunnel.OutConnectInfo();

		iErr = pgJniTunnel.ConnectLocalQuery(sClientAddr, ConnectInfo);
		if(iErr != 0) {
			Log.d("demoTunnel", "ConnectLocalQuery, iError=" + iErr);
			return false;
		}
		else {
			Log.d("demoTunnel", "ConnectLocalQuery, sClientAddr=" + ConnectInfo.sClientAddr);
		}

		Log.d("demoTunnel", " Leave ConnectAdd. iErr:"+iErr);

		return true;
	}

	/**
	 * Removes a local connection, looked up by sClientAddr alone, and only when StatusGet reports
	 * status 0. The query that follows only logs the outcome.
	 */
	private void ConnectDelete(String remotedev,String sClientAddr)
	{
		pgJniTunnel.OutStatus status = new pgJniTunnel.OutStatus();
		pgJniTunnel.StatusGet(0, status);
		if(status.iStatus != 0) {
			return;
		}

		pgJniTunnel.ConnectLocalDelete("", sClientAddr);

		pgJniTunnel.OutConnectInfo ConnectInfo = new pgJniTunnel.OutConnectInfo();
		int iErr = pgJniTunnel.ConnectLocalQuery(sClientAddr, ConnectInfo);
		if(iErr != 0) {
			Log.d("demoTunnel", "ConnectLocalQuery, iError=" + iErr);
		}
		else {
			Log.d("demoTunnel", "ConnectLocalQuery, sClientAddr=" + ConnectInfo.sClientAddr);
		}
	}

	/**
	 * Reads status 0 into a local OutStatus; nothing is returned or stored.
	 */
	private void LoginStatusGet()
	{
		int iErr;

		pgJniTunnel.OutStatus Status = new pgJniTunnel.OutStatus();
		iErr = pgJniTunnel.StatusGet(0, Status);

		if(iErr != 0) {

		}
	}

	private void LoginNow()
	{
		int iErr;

		iErr = pgJniTunnel.Control(0, "");
		if(iErr != 0) {

		}
	}

	/**
	 * Passes channel mode 0 for remotedev; ChannelSetRelay below passes 2.
	 */
	private void ChannelSetAuto(String remotedev)
	{
		int iErr;

		iErr = pgJniTunnel.ChannelSet(remotedev, 0, "");
		if(iErr != 0) {

		}
	}

	private void ChannelSetRelay(String remotedev)
	{
		int iErr;

		iErr = pgJniTunnel.ChannelSet(remotedev, 2, "");
		if(iErr != 0) {

		}
	}

	/**
	 * Copies the peer fields into locals only; a non-zero error code returns early.
	 */
	private void PeerInfoGet(String remotedev)
	{
		pgJniTunnel.OutPeerInfo PeerInfo = new pgJniTunnel.OutPeerInfo();
		int iErr = pgJniTunnel.PeerInfoGet(remotedev, PeerInfo);
		if(iErr != 0) {
			return;
		}
		String sPeerID = PeerInfo.sPeerID;
		int iType = PeerInfo.iType;
		String sAddrLocal = PeerInfo.sAddrLocal;
		String sAddrRemote = PeerInfo.sAddrRemote;
		String sTunnelLocal = PeerInfo.sTunnelLocal;
		String sTunnelRemote = PeerInfo.sTunnelRemote;
		String sPrivateRemote = PeerInfo.sPrivateRemote;
	}

	private void TestAllhttpApi(String remotedev)
	{
		int iErr = 0;

		pgJniTunnel.OutPeerInfo PeerInfo = new pgJniTunnel.OutPeerInfo();
		iErr = pgJniTunnel.PeerInfoGet(remotedev, PeerInfo);
		if(iErr != 0) {
			Log.d("demoTunnel", "PeerInfoGet, iError=" + iErr);
		}
		else {
			Log.d("demoTunnel", "PeerInfoGet, sPeerID=" + PeerInfo.sPeerID + ", iType=" + PeerInfo.iType + ", sAddrLocal=" + PeerInfo.sAddrLocal + ", sAddrRemote=" + PeerInfo.sAddrRemote + ", sTunnelLocal=" + PeerInfo.sTunnelLocal + ", sTunnelRemote=" + PeerInfo.sTunnelRemote + ", sPrivateRemote=" + PeerInfo.sPrivateRemote);
		}

		iErr = pgJniTunnel.CommentSet("My%20p2p%20tunnel%20client");
		if(iErr != 0) {
			Log.d("demoTunnel", "CommentSet, iError=" + iErr);
		}

		pgJniTunnel.OutDomain Domain = new pgJniTunnel.OutDomain();
		iErr = pgJniTunnel.DomainGet(Domain);
		if(iErr != 0) {
			Log.d("demoTunnel", "DomainGet, iError=" + iErr);
		}
		else {
			Log.d("demoTunnel", "DomainGet, sDomain=" + Domain.sDomain);
		}

		iErr = pgJniTunnel.DomainSet("123456");
		if(iErr != 0) {
			Log.d("demoTunnel", "DomainSet, iError=" + iErr);
		}

		iErr = pgJniTunnel.TunnelSet("123456", "My%20client");
		if(iErr != 0) {
			Log.d("demoTunnel", "TunnelSet, iError=" + iErr);
		}

		pgJniTunnel.OutConnectInfo ClientConnectInfo = new pgJniTunnel.OutConnectInfo();

		iErr = pgJniTunnel.ConnectLocalQuery("127.0.0.1:8001", ClientConnectInfo);
		if(iErr != 0) {
			Log.d("demoTunnel", "ConnectLocalQuery, iError=" + iErr);
		}
		else {
			Log.d("demoTunnel", "ConnectLocalQuery, sPeerID=" + ClientConnectInfo.sPeerID + ", iType=" + ClientConnectInfo.iType + ", iEncrypt=" + ClientConnectInfo.iEncrypt + ", sListenAddr=" + ClientConnectInfo.sListenAddr + ", sClientAddr=" + ClientConnectInfo.sClientAddr);
		}

		iErr = pgJniTunnel.ConnectLocalDelete("", "127.0.0.1:8001");
		if(iErr != 0) {
			Log.d("demoTunnel", "ConnectLocalDelete, iErr=" + iErr);
		}

		pgJniTunnel.OutData sOutData = new pgJniTunnel.OutData();
		iErr = pgJniTunnel.UserExtend("Hello", sOutData, 5000);
		if(iErr != 0) {
			Log.d("demoTunnel", "UserExtend, iError=" + iErr);
		}
		else {
			Log.d("demoTunnel", "UserExtend, sData=" + sOutData.sData);
		}

		pgJniTunnel.OutSelf sOutSelf = new pgJniTunnel.OutSelf();
		iErr = pgJniTunnel.SelfGet(sOutSelf);
		if(iErr != 0) {
			Log.d("demoTunnel", "SelfGet, Self=" + sOutSelf.sSelf);
		}

		for(int i=0; i<4; i++) {
			iErr = pgJniTunnel.ConnectEnum(i, ClientConnectInfo);
			if(iErr != 0) {
				Log.d("demoTunnel", "ConnectEnum, Index=" + i + ", iError=" + iErr);
				continue;
			}
			Log.d("demoTunnel", "ConnectEnum, Index=" + i + ", sPeerID=" + ClientConnectInfo.sPeerID + ", iType=" + ClientConnectInfo.iType + ", iEncrypt=" + ClientConnectInfo.iEncrypt + ", sListenAddr=" + ClientConnectInfo.sListenAddr + ", sClientAddr=" + ClientConnectInfo.sClientAddr);
		}

		return;
	}

	/**
	 * Main-thread dispatcher for HTTP outcomes: -3 unknown user, -2 verification failed, -1 code
	 * request failed, 0 code sent, 1 verified. All three failure cases cancel the countdown and
	 * restore the get-code button at once rather than waiting for it to run out.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case -3:
					Toast.makeText(HomeActivity.this, "无此用户，请向管理员确认！", Toast.LENGTH_LONG).show();
					time.cancel();
					btnGetcode.requestFocus();
					btnGetcode.setText("重新获取验证码");
					btnGetcode.setClickable(true);
					btnGetcode.setBackgroundColor(Color.parseColor("#4EB84A"));
					break;
				// The network check picks the message: with no active network a no-connection
				// toast appears, otherwise the rejection text.
				case -2:
					if(!isNetworkConnected(getApplicationContext()))
					{
						Toast.makeText(HomeActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
					}
					else {
						Toast.makeText(HomeActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
					}

					edtCode.requestFocus();
					time.cancel();
					btnGetcode.requestFocus();
					btnGetcode.setText("重新获取验证码");
					btnGetcode.setClickable(true);
					btnGetcode.setBackgroundColor(Color.parseColor("#4EB84A"));
					break;
				case -1:
					if(!isNetworkConnected(getApplicationContext()))
					{
						Toast.makeText(HomeActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
					}
					else {
						Toast.makeText(HomeActivity.this, "获取验证码失败", Toast.LENGTH_SHORT).show();
					}
					time.cancel();
					btnGetcode.requestFocus();
					btnGetcode.setText("重新获取验证码");
					btnGetcode.setClickable(true);
					btnGetcode.setBackgroundColor(Color.parseColor("#4EB84A"));
					break;
				// After a successful code request the organisation field is filled while briefly
				// enabled, then locked again. The department tree is rebuilt, and saved
				// credentials are restored if remember-password is ticked.
				case 0:
					Toast.makeText(HomeActivity.this, "获取验证码", Toast.LENGTH_SHORT).show();
					if (HomeActivity.this.user != null) {
						edtOrgn.setEnabled(true);
						edtOrgn.setText(HomeActivity.this.user.getDeptName());
						edtOrgn.setEnabled(false);
						initData();

						if (remPassword.isChecked()) {
							Object object = SPUtils.queryObject(HomeActivity.this, "user");
							if (object != null) {
								UserInfo userInfo = (UserInfo) object;
								extPassword.setText(userInfo.getExtPasseord());
								innerPassword.setText(userInfo.getInnerPassword());
								extUserName.setText(userInfo.getExtUserName());
								innerUserName.setText(userInfo.getInnerUserName());
							}
						}
					}
					break;
				case 1:
					String [] items = new String[deviceInfoList.size()];
					for(int i = 0;i<deviceInfoList.size();i++){
						items[i]=deviceInfoList.get(i).getDeviceName();
					}
					String selDev = "";
					String seldevDetail = "";
					if(items.length>0){
						selDev=items[0];
					}

					// ConnectDelete looks connections up by address only, so the empty device
					// string passed here does not affect which entry is removed.
					for (String v:localListenList) {
						ConnectDelete(seldevDetail,v);
					}

					localListenList.clear();

					localListenList.add("127.0.0.1:9010");
					localListenList.add("127.0.0.1:9111");

					ConnectAdd(selDev, "127.0.0.1:9010", "127.0.0.1:9010");
					ConnectAdd(selDev, "127.0.0.1:9111", "127.0.0.1:9111");

					if (remPassword.isChecked()) {
					UserInfo userInfo = new UserInfo();
					userInfo.setPhoneNumber(edtPhoneNumber.getText().toString());
					userInfo.setExtPasseord(extPassword.getText().toString());
					userInfo.setInnerPassword(innerPassword.getText().toString());
					userInfo.setExtUserName(extUserName.getText().toString());
					userInfo.setInnerUserName(innerUserName.getText().toString());
					SPUtils.remove(HomeActivity.this, "user");
					SPUtils.saveObject(HomeActivity.this, "user",userInfo);
					}else{
						SPUtils.remove(HomeActivity.this, "user");
					}
					Intent intent = new Intent(HomeActivity.this,SessionActivity2.class);
					intent.putExtras(msg.getData());
					intent.putExtra("extUserName",extUserName.getText().toString());
					intent.putExtra("extPassword",extPassword.getText().toString());
					intent.putExtra("innerUserName",innerUserName.getText().toString());
					intent.putExtra("innerPassword",innerPassword.getText().toString());
					intent.putExtra("remoteDeviceId",selDev);
					intent.putExtra("extraInfoListenAddr","127.0.0.1");
					intent.putExtra("extraInfoListenPort",String.valueOf(9111));
					startActivity(intent);
					break;
			}
		}
	};
	class SpinnerData {
		private Long deptId;
		private String deptName;
		public Long getDeptId() {
			return deptId;
		}
		public void setDeptId(Long deptId) {
			this.deptId = deptId;
		}
		public String getDeptName() {
			return deptName;
		}
		public void setDeptName(String deptName) {
			this.deptName = deptName;
		}
	}
	/**
	 * True only when a context is given and its active network exists and reports available. A
	 * null context or no active network gives false.
	 */
	public boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null) {
				return info.isAvailable();
			}
		}
		return false;
	}

	/**
	 * Shows the privacy text from an asset in a custom dialog sized to four fifths of the screen
	 * width and half its height; 1080x1920 pixels gives 864x960. The dialog ignores back presses
	 * and outside touches. It stays until onClickAgree dismisses it or onClickDisagree finishes
	 * the activity.
	 */
	public void showPrivacy( String fileName) {
		String text = initAssets(fileName);
		View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_show, null);
		TextView title = dialogView.findViewById(R.id.tv_title);
		title.setText("隐私政策");
		TextView content = dialogView.findViewById(R.id.tv_content);
		content.setText(text);
		dialog = new AlertDialog.Builder(this)
				.setView(dialogView).show();
		DisplayMetrics d = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = d.widthPixels * 4 / 5;
		params.height = d.heightPixels * 1 / 2;
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
	}
	/**
	 * 读取assets中的文件为字符串
	 *
	 */
	public  String initAssets(String fileName) {
		String text = null;
		try {
			AssetManager mAssets = getAssets();
			InputStream open = mAssets.open(fileName);
			text = getString(open);
			open.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return text;
	}
	/**
	 *   将输入流转换为字符串
	 */
	public static String getString(InputStream input) {
		InputStreamReader inputStreamReader = null;
		try {
			inputStreamReader = new InputStreamReader(input, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		BufferedReader reader = new BufferedReader(inputStreamReader);
		StringBuffer sb = new StringBuffer("");
		String line;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line);
				sb.append("\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
}
