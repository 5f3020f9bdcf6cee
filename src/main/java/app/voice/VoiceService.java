/*
 * Foreground service for microphone use: each start command makes sure a low-importance channel
 * exists, builds an ongoing notification on it, and promotes the service to the foreground with
 * the microphone type under notification id 1.
 */
package app.voice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

public class VoiceService extends Service {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means clients cannot bind; the service is only started.
        return null;
    }

    /** Holds the microphone in the foreground, with the "title" extra as its notification's title. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        // Creating a channel that already exists changes nothing, so repeating it on every start
        // is harmless.
        manager.createNotificationChannel(new NotificationChannel("voice", "Listening", NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, "voice")
                .setContentTitle(intent == null ? null : intent.getStringExtra("title"))
                .setSmallIcon(android.R.drawable.ic_btn_speak_now)
                .setOngoing(true)
                .build();
        startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        // Not sticky: after the process is killed the system does not restart the service.
        return START_NOT_STICKY;
    }
}
