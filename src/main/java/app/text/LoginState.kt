/*
 * Models the login flow as a sealed set of states that can be written into and read back from an
 * Android Parcel. States without data are singleton objects that write one int marker, and their
 * creators map a non-zero marker back to the same instance. AuthenticatedState carries the
 * signed-in user and public key as Serializable values, and QueryState carries a prefix string.
 * Each state reads its fields back in the order it wrote them.
 */
package app.text

import android.os.Parcel
import android.os.Parcelable
import es.mellania.widget.domain.LoginSuccess
import es.mellania.widget.domain.PublicKeyApp

sealed class LoginState : Parcelable {


    /**
     * Singleton state; writeToParcel stores only the marker 1, since the object has no fields to
     * save.
     */
    object IdleState: LoginState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<IdleState?> = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<IdleState?> {
            // Reads back the marker written by writeToParcel: a non-zero value returns the
            // singleton, so identity checks against IdleState still hold after restore, and 0
            // yields null.
            override fun createFromParcel(parcel: Parcel): IdleState? {
                val i = parcel.readInt()
                if (i != 0) { return IdleState }

                return null
            }

            override fun newArray(size: Int): Array<IdleState?> = arrayOfNulls(size)

        }
    }
    /**
     * Same one-int marker scheme as IdleState: writes 1, restores the singleton on any non-zero
     * read, null on 0.
     */
    object LoadingState: LoginState () {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LoadingState?> = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<LoadingState?> {
            override fun createFromParcel(parcel: Parcel): LoadingState? {
                val i = parcel.readInt()
                if (i != 0) { return LoadingState }

                return null
            }

            override fun newArray(size: Int): Array<LoadingState?> = arrayOfNulls(size)
        }
    }
    /**
     * Uses the IdleState marker scheme.
     */
    object CancelledState: LoginState () {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CancelledState?> = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<CancelledState?> {
            override fun createFromParcel(parcel: Parcel): CancelledState? {
                val i = parcel.readInt()
                if (i != 0) { return CancelledState }

                return null
            }

            override fun newArray(size: Int): Array<CancelledState?> = arrayOfNulls(size)
        }
    }
    /**
     * Uses the IdleState marker scheme.
     */
    object TimeoutState: LoginState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TimeoutState?> = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<TimeoutState?> {
            override fun createFromParcel(parcel: Parcel): TimeoutState? {
                val i = parcel.readInt()
                if (i != 0) { return TimeoutState }

                return null
            }

            override fun newArray(size: Int): Array<TimeoutState?> = arrayOfNulls(size)
        }
    }
    /**
     * Uses the IdleState marker scheme.
     */
    object ErrorState: LoginState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ErrorState?> = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<ErrorState?> {
            override fun createFromParcel(parcel: Parcel): ErrorState? {
                val i = parcel.readInt()
                if (i != 0) { return ErrorState }

                return null
            }

            override fun newArray(size: Int): Array<ErrorState?> = arrayOfNulls(size)
        }
    }
    /**
     * Holds the authenticated user and the app public key; both go through Java serialization when
     * parcelled.
     */
    class AuthenticatedState(
        val user: LoginSuccess,
        val publicKey: PublicKeyApp,
    ) : LoginState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(user)
            parcel.writeSerializable(publicKey)
        }

        /**
         * A companion object named CREATOR compiles to a static CREATOR field, matching the lookup
         * used for the singleton objects.
         */
        companion object CREATOR : Parcelable.Creator<AuthenticatedState> {
            override fun createFromParcel(parcel: Parcel): AuthenticatedState {
                // Reads must follow the write order, user first and then publicKey, or the casts
                // fail with ClassCastException.
                val user = parcel.readSerializable() as LoginSuccess
                val publicKeyApp = parcel.readSerializable() as PublicKeyApp
                return AuthenticatedState(user, publicKeyApp)
            }

            override fun newArray(size: Int): Array<AuthenticatedState?> = arrayOfNulls(size)
        }
    }

    /**
     * Uses the IdleState marker scheme.
     */
    object UnknownState: LoginState () {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UnknownState?> = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<UnknownState?> {
            override fun createFromParcel(parcel: Parcel): UnknownState? {
                val i = parcel.readInt()
                if (i != 0) { return UnknownState }

                return null
            }

            override fun newArray(size: Int): Array<UnknownState?> = arrayOfNulls(size)
        }
    }

    /**
     * Uses the IdleState marker scheme.
     */
    object ClosedState : LoginState () {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ClosedState?> = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<ClosedState?> {
            override fun createFromParcel(parcel: Parcel): ClosedState? {
                val i = parcel.readInt()
                if (i != 0) { return ClosedState }

                return null
            }

            override fun newArray(size: Int): Array<ClosedState?> = arrayOfNulls(size)
        }
    }
    /**
     * Carries a prefix string through the parcel.
     */
    class QueryState(val prefix: String) : LoginState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(prefix)
        }

        companion object CREATOR : Parcelable.Creator<QueryState>{
            /**
             * The !! asserts the string written from the non-null prefix; a read at a mismatched
             * parcel position would throw here.
             */
            override fun createFromParcel(parcel: Parcel) = QueryState(parcel.readString()!!)
            override fun newArray(size: Int)= arrayOfNulls<QueryState>(size)
        }
    }
}
