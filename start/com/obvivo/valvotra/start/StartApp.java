// The host's part, not the app's and not a test: starts the app under Robolectric the way Android
// does (the Application from the manifest, then the launcher activity and whatever it routes to),
// against the server stand-in on a free 127.0.0.1 port, and prints the screen that is shown.
// Run it with: mvn -B -ntp -Pstart test [-Dstart.phone=5550100002 to sign in as that user first]
package com.obvivo.valvotra.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.stub.server.StubServer;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            app.getSharedPreferences("ValvotraApp", Context.MODE_PRIVATE).edit()
                    .putString("BaseUrl", server.baseUrl()).commit();
            System.out.println("Server stand-in on " + server.baseUrl());

            Activity activity = follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            String phone = System.getProperty("start.phone", "");
            if (!phone.isEmpty()) {
                activity = signInByPhone(server, activity, phone);
            }
            show(activity);
        } finally {
            server.stop();
        }
    }

    /** Opens the screen of the intent, and each screen that it opens by itself in turn. */
    private static Activity follow(Intent intent) throws Exception {
        Activity activity = null;
        for (int screens = 0; intent != null && screens < 10; screens++) {
            activity = open(intent);
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        return activity;
    }

    /** A user's sign-in steps from the tour: the demo company, the phone number, the code it receives. */
    private static Activity signInByPhone(StubServer server, Activity tour, String phone) throws Exception {
        tour.findViewById(R.id.selectCompanyButton).performClick();
        Activity select = open(shadowOf(tour).getNextStartedActivity());
        ((EditText) select.findViewById(R.id.companySearch)).setText("Demo");
        RecyclerView list = select.findViewById(R.id.companyList);
        settle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        Activity auth = open(shadowOf(select).getNextStartedActivity());
        Activity login = open(shadowOf(auth).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.phoneEditText)).setText(phone);
        settle();
        login.findViewById(R.id.sendButton).performClick();
        settle();
        Activity code = open(shadowOf(login).getNextStartedActivity());
        ((EditText) code.findViewById(R.id.codeText)).setText(server.smsCode(phone));
        settle();
        return follow(shadowOf(code).getNextStartedActivity());
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the app's background calls to the server come back to the main thread. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName()
                + (activity.getTitle() != null ? " (" + activity.getTitle() + ")" : ""));
        printTexts(root);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(System.getProperty("buildDirectory", "target"), "start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
