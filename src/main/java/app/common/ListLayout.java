/*
 * Holds a list's saved position as a Parcelable State, which is written to a parcel and read back
 * as a single int.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class ListLayout {
    private ListLayout() {
    }

    /** A list's saved layout state: its position. */
    public static final class State implements Parcelable {
        /**
         * CREATOR reads back the one int that writeToParcel writes, so the two must keep this
         * single-field order to stay in step.
         */
        public static final Parcelable.Creator<State> CREATOR = new Parcelable.Creator<State>() {
            @Override
            public State createFromParcel(Parcel source) {
                return new State(source.readInt());
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };

        public final int position;

        public State(int position) {
            this.position = position;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(position);
        }
    }
}
