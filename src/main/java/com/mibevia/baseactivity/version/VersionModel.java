/*
 * Holds the installed app's PackageInfo and the last server VersionData. loadFromDB looks up the
 * PackageInfo for this package and reads the VersionData saved under SERVER_VERSION;
 * setServerVersion keeps the field and the stored copy in step. Both version getters read pinfo,
 * so they need a successful loadFromDB first.
 */
package com.mibevia.baseactivity.version;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.mibevia.database.model.DataBasedModel;
import com.home.nomvc.WorldContext;

import java.io.Serializable;

public class VersionModel extends DataBasedModel implements Serializable {
    private static final long serialVersionUID = 2585856152745746194L;
    private static final String SERVER_VERSION = "Server version";
    private VersionData serverVersion;
    private PackageInfo pinfo;

    @Override
    protected String getTagName() {
        // The tag is the serialVersionUID as decimal text, so changing that constant changes the
        // tag.
        return Long.toString(serialVersionUID);
    }

    @Override
    protected void loadFromDB() {
        try {
            pinfo = WorldContext.getApplication().getPackageManager().getPackageInfo(WorldContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        serverVersion = (VersionData) getObject(SERVER_VERSION);
    }

    public int getApplicationVersion() {
        return pinfo.versionCode;
    }

    public String getApplicationVersionName() {
        return pinfo.versionName;
    }

    public VersionData getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(VersionData serverVersion) {
        this.serverVersion = serverVersion;
        setObject(SERVER_VERSION, serverVersion);
    }
}
