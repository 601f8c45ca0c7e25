/*
 * Groups four OverallStatisticItem values, one each for the current day and the last three, seven
 * and thirty days. All four come in together through the constructor.
 */
package io.garvimex.tpe.db.joinedModels;

/**
 * Model for overall statistics
 */
public class OverallStatistics {
    /**
     * This is the only non-final field with a setter, so the daily item can be swapped later while
     * the other three stay fixed for the object's life.
     */
    private OverallStatisticItem dailyStats;

    private final OverallStatisticItem lastThreeDays;

    private final OverallStatisticItem lastSevenDays;

    private final OverallStatisticItem lastThirtyDays;

    public OverallStatistics(final OverallStatisticItem dailyStats, final OverallStatisticItem lastThreeDays,
                             final OverallStatisticItem lastSevenDays, final OverallStatisticItem lastThirtyDays) {
        this.dailyStats = dailyStats;
        this.lastThreeDays = lastThreeDays;
        this.lastSevenDays = lastSevenDays;
        this.lastThirtyDays = lastThirtyDays;
    }

    public OverallStatisticItem getDailyStats() {
        return dailyStats;
    }

    public void setDailyStats(final OverallStatisticItem dailyStats) {
        this.dailyStats = dailyStats;
    }

    public OverallStatisticItem getLastThreeDays() {
        return lastThreeDays;
    }

    public OverallStatisticItem getLastSevenDays() {
        return lastSevenDays;
    }

    public OverallStatisticItem getLastThirtyDays() {
        return lastThirtyDays;
    }
}
