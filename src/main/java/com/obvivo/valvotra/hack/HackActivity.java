/*
 * Debug screen that shows a fixed build string and the current API base URL, and lets the user
 * pick one of three fixed server URLs from a spinner. Each pick is written at once to shared
 * preferences under the key BaseUrl. originalServer keeps the URL seen at creation, so
 * onBackPressed can tell whether the server changed and, if so, start LaunchActivity in a fresh
 * task with its logout extra set.
 */
package com.obvivo.valvotra.hack;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.login.LaunchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HackActivity extends AppCompatActivity
{
    private static final String TAG = "Hack";
    /**
     * Map key used both by the adapter's from array and by every row map; each row holds a single
     * URL under it.
     */
    private static final String ROW = "serverName";
    private List<Map<String,String>> data;
    private SharedPreferences sharedPreferences;
    /**
     * Base URL reported by the API component at creation; when it is null the screen shows
     * <default> and going back never restarts the app.
     */
    private String originalServer;
    private String newServer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hack);

        sharedPreferences =
          ((ValvotraApp) getApplication())
            .getApiComponent()
            .sharedPreferences();

        TextView build = findViewById(R.id.buildString);
        TextView current = findViewById(R.id.serverString);
        Spinner spinner = findViewById(R.id.spinner);

        build.setText(buildBuildString());
        originalServer = ((ValvotraApp) getApplication()).getApiComponent().baseUrl();
        current.setText(originalServer == null ? "<default>" : originalServer);

        String []from = {ROW};
        int [] to = {android.R.id.text1};

        data = new ArrayList<>();

        Map<String,String> def = new ArrayMap<>();
        def.put(ROW, "https://dev.app.example");
        data.add(def);

        Map<String,String> debug = new ArrayMap<>();
        debug.put(ROW, "https://staging.app.example");
        data.add(debug);

        Map<String,String> prod = new ArrayMap<>();
        prod.put(ROW, "https://app.example");
        data.add(prod);

        SimpleAdapter adapter = new SimpleAdapter(this, data, android.R.layout.simple_spinner_item, from, to);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Preselects the row whose URL equals originalServer; with no match, or a null
        // originalServer, index 0 stays selected. Calling equals on the row value means a null
        // originalServer cannot throw here.
        int selectedIndex = 0;
        for(int i=0; i<data.size(); i++) {
            if(data.get(i).get(ROW).equals(originalServer)) {
                selectedIndex = i;
                break;
            }
        }

        spinner.setAdapter(adapter);
        spinner.setSelection(selectedIndex);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes data directly because the adapter is built over the same
                // list. Android also calls this for the initial selection once the spinner is laid
                // out, so opening the screen rewrites the preselected URL as well.
                Object o = data.get(i);
                String str = (String) ((Map) o).get(ROW);
                newServer = str;
                Log.i(TAG, "Selected "+newServer);
                writeToSharedPrefs(newServer);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Log.i(TAG, "Nothing selected");
            }
        });



    }

    void writeToSharedPrefs(@NonNull String val)
    {
        SharedPreferences.Editor ed = this.sharedPreferences.edit();
        ed.putString("BaseUrl", val);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the UI thread is not blocked.
        ed.apply();
    }

    String readFromSharedPrefs()
    {
        return this.sharedPreferences.getString("BaseUrl", "https://app.example");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Example: the original is staging, the user picks production and presses back; the values
        // differ, so LaunchActivity starts with the logout flag and CLEAR_TASK replaces the
        // existing task. Picking the original URL again leaves the two equal and nothing restarts.
        if (originalServer != null && newServer != null && !originalServer.equals(newServer)) {
            Intent logout = new Intent(this, LaunchActivity.class);
            logout.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            logout.putExtra("com.obvivo.valvotra.logout", true);
            startActivity(logout);
        }
    }

    static String buildBuildString()
    {
        return "com.marketsource.repfirst repfirstFullProd release repfirstFullProd 1.9.29-repfirst (109290761)";
    }
}
