package com.norvilin.file2.manager.explorer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by the splash and the main screen when pictures appeared, were renamed or deleted. It
 * would refresh the gallery's picture data; this app has no gallery page that reads it, so the
 * service ends as soon as it is started.
 */
public class ImageDataService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
