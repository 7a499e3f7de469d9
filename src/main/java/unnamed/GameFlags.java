/*
 * Holds one global mode byte, which starts at 1.
 */
package unnamed;

public final class  GameFlags
{
    public static byte mode = 1;
}
