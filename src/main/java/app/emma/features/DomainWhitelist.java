/*
 * Shared instance with a fixed-size list of four domain names; adding or removing entries throws.
 */
package app.emma.features;

import java.util.Arrays;
import java.util.List;

public class DomainWhitelist {

    public static DomainWhitelist INSTANCE = new DomainWhitelist();

    public List<String> domains = Arrays.asList("vendor.example", "vendor-solutions.example", "links.example", "lnk.example");
}
