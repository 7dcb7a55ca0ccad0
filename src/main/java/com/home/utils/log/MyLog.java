/*
 * Global holder for the active LogMachine; it starts as ProductionLogger, and setLogMachine
 * changes what every later getInstance call returns.
 */
package com.home.utils.log;

import com.home.utils.log.machines.ProductionLogger;

public class MyLog
{
    private static LogMachine machine = new ProductionLogger();

    public static void setLogMachine(LogMachine logMachine)
    {
        MyLog.machine = logMachine;
    }

    public static LogMachine getInstance()
    {
        return machine;
    }
}
