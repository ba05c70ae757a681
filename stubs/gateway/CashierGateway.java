// Stand-in: the pay gateway server (trade query and pay endpoints), on 127.0.0.1 only.
package gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Answers POST {base}/record/info (trade query) and {base}/pay. It cannot decrypt the requests (the
 * RSA private key is not here), so it answers the same for every token. By default the trade is
 * unpaid: a non-success code and message. Only a test's own call of {@link #answerPaid} makes it
 * answer the function codes and pay data of a payable trade.
 */
public final class CashierGateway {

    private static final String UNPAID_CODE = "P10001";
    private static final String UNPAID_MSG = "trade unpaid";
    private static final String BASE_PATH = "/gateway/trade";

    private final HttpServer server;
    private volatile String[] funcCodes;
    private volatile String payData;
    private volatile int status = HttpURLConnection.HTTP_OK;
    private volatile String lastBody;

    private CashierGateway(HttpServer server) {
        this.server = server;
    }

    /** Starts a gateway on a free port of 127.0.0.1. */
    public static CashierGateway start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final CashierGateway gateway = new CashierGateway(server);
        server.createContext(BASE_PATH, exchange -> gateway.handle(exchange));
        server.start();
        return gateway;
    }

    /** The base address, to be given to the SDK as its gateway setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    /** Test only: answer the trade query with these function codes and the pay step with payData. */
    public void answerPaid(String payData, String... funcCodes) {
        this.payData = payData;
        this.funcCodes = funcCodes;
    }

    /** Test only: answer every request with this HTTP status (200 is normal). */
    public void answerStatus(int status) {
        this.status = status;
    }

    /** Back to the default: unpaid, HTTP 200. */
    public void reset() {
        funcCodes = null;
        payData = null;
        status = HttpURLConnection.HTTP_OK;
    }

    /** The body of the last request received. */
    public String lastBody() {
        return lastBody;
    }

    private void handle(HttpExchange exchange) throws IOException {
        lastBody = read(exchange.getRequestBody());
        byte[] reply;
        try {
            reply = answer(exchange.getRequestURI().getPath().endsWith("/pay")).getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private String answer(boolean payStep) throws JSONException {
        String[] codes = funcCodes;
        JSONObject json = new JSONObject();
        if (codes == null) {
            return json.put("code", UNPAID_CODE).put("msg", UNPAID_MSG).toString();
        }
        JSONObject data = new JSONObject();
        if (payStep) {
            data.put("prepayData", payData);
        } else {
            JSONArray list = new JSONArray();
            JSONArray extras = new JSONArray();
            for (String code : codes) {
                list.put(code);
                extras.put(new JSONObject().put("funcCode", code).put("prepayData", payData));
            }
            data.put("funcCodeList", list).put("payExtraList", extras);
        }
        return json.put("code", "P00000").put("msg", "success").put("data", data).toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
