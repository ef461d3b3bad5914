// Stand-in for the location SDK's result (com.baidu.location.BDLocation). It reads nothing from
// the device: the system property baidu.location, "latitude,longitude" (e.g. 39.90,116.40), sets
// the position, reported as a GPS fix (type 61, one of the fix types the app accepts, 61 and 161).
// Without it there is no fix: coordinates are 0 and the type is 62, "no fix could be made".
// Radius and direction are 0.
package com.baidu.location;

public class BDLocation {
    private static final int TYPE_GPS = 61;
    private static final int TYPE_NO_FIX = 62;

    private final String coorType;
    private double latitude;
    private double longitude;
    private int locType = TYPE_NO_FIX;

    BDLocation(String coorType) {
        this.coorType = coorType;
        String[] position = System.getProperty("baidu.location", "").split(",");
        if (position.length == 2) {
            latitude = Double.parseDouble(position[0].trim());
            longitude = Double.parseDouble(position[1].trim());
            locType = TYPE_GPS;
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return 0f;
    }

    public float getDirection() {
        return 0f;
    }

    public String getCoorType() {
        return coorType;
    }

    public int getLocType() {
        return locType;
    }
}
