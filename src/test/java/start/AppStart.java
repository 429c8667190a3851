/*
 * Drives the app once as a launcher would and reports what the user ends up seeing. The package
 * manager's launch intent is built into a resumed activity, and the main looper is advanced past
 * the splash. The first explicit intent started meanwhile becomes the screen, and that screen's
 * texts and pixels are written out. Being a JUnit test only gives it Robolectric's runner.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import app.AppTestBase;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import school.server.TestServer;

/**
 * The start (not a test): Robolectric, the app's host here, creates the Application and the
 * launcher activity with the school-server stand-in running, lets the splash run on, and shows the
 * screen it leads to: its visible texts on the console and a PNG under target/.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Must come before any activity is built, since it sets school.baseUrl, which ApiUrls
        // reads once.
        System.out.println("School server stand-in at " + TestServer.get().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = show(launch);
        // The splash hands on after about two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Pops started intents in order and passes over those without a component. The first
        // explicit one becomes the screen, and any later ones are left unshown.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() != null) {
                screen = show(next);
                break;
            }
        }
        // Lets work that the new screen posts to the main looper run before its views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppTestBase.texts(root)) {
            System.out.println("  " + text);
        }
        // The sizes come from the layout that setup and the idling produced; NATIVE graphics mode
        // makes draw fill real pixels.
        Bitmap png = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(png));
        File file = new File("target/start/" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException when the named class is not an Activity; setup then
        // takes the activity through create, start and resume.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
