/*
 * Turns each incoming push message into a single system notification. onMessageReceived logs the
 * sender and payloads, reads the title, body, image URL and a set of routing values from the data
 * map, and downloads the image with getBitmapfromUrl. It then hands everything to
 * sendNotification. sendNotification copies the routing values into an intent for MainActivity2,
 * wraps it in a one-shot PendingIntent, makes sure the notification channel exists on Android 8.0
 * and later, and posts the notification. The bitmap field only carries the downloaded image
 * between these two steps.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.calvoro.india.generalknowledge.quiz.app.Guest.MainActivity2;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseMessageService";
    Bitmap bitmap;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Map.get returns null for any key the sender left out, and those nulls pass unchanged
        // into the notification and its intent extras. The title comes from the message key and
        // the body from the text key.
        String messageTitle = remoteMessage.getData().get("message");
        String video= remoteMessage.getData().get("video");
        String vid= remoteMessage.getData().get("vid");
        String messageBody = remoteMessage.getData().get("text");
        String imageUrl = remoteMessage.getData().get("image");
        String main= remoteMessage.getData().get("Main");
        String link = remoteMessage.getData().get("url");

        // The image is fetched synchronously. onMessageReceived runs on a background thread, so
        // the download does not stall the UI, but the notification is posted only after the
        // download finishes or fails.
        bitmap = getBitmapfromUrl(imageUrl);
        String linkk = remoteMessage.getData().get("linkk");
        String daily = remoteMessage.getData().get("daily");
        String facts = remoteMessage.getData().get("facts");
        String key = remoteMessage.getData().get("key");

        sendNotification(messageTitle, messageBody,bitmap,link,main,linkk,video,vid,daily,facts,key);
    }

    private void sendNotification
            (final String title, String body, Bitmap largeIcon,String link,String main,String linkk,String video,String vid,String daily,String facts,String key)
    {
        // MainActivity2 receives every routing value as a string extra under the same name, except
        // url, which arrives as link.
        Intent intent = new Intent(this, MainActivity2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Main",main);
        intent.putExtra("link",link);
        intent.putExtra("linkk",linkk);
        intent.putExtra("video",video);
        intent.putExtra("vid",vid);
        intent.putExtra("daily",daily);
        intent.putExtra("facts",facts);
        intent.putExtra("key",key);
        // Request code 0 with FLAG_ONE_SHOT means the pending intent can be used only once.
        // Tapping the notification a second time does not reopen the activity. FLAG_UPDATE_CURRENT
        // puts the newest push's extras in a pending intent that is still unused.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* request code */,
                intent,  PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
         NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Channels exist only on Android 8.0 and later. Creating an existing channel again does
        // not reset the user's settings for it, so this runs on every message. The builder below
        // must use this same channel id, or the notification is not shown on those versions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String CHANNEL_ID = "com.example.quizapp.test";
            String CHANNEL_NAME = "Notification";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            notificationChannel.setDescription("ALEX EXAMPLE");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setVibrationPattern(new long[]{300});
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,"com.example.quizapp.test");

        notificationBuilder
                .setLargeIcon(largeIcon)
                .setSmallIcon(R.drawable.icon2)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setVibrate(new long[]{300})
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent);

        // Id 0 is reused for every push, and NotificationHelper uses it too, so each new
        // notification replaces whichever one is showing instead of stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }
    public Bitmap getBitmapfromUrl(String imageUrl) {

        try {
            // Any exception, such as a null or malformed URL or a network error, is caught below
            // and yields null, which becomes the large icon. decodeStream also returns null for
            // data it cannot decode.
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // try-with-resources closes the stream first, and the finally block then disconnects
            // the connection.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }
}
