/*
 * A question and answer pair whose equality and hash use both fields and allow either to be null,
 * so equal pairs work as map keys and in list comparisons.
 */
package app.faqs.model;

import java.util.Objects;

public final class Faq {
    public final String question;
    public final String answer;

    public Faq(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Faq) {
                Faq other = (Faq) o;
                if (Objects.equals(question, other.question) && Objects.equals(answer, other.answer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String question = this.question;
        // The hash is question's hash times 31 plus answer's hash, with null counting as 0; for
        // example, both null gives 0.
        int result = (question != null ? question.hashCode() : 0) * 31;
        String answer = this.answer;
        return result + (answer != null ? answer.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Faq(question=" + question + ", answer=" + answer + ")";
    }
}
