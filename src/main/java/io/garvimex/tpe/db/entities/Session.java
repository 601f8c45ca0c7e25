package io.garvimex.tpe.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;
import java.util.Objects;

/**
 * Session
 * <p>
 * A period of sales of the terminal: opened at the first payment, closed by the cashier or after
 * 24 hours. Ledger rows are booked in the session open when they happen.
 */
@Entity(tableName = "sessions")
public class Session {

    @PrimaryKey(autoGenerate = true)
    private Long id;

    private Date startDate;

    private Date endDate;

    private boolean closed;

    /**
     * A new session starts now and is open.
     */
    public Session() {
        this.startDate = new Date();
    }

    public Long getId() {
        return id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(final Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(final Date endDate) {
        this.endDate = endDate;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(final boolean closed) {
        this.closed = closed;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof Session)) return false;
        Session that = (Session) o;
        return closed == that.closed && Objects.equals(id, that.id)
                && Objects.equals(startDate, that.startDate) && Objects.equals(endDate, that.endDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, startDate, endDate, closed);
    }
}
