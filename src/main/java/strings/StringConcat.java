/*
 * Joins parts with no separator, and null parts are written as "null".
 */
package strings;

public class StringConcat {

    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
