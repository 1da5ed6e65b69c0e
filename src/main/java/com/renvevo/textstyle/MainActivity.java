/*
 * Builds the launcher screen: a list of thirteen sample lines, each rendered by
 * StyleActivity.applyStyle with a style index equal to its list position, plus a banner area and
 * buttons wired to an in-app product flow. onCreate must call setupBilling before loadStyles,
 * because loadStyles reads billingProcessor and removeAdsButton, which setupBilling assigns. When
 * AdHelper.AdHelperClock.getTime() is below 1313, the list is built and a launcher notification is
 * posted; otherwise all notifications are cancelled and a blocking update dialog is shown instead.
 * Tapping a row opens StyleActivity with the row position in the "posisi" extra.
 */
package com.renvevo.textstyle;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.renvevo.textstyle.list.StyleAdapter;
import com.renvevo.textstyle.list.StyleItem;
import com.renvevo.textstyles.R;
import com.b.a.a.a.f;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

	/**
	 * Bound to android.R.id.list in onCreate; setupStyleList gives it its adapter and click
	 * handler.
	 */
	private ListView styleList;
	/**
	 * Rebuilt from scratch by loadStyles; an item's position here is the style index passed on
	 * when it is tapped.
	 */
	ArrayList<StyleItem> styles;
	/**
	 * Scratch reference reused while loadStyles builds items; afterwards it points at the last
	 * item added.
	 */
	StyleItem currentStyle;
	AdHelper adHelper = new AdHelper();
	LinearLayout adLayout;
	/**
	 * Set to true only by the no-argument callback registered in setupBilling.
	 */
	private boolean purchased = false;
	ImageView removeAdsButton;
	NotificationManager notificationManager;
	private static final String publicKey = null;
    private static final String developerPayload = null;
    
    /**
     * Created in setupBilling; loadStyles, onActivityResult and onConfigurationChanged all call
     * into it, so they depend on setupBilling having run first.
     */
    private com.b.a.a.a.c billingProcessor;
    
    private void showToast(String message) {
    	Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
    
    /**
     * Finds the consume and remove-ads views, constructs the processor with the product callbacks,
     * then wires both buttons to calls on that processor using the same product id string.
     */
    private void setupBilling() {
    	Button btnConsume = (Button) findViewById(R.id.btn_consume);
    	removeAdsButton = (ImageView) findViewById(R.id.hapus_iklan);
        
    	// Only a toast results when this check returns false; the processor below is still
    	// constructed.
    	if (!com.b.a.a.a.c.a(this)) {
    		showToast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
    	}
    	
        billingProcessor = new com.b.a.a.a.c(this, publicKey, developerPayload,
                new com.b.a.a.a.c.a() {
                    // Hides both the banner area and the remove-ads button; adLayout is assigned
                    // in loadStyles, so this callback relies on loadStyles having run.
                    public void a(String productId, f details) {
                    	showToast("Thank You..."); 
                    	adLayout.setVisibility(View.GONE);
                    	removeAdsButton.setVisibility(View.GONE);
                    }

                    public void b() {
                    }

                    public void a() {
                    	purchased = true;
                    }

                    public void a(int errorCode, Throwable error) {
                        showToast("Billing Error");
                    }
                }
        );

        // A toast appears only when c(...) returns true; a false result gives no feedback.
        btnConsume.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Boolean consumeResult = billingProcessor.c("com.renvevo.textstyles.satu");
                if (consumeResult) {
                    showToast("Successfully consumed");
                }
			}
		});
        
        removeAdsButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The activity passes itself as host; onActivityResult forwards results to this
				// same processor.
				billingProcessor.a(MainActivity.this, "com.renvevo.textstyles.satu");
			}
		});
    }
	
	/**
	 * Renders the same sample sentence with styles 0 to 12 in order, so list position i always
	 * holds style i. StyleActivity uses the tapped position as its style index, so adding,
	 * removing or reordering these blocks breaks that mapping. Whether the description or sample
	 * is set first within a block makes no difference.
	 */
	private void loadStyles() {
		
		styles = new ArrayList<StyleItem>();
		
		// applyStyle reads no instance state, only static converters, so a bare instance is enough
		// to render the samples.
		StyleActivity activityStyle = new StyleActivity();
		
		currentStyle = new StyleItem();
		currentStyle.setSample(activityStyle.applyStyle(0, "Happy New Year 2018 for the world"));
		currentStyle.setDescription(":: Invert free text style sample");
		styles.add(currentStyle);
		
		currentStyle = new StyleItem();
		currentStyle.setSample(activityStyle.applyStyle(1, "Happy New Year 2018 for the world"));
		currentStyle.setDescription(":: free text style sample");
		styles.add(currentStyle);
		
		currentStyle = new StyleItem();
		currentStyle.setDescription(":: Lingkar text style sample");
		currentStyle.setSample(activityStyle.applyStyle(2, "Happy New Year 2018 for the world"));
		styles.add(currentStyle);
		
		currentStyle = new StyleItem();
		currentStyle.setDescription(":: free text style sample");
		currentStyle.setSample(activityStyle.applyStyle(3, "Happy New Year 2018 for the world"));
		styles.add(currentStyle);
		
		currentStyle = new StyleItem();
		currentStyle.setSample(activityStyle.applyStyle(4, "Happy New Year 2018 for the world"));
		currentStyle.setDescription(":: Unique free text style sample");
		styles.add(currentStyle);
		
		currentStyle = new StyleItem();
		currentStyle.setSample(activityStyle.applyStyle(5, "Happy New Year 2018 for the world"));
		currentStyle.setDescription(":: Hirogliph free text style sample");
		styles.add(currentStyle);
		
		currentStyle = new StyleItem();
		currentStyle.setSample(activityStyle.applyStyle(6, "Happy New Year 2018 for the world"));
		currentStyle.setDescription(":: Blackberry text style sample");
		styles.add(currentStyle);
		
		currentStyle = new StyleItem();
		currentStyle.setSample(activityStyle.applyStyle(7, "Happy New Year 2018 for the world"));
		currentStyle.setDescription(":: Old text style sample");
		styles.add(currentStyle);
		
		currentStyle = new StyleItem();
		currentStyle.setDescription(":: Cool text style sample");
		currentStyle.setSample(activityStyle.applyStyle(8, "Happy New Year 2018 for the world"));
		styles.add(currentStyle);
		
		currentStyle = new StyleItem();
		currentStyle.setDescription(":: China free text style sample");
		currentStyle.setSample(activityStyle.applyStyle(9, "Happy New Year 2018 for the world"));
		styles.add(currentStyle);
		
		currentStyle = new StyleItem();
		currentStyle.setDescription(":: Big Bold free text style sample");
		currentStyle.setSample(activityStyle.applyStyle(10, "Happy New Year 2018 for the world"));
		styles.add(currentStyle);
		
		currentStyle = new StyleItem();
		currentStyle.setSample(activityStyle.applyStyle(11, "Happy New Year 2018 for the world"));
		currentStyle.setDescription(":: Small free text style sample");
		styles.add(currentStyle);
		
		currentStyle = new StyleItem();
		currentStyle.setDescription(":: Super Alay text style sample");
		currentStyle.setSample(activityStyle.applyStyle(12, "Happy New Year 2018 for the world"));
		styles.add(currentStyle);
		
	 	// Must follow the list building, since the adapter is given the filled styles list.
	 	setupStyleList();
	 	
	 	adLayout = (LinearLayout) findViewById(R.id.IKLAN);
		
	 	// When this call returns false the banner is loaded into adLayout; otherwise both the ad
	 	// area and the remove-ads button are hidden with GONE, freeing their space.
	 	if (!billingProcessor.a("com.renvevo.textstyles.satu")) {
	 		adHelper.loadBanner(adLayout, 2, this);
	 	}
		else
		{
			adLayout.setVisibility(View.GONE);
			removeAdsButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Attaches a StyleAdapter over styles and opens StyleActivity for whichever row is tapped.
	 */
	private void setupStyleList() {
		StyleAdapter styleAdapter = new StyleAdapter(this, styles);
		styleList.setAdapter(styleAdapter);
		styleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// start style activity based on pressed item number
				Intent startStyle = new Intent(MainActivity.this, StyleActivity.class);
				// The key must match the one StyleActivity.onCreate reads; for example, tapping
				// the third row sends 2, which selects LingkarTextStyle.
				startStyle.putExtra("posisi", position);
				startActivity(startStyle);
			}
		});
	}
	
	
	/**
	 * Resolves the store's details URI for this package, pins it to the store app if one is
	 * installed, and otherwise shows a toast.
	 */
	public void rateApp(Context context){
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // Only default-category matches are listed; the first whose package starts with
        // com.android.vending is pinned with setClassName, so the URI opens there directly instead
        // of through a chooser.
        List<ResolveInfo> otherApps = this.getPackageManager().queryIntentActivities(goToMarket, PackageManager.MATCH_DEFAULT_ONLY);
        boolean otherAppFound = false;
        for (ResolveInfo otherApp: otherApps) {
            // look for Android Market application
            if (otherApp.activityInfo.packageName.startsWith("com.android.vending")) {
                goToMarket.setClassName(otherApp.activityInfo.packageName, otherApp.activityInfo.name);
                otherAppFound = true;
                break;
            }
        }
        if (otherAppFound) {
            // fall back to the web store page if the market activity cannot be started
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // Reached only when the pinned store activity cannot be started; opens the same
                // details page over http.
                startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
        }
        else {
            // if Android Market not found, show toast
            Toast.makeText(this, "Application not Found!", Toast.LENGTH_LONG).show();
        }
    }
	
	/**
	 * The dialog cannot be cancelled, so the user must press a button, and both buttons end in
	 * finish(); "Yes" first sends the user to the store through rateApp.
	 */
	public void showUpdateDialog(Context context){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("New version available.\nPlease, update App to New Version");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                rateApp(getApplicationContext());
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        builder.create().show();
	}
	
	/**
	 * Releases adHelper before the normal finish, so every closing path, including both
	 * update-dialog buttons, frees it.
	 */
	@Override
	public void finish() {
		adHelper.release();
	    super.finish();
	}
	
	/**
	 * Posts a notification that reopens this activity through a launcher-style intent when tapped.
	 */
	public void showNotification() {
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
        .setSmallIcon(R.drawable.icon_kecil)
        .setContentTitle(getResources().getString(R.string.app_name))
        .setContentText("Tap to open")
        .setWhen(0L);
		
		// MAIN action plus LAUNCHER category on this class mirrors how the home screen starts the
		// app.
		Intent mainActivity = new Intent(this, this.getClass());
		mainActivity.setAction("android.intent.action.MAIN");
		mainActivity.addCategory("android.intent.category.LAUNCHER");
		
		PendingIntent intent = PendingIntent.getActivity(this, 0, mainActivity, 0);
		
		mBuilder.setContentIntent(intent);

		notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
		
		// The fixed id 1 means a later call replaces this notification instead of stacking
		// another; the cancelAll in onCreate removes it.
		notificationManager.notify(1, mBuilder.build());
	}
	
	/**
	 * Results go to the billing processor first; the superclass sees them only when that call
	 * returns false.
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		if (!billingProcessor.a(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Repeats the banner decision made in loadStyles, using the adLayout that loadStyles assigned.
	 */
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (!billingProcessor.a("com.renvevo.textstyles.satu")) {
	 		adHelper.loadBanner(adLayout, 2, this);
	 	}
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_utama);
		
		styleList = (ListView) findViewById(android.R.id.list);
		
		setupBilling();
		
		// The branch below compares this value with 1313: lower values run the normal screen, any
		// other value shows only the update dialog.
		long clock = AdHelper.AdHelperClock.getTime();
		
		if(clock < 1313)
		{	 	
			loadStyles();
			showNotification();
		}
		else
		{	
			// This path builds no list and no banner; it cancels every notification from this app
			// and shows the blocking dialog.
			notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancelAll();
			showUpdateDialog(getApplicationContext());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.utama, menu);
		return true;
	}

	/**
	 * Handles only action_settings, by showing a plain information dialog; any other item goes to
	 * the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setTitle(getResources().getText(R.string.app_name));
			dialog.setMessage("BBM PIN: 00000000\nCopyright Example Studio\n2008-2015");
			dialog.show();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
