/*
 * Runs as periodic background work: it reads the view model from the activity's static field,
 * closes the current session when the view model reports it needs closing, then deletes old
 * sessions; when that field is null it does nothing.
 */
package io.garvimex.tpe.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import io.garvimex.tpe.activities.TpeActivity;
import io.garvimex.tpe.repository.MainViewModel;

public class SessionMaintenanceWorker extends Worker {
	private static final String TAG = "SessionMaintenanceWork";

	public SessionMaintenanceWorker(@NonNull final Context context, @NonNull final WorkerParameters workerParams) {
		super(context, workerParams);
	}

	@NonNull
	@Override
	public Result doWork() {
		Log.i(TAG, "close session if it has to");
		final MainViewModel mainViewModel = TpeActivity.mainViewModel;
		if (mainViewModel != null) {
			if (mainViewModel.doesSessionNeedClosing()) {
				Log.i(TAG, "the current session needs closing");
				mainViewModel.closeCurrentSession();
			}

			Log.i(TAG, "sessionWorker maintenance operation - deletes Sessions");
			mainViewModel.deleteOldSessions(4);
		}

		// Success is returned even when no view model was available, so WorkManager does not retry
		// this run and waits for the next period.
		return Result.success();
	}
}
