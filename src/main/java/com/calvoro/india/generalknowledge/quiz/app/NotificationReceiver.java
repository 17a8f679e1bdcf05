/*
 * A broadcast receiver that starts NotificationHelper, which posts the reminder notification,
 * whenever any broadcast reaches it.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        context.startService(new Intent(context, NotificationHelper.class));
    }
}
