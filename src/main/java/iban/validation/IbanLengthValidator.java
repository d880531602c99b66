/*
 * Decides whether a string's total length equals the single length this class lists for its
 * two-letter prefix, with the prefix compared without regard to case. One method does all the
 * work. It first rules out null, empty and very short input, then walks an if-else chain of
 * prefixes, and the prefix that matches fixes the length to compare against. Every outcome,
 * including a prefix that is not listed, is wrapped in Either.Right, so callers only need to read
 * the Boolean. The class declares no fields, and the method's result depends only on its argument.
 */
package iban.validation;

import app.error.SearchFilter;

import arrow.core.Either;

import kotlin.text.StringsKt;

/* Checks that the IBAN has the length expected for its country code. */
public final class IbanLengthValidator extends app.usecase.FlowUseCase<java.lang.String, java.lang.Boolean> {
    /**
     * Returns whether the length of str equals the one length listed for the first code whose
     * startsWith(str, code, true) check passes. The result is always a Success, never a Failure. A false
     * value means "no match" and does not signal an error. Each code accepts exactly one length,
     * from 15 for "no" to 32 for "lc". Several codes share a length, so the length alone never
     * identifies the code.
     */
    public Either<SearchFilter, java.lang.Boolean> validate(java.lang.String str) {
        // No branch of the chain assigns result more than once, and every path assigns it, so the
        // single return at the end always has a value. Java's definite-assignment rule turns a new
        // branch that forgets the assignment into a compile error.
        Either<SearchFilter, java.lang.Boolean> result;
        // This int flag uses 1 for "null or empty". It starts at 1, so a null argument keeps that
        // meaning without a separate test.
        int isEmpty = 1;
        // Only one branch of the chain ever runs, so this flag is set at most once per call and
        // needs no reset between prefixes.
        int lengthMatches = 0;
        // This boxed false is reused as the outcome of every failing path. True results are boxed
        // from the literal in each branch's ternary instead.
        Boolean bool = false;
        // The null test comes first and && short-circuits, so length() is never called on null.
        if (str != null && str.length() != 0) {
            isEmpty = 0;
        }
        // Null and "" both end here as Right(false), not as a Left. A missing value therefore
        // looks the same to the caller as a wrong length.
        if (isEmpty != 0) {
            result = new Either.Right<>(bool);
        } else if (str.length() < 5) {
            result = new Either.Right<>(bool);
        } else if (StringsKt.startsWith(str, "al", true)) {
            // The same value 28 is also required for az, by, cy, do, sv, gt, hu, lb and pl.
            if (str.length() == 28) {
                lengthMatches = 1;
            }
            // The ternary yields Boolean true when the flag was set and the shared false
            // otherwise. Every branch ends with this same pattern.
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "ad", true)) {
            if (str.length() == 24) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "at", true)) {
            if (str.length() == 20) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "az", true)) {
            if (str.length() == 28) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "bh", true)) {
            if (str.length() == 22) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "by", true)) {
            if (str.length() == 28) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "be", true)) {
            if (str.length() == 16) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "ba", true)) {
            if (str.length() == 20) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "br", true)) {
            if (str.length() == 29) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "bg", true)) {
            if (str.length() == 22) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "cr", true)) {
            if (str.length() == 22) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "hr", true)) {
            // The value 21 is shared by hr, lv, li and ch.
            if (str.length() == 21) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "cy", true)) {
            if (str.length() == 28) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "cz", true)) {
            if (str.length() == 24) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "dk", true)) {
            if (str.length() == 18) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "do", true)) {
            if (str.length() == 28) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "tl", true)) {
            if (str.length() == 23) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "eg", true)) {
            if (str.length() == 29) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "sv", true)) {
            if (str.length() == 28) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "ee", true)) {
            if (str.length() == 20) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "fo", true)) {
            if (str.length() == 18) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "fi", true)) {
            if (str.length() == 18) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "fr", true)) {
            if (str.length() == 27) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "ge", true)) {
            if (str.length() == 22) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "de", true)) {
            if (str.length() == 22) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "gi", true)) {
            if (str.length() == 23) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "gr", true)) {
            if (str.length() == 27) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "gl", true)) {
            if (str.length() == 18) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "gt", true)) {
            if (str.length() == 28) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "hu", true)) {
            if (str.length() == 28) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "is", true)) {
            // Only "is" and "tr" require 26.
            if (str.length() == 26) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "iq", true)) {
            if (str.length() == 23) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "ie", true)) {
            if (str.length() == 22) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "il", true)) {
            if (str.length() == 23) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "it", true)) {
            if (str.length() == 27) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "jo", true)) {
            // The prefixes jo, kw and mu all need 30.
            if (str.length() == 30) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "kz", true)) {
            if (str.length() == 20) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "xk", true)) {
            if (str.length() == 20) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "kw", true)) {
            if (str.length() == 30) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "lv", true)) {
            if (str.length() == 21) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "lb", true)) {
            if (str.length() == 28) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "li", true)) {
            if (str.length() == 21) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "lt", true)) {
            if (str.length() == 20) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "lu", true)) {
            if (str.length() == 20) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "mk", true)) {
            // The prefixes mk and si both require 19.
            if (str.length() == 19) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "mt", true)) {
            // The prefixes mt and sc need 31, the second-longest length here; only lc asks for
            // more.
            if (str.length() == 31) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "mr", true)) {
            if (str.length() == 27) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "mu", true)) {
            if (str.length() == 30) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "mc", true)) {
            if (str.length() == 27) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "md", true)) {
            if (str.length() == 24) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "me", true)) {
            if (str.length() == 22) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "nl", true)) {
            if (str.length() == 18) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "no", true)) {
            if (str.length() == 15) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "pk", true)) {
            if (str.length() == 24) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "ps", true)) {
            if (str.length() == 29) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "pl", true)) {
            if (str.length() == 28) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "pt", true)) {
            // The prefixes pt and st share the value 25.
            if (str.length() == 25) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "qa", true)) {
            if (str.length() == 29) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "ro", true)) {
            if (str.length() == 24) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "lc", true)) {
            if (str.length() == 32) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "sm", true)) {
            if (str.length() == 27) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "st", true)) {
            if (str.length() == 25) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "sa", true)) {
            if (str.length() == 24) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "rs", true)) {
            if (str.length() == 22) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "sc", true)) {
            if (str.length() == 31) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "sk", true)) {
            if (str.length() == 24) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "si", true)) {
            if (str.length() == 19) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "es", true)) {
            if (str.length() == 24) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "se", true)) {
            if (str.length() == 24) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "ch", true)) {
            if (str.length() == 21) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "tn", true)) {
            if (str.length() == 24) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "tr", true)) {
            if (str.length() == 26) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "ua", true)) {
            if (str.length() == 29) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "ae", true)) {
            if (str.length() == 23) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "gb", true)) {
            if (str.length() == 22) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "va", true)) {
            if (str.length() == 22) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else if (StringsKt.startsWith(str, "vg", true)) {
            if (str.length() == 24) {
                lengthMatches = 1;
            }
            result = new Either.Right<>(lengthMatches != 0 ? true : bool);
        } else {
            // This path is reached by any string of length 5 or more whose first two characters
            // are not a listed prefix, such as one starting with digits or with "US". The result
            // is Right(false), the same value a wrong length produces, so callers cannot tell the
            // two cases apart.
            result = new Either.Right<>(bool);
        }
        // Only this return exits the method, whichever branch set result.
        return result;
    }
}
