/*
 * Follows the two ways out of the tour screen while a StubServer runs. The test checks that the
 * pager has five pages, that one button starts CompanySelectTableActivity and the other starts
 * ContactUsActivity. It then builds the contact screen from that intent and checks that its button
 * sends mail to the app's contact address.
 */
package com.obvivo.valvotra.landing.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import androidx.viewpager.widget.ViewPager;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.sso.view.CompanySelectTableActivity;
import com.obvivo.valvotra.stub.server.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TourActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tourLeadsToTheCompanyListAndToContactUs() throws Exception {
        TourActivity tour = Robolectric.buildActivity(TourActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(tour);
        assertEquals(5, ((ViewPager) tour.findViewById(R.id.viewPager)).getAdapter().getCount());

        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // contact intent.
        tour.findViewById(R.id.selectCompanyButton).performClick();
        assertEquals(CompanySelectTableActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());

        tour.findViewById(R.id.notOnValvotraButton).performClick();
        Intent contactIntent = shadow.getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), contactIntent.getComponent().getClassName());

        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, contactIntent).setup().get();
        // This ResolveInfo gives Robolectric's package manager an app for a mailto SENDTO intent,
        // so the contact button has something to start.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        shadowOf(contact.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        contact.findViewById(R.id.contactUsButton).performClick();
        // The started intent carries the mail intent in EXTRA_INTENT, as a chooser does, so the
        // address is read from the inner intent.
        Intent mail = shadowOf(contact).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the first recipient is checked, against the address held in the app's resources.
        assertEquals(contact.getString(R.string.contact_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
