/*
 * Adds no members to TotalsData; SummaryAdapter casts its data to this type in mode 0.
 */
package app.ledger;

import totals.TotalsData;

public final class ReportSummary extends TotalsData {
}
