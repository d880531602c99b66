package iban.validation;

import app.error.SearchFilter;
import app.ui.helpers.UiHelpers;

import arrow.core.Either;

/* Replaces every letter with its IBAN numeric value (A = 10 ... Z = 35). */
public final class IbanLetterConverter extends app.usecase.FlowUseCase<java.lang.String, java.lang.String> {
    /**
     * Null input gives a Failure. Any other input, including "", gives a Success holding the
     * converted text.
     */
    public Either<SearchFilter, java.lang.String> validate(java.lang.String str) {
        Either<SearchFilter, java.lang.String> result;
        if (str == null) {
            result = new Either.Left<>(new SearchFilter.NamedFilter("0", "Wrong text"));
        } else {
            // The first replacement handles [aA] and the last handles [zZ]. Each letter is
            // replaced by digits only, and no later pattern matches a digit, so the order does
            // not change the output. Only ASCII letters are matched, and every other
            // character is kept. Example: "DE89" becomes "131489", one character longer per
            // letter.
            String regexReplace = UiHelpers.regexReplace("[zZ]", UiHelpers.regexReplace("[yY]", UiHelpers.regexReplace("[xX]", UiHelpers.regexReplace("[wW]", UiHelpers.regexReplace("[vV]", UiHelpers.regexReplace("[uU]", UiHelpers.regexReplace("[tT]", UiHelpers.regexReplace("[sS]", UiHelpers.regexReplace("[rR]", UiHelpers.regexReplace("[qQ]", UiHelpers.regexReplace("[pP]", UiHelpers.regexReplace("[oO]", UiHelpers.regexReplace("[nN]", UiHelpers.regexReplace("[mM]", UiHelpers.regexReplace("[lL]", UiHelpers.regexReplace("[kK]", UiHelpers.regexReplace("[jJ]", UiHelpers.regexReplace("[iI]", UiHelpers.regexReplace("[hH]", UiHelpers.regexReplace("[gG]", UiHelpers.regexReplace("[fF]", UiHelpers.regexReplace("[eE]", UiHelpers.regexReplace("[dD]", UiHelpers.regexReplace("[cC]", UiHelpers.regexReplace("[bB]", UiHelpers.regexReplace("[aA]", str, "10"), "11"), "12"), "13"), "14"), "15"), "16"), "17"), "18"), "19"), "20"), "21"), "22"), "23"), "24"), "25"), "26"), "27"), "28"), "29"), "30"), "31"), "32"), "33"), "34"), "35");
            result = new Either.Right<>(regexReplace);
        }
        return result;
    }
}
