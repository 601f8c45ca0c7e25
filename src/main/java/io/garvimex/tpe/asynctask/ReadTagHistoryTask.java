/*
 * Loads the stored transaction history for a tag and posts it as a one-entry map, whose key is the
 * tag's last transaction and whose value is all of its transactions. It uses the UID from the tag
 * info, or TpeActivity.lastScannedTagUUID when the info is null. FORTH_STEP is posted and a
 * one-second pause made before any query. An SDKException posts NOK_FIRST_STEP and no map, and no
 * success step is posted.
 */
package io.garvimex.tpe.asynctask;

import androidx.lifecycle.MutableLiveData;

import io.garvimex.android.sdk.exceptions.SDKException;
import io.garvimex.android.sdk.tag.ICashlessTag;
import io.garvimex.tpe.activities.TpeActivity;
import io.garvimex.tpe.db.entities.Transaction;
import io.garvimex.tpe.repository.MainRepository;
import io.garvimex.tpe.utils.enums.ScanStep;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class ReadTagHistoryTask extends ScanDialogAsyncTask {
    public MainRepository appRepository;
    public MutableLiveData<HashMap<Transaction, List<Transaction>>> transactionsLiveData;


    public ReadTagHistoryTask(final MainRepository appRepository, MutableLiveData<HashMap<Transaction, List<Transaction>>> transactionsLiveData) {
        this.appRepository = appRepository;
        this.transactionsLiveData = transactionsLiveData;
    }

    @Override
    protected void behavior(final ICashlessTag cashlessTag, final MutableLiveData<ScanStep> stepLiveData) {
        // Posted before the pause and the queries, so the dialog shows this step while the history
        // loads.
        stepLiveData.postValue(ScanStep.FORTH_STEP);
        try {Thread.sleep(1000L);} catch (InterruptedException ignore) {}
        try {
            UUID cardID;
            if (cashlessTag.getInfo() == null) {
                cardID = TpeActivity.lastScannedTagUUID;
            } else {
                cardID = cashlessTag.getInfo().getUid();
            }
            List<Transaction> transactions = appRepository.getTransactionDao().getAllTransactionsForTag(cardID);
            Transaction lastTransaction = appRepository.getTransactionDao().getLastTransactionForTag(cardID);

            HashMap<Transaction, List<Transaction>> transactionsMap = new HashMap<>();
            // HashMap accepts a null key, so the map is still posted if the last-transaction query
            // returns null.
            transactionsMap.put(lastTransaction, transactions);

            transactionsLiveData.postValue(transactionsMap);
        } catch (SDKException exception) {
            stepLiveData.postValue(ScanStep.NOK_FIRST_STEP);
        }
    }

    @Override
    protected void onPostExecute(final Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
