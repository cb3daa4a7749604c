package at.melnemex.mbanking.business.repositories.eam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import at.garlenia.eos2.android.client.mobileplatforms.eamuiservice.rest.model.EamUiServiceEam;
import at.garlenia.eos2.android.client.mobileplatforms.eamuiservice.rest.model.EamUiServiceEamMetaInformation;
import at.garlenia.eos2.android.client.mobileplatforms.eamuiservice.rest.model.EamUiServiceSaveOrUpdateRequest;
import at.garlenia.eos2.android.client.mobileplatforms.eamuiservice.rest.model.EamUiServiceValidationRequest;
import at.melnemex.mbanking.business.models.Eam;
import at.melnemex.mbanking.services.backend.helios.CustomerResourceApi;
import at.melnemex.mbanking.services.backend.helios.ValidationResourceApi;
import at.melnemex.mbanking.utils.DefaultTextSource;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Response;

/** The EAM list follows the server: fetched, validated, saved and cancelled through the Helios APIs. */
public class EamRepositoryTest {

    /** The two Helios APIs answering from a list, as the server would. */
    public static final class Server implements CustomerResourceApi, ValidationResourceApi {
        public final List<EamUiServiceEam> eams = new ArrayList<>();
        public Response<Unit> answer = Response.success(Unit.INSTANCE);
        public RuntimeException fetchFailure;
        int fetches;
        public String cancelled, validatedUrl;
        EamUiServiceSaveOrUpdateRequest saved;

        @Override public Object cancelEam(String id, Continuation<? super Response<Unit>> c) {
            cancelled = id;
            if (answer.isSuccessful()) eams.removeIf(e -> e.getEamMetaInformation().getCreditorTransactionId().equals(id));
            return answer;
        }
        @Override public Object fetchEams(Continuation<? super List<? extends EamUiServiceEam>> c) {
            fetches++;
            if (fetchFailure != null) throw fetchFailure;
            return new ArrayList<>(eams);
        }
        @Override public Object saveOrUpdateEam(EamUiServiceSaveOrUpdateRequest r, Continuation<? super Response<Unit>> c) {
            saved = r;
            return answer;
        }
        @Override public Object validateEam(EamUiServiceValidationRequest r, Continuation<? super EamUiServiceEam> c) {
            validatedUrl = r.getEamUrl();
            return eams.get(0);
        }
    }

    private final Server server = new Server();
    private final EamRepository repository = new EamRepository(server, server, new DefaultTextSource());

    public static EamUiServiceEam eam(String id, double amount) {
        EamUiServiceEamMetaInformation meta = new EamUiServiceEamMetaInformation();
        meta.setCreditorTransactionId(id);
        meta.setValidUntil(OffsetDateTime.parse("2026-05-01T10:00:00+02:00"));
        meta.setQrCreated(OffsetDateTime.parse("2026-04-30T08:30:00Z"));
        EamUiServiceEam eam = new EamUiServiceEam();
        eam.setEamMetaInformation(meta);
        eam.setAmount(amount);
        eam.setCurrency("EUR");
        eam.setCreditorName("Shop " + id);
        eam.setDetailModifiable(true);
        eam.setAmountModifiable(false);
        return eam;
    }

    static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private static Response<Unit> refused() {
        return Response.error(400, ResponseBody.create(MediaType.parse("text/plain"), "locked"));
    }

