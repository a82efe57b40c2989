/*
 * Models a check's outcome as one of two nested final cases. When constraints are met, the result
 * is a single shared instance; when they are not, it is a value that carries an integer reason.
 * Two not-met results with the same reason compare equal and hash alike.
 */
package app.work;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ConstraintResult {
    private ConstraintResult() {
    }

    // The marker argument is ignored; subclasses pass null.
    public ConstraintResult(DefaultConstructorMarker marker) {
        this();
    }

    public static final class ConstraintsMet extends ConstraintResult {
        /**
         * The constructor is private, so this one instance is the only ConstraintsMet and can be
         * compared by reference.
         */
        public static final ConstraintsMet INSTANCE = new ConstraintsMet();

        private ConstraintsMet() {
            super(null);
        }
    }

    public static final class ConstraintsNotMet extends ConstraintResult {
        private final int reason;

        public ConstraintsNotMet(int reason) {
            super(null);
            this.reason = reason;
        }

        public final int getReason() {
            return reason;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ConstraintsNotMet)) {
                return false;
            }

            ConstraintsNotMet that = (ConstraintsNotMet) other;
            // Equality uses only reason, so for example two instances built with reason 3 are
            // equal.
            return reason == that.reason;
        }

        @Override
        public int hashCode() {
            // Returning reason keeps hashCode consistent with equals: equal reasons give equal
            // hashes.
            return reason;
        }

        @Override
        public String toString() {
            return "ConstraintsNotMet(reason=" + reason + ")";
        }
    }
}
