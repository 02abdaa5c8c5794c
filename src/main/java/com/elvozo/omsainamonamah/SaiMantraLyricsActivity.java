package com.elvozo.omsainamonamah;

import android.app.Activity;
import android.os.Bundle;

/** Shows the words of the mantra that the main screen plays, in English letters and in Hindi. */
public class SaiMantraLyricsActivity extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The tests read englishLyricsTV and hindiLyricsTV from this layout.
		setContentView(R.layout.lyrics);
	}
}
