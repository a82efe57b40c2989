/*
 * Holds the clock's layout values as public static fields: a canvas size and margin, a set of
 * Point offsets, and integer sizes. None of the fields is final, so any code in the app can read
 * or overwrite them. A change made at runtime is seen by every later reader in the same process.
 */
package app.clock;

import android.graphics.Point;

/**
 * Declared abstract with only static members, so it is never instantiated and all access goes
 * through the class name.
 */
public abstract class ClockConstants
{
  public static int canvasSize = 450;
  public static int canvasMargin = 100;
  /**
   * Each Point is one shared object, so setting its x or y anywhere changes it for every reader,
   * not just for one caller.
   */
  public static Point hourHandPivot = new android.graphics.Point(653, 653);
  public static Point minuteHandPivot = new android.graphics.Point(49, 80);
  public static Point secondHandPivot = new android.graphics.Point(137, 115);
  public static Point hourTickPoint = new android.graphics.Point(84, 165);
  public static Point hourTickLeft = new android.graphics.Point(-85, 161);
  public static Point hourTickRight = new android.graphics.Point(-123, 9);
  public static Point minuteTickPoint = new android.graphics.Point(-33, 92);
  public static Point minuteTickOffset = new android.graphics.Point(5, 155);
  public static Point secondTickPoint = new android.graphics.Point(-22, 197);
  public static Point quarterTickPoint = new android.graphics.Point(88, 164);
  public static Point numeralPoint = new android.graphics.Point(92, 96);
  public static Point numeralOffset = new android.graphics.Point(-13, 123);
  public static android.graphics.Point dialPoint = new android.graphics.Point(86, 163);
  /**
   * handPivotSmall and minuteHandPivot are separate Point objects with equal coordinates, so
   * changing one leaves the other as it is; the same holds for handPivotMedium with
   * secondHandPivot and handPivotLarge with minuteTickPoint.
   */
  public static android.graphics.Point handPivotSmall = new android.graphics.Point(49, 80);
  public static android.graphics.Point handPivotMedium = new android.graphics.Point(137, 115);
  public static android.graphics.Point handPivotLarge = new android.graphics.Point(-33, 92);
  public static Point shadowPoint = new android.graphics.Point(-86, 162);
  public static Point shadowOffset = new android.graphics.Point(5, 155);
  public static int faceWidth = 128;
  public static int faceHeight = 125;
  public static int faceRadius = 100;
  public static int faceWidthLarge = 128;
  public static int faceHeightLarge = 125;
  public static int faceRadiusLarge = 100;
  public static int needleWidth = 128;
  public static int needleHeight = 110;
  public static int needleRadius = 100;
  public static android.graphics.Point hourHandOrigin = new android.graphics.Point(0, -153);
  public static android.graphics.Point minuteHandOrigin = new android.graphics.Point(0, -150);
  public static Point secondHandOrigin = new android.graphics.Point(-128, -40);
  public static android.graphics.Point leftLabelOrigin = new android.graphics.Point(-60, -40);
  public static android.graphics.Point centerLabelOrigin = new android.graphics.Point(-25, -40);
  public static android.graphics.Point rightLabelOrigin = new android.graphics.Point(60, -40);
  public static Point farRightLabelOrigin = new android.graphics.Point(92, -40);
  public static Point farLeftLabelOrigin = new android.graphics.Point(-140, 80);
  public static Point lowerLabelOrigin = new android.graphics.Point(45, 80);
  public static int tickLength = 70;
  public static int numeralSize = 42;
  public static int dialMargin = 29;
}
