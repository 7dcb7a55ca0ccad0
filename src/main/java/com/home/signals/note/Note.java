package com.home.signals.note;

/**
 * Doubly linked list node; preview points to the previous node.
 */
public class Note<T>
{
    public Note<T> next;
    public Note<T> preview;
    public T data;

    Note()
    {

    }
}
