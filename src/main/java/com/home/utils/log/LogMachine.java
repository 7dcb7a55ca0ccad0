/*
 * Base for loggers. It holds a tag and gives subclasses two helpers: one names the calling class
 * and method from a stack trace, the other turns varargs into one space-separated string.
 * Subclasses decide where log, warning and both error methods send their text.
 */
package com.home.utils.log;

import java.util.List;

public abstract class LogMachine
{
    protected String tag;

    protected LogMachine(String tag)
    {
        this.tag = tag;
    }

    protected String getClassAndMethodeNames(int deap)
    {
        // Index 0 is this method, 1 is its caller, and so on; an index past the end of the stack
        // throws.
        StackTraceElement element = new Exception().getStackTrace()[deap];
        String className = element.getClassName();
        // Keeps the part after the last dot, so "a.b.Foo" becomes "Foo".
        final String[] split = className.split("\\.");
        className = split[split.length - 1];
        return className + "." + element.getMethodName();
    }

    protected String readTag(Object object)
    {
        // object must not be null, since getClass is called on it.
        return object.getClass().getSimpleName();
    }

    /**
     * Example: params ("id", [1, 2], null) gives "id [1, 2] null ", with a trailing space.
     */
    protected String readParams(Object... params)
    {
        // Returned as is if building the string throws, for example when the params array itself
        // is null.
        String data = "Faild reading";
        try
        {
            StringBuilder builder = new StringBuilder();
            String paramAsString;
            for (Object object : params)
            {
                if (object instanceof List<?>)
                {
                    paramAsString = readList((List<?>) object);
                }
                else
                {
                    // A null parameter is written as "null".
                    paramAsString = String.valueOf(object);
                }
                builder.append(paramAsString);
                builder.append(" ");
            }
            data = builder.toString();
        }
        catch (Exception ignore)
        {

        }
        return data;
    }

    /**
     * Each element goes through append, so a null element shows as "null".
     */
    private String readList(List<?> list)
    {
        StringBuilder builder = new StringBuilder();

        builder.append("[");
        for (int i = 0; i < list.size(); i++)
        {
            Object object = list.get(i);
            builder.append(object);
            if (i < list.size() - 1)
            {
                builder.append(", ");
            }
        }
        builder.append("]");

        return builder.toString();
    }

    /**
     * Each of the four output methods gets the caller's varargs unchanged and decides alone
     * whether and where to write them.
     */
    abstract public void log(Object... params);

    abstract public void warning(Object... params);

    abstract public void error(Object... params);

    abstract public void error(Exception e, Object... params);
}
