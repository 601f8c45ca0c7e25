/*
 * Pairs a session's sales figures with its cancellation figures so both travel as one value. Both
 * parts come in through the constructor, which stores whatever it is given, including null, and
 * each part can be replaced later through its setter.
 */
package io.garvimex.tpe.db.joinedModels;

public class SessionStatistics {

    SessionSalesStatistics salesStatistics;

    SessionCancellationStatistics cancellationStatistics;

    public SessionStatistics(final SessionSalesStatistics salesStatistics, final SessionCancellationStatistics cancellationStatistics) {
        this.salesStatistics = salesStatistics;
        this.cancellationStatistics = cancellationStatistics;
    }

    public SessionSalesStatistics getSalesStatistics() {
        return salesStatistics;
    }

    public void setSalesStatistics(final SessionSalesStatistics salesStatistics) {
        this.salesStatistics = salesStatistics;
    }

    public SessionCancellationStatistics getCancellationStatistics() {
        return cancellationStatistics;
    }

    public void setCancellationStatistics(final SessionCancellationStatistics cancellationStatistics) {
        this.cancellationStatistics = cancellationStatistics;
    }
}
