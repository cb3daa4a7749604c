package at.melnemex.mbanking.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import at.melnemex.mbanking.entitymanager.Message;
import at.melnemex.mbanking.models.BlockCardContact;
import at.melnemex.mbanking.models.BlockCardContactPhoneEntry;
import at.melnemex.mbanking.models.BlockCardData;
import at.melnemex.mbanking.models.Branch;
import at.melnemex.mbanking.models.ConverterExchangeRateCurrency;
import at.melnemex.mbanking.models.Employee;
import at.melnemex.mbanking.models.HelpAndFeedbackContact;
import at.melnemex.mbanking.models.HelpAndFeedbackData;
import at.melnemex.mbanking.models.Imprint;
import at.melnemex.mbanking.service.serviceentity.ServiceBranch;
import at.melnemex.mbanking.service.serviceentity.ServiceEmployee;
import at.melnemex.mbanking.service.serviceentity.ServiceFacility;
import at.melnemex.mbanking.service.serviceentity.ServiceImprint;
import at.melnemex.mbanking.service.serviceentity.ServiceOpeningHour;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncBlockCard;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncBlockCardContact;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncBlockCardContactPhoneEntry;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncBlockCardData;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncBranch;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncFaqUrl;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncHelpAndFeedback;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncHelpAndFeedbackContact;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncHelpAndFeedbackContent;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncHelpAndFeedbackData;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncHelpAndFeedbackFaq;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncImprint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each sync replaces its tables, links the child rows to their parents and records the cache time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@SuppressWarnings("unchecked")
public class StoreSyncCallablesTest {

    private MbankingDatabaseHelper helper;
    private CacheManager cache;

    @Before
    public void open() {
        helper = new MbankingDatabaseHelper(ApplicationProvider.getApplicationContext());
        cache = new CacheManager();
        cache.databaseHelper = helper;
    }

    @After
    public void close() {
        helper.close();
    }

    private static ServiceBranch branch(String id, String lat) {
        return new ServiceBranch(id, "Branch " + id, "Ring 1", "1010", "Vienna", new String[]{"01 234"}, null, null, "12000", "BKAUATWW", lat, "16.37", null, null,
                new ServiceOpeningHour[]{new ServiceOpeningHour("MO", "08:00", "15:00")},
                new ServiceEmployee[]{new ServiceEmployee("Eva", "Berger", "Mag.", "Advisor", "eva@bank.at", new String[]{"01 235"}, null)},
                new ServiceFacility[]{new ServiceFacility("safe", "yes")});
    }

    @Test
    public void aBranchSyncStoresTheBranchesWithTheirChildrenAndSkipsUnreadableOnes() throws Exception {
        new StoreBranchCallable(cache, new ServiceSyncBranch(100L, true, new ServiceBranch[]{branch("old", "47.0")})).call();
        new StoreBranchCallable(cache, new ServiceSyncBranch(200L, true, new ServiceBranch[]{branch("b1", "48.2"), branch("bad", "48,2")})).call();

        List<Branch> branches = cache.retrieveBranches();
        assertEquals(1, branches.size());
        Branch b1 = cache.getBranch("b1");
        assertEquals(48.2, b1.getLat(), 0);
        assertEquals("Advisor", b1.getEmployees().iterator().next().getEmployeeFunction());
        assertEquals("08:00", b1.getOpeningHours().iterator().next().getStart());
        assertEquals("yes", b1.getFacilities().iterator().next().getFacilityValue());
        List<Employee> employees = helper.getDao(Employee.class).queryForAll();
        assertEquals(1, employees.size());
        assertEquals(1, helper.getDao(at.melnemex.mbanking.models.OpeningHour.class).countOf());
        assertEquals(200L, cache.getCacheTimestamp(Message.ResponseType.BRANCH));
        assertFalse(cache.isCacheStale(Message.ResponseType.BRANCH));
    }

