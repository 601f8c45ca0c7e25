/*
 * Schedules the session maintenance worker as a unique periodic WorkManager job under the TAG
 * name, set to repeat every hour.
 */
package io.garvimex.tpe.utils;

import android.util.Log;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

public class SessionMaintenanceUtils {
	private static final String TAG = "SessionMaintenanceUtils";

	public static void setSessionWorker() {
		Log.i(TAG, "setSessionWorker from session utils");

		final PeriodicWorkRequest myRequest = new PeriodicWorkRequest.Builder(SessionMaintenanceWorker.class, 1, TimeUnit.HOURS).build();

		// With REPLACE, calling this again cancels the job already queued under this name and
		// queues the new one, so repeated calls leave a single job.
		WorkManager.getInstance()
				.enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.REPLACE, myRequest);

	}
}
