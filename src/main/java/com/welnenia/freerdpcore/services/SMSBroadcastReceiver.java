/*
 * Joins the bodies of all message parts in an SMS broadcast into one string and hands it to an
 * optional listener. Parts are appended in the order the intent gives them, so a multi-part
 * message arrives as its full text. Without a listener, the text is built and then dropped.
 */
package com.welnenia.freerdpcore.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

public class SMSBroadcastReceiver extends BroadcastReceiver {
    private MessageListener mMessageListener;

    public interface MessageListener {
        void OnReceived(String message);
    }

    public void setOnReceivedMessageListener(MessageListener messageListener) {
        mMessageListener = messageListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        StringBuilder text = new StringBuilder();
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            text.append(message.getMessageBody());
        }
        if (mMessageListener != null) {
            mMessageListener.OnReceived(text.toString());
        }
    }
}