    @Test
    public void anImprintSyncReplacesTheImprintsEvenWithNoData() throws Exception {
        new StoreImprintCallable(cache, new ServiceSyncImprint(10L, true, new ServiceImprint[]{new ServiceImprint("AT", "old")})).call();
        new StoreImprintCallable(cache, new ServiceSyncImprint(20L, true, new ServiceImprint[]{new ServiceImprint("AT", "Bank AG"), new ServiceImprint("CZ", "Banka a.s.")})).call();

        List<Imprint> imprints = cache.retrieveImprints();
        assertEquals(2, imprints.size());
        assertEquals("Bank AG", imprints.get(0).getContent());
        assertEquals("CZ", imprints.get(1).getCountry());
        assertEquals(20L, cache.getCacheTimestamp(Message.ResponseType.IMPRINT));

        new StoreImprintCallable(cache, new ServiceSyncImprint(30L, true, null)).call();
        assertTrue(cache.retrieveImprints().isEmpty());
        assertEquals(30L, cache.getCacheTimestamp(Message.ResponseType.IMPRINT));
    }

    @Test
    public void aBlockCardSyncLinksContactsAndNumbersAndNeedsAContactToBeRecorded() throws Exception {
        ServiceSyncBlockCardContactPhoneEntry entry = new ServiceSyncBlockCardContactPhoneEntry("Hotline", new String[]{"+43 1 204 88 00"});
        ServiceSyncBlockCardData at = new ServiceSyncBlockCardData("AT", new ServiceSyncBlockCardContact[]{new ServiceSyncBlockCardContact("PSA", new ServiceSyncBlockCardContactPhoneEntry[]{entry})});
        new StoreBlockCardCallable(cache, new ServiceSyncBlockCard(40L, true, new ServiceSyncBlockCardData[]{at})).call();
        new StoreBlockCardCallable(cache, new ServiceSyncBlockCard(50L, true, new ServiceSyncBlockCardData[]{at})).call();

        List<BlockCardData> cards = helper.getDao(BlockCardData.class).queryForAll();
        assertEquals(1, cards.size());
        BlockCardContact contact = cards.get(0).getContacts().iterator().next();
        assertEquals("PSA", contact.getName());
        assertEquals("AT", contact.getBlockCardData().getCountry());
        BlockCardContactPhoneEntry stored = contact.getEntries().iterator().next();
        assertArrayEquals(new String[]{"+43 1 204 88 00"}, stored.getPhoneNumber());
        assertEquals("PSA", stored.getBlockCardContact().getName());
        assertEquals(50L, cache.getCacheTimestamp(Message.ResponseType.BLOCK_CARD));

        ServiceSyncBlockCardData noContacts = new ServiceSyncBlockCardData("CZ", new ServiceSyncBlockCardContact[0]);
        new StoreBlockCardCallable(cache, new ServiceSyncBlockCard(60L, true, new ServiceSyncBlockCardData[]{noContacts})).call();
        assertEquals(1, helper.getDao(BlockCardData.class).countOf());
        assertEquals(0, helper.getDao(BlockCardContact.class).countOf());
        assertEquals(50L, cache.getCacheTimestamp(Message.ResponseType.BLOCK_CARD));
    }

    private static ServiceSyncHelpAndFeedbackData helpFor(String country) {
        ServiceSyncHelpAndFeedbackContact contact = new ServiceSyncHelpAndFeedbackContact();
        contact.setContactLabel("Service line");
        contact.setContactType("phone");
        contact.setContactValue(new String[]{"05 05 05"});
        contact.setCountry(country);
        ServiceSyncHelpAndFeedbackFaq faq = new ServiceSyncHelpAndFeedbackFaq();
        faq.setQuestion("PIN?");
        faq.setAnswer("Ask us.");
        ServiceSyncFaqUrl url = new ServiceSyncFaqUrl();
        url.setFaqUrl("https://bank/faq");
        url.setCountry(country);
        ServiceSyncHelpAndFeedbackContent content = new ServiceSyncHelpAndFeedbackContent();
        content.setContacts(new ServiceSyncHelpAndFeedbackContact[]{contact});
        content.setFaqs(new ServiceSyncHelpAndFeedbackFaq[]{faq});
        content.faqUrls = new ServiceSyncFaqUrl[]{url};
        content.setFeedbackEmail("feedback@bank.at");
        ServiceSyncHelpAndFeedbackData data = new ServiceSyncHelpAndFeedbackData();
        data.setCountry(country);
        data.setContent(content);
        return data;
    }

