package com.smart.haier.zhenwei.ui.activity;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The phone's geocoder, the system's side of a place search (outside the app): it knows the places a test gives it
 * and finds those whose city, name and street hold every word asked for. Robolectric's own geocoder answers the
 * same list for any name, on the one Geocoder a test holds; the app's map stand-ins make their own.
 */
@Implements(Geocoder.class)
public class SystemGeocoder {

    private static final List<Address> PLACES = new ArrayList<>();

    /** A place the geocoder knows: its name, street, district, city and province, and where it is. */
    public static void knows(String name, String street, String district, String city, String province,
                             double latitude, double longitude) {
        Address place = new Address(Locale.CHINA);
        place.setFeatureName(name);
        place.setAddressLine(0, street);
        place.setSubLocality(district);
        place.setLocality(city);
        place.setAdminArea(province);
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        PLACES.add(place);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return new ArrayList<>();
    }

    @Implementation(minSdk = 33)
    protected void getFromLocationName(String name, int maxResults, Geocoder.GeocodeListener listener) {
        List<Address> found = new ArrayList<>();
        for (Address place : PLACES) {
            String text = place.getLocality() + place.getFeatureName() + place.getAddressLine(0);
            boolean all = true;
            for (String word : name.trim().split("\\s+")) {
                all &= text.contains(word);
            }
            if (all && found.size() < maxResults) {
                found.add(place);
            }
        }
        listener.onGeocode(found);
    }
}
