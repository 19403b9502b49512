/*
 * Opens a session from connection details passed entirely as string extras: listen address and
 * port, plus outer and inner user name and password pairs, which are passed to connect along with
 * the screen size. No bookmark lookup takes place. The resulting bitmap goes to the session view;
 * an IllegalArgumentException shows a toast and closes the activity.
 */
package com.welnenia.freerdpcore.presentation;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.welnenia.freerdpcore.databinding.Session2Binding;

import rdp.RemoteDesktop;

public class SessionActivity2 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Session2Binding binding = Session2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String remoteDeviceId = getIntent().getStringExtra("remoteDeviceId");
        // The title keeps its default when no device id extra is present.
        if (remoteDeviceId != null) {
            setTitle(remoteDeviceId);
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        try {
            // NumberFormatException (missing or bad port) is an IllegalArgumentException too
            int port = Integer.parseInt(getIntent().getStringExtra("extraInfoListenPort"));
            RemoteDesktop desktop = new RemoteDesktop(getIntent().getStringExtra("extraInfoListenAddr"), port);
            // Credentials are passed exactly as read, so an absent extra arrives as null.
            Bitmap bitmap = desktop.connect(metrics.widthPixels, metrics.heightPixels,
                    getIntent().getStringExtra("extUserName"), getIntent().getStringExtra("extPassword"),
                    getIntent().getStringExtra("innerUserName"), getIntent().getStringExtra("innerPassword"));
            binding.sessionView2.setBitmap(bitmap);
        } catch (IllegalArgumentException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
