/*
 * Drives newMainActivity under Robolectric with native drawing, taps its views, and checks text
 * colours, background resource ids, drawn pixels and the state of every media player it creates.
 * Before each test, each of three raw sounds gets a registered length of 473000 ms. A create
 * listener collects each ShadowMediaPlayer in creation order, so tests can pick players by sound
 * or by index. Time moves only when the main looper is idled, which runs the activity's posted
 * timers.
 */
package com.elvozo.omsainamonamah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewMainActivityTest {
	/**
	 * Prefix plus a raw id forms the URI that registration and playersOf both build, so the data
	 * sources compare equal.
	 */
	private static final String RESOURCES = "android.resource://com.elvozo.omsainamonamah/";
	/**
	 * Filled by the create listener in creation order. Index 0 is the first player the activity
	 * made in this test.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<>();
	private Intent launch;
	private ActivityController<newMainActivity> controller;
	private Activity activity;

	@Before
	public void launch() {
		// The media info stands in for the phone's decoder: 7:53 of sound for each clip.
		for (int raw : new int[] {R.raw.om_sai_namoh_namah, R.raw.bell, R.raw.shankhsound}) {
			// Duration 473000 ms with no preparation delay. That is 7 minutes 53 seconds, the
			// "7:53" the timer tests expect.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RESOURCES + raw),
					new ShadowMediaPlayer.MediaInfo(473000, 0));
		}
		// Set before setup so players created while the activity is created are caught too.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.elvozo.omsainamonamah");
		controller = Robolectric.buildActivity(newMainActivity.class, launch).setup();
		activity = controller.get();
	}

	private void tap(int id) {
		// performClick returns true only when a click listener is attached, so a view with no
		// handler fails here.
		assertTrue(activity.findViewById(id).performClick());
	}

	private static void idle(long milliseconds) {
		// Advances only looper time, running tasks that fall due within it.
		ShadowLooper.idleMainLooper(milliseconds, TimeUnit.MILLISECONDS);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private int textColor(int id) {
		return ((TextView) activity.findViewById(id)).getCurrentTextColor();
	}

	private int background(int id) {
		// getCreatedFromResId gives the drawable resource the background was loaded from, so it
		// compares directly with R.drawable ids.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/** The players created since launch that hold the given sound. */
	private List<ShadowMediaPlayer> playersOf(int raw) {
		List<ShadowMediaPlayer> found = new ArrayList<>();
		for (ShadowMediaPlayer player : players) {
			// A player matches when its data source is the same URI that launch() registered for
			// that sound.
			if (player.getDataSource().equals(DataSource.toDataSource(RESOURCES + raw))) {
				found.add(player);
			}
		}
		return found;
	}

	/**
	 * Draws the view as the phone's frames do, which also starts Ion's load for it, until it
	 * shows an opaque picture; returns the colour at its centre.
	 */
	private int shown(int id) throws InterruptedException {
		View view = activity.findViewById(id);
		// At most 200 tries of 20 ms real sleep plus 20 ms looper time each. That is about 4
		// seconds before giving up.
		for (int i = 0; i < 200; i++) {
			// Real sleep lets work on other threads finish, since idling the looper does not wait
			// for them.
			Thread.sleep(20);
			idle(20);
			// Needs a laid-out view: zero width or height makes createBitmap throw.
			Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			view.draw(new Canvas(frame));
			int color = frame.getPixel(view.getWidth() / 2, view.getHeight() / 2);
			// Only a fully opaque centre pixel counts as the picture having arrived.
			if (Color.alpha(color) == 255) {
				return color;
			}
		}
		// Returned after every try fails, so the caller's colour check fails with this value.
		return Color.TRANSPARENT;
	}

	private Activity opened(Class<? extends Activity> type) {
		// Takes the next queued started intent; with none, the next line fails on null.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void startShowsTheDiyaAndTheThreeSecondInterval() throws Exception {
		// The package's launcher intent resolves to newMainActivity itself.
		assertEquals(newMainActivity.class.getName(), launch.getComponent().getClassName());
		// Fixed opaque colour expected at the centre of the drawn diya.
		assertEquals(0xFFFF9800, shown(R.id.diya));
		assertEquals(Color.RED, textColor(R.id.text3Sec));
		int darkGreen = activity.getColor(R.color.DarkGreen);
		for (int id : new int[] {R.id.text1Sec, R.id.text5Sec, R.id.text10Sec}) {
			assertEquals(darkGreen, textColor(id));
		}
	}

	@Test
	public void slideshowStepsThroughEachPictureOnceEveryThreeSeconds() {
		// Twelve steps of 3000 ms each. Step n expects drawable "image" + (n % 11 + 1), so steps 0
		// to 10 show image1 to image11 and step 11 wraps back to image1.
		for (int step = 0; step <= 11; step++) {
			idle(3000);
			assertEquals(activity.getResources().getIdentifier("image" + (step % 11 + 1), "drawable",
					activity.getPackageName()), background(R.id.god_images));
		}
		// After destroy, ten more seconds must not change the picture, so the slideshow's timer
		// stops with the activity.
		controller.pause().stop().destroy();
		int last = background(R.id.god_images);
		idle(10000);
		assertEquals(last, background(R.id.god_images));
	}

	@Test
	public void tappingAnIntervalStepsTheSlideshowAtThatManySeconds() {
		int darkGreen = activity.getColor(R.color.DarkGreen);
		// Ends on the 3-second label, so the last tap puts the default choice back.
		int[] labels = {R.id.text1Sec, R.id.text5Sec, R.id.text10Sec, R.id.text3Sec};
		for (int label : labels) {
			tap(label);
			for (int other : labels) {
				// Only the tapped label turns red; the rest stay dark green.
				assertEquals(other == label ? Color.RED : darkGreen, textColor(other));
			}
			// The label's text is the interval in seconds. For example, "5" gives 5000 ms.
			long interval = Integer.parseInt(text(label)) * 1000L;
			for (int step = 0; step < 2; step++) {
				int before = background(R.id.god_images);
				// One millisecond short of the interval must leave the picture alone, and the last
				// millisecond must change it. This pins each step to exactly the interval after
				// the tap or the previous step, checked twice.
				idle(interval - 1);
				assertEquals(before, background(R.id.god_images));
				idle(1);
				assertNotEquals(before, background(R.id.god_images));
			}
		}
	}

	@Test
	public void eachBellRingsAndSwingsForThreeSeconds() throws Exception {
		int[][] bells = {{R.id.bell_left, R.id.bellGifLeft}, {R.id.bell_right, R.id.bellGif}};
		for (int[] bell : bells) {
			tap(bell[0]);
			// Tapping hides the still bell while the animated one shows.
			assertEquals(View.GONE, activity.findViewById(bell[0]).getVisibility());
			assertEquals(0xFFFFD700, shown(bell[1]));
			// After 3000 ms the animation hides and the still bell returns.
			idle(3000);
			assertEquals(View.GONE, activity.findViewById(bell[1]).getVisibility());
			assertEquals(View.VISIBLE, activity.findViewById(bell[0]).getVisibility());
		}
		tap(R.id.bell_left);
		tap(R.id.bell_right);
		// Each tap makes its own player, so the loop's two taps plus these two make four. The two
		// from the loop have reached END; the two just tapped are still STARTED.
		List<ShadowMediaPlayer> rings = playersOf(R.raw.bell);
		assertEquals(4, rings.size());
		for (int ring = 0; ring < 4; ring++) {
			assertEquals(ring < 2 ? State.END : State.STARTED, rings.get(ring).getState());
		}
	}

	@Test
	public void shankhBlowsTheConchAndEachTapStartsItAgain() {
		tap(R.id.shankh_left);
		tap(R.id.shankh_left);
		// Each tap makes a new player, and the earlier one is left in END.
		assertEquals(State.END, playersOf(R.raw.shankhsound).get(0).getState());
		assertEquals(State.STARTED, playersOf(R.raw.shankhsound).get(1).getState());
	}

	@Test
	public void flowerTapShowsTheShowerAndTheNextClearsIt() throws Exception {
		tap(R.id.flower_right);
		assertEquals(0xFFF8BBD0, shown(R.id.god_images_flowergif));
		tap(R.id.flower_right);
		// A second tap removes the shower's drawable entirely.
		assertNull(((ImageView) activity.findViewById(R.id.god_images_flowergif)).getDrawable());
	}

	@Test
	public void minimizeGoesHomeAndKeepsTheScreen() {
		tap(R.id.minimize_image);
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		// Going home must not finish the activity.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void rateOpensTheStorePageAndShareOffersTheRecommendation() {
		tap(R.id.rateAppMain);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// Only the path is checked, not the scheme, host or query.
		assertEquals("/store/apps/details", rate.getData().getPath());
		tap(R.id.setShareMain);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual send intent in EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Let me recommend you this application"));
	}

	@Test
	public void lyricsAndMoreFeaturesOpenTheirScreens() {
		tap(R.id.saiMantraLyric);
		Activity lyrics = opened(SaiMantraLyricsActivity.class);
		assertTrue(((TextView) lyrics.findViewById(R.id.englishLyricsTV)).getText().toString()
				.contains("Sadguru Sai Namo Namah"));
		assertTrue(((TextView) lyrics.findViewById(R.id.hindiLyricsTV)).getText().toString()
				.contains("सद्गुरु साई नमो नमः"));
		tap(R.id.more_imageLayout);
		Activity more = opened(MoreFeaturesActivity.class);
		assertEquals("More features", ((TextView) more.findViewById(R.id.moreFeaturesTitle))
				.getText().toString());
	}

	@Test
	public void backStopsEverySoundAndLeaves() {
		tap(R.id.play_paush_image);
		tap(R.id.bell_left);
		tap(R.id.bell_right);
		tap(R.id.shankh_left);
		activity.onBackPressed();
		// Mantra, two bells and conch give four players. Back must leave every one STOPPED and
		// finish the activity.
		assertEquals(4, players.size());
		for (ShadowMediaPlayer player : players) {
			assertEquals(State.STOPPED, player.getState());
		}
		assertTrue(activity.isFinishing());
	}

	@Test
	public void playPausesAndResumesTheMantraWithItsTimer() {
		tap(R.id.play_paush_image);
		ShadowMediaPlayer mantra = playersOf(R.raw.om_sai_namoh_namah).get(0);
		assertEquals(State.STARTED, mantra.getState());
		assertEquals(R.drawable.pause, background(R.id.play_paush_image));
		assertEquals("Pause", text(R.id.play_paush_text));
		idle(5000);
		// After 5000 ms the timer must read 0:04 or 0:05 of 7:53. This allows for where the last
		// timer update fell.
		assertTrue(text(R.id.timerTextView).matches("0:0[45]/7:53"));
		tap(R.id.play_paush_image);
		assertEquals(State.PAUSED, mantra.getState());
		assertEquals(R.drawable.play, background(R.id.play_paush_image));
		assertEquals("Play", text(R.id.play_paush_text));
		// Lets any update already due run first. After that, two more seconds must not move the
		// held text.
		idle(100);
		String held = text(R.id.timerTextView);
		idle(2000);
		assertEquals(held, text(R.id.timerTextView));
		tap(R.id.play_paush_image);
		assertEquals(State.STARTED, mantra.getState());
		assertEquals("Pause", text(R.id.play_paush_text));
	}

	@Test
	public void stopEndsTheMantraAndTheNextPlayStartsAfresh() {
		tap(R.id.stop_image);
		assertEquals("Play", text(R.id.play_paush_text));
		// Stop with nothing playing creates no player.
		assertTrue(players.isEmpty());
		tap(R.id.play_paush_image);
		idle(3000);
		tap(R.id.stop_image);
		// Stop leaves the player in END, so the next play must create a second player.
		assertEquals(State.END, players.get(0).getState());
		assertEquals(R.drawable.play, background(R.id.play_paush_image));
		assertEquals("Play", text(R.id.play_paush_text));
		tap(R.id.play_paush_image);
		assertEquals(2, players.size());
		idle(100);
		// The fresh player starts from zero.
		assertEquals("0:00/7:53", text(R.id.timerTextView));
	}

	@Test
	public void callsPauseTheMantraAndHangingUpResumesItUnlessTheUserPaused() {
		tap(R.id.play_paush_image);
		ShadowMediaPlayer mantra = players.get(0);
		TelephonyManager telephony = activity.getSystemService(TelephonyManager.class);
		// A ringing or off-hook call pauses the mantra, and going idle resumes it.
		int[][] calls = {{TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_IDLE},
				{TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.CALL_STATE_IDLE}};
		for (int[] call : calls) {
			shadowOf(telephony).setCallState(call[0]);
			assertEquals(State.PAUSED, mantra.getState());
			shadowOf(telephony).setCallState(call[1]);
			assertEquals(State.STARTED, mantra.getState());
		}
		tap(R.id.play_paush_image);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		// After the user has paused, a call ending must not resume playback.
		assertEquals(State.PAUSED, mantra.getState());
		tap(R.id.play_paush_image);
		controller.pause().stop().destroy();
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
		// Once the activity is destroyed, a new call no longer pauses the playing mantra.
		assertEquals(State.STARTED, mantra.getState());
	}

	@Test
	public void leavingStopsTheTimerTextAndComingBackRestartsIt() {
		tap(R.id.play_paush_image);
		// Stopped, the timer text stays frozen. After restart and resume it must move again within
		// a second.
		controller.pause().stop();
		String left = text(R.id.timerTextView);
		idle(3000);
		assertEquals(left, text(R.id.timerTextView));
		controller.restart().resume();
		idle(1000);
		assertNotEquals(left, text(R.id.timerTextView));
	}
}
