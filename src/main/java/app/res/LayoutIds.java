/*
 * Holds three integer identifier constants; being abstract, the class cannot be instantiated.
 */
package app.res;

public abstract class LayoutIds {
    public static final int FIRST_ID = 0x7f040058;
    public static final int SECOND_ID = 0x7f04029c;
    public static final int THIRD_ID = 0x7f040399;
}
