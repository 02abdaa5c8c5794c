/*
 * Runs the app's main devotional screen: an image slideshow, a chant track with play, pause and
 * stop controls, and bell, shankh and flower effects started by taps. The `run` task on handler
 * `hand` shows one drawable from `images` and then posts itself again after GET_DATA_INTERVAL. The
 * seconds labels change that interval and restart the cycle. While the chant plays,
 * mUpdateTimeTask posts itself on mHandler every 100 ms to refresh the timer text, and the stop
 * button and lifecycle callbacks remove it. A phone-state listener pauses the chant during calls
 * and starts it again when the line goes idle, but only if isPause is set.
 */
package com.elvozo.omsainamonamah;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.koushikdutta.ion.Ion;

public class newMainActivity extends Activity {
	private TextView mtextview, setShareMain, rateAppMain, saiMantraLyric;
	private RelativeLayout maddLayout,flowerAnimation,adViewLayout;
	ImageView mgod_images_flowergif,imagesLayout;
	ImageView shankh_left;
	ImageView bell_right;
	ImageView bellGifLeft,bellGif,flower_right,diya_center;
	ImageView bell_left;
	ImageView mmore_image,newDiya;
	private ImageView play_paush_image, minimize_image, stop_image,
			more_image;
	private TextView text1Sec, text3Sec, text5Sec, text10Sec, more_text,
			play_paush_text, timerTextView, stop_text;
	private MediaPlayer mediaPlayerGhntaLeft,play_paush_audio,mediaPlayerShank,mediaPlayerGhntaRight;
	private Utilities utils;
	/**
	 * True means playback should be running. Play and resume set it; pause and track completion
	 * clear it. The call listener reads it to decide whether to restart the chant when a call
	 * ends.
	 */
	private boolean isPause = true;
	LinearLayout mmore_imageLayout,mhindiLyricsTVLayout,mNextBtnTVlayout,menglishLyricsTVLayout;
	 private InterstitialAd interstitial;
	 private Context mContext;
	 private PhoneStateListener phoneStateListener;
	 /** Starting number of seconds.. */
	   public static int noOfsec = 3; //3 seconds

	   /** Handler to handle the messages.. */
	   static Handler hand;

	   public int repeatTimes = 11;
	   /**
	    * Position in images of the next slide to show. run keeps it between 0 and images.length -
	    * 1 after each step.
	    */
	   int index=0;
	   TextView txt,repeatText11,repeatText21,repeatText51,repeatText108;
	   /**
	    * flag is true while no flower shower is shown; each flower_right tap flips it.
	    */
	   private boolean flag=true,flag2=true;
	   /**
	    * Delay in ms between slides. It is static, so it is shared by every instance and kept if
	    * the activity is recreated. A seconds label sets it to its number times 1000, so a label
	    * reading 5 gives 5000.
	    */
	   private static long GET_DATA_INTERVAL = 3000;
	   private static long GET_DATA_INTERVAL_Gif = 10000;  //10secs

	   private TextView nextBtnInMain;
	   /**
	    * Slides in display order; run wraps to the first entry after the eleventh.
	    */
	   private int[] images={R.drawable.image1,R.drawable.image2,R.drawable.image3,R.drawable.image4,R.drawable.image5,R.drawable.image6,R.drawable.image7,R.drawable.image8,R.drawable.image9,R.drawable.image10,R.drawable.image11};

