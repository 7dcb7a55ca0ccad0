/*
 * Holds a reference URL string that loadFromDB reads from stored data under the REFERENCE key.
 * Each actual change is written back through setString and announced through a
 * ReferenceChangedSignal fetched from WorldContext in init.
 */
package com.mibevia.baseactivity.activity.model;

import com.mibevia.baseactivity.activity.model.signals.ReferenceChangedSignal;
import com.mibevia.database.model.DataBasedModel;
import com.home.nomvc.WorldContext;

public class ActivityModel extends DataBasedModel {
    private static final String REFERENCE = "Reference";
    private String referanceUrl;
    public IResultHandler handler;
    private ReferenceChangedSignal referenceChangedSignal;

    @Override
    public void init() {
        super.init();

        referenceChangedSignal = WorldContext.context.getSignal(ReferenceChangedSignal.class);
    }

    @Override
    protected void loadFromDB() {
        referanceUrl = getString(REFERENCE, null);
    }

    public String getReferanceUrl() {
        return referanceUrl;
    }

    /**
     * Call only after init, which fetches the signal. A null-to-null call or an equal string
     * returns early, so nothing is stored and no listener is notified. Setting null over a
     * non-null value goes through and passes null to listeners.
     */
    public void setReferanceUrl(String referanceUrl) {
        if (referanceUrl == null && this.referanceUrl == null) {
            return;
        }

        if (referanceUrl != null && referanceUrl.equals(this.referanceUrl)) {
            return;
        }

        this.referanceUrl = setString(this.referanceUrl, referanceUrl, REFERENCE);
        referenceChangedSignal.referenceChangedHandler(referanceUrl);
    }

    @Override
    protected String getTagName() {
        return "com.mibevia.screens.activity.model.ActivityModel";
    }
}
