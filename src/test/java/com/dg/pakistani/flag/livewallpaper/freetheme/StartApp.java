package com.dg.pakistani.flag.livewallpaper.freetheme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;

import com.dg.pakistani.flag.livewallpaper.freetheme.Models.WP_Clock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the manifest's launcher screen as Android would, walks
 * the intro to the home screen, then runs the live wallpaper's engine on a phone-sized surface,
 * and saves what each shows under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity intro = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        run(Duration.ofMillis(500));
        save(intro.getWindow().getDecorView(), "start-intro.png");

        // The intro's next, next and finish open the home screen, which stores the first settings.
        for (int id : new int[] {R.id.textView_title, R.id.textView_title, R.id.textView_subtitle}) {
            intro.findViewById(id).performClick();
        }
        Intent home = shadowOf(intro).getNextStartedActivity();
        Robolectric.buildActivity(MainActivity.class, home).setup();
        run(Duration.ofMillis(500));

        // As the system runs a live wallpaper: the service, its engine, a surface, then visible.
        WP_Clock service = Robolectric.setupService(WP_Clock.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        View screen = intro.getWindow().getDecorView();
        BitmapSurfaceHolder surface = new BitmapSurfaceHolder(screen.getWidth(), screen.getHeight());
        engine.onCreate(surface);
        engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, screen.getWidth(), screen.getHeight());
        engine.onVisibilityChanged(true);
        run(Duration.ofMillis(200));
        engine.onVisibilityChanged(false);
        save(surface.bitmap, "start-wallpaper.png");
        System.out.println("start: " + surface.frames + " wallpaper frames drawn");
    }

    private static void run(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static void save(View view, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        save(bitmap, name);
    }

    private static void save(Bitmap bitmap, String name) throws IOException {
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: saved " + file.getAbsolutePath());
    }
}
