/*
 * Robolectric tests of the on-duty screen against a StubServer, with carol signed in before each
 * test. The first test lays out the hour wheel and turns it by a tap. It then checks the summary,
 * presses Done, and confirms the server put her on duty for the picked span. The second follows
 * the disclaimer's link to the terms screen and waits for its text to arrive. onDuty() reads her
 * state through an untokened stub/ control, independent of the app.
 */
package com.obvivo.valvotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.stub.server.StubServer;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnDutyScheduleTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
        ServerStandIn.signIn(server, "carol");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Carol, off duty, picks three hours on the wheel: the summary shows them and Done puts her on duty for 180 minutes. */
    @Test
    public void pickedHoursPutTheUserOnDutyForThatLong() throws Exception {
        // Precondition: she starts off duty, so the later true can only come from Done.
        assertFalse(onDuty().get("is_on_duty").getAsBoolean());
        OnDutySchedule activity = Robolectric.buildActivity(OnDutySchedule.class).setup().get();
        activity.findViewById(R.id.openButton).performClick();
        WheelPicker hours = activity.findViewById(R.id.hours);
        assertEquals(View.VISIBLE, hours.getVisibility());
        // The wheel is measured and laid out at 300 x 300 so that a tap at y = 280 falls within
        // its lower third; without layout it has no size to hit.
        hours.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        hours.layout(0, 0, 300, 300);
        // A tap on the wheel's lower third moves it one item down, from the stored 2 hours to 3.
        ServerStandIn.tap(hours, 150, 280);

        activity.findViewById(R.id.closeButton).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.summaryContainer).getVisibility());
        assertEquals("3 hours", ((TextView) activity.findViewById(R.id.selectedHours)).getText().toString());
        // The time is taken before Done so that the server's end time cannot come earlier than
        // before plus the span.
        long before = System.currentTimeMillis();
        activity.findViewById(R.id.doneButton).performClick();

        ServerStandIn.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject carol = onDuty();
        assertTrue(carol.get("is_on_duty").getAsBoolean());
        // The server's timestamp carries no zone, so it is parsed as UTC.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long until = utc.parse(carol.get("on_duty_until").getAsString()).getTime();
        // 3 hours is 180 x 60,000 = 10,800,000 ms after before, give or take one minute for the
        // request delay and whole-second timestamps.
        assertEquals(before + 180 * 60_000L, until, 60_000L);
    }

    /** The terms link of the on-duty screen opens the terms, which load the company's text. */
    @Test
    public void theTermsLinkOpensTheCompanysTerms() throws Exception {
        OnDutySchedule activity = Robolectric.buildActivity(OnDutySchedule.class).setup().get();
        TextView disclaimer = activity.findViewById(R.id.updateBody);
        Spanned text = (Spanned) disclaimer.getText();
        // The first clickable span of the disclaimer is the terms link; its onClick is invoked
        // directly rather than by a touch.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(disclaimer);
        Intent terms = ServerStandIn.nextStartedActivity(activity);
        assertEquals(OnDutyTermsActivity.class.getName(), terms.getComponent().getClassName());

        OnDutyTermsActivity termsScreen = Robolectric.buildActivity(OnDutyTermsActivity.class, terms).setup().get();
        TextView body = termsScreen.findViewById(R.id.termsBody);
        // The text comes from the server, so the main looper is run until it appears.
        ServerStandIn.waitFor(() -> body.getText().toString().startsWith("While on duty you may receive calls"));
    }

    /** Carol's on-duty time as the server keeps it. */
    private JsonObject onDuty() throws Exception {
        // A null user sends no token.
        return JsonParser.parseString(ServerStandIn.call(server, null, "GET", "stub/users/3/on-duty", null, null)).getAsJsonObject();
    }
}
