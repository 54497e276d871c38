/*
 * Builds its screen in code as a ScrollView around a vertical LinearLayout, then appends one
 * ImageView for each PDF page as that page is rendered. The PDF is read from the app's assets with
 * PdfBox-Android, which has to be initialised with the application context before PDDocument.load.
 * Any IOException shows a toast and finishes the activity.
 */
package com.study.ncertsolutionsclass9maths;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.IOException;

/**
 * Shows one exercise's solution: its display name as the title and every page of the PDF at
 * "filePath" in the assets, in order, down a scrolling column.
 */
public class OpenPdf extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("fileDisplayName"));
        LinearLayout pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(pages);
        // The content view is set before loading, so pages added later appear inside the scroll
        // view.
        setContentView(scrollView);

        PDFBoxResourceLoader.init(getApplicationContext());
        // try-with-resources closes the document once every page is rendered, and also when
        // loading or rendering fails partway.
        try (PDDocument document = PDDocument.load(getAssets().open(getIntent().getStringExtra("filePath")))) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                ImageView page = new ImageView(this);
                // Lets the view's height follow the bitmap's aspect ratio instead of leaving blank
                // space around the page.
                page.setAdjustViewBounds(true);
                // renderImage(i) renders page i at the default scale of one pixel per PDF point.
                page.setImageBitmap(renderer.renderImage(i));
                pages.addView(page);
            }
        } catch (IOException e) {
            Toast.makeText(this, "Could not open this solution.", Toast.LENGTH_LONG).show();
            finish();
        }
    }
}
