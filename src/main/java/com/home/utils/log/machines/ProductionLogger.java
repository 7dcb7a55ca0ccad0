/*
 * A logger that discards everything: all four methods have empty bodies, so nothing is formatted
 * or written. MyLog uses it until another machine is set.
 */
package com.home.utils.log.machines;

import com.home.utils.log.LogMachine;

public class ProductionLogger extends LogMachine
{
    public ProductionLogger()
    {
        super("MyLog");
    }

    @Override
    public void log(Object... params)
    {

    }

    @Override
    public void warning(Object... params)
    {

    }

    @Override
    public void error(Object... params)
    {

    }

    @Override
    public void error(Exception e, Object... params)
    {

    }
}
