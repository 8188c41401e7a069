package com.obvivo.valvotra;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class UpgradeActivity extends ValvotraBaseActivity {
    private static final String TAG = "UpgradeActivity";

    public static final String INTENT_REQUIRED = "required";

    private boolean required = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);

        // A missing extra counts as false, so the default layout text stays in place.
        required = getIntent().getBooleanExtra(INTENT_REQUIRED, false);

        if (required) {
            TextView updateHeader = (TextView)findViewById(R.id.update_header);
            TextView updateBody = (TextView)findViewById(R.id.update_body);

            updateHeader.setText(R.string.update_required);
            updateBody.setText(R.string.update_required_body);
        }

        TextView updateButton = (TextView) findViewById(R.id.update_button);

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = getPackageName();
                // Built from getPackageName at click time, so it always points at the package that
                // is actually running.
                String URL = "market://details?id=" + appPackageName;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes with RESULT_CANCELED when the update was required and RESULT_OK otherwise.
        setResult(required ? Activity.RESULT_CANCELED : Activity.RESULT_OK);
        finish();
    }
}
