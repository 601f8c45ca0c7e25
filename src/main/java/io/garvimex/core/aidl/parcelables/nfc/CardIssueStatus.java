/*
 * Status values stored in CardIssue.status and parceled as an enum.
 */
package io.garvimex.core.aidl.parcelables.nfc;

public enum CardIssueStatus
{
    UNRESOLVED,
    RESOLVED
}
