/*
 * Covers the textbook and teaching-series screens under Robolectric, signed in against a
 * BackendStandIn. One test goes from a series' book list to a book's chapter catalog. The other
 * goes from the series list to a series' book list. Each step calls the activity's click handler
 * directly, and AppDriver finds the screen it opens.
 */
package com.fenvoza.ipmph.app.point;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.module.teachseries.ui.TeachEduBookListActivity;
import com.fenvoza.ipmph.app.module.teachseries.ui.TeachEduSeariesActivity;
import com.fenvoza.ipmph.app.module.teachseries.ui.TeachSeariesCatalogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import start.AppDriver;
import stub.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Textbook list and chapter catalog, teaching-series list, against the stand-in's point area. */
@RunWith(RobolectricTestRunner.class)
public class TeachBooksScreensTest {
    private BackendStandIn server;
    private AppDriver driver;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/point"));
        SignIn.as(server, "zhangsan");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bookListShowsTheExamTypesBooksAndOpensAChapterCatalog() {
        // Starts the book list for series SR1. The name extra is the title the screen is given.
        TeachEduBookListActivity screen = (TeachEduBookListActivity) driver.start(new Intent(AppDriver.app(), TeachEduBookListActivity.class)
                .putExtra("catalogId", "SR1").putExtra("catalogName", "临床执业教材系列"));
        driver.run(Duration.ofSeconds(3));
        RecyclerView books = screen.findViewById(R.id.ac_teachedu_catalog_rv);
        // two linchuang books between the refresh header and load-more footer rows
        assertEquals(4, books.getAdapter().getItemCount());
        // Uses the screen's own click handler instead of a touch. The expected catalog ID, B1, is
        // what identifies the book this call opens.
        screen.itemClick(0, 1);
        driver.run(Duration.ofSeconds(3));
        TeachSeariesCatalogActivity catalog = driver.find(TeachSeariesCatalogActivity.class);
        assertNotNull(catalog);
        assertEquals("B1", catalog.getIntent().getStringExtra("catalogId"));
        // Book B1 has two chapters.
        assertEquals(2, ((RecyclerView) catalog.findViewById(R.id.ac_teach_edu_catalog_rv)).getAdapter().getItemCount());
    }

    @Test
    public void seriesListOpensItsBooks() {
        TeachEduSeariesActivity screen = (TeachEduSeariesActivity) driver.start(new Intent(AppDriver.app(), TeachEduSeariesActivity.class));
        driver.run(Duration.ofSeconds(3));
        // Three series are listed.
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.rv_teach_series)).getAdapter().getItemCount());
        // Position 1 is expected to be series SR1, the same series the book-list test starts from.
        screen.onItemClick(1);
        driver.run(Duration.ofSeconds(3));
        TeachEduBookListActivity books = driver.find(TeachEduBookListActivity.class);
        assertNotNull(books);
        assertEquals("SR1", books.getIntent().getStringExtra("catalogId"));
    }
}
