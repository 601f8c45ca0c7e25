/*
 * Two-constant enum giving an allow or deny decision, with no other members.
 */
package io.garvimex.core.aidl.parcelables.enums;

public enum Access
{
    ALLOW,
    DENY

}
