/*
 * Paged grid screen for user bulletin responses that reuses the shared paged base activity and its
 * paged message view model, adding only a visible user box on top of the base layout.
 */
package com.obvivo.valvotra

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.obvivo.valvotra.api.UserBulletinResponse

class BulletinResponseGridActivity : BasePageActivity<UserBulletinResponse, BasePageActivity.PagedMessageResponseListViewModel>() {

    override fun getViewModelClass(): Class<PagedMessageResponseListViewModel> =
        PagedMessageResponseListViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val userBox = findViewById<LinearLayout>(R.id.userBox)
        userBox.visibility = View.VISIBLE

    }

}
