/*
 * Base for screens whose layout contains a view with id toolbar: once the layout is set, that
 * toolbar becomes the action bar with an up arrow, and pressing the arrow goes back.
 */
package com.obvivo.valvotra;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.marketsource.repfirst.R;

/**
 * Reusable abstract Activity which sets up the toolbar.
 */
public abstract class ValvotraToolBarActivity extends ValvotraBaseActivity {
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        // The lookup runs after super.setContentView so that the toolbar is already in the view
        // tree.
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Handle the toolbar's up button by going back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Back navigation runs first, and the base result is still returned to the framework.
        return super.onSupportNavigateUp();
    }

    /**
     * Does nothing until setContentView has installed an action bar.
     */
    public void setTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }
}
