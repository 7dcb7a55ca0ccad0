/*
 * Serializable server version info, filled by VersionService's parser and persisted through
 * VersionModel.
 */
package com.mibevia.baseactivity.version;

import java.io.Serializable;

public class VersionData implements Serializable {
    private static final long serialVersionUID = -3682432191650083743L;

    public int minVersion;
    public String packageName;
    public String title;
    public String message;
}
