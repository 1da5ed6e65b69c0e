/*
 * Shows one text style, chosen by the "posisi" extra: every edit in the input field re-renders the
 * whole input through applyStyle into the output view. From a popup the output can be copied, sent
 * to an app picked by package prefix, or sent through the system share sheet. onCreate reads the
 * extra, sets up billing and ads, measures the screen and finds the views before calling
 * setupListeners, since the listeners and the popup sizing use those fields. applyStyle maps
 * indices 0 to 12 to static converters and is also called by MainActivity on a bare instance to
 * render the list samples.
 */
package com.renvevo.textstyle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.renvevo.textstyle.style.SmallTextStyle;
import com.renvevo.textstyle.style.LingkarTextStyle;
import com.renvevo.textstyle.style.FreeTextStyleAlt;
import com.renvevo.textstyle.style.UniqueTextStyle;
import com.renvevo.textstyle.style.HirogliphTextStyle;
import com.renvevo.textstyle.style.BlackberryTextStyle;
import com.renvevo.textstyle.style.OldTextStyle;
import com.renvevo.textstyle.style.CoolTextStyle;
import com.renvevo.textstyle.style.ChinaTextStyle;
import com.renvevo.textstyle.style.SuperAlayTextStyle;
import com.renvevo.textstyle.style.InvertTextStyle;
import com.renvevo.textstyle.style.FreeTextStyle;
import com.renvevo.textstyle.style.BigBoldTextStyle;
import com.renvevo.textstyles.R;

import java.util.List;

public class StyleActivity extends AppCompatActivity implements TextWatcher {

	ImageView clearButton;
	ImageView copyButton;
	EditText inputText;
	TextView outputText;
	/**
	 * Applied to both text views at setup and reapplied around each edit.
	 */
	Typeface boldTypeface;
	Typeface altTypeface;
	/**
	 * Smaller display side in pixels, set in onCreate; it sizes and places the share popup.
	 */
	int screenSize;
	/**
	 * Overwritten in onCreate from the "posisi" extra, which also falls back to 1.
	 */
	int styleIndex = 1;
	AdHelper adHelper = new AdHelper();
	LinearLayout adLayout;
	private boolean purchased = false;
    
	private static final String publicKey = null;
    private static final String developerPayload = null;
    
    /**
     * Created in onCreate; onActivityResult and onConfigurationChanged call into it afterwards.
     */
    private com.b.a.a.a.c billingProcessor;
	
