/*
 * Shows the class 9 maths exercises as a two-level expandable list. Chapter titles are the groups,
 * each chapter's exercises are the children, and an ad banner sits below. onCreate first fills the
 * shared header list and header-to-exercises map through prepareListData, then hands both to the
 * adapter. The child-click listener reads the same two structures to find the tapped exercise and
 * starts OpenPdf with its file path and display name. The back button opens a rating dialog that
 * opens the store page, exits, or cancels and stays.
 */
package com.study.ncertsolutionsclass9maths;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.study.ncertsolutionsclass9maths.model.Chapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NCERTSolutionsForClass9Maths extends AppCompatActivity {


    private ExpandableListAdapter listAdapter;
    private ExpandableListView expListView;
    /**
     * Group titles in display order; a title's index here is the group position the list reports,
     * so this order decides which exercises a tap resolves to.
     */
    private List<String> listDataHeader;
    /**
     * Exercises per chapter, keyed by the exact title string in listDataHeader, so titles must be
     * distinct or a later put replaces an earlier chapter's list.
     */
    private HashMap<String, List<Chapter>> listDataChild;
    private AdView mAdView;
    private AdRequest adRequest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ncert_solutions_for_class_9_maths);

        expListView = findViewById(R.id.expListView);
        // Must run before the adapter is built, since both collections are null until
        // prepareListData assigns them.
        prepareListData();
        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);
        expListView.setAdapter(listAdapter);

        mAdView=findViewById(R.id.adView);
        adRequest=new AdRequest.Builder()
                .build();
        // The request is built with no extra options, and the banner loads on its own, apart from
        // the list setup.
        mAdView.loadAd(adRequest);

        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {


                // Returning false leaves the click unhandled, so the list still performs its
                // default expand or collapse of the group.
                return false;
            }
        });

        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });

        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // The exercise is found in three steps: the group position picks a title, the
                // title picks the chapter's list, and the child position picks the entry. For
                // group 1, child 2 that is "Chapter 2: Polynomials", then ch2.get(2), path
                // "ch2/2.3_ver_1.pdf".
                Intent inte =new Intent();
                inte.setClass(getApplicationContext(), OpenPdf.class).putExtra("filePath",listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getFilePath());
                // Both extras go on the same intent, so OpenPdf receives them under the keys
                // "filePath" and "fileDisplayName".
                inte.setClass(getApplicationContext(), OpenPdf.class).putExtra("fileDisplayName",listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getFileDisplayName());
                startActivity(inte);

                return false;
            }
        });
    }

    /**
     * Creates both collections anew on each call, so a repeat call discards the earlier data. It
     * builds 15 chapters holding between one and nine exercises each, all fixed in code.
     */
    private void prepareListData() {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<Chapter>>();

        // Adding header data
        listDataHeader.add("Chapter 1: Number Systems");
        listDataHeader.add("Chapter 2: Polynomials");
        listDataHeader.add("Chapter 3: Coordinate Geometry");
        listDataHeader.add("Chapter 4: Linear Equations in Two Variables");
        listDataHeader.add("Chapter 5: Introduction to Euclid's Geometory");
        listDataHeader.add("Chapter 6: Lines and Angles");
        listDataHeader.add("Chapter 7: Triangles");
        listDataHeader.add("Chapter 8: Quadrilaterals");
        listDataHeader.add("Chapter 9: Areas of Parallelograms and Triangles");
        listDataHeader.add("Chapter 10: Circles");
        listDataHeader.add("Chapter 11: Constructions");
        listDataHeader.add("Chapter 12: Heron's Formula");
        listDataHeader.add("Chapter 13: Surface Areas and Volumes");
        listDataHeader.add("Chapter 14: Statistics");
        listDataHeader.add("Chapter 15: Probability");

/***Ch 1List*/
        List<Chapter> ch1 = new ArrayList<Chapter>();
        // Each Chapter pairs a relative path of the form chN/N.M_ver_1.pdf with the label shown in
        // the list, and insertion order is child position order.
        ch1.add(new Chapter("ch1/1.1_ver_1.pdf","Exercise 1.1"));
        ch1.add(new Chapter("ch1/1.2_ver_1.pdf","Exercise 1.2"));
        ch1.add(new Chapter("ch1/1.3_ver_1.pdf","Exercise 1.3"));
        ch1.add(new Chapter("ch1/1.4_ver_1.pdf","Exercise 1.4"));
        ch1.add(new Chapter("ch1/1.5_ver_1.pdf","Exercise 1.5"));
        ch1.add(new Chapter("ch1/1.6_ver_1.pdf","Exercise 1.6"));

/***Ch 2List*/
        List<Chapter> ch2 = new ArrayList<Chapter>();
        ch2.add(new Chapter("ch2/2.1_ver_1.pdf","Exercise 2.1"));
        ch2.add(new Chapter("ch2/2.2_ver_1.pdf","Exercise 2.2"));
        ch2.add(new Chapter("ch2/2.3_ver_1.pdf","Exercise 2.3"));
        ch2.add(new Chapter("ch2/2.4_ver_1.pdf","Exercise 2.4"));
        ch2.add(new Chapter("ch2/2.5_ver_1.pdf","Exercise 2.5"));


        /***Ch 3List*/
        List<Chapter> ch3 = new ArrayList<Chapter>();
        ch3.add(new Chapter("ch3/3.1_ver_1.pdf","Exercise 3.1"));
        ch3.add(new Chapter("ch3/3.2_ver_1.pdf","Exercise 3.2"));
        ch3.add(new Chapter("ch3/3.3_ver_1.pdf","Exercise 3.3"));




        /***Ch 4List*/
        List<Chapter> ch4 = new ArrayList<Chapter>();
        ch4.add(new Chapter("ch4/4.1_ver_1.pdf","Exercise 4.1"));
        ch4.add(new Chapter("ch4/4.2_ver_1.pdf","Exercise 4.2"));
        ch4.add(new Chapter("ch4/4.3_ver_1.pdf","Exercise 4.3"));
        ch4.add(new Chapter("ch4/4.4_ver_1.pdf","Exercise 4.4"));


        /***Ch 5List*/
        List<Chapter> ch5 = new ArrayList<Chapter>();
        ch5.add(new Chapter("ch5/5.1_ver_1.pdf","Exercise 5.1"));
        ch5.add(new Chapter("ch5/5.2_ver_1.pdf","Exercise 5.2"));



        /***Ch 6List*/
        List<Chapter> ch6 = new ArrayList<Chapter>();
        ch6.add(new Chapter("ch6/6.1_ver_1.pdf","Exercise 6.1"));
        ch6.add(new Chapter("ch6/6.2_ver_1.pdf","Exercise 6.2"));
        ch6.add(new Chapter("ch6/6.3_ver_1.pdf","Exercise 6.3"));


        /***Ch 7List*/
        List<Chapter> ch7 = new ArrayList<Chapter>();
        ch7.add(new Chapter("ch7/7.1_ver_1.pdf","Exercise 7.1"));
        ch7.add(new Chapter("ch7/7.2_ver_1.pdf","Exercise 7.2"));
        ch7.add(new Chapter("ch7/7.3_ver_1.pdf","Exercise 7.3"));
        ch7.add(new Chapter("ch7/7.4_ver_1.pdf","Exercise 7.4"));
        ch7.add(new Chapter("ch7/7.5_ver_1.pdf","Exercise 7.5"));


        /***Ch 8List*/
        List<Chapter> ch8 = new ArrayList<Chapter>();
        ch8.add(new Chapter("ch8/8.1_ver_1.pdf","Exercise 8.1"));
        ch8.add(new Chapter("ch8/8.2_ver_1.pdf","Exercise 8.2"));

        /***Ch 9List*/
        List<Chapter> ch9 = new ArrayList<Chapter>();
        ch9.add(new Chapter("ch9/9.1_ver_1.pdf","Exercise 9.1"));
        ch9.add(new Chapter("ch9/9.2_ver_1.pdf","Exercise 9.2"));



        /***Ch 10List*/
        List<Chapter> ch10 = new ArrayList<Chapter>();
        ch10.add(new Chapter("ch10/10.1_ver_1.pdf","Exercise 10.1"));
        ch10.add(new Chapter("ch10/10.2_ver_1.pdf","Exercise 10.2"));
        ch10.add(new Chapter("ch10/10.3_ver_1.pdf","Exercise 10.3"));
        ch10.add(new Chapter("ch10/10.4_ver_1.pdf","Exercise 10.4"));
        ch10.add(new Chapter("ch10/10.5_ver_1.pdf","Exercise 10.5"));
        ch10.add(new Chapter("ch10/10.6_ver_1.pdf","Exercise 10.6"));

        /***Ch 11List*/
        List<Chapter> ch11 = new ArrayList<Chapter>();
        ch11.add(new Chapter("ch11/11.1_ver_1.pdf","Exercise 11.1"));
        ch11.add(new Chapter("ch11/11.2_ver_1.pdf","Exercise 11.2"));

        /***Ch 12List*/
        List<Chapter> ch12 = new ArrayList<Chapter>();
        ch12.add(new Chapter("ch12/12.1_ver_1.pdf","Exercise 12.1"));
        ch12.add(new Chapter("ch12/12.2_ver_1.pdf","Exercise 12.2"));


        /***Ch 13List*/
        List<Chapter> ch13 = new ArrayList<Chapter>();
        ch13.add(new Chapter("ch13/13.1_ver_1.pdf","Exercise 13.1"));
        ch13.add(new Chapter("ch13/13.2_ver_1.pdf","Exercise 13.2"));
        ch13.add(new Chapter("ch13/13.3_ver_1.pdf","Exercise 13.3"));
        ch13.add(new Chapter("ch13/13.4_ver_1.pdf","Exercise 13.4"));
        ch13.add(new Chapter("ch13/13.5_ver_1.pdf","Exercise 13.5"));
        ch13.add(new Chapter("ch13/13.6_ver_1.pdf","Exercise 13.6"));
        ch13.add(new Chapter("ch13/13.7_ver_1.pdf","Exercise 13.7"));
        ch13.add(new Chapter("ch13/13.8_ver_1.pdf","Exercise 13.8"));
        ch13.add(new Chapter("ch13/13.9_ver_1.pdf","Exercise 13.9"));



        /***Ch 14List*/
        List<Chapter> ch14 = new ArrayList<Chapter>();
        ch14.add(new Chapter("ch14/14.1_ver_1.pdf","Exercise 14.1"));
        ch14.add(new Chapter("ch14/14.2_ver_1.pdf","Exercise 14.2"));
        ch14.add(new Chapter("ch14/14.3_ver_1.pdf","Exercise 14.3"));
        ch14.add(new Chapter("ch14/14.4_ver_1.pdf","Exercise 14.4"));


        /***Ch 15List*/
        List<Chapter> ch15 = new ArrayList<Chapter>();
        ch15.add(new Chapter("ch15/15.1_ver_1.pdf","Exercise 15.1"));


        // Each header index is paired with the list built for that chapter, and indices 0 to 14
        // match the 15 titles added above. A title left out here would make the map lookup in the
        // child-click listener return null.
        listDataChild.put(listDataHeader.get(0), ch1); // Header, Child data
        listDataChild.put(listDataHeader.get(1), ch2); // Header, Child data
        listDataChild.put(listDataHeader.get(2), ch3); // Header, Child data
        listDataChild.put(listDataHeader.get(3), ch4); // Header, Child data
        listDataChild.put(listDataHeader.get(4), ch5); // Header, Child data
        listDataChild.put(listDataHeader.get(5), ch6); // Header, Child data
        listDataChild.put(listDataHeader.get(6), ch7); // Header, Child data
        listDataChild.put(listDataHeader.get(7), ch8); // Header, Child data
        listDataChild.put(listDataHeader.get(8), ch9); // Header, Child data
        listDataChild.put(listDataHeader.get(9), ch10); // Header, Child data
        listDataChild.put(listDataHeader.get(10), ch11); // Header, Child data
        listDataChild.put(listDataHeader.get(11), ch12); // Header, Child data
        listDataChild.put(listDataHeader.get(12), ch13); // Header, Child data
        listDataChild.put(listDataHeader.get(13), ch14); // Header, Child data
        listDataChild.put(listDataHeader.get(14), ch15); // Header, Child data


    }

    /**
     * Replaces the default back action, so back no longer closes the screen directly; the activity
     * only ends through the dialog's Rate US or Exit App buttons.
     */
    @Override
    public void onBackPressed() {
        exitApp();
    }
    private void exitApp(){
        android.support.v7.app.AlertDialog.Builder alert=new android.support.v7.app.AlertDialog.Builder(this);
        alert.setTitle("RATE US");
        alert.setMessage("Provide feedback and Rate the App! Help us to improve the App.");
        // The neutral button only closes the dialog and leaves the activity running.
        alert.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which){
                dialog.dismiss();

            }
        });
        alert.setPositiveButton("Rate US", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The market: scheme targets an installed store app, and appending the package
                // name points it at this app's own listing.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Reached when no installed app handles the market: scheme, so the same
                    // listing is opened as a web page instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                dialog.dismiss();
                // This activity is finished once the store intent has been started, as the Exit
                // App path also does.
                finish();
            }
        });

        alert.setNegativeButton("Exit App", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sends the whole task to the background before finishing, so the user lands on
                // whatever was shown before this app rather than on an earlier screen of it.
                moveTaskToBack(true);
                dialog.dismiss();
                finish();
            }
        });

        // A new dialog is built on every back press, since no reference to it is kept between
        // presses.
        alert.create();
        alert.show();
    }


}
