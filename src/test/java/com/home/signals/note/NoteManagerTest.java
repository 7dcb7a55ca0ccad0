/*
 * Checks NoteManager as an ordered set with one cursor. add keeps insertion order and ignores an
 * element already present; remove by value fixes the links at head, middle and tail. next walks
 * the cursor, returns null once past the end and then starts again at the head; remove() pops the
 * head. walk rewinds first, so each listing starts at the head whatever the cursor state.
 */
package com.home.signals.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class NoteManagerTest {

    private static NoteManager<String> of(String... elements) {
        NoteManager<String> notes = new NoteManager<String>();
        for (String element : elements) {
            notes.add(element);
        }
        return notes;
    }

    /**
     * The loop stops at the first null, so a null element would end a walk early.
     */
    private static List<String> walk(NoteManager<String> notes) {
        List<String> list = new ArrayList<String>();
        notes.rewind();
        for (String s = notes.next(); s != null; s = notes.next()) {
            list.add(s);
        }
        return list;
    }

    @Test
    public void duplicatesAreIgnoredAndOrderKept() {
        // The second "a" is ignored, so "a" keeps its first place.
        NoteManager<String> notes = of("a", "b", "a", "c");
        assertEquals(List.of("a", "b", "c"), walk(notes));
    }

    @Test
    public void removalAtHeadMiddleAndTailKeepsTheLinks() {
        NoteManager<String> notes = of("a", "b", "c", "d", "e");
        notes.remove("a");
        notes.remove("c");
        notes.remove("e");
        // Removing an element that isn't there changes nothing.
        notes.remove("missing");
        assertEquals(List.of("b", "d"), walk(notes));
        notes.remove("d");
        notes.remove("b");
        assertTrue(notes.isEmpty());
        // After emptying, an add still works.
        notes.add("b");
        assertEquals(List.of("b"), walk(notes));
    }

    @Test
    public void cursorRestartsAfterTheEndAndGoesOnPastItsRemovedNote() {
        NoteManager<String> notes = of("a", "b");
        assertEquals("a", notes.next());
        assertEquals("b", notes.next());
        // Past the end, next returns null once and then starts again at "a".
        assertNull(notes.next());
        assertEquals("a", notes.next());

        // The cursor is on "a", the note just returned; removing it still lets next move on to
        // "b".
        notes.remove("a");
        assertEquals("b", notes.next());
    }

    @Test
    public void poppingTakesTheHeadAndLetsItBeAddedAgain() {
        NoteManager<String> notes = of("a", "b");
        // remove() takes the head and deletes it, so "a" can be added again, this time at the
        // tail.
        assertEquals("a", notes.remove());
        assertFalse(notes.contains("a"));
        notes.add("a");
        assertEquals(List.of("b", "a"), walk(notes));
        assertEquals("b", notes.remove());
        assertEquals("a", notes.remove());
        // Popping an empty manager returns null.
        assertNull(notes.remove());
    }
}
