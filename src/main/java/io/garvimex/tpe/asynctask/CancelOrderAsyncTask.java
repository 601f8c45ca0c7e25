/*
 * Cancels a stored transaction on a scanned cashless tag and reports progress as ScanStep values
 * on the shared LiveData. An OrderInfo built from the transaction's UUID and its refundable,
 * non-refundable and non-accounting parts is passed to the tag's cancel call, which is then
 * committed. Only after a successful commit are the transaction update and a negative ledger entry
 * written through the repository.
 */
package io.garvimex.tpe.asynctask;

import androidx.lifecycle.MutableLiveData;

import io.garvimex.android.sdk.OrderInfo;
import io.garvimex.android.sdk.exceptions.SDKException;
import io.garvimex.android.sdk.tag.ICashlessTag;
import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.db.entities.Ledger;
import io.garvimex.tpe.db.entities.Transaction;
import io.garvimex.tpe.repository.MainRepository;
import io.garvimex.tpe.utils.enums.ScanStep;

public class CancelOrderAsyncTask extends ScanDialogAsyncTask {
    private static final String TAG = CancelOrderAsyncTask.class.getSimpleName();

    private final Transaction transaction;

    private final MainRepository appRepository;

    public CancelOrderAsyncTask(final Transaction transaction, final MainRepository appRepository) {
        this.transaction = transaction;
        this.appRepository = appRepository;
    }

    @Override
    protected void behavior(final ICashlessTag cashlessTag, final MutableLiveData<ScanStep> stepLiveData) {
        // SECOND_STEP is the first step posted here; this task starts its progress one step later
        // than the debit task.
        stepLiveData.postValue(ScanStep.SECOND_STEP);

        OrderInfo orderInfo = new OrderInfo(
            transaction.getTransactionUUID(),
            transaction.getRefundable(),
            transaction.getNonRefundable(),
            transaction.getNonAccounting()
        );

        try {
            if (!cashlessTag.cancelOrder(orderInfo)) {
                stepLiveData.postValue(ScanStep.NOK_THIRD_STEP);
            } else {
                stepLiveData.postValue(ScanStep.THIRD_STEP);
                // Marked cancelled and published as the current transaction before the commit, so
                // if the commit fails the in-memory object reads as cancelled while its database
                // row is unchanged.
                transaction.setCancelled(true);
                TpeApplication.getInstance().setCurrentTransaction(transaction);
                if(cashlessTag.commit("orderId")) {
                    long sessionId = appRepository.getCurrentSessionID();
                    appRepository.getTransactionDao().update(transaction);
                    // Negates the amount, so a transaction of 500 adds a ledger entry of -500, the
                    // opposite sign of the +500 the debit task records.
                    Ledger ledger = new Ledger(transaction.getId(), transaction.getAmount() * -1L, sessionId);
                    appRepository.getLedgerDao().insertLedger(ledger);
                    stepLiveData.postValue(ScanStep.FORTH_STEP);
                    // Keeps FORTH_STEP posted for one second before FIFTH_STEP replaces it.
                    try {Thread.sleep(1000L);} catch (InterruptedException ignore){}
                    stepLiveData.postValue(ScanStep.FIFTH_STEP);
                }else {
                    stepLiveData.postValue(ScanStep.NOK_FORTH_STEP);
                }
            }
        } catch (SDKException exception) {
            // Only MAX_CARD_BALANCE gets its own step; every other error code falls back to
            // NOK_FIRST_STEP, whichever stage threw.
            switch (exception.getErrorCode()) {
                case MAX_CARD_BALANCE:
                    stepLiveData.postValue(ScanStep.NOK_THIRD_STEP_MAX_CARD_BALANCE);
                    break;
                default:
                    stepLiveData.postValue(ScanStep.NOK_FIRST_STEP);
                    break;
            }
        }
    }
}
