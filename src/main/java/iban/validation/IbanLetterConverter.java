package iban.validation;

import app.error.SearchFilter;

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
            String regexReplace = str.replaceAll("[aA]", "10").replaceAll("[bB]", "11").replaceAll("[cC]", "12").replaceAll("[dD]", "13").replaceAll("[eE]", "14").replaceAll("[fF]", "15").replaceAll("[gG]", "16").replaceAll("[hH]", "17").replaceAll("[iI]", "18").replaceAll("[jJ]", "19").replaceAll("[kK]", "20").replaceAll("[lL]", "21").replaceAll("[mM]", "22").replaceAll("[nN]", "23").replaceAll("[oO]", "24").replaceAll("[pP]", "25").replaceAll("[qQ]", "26").replaceAll("[rR]", "27").replaceAll("[sS]", "28").replaceAll("[tT]", "29").replaceAll("[uU]", "30").replaceAll("[vV]", "31").replaceAll("[wW]", "32").replaceAll("[xX]", "33").replaceAll("[yY]", "34").replaceAll("[zZ]", "35");
            result = new Either.Right<>(regexReplace);
        }
        return result;
    }
}
