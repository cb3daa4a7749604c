package at.melnemex.mbanking.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import at.melnemex.mbanking.models.BlockCardInfo;
import at.melnemex.mbanking.models.BlockCreditCardInfo;
import at.melnemex.mbanking.models.eservice.block.BlockCardEdit;
import at.melnemex.mbanking.models.eservice.block.BlockCreditCardEdit;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

import io.reactivex.Single;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A card's block info load shows the form, fills owner and address, and seeds the switches from the
 * first completed load only (as CardInfoLoaders joins the callbacks to the backend's Single).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlockCardLoadCallbacksTest {

    private static final SessionEntryPoint SESSION = (SessionEntryPoint) Proxy.newProxyInstance(
            SessionEntryPoint.class.getClassLoader(), new Class<?>[]{SessionEntryPoint.class}, (p, m, a) -> null);

    private static void load(BlockCardEditViewModel vm, Single<BlockCardInfo> answer) {
        answer.doOnSubscribe(d -> new BlockCardCallback(vm, 0).invoke(d))
                .subscribe(info -> new BlockCardCallback(vm, 1).invoke(info), e -> new BlockCardCallback(vm, 2).invoke(e));
    }

    private static BlockCardInfo info(String owner, String zip, String city, Boolean block, Boolean validAddress) {
        BlockCardInfo info = new BlockCardInfo();
        info.setOwnername(owner);
        info.setStreet("Ring 1");
        info.setZipCode(zip);
        info.setCity(city);
        info.setBlock(block);
        info.setReorder(true);
        info.setValidAddress(validAddress);
        return info;
    }

    @Test
    public void theFirstLoadSeedsTheSwitchesAndLaterLoadsOnlyTheAddress() {
        BlockCardEditViewModel vm = new BlockCardEditViewModel(null, SESSION);
        BlockCardEdit edit = new BlockCardEdit();
        vm.init(edit);
        assertFalse(vm.blockCard.get());
        assertTrue(vm.isAddressValid.get());

        load(vm, Single.just(info("Eva Berger", "1010", "Wien", true, false)));
        assertEquals(Integer.valueOf(View.VISIBLE), vm.visibility.get());
        assertEquals("Eva Berger", vm.ownerName.get());
        assertEquals("1010 Wien", vm.cityLine.get());
        assertTrue(vm.blockCard.get());
        assertTrue(vm.reorderCard.get());
        assertFalse(vm.isAddressValid.get());
        assertTrue(vm.isAddressInvalid.get());
        assertTrue(edit.getWasInUse());

        vm.blockCard.set(false);
        load(vm, Single.just(info("Eva Maria Berger", null, "Graz", true, true)));
        assertEquals("Eva Maria Berger", vm.ownerName.get());
        assertEquals("1010 Wien", vm.cityLine.get());
        assertFalse(vm.blockCard.get());
        assertTrue(vm.isAddressInvalid.get());
    }

    @Test
    public void aFailedFirstLoadKeepsTheSwitchesFromBeingSeeded() {
        BlockCardEditViewModel vm = new BlockCardEditViewModel(null, SESSION);
        BlockCardEdit edit = new BlockCardEdit();
        edit.setOrderCard(true);
        vm.init(edit);
        load(vm, Single.error(new IllegalStateException("down")));
        assertTrue(edit.getWasInUse());
        load(vm, Single.just(info("Eva Berger", "1010", "Wien", true, false)));
        assertFalse(vm.blockCard.get());
        assertTrue(vm.reorderCard.get());
        assertTrue(vm.isAddressValid.get());
    }

    @Test
    public void aCreditCardsFirstLoadSeedsBlockingAndTheAddressChoice() {
        BlockCreditCardViewModel vm = new BlockCreditCardViewModel(null, SESSION);
        BlockCreditCardEdit edit = new BlockCreditCardEdit();
        vm.setBlockCreditCardEdit(edit);
        BlockCreditCardInfo info = new BlockCreditCardInfo();
        info.setOwnername("Max Muster");
        info.setStreet("Gasse 2");
        info.setZipCode("8010");
        info.setCity("Graz");
        info.setBlock(true);
        info.setValidAddress(false);

        Single.just(info).doOnSubscribe(d -> new BlockCreditCardCallback(vm, 0).invoke(d))
                .subscribe(i -> new BlockCreditCardCallback(vm, 1).invoke(i), e -> new BlockCreditCardCallback(vm, 2).invoke(e));
        assertEquals(Integer.valueOf(View.VISIBLE), vm.getMaxLength().get());
        assertEquals("Max Muster", vm.getTitle().get());
        assertEquals("8010 Graz", vm.getMessage().get());
        assertTrue(vm.busy.get());
        assertFalse(vm.enabled.get());
        assertTrue(vm.checked.get());
        assertTrue(edit.getWasInUse());

        info.setValidAddress(true);
        new BlockCreditCardCallback(vm, 1).invoke(info);
        assertFalse(vm.enabled.get());
    }
}