    @Test
    public void fetchAndValidateMapTheServersEams() throws Exception {
        server.eams.add(eam("t1", 12.1));
        run((s, c) -> repository.fetchEams(c));

        List<Eam> eams = repository.getEams().getValue();
        assertEquals(1, eams.size());
        Eam eam = eams.get(0);
        assertEquals("t1", eam.getEamMetaInformation().getCreditorTransactionId());
        assertEquals(new BigDecimal("12.1"), eam.getAmount().getAmount());
        assertEquals("EUR", eam.getAmount().getCurrencyCode());
        assertEquals("Shop t1", eam.getCreditorName());
        assertEquals(Boolean.FALSE, eam.getAmountModifiable());
        Calendar validUntil = eam.getEamMetaInformation().getValidUntil();
        assertEquals(OffsetDateTime.parse("2026-05-01T08:00:00Z").toInstant().toEpochMilli(), validUntil.getTimeInMillis());
        assertEquals(10, validUntil.get(Calendar.HOUR_OF_DAY));
        assertEquals(2 * 3600_000, validUntil.get(Calendar.ZONE_OFFSET) + validUntil.get(Calendar.DST_OFFSET));
        assertEquals(8, eam.getEamMetaInformation().getQrCreated().get(Calendar.HOUR_OF_DAY));

        Eam validated = run((s, c) -> repository.validateEam("https://pay/eam?id=t1", c));
        assertEquals("https://pay/eam?id=t1", server.validatedUrl);
        assertEquals("t1", validated.getEamMetaInformation().getCreditorTransactionId());
    }

    @Test
    public void cancelRefetchesOnSuccessAndThrowsTheErrorBodyOtherwise() throws Exception {
        server.eams.add(eam("t1", 5));
        server.eams.add(eam("t2", 6));
        run((s, c) -> repository.fetchEams(c));

        run((s, c) -> repository.cancelEam("t1", c));
        assertEquals("t1", server.cancelled);
        assertEquals(1, repository.getEams().getValue().size());
        assertEquals("t2", repository.getEams().getValue().get(0).getEamMetaInformation().getCreditorTransactionId());

        server.answer = refused();
        int fetches = server.fetches;
        try {
            run((s, c) -> repository.cancelEam("t2", c));
            fail();
        } catch (Exception e) {
            assertEquals("Failed to delete EAM: locked", e.getMessage());
        }
        assertEquals(fetches, server.fetches);
        assertEquals(1, repository.getEams().getValue().size());
    }

    @Test
    public void saveSendsTheFormAndEmitsOnceAfterTheRefetchOrReportsTheFailure() {
        server.eams.add(eam("t1", 5));
        EamFormData form = new EamFormData("t1", "rent May", 7.5);
        TestObserver<Unit> ok = Observable.<Unit>create(e -> run((s, c) -> repository.saveEamEmitter(form, e, c))).test();
        ok.assertValueCount(1).assertComplete();
        assertEquals("t1", server.saved.getEamTransactionId());
        assertEquals("rent May", server.saved.getTransactionDetailText());
        assertEquals(Double.valueOf(7.5), server.saved.getTransactionAmount());
        assertEquals(1, repository.getEams().getValue().size());

        server.answer = refused();
        TestObserver<Unit> refused = Observable.<Unit>create(e -> run((s, c) -> repository.saveEamEmitter(form, e, c))).test();
        refused.assertNoValues().assertError(t -> t.getMessage().equals("Failed to update EAM: locked"));

        server.answer = Response.success(Unit.INSTANCE);
        server.fetchFailure = new IllegalStateException("down");
        Observable.<Unit>create(e -> run((s, c) -> repository.saveEamEmitter(form, e, c))).test()
                .assertNoValues().assertError(IllegalStateException.class);
    }

    @Test
    public void aFailedFetchKeepsTheListButClearingEmptiesItFirst() throws Exception {
        server.eams.add(eam("t1", 5));
        run((s, c) -> repository.fetchEams(c));
        server.fetchFailure = new IllegalStateException("down");

        try {
            run((s, c) -> repository.fetchEams(c));
            fail();
        } catch (IllegalStateException expected) {
        }
        assertEquals(1, repository.getEams().getValue().size());

        try {
            run((s, c) -> repository.clearEams(c));
            fail();
        } catch (IllegalStateException expected) {
        }
        assertTrue(repository.getEams().getValue().isEmpty());

        server.fetchFailure = null;
        run((s, c) -> repository.clearEams(c));
        assertEquals(1, repository.getEams().getValue().size());
    }
}
