/*
 * Builds Google Maps marker options for clusters of ATMs from the finder library. The constructor
 * prerenders one labelled icon per size bucket from the ATM marker drawable. Each createOptions
 * call picks the icon that matches the cluster's node count. For a single-ATM cluster it also
 * looks the ATM up in the cache database by uid, filling the title with street and number and the
 * snippet with postcode and city.
 */
package at.melnemex.mbanking.finder;

import android.content.res.Resources;

import at.rise.libfinder.Cluster;
import at.rise.libfinder.MarkerOptionsFactory;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.database.CacheManager;
import at.melnemex.mbanking.models.Atm;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import java.sql.SQLException;

public final class AtmMarkerFactory implements MarkerOptionsFactory {
    public final BitmapDescriptor icon10Plus;
    public final BitmapDescriptor icon100Plus;
    public final BitmapDescriptor icon1000Plus;
    public final BitmapDescriptor icon20Plus;
    public final BitmapDescriptor icon2;
    public final BitmapDescriptor icon3;
    public final BitmapDescriptor icon4;
    public final BitmapDescriptor icon50Plus;
    public final BitmapDescriptor icon5;
    public final BitmapDescriptor icon6;
    public final BitmapDescriptor icon7;
    public final BitmapDescriptor icon8;
    public final BitmapDescriptor icon9;
    public final BitmapDescriptor icon500Plus;
    /**
     * Plain, unlabelled ATM icon, used for any cluster size below 2 that no bucket catches.
     */
    public final BitmapDescriptor defaultIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_bankomat_marker);
    public final CacheManager database;

    public AtmMarkerFactory(Resources resources, CacheManager cacheManager) {
        // All labelled icons share one factory, so the base bitmap is decoded once, and each label
        // is drawn on its own copy.
        LabeledIconFactory labeledIconFactory = new LabeledIconFactory(resources, R.drawable.icon_bankomat_marker);
        this.icon1000Plus = labeledIconFactory.createLabeledIcon("1000+");
        this.icon500Plus = labeledIconFactory.createLabeledIcon("500+");
        this.icon100Plus = labeledIconFactory.createLabeledIcon("100+");
        this.icon50Plus = labeledIconFactory.createLabeledIcon("50+");
        this.icon20Plus = labeledIconFactory.createLabeledIcon("20+");
        this.icon10Plus = labeledIconFactory.createLabeledIcon("10+");
        this.icon9 = labeledIconFactory.createLabeledIcon("9");
        this.icon8 = labeledIconFactory.createLabeledIcon("8");
        this.icon7 = labeledIconFactory.createLabeledIcon("7");
        this.icon6 = labeledIconFactory.createLabeledIcon("6");
        this.icon5 = labeledIconFactory.createLabeledIcon("5");
        this.icon4 = labeledIconFactory.createLabeledIcon("4");
        this.icon3 = labeledIconFactory.createLabeledIcon("3");
        this.icon2 = labeledIconFactory.createLabeledIcon("2");
        this.database = cacheManager;
    }

    @Override
    public final MarkerOptions createOptions(Cluster cluster) {
        MarkerOptions markerOptions = new MarkerOptions();
        int size = cluster.nodes.size();
        // The icon is labelled with the number of ATMs in the cluster
        markerOptions.icon(size >= 1000 ? this.icon1000Plus : size >= 500 ? this.icon500Plus : size >= 100 ? this.icon100Plus : size >= 50 ? this.icon50Plus : size >= 20 ? this.icon20Plus : size >= 10 ? this.icon10Plus : size == 9 ? this.icon9 : size == 8 ? this.icon8 : size == 7 ? this.icon7 : size == 6 ? this.icon6 : size == 5 ? this.icon5 : size == 4 ? this.icon4 : size == 3 ? this.icon3 : size == 2 ? this.icon2 : this.defaultIcon);
        if (cluster.nodes.size() == 1) {
            // A single-node cluster's root must be an Atm.MapAtm, whose uid serves as the database
            // id.
            String uid = ((Atm.MapAtm) cluster.root).getUid();
            CacheManager database = this.database;
            Atm atmRetrieveAtm;
            try {
                atmRetrieveAtm = (Atm) database.databaseHelper.getAtmDao().queryForId(uid);
            } catch (SQLException e) {
                CacheManager.LOG.error("Error on retrieveAtm: ", e);
                atmRetrieveAtm = null;
            }
            if (atmRetrieveAtm != null) {
                markerOptions.title(atmRetrieveAtm.getStreet() + " " + atmRetrieveAtm.getNumber()).snippet(atmRetrieveAtm.getPostcode() + " " + atmRetrieveAtm.getCity());
            }
        }
        return markerOptions;
    }
}
