// Stand-in for the Facebook SDK 3 Session (sign-in), which can't be had here: one session in
// memory, opened by the LoginButton stand-in, holding the permissions it was granted.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Session {
    private static final String PERMISSIONS = "permissions";
    private static final String OPENED = "opened";
    private static Session activeSession;
    /** Callbacks of the resumed UiLifecycleHelpers; they hear the active session's changes. */
    static final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();

    private final List<String> permissions = new ArrayList<String>();
    private boolean opened;

    public Session(boolean opened, List<String> permissions) {
        this.opened = opened;
        this.permissions.addAll(permissions);
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
        if (session != null) {
            session.report(session.opened ? SessionState.OPENED : SessionState.CLOSED);
        }
    }

    public boolean isOpened() {
        return opened;
    }

    public List<String> getPermissions() {
        return new ArrayList<String>(permissions);
    }

    /** Grants the asked permissions at once. */
    public void requestNewPublishPermissions(NewPermissionsRequest request) {
        for (String permission : request.permissions) {
            if (!permissions.contains(permission)) {
                permissions.add(permission);
            }
        }
        report(SessionState.OPENED_TOKEN_UPDATED);
    }

    public Bundle getAuthorizationBundle() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(PERMISSIONS, new ArrayList<String>(permissions));
        bundle.putBoolean(OPENED, opened);
        return bundle;
    }

    /**
     * The SDK's restoreSession adds the given callback to the restored session; this stub ignores
     * it, the context and the caching strategy, and rebuilds only the open flag and permissions.
     */
    public static Session restoreSession(Context context, Object tokenCachingStrategy, StatusCallback callback, Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        List<String> permissions = bundle.getStringArrayList(PERMISSIONS);
        return new Session(bundle.getBoolean(OPENED), permissions != null ? permissions : new ArrayList<String>());
    }

    private void report(SessionState state) {
        if (this != activeSession) {
            return;
        }
        for (StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
            callback.call(this, state, null);
        }
    }

    public static class NewPermissionsRequest {
        final List<String> permissions;

        public NewPermissionsRequest(Activity activity, List<String> permissions) {
            this.permissions = permissions;
        }
    }

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }
}
