/*
 * Models screen states as a base class extending SearchFilter.BaseFilter, with five subclasses:
 * Pending, Ready, Failed, Empty and Idle. Each subclass exposes a shared INSTANCE and calls the
 * base constructor with null and 1. The subclasses therefore differ only by type, and callers tell
 * the states apart by class.
 */
package app.ui.state;

import app.error.SearchFilter;

public abstract class UiState extends SearchFilter.BaseFilter {

    public static final class Pending extends UiState {
        public static final Pending INSTANCE = new Pending();

        public Pending() {
            super(null, 1);
        }
    }

    public static final class Ready extends UiState {
        public static final Ready INSTANCE = new Ready();

        public Ready() {
            super(null, 1);
        }
    }

    public static final class Failed extends UiState {
        public static final Failed INSTANCE = new Failed();

        public Failed() {
            super(null, 1);
        }
    }

    public static final class Empty extends UiState {
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(null, 1);
        }
    }

    public static final class Idle extends UiState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null, 1);
        }
    }

    /**
     * str is not passed on; the base filter always receives null.
     */
    public UiState(String str, int i) {
        super(null);
        int defaultMask = i & 1;
    }
}
