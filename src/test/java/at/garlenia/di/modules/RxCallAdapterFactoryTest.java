package at.garlenia.di.modules;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/** Retrofit calls built as the object graph builds them hand failures on unchanged to Rx subscribers. */
public class RxCallAdapterFactoryTest {

    interface Api {
        @GET("rates") Single<Map<String, Object>> single();
        @GET("rates") Observable<Map<String, Object>> observable();
        @GET("rates") Completable completable();
        @GET("rates") Call<Map<String, Object>> plain();
    }

    private int code = 200;

    private final Api api = new Retrofit.Builder()
            .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("m")
                        .body(ResponseBody.create(MediaType.parse("application/json"), code == 200 ? "{\"EUR\":1}" : "{\"error\":\"maintenance\"}"))
                        .build();
            }).build())
            .addCallAdapterFactory(new RxCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(new Gson()))
            .baseUrl("https://will/be/replaced/by/interceptor/")
            .build()
            .create(Api.class);

    private static boolean isHttp503WithBody(Throwable t) {
        try {
            return t instanceof HttpException && ((HttpException) t).code() == 503
                    && ((HttpException) t).response().errorBody().string().contains("maintenance");
        } catch (IOException e) {
            return false;
        }
    }

    @Test
    public void answersPassAndHttpFailuresKeepTheirResponseForEveryRxType() throws Exception {
        assertEquals(1.0, api.single().blockingGet().get("EUR"));
        api.observable().test().assertValueCount(1).assertComplete();
        api.completable().test().assertComplete();

        code = 503;
        api.single().test().assertError(RxCallAdapterFactoryTest::isHttp503WithBody);
        api.observable().test().assertNoValues().assertError(RxCallAdapterFactoryTest::isHttp503WithBody);
        api.completable().test().assertError(RxCallAdapterFactoryTest::isHttp503WithBody);
        assertEquals(503, api.plain().execute().code());
    }
}
