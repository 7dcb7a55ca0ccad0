/*
 * Build flags: logging is allowed only when the production flag is false.
 */
package com.mibevia.utils;

public interface IAppSettings {
    public final static boolean PRODATION = true;
    public final static boolean ALOW_LOGS = !PRODATION && true;
}
