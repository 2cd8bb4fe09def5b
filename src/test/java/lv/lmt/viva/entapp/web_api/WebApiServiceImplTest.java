/*
 * Checks, without a network, how WebApiServiceImpl turns token and purchase answers into results:
 * a JDK dynamic proxy plays the Retrofit interface and returns whatever the test has put into two
 * mutable answer objects, and each test edits an answer, calls the service and inspects the Single
 * with RxJava's test observer.
 */
package lv.lmt.viva.entapp.web_api;

import io.reactivex.Single;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import lv.lmt.viva.entapp.web_api.retrofit.CompletePurchaseResponse;
import lv.lmt.viva.entapp.web_api.retrofit.RetrofitWebApiService;

/** WebApiServiceImpl's reading of the API's answers, with Retrofit's side answering from here. */
public class WebApiServiceImplTest {
    /**
     * Not final, and read again on every proxied call, so a test can change an answer between two
     * calls; JUnit makes a new instance for each test method, so the edits don't leak into other
     * tests.
     */
    private AuthTokenRequestResponse tokenAnswer = new AuthTokenRequestResponse();
    private CompletePurchaseResponse purchaseAnswer = new CompletePurchaseResponse();

    private final WebApiServiceImpl service = new WebApiServiceImpl(
            (RetrofitWebApiService) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{RetrofitWebApiService.class}, (proxy, method, args) -> {
                        if (method.getName().equals("getAccessToken")) {
                            return Single.just(tokenAnswer);
                        }
                        if (method.getName().equals("completePurchase")) {
                            return Single.just(purchaseAnswer);
                        }
                        throw new UnsupportedOperationException(method.getName());
                    }),
            () -> "token");

    @Test
    public void anAnswerWithErrorsGivesNoToken() {
        tokenAnswer.token = "abc";
        service.getAuthorizationToken("e", "p").test().awaitDone(5, TimeUnit.SECONDS).assertValue("abc");

        // The token is still "abc" here, so this shows that errors take precedence over a token in
        // the same answer.
        tokenAnswer.errors = "Wrong email or password";
        service.getAuthorizationToken("e", "p").test().awaitDone(5, TimeUnit.SECONDS).assertNoValues()
                .assertErrorMessage("Wrong email or password");
    }

    @Test
    public void aPurchaseIsCompletedOnlyWithAnIdAboveZero() {
        purchaseAnswer.id = 7;
        // There is no awaitDone here, so these checks expect completePurchase to finish during
        // subscription.
        service.completePurchase(1, "RES123").test().assertValue(true);
        purchaseAnswer.id = 0;
        service.completePurchase(1, "RES123").test().assertValue(false);
    }
}
