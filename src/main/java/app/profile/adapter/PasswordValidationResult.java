/*
 * Value object holding the outcome of a password check: five int flags and an overall boolean.
 * equals, hashCode and toString are all built from these six fields.
 */
package app.profile.adapter;

public final class PasswordValidationResult {
    public boolean isValidPassword;
    public int hasLowerCase;
    public int hasNumbers;
    public int hasSymbols;
    public int hasUpperCase;
    public int hasValidSymbols;

    public PasswordValidationResult() {
        // Mask 63 sets all six low bits, so every field takes its default: the first four flags
        // become 1, hasValidSymbols becomes 0 and isValidPassword becomes false.
        this(0, 0, 0, 0, 0, false, 63);
    }

    // Each set bit of mask replaces the matching argument by its default.
    public PasswordValidationResult(int hasUpperCase, int hasLowerCase, int hasNumbers, int hasSymbols, int hasValidSymbols, boolean isValidPassword, int mask) {
        // The first four defaults are 1, not 0. Example: mask 5 sets bits 1 and 4, so hasUpperCase
        // and hasNumbers become 1 and the other fields come from the arguments.
        this.hasUpperCase = (mask & 1) != 0 ? 1 : hasUpperCase;
        this.hasLowerCase = (mask & 2) != 0 ? 1 : hasLowerCase;
        this.hasNumbers = (mask & 4) != 0 ? 1 : hasNumbers;
        this.hasSymbols = (mask & 8) != 0 ? 1 : hasSymbols;
        this.hasValidSymbols = (mask & 16) != 0 ? 0 : hasValidSymbols;
        this.isValidPassword = (mask & 32) != 0 ? false : isValidPassword;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasswordValidationResult)) {
            return false;
        }
        PasswordValidationResult passwordValidationResult = (PasswordValidationResult) other;
        return this.hasUpperCase == passwordValidationResult.hasUpperCase && this.hasLowerCase == passwordValidationResult.hasLowerCase && this.hasNumbers == passwordValidationResult.hasNumbers && this.hasSymbols == passwordValidationResult.hasSymbols && this.hasValidSymbols == passwordValidationResult.hasValidSymbols && this.isValidPassword == passwordValidationResult.isValidPassword;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a factor of 31. For the no-argument defaults this gives
        // ((((1*31+1)*31+1)*31+1)*31+0)*31 = 29583424, and isValidPassword false adds 0.
        int i = ((((((((this.hasUpperCase * 31) + this.hasLowerCase) * 31) + this.hasNumbers) * 31) + this.hasSymbols) * 31) + this.hasValidSymbols) * 31;
        int valid = this.isValidPassword ? 1 : 0;
        return i + valid;
    }

    @Override
    public String toString() {
        return "PasswordValidationResult(hasUpperCase=" + this.hasUpperCase + ", hasLowerCase=" + this.hasLowerCase + ", hasNumbers=" + this.hasNumbers + ", hasSymbols=" + this.hasSymbols + ", hasValidSymbols=" + this.hasValidSymbols + ", isValidPassword=" + this.isValidPassword + ")";
    }
}
