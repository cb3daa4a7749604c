package at.privatra.sdk.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The card menu response becomes the SDK's menu as CardMenuTask builds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardMenuMappingTest {

    private static BCCardMenu map(String json) throws Exception {
        return BCTokenRestMappingKt.toBCCardMenu(BCTokenDtoCardMenu.Companion.fromJson(json));
    }

    @Test
    public void menuSectionsShowTheirItemsInOrderAndCardsInTheUsersOrder() throws Exception {
        BCCardMenu menu = BCCardMenuKt.sortByCards(map("{\"wallet\":{\"privatra_id\":\"w1\",\"contract_id\":\"x\","
                + "\"items_order\":[\"help\",\"gone\"],\"items\":{\"help\":{\"label\":\"Help\",\"url\":\"https://h\",\"icon_url\":\"i\"}}},"
                + "\"cards\":[{\"contract_id\":\"c1\",\"label\":\"Card 1\",\"items_order\":[\"limit\"],"
                + "\"items\":{\"limit\":{\"label\":\"Limit\",\"value\":\"100\",\"url\":\" \"},\"hidden\":{}}},"
                + "{\"contract_id\":\"c2\"}]}"), Arrays.asList("c2", "c1"));

        BCCardMenuSection wallet = menu.getWalletSection();
        assertEquals("w1", wallet.getUniqueId());
        assertEquals(1, wallet.getItems().size());
        BCCardMenuSectionItem help = wallet.getItems().get(0);
        assertEquals(BCCardMenuItemType.URL, help.getItemType());
        assertEquals("i", help.getIconDarkModeUrl());

        assertEquals("c2", menu.getCardSection().get(0).getUniqueId());
        assertEquals(0, menu.getCardSection().get(0).getItems().size());
        BCCardMenuSection card = menu.getCardSection().get(1);
        assertEquals("Card 1", card.getDisplayName());
        assertEquals(1, card.getItems().size());
        assertEquals(BCCardMenuItemType.INFO, card.getItems().get(0).getItemType());
        assertEquals("100", card.getItems().get(0).getDisplayMessage());
    }

    @Test
    public void aSingleCardWinsOverTheCardListAndCardsMissingFromTheOrderComeLast() throws Exception {
        BCCardMenu single = map("{\"card\":{\"contract_id\":\"c9\"},\"cards\":[{\"contract_id\":\"c1\"}]}");
        assertEquals(1, single.getCardSection().size());
        assertEquals("c9", single.getCardSection().get(0).getUniqueId());
        assertNull(single.getWalletSection());
        assertNull(map("{}").getCardSection());

        BCCardMenu sorted = BCCardMenuKt.sortByCards(
                map("{\"cards\":[{\"contract_id\":\"new\"},{\"contract_id\":\"b\"},{\"contract_id\":\"a\"}]}"), Arrays.asList("a", "b"));
        assertEquals("a", sorted.getCardSection().get(0).getUniqueId());
        assertEquals("b", sorted.getCardSection().get(1).getUniqueId());
        assertEquals("new", sorted.getCardSection().get(2).getUniqueId());
    }
}
