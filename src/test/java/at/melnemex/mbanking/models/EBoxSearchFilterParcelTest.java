package at.melnemex.mbanking.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Parcel;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.IdentityCollection;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An e-box search filter crosses screens in a Parcel through its Parceler wrapper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EBoxSearchFilterParcelTest {

    @Test
    public void filterComesBackFromAParcelWithEveryField() {
        EBoxSearchFilter filter = new EBoxSearchFilter();
        filter.setEboxUuid("4711");
        filter.setText("rent");
        filter.setFromDate(new Date(1000L));
        filter.setToDate(new Date(2000L));
        Parcel parcel = Parcel.obtain();
        new EBoxSearchFilter$$Parcelable(filter).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        EBoxSearchFilter read = EBoxSearchFilter$$Parcelable.CREATOR.createFromParcel(parcel).getParcel();
        assertNotSame(filter, read);
        assertEquals("4711", read.getEboxUuid());
        assertEquals("rent", read.getText());
        assertEquals(new Date(1000L), read.getFromDate());
        assertEquals(new Date(2000L), read.getToDate());
    }

    @Test
    public void aFilterWrittenTwiceIsReadBackAsOneInstance() {
        EBoxSearchFilter filter = new EBoxSearchFilter();
        filter.setEboxUuid("4711");
        Parcel parcel = Parcel.obtain();
        IdentityCollection written = new IdentityCollection();
        EBoxSearchFilter$$Parcelable.write(filter, parcel, 0, written);
        EBoxSearchFilter$$Parcelable.write(filter, parcel, 0, written);
        parcel.setDataPosition(0);
        IdentityCollection read = new IdentityCollection();
        EBoxSearchFilter first = EBoxSearchFilter$$Parcelable.read(parcel, read);
        assertSame(first, EBoxSearchFilter$$Parcelable.read(parcel, read));
    }
}
