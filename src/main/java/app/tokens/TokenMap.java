/*
 * A map that, at construction, is seeded with its own token mapped to true.
 */
package app.tokens;

import java.util.HashMap;

public final class TokenMap
extends HashMap<String, Boolean> {
    public final String token;

    public TokenMap(String string) {
        this.token = string;
        this.put(this.token, true);
    }
}
