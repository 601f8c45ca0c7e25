/*
 * Debits a fixed amount from a scanned cashless tag and records it, reporting each stage as a
 * ScanStep. It checks for tag info, compares the amount with the balance held in
 * TpeActivity.lastScannedTagBalance, then calls debit. It builds a DEBIT Transaction from the
 * tag's UID and the current session and commits. After the commit it fills in the order UUID and
 * amount split from the commit info, then stores the transaction and a ledger row. FIRST through
 * FIFTH mark progress, and the NOK steps mark the stage that failed.
 */
package io.garvimex.tpe.asynctask;

import androidx.lifecycle.MutableLiveData;

import io.garvimex.android.sdk.exceptions.SDKException;
import io.garvimex.android.sdk.tag.ICashlessTag;
import io.garvimex.tpe.activities.TpeActivity;
import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.db.entities.Ledger;
import io.garvimex.tpe.db.entities.Transaction;
import io.garvimex.tpe.repository.MainRepository;
import io.garvimex.tpe.utils.enums.ScanStep;
import io.garvimex.tpe.utils.enums.TransactionType;

import java.util.UUID;

public class DebitOperationAsyncTask extends ScanDialogAsyncTask {
    private static final String TAG = DebitOperationAsyncTask.class.getSimpleName();

    /**
     * Must not be null, because the balance comparison unboxes it.
     */
    private final Long amount;
    private final MainRepository appRepository;

    public DebitOperationAsyncTask(final Long amount, final MainRepository appRepository) {
        this.amount = amount;
        this.appRepository = appRepository;
    }

    @Override
    protected void behavior(final ICashlessTag cashlessTag, final MutableLiveData<ScanStep> stepLiveData) {
        try {
            stepLiveData.postValue(ScanStep.FIRST_STEP);

            if (cashlessTag.getInfo() == null) {
                stepLiveData.postValue(ScanStep.NOK_FIRST_STEP);
            } else if (TpeActivity.lastScannedTagBalance < amount) {
                stepLiveData.postValue(ScanStep.NOK_SECOND_STEP);
            } else {
                stepLiveData.postValue(ScanStep.SECOND_STEP);
                if (!cashlessTag.debit(amount)) {
                    stepLiveData.postValue(ScanStep.NOK_THIRD_STEP);
                } else {
                    stepLiveData.postValue(ScanStep.THIRD_STEP);
                    long sessionId = appRepository.getCurrentSessionID();
                    Transaction transaction = new Transaction(TransactionType.DEBIT,
                        amount,
                        cashlessTag.getInfo().getUid(),
                        sessionId);
                    // Takes the balance that the tag info reports at this point, after the debit
                    // call has returned true.
                    transaction.setTagBalance(cashlessTag.getInfo().getBalance());
                    // Published before the commit, so a failed commit leaves this transaction
                    // current without it ever being stored.
                    TpeApplication.getInstance().setCurrentTransaction(transaction);

                    if (cashlessTag.commit("orderId")) {
                        stepLiveData.postValue(ScanStep.FORTH_STEP);

                        // Without commit info, the UUID and the three amount parts keep whatever
                        // the constructor gave them.
                        if (cashlessTag.getCommitInfo() != null) {

                            UUID transactionUUID = cashlessTag.getCommitInfo().getOrderInfo().getOrderUid();
                            Long nonAccounting = cashlessTag.getCommitInfo().getOrderInfo().getNonAccounting();
                            Long nonRefundable = cashlessTag.getCommitInfo().getOrderInfo().getNonRefundable();
                            Long refundable = cashlessTag.getCommitInfo().getOrderInfo().getRefundable();
                            transaction.setTransactionUUID(transactionUUID);
                            transaction.setRefundable(refundable);
                            transaction.setNonRefundable(nonRefundable);
                            transaction.setNonAccounting(nonAccounting);

                        }

                        TpeApplication.getInstance().setCurrentTransaction(transaction);

                        // The insert returns the new row id, which keys the ledger entry; the
                        // ledger amount here is positive, while a cancel writes it negated.
                        long transactionId = appRepository.getTransactionDao().insertTransaction(transaction);

                        Ledger ledger = new Ledger(transactionId, amount, sessionId);

                        appRepository.getLedgerDao().insertLedger(ledger);

                        try {
                            // Keeps FORTH_STEP posted for 700 ms before FIFTH_STEP replaces it.
                            Thread.sleep(700L);
                        } catch (InterruptedException ignore) {
                        }

                        stepLiveData.postValue(ScanStep.FIFTH_STEP);
                    } else {
                        stepLiveData.postValue(ScanStep.NOK_FORTH_STEP);
                    }
                }
            }
        } catch (SDKException exception) {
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
