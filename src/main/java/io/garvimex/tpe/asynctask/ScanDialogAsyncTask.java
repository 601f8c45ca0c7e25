/*
 * Base AsyncTask that runs a subclass's behavior on a background thread once for each tag passed
 * to execute, giving every call the same step LiveData. setStepLiveData has to be called before
 * execute, or behavior receives null.
 */
package io.garvimex.tpe.asynctask;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import io.garvimex.android.sdk.tag.ICashlessTag;
import io.garvimex.tpe.utils.enums.ScanStep;

public abstract class ScanDialogAsyncTask extends AsyncTask<ICashlessTag, Void, Void> {

    /**
     * Written on the background thread by subclasses through postValue, since setValue may only be
     * used on the main thread.
     */
    private MutableLiveData<ScanStep> stepLiveData;


    @Override
    protected Void doInBackground(final ICashlessTag... cashlessTags) {
        for (final ICashlessTag cashlessTag : cashlessTags) {
            behavior(cashlessTag, stepLiveData);
        }

        return null;
    }

    protected abstract void behavior(final ICashlessTag cashlessTag, final MutableLiveData<ScanStep> stepLiveData);

    public void setStepLiveData(MutableLiveData<ScanStep> stepLiveData) {
        this.stepLiveData = stepLiveData;
    }
}
