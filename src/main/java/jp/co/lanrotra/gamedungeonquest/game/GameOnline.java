package jp.co.lanrotra.gamedungeonquest.game;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalPlayer;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.loadable.Loadable;

/**
 * One exchange with the game server, run by the engine through ctr.load. The record (id, name,
 * quest progress, loop count, loop-boss clear level and the party) is sent; without upload the
 * server also answers with another player's party, kept as the helpers. The shop request sends
 * nothing and gets the online shop item.
 * The server address is the "server" key of the settings.properties asset.
 * Wire format: POST server/record or server/helpers, UTF-8 text, one line per row, fields split
 * by tabs. The first line is id, name, quest progress, loop count, loop-boss clear level; each
 * member line is signal, name, member, lv, vit, str, mgc, skill id, skill lv, sub skill id,
 * sub skill lv, class skill id, class skill lv, class step id, class step lv, mister id, mister lv.
 * The helpers answer is a record in the same form, or nothing.
 * The shop request (POST server/shop, no body) is answered with the online shop item, or nothing:
 * one line of reward type, reward value, item1, need1, item2, need2, item3, need3 and option.
 */
public class GameOnline implements Loadable {
  private static final String SETTINGS = "settings.properties", SETTING_SERVER = "server", SHOP = "/shop";
  private static final int TIMEOUT_MS = 10000;
  private final boolean upload;
  private final String record, path;
  private volatile List<GamePlayer> helpers = null;
  private volatile GameShopItem shopItem = null;

  /** The record is written here, on the caller's thread, so the party may change during the load. */
  public GameOnline(String onlineId, String onlineName, int questProgress, int loopCount, int loopBossClearLv, boolean upload, List<GamePlayer> party) {
    this.upload = upload;
    path = upload ? "/record" : "/helpers";
    StringBuilder b = new StringBuilder();
    row(b, onlineId, onlineName, questProgress, loopCount, loopBossClearLv);
    for (GamePlayer p : party) {
      // escorted VIPs and helpers (negative ids) are not the player's own members
      if (p.getVIP() || p.getId() < 0) {
        continue;
      }
      row(b, p.getSignal().Signal(), p.getName(), p.getMember(), p.getLv(), p.getVit(), p.getStr(), p.getMgc(),
          p.getSkillId(), p.getSkillLevel(), p.getSubSkillId(), p.getSubSkillLevel(),
          p.getClassSkillId(), p.getClassSkillLevel(), p.getClassStepId(), p.getClassStepLevel(),
          p.getMisterId(), p.getMisterLevel());
    }
    record = b.toString();
  }

  /** A request for the online shop item. */
  public GameOnline() {
    upload = false;
    record = "";
    path = SHOP;
  }

  /** The helper party, null until a helper request has succeeded. */
  public List<GamePlayer> getHelpers() {
    return helpers;
  }

  /** The online shop item (id 3, the shop's online slot), null until the server has offered one. */
  public GameShopItem getShopItem() {
    return shopItem;
  }

  /** Throws when the server can't be reached or, for a helper request, has no other party. */
  @Override
  public void load(AppSystem system) throws Exception {
    Properties settings = new Properties();
    try (InputStream in = system.Context().getAssets().open(SETTINGS)) {
      settings.load(in);
    }
    String reply = post(settings.getProperty(SETTING_SERVER) + path, record);
    if (path.equals(SHOP)) {
      if (reply.isEmpty()) {
        return;
      }
      String[] f = reply.trim().split("\t", -1);
      GameShopItem item = new GameShopItem();
      item.setId(3);
      item.setRType(Integer.parseInt(f[0]));
      item.setRValue(Integer.parseInt(f[1]));
      item.setItem1(Integer.parseInt(f[2]));
      item.setNeed1(Integer.parseInt(f[3]));
      item.setItem2(Integer.parseInt(f[4]));
      item.setNeed2(Integer.parseInt(f[5]));
      item.setItem3(Integer.parseInt(f[6]));
      item.setNeed3(Integer.parseInt(f[7]));
      item.setOpt(f[8]);
      shopItem = item;
      return;
    }
    if (upload) {
      return;
    }
    List<GamePlayer> list = new ArrayList<>();
    String[] lines = reply.split("\n");
    for (int i = 1; i < lines.length; i++) {
      String[] f = lines[i].split("\t", -1);
      GamePlayer p = new GamePlayer(GameSignalPlayer.findBySignal(f[0]), system);
      // stored members have positive ids, so helpers never match one of them
      p.setId(-1 - list.size());
      p.setName(f[1]);
      p.setMember(Integer.parseInt(f[2]));
      p.setLv(Integer.parseInt(f[3]));
      p.setVit(Integer.parseInt(f[4]));
      p.setStr(Integer.parseInt(f[5]));
      p.setMgc(Integer.parseInt(f[6]));
      p.setSkillId(Integer.parseInt(f[7]));
      p.setSkillLevel(Integer.parseInt(f[8]));
      p.setSubSkillId(Integer.parseInt(f[9]));
      p.setSubSkillLevel(Integer.parseInt(f[10]));
      p.setClassSkillId(Integer.parseInt(f[11]));
      p.setClassSkillLevel(Integer.parseInt(f[12]));
      p.setClassStepId(Long.parseLong(f[13]));
      p.setClassStepLevel(Long.parseLong(f[14]));
      p.setMisterId(Long.parseLong(f[15]));
      p.setMisterLevel(Long.parseLong(f[16]));
      list.add(p);
    }
    if (list.isEmpty()) {
      throw new IOException("no helper party");
    }
    helpers = list;
  }

  private static void row(StringBuilder b, Object... fields) {
    for (int i = 0; i < fields.length; i++) {
      b.append(i == 0 ? "" : "\t").append(String.valueOf(fields[i]).replaceAll("[\t\r\n]", " "));
    }
    b.append('\n');
  }

  private static String post(String url, String body) throws IOException {
    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
    try {
      c.setConnectTimeout(TIMEOUT_MS);
      c.setReadTimeout(TIMEOUT_MS);
      c.setRequestMethod("POST");
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
      try (OutputStream out = c.getOutputStream()) {
        out.write(body.getBytes(StandardCharsets.UTF_8));
      }
      if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
        throw new IOException("server answered " + c.getResponseCode());
      }
      ByteArrayOutputStream reply = new ByteArrayOutputStream();
      try (InputStream in = c.getInputStream()) {
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
          reply.write(buf, 0, n);
        }
      }
      return new String(reply.toByteArray(), StandardCharsets.UTF_8);
    } finally {
      c.disconnect();
    }
  }
}