    @Test
    public void aHelpAndFeedbackSyncStoresEachCountryWithItsContactsFaqsAndUrls() throws Exception {
        new StoreHelpAndFeedbackCallable(cache, new ServiceSyncHelpAndFeedback(70L, true, new ServiceSyncHelpAndFeedbackData[]{helpFor("SK")})).call();
        new StoreHelpAndFeedbackCallable(cache, new ServiceSyncHelpAndFeedback(80L, true, new ServiceSyncHelpAndFeedbackData[]{helpFor("AT"), helpFor("CZ")})).call();

        assertEquals(2, cache.retrieveHelpAndFeedback().size());
        List<HelpAndFeedbackData> data = helper.getHelpAndFeedbackDataDao().queryForAll();
        assertEquals(2, data.size());
        HelpAndFeedbackData at = data.get(0);
        assertEquals("AT", at.getHelpAndFeedback().getCountry());
        assertEquals("feedback@bank.at", at.getFeedbackEmail());
        HelpAndFeedbackContact contact = at.getContacts().iterator().next();
        assertSame(HelpAndFeedbackContact.ContactType.PHONE, contact.getContactType());
        assertArrayEquals(new String[]{"05 05 05"}, contact.getContactValue());
        assertEquals("PIN?", at.getFaqs().iterator().next().getQuestion());
        assertEquals("https://bank/faq", at.getFaqUrls().iterator().next().getUrl());
        assertEquals(1, data.get(1).getContacts().size());
        assertEquals(80L, cache.getCacheTimestamp(Message.ResponseType.HELP_AND_FEEDBACK));

        new StoreHelpAndFeedbackCallable(cache, new ServiceSyncHelpAndFeedback(90L, true, new ServiceSyncHelpAndFeedbackData[0])).call();
        assertTrue(cache.retrieveHelpAndFeedback().isEmpty());
        assertEquals(0, helper.getDao(HelpAndFeedbackContact.class).countOf());
        assertEquals(80L, cache.getCacheTimestamp(Message.ResponseType.HELP_AND_FEEDBACK));
    }

    @Test
    public void converterRatesAreKeptPerCountryForThreeMinutes() {
        long before = System.currentTimeMillis();
        new StoreConverterRatesCallable(cache, new ArrayList<>(Arrays.asList(
                new ConverterExchangeRateCurrency("US", Currency.getInstance("USD"), "Dollar", "Cent", 1.08, false),
                new ConverterExchangeRateCurrency("CZ", Currency.getInstance("CZK"), "Koruna", "Haler", 25.1, false),
                new ConverterExchangeRateCurrency("US", Currency.getInstance("USD"), "Dollar", "Cent", 1.1, true)))).call();

        List<ConverterExchangeRateCurrency> rates = cache.retrieveConverterExchangeRateCurrencies();
        assertEquals(2, rates.size());
        ConverterExchangeRateCurrency us = rates.get(0).getCountry().equals("US") ? rates.get(0) : rates.get(1);
        assertEquals(1.1, us.getForeignToEur(), 0);
        assertEquals(Currency.getInstance("USD"), us.getCurrency());
        long stamp = cache.getCacheTimestamp(Message.ResponseType.CONVERTER_EXCHANGE_RATE);
        assertTrue(stamp >= before && stamp <= System.currentTimeMillis());
        assertFalse(cache.isCacheStale(Message.ResponseType.CONVERTER_EXCHANGE_RATE));

        cache.updateCacheInformation(Message.ResponseType.CONVERTER_EXCHANGE_RATE, System.currentTimeMillis() - 180001L, 180000L);
        assertTrue(cache.isCacheStale(Message.ResponseType.CONVERTER_EXCHANGE_RATE));
        new StoreConverterRatesCallable(cache, new ArrayList<>()).call();
        assertTrue(cache.retrieveConverterExchangeRateCurrencies().isEmpty());
        assertFalse(cache.isCacheStale(Message.ResponseType.CONVERTER_EXCHANGE_RATE));
    }
}
