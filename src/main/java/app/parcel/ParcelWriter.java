/*
 * Treats the parcel as a run of fields, each with an 8-byte header (size, then id) followed by its
 * body. startField reserves a header, and finishField later writes the size into it; hasField
 * reads forward by adding each stored size to readPosition.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public class ParcelWriter extends ParcelBase {
    public final String indent;
    public final int startPosition;
    public final Parcel parcel;
    public final int endPosition;
    /**
     * Id from the header most recently read by hasField; it is -1 until a header has been read.
     */
    public int currentKey = -1;
    /**
     * Id of the field opened by startField whose size slot is still to be written; -1 means there
     * is none.
     */
    public int pendingKey = -1;
    public int readPosition = 0;
    public final SparseIntArray offsets = new SparseIntArray();

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelWriter(Parcel parcel, int startPosition, int endPosition, String indent,
            ArrayMap<String, Method> readMethodCache, ArrayMap<String, Method> writeMethodCache,
            ArrayMap<String, Class> classCache) {
        super(readMethodCache, writeMethodCache, classCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = startPosition;
        this.indent = indent;
    }

    // Walks the field headers (size, id) until the id is found; ids are ordered by their string form.
    @Override
    public boolean hasField(int fieldId) {
        // On the first call currentKey is -1, so with fieldId 3 the comparison is "-1" against
        // "3"; '-' sorts before '3', so the header at startPosition is read and readPosition moves
        // past that field.
        while (this.readPosition < this.endPosition) {
            int key = this.currentKey;
            if (key == fieldId) {
                return true;
            }
            if (String.valueOf(key).compareTo(String.valueOf(fieldId)) > 0) {
                break;
            }
            this.parcel.setDataPosition(this.readPosition);
            int size = this.parcel.readInt();
            this.currentKey = this.parcel.readInt();
            this.readPosition += size;
        }
        return this.currentKey == fieldId;
    }

    @Override
    public void startField(int fieldId) {
        finishField();
        this.pendingKey = fieldId;
        this.offsets.put(fieldId, this.parcel.dataPosition());
        // Placeholder for the size, which finishField overwrites.
        this.parcel.writeInt(0);
        this.parcel.writeInt(fieldId);
    }

    // Writes the size of the field that is still open into its header.
    @Override
    public void finishField() {
        int key = this.pendingKey;
        if (key >= 0) {
            int offset = this.offsets.get(key);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(offset);
            // The size includes the 8-byte header: a header at 100 followed by 12 bytes of body
            // gives 120 - 100 = 20.
            this.parcel.writeInt(dataPosition - offset);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public ParcelBase createChild() {
        Parcel parcel = this.parcel;
        // The child reads up to the parent's end if the parent has read nothing yet, and up to the
        // parent's readPosition otherwise.
        return new ParcelWriter(parcel, parcel.dataPosition(), this.readPosition == this.startPosition ? this.endPosition : this.readPosition, this.indent + "  ", this.readMethodCache, this.writeMethodCache, this.classCache);
    }
}
