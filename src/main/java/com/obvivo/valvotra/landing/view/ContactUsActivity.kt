/*
 * Screen with one button that opens a chooser for composing an email to the contact_email address
 * with the contact_email_subject subject.
 */
package com.obvivo.valvotra.landing.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraToolBarActivity
import android.widget.Button

class ContactUsActivity : ValvotraToolBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)

        findViewById<Button>(R.id.contactUsButton).setOnClickListener {
            val intent = Intent(Intent.ACTION_SENDTO)
            // A mailto: URI with ACTION_SENDTO limits the choice to email apps; the recipients
            // come from EXTRA_EMAIL.
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(resources.getString(R.string.contact_email)))
            intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.contact_email_subject))
            val chooser = Intent.createChooser(intent, "Contact via:")
            // The chooser starts only when some activity handles the mail intent; otherwise the
            // tap does nothing.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(chooser)
            }
        }
    }
}
