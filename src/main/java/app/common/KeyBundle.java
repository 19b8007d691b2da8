/*
 * Parcelable value holding a long timestamp and three byte sequences built from caller arrays.
 * Equality and hashing both cover all four fields. writeToParcel serializes them as numbered
 * fields inside one object header, and CREATOR is the Parcelable.Creator used to rebuild
 * instances.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class KeyBundle extends SafeParcelableBase {
    public static final Parcelable.Creator<KeyBundle> CREATOR = new KeyBundleCreator();
    public final long timestampUs;
    public final ByteSequence dataOne;
    public final ByteSequence dataTwo;
    public final ByteSequence dataThree;

    public KeyBundle(long timestampUs, byte[] dataOne, byte[] dataTwo, byte[] dataThree) {

        // Each array is passed to checkNotNull before its length is read, and the resulting
        // sequences, not the arrays, are stored.
        Checks.checkNotNull(dataOne);
        ByteSequence copyOne = ByteSequences.copyOf(dataOne.length, dataOne);
        Checks.checkNotNull(dataTwo);
        ByteSequence copyTwo = ByteSequences.copyOf(dataTwo.length, dataTwo);
        Checks.checkNotNull(dataThree);
        ByteSequence copyThree = ByteSequences.copyOf(dataThree.length, dataThree);
        this.timestampUs = timestampUs;
        this.dataOne = copyOne;
        this.dataTwo = copyTwo;
        this.dataThree = copyThree;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof KeyBundle)) {
            return false;
        } else {
            KeyBundle other = (KeyBundle)o;
            return this.timestampUs == other.timestampUs
                    && ObjectEquality.equal(this.dataOne, other.dataOne)
                    && ObjectEquality.equal(this.dataTwo, other.dataTwo)
                    && ObjectEquality.equal(this.dataThree, other.dataThree);
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same four values that equals compares, in a fixed order.
        return Arrays.hashCode(new Object[]{this.timestampUs, this.dataOne, this.dataTwo, this.dataThree});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header value returned here must be passed to finishObjectHeader after all fields are
        // written; fields 2 to 4 hold the arrays from toBytes.
        int header = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeFieldHeader(dest, 1, 8);
        dest.writeLong(this.timestampUs);
        ParcelWriter.writeByteArray(dest, 2, this.dataOne.toBytes());
        ParcelWriter.writeByteArray(dest, 3, this.dataTwo.toBytes());
        ParcelWriter.writeByteArray(dest, 4, this.dataThree.toBytes());
        ParcelWriter.finishObjectHeader(header, dest);
    }
}
