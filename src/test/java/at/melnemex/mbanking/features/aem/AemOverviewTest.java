package at.melnemex.mbanking.features.aem;

import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.features.aem.aemoverview.AEMOverviewViewModel;
import at.melnemex.mbanking.services.aem.EShopProductsItem;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The e-shop (AEM) overview, which needs a session: the stand-in's products with what the user's data allows. */
@RunWith(StandInRunner.class)
public class AemOverviewTest {

    @Test
    public void theOverviewListsTheShopsProductsForTheLoggedInUser() throws Exception {
        StandInRunner.logIn();
        AEMOverviewViewModel vm = viewModel(AEMOverviewViewModel.class, Map.of());
        await(() -> vm.getState().getValue().getProducts() != null);
        assertFalse(vm.getState().getValue().getLoading());
        List<EShopProductsItem> products = vm.getState().getValue().getProducts();
        assertEquals(1, products.size());
        assertEquals("Travel insurance", products.get(0).getHeadline());
        assertEquals(1L, products.get(0).getEshopProductId());
        assertTrue(products.get(0).getAddressExists());
        assertFalse(products.get(0).getMailExists());
    }
}
