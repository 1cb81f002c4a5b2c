package strings;

public class StringConcat {

    /**
     * Joins the parts in order.
     */
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
