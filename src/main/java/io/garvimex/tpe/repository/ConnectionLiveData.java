/*
 * Exposes the device's connectivity as a Boolean LiveData value. Listening starts only while the
 * LiveData has active observers: onActive registers a broadcast receiver on the application for
 * connectivity changes, and onInactive unregisters it. Each broadcast turns its network info into
 * true or false and posts that value.
 */
package io.garvimex.tpe.repository;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;

import javax.inject.Inject;

public class ConnectionLiveData extends LiveData<Boolean> {

    /**
     * Application instance
     */
    private final Application app;

    /**
     * Broadcast receiver that receives connectivity changes
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // A broadcast without extras posts nothing, so observers keep the last value.
            if (intent.getExtras() == null)
                return;

            NetworkInfo info = (NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
            // A missing NetworkInfo counts as offline; connecting already counts as online.
            boolean connected = info != null && info.isConnectedOrConnecting();
            // postValue rather than setValue, so the update reaches observers on the main thread.
            postValue(connected);
        }
    };

    /**
     * Constructor.
     *
     * @param app the Application instance
     */
    @Inject
    public ConnectionLiveData(final Application app) {
        this.app = app;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onActive() {
        super.onActive();

        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the application rather than an activity, so the receiver outlives any one
        // screen until onInactive removes it.
        app.registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onInactive() {
        super.onInactive();

        app.unregisterReceiver(networkReceiver);
    }
}
