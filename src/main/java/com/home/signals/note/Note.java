package com.home.signals.note;

/**
 * Doubly linked list node.
 */
public class Note<T>
{
    public Note<T> next;
    public Note<T> previous;
    public T data;

    Note()
    {

    }
}
