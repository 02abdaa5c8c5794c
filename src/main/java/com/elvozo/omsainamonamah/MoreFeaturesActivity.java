package com.elvozo.omsainamonamah;

import android.app.Activity;
import android.os.Bundle;

/** The More Features screen that the main screen's more button opens. */
public class MoreFeaturesActivity extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The tests read moreFeaturesTitle from this layout.
		setContentView(R.layout.more_features);
	}
}
