/*
 * Result row for a session query: the Session's columns are embedded flat, and four aggregate
 * figures for debits and refunds sit beside them. Equality and hashing cover the session and all
 * four figures, so two items match only when every one agrees.
 */
package io.garvimex.tpe.db.joinedModels;

import androidx.room.Embedded;

import io.garvimex.tpe.db.entities.Session;

import java.util.Objects;

/**
 * Session item for multi sqlObject
 */
public class SessionItem {

    @Embedded
    private Session session;

    /**
     * The four aggregates are public longs as well as having getters and setters; each stays 0 if
     * nothing sets it.
     */
    public long debitedAmount;

    public long refundedAmount;

    public long numberDebit;

    public long numberRefunds;

    public SessionItem(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public long getDebitedAmount() {
        return debitedAmount;
    }

    public void setDebitedAmount(long debitedAmount) {
        this.debitedAmount = debitedAmount;
    }

    public long getRefundedAmount() {
        return refundedAmount;
    }

    public void setRefundedAmount(long refundedAmount) {
        this.refundedAmount = refundedAmount;
    }

    public long getNumberDebit() {
        return numberDebit;
    }

    public void setNumberDebit(long numberDebit) {
        this.numberDebit = numberDebit;
    }

    public long getNumberRefunds() {
        return numberRefunds;
    }

    public void setNumberRefunds(long numberRefunds) {
        this.numberRefunds = numberRefunds;
    }

    /**
     * Any field added to this class must be added both here and in hashCode, or equal items could
     * hash differently.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof SessionItem)) return false;
        SessionItem that = (SessionItem) o;
        return getDebitedAmount() == that.getDebitedAmount() &&
                getRefundedAmount() == that.getRefundedAmount() &&
                getNumberDebit() == that.getNumberDebit() &&
                getNumberRefunds() == that.getNumberRefunds() &&
                getSession().equals(that.getSession());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getSession(), getDebitedAmount(), getRefundedAmount(), getNumberDebit(), getNumberRefunds());
    }
}
