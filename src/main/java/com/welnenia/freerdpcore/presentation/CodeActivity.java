/*
 * Runs a login screen that verifies a phone number by SMS code before it opens SessionActivity2
 * with the user's two pairs of credentials. Tapping the get-code button starts a 60-second
 * TimeCount and sends the number to the server. The OkHttp callback parses the user, devices and
 * roles into the shared fields user, deviceInfoList and deptList, then posts a status code to the
 * main-thread handler. The handler updates the views, builds the department tree from deptList and
 * restores any saved credentials. Tapping enter checks the fields and sends the code for
 * verification; on success the handler stores or clears the remembered UserInfo and launches the
 * session. An SMS receiver registered in onCreate fills the code field from incoming messages and
 * is unregistered in onDestroy.
 */
package com.welnenia.freerdpcore.presentation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Telephony;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.welnenia.freerdpcore.R;
import com.welnenia.freerdpcore.domain.Dept;
import com.welnenia.freerdpcore.domain.DeviceInfo;
import com.welnenia.freerdpcore.domain.Role;
import com.welnenia.freerdpcore.domain.User;
import com.welnenia.freerdpcore.domain.UserInfo;
import com.welnenia.freerdpcore.services.SMSBroadcastReceiver;
import com.welnenia.freerdpcore.tree.Node;
import com.welnenia.freerdpcore.tree.NodeHelper;
import com.welnenia.freerdpcore.tree.NodeTreeAdapter;
import com.welnenia.freerdpcore.utils.CustomTrust;
import com.welnenia.freerdpcore.utils.SPUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class CodeActivity extends Activity {
    private static final String TAG = CodeActivity.class.getCanonicalName();
    public static final String PARAM_CONNECTION_REFERENCE = "conRef";
    /**
     * Base URL for both server calls; getVerifyCode and verifyCode append their paths and query
     * strings to it.
     */
    private static final String HTTPS_ADDRESS = "https://guard.example:9098/sms";
    /**
     * Request code passed to requestPermissions for READ_SMS; onRequestPermissionsResult acts only
     * on results carrying this value.
     */
    private static final int REQUEST_PERMISSION_CODE = 0;
    private Button btnGetcode,btnEnter;
    private EditText edtPhoneNumber,edtCode,extPassword,innerPassword,extUserName,innerUserName,edtOrgn;
    private CheckBox remPassword;
    /**
     * Replaced or set to null on the OkHttp callback thread before the handler message is sent,
     * and read later by handler cases 0 and 1 on the main thread.
     */
    User user;
    List<DeviceInfo> deviceInfoList = new ArrayList<DeviceInfo>();
    /**
     * Rebuilt from the roles array on each get-code response; addOne turns it into tree nodes.
     */
    List<Dept> deptList = new ArrayList<>();
    private TimeCount time;
    SMSBroadcastReceiver mSMSBroadcastReceiver;
    private NodeTreeAdapter mAdapter;
    private ListView mListView;
    /**
     * The adapter is built over this same list object, so initData changes it in place with clear
     * and addAll rather than assigning a new list.
     */
    private LinkedList<Node> mLinkedList = new LinkedList<>();
    /**
     * Rebuilds the department tree shown in mListView from deptList, in the order
     * NodeHelper.sortNodes returns, and then tells the adapter to redraw.
     */
    private void initData()
    {
        List<Node> hrList = new ArrayList<>();
        addOne(hrList);
        mLinkedList.clear();
        mLinkedList.addAll(NodeHelper.sortNodes(hrList));
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Converts each Dept with a nonzero parent id into a tree node of (deptId, parentId,
     * deptName); Integer.parseInt throws NumberFormatException if an id is not numeric.
     */
    private void addOne(List<Node> data)
    {
        for (Dept dept: deptList){
            // Departments whose parentId is "0" are skipped, so a list with parents "0", "3" and
            // "3" yields two nodes.
            if(Integer.parseInt(dept.getParentId())!=0) {
                data.add(new com.welnenia.freerdpcore.tree.Dept(Integer.parseInt(dept.getDeptId()), Integer.parseInt(dept.getParentId()), dept.getDeptName()));
            }
        }
    }
    /**
     * Created on the main thread, so messages sent from OkHttp callback threads are handled there,
     * where views may be touched. Codes used: 0 code sent, 1 code verified, -1 send failed, -2
     * wrong code or verify failure, -3 unknown user.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Toast.makeText(CodeActivity.this, "获取验证码", Toast.LENGTH_SHORT).show();

                    if(user!=null)
                    {
                        // The field ends up disabled, so the organisation name returned by the
                        // server is shown read-only.
                        edtOrgn.setEnabled(true);
                        edtOrgn.setText(user.getParentName());
                        edtOrgn.setEnabled(false);
                        // Safe to build here because deptList was filled before this message was
                        // sent.
                        initData();
                        // Saved credentials are restored only after a successful code request and
                        // only while the remember box is checked.
                        if(remPassword.isChecked()) {
                            // 读取取SharedPreferences里面保存的数据
                            Object object = SPUtils.queryObject(CodeActivity.this, "user");
                            if (object != null)
                            {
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
                    //保存用户输入的密码
                    if(remPassword.isChecked()) {
                        // 获取用户输入的密码和其他数据
                        UserInfo userInfo = new UserInfo();
                        userInfo.setPhoneNumber(edtPhoneNumber.getText().toString());
                        userInfo.setOrganName(user == null ? null : user.getParentName());
                        userInfo.setExtPasseord(extPassword.getText().toString());
                        userInfo.setInnerPassword(innerPassword.getText().toString());
                        userInfo.setExtUserName(extUserName.getText().toString());
                        userInfo.setInnerUserName(innerUserName.getText().toString());
                        // The old entry is removed before the new UserInfo is saved, so exactly
                        // one object stays under the key "user".
                        SPUtils.remove(CodeActivity.this,"user");
                        SPUtils.saveObject(CodeActivity.this,"user",userInfo);
                    } else {
                        // 删除信息
                        SPUtils.remove(CodeActivity.this,"user");
                    }
                    Intent intent = new Intent(CodeActivity.this, SessionActivity2.class);
                    // msg.getData() holds the extras this activity was started with, passed
                    // through verifyCode, so the session activity receives them along with the
                    // four credential strings.
                    intent.putExtras(msg.getData());
                    intent.putExtra("extUserName", extUserName.getText().toString());
                    intent.putExtra("extPassword", extPassword.getText().toString());
                    intent.putExtra("innerUserName", innerUserName.getText().toString());
                    intent.putExtra("innerPassword", innerPassword.getText().toString());
                    startActivity(intent);
                    break;
                case -1:
                    Toast.makeText(CodeActivity.this, "获取验证码失败", Toast.LENGTH_SHORT).show();
                    // Each failure case stops the countdown and restores the button exactly as
                    // TimeCount.onFinish does, so the user can request a new code at once.
                    time.cancel();
                    btnGetcode.requestFocus();
                    btnGetcode.setText("重新获取验证码");
                    btnGetcode.setClickable(true);
                    btnGetcode.setBackgroundColor(Color.parseColor("#4EB84A"));
                    break;
                case -2:
                    Toast.makeText(CodeActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
                    time.cancel();
                    edtCode.requestFocus();
                    // Focus goes to edtCode and then moves on to btnGetcode, so the button ends up
                    // focused.
                    btnGetcode.requestFocus();
                    btnGetcode.setText("重新获取验证码");
                    btnGetcode.setClickable(true);
                    btnGetcode.setBackgroundColor(Color.parseColor("#4EB84A"));
                    break;
                case -3:
                    Toast.makeText(CodeActivity.this, "无此用户，请向管理员确认！", Toast.LENGTH_LONG).show();
                    time.cancel();
                    btnGetcode.requestFocus();
                    btnGetcode.setText("重新获取验证码");
                    btnGetcode.setClickable(true);
                    btnGetcode.setBackgroundColor(Color.parseColor("#4EB84A"));
                    break;
            }
        }
    };
    @Override
    protected void onCreate( Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView( R.layout.activity_code);
        setFinishOnTouchOutside( false);
        // 60000 ms in 1000 ms steps; at 42500 ms left onTick shows "(42)" because of the integer
        // division.
        time = new TimeCount(60000, 1000);
        btnGetcode = findViewById(R.id.btn_getcode);
        btnEnter = findViewById(R.id.btn_enter);
        edtPhoneNumber = findViewById(R.id.edt_phoneNumber);
        // The saved phone number is prefilled whether or not the remember box is checked; only the
        // credentials depend on it.
        Object object = SPUtils.queryObject(this, "user");
        if (object != null)
        {
            UserInfo userInfo = (UserInfo) object;
            edtPhoneNumber.setText(userInfo.getPhoneNumber());
        }
        edtCode = findViewById(R.id.edt_code);
        extPassword= findViewById(R.id.ext_password);
        innerPassword= findViewById(R.id.inner_password);
        extUserName= findViewById(R.id.ext_username);
        innerUserName= findViewById(R.id.inner_username);
        edtOrgn= findViewById(R.id.edt_orgn);
        remPassword = findViewById(R.id.cb_password);

        mListView = findViewById(R.id.id_tree);
        mAdapter = new NodeTreeAdapter(this, mListView, mLinkedList);
        mListView.setAdapter(mAdapter);

        // The stored flag is applied before the listener is attached, so this setChecked call does
        // not write the flag back.
        Boolean rempwd =(Boolean) SPUtils.get(CodeActivity.this,"rempwd",false);
        if(rempwd)
        {
            remPassword .setChecked(true);
        }else {
            remPassword .setChecked(false);
        }
        //监听记住密码多选框按钮事件
        remPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each change removes and then rewrites the "rempwd" flag, so the next onCreate
                // restores the box to its last state.
                if (isChecked) {
                    SPUtils.remove(CodeActivity.this,"rempwd");
                    SPUtils.put(CodeActivity.this,"rempwd",true);
                } else {
                    SPUtils.remove(CodeActivity.this,"rempwd");
                    SPUtils.put(CodeActivity.this,"rempwd",false);
                }

            }

        });
        IntentFilter intentFilter = new IntentFilter();   //实例化过滤器并设置要过滤的广播
        intentFilter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        mSMSBroadcastReceiver = new SMSBroadcastReceiver();
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        this.registerReceiver(mSMSBroadcastReceiver, intentFilter);
        //设置广播监听
        mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {
            @Override
            public void OnReceived(String message) {
                Log.e(TAG,"1=SMS received");
                // The whole message text is scanned and edtCode gets the last standalone six-digit
                // group, or is cleared if none is found.
                String code = getDynamicPwd(message);
                edtCode.setText(code);
            }
        });

        // Without READ_SMS the code cannot be filled from SMS; the user's answer arrives in
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            //先判断有没有权限 ，没有就在这里进行权限的申请
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_SMS},
                    REQUEST_PERMISSION_CODE);
        }
        // Captured once and handed to verifyCode, which puts it in the success message that case 1
        // copies into the session intent.
        Bundle extras = getIntent().getExtras();
        btnGetcode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty or badly formed number shows a toast and starts no timer and no
                // request.
                if ("".equals(edtPhoneNumber.getText().toString())||!isPhoneNumber(edtPhoneNumber.getText().toString())) {
                    Toast.makeText(CodeActivity.this, "请输入正确手机号码", Toast.LENGTH_SHORT).show();
                    edtPhoneNumber.requestFocus();
                } else {
                    // The countdown starts before the request is sent; any failure message from
                    // the server cancels it early.
                    time.start();
                    // Posted to the main looper; getVerifyCode only enqueues the call, so the
                    // network work runs on OkHttp's threads.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            getVerifyCode(edtPhoneNumber.getText().toString());
                        }
                    });
                }
            }
        });
        btnEnter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the first empty field, checked in the order phone, code, outer user name,
                // inner user name, outer password, inner password, gets a toast and focus.
                if ("".equals(edtPhoneNumber.getText().toString()) || "".equals(edtCode.getText().toString())
                        || "".equals(extPassword.getText().toString()) || "".equals(innerPassword.getText().toString())
                        || "".equals(extUserName.getText().toString()) || "".equals(innerUserName.getText().toString()))
                {
                    if ("".equals(edtPhoneNumber.getText().toString())) {
                        Toast.makeText(CodeActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                        edtPhoneNumber.requestFocus();
                    } else if ("".equals(edtCode.getText().toString())) {
                        Toast.makeText(CodeActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                        edtCode.requestFocus();
                    } else if ("".equals(extUserName.getText().toString())) {
                        Toast.makeText(CodeActivity.this, "请输入外机用户名", Toast.LENGTH_SHORT).show();
                        extUserName.requestFocus();
                    }else if ("".equals(innerUserName.getText().toString())) {
                        Toast.makeText(CodeActivity.this, "请输入内机用户名", Toast.LENGTH_SHORT).show();
                        innerUserName.requestFocus();
                    }else if("".equals(extPassword.getText().toString())){
                        Toast.makeText(CodeActivity.this, "请输入外机密码", Toast.LENGTH_SHORT).show();
                        extPassword.requestFocus();
                    }else if("".equals(innerPassword.getText().toString())){
                        Toast.makeText(CodeActivity.this, "请输入内机密码", Toast.LENGTH_SHORT).show();
                        innerPassword.requestFocus();
                    }

                } else
                {
                    // Format checks run only after every field is non-empty; each failure returns
                    // before any request is made.
                    if (!isPhoneNumber(edtPhoneNumber.getText()
                            .toString()))
                    {
                        Toast.makeText(CodeActivity.this, "请输入正确的手机号码",
                                Toast.LENGTH_SHORT).show();
                        edtPhoneNumber.requestFocus();
                        return;
                    }
                    if (!isCode(edtCode.getText().toString())) {
                        Toast.makeText(CodeActivity.this, "请输入正确的验证码",
                                Toast.LENGTH_SHORT).show();
                        edtCode.requestFocus();
                        return;
                    }
                    if (isPhoneNumber(edtPhoneNumber.getText()
                            .toString())
                            && isCode(edtCode.getText().toString())) {
                        try {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    verifyCode(edtPhoneNumber.getText().toString(), edtCode.getText().toString(), extras);
                                }
                            });

                        }catch (Exception ex)
                        {
                            Toast.makeText(CodeActivity.this, "验证异常", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE)
        {
            // An empty results array means the request was interrupted without an answer, so only
            // a log line is written.
            if (grantResults.length==0)
            {
                Log.e(TAG,"获取权限");
            }
            else
            {
                // Only the first result is read because exactly one permission was requested.
                if (grantResults[0]!= PackageManager.PERMISSION_GRANTED)
                {
                    Toast.makeText(this,"您阻止了app读取您的短信，您可以自己手动输入验证码",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    // 从短信内容中取出最后一个独立的6位数字验证码
    public String getDynamicPwd(String str){
        String dynamicPwd = "";
        // The lookbehind and lookahead reject digits that touch other digits, so in "code 123456
        // ref 9876543" the seven-digit run is skipped and "123456" is found.
        Pattern p = Pattern.compile("(?<![0-9])([0-9]{6})(?![0-9])");
        Matcher m = p.matcher(str);
        // Each later match overwrites the earlier one, so with two six-digit groups the second is
        // returned.
        while (m.find()) {
            dynamicPwd = m.group();
            Log.i(TAG, "getDynamicPwd: find pwd");
        }
        return dynamicPwd;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from changing the button after the activity is
        // destroyed.
        time.cancel();
        this.unregisterReceiver(mSMSBroadcastReceiver);//解除绑定广播接收器
        mSMSBroadcastReceiver = null;//接收器置空；

    }
    /**
     * Sends the phone number to /sendAuthenticationCode and handles the JSON reply on OkHttp's
     * callback thread, filling user, deviceInfoList and deptList and then sending handler message
     * 0, -3 or -1. The number reaches this method only after isPhoneNumber has accepted it, so it
     * holds digits only.
     */
    public boolean getVerifyCode( String number) {
        final boolean[] result = {false};
        try {
            //创建Request
            Request request = new Request.Builder()
                    .url(HTTPS_ADDRESS + "/sendAuthenticationCode" + "?phoneNumber=" + number)
                    .build();
            CustomTrust sTrustManager = new CustomTrust(this);
            // The request goes through the client held by CustomTrust.
            Call call =sTrustManager.client.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i(TAG,"--------------onFailure--------------" + e.toString());
                    result[0] = false;
                    Message message = new Message();
                    message.what = -1;
                    handler.sendMessage(message);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read fully as a string once; it cannot be read a second time.
                    String json = response.body().string();
                    JSONObject jsonObj;
                    try {
                        jsonObj = JSON.parseObject(json);
                    } catch (JSONException e) {
                        jsonObj = null;
                    }
                    if (jsonObj == null) {
                        // A reply that is not a JSON object goes down the same path as a network
                        // failure, so the user sees message -1.
                        onFailure(call, new IOException("not a JSON object: " + json));
                        return;
                    }
                    // A missing retcode is treated as "-1" and so falls through to the failure
                    // branch below.
                    String retcode="-1";
                    if(jsonObj.get("retcode")!=null)
                    {
                       retcode = jsonObj.get("retcode").toString();
                    }
                    if(jsonObj.get("user")!=null) {
                        JSONObject jo = JSONObject.parseObject(jsonObj.get("user").toString());
                        user = JSON.toJavaObject(jo, User.class);
                    }else
                    {
                        // A reply without a user clears the field, so case 0 skips the
                        // organisation name, the tree and the restore of saved credentials.
                        user=null;
                    }
                    if(jsonObj.get("devices")!=null) {
                        JSONArray jsonArray = JSONObject.parseArray(jsonObj.get("devices").toString());
                        //先清空
                        deviceInfoList.clear();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            String deviceId = jsonArray.getJSONObject(i).get("deviceId").toString();
                            String deviceName = jsonArray.getJSONObject(i).get("deviceName").toString();

                            DeviceInfo deviceInfo =new DeviceInfo();
                                deviceInfo.setDeviceId(deviceId);
                                deviceInfo.setDeviceName(deviceName);

                            deviceInfoList.add(deviceInfo);
                        }
                    }
                    if(jsonObj.get("roles")!=null) {
                        JSONArray roleArray = JSONObject.parseArray(jsonObj.get("roles").toString());
                        //先清空
                        deptList.clear();
                        for (int j = 0; j < roleArray.size(); j++) {
                            Role role = new Role();
                            String roleId = roleArray.getJSONObject(j).get("roleId").toString();
                            String roleName = roleArray.getJSONObject(j).get("roleName").toString();
                            // Each role object must carry a depts array; a missing key makes
                            // toString on null throw inside this callback.
                            JSONArray deptArray = JSONObject.parseArray(roleArray.getJSONObject(j).get("depts").toString());
                            role.setRoleId(roleId);
                            role.setRoleName(roleName);
                            List<Dept> depts=new ArrayList<>();
                            for (int k = 0; k < deptArray.size(); k++) {
                                String deptId = deptArray.getJSONObject(k).get("deptId").toString();
                                String deptName = deptArray.getJSONObject(k).get("deptName").toString();
                                String parentId = deptArray.getJSONObject(k).get("parentId").toString();
                                Dept dept =new Dept();
                                dept.setDeptId(deptId);
                                dept.setDeptName(deptName);
                                dept.setParentId(parentId);
                                depts.add(dept);
                                if(!deptList.contains(dept)) {
                                    deptList.add(dept);
                                }
                            }
                            role.setDepts(depts);
                        }
                    }
                    // The retcode picks the handler message: "1" gives 0, "-2" gives -3 (no such
                    // user), and any other value gives -1.
                    if("1".equals(retcode))
                    {
                        result[0] = true;
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }else if("-2".equals(retcode))
                    {
                        result[0] = true;
                        Message message = new Message();
                        message.what = -3;
                        handler.sendMessage(message);
                    }else
                    {
                        result[0] = false;
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                    }
                }
            });
        } catch (Exception e) {
            // Runs on the calling thread, the main thread when reached through handler.post, so
            // the toast can be shown directly.
            Toast.makeText(this, "验证失败"+e.getMessage(), Toast.LENGTH_SHORT).show();
            result[0] = false;
        }
        return result[0];
    }
    /**
     * Sends the phone number and code to /verifyCode. A body of exactly "ok" sends message 1
     * carrying bundle; any other body or a network failure sends -2.
     */
    public boolean verifyCode( String number, String code, final Bundle bundle) {
        final boolean[] result = {false};
        try {
            //创建Request
            Request request = new Request.Builder()
                    .url(HTTPS_ADDRESS + "/verifyCode" + "?phoneNumber=" + number + "&code=" + code )
                    .build();
            CustomTrust sTrustManager = new CustomTrust(this);
            Call call =sTrustManager.client.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    System.out.println("--------------onFailure--------------" + e.toString());
                    result[0] = false;
                    Message message = new Message();
                    message.what = -2;
                    handler.sendMessage(message);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The comparison is exact and case-sensitive, so "OK" or "ok" followed by a
                    // newline counts as a wrong code.
                    if("ok".equals(response.body().string()))
                    {
                        result[0] = true;
                        Message message = new Message();
                        message.what = 1;
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }else
                    {// 验证码错误
                        result[0] = false;
                        Message message = new Message();
                        message.what = -2;
                        handler.sendMessage(message);
                    }
                }
            });
        } catch (Exception e) {
            result[0] = false;
        }
        return result[0];
    }
    // 自定义倒时器类 60s倒计时
    class TimeCount extends CountDownTimer
    {
        public TimeCount(long millisInFuture, long countDownInterval)
        {
            // The first argument is the total time and the second the step in milliseconds;
            // onCreate passes 60000 and 1000.
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish()
        {// 计时完毕时触发
            // Brings back the green, clickable resend button once the 60 seconds have passed.
            btnGetcode.setText("重新获取验证码");
            btnGetcode.setClickable(true);
            btnGetcode.setBackgroundColor(Color.parseColor("#4EB84A"));
        }

        @Override
        public void onTick(long millisUntilFinished)
        {// 计时过程显示
            btnGetcode.setBackgroundColor(Color.parseColor("#B6B6D8"));
            // The button stays grey and unclickable on every tick, so a second code cannot be
            // requested while the countdown runs.
            btnGetcode.setClickable(false);
            btnGetcode.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
        }
    }
    public static boolean isCode(String code)
    {
        // matches() must consume the whole string, so only exactly six ASCII digits pass: "123456"
        // is accepted, while "12345" and "1234567" are not.
        Pattern pattern = Pattern
                .compile("([0-9][0-9][0-9][0-9][0-9][0-9])");
        Matcher matcher = pattern.matcher(code);
        return matcher.matches();
    }
    /**
     * 检验电话号码
     */
    public static boolean isPhoneNumber(String phoneNumber)
    {
        Pattern pattern = Pattern
                .compile("(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}");
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();
    }
    /**
     * Plain holder of a department id as a Long and its name, with getters and setters only.
     */
    class SpinnerData{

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
}
