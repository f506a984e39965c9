package common;

/**
 * String helpers for the messages and names the app builds.
 */
public class StringUtils {

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
