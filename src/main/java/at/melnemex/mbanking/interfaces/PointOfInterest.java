package at.melnemex.mbanking.interfaces;

import com.google.android.gms.maps.model.LatLng;

public interface PointOfInterest {

    /**
     * @return position of the point of interest
     */
    LatLng getLatLng();

    /**
     * @return numeric id of the point, kept apart from its string uid
     */
    long getNumericId();

    /**
     * Each implementing class returns one fixed value here.
     */
    PoiType getPoIType();

    /**
     * @return search relevant data in string form
     */
    String getSearchText();

    /**
     * @return the string id of the point
     */
    String getUid();

    /**
     * Both implementations shown use -1 to mean the distance is not known yet.
     */
    void setDistance(long distance);

    long getDistance();
}
