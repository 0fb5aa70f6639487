/*
 * Runs the request described by builder on client by wrapping both in an HttpStatement. The result
 * follows Ktor's suspend convention through continuation.
 */
package bradavia;

import io.ktor.client.HttpClient;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.statement.HttpStatement;

import kotlin.coroutines.Continuation;

public final class ExecuteStatementKt {

    public static Object execute(HttpRequestBuilder builder, HttpClient client, Continuation continuation) {
        return new HttpStatement(builder, client).execute(continuation);
    }
}
