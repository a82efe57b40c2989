/*
 * Holds two integer identifier constants; being abstract, the class cannot be instantiated.
 */
package app.res;

public abstract class StringIds {
    public static final int FIRST_ID = 0x7f070382;
    public static final int SECOND_ID = 0x7f070383;
}
