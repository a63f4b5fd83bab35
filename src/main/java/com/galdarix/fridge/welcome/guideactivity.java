package com.galdarix.fridge.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galdarix.fridge.MainActivity;
import com.galdarix.uhome.appliance.R;

/**
 * Guide shown by Welcome on the first start of a new version; its button goes on to MainActivity.
 */
public class guideactivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fridge_guide_page);
		findViewById(R.id.fridge_guide_enter).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(guideactivity.this, MainActivity.class));
				finish();
			}
		});
	}
}
