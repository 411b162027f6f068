// Plain stand-in for the game's online server, which this tree does not hold. It keeps the records
// that GameOnline sends in memory, one per player id, and answers a helper request with the record
// of another id. It offers an online shop item only when a file holding one (one line, tab-separated
// as GameOnline reads it) is named after the port. Wire format: see GameOnline.
// Run: java -cp <classes> gameserver.GameServerStub [port [shop item file]]
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GameServerStub {
  public static final int PORT = 18765;
  private static final Random RANDOM = new Random();
  private static HttpServer server;
  private static Map<String, String> records;
  private static volatile String shopItem;

  /** Listens on 127.0.0.1:port with no records and no shop item. */
  public static synchronized void start(int port) throws IOException {
    stop();
    records = new LinkedHashMap<>();
    shopItem = "";
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/record", ex -> answer(ex, false));
    server.createContext("/helpers", ex -> answer(ex, true));
    server.createContext("/shop", ex -> send(ex, 200, shopItem));
    server.start();
  }

  public static synchronized void stop() {
    if (server != null) {
      server.stop(0);
      server = null;
    }
  }

  public static void main(String[] args) throws IOException {
    String item = args.length > 1 ? new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8).trim() : "";
    start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
    shopItem = item;
  }

  /** Stores the record under its id (the first field); a helper request gets another id's record. */
  private static void answer(HttpExchange ex, boolean helpers) throws IOException {
    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    String id = body.split("[\t\n]", 2)[0];
    int code = 400;
    String reply = "";
    if ("POST".equals(ex.getRequestMethod()) && !id.isEmpty()) {
      code = 200;
      synchronized (GameServerStub.class) {
        records.put(id, body);
        List<String> others = new ArrayList<>();
        for (Map.Entry<String, String> e : records.entrySet()) {
          if (!e.getKey().equals(id)) {
            others.add(e.getValue());
          }
        }
        if (helpers && !others.isEmpty()) {
          reply = others.get(RANDOM.nextInt(others.size()));
        }
      }
    }
    send(ex, code, reply);
  }

  private static void send(HttpExchange ex, int code, String reply) throws IOException {
    byte[] out = reply.getBytes(StandardCharsets.UTF_8);
    ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(out);
    }
  }
}
