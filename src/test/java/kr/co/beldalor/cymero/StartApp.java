package kr.co.beldalor.cymero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import kr.co.beldalor.cymero.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/**
 * Starts the app under Robolectric as Android would: the Application, the launcher activity, and
 * its main looper running on until the splash hands over. Prints the activity in front and its
 * texts, and saves a screenshot to target/start-screen.png. Run: mvn -B -q test-compile exec:exec
 */
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run {
        @Test
        public void start() throws Exception {
            StandInServer server = StandInServer.start(Paths.get("stubs/server"));
            try {
                Activity front = Robolectric.buildActivity(SplashActivity.class).setup().get();
                show(front);
                ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null) {
                    Class<?> cls = Class.forName(next.getComponent().getClassName());
                    front = (Activity) Robolectric.buildActivity(cls.asSubclass(Activity.class), next).setup().get();
                    // let the version check and any login finish
                    for (int i = 0; i < 20; i++) {
                        Thread.sleep(100);
                        ShadowLooper.idleMainLooper();
                    }
                    show(front);
                }
                View root = front.getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("screenshot: target/start-screen.png");
            } finally {
                server.stop();
            }
        }

        private static void show(Activity activity) {
            System.out.println("in front: " + activity.getClass().getName());
            texts(activity.getWindow().getDecorView());
        }

        private static void texts(View view) {
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.length() > 0) System.out.println("  text: " + text);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i));
            }
        }
    }
}
