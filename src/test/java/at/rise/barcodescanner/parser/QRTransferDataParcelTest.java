package at.rise.barcodescanner.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A scanned transfer crosses screens in a Parcel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QRTransferDataParcelTest {

    @Test
    public void transferDataComesBackFromAParcelWithEveryField() {
        QRTransferData data = QRCZParser.parse("SPD*1.0*ACC:CZ6508000000192000145399*AM:9.90*X-KS:0308*RN:Eva");
        data.setType(QRTransferData.QRCodeType.values()[0]);
        Parcel parcel = Parcel.obtain();
        new QRTransferData$$Parcelable(data).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        QRTransferData read = QRTransferData$$Parcelable.CREATOR.createFromParcel(parcel).getParcel();
        assertEquals("2000145399", read.getAccountIdentifier());
        assertEquals("9.90", read.getAmount());
        assertEquals("0308", read.getConstantSymbol());
        assertEquals("Eva", read.getReceipient());
        assertSame(data.getType(), read.getType());
    }

    @Test
    public void stuzzaTransferDataComesBackFromAParcel() {
        Parcel parcel = Parcel.obtain();
        new StuzzaTransferData("Max", "GIBAATWW", "AT611904300234573201", "12.50", "RF18", "Rent").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        StuzzaTransferData read = StuzzaTransferData.CREATOR.createFromParcel(parcel);
        assertEquals("AT611904300234573201", read.getIban());
        assertEquals("Rent", read.getMessage());
        assertEquals(new java.math.BigDecimal("12.50"), read.getAmountAsBigDecimal());
    }
}
