/*
 * Host activity that inflates the bulletin conversations layout on the shared toolbar base,
 * binding ButterKnife only after setContentView has created the views.
 */
package com.obvivo.valvotra.bulletin.ui

import android.os.Bundle

import butterknife.ButterKnife

import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraToolBarActivity

class BulletinConversationsListActivity : ValvotraToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bulletin_conversations_list)
        ButterKnife.bind(this)
    }
}
