/*
 * Tracks the processes of the current load. The ordered list lets ProgressBarHandler average their
 * progress, and the id index lets removeProgress complete an entry by any of its ids.
 */
package com.mibevia.baseactivity.activity.preloader.model;

import com.mibevia.baseactivity.activity.preloader.progress_bar.Progress;

import java.util.Hashtable;
import java.util.LinkedList;

public class ProgressModel {
    public LinkedList<Progress> progresses = new LinkedList<>();

    private Hashtable<String, Progress> progressesMap = new Hashtable<>();

    public void addProcess(Progress progress) {
        progresses.add(progress);
        for (String id : progress.ids) {
            progressesMap.put(id, progress);
        }
    }

    /**
     * An unknown id returns quietly. Otherwise all ids of the entry are dropped and its count is
     * set to 1, which finishes entries built from ids, since their total is 1.
     */
    public void removeProgress(String id) {
        Progress progress = progressesMap.get(id);
        if (progress == null) {
            return;
        }

        for (String progressId : progress.ids) {
            progressesMap.remove(progressId);
        }
        progress.setProgress(1);
    }
}
