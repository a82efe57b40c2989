/*
 * Holds an integer value with separate visible and active flags, all public and mutable.
 */
package app.clock;

public class ValueFlags
{
  public int value;
  public boolean visible;
  public boolean active;

  public ValueFlags(int value, boolean isVisible, boolean isActive)
  {
    this.value = value;
    this.visible = isVisible;
    this.active = isActive;
  }
}
