/*
 * Landing tour: a five-page ViewPager with a dot indicator, plus buttons that lead to sign-in and
 * contact. The company_id integer resource decides where the main button goes. A positive id
 * relabels it as login and opens AuthActivity with that id; otherwise it opens
 * CompanySelectTableActivity. The inner TourAdapter inflates one layout per page and adds it to
 * the pager itself.
 */
package com.obvivo.valvotra.landing.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.obvivo.valvotra.R
import com.obvivo.valvotra.sso.view.AuthActivity
import com.obvivo.valvotra.sso.view.CompanySelectTableActivity

class TourActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.landing_tour)

        val companyId  = resources.getInteger(R.integer.company_id)
        // For example, a company_id of 3 opens AuthActivity with the extra companyId=3, while 0 or
        // a negative value keeps the layout's label and opens company selection.
        if(companyId > 0) {

            findViewById<Button>(R.id.selectCompanyButton).text = resources.getString(R.string.login)
            findViewById<Button>(R.id.selectCompanyButton).setOnClickListener {
                val intent = Intent(this, AuthActivity::class.java)
                intent.putExtra("companyId", companyId)
                startActivity(intent)
                // Passing 0 for both animations opens the next screen without a transition
                // animation.
                this.overridePendingTransition(0, 0)
            }
        } else {
            findViewById<Button>(R.id.selectCompanyButton).setOnClickListener {
                val intent = Intent(this, CompanySelectTableActivity::class.java)
                startActivity(intent)
                this.overridePendingTransition(0, 0)
            }
        }

        findViewById<TextView>(R.id.notOnValvotraButton).setOnClickListener {
            val intent = Intent(this, ContactUsActivity::class.java)
            startActivity(intent)
            this.overridePendingTransition(0, 0)
        }


        findViewById<ViewPager>(R.id.viewPager).adapter = TourAdapter()
        // Passing true makes the tabs rebuild when the adapter's data changes, so the dots follow
        // getCount.
        findViewById<TabLayout>(R.id.dotIndicator).setupWithViewPager(findViewById(R.id.viewPager), true)
    }


    inner class TourAdapter : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            container.removeView(view as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int) : Any {
            val layoutId = when(position) {
                0 -> R.layout.content_tour_page_0
                1 -> R.layout.content_tour_page_1
                2 -> R.layout.content_tour_page_2
                3 -> R.layout.content_tour_page_3
                4 -> R.layout.content_tour_page_4
                else -> throw IllegalArgumentException("Invalid page number")
            }

            // The layout is inflated without attaching, then added by hand, and the view itself is
            // returned as the page key.
            val view = LayoutInflater.from(container.context).inflate(layoutId, container, false)
            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key.
            return view === obj
        }

        override fun getCount(): Int {
            // Must match the positions handled in instantiateItem, where any position of 5 or more
            // throws.
            return 5
        }

    }
}
