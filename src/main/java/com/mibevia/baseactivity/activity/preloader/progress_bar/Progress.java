/*
 * Counts finished units of one process against a total, carries a weight for averaging, and fires
 * PROGRESS_CHANGE with itself on each real count change. The ids constructor builds a single-step
 * entry with weight 1 that ProgressModel can find by id.
 */
package com.mibevia.baseactivity.activity.preloader.progress_bar;

import com.mibevia.baseactivity.activity.preloader.progress_bar.signal.ProgressChangeSignal;

public class Progress {

    public final ProgressChangeSignal PROGRESS_CHANGE = new ProgressChangeSignal();
    private int progress;
    private int total;
    public final int weight;
    public final String[] ids;

    public Progress(int weight, int total) {
        this.weight = weight;
        this.total = total;
        this.ids = null;
    }

    public Progress(String... ids) {
        this.ids = ids;
        weight = 1;
        total = 1;
    }

    public int getTotal() {
        return total;
    }

    public int getCount() {
        return progress;
    }

    /**
     * Float division gives the fraction done. For example, a count of 3 with a total of 4 gives
     * 0.75.
     */
    public float getProgress() {
        return (float) progress / total;
    }

    public void setProgress(int progress) {
        // Repeating the same count returns early, so listeners are not fired again.
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        PROGRESS_CHANGE.progressChangeHandler(this);
    }
}
