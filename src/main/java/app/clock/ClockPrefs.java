/*
 * Maps the current selections in SelectionState's static fields to drawable resource IDs, and
 * moves those selections between SelectionState and a private SharedPreferences file. The getters
 * read SelectionState when they are called, so they reflect whatever loadSettings, resetSettings
 * or other code last wrote there. loadSettings fills SelectionState from the file, resetSettings
 * writes defaults into memory only, and saveSettings writes the in-memory state back, so a reset
 * lasts only after a save. Both load and save open the file named by getPrefsName.
 */
package app.clock;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition.AppControllerClock;
import com.dg.pakistani.flag.livewallpaper.freetheme.Models.SelectionState;

public abstract class ClockPrefs
{
  /**
   * Chooses first by SelectionState.useAlternateBackgrounds and then by SelectionState.background.
   * Values 2 through 16 each have their own case, while 0, 1, negatives and anything above 16 fall
   * to the default ID.
   */
  public static int getBackgroundDrawable()
  {
    if (SelectionState.useAlternateBackgrounds){
      switch (SelectionState.background) {
        case 2:
          return 2131231031;
        case 3:
          return 2131231032;
        case 4:
          return 2131231033;
        case 5:
          return 2131231034;
        case 6:
          return 2131231035;
        case 7:
          return 2131231036;
        case 8:
          return 2131231037;
        case 9:
          return 2131231038;
        case 10:
          return 2131231024;
        case 11:
          return 2131231025;
        case 12:
          return 2131231026;
        case 13:
          return 2131231027;
        case 14:
          return 2131231028;
        case 15:
          return 2131231029;
        case 16:
          return 2131231030;
        default:
           return 2131231023;
      }
    }else{
      switch (SelectionState.background) {
        case 2:
          return 2131231031;
        case 3:
          return 2131231032;
        case 4:
          return 2131231033;
        case 5:
          return 2131231034;
        case 6:
          return 2131231035;
        case 7:
          return 2131231036;
        case 8:
          return 2131231037;
        case 9:
          return 2131231038;
        case 10:
          return 2131231024;
        case 11:
          return 2131231025;
        case 12:
          return 2131231026;
        case 13:
          return 2131231027;
        case 14:
          return 2131231028;
        case 15:
          return 2131231029;
        case 16:
          return 2131231030;
        default:
          return 2131231023;
      }
    }
  }

  /**
   * Cases cover face values 1 through 39. Any other value, including the 0 or a negative set
   * elsewhere, skips the switch and returns the ID after it.
   */
  public static int getFaceDrawable()
  {
      switch (SelectionState.face)
      {
        case 1:
          return 2131231080;
        case 2:
          return 2131231081;
        case 3:
          return 2131231082;
        case 4:
          return 2131231084;
        case 5:
          return 2131231085;
        case 6:
          return 2131231086;
        case 7:
          return 2131231087;
        case 8:
          return 2131231088;
        case 9:
          return 2131231089;
        case 10:
          return 2131231090;
        case 11:
          return 2131231091;
        case 12:
          return 2131231092;
        case 13:
          return 2131231093;
        case 14:
          return 2131231061;
        case 15:
          return 2131231072;
        case 16:
          return 2131231083;
        case 17:
          return 2131231094;
        case 18:
          return 2131231095;
        case 19:
          return 2131231096;
        case 20:
          return 2131231097;
        case 21:
          return 2131231098;
        case 22:
          return 2131231099;
        case 23:
          return 2131231062;
        case 24:
          return 2131231063;
        case 25:
          return 2131231064;
        case 26:
          return 2131231065;
        case 27:
          return 2131231066;
        case 28:
          return 2131231067;
        case 29:
          return 2131231068;
        case 30:
          return 2131231069;
        case 31:
          return 2131231070;
        case 32:
          return 2131231071;
        case 33:
          return 2131231073;
        case 34:
          return 2131231074;
        case 35:
          return 2131231075;
        case 36:
          return 2131231076;
        case 37:
          return 2131231077;
        case 38:
          return 2131231078;
        case 39:
          return 2131231079;
      }
      return 2131231131;
  }

  /**
   * Needle values 1 to 3 each pick their own ID. Any other value returns the fallback ID, which
   * the minute, second and center-cap getters also return.
   */
  public static int getHourHandDrawable()
  {
      switch (SelectionState.needle)
      {
        case 1:
          return 2131231249;
        case 2:
          return 2131231252;
        case 3:
          return 2131231255;
      }
      return 2131231248;
  }

  /**
   * Only needle values 2 and 3 have cases here, so needle 1, like any unmatched value, returns the
   * fallback ID.
   */
  public static int getMinuteHandDrawable()
  {
      switch (SelectionState.needle)
      {
        case 2:
          return 2131231251;
        case 3:
          return 2131231254;
      }
      return 2131231248;
  }

  public static String getPrefsName()
  {
    return AppControllerClock.prefsName;
  }

