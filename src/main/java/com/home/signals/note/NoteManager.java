/*
 * An ordered set, kept as a doubly linked list of Note nodes plus a map from each element to its
 * node, so contains and remove by element need no list scan. One cursor, reset by rewind and
 * advanced by next, lets Signal walk the list. Removing an element by value keeps that walk going.
 * remove() with no argument pops from the head, and Signal uses it to drain one-time listeners.
 * Mutators and most reads lock on one private object.
 */
package com.home.signals.note;

import java.util.HashMap;

public class NoteManager<T>
{
    private Note<T> head;
    private Note<T> tail;
    private Note<T> current;
    /**
     * The keys are the elements themselves, so T's equals and hashCode decide what counts as a
     * duplicate.
     */
    private HashMap<T, Note<T>> map = new HashMap<T, Note<T>>();
    private Object synObject = new Object();

    public void add(T note)
    {
        synchronized (synObject)
        {
            // Duplicates are dropped, so adding an element twice leaves one node in its first
            // position.
            if (!contains(note))
            {
                Note<T> newNote = new Note<T>();
                newNote.data = note;
                map.put(note, newNote);
                if (head == null)
                {
                    head = tail = newNote;
                }
                else
                {
                    newNote.previous = tail;
                    tail.next = newNote;
                    tail = newNote;
                }
            }
        }
    }

    public boolean contains(T note)
    {
        synchronized (synObject)
        {
            return map.get(note) != null;
        }
    }

    /**
     * Returns the node rather than its element; it is null after rewind, and again once next has
     * moved past the tail.
     */
    public Note<T> getCurrent()
    {
        return current;
    }

    /**
     * Example with elements A, B: after rewind, next returns A, then B, then null with current
     * null; one more call starts again from head.
     */
    public T next()
    {
        synchronized (synObject)
        {
            if (current == null)
            {
                current = head;
            }
            else
            {
                current = current.next;
            }
            return current == null ? null : current.data;
        }
    }

    public void rewind()
    {
        synchronized (synObject)
        {
            current = null;
        }
    }

    /**
     * Finds the node through the map and relinks its neighbours around it; removing the head or
     * the tail also moves that end of the list.
     */
    public void remove(T element)
    {
        synchronized (synObject)
        {
            Note<T> noteToRemove = map.remove(element);
            if (noteToRemove != null)
            {
                if (noteToRemove == head)
                {
                    if (head.next == null)
                    {
                        tail = head = null;
                    } else
                    {
                        head = head.next;
                        head.previous = null;
                    }
                } else if (noteToRemove == tail)
                {
                    if (tail.previous == null)
                    {
                        tail = head = null;
                    } else
                    {
                        tail = tail.previous;
                        tail.next = null;
                    }
                } else
                {
                    noteToRemove.previous.next = noteToRemove.next;
                    noteToRemove.next.previous = noteToRemove.previous;
                }

                // Unlinking stops a stale cursor from walking into the list. A removed current note
                // keeps its next, so a walk in progress goes on to the note after it.
                noteToRemove.previous = null;
                if (noteToRemove != current)
                {
                    noteToRemove.next = null;
                }
            }
        }
    }

    /**
     * Pops the head element and drops its map entry; returns null when the list is empty.
     */
    public T remove()
    {
        synchronized (synObject)
        {
            T data = null;
            if (head != null)
            {
                data = head.data;
                map.remove(head.data);
                head = head.next;
                if (head != null)
                {
                    head.previous = null;
                }
            }
            return data;
        }
    }

    public boolean isEmpty()
    {
        synchronized (synObject)
        {
            return head == null;
        }
    }
}