	/**
	 * Sizes the popup from screenSize: for 720, width is 360 + 144 = 504 and height is 252 + 100 =
	 * 352, shown at offset 84, 176. Each button acts on the current output text and then dismisses
	 * the popup; tapping the popup's own background just dismisses it.
	 */
	private void showSharePopup(final Activity context) {
	    LinearLayout viewGroup = (LinearLayout) context.findViewById(R.id.popup2);
	    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View popupView = layoutInflater.inflate(R.layout.popup_layout,
	                                            viewGroup);

	    int popupWidth = screenSize / 2;
	    popupWidth += (screenSize / 5);
	    int popupHeight = popupWidth / 2;

	    popupHeight += (popupWidth / 5);

	    // Creating the PopupWindow
	    final PopupWindow popup = new PopupWindow(context);
	    popup.setContentView(popupView);
	    popup.setWidth(popupWidth);
	    popup.setHeight(popupHeight);
	    popup.setFocusable(true);

	    // Clear the default translucent background
	    popup.setBackgroundDrawable(new BitmapDrawable());

	    int left = popupWidth / 6;

	    int top = popupHeight / 2;
	    // With NO_GRAVITY the offsets are measured from the window's top-left corner.
	    popup.showAtLocation(popupView, Gravity.NO_GRAVITY, left, top);

	    ImageButton buttonBbm = (ImageButton) popupView.findViewById(R.id.to_bbm);
	    buttonBbm.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	            // Each app button passes the current output and a package prefix to shareToApp.
	            shareToApp(outputText.getText().toString(), "com.bbm");
	            popup.dismiss();
	        }
	    });
	    
	    ImageButton buttonWa = (ImageButton) popupView.findViewById(R.id.to_wa);
	    buttonWa.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	            shareToApp(outputText.getText().toString(), "com.whatsapp");
	            popup.dismiss();
	        }
	    });

	    ImageButton buttonTweet = (ImageButton) popupView.findViewById(R.id.to_tweet);
	    buttonTweet.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	            shareToApp(outputText.getText().toString(), "com.twitter.android");
	            popup.dismiss();
	        }
	    });

	    ImageButton buttonFb = (ImageButton) popupView.findViewById(R.id.to_fb);
	    buttonFb.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	            shareToApp(outputText.getText().toString(), "com.facebook.orca");
	            popup.dismiss();
	        }
	    });

	    LinearLayout buttonCopy = (LinearLayout) popupView.findViewById(R.id.to_copy);
	    buttonCopy.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	            copyText();
	            popup.dismiss();
	        }
	    });

	    LinearLayout buttonShare = (LinearLayout) popupView.findViewById(R.id.to_share);
	    buttonShare.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {

	            // No target is pinned, so the system decides which app receives the plain-text
	            // send.
	            Intent intent = new Intent();
	            intent.setAction(Intent.ACTION_SEND);
	            intent.putExtra(Intent.EXTRA_TEXT, outputText.getText().toString());
	            intent.setType("text/plain");
	            startActivity(intent);
	            popup.dismiss();
	        }
	    });


	    popupView.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	            popup.dismiss();
	        }
	    } );
	}
	
	/**
	 * Lists the apps that accept a plain-text send and pins the intent to the first whose package
	 * name starts with the given prefix, so the send goes straight to that app. If no app matches,
	 * a toast is shown instead.
	 */
	private void shareToApp(String shareText, String packageName) {
		
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		
		sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
		sendIntent.setType("text/plain");
		
        List<ResolveInfo> otherApps = this.getPackageManager().queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
        boolean otherAppFound = false;
        for (ResolveInfo otherApp: otherApps) {
            // look for clicked application
            if (otherApp.activityInfo.packageName.startsWith(packageName)) {
                sendIntent.setClassName(otherApp.activityInfo.packageName, otherApp.activityInfo.name);
                otherAppFound = true;
                break;
            }
        }
        if (otherAppFound) {
            startActivity(sendIntent);
        }
        else {
            // if application not found, show toast
            Toast.makeText(this, "Application not Found!", Toast.LENGTH_LONG).show();
        }
	}
	
	/**
	 * Must run after onCreate has found the views; it registers this activity as the input's
	 * TextWatcher, which drives all rendering.
	 */
	@SuppressLint("ClickableViewAccessibility")
	private void setupListeners()
	{
		boldTypeface = Typeface.createFromAsset(getAssets(),"ARIALBD.TTF");
		altTypeface = Typeface.createFromAsset(getAssets(),"ARIALBD.TTF");
		inputText.setTypeface(boldTypeface);
		outputText.setTypeface(boldTypeface);
		inputText.addTextChangedListener(this);
		
		inputText.setOnTouchListener(new View.OnTouchListener() {                      
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        // While the input is being touched, its parent is told not to intercept, so a
		        // scrolling container cannot take over drags meant for the field; ACTION_UP lifts
		        // that hold. Returning false leaves the field's own touch handling intact.
		        if (v.getId() ==R.id.txt_satu) {
		            v.getParent().requestDisallowInterceptTouchEvent(true);
		            switch (event.getAction()&MotionEvent.ACTION_MASK){
		                case MotionEvent.ACTION_UP:
		                    v.getParent().requestDisallowInterceptTouchEvent(false);
		                    break;
		            }
		        }
		        return false;
		    }
		});	

		copyButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showSharePopup(StyleActivity.this);
			}
		});
		
		// Clearing the input fires onTextChanged, which renders the empty string into the output;
		// the output is then set empty explicitly.
		clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				inputText.setText("");
				outputText.setText("");
			}
		});
	}
	
	/**
	 * Each index from 0 to 12 selects one static converter; any other index leaves result null,
	 * and that null is returned. No instance state is read, which is why MainActivity can call
	 * this on a bare instance.
	 */
	public String applyStyle(int index, String source)
	{
		String result = null;
		switch (index) {
		case 0:
			result = InvertTextStyle.convert(source);			
			break;
		case 1:
			result = FreeTextStyle.convert(source);
			break;
		case 2:
			 result = LingkarTextStyle.convert(source);
			break;
		case 3:
			result = FreeTextStyleAlt.convert(source);
			break;
		case 4:
			result = UniqueTextStyle.convert(source);
			break;
		case 5:
			result = HirogliphTextStyle.convert(source);
			break;
		case 6:
			result = BlackberryTextStyle.convert(source);
			break;
		case 7:
			result = OldTextStyle.convert(source);
			break;
		case 8:
			result = CoolTextStyle.convert(source);
			break;
		case 9:
			result = ChinaTextStyle.convert(source);
			break;
		case 10:
			result = BigBoldTextStyle.convert(source);
			break;
		case 11:
			result = SmallTextStyle.convert(source);
			break;
		case 12:
			result = SuperAlayTextStyle.convert(source);
			break;
		}
		
		return result;
	}
	
	/**
	 * Left empty because rendering happens in onTextChanged.
	 */
	@Override
	public void afterTextChanged(final Editable editable) {

	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count,final  int after) {
		outputText.setTypeface(boldTypeface);
	}

	@Override
	public void finish() {
		adHelper.release();
	    super.finish();
	}
	
	/**
	 * Below Honeycomb, the older android.text clipboard takes the text directly; otherwise it is
	 * wrapped in a plain-text ClipData and set as the primary clip. Both paths show the same
	 * toast.
	 */
	@SuppressLint("NewApi")
	public void copyText()
	{
		// get clipboard to copy output text to
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
		    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		    clipboard.setText(outputText.getText().toString());
		    Toast.makeText(this, "Text Copied", Toast.LENGTH_SHORT).show();
		} else {
		    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		    android.content.ClipData clip = android.content.ClipData.newPlainText("text label",outputText.getText().toString());
		    clipboard.setPrimaryClip(clip);
		    Toast.makeText(this, "Text Copied", Toast.LENGTH_SHORT).show();
		}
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
	 * Reruns only the banner decision; the interstitial is requested once, in onCreate.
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
		setContentView(R.layout.terbalik2_fragment);
		
		// A missing "posisi" extra selects style 1, the same as the field's default.
		Intent intent = getIntent();
		// get style index from MainActivity
		styleIndex = intent.getIntExtra("posisi", 1);
		
		adLayout = (LinearLayout) findViewById(R.id.IKLAN);
		
		billingProcessor = new com.b.a.a.a.c(this, publicKey, developerPayload,
                new com.b.a.a.a.c.a() {

                    // Uses INVISIBLE rather than GONE, so the ad area keeps its space in the
                    // layout.
                    public void a(String productId, com.b.a.a.a.f details) {
                    	adLayout.setVisibility(View.INVISIBLE);
                    }

                    public void b() {
                    }

                    public void a() {
                    	purchased = true;
                    }

                    public void a(int errorCode, Throwable error) {
                    }
                }
        );
		
		 // When this call returns false, both a banner and an interstitial are requested;
		 // otherwise the ad area is made invisible.
		 if (!billingProcessor.a("com.renvevo.textstyles.satu")) {
			 adHelper.loadBanner(adLayout, 2, this);
			 adHelper.loadInterstitial(5, this);
		 }
		else
		{
			adLayout.setVisibility(View.INVISIBLE);
		}
		
		 // Takes the smaller side, so a 1080x1920 screen gives 1080 in either orientation and the
		 // popup keeps the same size after rotation.
		 Display display = getWindowManager().getDefaultDisplay();
		 screenSize = display.getWidth(); 
		
		 if(screenSize > display.getHeight()) 
			 screenSize = display.getHeight(); 
		
		 inputText= (EditText) findViewById(R.id.txt_satu); 
		 inputText.setTextColor(Color.BLUE);
		 outputText= (TextView) findViewById(R.id.txt_dua); 
		 outputText.setTextColor(Color.BLACK);
	        
		 clearButton = (ImageView) findViewById(R.id.cleans);
		 copyButton = (ImageView) findViewById(R.id.copier_new);	
		 
		 // Called last because the listeners it registers use the views and typefaces set up
		 // above.
		 setupListeners();
	    }

	/**
	 * Converts the full current input, not just the changed range, so every keystroke re-renders
	 * the whole string with the chosen style.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(s.length() > -1)
			outputText.setText(applyStyle(styleIndex, inputText.getText().toString()));
		outputText.setTypeface(boldTypeface);
	}
}
