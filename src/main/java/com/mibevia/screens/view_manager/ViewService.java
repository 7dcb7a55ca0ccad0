package com.mibevia.screens.view_manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mibevia.baseactivity.activity.signals.orintation_change.IOrintationChangedSignal;
import com.mibevia.baseactivity.activity.signals.orintation_change.OrintationChangedSignal;
import com.mibevia.baseactivity.utils.RegisterHelper;

import java.util.ArrayList;

/**
 * Base class of all components
 */
public abstract class ViewService implements IOrintationChangedSignal {
    private ArrayList<ViewService> services = new ArrayList<>();
    private RegisterHelper registerHelper = new RegisterHelper(this);
    protected View view;
    /**
     * The default {-1} is a single lookup of id -1; child services replace it through
     * addViewService.
     */
    private int[] viewIds = new int[]{-1};
    /**
     * Set by dispose; a screen ground then opens a new screen instead of this one.
     */
    boolean isDisposed;

    protected ViewService() {
    }

    /**
     * Layout resource id used to inflate the view of the service.
     */
    protected abstract int getViewResourceId();

    /**
     * Dispose method create the ground for cleaning resource, nullifying references or anything else you see necessary.
     */
    protected abstract void onDispose();

    /**
     * Resume method will be called every time this component should be shown on the screen.
     */
    protected abstract void onResume(Activity activity);

    /**
     * Init method will be called once this component initialize.
     */
    protected abstract void onInit();

    /**
     * Find one of the views that are inside of this service.
     *
     * @param viewId view id that you like to find
     * @return the view
     */
    protected View findViewById(int viewId) {
        // Throws while view is null, meaning before create or after dispose.
        return view.findViewById(viewId);
    }

    /**
     * Post a runnable that will run on the UI thread
     *
     * @param runnable runnable to run
     */
    protected void post(Runnable runnable) {
        // A post is silently dropped when no view is attached.
        if (view != null) {
            view.post(runnable);
        }
    }

    /**
     * Post a runnable that will run on the UI thread
     *
     * @param runnable runnable to run
     * @param delay    The delay (in milliseconds) until the Runnable
     *                 will be executed.
     */
    protected void postDelayed(Runnable runnable, long delay) {
        if (view != null) {
            view.postDelayed(runnable, delay);
        }
    }

    /**
     * Dispose the current service and all the child services.
     */
    public final void dispose() {
        isDisposed = true;
        registerHelper.unregisterFromAll();
        // Children are disposed before this service's own onDispose, and view is already null by
        // the time it runs.
        for (ViewService service : services) {
            service.dispose();
        }
        view = null;
        onDispose();
    }

    /**
     * Add a child service to the service.
     *
     * @param child   child service
     * @param viewIds ids leading from the parent view to the child's view.
     */
    protected void addViewService(ViewService child, int... viewIds) {
        // With no ids given, the child's view is the parent's view itself.
        child.viewIds = viewIds;
        services.add(child);
    }

    /**
     * Resume method will be called every time this screen should be shown on the screen.
     *
     * @param activity current service activity.
     */
    protected final void resume(Activity activity) {
        onResume(activity);
        for (ViewService service : services) {
            // Child views are found again from the parent view on each resume, because the parent
            // view is inflated anew.
            service.initView(view);
            // Resuming the child resumes its own children too.
            service.resume(activity);
        }
    }

    /**
     * Find the view of this service by following the view ids from the parent view.
     *
     * @param parentView this view that the screen is placed on.
     */
    protected void initView(View parentView) {
        View view = parentView;
        for (int viewId : viewIds) {
            // Each id is looked up inside the previous result; a missing id gives null and the
            // next lookup throws.
            view = view.findViewById(viewId);
        }
        this.view = view;
    }

    protected <T> void register(Class<? extends T> type) {
        registerHelper.register(type);
    }

    /**
     * Init the service.
     */
    void initService() {
        onInit();
        // A parent initialises before its children; children added after this call are never
        // initialised.
        for (ViewService service : services) {
            service.initService();
        }
    }

    @Override
    public void orintationChangedHandler(boolean isLandscape) {
        if (view == null) {
            return;
        }
        // onDispose runs without the full dispose, so child services and signal registrations stay
        // in place.
        onDispose();
        // Checked again because onDispose may clear the view.
        if (view == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null) {
            return;
        }
        // Assumes the view's context is an Activity; any other context makes this cast fail.
        Activity activity = (Activity) view.getContext();
        if (activity == null) {
            return;
        }
        // The position is kept so the new view replaces the old one in the same place among its
        // siblings.
        int index = parent.indexOfChild(view);
        parent.removeView(view);

        // Load the view from the layout.
        view = activity.getLayoutInflater().inflate(getViewResourceId(), parent, false);
        parent.addView(view, index);
        resume(activity);
    }

    protected void supportOrinatationChange() {
        // Orientation changes are only handled by services that opt in here.
        register(OrintationChangedSignal.class);
    }
}
