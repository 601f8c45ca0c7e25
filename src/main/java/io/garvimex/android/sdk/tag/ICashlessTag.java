package io.garvimex.android.sdk.tag;

import io.garvimex.android.sdk.OrderInfo;
import io.garvimex.android.sdk.exceptions.SDKException;

/**
 * A cashless tag presented to the terminal. Each call is answered by the daemon; a refusal comes
 * as an {@link SDKException} with its code.
 */
public interface ICashlessTag {

    TagInfo getInfo() throws SDKException;

    TagInfo getInfoDetailed() throws SDKException;

    /**
     * @return true for a tag that was never issued
     */
    boolean isNew() throws SDKException;

    /**
     * Stages a debit of the amount, in cents; false when the balance does not cover it.
     */
    boolean debit(Long amount) throws SDKException;

    /**
     * Stages the refund of a committed order; false when the order is unknown or already refunded.
     */
    boolean cancelOrder(OrderInfo orderInfo) throws SDKException;

    /**
     * Writes the staged operation; false when the write was interrupted and waits for a retry.
     */
    boolean commit(String orderId) throws SDKException;

    CommitInfo getCommitInfo() throws SDKException;

    /**
     * @return true while an interrupted write waits to be finished
     */
    boolean hasRetry() throws SDKException;

    /**
     * Finishes the interrupted write on this tag; false when it is interrupted again.
     */
    boolean retry() throws SDKException;

    /**
     * Gives up the interrupted write.
     */
    void stopRetry() throws SDKException;
}
