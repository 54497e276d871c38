/*
 * Drives the whole app under Robolectric. Each case boots whichever activity the manifest marks as
 * launcher, then works through the home screen's ExpandableListView, the OpenPdf activity and the
 * dialog raised by back. Flat list positions count visible groups and expanded children together.
 * For example, expanding chapter 13 at position 12 moves chapter 14 from position 13 to position
 * 22.
 */
package com.study.ncertsolutionsclass9maths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the app does, each case started from the launcher activity that the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class NCERTSolutionsForClass9MathsTest {

    private static final String PACKAGE = "com.study.ncertsolutionsclass9maths";

    private Activity home;
    private ExpandableListView list;

    @Before
    public void startFromLauncher() throws Exception {
        // The launch intent comes from the manifest's launcher filter. setup() then runs create,
        // start, resume and visible, so views are laid out before any assertion.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(PACKAGE);
        home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        list = home.findViewById(R.id.expListView);
    }

    @Test
    public void launcherShowsChaptersInOrderAboveTheBanner() {
        android.widget.ExpandableListAdapter chapters = list.getExpandableListAdapter();
        for (int i = 0; i < chapters.getGroupCount(); i++) {
            System.out.println(chapters.getGroup(i));
        }
        assertEquals(15, chapters.getGroupCount());
        // getChildAt(0) reads the first row actually laid out, so this also checks that the list
        // was measured and drawn, not only filled by its adapter.
        assertEquals("Chapter 1: Number Systems", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Chapter 15: Probability", chapters.getGroup(14));
        AdView banner = home.findViewById(R.id.adView);
        // With the stub AdView no ad loads, so the banner's height and its place below the list
        // come from the layout alone.
        assertTrue(banner.getTop() >= list.getBottom() && banner.getHeight() > 0);
    }

    @Test
    public void expandingChapterListsItsExercisesAndCollapsingHidesThem() {
        // Clicking a group row's flat position toggles that group. Position 12 is chapter 13, and
        // its 9 exercises then take positions 13 to 21.
        list.performItemClick(null, 12, 12);
        assertEquals(15 + 9, list.getAdapter().getCount());
        for (int i = 1; i <= 9; i++) {
            assertEquals("Exercise 13." + i, rowText(12 + i));
        }
        // A second click on the same position collapses the group, leaving only the 15 group rows.
        list.performItemClick(null, 12, 12);
        assertEquals(15, list.getAdapter().getCount());

        // Chapter 15 at position 14 has a single exercise, so its row lands at position 15.
        list.performItemClick(null, 14, 14);
        assertEquals(16, list.getAdapter().getCount());
        assertEquals("Exercise 15.1", rowText(15));
    }

    @Test
    public void tappingExerciseOpensItsPdfAndMissingPdfCloses() {
        // Chapter 2's exercises take flat positions 2, 3 and 4, so 1 + 3 is the third one,
        // Exercise 2.3.
        list.performItemClick(null, 1, 1);
        assertTrue(list.getAdapter().isEnabled(1 + 3));
        list.performItemClick(null, 1 + 3, 2);
        // getNextStartedActivity returns the intent Robolectric recorded without running it, so
        // the extras the list sends can be checked directly.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(OpenPdf.class.getName(), opened.getComponent().getClassName());
        assertEquals("ch2/2.3_ver_1.pdf", opened.getStringExtra("filePath"));

        // The recorded intent then builds OpenPdf for real, so the title and the rendering come
        // from the same extras the list sends.
        Activity pdf = Robolectric.buildActivity(OpenPdf.class, opened).setup().get();
        assertEquals("Exercise 2.3", pdf.getTitle().toString());
        ViewGroup content = pdf.findViewById(android.R.id.content);
        // The content view's first child is the ScrollView set by OpenPdf, and that view's only
        // child is the column of pages.
        ViewGroup pages = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(1, pages.getChildCount());
        ImageView page = (ImageView) pages.getChildAt(0);
        assertEquals(595, ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth());

        // The same intent with a path that isn't in the assets makes the asset open fail, which
        // takes the toast-and-finish branch.
        opened.putExtra("filePath", "ch2/missing.pdf");
        Activity missing = Robolectric.buildActivity(OpenPdf.class, opened).setup().get();
        assertTrue(missing.isFinishing());
        assertEquals("Could not open this solution.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksToRateAndCancelStays() {
        // The neutral button must only close the dialog and leave the home activity open.
        AlertDialog dialog = pressBackAndClick(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("RATE US", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle))
                .getText().toString());
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void rateUsOpensStoreOrItsWebPageAndCloses() throws Exception {
        pressBackAndClick(DialogInterface.BUTTON_POSITIVE);
        // Activity resolution is not checked yet, so the market intent is recorded as started.
        assertEquals("market://details?id=" + PACKAGE, shadowOf(home).getNextStartedActivity().getDataString());
        assertTrue(home.isFinishing());

        // Turns on activity resolution and registers only a browser for the web URL. The market
        // intent then has nothing to resolve to, and the app must fall back to the web page.
        // startFromLauncher is run again to get a fresh home activity under these rules.
        String web = "http://play.google.com/store/apps/details?id=" + PACKAGE;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        startFromLauncher();
        pressBackAndClick(DialogInterface.BUTTON_POSITIVE);
        assertEquals(web, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void exitAppCloses() {
        pressBackAndClick(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(home.isFinishing());
    }

    private AlertDialog pressBackAndClick(int button) {
        // Back must show the rate dialog instead of finishing, and the latest-dialog shadow picks
        // that dialog up.
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work the click posted, such as dismissing the dialog or
        // starting an activity, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private String rowText(int flatPosition) {
        // Asks the flat adapter for a new view at that position instead of reading a laid-out
        // child, so rows that are off screen can be checked too.
        return ((TextView) list.getAdapter().getView(flatPosition, null, list)).getText().toString();
    }
}
