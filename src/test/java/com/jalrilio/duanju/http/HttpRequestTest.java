/*
 * Sends real EasyHttp requests over loopback to a StandInApiServer started for each test.
 * EasyConfig is set up as the app sets it up, but with hosts the test chooses, one retry 10 ms
 * apart and a fixed device_id header. Callbacks arrive on Robolectric's main looper, which runs
 * nothing until told to, so await idles it in a loop until a callback has filled an
 * AtomicReference or ten seconds pass. send uses one callback for any API and stores either the
 * parsed HttpData or the failure in the same reference, so each caller casts to the outcome it
 * expects.
 */
package com.jalrilio.duanju.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallbackProxy;
import com.jalrilio.duanju.R;
import com.jalrilio.duanju.http.api.BuyApi;
import com.jalrilio.duanju.http.api.PayStatusApi;
import com.jalrilio.duanju.http.api.SearchResultApi;
import com.jalrilio.duanju.http.api.VodDataBean;
import com.jalrilio.duanju.http.model.HttpData;
import com.jalrilio.duanju.http.model.RequestHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import standin.server.StandInApiServer;

/** Requests sent through EasyHttp to the stand-in API server, answered in the app's callbacks. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    private StandInApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, stopped in tearDown, keeps one test's server state out of
        // the next.
        server = new StandInApiServer().start();
        app = RuntimeEnvironment.getApplication();
        // blankj's utils are set up at the app's start on the main thread (its provider does it)
        Utils.init(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** EasyConfig as AppApplication sets it up, with the given hosts. */
    private void configure(String host, String anotherHost) {
        // The two-second connect timeout bounds how long the unreachable-host case can take before
        // it fails.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(2, TimeUnit.SECONDS).build();
        EasyConfig.with(client)
                .setLogEnabled(false)
                .setServer(new IRequestServer() {
                    @Override
                    public String getHost() {
                        return host;
                    }

                    @Override
                    public String getAnotherHost() {
                        return anotherHost;
                    }
                })
                .setHandler(new RequestHandler(app))
                .setRetryCount(1)
                .setRetryTime(10)
                .setInterceptor((request, params, headers) -> headers.put("device_id", "robolectric"))
                .into();
    }

    private static <T> T await(AtomicReference<T> answer) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // The loop stops at the first non-null answer or after ten seconds; on timeout it returns
        // null, and the caller's assert or cast then fails.
        while (answer.get() == null && System.currentTimeMillis() < end) {
            // Each pass runs the main-looper tasks queued so far, where the callbacks are posted,
            // then sleeps briefly to let the network thread move on.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer.get();
    }

    private static Object send(IRequestApi api) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        // The proxy wraps null, so only the two overridden methods act. Typing the body as Object
        // leaves the result in whatever form the parser gives for Object, which the order step
        // reads as a Map.
        EasyHttp.post(ApplicationLifecycle.getInstance()).api(api).request(new HttpCallbackProxy<HttpData<Object>>(null) {
            @Override
            public void onHttpSuccess(HttpData<Object> result) {
                answer.set(result);
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                answer.set(throwable);
            }
        });
        return await(answer);
    }

    @Test
    public void searchIsAnsweredAndParsedIntoTheCallback() throws Exception {
        configure(server.url(), server.url());
        AtomicReference<HttpData<List<VodDataBean>>> answer = new AtomicReference<>();
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new SearchResultApi().setParams("moon", "1"))
                .request(new HttpCallbackProxy<HttpData<List<VodDataBean>>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<List<VodDataBean>> result) {
                        answer.set(result);
                    }
                });

        HttpData<List<VodDataBean>> result = await(answer);
        assertNotNull(result);
        assertEquals(10000, result.getCode());
        assertEquals(1, result.getResult().size());
        assertEquals("Moon Fox Bride", result.getResult().get(0).getVod_name());
    }

    @Test
    public void failuresReachTheRightCallback() throws Exception {
        configure(server.url(), server.url());
        // An HTTP error status reaches onHttpFail with a readable message.
        IRequestApi unknownPath = () -> "/api/no_such_path";
        Throwable httpError = (Throwable) send(unknownPath);
        // The handler turns the 404 status into the http_response_error text with the status code
        // appended in parentheses.
        assertEquals(app.getString(R.string.http_response_error) + " (404)", httpError.getMessage());

        // A failed code of the answer (the status of an unpaid order) reaches onHttpSuccess with
        // its message, as the callers that check isRequestSucceed expect.
        HttpData<?> order = (HttpData<?>) send(new BuyApi().setParams(1, 2, 0, 0, 0));
        // The order's merchant_order_id goes into the status query, so the unpaid answer concerns
        // an order the server really holds.
        String orderId = (String) ((Map<?, ?>) order.getResult()).get("merchant_order_id");
        HttpData<?> unpaid = (HttpData<?>) send(new PayStatusApi().setParams(orderId));
        assertFalse(unpaid.isRequestSucceed());
        assertEquals("The order is not paid", unpaid.getMessage());

        // A host that cannot be reached, and the other host it fails over to, end in onHttpFail.
        int closedPort;
        // Binding port 0 gets a free port from the OS, and closing the socket at once leaves a
        // port with no listener, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Both hosts point at the closed port, so moving to the other host cannot succeed either.
        configure("http://127.0.0.1:" + closedPort, "http://127.0.0.1:" + closedPort);
        Throwable networkError = (Throwable) send(new SearchResultApi().setParams("moon", "1"));
        // A refused connection ends in the http_network_error text, not the response-error text
        // used for a status.
        assertEquals(app.getString(R.string.http_network_error), networkError.getMessage());
    }
}
