// Stand-in for the Facebook SDK 3 SessionState: the states the Session stand-in reports.
package com.facebook;

/**
 * Only three states here; the SDK also has CREATED, OPENING and CLOSED_LOGIN_FAILED.
 */
public enum SessionState {
    OPENED,
    OPENED_TOKEN_UPDATED,
    CLOSED
}
