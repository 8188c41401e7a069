/*
 * Static helpers for text and resources: a styled "Sent to" line listing teams and a relative
 * time, an email check stricter than the platform pattern, drawable lookups by name with fixed
 * fallbacks, and a dp-to-pixel conversion.
 */
package com.obvivo.valvotra;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.format.DateUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obvivo.valvotra.api.teams.Team;

import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;

public class Utils {

    /**
     * For teams "Ops" and "Sales" this builds "Sent to Ops, Sales" followed by a relative time
     * such as "5 minutes ago", with each title in the brand color. An empty list gives "Sent to "
     * and then a space and the time.
     */
    public static Spannable createSentToList(@NonNull Context context, @NonNull List<Team> teams, @NonNull Date date) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append("Sent to ");

        // Set after the first team, so separators go only between titles and never before the
        // first.
        boolean addComma = false;
        for (Team team : teams) {
            if (addComma) {
                text.append(", ");
            } else {
                addComma = true;
            }
            SpannableStringBuilder teamChip = new SpannableStringBuilder(team.getTitle());
            int primaryColor = ContextCompat.getColor(context, R.color.brandPrimary);
            teamChip.setSpan(new ForegroundColorSpan(primaryColor), 0, teamChip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Makes the title clickable without an underline; a click only writes the title to the
            // log. Clicks need a TextView with a link movement method to fire.
            teamChip.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Log.i("createSentToList", team.getTitle());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, 0, teamChip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append(teamChip);
        }

        // Passing true adds a preposition to phrases for older dates.
        CharSequence dateString = DateUtils.getRelativeTimeSpanString(context, date.getTime(), true);

        text.append(" ").append(dateString.toString());
        return text;
    }

    public static boolean validateEmailString(String emailString) {
        // Pattern.matcher throws a NullPointerException on null input.
        Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(emailString);
        if (!matcher.matches()) return false;

        int indexAt = emailString.indexOf("@");
        // Splits the host part after the '@' at each dot.
        String[] hostDots = emailString.substring(indexAt + 1).split("\\.");
        if (hostDots.length <= 1 || hostDots[hostDots.length - 1].length() <= 1) {
            return false;
        } else {
            return true;
        }
    }

    public static @DrawableRes
    int getIntegrationResId(@NonNull Context context, String imageName) {

        int resId = 0;
        try {
            // getIdentifier returns 0 when no drawable has that name.
            resId = context.getResources().getIdentifier(imageName, "drawable",
                    context.getPackageName());
        } catch (Exception e) {
            Log.e("getTeamResId", "Couldn't get integration resource");
        }
        // Any name with no matching drawable falls back to the courses image.
        return resId == 0 ? R.drawable.integration_courses : resId;
    }

    public static @DrawableRes int getPunchDetailResId(@NonNull Context context, @Nullable String imageName) {

        int resId = 0;
        try {
            // A null name becomes "icon_null" through string concatenation, which finds no match
            // and so falls back.
            String fullResName = "icon_" + imageName;
            resId = context.getResources().getIdentifier(fullResName, "drawable",
                    context.getPackageName());
        } catch (Exception e) {
            Log.e("getTeamResId", "Couldn't get integration resource");
        }
        // Any name with no matching drawable falls back to the shift icon.
        return resId == 0 ? R.drawable.icon_shift : resId;
    }

    // Convert dp to pixels
    public static int dpToPx(@NonNull Context context, int dp) {
        // Scales by the density bucket, e.g. densityDpi 320 turns 10 dp
        // into 20 px.
        return Math.round(dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }
}
