/*
 * Reads the last known position once at creation, shows it as longitude and latitude, and on the
 * send button returns it with the typed name as the activity result.
 */
package com.example.xbcxim_demo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.health.im.R;

/**
 * Picks the place to send: where the device was last located, with the name the user gives it.
 * Returns lng, lat and location.
 */
public class GetMyLocationMapActivity extends Activity {

    private Location mLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_my_location);
        // Read only here; the position is not refreshed while the screen is open, so the shown and
        // the returned coordinates are the same fix.
        mLocation = getLastLocation();
        ((TextView) findViewById(R.id.tvCoordinate)).setText(mLocation == null ? getString(R.string.im_no_location)
                : mLocation.getLongitude() + ", " + mLocation.getLatitude());
        final EditText etLocation = (EditText) findViewById(R.id.etLocation);
        findViewById(R.id.btnSendLocation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a fix the button does nothing and the screen stays open with no result
                // set.
                if (mLocation == null) {
                    return;
                }
                Intent data = new Intent();
                data.putExtra("lng", mLocation.getLongitude());
                data.putExtra("lat", mLocation.getLatitude());
                data.putExtra("location", etLocation.getText().toString());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    private Location getLastLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are tried, in the order the manager lists them, and the first one
        // with a stored fix wins.
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            } catch (SecurityException e) {
                // A refused permission ends the search at once with null instead of trying the
                // remaining providers.
                return null;
            }
        }
        return null;
    }
}
