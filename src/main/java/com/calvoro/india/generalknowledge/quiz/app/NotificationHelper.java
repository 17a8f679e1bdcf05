/*
 * A started service that posts a fixed reminder notification each time it receives a start
 * command. onStartCommand calls postReminder, which calls createNotification. That method builds a
 * notification opening Categories, creates its high-importance channel on Android 8.0 and later,
 * and posts it. Binding throws, so callers such as NotificationReceiver must use startService.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.calvoro.india.generalknowledge.quiz.app.Guest.Categories;

public class NotificationHelper extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        postReminder();
        // START_STICKY asks the system to restart the service after it is killed, and the restart
        // calls onStartCommand again, which posts the reminder again.
        return START_STICKY;
    }

    private void postReminder() {
        createNotification();
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    void createNotification () {

        Intent notificationIntent = new Intent(getApplicationContext(), Categories.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Channel id 101 is used here and again by setChannelId below; the channel itself is
        // created only on Android 8.0 and later.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), "101");

        mBuilder.setSmallIcon(R.drawable.icon2);
        // setAutoCancel(false) keeps the reminder in the notification shade after it is tapped.
        mBuilder.setContentTitle("Win PayTm Cash")
                .setContentText("Daily bonus available")
                .setAutoCancel(false)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentIntent(pendingIntent);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "101";
            String CHANNEL_NAME = "NOTIFICATION_CHANNEL_Alarm";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0});
            mBuilder.setChannelId(CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // Posting with id 0 replaces any earlier reminder, and also any push notification from
        // MyFirebaseMessagingService, which uses the same id.
        mNotificationManager.notify(0, mBuilder.build());

    }
}
