/*
 * Checks ParcelWriter's record layout and search on a Robolectric Parcel. written() opens one
 * record per id with startField, writes an int payload of id * 100, closes with finishField and
 * rewinds. The tests read the raw headers back, search them with hasField, and compare the end
 * positions that createChild takes over.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelWriterTest {

    /** Writes an int field under each id, in the order given; the parcel is left at its start. */
    private static Parcel written(int... ids) {
        Parcel parcel = Parcel.obtain();
        ParcelWriter writer = new ParcelWriter(parcel);
        for (int id : ids) {
            writer.startField(id);
            parcel.writeInt(id * 100);
        }
        writer.finishField();
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void recordsCarrySizeAndIdAndAReaderFindsThem() {
        Parcel parcel = written(1, 2);
        // Each record starts with its size, 12 here: the size int, the id int and the 4-byte
        // payload. So the second record starts at offset 12.
        assertEquals(12, parcel.readInt());
        assertEquals(1, parcel.readInt());
        parcel.setDataPosition(12);
        assertEquals(12, parcel.readInt());
        assertEquals(2, parcel.readInt());

        parcel.setDataPosition(0);
        // A successful hasField(2) leaves the parcel at that field's payload, so the next int is 2
        // * 100.
        assertTrue(new ParcelWriter(parcel).hasField(2));
        assertEquals(200, parcel.readInt());
    }

    @Test
    public void searchStopsAtAnIdThatSortsAfterAsText() {
        // Ids compare as text, and "10" sorts before "9". With records 10, 9 the search passes 10
        // and finds 9. With records 9, 10 it stops at 9, because "9" sorts after "10".
        assertTrue(new ParcelWriter(written(10, 9)).hasField(9));
        assertFalse(new ParcelWriter(written(9, 10)).hasField(10));
    }

    @Test
    public void childMadeBeforeAnyReadKeepsTheParentsEnd() {
        ParcelWriter parent = new ParcelWriter(written(1, 2));
        // Before any read, a child ends where its parent ends. Once hasField has moved the parent,
        // the child ends at the parent's readPosition.
        assertEquals(parent.endPosition, ((ParcelWriter) parent.createChild()).endPosition);
        parent.hasField(2);
        assertEquals(parent.readPosition, ((ParcelWriter) parent.createChild()).endPosition);
    }
}
