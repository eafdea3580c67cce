package dk.qualetor.nextlevel.helper;

/**
 * String matcher class that compares Strings and returns whether or not they are equal,
 * ignoring case and whitespace.
 */

public class StringMatcher {


    /**
     * Neither argument may be null; unify would throw.
     */
    public static boolean isEquals(String s1, String s2){
        String s1uni = unify(s1);
        String s2uni = unify(s2);
        return s1uni.equals(s2uni);
    }

    /**
     * For example, "Next Level" and "next level" both become "NEXTLEVEL".
     */
    private static String unify(String string){
        return string
                .toUpperCase()
                .replaceAll("\\s+","");
    }
}