	   /** Handler to handle the messages.. */
	   static Handler mHandler;
	   /**
	    * Setup order matters here: context, then views, then handlers, then listeners. The
	    * listeners and the slideshow dereference fields that these earlier steps assign.
	    */
	   protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.main);
			// Must be set before inItView, which passes mContext to Ion when it loads the diya
			// animation.
			mContext = this;
		
		    inItView();
		
			// The no-argument Handler binds to the current thread's looper, here the UI thread, so
			// posted tasks may update views. Both fields are static, so a new activity instance
			// replaces them.
			hand = new Handler();
			mHandler = new Handler();
			utils = new Utilities();
			
			play_paush_image.setBackgroundResource(R.drawable.play);
			// Removing before posting keeps only one pending slideshow task, so the cycle can't
			// run twice as fast. The first slide change comes after the default 3000 ms.
			hand.removeCallbacks(run);
			hand.postDelayed(run, GET_DATA_INTERVAL);

			//Load Ad All Add Loaded..
			AdView mAdView = (AdView) findViewById(R.id.addView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			// Create an ad.
			interstitial = new InterstitialAd(mContext);
			// This ad is only shown from onBackPressed, once it has finished loading.
			interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
			AdRequest adRequestbanner = new AdRequest.Builder().build();
			interstitial.loadAd(adRequestbanner);

			
			//For Listener with incoming calls like if you are playing and call come the music will pause and call ringing and after releasing call then again music will play..
			phoneStateListener = new PhoneStateListener() {
				@Override
				public void onCallStateChanged(int state, String incomingNumber) {
					// Ringing pauses the chant but leaves isPause unchanged, so the idle branch
					// resumes it after the call.
					if (state == TelephonyManager.CALL_STATE_RINGING) {
						//Incoming call: Pause music
						try {
							// The null check comes first, so no player has to exist yet.
							if (play_paush_audio != null &&  play_paush_audio.isPlaying()) {
								play_paush_audio.pause();
							}
						} catch (Exception e) {
						}
					} else if (state == TelephonyManager.CALL_STATE_IDLE) {
						//Not in call: Play music
						if (isPause) {
							try {
								play_paush_audio.start();
							} catch (Exception e) {
							}
						}
					} else {
						//A call is dialing, active or on hold
						try {
							// Off-hook covers dialing or an answered call. The chant is paused the
							// same way as for ringing, again without touching isPause.
							if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
								if (play_paush_audio.isPlaying()&& play_paush_audio != null) {
									play_paush_audio.pause();
								}
							}
						} catch (Exception e) {}
					}
					super.onCallStateChanged(state, incomingNumber);
				}
			};
			TelephonyManager mgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			if(mgr != null) {
				// The listener stays registered until onDestroy; it pauses and resumes
				// play_paush_audio.
				mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
			}
			//Set Click For Star Paush..
			play_paush_image.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The first tap creates the player from the raw resource and starts the timer
					// updates. Later taps reuse that player until the stop button releases it.
					if (play_paush_audio == null) {
						Log.i("", "calling play()..");
						play_paush_audio = MediaPlayer.create(mContext, R.raw.om_sai_namoh_namah);
						play_paush_audio.start();
						isPause = true;
						updateProgressBar();
						play_paush_image.setBackgroundResource(R.drawable.pause);
						play_paush_text.setText("Pause");
					} else if (play_paush_audio!= null &&  play_paush_audio.isPlaying()) {
						Log.i("", "calling paush()..");
						play_paush_audio.pause();
						isPause = false;
						play_paush_image.setBackgroundResource(R.drawable.play);
						play_paush_text.setText("Play");
					} else {
						Log.i("", "calling paush() play..");
						play_paush_audio.start();
						isPause = true;
						updateProgressBar();
						play_paush_image.setBackgroundResource(R.drawable.pause);
						play_paush_text.setText("Pause");
					}

					//Set OnCompletion Listener For Changing Button at the end of song..
					play_paush_audio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							// On completion the button returns to Play, and isPause is cleared so
							// the call listener won't restart the track. Each tap attaches a new
							// listener, which replaces the old one.
							isPause = false;
							play_paush_image.setBackgroundResource(R.drawable.play);
							play_paush_text.setText("Play");
						}
					});
				}
			});
			//Set Click for flower animation.....
			flower_right.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The first tap loads the flower_shower drawable through an android.resource
					// URI built from the package name and the resource id. The next tap clears the
					// image view.
					if(flag){
					Ion.with(mContext).load("android.resource://com.elvozo.omsainamonamah/" + R.drawable.flower_shower).withBitmap().intoImageView(mgod_images_flowergif);
					flag = false;
					}
					else {
						mgod_images_flowergif.setImageDrawable(null);
						flag = true;
					}
				}
			});
			//Left Bell Animation. Click Calling...
			bell_left.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// Rings the left bell and shows its animation for 3 seconds.
					showGifLeft();
				}
			});
			
			//Right Bell Animation. Click Calling....
			bell_right.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					// Same as the left bell, but with its own player and views, so both bells can
					// sound together.
					showGif();
				}
			});

			//Shankh click plays the shankh sound, recreating the player each time..
			shankh_left.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The old player is released and a new one starts, so each tap restarts the
					// sound; the null check below then never matches, because the player was just
					// created.
					if (mediaPlayerShank != null ) {
						Log.i("","Is playing");
						mediaPlayerShank.release();
						mediaPlayerShank = null;
						mediaPlayerShank = MediaPlayer.create(mContext, R.raw.shankhsound);
						mediaPlayerShank.start();
					}
					if (mediaPlayerShank == null) {
						mediaPlayerShank = MediaPlayer.create(mContext, R.raw.shankhsound);
						mediaPlayerShank.start();
					}

				}
			});
			
			//Collapse app into Home Minimize....
			minimize_image.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Opens the home screen without finishing this activity, so the chant keeps
					// playing.
					Intent startMain = new Intent(Intent.ACTION_MAIN);
					startMain.addCategory(Intent.CATEGORY_HOME);
					startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(startMain);
				}
			});
			
			//Stop audio on click....
			stop_image.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The button is reset even when nothing is playing. The player is released
					// only while it plays, so a paused player is kept. Setting it to null makes
					// the next play tap create a fresh player.
					play_paush_image.setBackgroundResource(R.drawable.play);
					play_paush_text.setText("Play");
					if (play_paush_audio != null && play_paush_audio.isPlaying()) {
						play_paush_audio.stop();
						play_paush_audio.release();
						play_paush_audio = null;
						// Stops the timer updates, which read the player that was just released.
						mHandler.removeCallbacks(mUpdateTimeTask);
					}
				}
			});
			
			
			// More Features Screen on Click
			mmore_imageLayout.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					Intent myIntent = new Intent(mContext, MoreFeaturesActivity.class);
					mContext.startActivity(myIntent);
				}

			});
			
			//Sai mantra lyrics screen
			saiMantraLyric.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					Intent myIntent = new Intent(mContext, SaiMantraLyricsActivity.class);
					mContext.startActivity(myIntent);
				}

			});
			
			
			// for 3 seconds Screen on Click
			text3Sec.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// Integer.parseInt throws NumberFormatException if the label's text is not a
					// plain integer.
					noOfsec = Integer.parseInt(text3Sec.getText().toString());
					// The three other labels, which changeFocus resets to green.
					TextView[] tvimgArr = { text10Sec, text1Sec, text5Sec };
					GET_DATA_INTERVAL=noOfsec*1000;
					// Reposting applies the new interval from this tap. For example, choosing 10
					// while a 3 s wait is pending moves the next slide to 10 s after the tap.
					if (hand != null) {
						hand.removeCallbacks(run);
						hand.postDelayed(run, GET_DATA_INTERVAL);
					}

					changeFocus(text3Sec, tvimgArr);
				}
			});
			
			// for 1 seconds Screen on Click
			text1Sec.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// Same flow as the 3-second label: read the number, highlight this label, set
					// the interval and reschedule the slideshow.
					noOfsec = Integer.parseInt(text1Sec.getText().toString());
					TextView[] tvimgArr = { text10Sec, text3Sec, text5Sec };
					changeFocus(text1Sec, tvimgArr);
					GET_DATA_INTERVAL=noOfsec*1000;
					if (hand != null) {
						hand.removeCallbacks(run);
						hand.postDelayed(run, GET_DATA_INTERVAL);
					}

				}
			});
			
			// for 5 seconds Screen on Click
			text5Sec.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					noOfsec = Integer.parseInt(text5Sec.getText().toString());
					TextView[] tvimgArr = { text10Sec, text3Sec, text1Sec };
					changeFocus(text5Sec, tvimgArr);
					GET_DATA_INTERVAL=noOfsec*1000;
					if (hand != null) {
						hand.removeCallbacks(run);
						hand.postDelayed(run, GET_DATA_INTERVAL);
					}

				}
			});
			
			// for 10 seconds Screen on Click
			text10Sec.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					noOfsec = Integer.parseInt(text10Sec.getText().toString());
					TextView[] tvimgArr = { text5Sec, text3Sec, text1Sec };
					changeFocus(text10Sec, tvimgArr);
					GET_DATA_INTERVAL=noOfsec*1000;
					if (hand != null) {
						hand.removeCallbacks(run);
						hand.postDelayed(run, GET_DATA_INTERVAL);
					}

				}
			});
			
			// Intent implicitly for Rating onsite the app
			rateAppMain.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// Opens the store listing with ACTION_VIEW, so any app that handles the web
					// URL can show it.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elvozo.saiomsaiom&hl=en"));
					startActivity(intent);
				}

			});

			// Set Intent Implicitly For share data to all other media on click..
			setShareMain.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// ACTION_SEND with text/plain and a chooser lets the user pick any app that
					// accepts shared text.
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");

					String string = "Let me recommend you this application \n\n";
					string += "https://play.google.com/store/apps/details?id=com.elvozo.saiomsaiom&hl=en \n";

					intent.putExtra(Intent.EXTRA_TEXT, string);
					startActivity(Intent.createChooser(intent, "choose one"));
				}

			});

			
		}

	   /**
	    * Looks up every view that the listeners and tasks use. The seconds labels are found before
	    * changeFocus runs, because it colours them.
	    */
	   private void inItView() {
		   mtextview=(TextView)findViewById(R.id.CountTv);
		   minimize_image = (ImageView) findViewById(R.id.minimize_image);
		   timerTextView = (TextView) findViewById(R.id.timerTextView);
		   text1Sec = (TextView) findViewById(R.id.text1Sec);
		   text3Sec = (TextView) findViewById(R.id.text3Sec);
		   text5Sec = (TextView) findViewById(R.id.text5Sec);
		   text10Sec = (TextView) findViewById(R.id.text10Sec);
		   TextView[] tvimgArr = { text1Sec, text5Sec, text10Sec };
		   // The 3-second label starts highlighted, matching the default noOfsec of 3 and
		   // GET_DATA_INTERVAL of 3000.
		   changeFocus(text3Sec, tvimgArr);
		   menglishLyricsTVLayout = (LinearLayout) findViewById(R.id.englishLyricsTVLayout);
		   mhindiLyricsTVLayout = (LinearLayout) findViewById(R.id.hindiLyricsTVLayout);
		   mmore_imageLayout = (LinearLayout) findViewById(R.id.more_imageLayout);
		   stop_image = (ImageView) findViewById(R.id.stop_image);
		   more_image = (ImageView) findViewById(R.id.more_image);
		   play_paush_text = (TextView) findViewById(R.id.play_paush_text);
		   stop_text = (TextView) findViewById(R.id.stop_text);
		   more_text = (TextView) findViewById(R.id.more_text);
		   play_paush_image = (ImageView) findViewById(R.id.play_paush_image);
		   bell_left = (ImageView) findViewById(R.id.bell_left);
		   bellGifLeft = (ImageView) findViewById(R.id.bellGifLeft);
		   // Each static bell is brought to front after its GIF view, so the static image sits on
		   // top until the tap hides it.
		   bellGifLeft.bringToFront();
		   bell_left.bringToFront();
		   bell_right = (ImageView) findViewById(R.id.bell_right);
		   bellGif  = (ImageView) findViewById(R.id.bellGif);
		   bellGif.bringToFront();
		   bell_right.bringToFront();
		   maddLayout = (RelativeLayout) findViewById(R.id.addLayout);
		   maddLayout.bringToFront();
		   shankh_left = (ImageView) findViewById(R.id.shankh_left);
		   shankh_left.bringToFront();
		   flower_right = (ImageView) findViewById(R.id.flower_right);
		   flower_right.bringToFront();
		   diya_center = (ImageView) findViewById(R.id.diya_center);
		   imagesLayout = (ImageView) findViewById(R.id.god_images);
		   mgod_images_flowergif=(ImageView)findViewById(R.id.god_images_flowergif);
		   flowerAnimation = (RelativeLayout) findViewById(R.id.flowerAnimation);
		   newDiya = (ImageView) findViewById(R.id.diya);
		   setShareMain = (TextView) findViewById(R.id.setShareMain);
		   rateAppMain = (TextView) findViewById(R.id.rateAppMain);
		   // Ion needs mContext here, which is why onCreate assigns it before calling this method.
		   Ion.with(mContext).load("android.resource://com.elvozo.omsainamonamah/" + R.drawable.diya_animation).intoImageView(newDiya);
		
		saiMantraLyric = (TextView) findViewById(R.id.saiMantraLyric);
			
	   }

	   //Left Bell Animation. Click Calling...
	   void showGifLeft() {
	       // Each tap builds a new bell player; the one before is released, so a tap restarts the
	       // ring.
	       if(mediaPlayerGhntaLeft != null) {
	         Log.i("","Is playing");
	         mediaPlayerGhntaLeft.release();
	         mediaPlayerGhntaLeft = null;
	         mediaPlayerGhntaLeft = MediaPlayer.create(mContext,R.raw.bell);
	         mediaPlayerGhntaLeft.start();
	        }
	        if(mediaPlayerGhntaLeft == null){
	         mediaPlayerGhntaLeft = MediaPlayer.create(mContext,R.raw.bell);
	         mediaPlayerGhntaLeft.start();
	        }
	       
	        // For 3 seconds the static bell is hidden and the animated GIF is shown. run1 then
	        // swaps them back and lifts the static bell to the front again.
	        Ion.with(mContext).load("android.resource://com.elvozo.omsainamonamah/" + R.drawable.bell_animation).intoImageView(bellGifLeft);
	        bellGifLeft.setVisibility(View.VISIBLE);
	        bell_left.setVisibility(View.GONE);
	       
	        Runnable run1 = new Runnable() {
	            public void run()
	            {
	            	bellGifLeft.setVisibility(View.GONE);
	     	        bell_left.setVisibility(View.VISIBLE);
	     		   bell_left.bringToFront();
	            }
	        };
	        // This fixed 3000 ms delay is separate from GET_DATA_INTERVAL and is posted on the
	        // slideshow handler.
	        hand.postDelayed(run1, 3000);
	       
	 }
	   
	   //Right Bell Animation. Click Calling....
	   void showGif() {
	       // Releases any earlier right-bell player and starts a new one, so each tap restarts the
	       // ring.
	       if(mediaPlayerGhntaRight != null) {
	         Log.i("","Is playing");
	         mediaPlayerGhntaRight.release();
	         mediaPlayerGhntaRight = null;
	         mediaPlayerGhntaRight = MediaPlayer.create(mContext,R.raw.bell);
	         mediaPlayerGhntaRight.start();
	        }
	        if(mediaPlayerGhntaRight == null){
	         mediaPlayerGhntaRight = MediaPlayer.create(mContext,R.raw.bell);
	         mediaPlayerGhntaRight.start();
	        }
	       
	        Ion.with(mContext).load("android.resource://com.elvozo.omsainamonamah/" + R.drawable.bell_animation).intoImageView(bellGif);
	        bellGif.setVisibility(View.VISIBLE);
	        bell_right.setVisibility(View.GONE);
	       
	        Runnable run1 = new Runnable() {
	            public void run()
	            {
	           	    bellGif.setVisibility(View.GONE);
	     	        bell_right.setVisibility(View.VISIBLE);
	     		    bell_right.bringToFront();
	            }
	        };
	        hand.postDelayed(run1, 3000);
	 }
	   
	   /**
	    * Colours tv red and every entry in tvimgArr DarkGreen. Because tv's colour is set inside
	    * the loop, an empty array leaves tv unchanged.
	    */
	   private void changeFocus(TextView tv, TextView[] tvimgArr) {
			
			for (int i = 0; i < tvimgArr.length; i++) {
				tv.setTextColor(Color.RED);
				tvimgArr[i].setTextColor(getResources().getColor(
						R.color.DarkGreen));
			}
		} // end method
	   
	   @Override
		public void onBackPressed() {
		   // Stops the chant and its timer updates. Then all players are stopped, the interstitial
		   // is shown if it has loaded, and super finishes the activity.
		   if (play_paush_audio != null && play_paush_audio.isPlaying()) {
				play_paush_audio.stop();
				mHandler.removeCallbacks(mUpdateTimeTask);
			}
			stopMediaPlayer();
			// Show the ad if it's ready.
			 if (interstitial.isLoaded()) {
			 interstitial.show();
			 mHandler.removeCallbacks(mUpdateTimeTask);
			 }
			 super.onBackPressed();
					 
				
			}

		/**
		 * Method For StopMediaPlayer()...
		 */
		void stopMediaPlayer() {
			// Each player is stopped only while it is playing. None of them is released here, and
			// paused players are left as they are.
			if (mediaPlayerGhntaLeft != null &&mediaPlayerGhntaLeft.isPlaying()) {
				mediaPlayerGhntaLeft.stop();
			}
			if(mediaPlayerGhntaRight != null && mediaPlayerGhntaRight.isPlaying()){
		         mediaPlayerGhntaRight.stop();
		         
		        }
			if (mediaPlayerShank != null && mediaPlayerShank.isPlaying()) {
				mediaPlayerShank.stop();
			}
		   
			if(play_paush_audio != null && play_paush_audio.isPlaying()){
				play_paush_audio.stop();
	        }
		}
		
		@Override
		protected void onResume() {
			// Restarts timer updates when the chant is still playing on return. onStop removed
			// them while the screen was hidden.
			if (play_paush_audio != null && play_paush_audio.isPlaying()) {
				updateProgressBar();
			}
			// A new interstitial is built only when none exists, so the one loaded in onCreate is
			// kept.
			if(interstitial == null) {
				interstitial = new InterstitialAd(mContext);
				interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}
			super.onResume();
		}

		
		@Override
		protected void onStop() {
			// Only the timer updates stop. The audio and the slideshow keep running while the
			// activity is not visible.
			mHandler.removeCallbacks(mUpdateTimeTask);
			super.onStop();
		}

		@Override
		protected void onDestroy() {
			// Removes both repeating tasks and unregisters the call listener with LISTEN_NONE, so
			// nothing touches this activity's views after it is destroyed.
			mHandler.removeCallbacks(mUpdateTimeTask);
			hand.removeCallbacks(run);
			TelephonyManager mgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			if(mgr != null) {
				mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
			}
			super.onDestroy();
		}
		//Runnable for scrolling Images to different events...
		Runnable run = new Runnable() {
			// Shows images[index] and advances index. For example, at index 10 it shows image11,
			// index becomes 11, which equals the length, so it resets to 0. If anything throws,
			// the catch skips the repost and the cycle stops.
			public void run() {
				try {
					// index wraps to 0 after the last entry, so the cycle never ends.
					imagesLayout.setBackgroundDrawable(getResources().getDrawable(images[index++]));
					if(index==images.length){
						index=0;
					}
					hand.postDelayed(run, GET_DATA_INTERVAL);
				} catch (Exception e) {
				}
			}
	 }; 
	 
	 
	  /**
		 * Starts the periodic update of the playback timer text.
		 **/
		public void updateProgressBar() {
			// The first timer tick comes after 100 ms. mUpdateTimeTask then reposts itself until
			// removeCallbacks runs.
			mHandler.postDelayed(mUpdateTimeTask, 100);
			Log.i("", "Update Progress Bar");
		}
	  
		/**
		 * Background Runnable thread
		 * */
		private Runnable mUpdateTimeTask = new Runnable() {
			public void run() {
				utils = new Utilities();
				// Reads the total length and the current position in milliseconds from the chant
				// player. The position is formatted by Utilities for the timer text.
				long totalDuration = play_paush_audio.getDuration();

				long currentDuration = play_paush_audio.getCurrentPosition();
				timerTextView.setText("" + utils.milliSecondsToTimer(currentDuration) + "/7:53");
				Log.i("", "Update Progress Bar Duration  "+ utils.milliSecondsToTimer(currentDuration) + "/2.17");

				utils.getProgressPercentage( currentDuration, totalDuration);

				// Running this thread after 100 milliseconds
				mHandler.postDelayed(this, 100);
			}

		};


}//newMainActivity
