// Stand-in for the location SDK's result (com.baidu.location.BDLocation). The stand-in never has
// a fix: coordinates, radius and direction are 0, and the type is 62, "no fix could be made",
// which is neither of the fix types the app accepts (61 and 161).
package com.baidu.location;

public class BDLocation {
    private static final int TYPE_NO_FIX = 62;

    private final String coorType;

    BDLocation(String coorType) {
        this.coorType = coorType;
    }

    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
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
        return TYPE_NO_FIX;
    }
}
