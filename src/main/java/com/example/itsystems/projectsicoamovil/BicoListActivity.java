/*
 * Lists every stored harvest document from the local database and rebuilds the list each time the
 * screen returns to view. The activity shares its items list, alert builder, presenter and date
 * fields with BicoItemListener, which handles the row buttons. A location requester may be set
 * later and only starts when asked to. Upload progress reported by the presenter's background work
 * becomes one percentage over all files and is shown on the UI thread.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.itsystems.projectsicoamovil.Models.Huerto;

import java.util.ArrayList;
import java.util.List;

import app.date.LocationRequester;
import app.net.CountingRequestBody;
import androidx.appcompat.app.AppCompatActivity;
import ui.BicoListAdapter;

/**
 * The stored harvest documents (opened by the screens' floating button): a row opens the document's
 * evidence (EvidenciaListActivity), its buttons send the document (BicoItemListener), after a position fix
 * when its type needs one, with the upload progress of its evidence files.
 */
public class BicoListActivity extends AppCompatActivity implements CountingRequestBody.ProgressListener {

    Context context;
    AlertDialog.Builder alertBuilder;
    // date, time and dateTime of the sending, as BicoItemListener writes them before a position fix
    String date;
    String time;
    String dateTime;

    /**
     * One list instance lives as long as the activity and is refilled in place, because the
     * adapter and BicoItemListener hold this same reference.
     */
    final List<Huerto> items = new ArrayList<>();
    BicoSendPresenter presenter;
    /**
     * Null until setLocationRequester is called; until then startLocationRequest does nothing.
     */
    private LocationRequester locationRequester;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bico_list);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        context = this;
        alertBuilder = new AlertDialog.Builder(this);
        presenter = new BicoSendPresenter(this, this);
        progressBar = findViewById(R.id.bicoUploadProgress);
        recyclerView = findViewById(R.id.bicoRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DatabaseHelper db = new DatabaseHelper(this);
        items.addAll(db.getHuertos());
        recyclerView.setAdapter(new BicoListAdapter(items, new BicoItemListener(this, items, presenter, db)));
        showList();
    }

    // Back from a document's evidence: the list again, with what changed.
    @Override
    protected void onRestart() {
        super.onRestart();
        DatabaseHelper db = new DatabaseHelper(this);
        items.clear();
        items.addAll(db.getHuertos());
        // A new adapter and listener are set instead of notifying the old adapter, so every row is
        // bound again from the refilled list.
        recyclerView.setAdapter(new BicoListAdapter(items, new BicoItemListener(this, items, presenter, db)));
        showList();
    }

    private void showList() {
        // With no documents the list is hidden and the empty view takes its place; otherwise the
        // reverse.
        recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(R.id.bico_empty_view).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void setLocationRequester(LocationRequester locationRequester) {
        this.locationRequester = locationRequester;
    }

    void startLocationRequest() {
        if (locationRequester != null) {
            locationRequester.requestLocation();
        }
    }

    // Progress of the evidence upload (on the upload's thread): file fileIndex of fileCount, its bytes sent.
    @Override
    public void onProgress(long sent, long length, int fileIndex, int fileCount) {
        // Each finished file counts 100 points and the current file adds the share of its bytes
        // already sent; the sum is divided by the file count. Example: file 2 of 4 with 50 of 200
        // bytes sent gives ((2-1)*100 + 25) / 4 = 31 percent. A length or file count of zero or
        // less reports 100, which hides the bar.
        final int percent = length <= 0 || fileCount <= 0 ? 100
                : (int) (((fileIndex - 1) * 100L + sent * 100L / length) / fileCount);
        // Progress arrives on the upload thread, so the views are only touched inside
        // runOnUiThread.
        runOnUiThread(() -> {
            progressBar.setProgress(percent);
            // The bar is visible below 100 and hidden once the last file completes.
            progressBar.setVisibility(percent < 100 ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onSupportNavigateUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
