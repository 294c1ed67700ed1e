/*
 * Reads and writes a sequence of fields inside a window of an Android Parcel. Each field is a
 * header of two ints, total length and then key, followed by its value. Reading walks headers from
 * position toward endPosition. Writing records each header's offset and fills in its length when
 * the next field begins or patchLength is called. createChild opens a nested window that starts at
 * the current data position.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

public class PositionedParcel extends AbstractParcel {

    public final int endPosition;
    public final String indent;
    public final Parcel parcel;
    public int currentKey;
    /**
     * Maps each written key to the parcel offset of its length int, for patchLength.
     */
    public final SparseIntArray offsets;
    /**
     * Offset of the next header to check when seeking; it advances past each field it skips or
     * finds.
     */
    public int position;
    public final int startPosition;

    public PositionedParcel(Parcel parcel, int startPosition, int endPosition, String indent) {
        this.offsets = new SparseIntArray();
        this.currentKey = -1;
        this.position = 0;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = this.startPosition;
        this.indent = indent;
    }


    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public boolean seekToKey(int key) {
        int fieldPosition = -1;
        while (this.position < this.endPosition) {
            this.parcel.setDataPosition(this.position);
            int readInt = this.parcel.readInt();
            int readInt2 = this.parcel.readInt();
            // The stored length counts from the header's start, so this jumps to the next header.
            // For example, a field at 100 with length 16 moves position to 116.
            this.position += readInt;
            if (readInt2 == key) {
                fieldPosition = this.parcel.dataPosition();
                break;
            }
        }
        // Not found leaves position at or past endPosition, so later seeks in this window also
        // fail.
        if (fieldPosition == -1) {
            return false;
        }
        this.parcel.setDataPosition(fieldPosition);
        return true;
    }

    @Override
    public void beginKey(int key) {
        // Closes the field written before this one.
        patchLength();
        this.currentKey = key;
        this.offsets.put(this.currentKey, this.parcel.dataPosition());
        // Placeholder length, overwritten by patchLength.
        this.parcel.writeInt(0);
        this.parcel.writeInt(key);
    }

    @Override
    public void patchLength() {
        // -1 means no field has been begun, so there is nothing to patch.
        if (this.currentKey >= 0) {
            int i = this.offsets.get(this.currentKey);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(i);
            // Header at 40 with data now at 56 writes 16.
            this.parcel.writeInt(dataPosition - i);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public AbstractParcel createChild() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int i = this.position;
        // If no seek has moved position, the child runs to the parent's end. Otherwise it ends at
        // the next header, which is the end of the current field.
        if (i == this.startPosition) {
            i = this.endPosition;
        }
        return new PositionedParcel(parcel, dataPosition, i, this.indent + "  ");
    }

}
