/*
 * Shows a banner ad and a grid of items fetched from SeriesRepository, with a progress bar until
 * the callback arrives and an error text if it fails. Tapping any grid item opens a dialog of
 * reminder intervals that answers with a toast. The options menu opens the market link, a share
 * intent or an email intent, each built from AppHelper.appInitModel.
 */
package robust.dev.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import ground.series.R;

import robust.dev.BaseActivity;
import robust.shared.model.AppInitModel;

import unnamed.AdmobBannerFactory;
import unnamed.AppHelper;
import unnamed.ChannelGridAdapter;
import unnamed.SeriesRepository;

public class FakeActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Labels shown in the item dialog; the chosen index picks the label quoted in the toast.
     */
    public static final String[] ALARM_OPTIONS = {"5 minutes", "15 minutes", "30 minutes", "60 minutes", "90 minutes", "120 minutes"};

    public GridView gridView;
    public ProgressBar progressBar;
    public TextView textView;
    public ViewGroup adsHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake);
        setTitle("Ground Seriess Reminder");

        gridView = findViewById(R.id.gridView);
        progressBar = findViewById(R.id.progressBar);
        textView = findViewById(R.id.textView);

        adsHolder = findViewById(R.id.adsHolder);

        // Creating an empty model when none exists keeps the banner setup and the menu handlers
        // from reading fields of null; its fields then hold their defaults.
        if (AppHelper.appInitModel == null) AppHelper.appInitModel = new AppInitModel();
        AdView adView = AdmobBannerFactory.create(AppHelper.appInitModel.admobBan1);
        adsHolder.addView(adView);

        AppHelper.showToast("please wait.. listing movies on the tv channels in this evening..");
        // The progress bar is hidden on both outcomes. On failure the text view keeps showing, now
        // with the generic error, and the grid stays hidden.
        SeriesRepository.instance.fetchLastMovies(1, (e, response) ->
        {
            progressBar.setVisibility(View.GONE);
            if (e != null) {
                textView.setText(getString(R.string.msgGenErr));
                return;
            }
            textView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(new ChannelGridAdapter(this, response.items));
            // Set only after the adapter, so item taps are handled only once data is on screen.
            gridView.setOnItemClickListener(this);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.fake, menu);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every item opens the same list; position and id do not change the dialog.
        new AlertDialog.Builder(this)
                .setTitle("please choose alarm time")
                .setItems(ALARM_OPTIONS, (dialog, which) -> AppHelper.showToast("you'll be notified before " + ALARM_OPTIONS[which] + " it start by our sweedy notificaion!"))
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Any other item id falls through to the superclass call below.
        if (id == R.id.mnRate) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppHelper.appInitModel.market)));
        } else if (id == R.id.mnShare) {
            startActivity(AppHelper.createShareIntent(getString(R.string.app_name),
                    getString(R.string.shareMessage) + " " + AppHelper.appInitModel.market));
        } else if (id == R.id.mnFeedback) {
            startActivity(AppHelper.createEmailIntent(getString(R.string.app_name), "", AppHelper.appInitModel.mail));
        }

        // Reached after every branch, so the return value is always the superclass's.
        return super.onOptionsItemSelected(item);
    }
}
