/*
 * Pairs an integer value with an on/off flag in one mutable object.
 */
package app.clock;

public class ValueFlag
{
  public int value;

  public boolean enabled;

  public ValueFlag(int value, boolean isEnabled)
  {
    this.value = value;
    this.enabled = isEnabled;
  }
}
