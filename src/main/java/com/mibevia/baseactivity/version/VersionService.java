/*
 * Fetches the server's version info each time an activity starts and stores it in VersionModel.
 * init takes the model from WorldContext; each activityStartHandler call submits a task to
 * ApplicationTaskExecuter that downloads a document named after the package, parses its version
 * object and hands the result to setServerVersion.
 */
package com.mibevia.baseactivity.version;

import android.app.Activity;
import android.os.Bundle;

import com.mibevia.baseactivity.activity.signals.activity_start.IActivityStartSignal;
import com.mibevia.utils.ApplicationTaskExecuter;
import com.mibevia.utils.network.HttpUtils;
import com.mibevia.utils.network.json.JsonParser;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.init.Initializable;

import org.json.JSONException;

public class VersionService implements Initializable, IActivityStartSignal {

    private VersionModel versionModel;

    @Override
    public void init() {
        // This must run before any start signal arrives, since the background task dereferences
        // versionModel.
        versionModel = WorldContext.context.getModel(VersionModel.class);
    }

    @Override
    public void activityStartHandler(Activity activity, Bundle savedInstanceState) {
        ApplicationTaskExecuter.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    String data = HttpUtils.get("https://updates.example/apps/" + WorldContext.getPackageName() + ".html");
                    versionModel.setServerVersion(parseVersion(data));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private VersionData parseVersion(String jsonData) throws JSONException {
                VersionData versionData = new VersionData();
                JsonParser data = new JsonParser(jsonData).readObject("version", true);
                // The keys min, update_package, update_title and update_message fill the four
                // fields, with -1 and null passed as the defaults for each read.
                versionData.minVersion = data.readInt("min", true, -1);
                versionData.packageName = data.readString("update_package", true, null);
                versionData.title = data.readString("update_title", true, null);
                versionData.message = data.readString("update_message", true, null);
                return versionData;
            }
        });
    }
}