  public static int getSecondHandDrawable()
  {
      // i holds first the needle value and then the resource ID. Every branch overwrites it, so
      // the raw needle number is never returned.
      int i = SelectionState.needle;
      if (i == 1)
        i = 2131231277;
      else if (i == 2)
          i =  2131231278;
      else if (i == 3)
          i =  2131231279;
      else
        i= 2131231248;
      return i;
  }

  public static int getCenterCapDrawable()
  {
      switch (SelectionState.needle)
      {
        case 1:
            return 2131231250;
        case 2:
            return 2131231253;
        case 3:
            return 2131231256;
      }
    return 2131231248;
  }

  /**
   * Copies each saved key into SelectionState, using the second argument of each get call when the
   * key is absent.
   */
  public static boolean loadSettings(Context context)
  {
    Log.i("Orwin", "data Loaded 1");
    // The name must match the one used in saveSettings.
    SharedPreferences prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);

    // Background defaults to 0 here, but resetSettings sets 1 and saveSettings stores it. With no
    // saved file the method therefore returns false, and it returns true only when the stored
    // background is at least 1.
    SelectionState.background = prefs.getInt("background", 0);
    SelectionState.effectEnabled = prefs.getBoolean("effect", true);
    SelectionState.leafEffectEnabled = prefs.getBoolean("leaf_effect", true);
    SelectionState.clockEnabled = prefs.getBoolean("clock", true);
    SelectionState.dropEffectEnabled = prefs.getBoolean("drop_effect", false);
    SelectionState.face = prefs.getInt("face", 1);
    SelectionState.needle = prefs.getInt("needle", 1);
    SelectionState.format = prefs.getInt("format", 1);
    SelectionState.type = prefs.getInt("type", 1);
    SelectionState.effectType = prefs.getInt("effect_type", 1);
    SelectionState.size = prefs.getFloat("size", 1.0f);
    // Missing center keys load as 0,0, whereas resetSettings centers the clock on the screen.
    SelectionState.centerX = prefs.getInt("center_x", 0);
    SelectionState.centerY = prefs.getInt("center_y", 0);
    SelectionState.selectedLeaf = prefs.getInt("selectedLeaf", 1);
    SelectionState.selectedFlower = prefs.getInt("selectedFlower", 1);
    // Speed defaults to 3 when the key is missing, but resetSettings sets 0, so the two default
    // paths give different speeds.
    SelectionState.leafSelectedSpeed = prefs.getInt("leafSelectedSpeed", 3);
    SelectionState.leafSelectedQuantity = prefs.getInt("leafSelectedQuantity", 1);

    return SelectionState.background >= 1;
  }

  /**
   * Writes defaults into SelectionState only; nothing reaches storage until saveSettings runs.
   */
  public static void resetSettings()
  {
    SelectionState.background = 1;
    SelectionState.face = 1;
    SelectionState.needle = 1;
    SelectionState.format = 1;
    SelectionState.type = 1;
    SelectionState.effectType = 1;
    SelectionState.size = 1.0f;
    SelectionState.effectEnabled = true;
    SelectionState.leafEffectEnabled = true;
    SelectionState.clockEnabled = true;
    SelectionState.dropEffectEnabled = false;
    // Needs screenWidth and screenHeight set beforehand. A 1080x1920 screen gives centerX 540 and
    // centerY 960, and sizes of 0 make both 0.
    SelectionState.centerX = SelectionState.screenWidth / 2;
    SelectionState.centerY = SelectionState.screenHeight / 2;
    SelectionState.selectedLeaf = 1;
    SelectionState.selectedFlower = 1;
    SelectionState.leafSelectedSpeed = 0;
    SelectionState.leafSelectedQuantity = 1;
  }

  /**
   * Each key written here is read back by loadSettings under the same name, so a new setting needs
   * a matching put here and get there.
   */
  public static void saveSettings(Context context)
  {
    SharedPreferences prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("background", SelectionState.background);
    editor.putInt("face", SelectionState.face);
    editor.putInt("needle", SelectionState.needle);
    editor.putInt("format", SelectionState.format);
    editor.putInt("type", SelectionState.type);
    editor.putInt("effect_type", SelectionState.effectType);
    editor.putFloat("size", SelectionState.size);
    editor.putBoolean("effect", SelectionState.effectEnabled);
    editor.putBoolean("leaf_effect", SelectionState.leafEffectEnabled);
    editor.putBoolean("drop_effect", SelectionState.dropEffectEnabled);
    editor.putBoolean("clock", SelectionState.clockEnabled);
    editor.putInt("center_x", SelectionState.centerX);
    editor.putInt("center_y", SelectionState.centerY);
    editor.putInt("selectedLeaf", SelectionState.selectedLeaf);
    editor.putInt("selectedFlower", SelectionState.selectedFlower);
    editor.putInt("leafSelectedSpeed", SelectionState.leafSelectedSpeed);
    editor.putInt("leafSelectedQuantity", SelectionState.leafSelectedQuantity);


    Log.i("Orwin", "GlobalData.center_x saved: " + SelectionState.centerX + "  GlobalData.center_y saved: " + SelectionState.centerY);

    // commit writes synchronously on the calling thread, and its boolean result is not checked.
    editor.commit();
  }
}
